/*
 * Wraps the inflated WOD details layout in the base details binding. The constructor inflates the
 * content and hands it to bindWodDetails, and the public content field keeps it for the activity.
 */
package de.lorletec.ui.wod;

import android.view.LayoutInflater;

import de.lorletec.databinding.ActivityWodDetailsBinding;
import de.lorletec.ui.gyms.BaseDetailsActivityBinding;

public class WodsDetailsActivityBinding extends BaseDetailsActivityBinding {

    public final ActivityWodDetailsBinding content;

    public WodsDetailsActivityBinding(LayoutInflater inflater) {
        this.content = ActivityWodDetailsBinding.inflate(inflater);

        bindWodDetails(content);
    }
}
