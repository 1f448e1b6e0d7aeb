package de.lorletec.ui.magazine;

import android.view.LayoutInflater;

import de.lorletec.databinding.ActivityMagazineDetailsBinding;
import de.lorletec.ui.gyms.BaseDetailsActivityBinding;

public class MagazineDetailsActivityBinding extends BaseDetailsActivityBinding {

    public final ActivityMagazineDetailsBinding content;

    /**
     * Inflates the article layout and passes it to bindMagazineDetails before the binding is used.
     */
    public MagazineDetailsActivityBinding(LayoutInflater inflater) {
        content = ActivityMagazineDetailsBinding.inflate(inflater);
        bindMagazineDetails(content);
    }
}
