package app.workout3;

import app.resources.ids.DrawableIds;
import app.resources.ids.StringIds;
import app.util2.EmptyChecks;

/**
 * Each constant pairs an icon with a title resource. Only running, strength_training and treadmill
 * have their own icon; all others share the default. The constant names are also the exact strings
 * parse accepts, so renaming one changes which input it matches.
 */
public enum Sport {

    aerobics      (DrawableIds.defaultActivityIcon,    StringIds.aerobics),
    american_football(DrawableIds.defaultActivityIcon,     StringIds.americanFootball),
    back_country_skiing(DrawableIds.defaultActivityIcon,        StringIds.backCountrySkiing),
    badminton     (DrawableIds.defaultActivityIcon,    StringIds.badminton),
    baseball      (DrawableIds.defaultActivityIcon,    StringIds.baseball),
    basketball    (DrawableIds.defaultActivityIcon,    StringIds.basketball),
    biathlon      (DrawableIds.defaultActivityIcon,    StringIds.biathlon),
    body_transformation(DrawableIds.defaultActivityIcon,StringIds.bodyTransformation),
    butt_training  (DrawableIds.defaultActivityIcon,   StringIds.buttTraining),
    climbing      (DrawableIds.defaultActivityIcon,    StringIds.climbing),
    cross_skating (DrawableIds.defaultActivityIcon,    StringIds.crossSkating),
    crosscountryskiing(DrawableIds.defaultActivityIcon,StringIds.crossCountrySkiing),
    crossfit      (DrawableIds.defaultActivityIcon,    StringIds.crossfit),
    curling       (DrawableIds.defaultActivityIcon,    StringIds.curling),
    cycling       (DrawableIds.defaultActivityIcon,    StringIds.cycling),
    dancing       (DrawableIds.defaultActivityIcon,    StringIds.dancing),
    different     (DrawableIds.defaultActivityIcon,    StringIds.different),
    diving        (DrawableIds.defaultActivityIcon,    StringIds.diving),
    driving       (DrawableIds.defaultActivityIcon,    StringIds.driving),
    elliptical    (DrawableIds.defaultActivityIcon,    StringIds.elliptical),
    ergometer     (DrawableIds.defaultActivityIcon,    StringIds.ergometer),
    freecrossen   (DrawableIds.defaultActivityIcon,    StringIds.freecrossen),
    frisbee       (DrawableIds.defaultActivityIcon,    StringIds.frisbee),
    golfing       (DrawableIds.defaultActivityIcon,    StringIds.golfing),
    gymnastics    (DrawableIds.defaultActivityIcon,    StringIds.gymnastics),
    handball      (DrawableIds.defaultActivityIcon,    StringIds.handball),
    handbike      (DrawableIds.defaultActivityIcon,    StringIds.handbike),
    hiking        (DrawableIds.defaultActivityIcon,    StringIds.hiking),
    ice_hockey    (DrawableIds.defaultActivityIcon,    StringIds.iceHockey),
    ice_skating   (DrawableIds.defaultActivityIcon,    StringIds.iceSkating),
    ice_stock     (DrawableIds.defaultActivityIcon,    StringIds.iceStock),
    indoor        (DrawableIds.defaultActivityIcon,    StringIds.indoor),
    kayaking      (DrawableIds.defaultActivityIcon,    StringIds.kayaking),
    kite_skiing   (DrawableIds.defaultActivityIcon,    StringIds.kiteSkiing),
    kite_surfing  (DrawableIds.defaultActivityIcon,    StringIds.kiteSurfing),
    leg_training  (DrawableIds.defaultActivityIcon,    StringIds.legTraining),
    martial_arts  (DrawableIds.defaultActivityIcon,    StringIds.martialArts),
    motorbiking   (DrawableIds.defaultActivityIcon,    StringIds.motorbiking),
    mountainbiking(DrawableIds.defaultActivityIcon,    StringIds.mountainbiking),
    nordicwalking (DrawableIds.defaultActivityIcon,    StringIds.nordicwalking),
    other         (DrawableIds.defaultActivityIcon,    StringIds.other),
    paragliding   (DrawableIds.defaultActivityIcon,    StringIds.paragliding),
    pilates       (DrawableIds.defaultActivityIcon,    StringIds.pilates),
    pullups       (DrawableIds.defaultActivityIcon,    StringIds.pullups),
    pushups       (DrawableIds.defaultActivityIcon,    StringIds.pushups),
    racecycling   (DrawableIds.defaultActivityIcon,    StringIds.racecycling),
    riding        (DrawableIds.defaultActivityIcon,    StringIds.riding),
    rowing        (DrawableIds.defaultActivityIcon,    StringIds.rowing),
    rugby         (DrawableIds.defaultActivityIcon,    StringIds.rugby),
    /**
     * Its title reuses the same string resource as ActivityCategory.Running.
     */
    running       (DrawableIds.runningIcon,    StringIds.running),
    sailing       (DrawableIds.defaultActivityIcon,    StringIds.sailing),
    situps        (DrawableIds.defaultActivityIcon,    StringIds.situps),
    sixpack       (DrawableIds.defaultActivityIcon,    StringIds.sixpack),
    skateboarding (DrawableIds.defaultActivityIcon,    StringIds.skateboarding),
    skating       (DrawableIds.defaultActivityIcon,    StringIds.skating),
    skiing        (DrawableIds.defaultActivityIcon,    StringIds.skiing),
    skike         (DrawableIds.defaultActivityIcon,    StringIds.skike),
    sledding      (DrawableIds.defaultActivityIcon,    StringIds.sledding),
    smovey_exercising(DrawableIds.defaultActivityIcon, StringIds.smoveyExercising),
    smovey_walking(DrawableIds.defaultActivityIcon,    StringIds.smoveyWalking),
    snowball_fight(DrawableIds.defaultActivityIcon,    StringIds.snowballFight),
    snowboarding  (DrawableIds.defaultActivityIcon,    StringIds.snowboarding),
    snowman_building(DrawableIds.defaultActivityIcon,  StringIds.snowmanBuilding),
    snowshoeing   (DrawableIds.defaultActivityIcon,    StringIds.snowshoeing),
    soccer        (DrawableIds.defaultActivityIcon,    StringIds.soccer),
    speed_skiing  (DrawableIds.defaultActivityIcon,    StringIds.speedSkiing),
    spinning      (DrawableIds.defaultActivityIcon,    StringIds.spinning),
    squash        (DrawableIds.defaultActivityIcon,    StringIds.squash),
    squats        (DrawableIds.defaultActivityIcon,    StringIds.squats),
    standup_paddling(DrawableIds.defaultActivityIcon,  StringIds.standupPaddling),
    strength_training(DrawableIds.strengthTrainingIcon, StringIds.strengthTraining),
    strolling     (DrawableIds.defaultActivityIcon,    StringIds.strolling),
    summersport   (DrawableIds.defaultActivityIcon,    StringIds.summersport),
    surfing       (DrawableIds.defaultActivityIcon,    StringIds.surfing),
    swimming      (DrawableIds.defaultActivityIcon,    StringIds.swimming),
    table_tennis  (DrawableIds.defaultActivityIcon,    StringIds.tableTennis),
    tennis        (DrawableIds.defaultActivityIcon,    StringIds.tennis),
    treadmill     (DrawableIds.treadmillIcon,    StringIds.treadmill),
    virtual_cycling(DrawableIds.defaultActivityIcon,   StringIds.virtualCycling),
    virtual_running(DrawableIds.defaultActivityIcon,   StringIds.virtualRunning),
    volleyball    (DrawableIds.defaultActivityIcon,    StringIds.volleyball),
    wakeboarding  (DrawableIds.defaultActivityIcon,    StringIds.wakeboarding),
    windsurfing   (DrawableIds.defaultActivityIcon,    StringIds.windsurfing),
    wintersport   (DrawableIds.defaultActivityIcon,    StringIds.wintersport),
    yoga          (DrawableIds.defaultActivityIcon,    StringIds.yoga),
    zumba         (DrawableIds.defaultActivityIcon,    StringIds.zumba),
    /**
     * Fallback returned by parse. Keep it: callers receive it for any input that does not name a
     * constant.
     */
    unknown  (DrawableIds.defaultActivityIcon,     StringIds.unknown);

    /**
     * Public and non-final, so any caller can reassign these on the shared enum instance, and
     * every user of that constant sees the change.
     */
    public int iconRes;
    public int titleRes;

    Sport(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    /**
     * valueOf matches the lowercase, underscore-separated names exactly, e.g. "ice_hockey" or
     * "crosscountryskiing". "Ice_Hockey" or "ice hockey" falls back to unknown. Null or empty
     * input also yields unknown, and no exception escapes.
     */
    public static Sport parse(String v) {
        if (!EmptyChecks.isEmptyString(v) ) {
            try {
                return Sport.valueOf(v);
            }
            catch(IllegalArgumentException e) {}
        }

        return unknown;
    }
}
