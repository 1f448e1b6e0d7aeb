/*
 * Collects resource IDs under fixed names. There are 132 fields holding hexadecimal literals, and
 * nine label fields take their values from the generated R class. The literal fields are
 * compile-time constants, so each class that reads one has the number built in when it is
 * compiled. A change made here reaches those callers only after they are rebuilt. A literal that
 * no longer matches the current resource table points at whatever resource now has that number, or
 * at none.
 */
package app.resources.ids;

/**
 * Android resource identifiers.
 */
public final class StringIds {
    /**
     * The fields resIdA to resIdZ each pair with resIdA0 to resIdZ0, and only A and B also have a
     * third member, resIdA1 and resIdB1. Read in the order resIdLa–resIdLz, resIdA–resIdZ,
     * resIdLa0–resIdLz0, resIdA0–resIdZ0, resIdLa1–resIdLz1, resIdA1, resIdB1, the literals rise
     * strictly. So no two are equal, and all of them can serve as case labels in one switch
     * without a duplicate-label compile error.
     */
    public static final int resIdA = 0x7f130236;
    /**
     * The 0 suffix does not mean a fixed offset. resIdA0 minus resIdA is 0x58b, while resIdB0
     * minus resIdB is 0x548, so each value must be copied exactly and cannot be worked out from
     * its partner.
     */
    public static final int resIdA0 = 0x7f1307c1;
    /**
     * resIdA1 and resIdB1 are the two largest literals in the class, above even resIdLz1.
     */
    public static final int resIdA1 = 0x7f130a3f;
    public static final int resIdB = 0x7f13027b;
    public static final int resIdB0 = 0x7f1307c3;
    public static final int resIdB1 = 0x7f130a66;
    public static final int resIdC = 0x7f130287;
    public static final int resIdC0 = 0x7f1307c6;
    public static final int resIdD = 0x7f130292;
    public static final int resIdD0 = 0x7f1307c9;
    public static final int resIdE = 0x7f1302a7;
    public static final int resIdE0 = 0x7f1307e5;
    public static final int resIdF = 0x7f1302cc;
    public static final int resIdF0 = 0x7f130861;
    public static final int resIdG = 0x7f1302f1;
    public static final int resIdG0 = 0x7f130862;
    public static final int resIdH = 0x7f130329;
    public static final int resIdH0 = 0x7f130863;
    public static final int resIdI = 0x7f130364;
    public static final int resIdI0 = 0x7f130864;
    public static final int resIdJ = 0x7f130365;
    public static final int resIdJ0 = 0x7f130868;
    public static final int resIdK = 0x7f130373;
    public static final int resIdK0 = 0x7f13086e;
    public static final int resIdL = 0x7f13037b;
    public static final int resIdL0 = 0x7f130870;
    public static final int resIdM = 0x7f13037c;
    public static final int resIdM0 = 0x7f13087a;
    public static final int resIdN = 0x7f1303a2;
    public static final int resIdN0 = 0x7f13087b;
    public static final int resIdO = 0x7f1303a3;
    public static final int resIdO0 = 0x7f13087d;
    public static final int resIdP = 0x7f1303b0;
    public static final int resIdP0 = 0x7f13087f;
    public static final int resIdQ = 0x7f1303be;
    public static final int resIdQ0 = 0x7f130880;
    public static final int resIdR = 0x7f1303c2;
    public static final int resIdR0 = 0x7f130882;
    public static final int resIdS = 0x7f1303c3;
    public static final int resIdS0 = 0x7f130883;
    public static final int resIdT = 0x7f1303c9;
    public static final int resIdT0 = 0x7f130886;
    public static final int resIdU = 0x7f1303e7;
    public static final int resIdU0 = 0x7f1308a4;
    public static final int resIdV = 0x7f1303e9;
    public static final int resIdV0 = 0x7f1308a5;
    public static final int resIdW = 0x7f130415;
    public static final int resIdW0 = 0x7f1308b2;
    public static final int resIdX = 0x7f130416;
    public static final int resIdX0 = 0x7f1308b3;
    public static final int resIdY = 0x7f130417;
    public static final int resIdY0 = 0x7f1308b4;
    public static final int resIdZ = 0x7f130449;
    public static final int resIdZ0 = 0x7f1308b5;
    /**
     * From here the L-prefixed names come in triples without suffix, with 0 and with 1, for each
     * letter a to z. resIdLa is the smallest literal in the class, below resIdA.
     */
    public static final int resIdLa = 0x7f130081;
    public static final int resIdLa0 = 0x7f130482;
    /**
     * Again there is no common step: resIdLa to resIdLa0 is 0x401 and resIdLa0 to resIdLa1 is
     * 0x43a, while resIdLb to resIdLb0 is 0x3f6.
     */
    public static final int resIdLa1 = 0x7f1308bc;
    public static final int resIdLb = 0x7f13009b;
    public static final int resIdLb0 = 0x7f130491;
    public static final int resIdLb1 = 0x7f1308ce;
    public static final int resIdLc = 0x7f1300d0;
    public static final int resIdLc0 = 0x7f130492;
    public static final int resIdLc1 = 0x7f1308db;
    public static final int resIdLd = 0x7f1300d4;
    public static final int resIdLd0 = 0x7f130494;
    public static final int resIdLd1 = 0x7f1308dd;
    public static final int resIdLe = 0x7f1300db;
    public static final int resIdLe0 = 0x7f13049a;
    public static final int resIdLe1 = 0x7f1308de;
    public static final int resIdLf = 0x7f1300de;
    public static final int resIdLf0 = 0x7f1304b3;
    public static final int resIdLf1 = 0x7f1308f5;
    public static final int resIdLg = 0x7f1300ed;
    public static final int resIdLg0 = 0x7f130534;
    public static final int resIdLg1 = 0x7f1308fc;
    public static final int resIdLh = 0x7f1300ef;
    public static final int resIdLh0 = 0x7f130585;
    public static final int resIdLh1 = 0x7f130900;
    public static final int resIdLi = 0x7f1300f4;
    public static final int resIdLi0 = 0x7f130588;
    public static final int resIdLi1 = 0x7f130901;
    public static final int resIdLj = 0x7f130110;
    public static final int resIdLj0 = 0x7f130597;
    public static final int resIdLj1 = 0x7f130902;
    public static final int resIdLk = 0x7f13012d;
    public static final int resIdLk0 = 0x7f130598;
    public static final int resIdLk1 = 0x7f13090b;
    public static final int resIdLl = 0x7f130136;
    public static final int resIdLl0 = 0x7f130636;
    public static final int resIdLl1 = 0x7f130917;
    public static final int resIdLm = 0x7f130137;
    public static final int resIdLm0 = 0x7f130695;
    public static final int resIdLm1 = 0x7f130985;
    public static final int resIdLn = 0x7f13013e;
    public static final int resIdLn0 = 0x7f1306a4;
    public static final int resIdLn1 = 0x7f130999;
    public static final int resIdLo = 0x7f130144;
    public static final int resIdLo0 = 0x7f1306a6;
    public static final int resIdLo1 = 0x7f1309dd;
    public static final int resIdLp = 0x7f130155;
    public static final int resIdLp0 = 0x7f1306e2;
    public static final int resIdLp1 = 0x7f1309de;
    public static final int resIdLq = 0x7f130163;
    public static final int resIdLq0 = 0x7f130759;
    public static final int resIdLq1 = 0x7f1309e6;
    public static final int resIdLr = 0x7f1301a3;
    public static final int resIdLr0 = 0x7f13075f;
    public static final int resIdLr1 = 0x7f1309ed;
    public static final int resIdLs = 0x7f130212;
    public static final int resIdLs0 = 0x7f130769;
    public static final int resIdLs1 = 0x7f1309ee;
    public static final int resIdLt = 0x7f130213;
    public static final int resIdLt0 = 0x7f13076a;
    public static final int resIdLt1 = 0x7f1309f7;
    public static final int resIdLu = 0x7f130214;
    public static final int resIdLu0 = 0x7f1307b0;
    public static final int resIdLu1 = 0x7f1309f8;
    public static final int resIdLv = 0x7f130215;
    public static final int resIdLv0 = 0x7f1307b5;
    public static final int resIdLv1 = 0x7f130a01;
    public static final int resIdLw = 0x7f130216;
    public static final int resIdLw0 = 0x7f1307b6;
    public static final int resIdLw1 = 0x7f130a08;
    public static final int resIdLx = 0x7f130218;
    public static final int resIdLx0 = 0x7f1307be;
    public static final int resIdLx1 = 0x7f130a0e;
    public static final int resIdLy = 0x7f130223;
    public static final int resIdLy0 = 0x7f1307bf;
    public static final int resIdLy1 = 0x7f130a19;
    public static final int resIdLz = 0x7f130229;
    public static final int resIdLz0 = 0x7f1307c0;
    /**
     * resIdLz1 closes the literal block and stays below resIdA1, which keeps the rising order
     * described above.
     */
    public static final int resIdLz1 = 0x7f130a1a;

    /** The labels ActivitySummary.buildSummary puts beside each value. */
    public static final int durationLabel = de.aiFitness.R.string.duration;
    /**
     * Unlike the literals, this label and the others in its group read their numbers from the
     * generated R class at build time, so they follow any renumbering of resources once the app is
     * rebuilt.
     */
    public static final int elevationLabel = de.aiFitness.R.string.summary_elevation;
    public static final int caloriesLabel = de.aiFitness.R.string.calories;
    public static final int distanceLabel = de.aiFitness.R.string.distance;
    /**
     * setsLabel, averageLabel, elevationLabel and altitudeLabel point at R names that carry a
     * summary_ prefix, while durationLabel, caloriesLabel, distanceLabel, paceLabel and
     * weightLabel use bare names. The field names drop that prefix, so to trace a label to its
     * text, search for the R name rather than the field name.
     */
    public static final int setsLabel = de.aiFitness.R.string.summary_sets;
    public static final int paceLabel = de.aiFitness.R.string.pace;
    public static final int averageLabel = de.aiFitness.R.string.summary_average;
    public static final int weightLabel = de.aiFitness.R.string.weight;
    public static final int altitudeLabel = de.aiFitness.R.string.summary_altitude;
}
