package app.professional;

/**
 * Action that UserSettings2.bind applies to a professional selection.
 */
public interface ProfessionalAction {
}
