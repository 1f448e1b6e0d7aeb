/*
 * Gives the notification action icons short names; each constant equals the drawable resource id
 * it aliases.
 */
package app.notify;

import de.aiFitness.R;

/**
 * The icons of the notification actions, aliasing R.drawable.
 */
public final class RequestCodes {

    public static final int view = R.drawable.ic_check_24;
    public static final int close = R.drawable.ic_close;
    public static final int reply = R.drawable.ic_send;
    public static final int profile = R.drawable.ic_user_24;
    public static final int leave = R.drawable.ic_checkin;
}
