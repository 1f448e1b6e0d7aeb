package app.eventindex;

import de.aiFitness.R;

/**
 * Styleable attribute sets the custom views read: commentEditText holds the maximum length at
 * index 0 and the elevated flag at index 1.
 */
public final class StyleableAttrs {

    public static final int[] commentEditText = R.styleable.CommentAndImageEditText;
}
