package app.profile2;

import app.country.ThemeManager;

// Sets the presenter field of the dialog fragment.

public final class TrainTogetherFilterDialogFieldSetter {
    /**
     * Must run before onViewCreated, which reads presenter without a null check.
     */
    public static void setPresenter(TrainTogetherFilterDialog2 o, ThemeManager value) {
        o.presenter = value;
    }
}
