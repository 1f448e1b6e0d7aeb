package app.professional;

/**
 * Listener that UserSettings2.addListener and handleResult take.
 */
public interface ProfessionalListener {
}
