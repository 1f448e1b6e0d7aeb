/*
 * Holds the data for one new workout entry: date, sets, weight and repeats, equipment identifiers,
 * template name, id and size, and a custom image given as a file, a path or a content uri.
 * NewWorkoutModel$$Parcelable copies its public fields to and from a Parcel one by one and creates
 * instances through the no-argument constructor.
 */
package de.lorletec.ui.home.training;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.Date;

import org.parceler.Parcel;

import app.util2.EmptyChecks;

@Parcel
public class NewWorkoutModel {

    public Date date;
    public int sets;
    public String keiserMac;
    public String keiserEquipment;

    public String repeats;
    public String weight;
    public String title;

    public String parentExerciseId;

    public String createdWorkoutId;

    /**
     * Cloudinary
     */
    public String templateCloudinaryName;
    public String templateCloudinaryId;
    public float templateWidth;
    public float templateHeight;

    public File customFile;
    public String customFilePath;
    public Uri customUri;
    public boolean customDeleteFileAfterUpload;

    /**
     * Needed because the parcel reader creates an empty instance and then assigns every field.
     */
    public NewWorkoutModel() {
        // required
    }

    public NewWorkoutModel(Date date, int sets, String weight, String repeats) {
        this.date = date;
        this.sets = sets;
        this.weight = weight;
        this.repeats = repeats;
    }

    /**
     * Removes the custom image: the custom file if it exists, otherwise the file at the custom path,
     * or, when no path is set, the content behind the custom uri.
     */
    public void deleteCustomImage(Context context) {
        try {
            if (customFile != null && customFile.exists()) {
                customFile.delete();
                // Returning here leaves the path and the uri untouched once the file itself has
                // been found.
                return;
            }

            if (!EmptyChecks.isEmptyString(customFilePath)) {
                File f = new File(customFilePath);
                if (f.exists()) {
                    f.delete();
                }
            } else if (customUri != null) {
                context.getContentResolver().delete(customUri, null, null);
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed, and the results of the delete calls are
            // ignored, so callers get no signal about whether anything was removed.
            Log.e("DBG.NewWorkoutModel", "delete", e);
        }
    }
}
