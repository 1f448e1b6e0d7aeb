/*
 * Builds an exception whose message is the localized photo-submission instructions followed by the
 * minimum size, formatted as e.g. "<instructions> 800px".
 */
package de.lorletec.core.exception;

import android.annotation.SuppressLint;
import android.content.Context;

import de.aiFitness.R;

public class PictureSizeException extends Exception {

    @SuppressLint("DefaultLocale")
    public PictureSizeException(Context context, int minimumPictureMPix) {
        super(String.format("%s %dpx",
                context.getString(R.string.activity_submit_photo_instructions),
                minimumPictureMPix));
    }
}
