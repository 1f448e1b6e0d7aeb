package app.professional;

/**
 * A project as the professional settings hand it on; Project implements it.
 */
public interface ProfessionalItem extends ProfessionalListener {
}
