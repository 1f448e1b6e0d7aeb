/*
 * Lists the sports an activity can be tagged with, each holding drawable and string resource ids
 * for its icon and title. parse turns a stored name into a sport and falls back to unknown.
 * Constant names are lowercase with underscores, unlike ActivityCategory's capitalised ones, so
 * "running" gives Sport.running but ActivityCategory.unknown. Most sports share the default icon;
 * only running, strength_training and treadmill have their own.
 */
package app.workout3;

import de.aiFitness.R;
import app.util2.EmptyChecks;

public enum Sport {

    /**
     * Constants are declared alphabetically by name, with unknown placed last. Declaration order
     * fixes each ordinal, so a sport inserted in its alphabetical place shifts the ordinals of all
     * later ones.
     */
    aerobics      (R.drawable.default_activity_icon,    R.string.aerobics),
    american_football(R.drawable.default_activity_icon,     R.string.american_football),
    back_country_skiing(R.drawable.default_activity_icon,        R.string.back_country_skiing),
    badminton     (R.drawable.default_activity_icon,    R.string.badminton),
    baseball      (R.drawable.default_activity_icon,    R.string.baseball),
    basketball    (R.drawable.default_activity_icon,    R.string.basketball),
    biathlon      (R.drawable.default_activity_icon,    R.string.biathlon),
    body_transformation(R.drawable.default_activity_icon,R.string.body_transformation),
    butt_training  (R.drawable.default_activity_icon,   R.string.butt_training),
    climbing      (R.drawable.default_activity_icon,    R.string.climbing),
    cross_skating (R.drawable.default_activity_icon,    R.string.cross_skating),
    /**
     * The constant name has no underscores though its title resource does, so parse accepts only
     * "crosscountryskiing", not "cross_country_skiing".
     */
    crosscountryskiing(R.drawable.default_activity_icon,R.string.cross_country_skiing),
    crossfit      (R.drawable.default_activity_icon,    R.string.crossfit),
    curling       (R.drawable.default_activity_icon,    R.string.curling),
    cycling       (R.drawable.default_activity_icon,    R.string.cycling),
    dancing       (R.drawable.default_activity_icon,    R.string.dancing),
    /**
     * different and other are separate constants with separate titles, and parse keeps them apart.
     */
    different     (R.drawable.default_activity_icon,    R.string.different),
    diving        (R.drawable.default_activity_icon,    R.string.diving),
    driving       (R.drawable.default_activity_icon,    R.string.driving),
    elliptical    (R.drawable.default_activity_icon,    R.string.elliptical),
    ergometer     (R.drawable.default_activity_icon,    R.string.ergometer),
    freecrossen   (R.drawable.default_activity_icon,    R.string.freecrossen),
    frisbee       (R.drawable.default_activity_icon,    R.string.frisbee),
    golfing       (R.drawable.default_activity_icon,    R.string.golfing),
    gymnastics    (R.drawable.default_activity_icon,    R.string.gymnastics),
    handball      (R.drawable.default_activity_icon,    R.string.handball),
    handbike      (R.drawable.default_activity_icon,    R.string.handbike),
    hiking        (R.drawable.default_activity_icon,    R.string.hiking),
    ice_hockey    (R.drawable.default_activity_icon,    R.string.ice_hockey),
    ice_skating   (R.drawable.default_activity_icon,    R.string.ice_skating),
    ice_stock     (R.drawable.default_activity_icon,    R.string.ice_stock),
    indoor        (R.drawable.default_activity_icon,    R.string.indoor),
    kayaking      (R.drawable.default_activity_icon,    R.string.kayaking),
    kite_skiing   (R.drawable.default_activity_icon,    R.string.kite_skiing),
    kite_surfing  (R.drawable.default_activity_icon,    R.string.kite_surfing),
    leg_training  (R.drawable.default_activity_icon,    R.string.leg_training),
    martial_arts  (R.drawable.default_activity_icon,    R.string.martial_arts),
    motorbiking   (R.drawable.default_activity_icon,    R.string.motorbiking),
    mountainbiking(R.drawable.default_activity_icon,    R.string.mountainbiking),
    /**
     * Written without an underscore, unlike ice_hockey or leg_training, so a stored name must
     * match this exact spelling.
     */
    nordicwalking (R.drawable.default_activity_icon,    R.string.nordicwalking),
    other         (R.drawable.default_activity_icon,    R.string.other),
    paragliding   (R.drawable.default_activity_icon,    R.string.paragliding),
    pilates       (R.drawable.default_activity_icon,    R.string.pilates),
    pullups       (R.drawable.default_activity_icon,    R.string.pullups),
    pushups       (R.drawable.default_activity_icon,    R.string.pushups),
    racecycling   (R.drawable.default_activity_icon,    R.string.racecycling),
    riding        (R.drawable.default_activity_icon,    R.string.riding),
    rowing        (R.drawable.default_activity_icon,    R.string.rowing),
    rugby         (R.drawable.default_activity_icon,    R.string.rugby),
    /**
     * One of the three sports with its own icon, and its title resource is the same one
     * ActivityCategory.Running uses.
     */
    running       (R.drawable.running_icon,    R.string.running),
    sailing       (R.drawable.default_activity_icon,    R.string.sailing),
    situps        (R.drawable.default_activity_icon,    R.string.situps),
    sixpack       (R.drawable.default_activity_icon,    R.string.sixpack),
    skateboarding (R.drawable.default_activity_icon,    R.string.skateboarding),
    skating       (R.drawable.default_activity_icon,    R.string.skating),
    skiing        (R.drawable.default_activity_icon,    R.string.skiing),
    skike         (R.drawable.default_activity_icon,    R.string.skike),
    sledding      (R.drawable.default_activity_icon,    R.string.sledding),
    smovey_exercising(R.drawable.default_activity_icon, R.string.smovey_exercising),
    smovey_walking(R.drawable.default_activity_icon,    R.string.smovey_walking),
    snowball_fight(R.drawable.default_activity_icon,    R.string.snowball_fight),
    snowboarding  (R.drawable.default_activity_icon,    R.string.snowboarding),
    snowman_building(R.drawable.default_activity_icon,  R.string.snowman_building),
    snowshoeing   (R.drawable.default_activity_icon,    R.string.snowshoeing),
    soccer        (R.drawable.default_activity_icon,    R.string.soccer),
    speed_skiing  (R.drawable.default_activity_icon,    R.string.speed_skiing),
    spinning      (R.drawable.default_activity_icon,    R.string.spinning),
    squash        (R.drawable.default_activity_icon,    R.string.squash),
    squats        (R.drawable.default_activity_icon,    R.string.squats),
    standup_paddling(R.drawable.default_activity_icon,  R.string.standup_paddling),
    /**
     * Uses a dedicated strength icon that no ActivityCategory constant uses.
     */
    strength_training(R.drawable.strength_training_icon, R.string.strength_training),
    strolling     (R.drawable.default_activity_icon,    R.string.strolling),
    summersport   (R.drawable.default_activity_icon,    R.string.summersport),
    surfing       (R.drawable.default_activity_icon,    R.string.surfing),
    swimming      (R.drawable.default_activity_icon,    R.string.swimming),
    table_tennis  (R.drawable.default_activity_icon,    R.string.table_tennis),
    tennis        (R.drawable.default_activity_icon,    R.string.tennis),
    /**
     * treadmill, not virtual_running, gets the treadmill icon.
     */
    treadmill     (R.drawable.treadmill_icon,    R.string.treadmill),
    /**
     * These are separate constants from cycling and running, so parse never maps a virtual
     * activity onto the outdoor sport.
     */
    virtual_cycling(R.drawable.default_activity_icon,   R.string.virtual_cycling),
    virtual_running(R.drawable.default_activity_icon,   R.string.virtual_running),
    volleyball    (R.drawable.default_activity_icon,    R.string.volleyball),
    wakeboarding  (R.drawable.default_activity_icon,    R.string.wakeboarding),
    windsurfing   (R.drawable.default_activity_icon,    R.string.windsurfing),
    wintersport   (R.drawable.default_activity_icon,    R.string.wintersport),
    yoga          (R.drawable.default_activity_icon,    R.string.yoga),
    zumba         (R.drawable.default_activity_icon,    R.string.zumba),
    /**
     * This is the fallback returned by parse. It sits last, outside the alphabetical order, and
     * shares its title resource with ActivityCategory.unknown.
     */
    unknown  (R.drawable.default_activity_icon,     R.string.unknown);

    /**
     * Android resource ids set once for each constant. They are public and not final, so a write
     * changes them for every user of that constant.
     */
    public int iconRes;
    public int titleRes;

    Sport(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    /**
     * valueOf compares against the exact, case-sensitive constant name, so "Running" or "snowball
     * fight" yields unknown. Catching the IllegalArgumentException is what turns any unmatched
     * name into that fallback instead of an error.
     */
    public static Sport parse(String v) {
        if (!EmptyChecks.isEmptyString(v) ) {
            try {
                return Sport.valueOf(v);
            }
            catch(IllegalArgumentException e) {}
        }

        // Also reached for an empty name, which skips valueOf.
        return unknown;
    }
}
