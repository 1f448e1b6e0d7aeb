/*
 * Image upload dialog that supplies the description text and, for some upload types, a location
 * picker whose choice writes the POI id into the inherited params. uploadHelper must be assigned
 * through ImageUploadDialogInjector before onViewCreated, which reads it at once. Input validation
 * always passes.
 */
package app.media;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.country.ThemeManager;
import app.gyms.PoiTitleAdapter;
import de.lorletec.databinding.FragmentDialogImageUploadBinding;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.profile.ProfilePoi;

public class ImageUploadDialogFragment extends BaseImageUploadDialogFragment {


    ThemeManager uploadHelper;
    private PoiTitleAdapter poiAdapter;


    @Override
    protected String getDescription() {
        return binding.description.getText().toString();
    }

    @Override
    protected boolean isInputValid() {
        return true;
    }



    private void setupPoiList() {
        binding.location.setAdapter(poiAdapter=new PoiTitleAdapter(getContext(), android.R.layout.simple_list_item_1, android.R.id.text1));
        binding.location.setOnItemClickListener((parent, view, position, id) -> onPoiSelected(parent, view, position, id));

    }

    /**
     * An empty slot at the chosen position clears both the text and params.id; otherwise the POI
     * id is stored and its title shown.
     */
    private void onPoiSelected(AdapterView parent, View view, int position, long id) {
        ProfilePoi poi = poiAdapter.getPoiAt(position);
        if(poi==null){
            binding.location.setText("");
            params.id=null;
        }else {
            params.id=poi.id;
            binding.location.setText(poi.title);
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The submit button is tinted only when POI locations are available.
        if(uploadHelper.hasPoiLocations()){
            uploadHelper.applyPrimaryTint(binding.submitButton);
        }
        // The listed types keep the default layout, NO_ACTION_NO_TITLES hides the description, and
        // every other type shows the location field and wires up the POI list.
        switch (params.type){
            case MIBENIX:
            case NO_ACTION:
            case SHOUT_OUTS:
            case POI:
                break;
            case NO_ACTION_NO_TITLES:
                binding.description.setVisibility(View.GONE);
                break;
            default:
                binding.locationLayout.setVisibility(View.VISIBLE);
                setupPoiList();
                break;
        }

    }
}
