package app.photos;

import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.home.model.StreamItem;

public class OwnPhotosFragment extends BasePhotosFragment {

    public static OwnPhotosFragment newInstance(Profile p) {
        OwnPhotosFragment f = new OwnPhotosFragment();
        f.setArguments(profileArgs(p));
        return f;
    }

    public static OwnPhotosFragment newInstanceFromIds(String profileId, String profileName, String profileAvatar) {
        OwnPhotosFragment f = new OwnPhotosFragment();
        f.setArguments(profileIdArgs(profileId, profileName, profileAvatar));
        return f;
    }

    @Override
    protected boolean canDeletePhoto(StreamItem item) {
        // The cast throws unless getUser() returns a UserProfile. Deletion is allowed exactly when
        // the photo is not the current avatar (syncProfileFlags(item) is true).
        return ((UserProfile) userApi.getUser()).syncProfileFlags(item);
    }
}
