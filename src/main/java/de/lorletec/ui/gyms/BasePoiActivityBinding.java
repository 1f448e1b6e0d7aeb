/*
 * Adds four place-related views on top of the gym mapping. The base fields are bound first, then
 * distance, hours and rating label come from the tab layout, and heroImage comes from the details
 * layout's favorite view.
 */
package de.lorletec.ui.gyms;

import android.widget.ImageView;
import android.widget.TextView;

import de.lorletec.databinding.ActivityGymDetailsBinding;
import de.lorletec.databinding.ActivityGymTabMainBinding;

public class BasePoiActivityBinding extends BaseDetailsActivityBinding {
    public TextView distanceText;
    public TextView hoursText;
    public TextView ratingLabel;

    public ImageView heroImage;

    @Override
    protected void bindGymDetails(ActivityGymDetailsBinding detailsBinding, ActivityGymTabMainBinding tabMainBinding) {
        super.bindGymDetails(detailsBinding, tabMainBinding);
        ratingLabel = tabMainBinding.impressum;
        distanceText = tabMainBinding.terms;
        hoursText = tabMainBinding.privacy;
        heroImage = detailsBinding.favorite;
    }
}
