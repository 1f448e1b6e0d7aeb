package app.professional;

import java.util.List;

/**
 * Interface for objects that have the available professionals and selected professionals.
 */
public interface ProfessionalSelection {
    /**
     * Element type is left open, so callers must cast each entry.
     */
    List<?> getAvailableProfessionals();

    List<?> getSelectedProfessionals();

    String getId();
}
