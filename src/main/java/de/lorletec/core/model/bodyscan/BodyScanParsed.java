/*
 * Turns one body scan measurement into display values: water, muscle per body segment, muscle
 * protein, fat split into essential, reserve and excessive parts, visceral fat and
 * percent-of-weight overview figures. The main values also get block indices from 0 to 5 that
 * place them on scales chosen by sex, age or BMI. The measurement constructor first stores sex,
 * age, weight, height, fat ratio, ideal fat percentage and squared height in meters. It then runs
 * the calculate steps in a fixed order, because later steps read fields written by earlier ones.
 * Border tables are given either as percent of body weight or per square meter of height and are
 * scaled to the person before comparison. A second constructor fills only the manually enterable
 * values from a user profile, and equalsManual compares exactly those values.
 */
package de.lorletec.core.model.bodyscan;

import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileAppearanceData;

import java.util.Date;

import util.Rounding;

public class BodyScanParsed {

    /**
     * Number of borders read from each block table; blocks are numbered 0 to BLOCKS_MAX_INDEX - 1,
     * so 5 is the top block, and a seventh table entry is never read.
     */
    public static final int BLOCKS_MAX_INDEX = 6;

    /**
     * Block indices for the segment muscle values from getBlockIndex, 0 below the lowest border up
     * to 5 above the fifth; both arms share one border table and both legs another.
     */
    public int leftArmMusclesIndex;
    public int rightArmMusclesIndex;
    public int leftLegMusclesIndex;
    public int rightLegMusclesIndex;
    public int trunkMusclesIndex;

    public float weight; // in kg
    public float waterEcw;
    public float waterIcw;
    public float water;  //Gesamtkörperwasser
    /**
     * Copied from the measured visceral fat mass, while the block index below is derived from the
     * separate visceral fat level.
     */
    public float visceralFat;
    public Date created; // date of measurement

    /**
     * Sum of the five segment muscle values rounded to one decimal rather than a measured value;
     * muscle_water is this sum minus muscle_protein.
     */
    public float muscle_mass;
    /**
     * Block for muscle_mass on the BMI-dependent protein border table, from
     * getMuscleProteinBlockIndex.
     */
    public int muscle_massBlockIndex;
    public float muscle_protein;
    public float muscle_water;
    //Fett
    public int fat_massBlockIndex;

    /**
     * In the measurement path this is the sum of the three rounded parts below, so it can differ
     * in the last decimal from the measured fat mass; the profile constructor takes it as entered.
     */
    public float fat_mass;
    public float fat_reserve;
    public float fat_excessive;
    public float fat_essential;
    /**
     * Block 0 is the band with the highest visceral fat level and 5 the band with the lowest.
     */
    public int visceralFatBlockIndex;

    //for display
    //Wasserhaushalt
    private static final int[] WATER_BLOCKS_MALE = {50, 52, 54, 56, 59, 62, 68};
    /**
     * Water borders in percent of body weight, the male row above and this female row;
     * getWaterBlockIndex scales them by weight / 100 and reads the first six.
     */
    private static final int[] WATER_BLOCKS_FEMALE = {45, 47, 49, 51, 54, 57, 63};
    //Viszerales Fett
    private static final int[] VISCERAL_FAT_BLOCKS = {16, 15, 12, 10, 8, 5, 3};
    //Muskelverteilung
    public float leftArmMuscles;
    /**
     * Segment muscle estimates in kg rounded to two decimals; legs and trunk carry an extra
     * sex-specific factor that arms do not.
     */
    public float rightArmMuscles;
    public float leftLegMuscles;
    public float rightLegMuscles;
    public float trunkMuscles;
    //Überblick

    public float overviewBmi;
    /**
     * Overview values are percent of body weight, except overviewBmi, which is the measured BMI.
     */
    public float overviewWater;
    public float overviewMuscle_protein;
    public float overviewPassive_boy_tissue;
    public float overviewEssential_fat;
    public float overviewFat_reserve;
    public int waterBlockIndex;

    public float overviewExcessive_fat;

    public float overviewFatMass;

    public float overviewFatFreeMass;
    /**
     * Private inputs set first in the measurement constructor; the profile constructor leaves them
     * at false and zero.
     */
    private boolean isMale;
    private float age; //years
    private float height; //centimeter
    private float fatRatio; //fat share of weight
    private float fatPercent; //fat in weight in %, percent value from fatRatio

    /**
     * Set only by the profile constructor; the measurement path leaves it false.
     */
    public boolean isManualData;

    /**
     * Order matters: getIdealFatPct reads age and isMale, the muscle steps need height100Pow2, and
     * calculateMuscleProtein sums the segment values written by calculateMuscleDistribution. A
     * weight of 0 makes fatRatio infinite or NaN.
     */
    public BodyScanParsed(BodyscanIq iq) {
        this.created = iq.measurementDate;
        BodyscanMeasurement measurement = iq.measurement;
        isMale = measurement.gender == 1;
        age = measurement.age;
        weight = measurement.weight;
        height = measurement.height;
        fatRatio = measurement.bodyFatMass / this.weight;
        fatPercent = Rounding.roundFloat(fatRatio * 100, 1);
        idealFat = getIdealFatPct();
        // Squared height in meters, about 3.24 for 180 cm; multiplying a per-m² border by it
        // yields kg.
        height100Pow2 = Math.pow(height / 100.0f, 2);
        calculateWater(measurement);
        calculateMuscleDistribution(measurement);
        calculateMuscleProtein(measurement);
        calculateFatMass(measurement);
        calculateVisceralFat(measurement);
        calculateOverView(measurement);
    }

    /**
     * Borders are checked from i = 5 down, so the first border the level does not exceed wins and
     * a lower level gets a higher index: level 9 fails 5 and 8 and stops at 10, giving 3. A level
     * above 16 matches nothing and leaves the index unchanged.
     */
    private void calculateVisceralFat(BodyscanMeasurement measurement) {
        this.visceralFat = measurement.visceralFatMass;
        for (int i = 5; i >= 0; i--) {
            if (measurement.visceralFatLevel <= VISCERAL_FAT_BLOCKS[i]) {
                this.visceralFatBlockIndex = i;
                return;
            }
        }
    }

    /**
     * Turns a border given per square meter of height into an absolute value: 0.488 at a height of
     * 1.8 m gives 0.488 × 3.24 = 1.58112, rounded to 1.58.
     */
    public static double convertFromIndex(double index, int scale, double heightPow2) {
        return Rounding.roundDouble(index * heightPow2, scale);
    }

    /**
     * searches for the right index of variable arr (to prioritize block i max value from arr should be passed)
     *
     * @param val value to search
     * @param arr index values of scans
     * @return 0 if no block matches
     */
    public static int getBlockIndex(float val, double[] arr) {
        // Borders are checked from the top down. A value above arr[i] for i from 1 to 4 lands in
        // block i + 1, so anything above arr[4] yields 5. Any value not above arr[1] yields 1, or 0
        // if it is below arr[0]. arr needs at least six entries.
        for (int i = BLOCKS_MAX_INDEX - 1; i >= 0; i--) {
            // With borders {1, 2, 3, 4, 5, 6}, a value of 3.5 fails the checks at 6, 5 and 4 and
            // exceeds 3 at i = 2, so the result is 3.
            double border = arr[i];
            if (i == (BLOCKS_MAX_INDEX - 1)) {
                if (val > border) {
                    //right at the end ?
                    //len -1, since array starts from 0 and ends with len-1
                    return i;
                }
                continue;
            } else if (i == 0) {
                if (val < border) {
                    //right at the beginning ?
                    return 0;
                }
                return 1;
                //6 blocks, then last array index is 5
            } else {
                if (val > border) {
                    return (i + 1);
                }
            }
        }
        return 0;
    }

    private void calculateMuscleDistribution(BodyscanMeasurement measurement) {
        float genderConstant = this.isMale ? 2.186f : 4.372f;
        double heightWeightTerm = Math.pow(this.height, 0.663) * 88.83 * Math.pow(this.weight, 0.444);
        // Estimates whole-body muscle in kg from height squared over impedance, a height-weight
        // power term, age and sex; an impedance of zero makes the first term infinite, and that
        // carries into every segment value.
        double muscleEstimate = Math.pow(this.height, 2) / measurement.impedance * 0.126 + heightWeightTerm / 1000.0 * 1.937
                - this.age * 0.062 - genderConstant - 2.881;
        double sumMuscles = muscleEstimate * (this.isMale ? 0.844f : 0.725f);
        float legFactor = this.isMale ? 1.162f : 1.219f;
        float trunkFactor = this.isMale ? 0.8778f : 0.8157f;
        float rightLegSoftLeanMass = measurement.rightLegSoftLeanMass;
        float leftLegSoftLeanMass = measurement.leftLegSoftLeanMass;
        float trunkSoftLeanMass = measurement.trunkSoftLeanMass;
        float rightArmSoftLeanMass = measurement.rightArmSoftLeanMass;
        float leftArmSoftLeanMass = measurement.leftArmSoftLeanMass;
        // estimated muscle mass per kg of segmental soft lean mass
        double muscleRatio = sumMuscles / (rightLegSoftLeanMass + leftLegSoftLeanMass + trunkSoftLeanMass
                + rightArmSoftLeanMass + leftArmSoftLeanMass);

        // Each segment gets its soft lean mass times the ratio; arms keep that share while legs
        // and trunk are multiplied by their factors, so the five results need not add up to
        // sumMuscles. A zero sum of soft lean masses makes the ratio infinite or NaN.
        this.leftArmMuscles = (float) Rounding.roundDouble(leftArmSoftLeanMass * muscleRatio, 2);
        this.rightArmMuscles = (float) Rounding.roundDouble(rightArmSoftLeanMass * muscleRatio, 2);
        this.leftLegMuscles = (float) Rounding.roundDouble(leftLegSoftLeanMass * muscleRatio * legFactor, 2);
        this.rightLegMuscles = (float) Rounding.roundDouble(rightLegSoftLeanMass * muscleRatio * legFactor, 2);
        this.trunkMuscles = (float) Rounding.roundDouble(trunkSoftLeanMass * muscleRatio * trunkFactor, 2);

        // A whole-number BMI picks the border table: 80 kg at 1.8 m gives 24.69, which rounds to
        // 25 and selects the middle band.
        double h2 = Math.round(this.weight / height100Pow2);
        // Each getSteps call builds a new array, so scaling it in place below does not change
        // later calls.
        double[] armArray = getStepsArm(h2, this.isMale);
        double[] leftLegArray = getStepsLeg(h2, this.isMale);
        double[] trunkArray = getStepsTorso(h2, this.isMale);
        // Borders are stored per m² of height and become kg here, rounded to two places like the
        // segment values.
        for (int i = 0; i < BLOCKS_MAX_INDEX; i++) {
            armArray[i] = convertFromIndex(armArray[i], 2, height100Pow2);
            leftLegArray[i] = convertFromIndex(leftLegArray[i], 2, height100Pow2);
            trunkArray[i] = convertFromIndex(trunkArray[i], 2, height100Pow2);
        }

        /*
         * to prioritize block i max value has to be passed
         */
        this.leftArmMusclesIndex = -1;
        this.rightArmMusclesIndex = -1;
        this.leftLegMusclesIndex = -1;
        this.rightLegMusclesIndex = -1;
        this.trunkMusclesIndex = -1;
        this.leftArmMusclesIndex = getBlockIndex(this.leftArmMuscles, armArray);
        this.rightArmMusclesIndex = getBlockIndex(this.rightArmMuscles, armArray);
        this.leftLegMusclesIndex = getBlockIndex(this.leftLegMuscles, leftLegArray);
        // The right leg is rated against the same leg table as the left.
        this.rightLegMusclesIndex = getBlockIndex(this.rightLegMuscles, leftLegArray);
        this.trunkMusclesIndex = getBlockIndex(this.trunkMuscles, trunkArray);
    }

    private float idealFat;
    private double height100Pow2;

    /**
     * Fettspektrum
     */
    private void calculateFatMass(BodyscanMeasurement measurement) {
        // Splits the measured fat mass into essential fat (6 % of weight for men, 9 % for women),
        // excessive fat above the age-based ideal percentage, and the reserve in between. Example:
        // a man aged 30 with 80 kg and 20.0 kg fat gets essential 4.8, ideal 14.4, excessive 5.6
        // and reserve 20.0 − 10.4 = 9.6.
        float fat_essential_constant = this.isMale ? 0.06f : 0.09f;
        float fat_mass = Rounding.roundFloat(measurement.bodyFatMass, 1);
        this.fat_essential = Rounding.roundFloat(this.weight * fat_essential_constant, 1);
        // do not show more essential fat than you carry with you
        this.fat_essential = Math.min(this.fat_essential, fat_mass);

        // The ideal mass is rounded before the subtraction, so the difference stays on the same
        // one-decimal grid as fat_mass.
        this.fat_excessive = Rounding.roundFloat(fat_mass - Rounding.roundFloat(this.weight * this.idealFat / 100, 1), 1);

        // At or below the ideal, excessive is forced to 0 and all fat above the essential part
        // counts as reserve.
        if (this.fat_excessive > 0) {
            this.fat_reserve = Rounding.roundFloat(measurement.bodyFatMass - (this.fat_essential + this.fat_excessive), 1);
        } else {
            this.fat_excessive = 0;
            this.fat_reserve = Rounding.roundFloat(measurement.bodyFatMass - this.fat_essential, 1);
        }
        // The field is rebuilt from the three rounded parts, so it may differ from the local
        // fat_mass in the last decimal.
        this.fat_mass = fat_essential + fat_excessive + fat_reserve;

        int[] fatArr = getFatSpectrum();
        float temp = this.weight / 100.0f;
        // fatArr is descending, so a higher index means a lower fat share of weight. The checks
        // use the rounded measured fat_mass, not the field summed above.
        for (int i = 0; i < fatArr.length; i++) {
            // Border i is fatArr[i] percent of weight in kg: for the 30-year-old man at 80 kg the
            // borders are 19.2, 18.4, 17.6, 16.8 and 12.8, so 20.0 kg gives block 0 and 17.0 kg
            // gives block 3.
            float roundedIndex = Rounding.roundFloat(fatArr[i] * temp, 1);
            //0 sieht so anders aus
            if (i == 0) {
                if (fat_mass > roundedIndex) {
                    this.fat_massBlockIndex = i;
                    return;
                }
            } else if (i == (fatArr.length - 1)) {
                // Reaching i = 5 means the value already fell below the border of fatArr[4], so
                // for any value that is not NaN this check passes and fatArr[5] is not read.
                if (fat_mass < Rounding.roundFloat(fatArr[i - 1] * temp, 1)) {
                    this.fat_massBlockIndex = i;
                    return;
                }
            } else {
                if (fat_mass >= roundedIndex) {
                    this.fat_massBlockIndex = i;
                    return;
                }
            }
        }
    }

    /**
     * Ideal fat percentage by age band and sex; age is a float, so 30.5 already falls into the
     * next band, giving 19 for a man.
     */
    private int getIdealFatPct() {
        if (this.age <= 30) {
            return this.isMale ? 18 : 26;
        } else if (this.age <= 40) {
            return this.isMale ? 19 : 27;
        } else if (this.age <= 50) {
            return this.isMale ? 20 : 28;
        }
        if (this.age <= 60) {
            return this.isMale ? 20 : 30;
        } else {
            return this.isMale ? 21 : 31;
        }
    }

    /**
     * Picks the row of six descending fat percentages for the first age bound not exceeded, so age
     * 35 takes the second row; 9999 catches every ordinary age, leaving the final return for NaN
     * or larger ages.
     */
    private int[] getFatSpectrum() {
        int[][] ageLevel = this.isMale ? new int[][]{
                {24, 23, 22, 21, 16, 13},
                {25, 24, 23, 22, 17, 14},
                {26, 25, 24, 23, 18, 15},
                {26, 25, 24, 23, 18, 15},
                {27, 26, 25, 24, 19, 16}
        } : new int[][]{
                {32, 31, 30, 29, 25, 23},
                {33, 32, 31, 30, 27, 24},
                {34, 33, 32, 31, 28, 25},
                {36, 35, 34, 33, 30, 27},
                {37, 36, 35, 34, 31, 28}
        };
        int[] ageArr = {30, 40, 50, 60, 9999};
        for (int i = 0; i < ageArr.length; i++) {
            if (this.age <= ageArr[i]) {
                return ageLevel[i];
            }
        }
        return ageLevel[0];
    }

    /**
     * e. g. [7.7, 8.11, 8.53, 8.94, 9.35, 9.76];
     */
    private int getMuscleProteinBlockIndex(float muscle_protein, float[] muscle_protein_arr) {
        // Block 0 takes values below the first border and block 5 takes values above the last.
        // Blocks 1 to 4 take values at or below their border. A value between the fifth and sixth
        // borders also lands in 5.
        for (int i = 0; i < BLOCKS_MAX_INDEX; i++) {
            // Borders are scaled by squared height and rounded to one decimal on each pass. For a
            // woman with BMI 30 or more at 1.7 m (2.89 m²) they become 22.3, 23.4, 24.7, 25.8 and
            // 27.0 kg, so 24.0 passes 22.3 and 23.4 and stops at 24.7, giving 2.
            double prtNumber = muscle_protein_arr[i];
            double index = convertFromIndex(prtNumber, 1, height100Pow2);
            if (i == 0) {
                if ((muscle_protein < index)) return i;
                continue;
            } else if (i == (BLOCKS_MAX_INDEX - 1)) {
                if ((muscle_protein > convertFromIndex(muscle_protein_arr[i - 1], 1, height100Pow2))) return i;
                continue;
            }
            if ((muscle_protein <= index)) return i;
        }
        return 0;
    }

    /**
     * Muskelprotein in kg
     */
    private void calculateMuscleProtein(BodyscanMeasurement measurement) {
        // The segment values must already be set, so this runs after calculateMuscleDistribution;
        // the rounded sum serves as muscle_mass.
        float muscleGroupsSum = Rounding.roundFloat(this.leftArmMuscles + this.rightArmMuscles + this.leftLegMuscles + this.rightLegMuscles + this.trunkMuscles, 1);
        // Protein falls linearly with fat percent: 25 % fat at 80 kg gives (17.4693878 − 6.734694)
        // / 100 × 80 = 8.59, rounded to 8.6 kg.
        this.muscle_protein = (float) Rounding.roundDouble((17.4693878 - this.fatPercent * 0.26938776) / 100 * this.weight, 1);
        this.muscle_mass = muscleGroupsSum;
        this.muscle_water = Rounding.roundFloat(muscleGroupsSum - this.muscle_protein, 1);

        float[] muscle_protein_arr;
        // This choice uses the measured BMI unrounded, unlike the whole-number BMI in
        // calculateMuscleDistribution, so a BMI of 24.7 takes the first table here.
        if (measurement.BMI < 25) {
            //Untergrenze unter 25 BMI
            muscle_protein_arr = this.isMale ? new float[]{8.38f, 8.83f, 8.98f, 9.29f, 9.59f, 9.88f} : new float[]{
                    6.29f, 6.59f, 6.9f, 7.2f,
                    7.5f, 7.8f
            };
        } else if (measurement.BMI >= 25 && measurement.BMI < 30) {
            //Untergrenze 25 bis unter 30 BMI
            muscle_protein_arr = this.isMale ? new float[]{9.1f, 9.42f, 9.74f, 10.06f, 10.38f, 10.69f} : new float[]{
                    7.02f, 7.34f, 7.66f, 7.98f,
                    8.29f, 8.6f
            };
        } else {
            //Untergrenze ab 30 BMI
            muscle_protein_arr = this.isMale ? new float[]{9.99f, 10.58f, 10.78f, 11.17f, 11.56f, 11.95f} : new float[]{
                    7.7f, 8.11f, 8.53f, 8.94f,
                    9.35f, 9.76f
            };
        }
        // The value rated is muscleGroupsSum, not muscle_protein, against the chosen borders
        // scaled by squared height.
        this.muscle_massBlockIndex = getMuscleProteinBlockIndex(muscleGroupsSum, muscle_protein_arr);

    }

    private void calculateOverView(BodyscanMeasurement measurement) {
        this.overviewBmi = measurement.BMI;
        // Water as percent of weight, rounded to one decimal.
        this.overviewWater = Rounding.roundFloat((measurement.totalBodyWater / this.weight) * 100, 1);
        // values in % of body weight
        this.overviewMuscle_protein = (float) Rounding.roundDouble(17.4693878 - this.fatRatio * 100.0f * 0.26938776, 1);
        // Passive tissue is whatever remains of 100 % after fat, water and protein, so
        // overviewFatFreeMass on the next line comes back to about 100 − fatPercent.
        this.overviewPassive_boy_tissue = Rounding.roundFloat(100.0f - this.fatPercent - this.overviewWater - this.overviewMuscle_protein, 1);
        this.overviewFatFreeMass = this.overviewWater + this.overviewMuscle_protein + this.overviewPassive_boy_tissue;
        this.overviewEssential_fat = (this.isMale ? 6 : 9);
        // Above the ideal, reserve reduces to idealFat − essential and excess is fatPercent −
        // idealFat; otherwise all fat beyond the essential share is reserve. Example: a man aged
        // 30 at 25 % gets 6 essential, 12 reserve and 7 excess.
        this.overviewFat_reserve = this.fatPercent - this.idealFat > 0 ? this.fatPercent - (this.overviewEssential_fat
                + (this.fatPercent - this.idealFat)) : this.fatPercent - this.overviewEssential_fat;
        this.overviewExcessive_fat = this.fatPercent - this.idealFat > 0 ? this.fatPercent - this.idealFat :
                0;

        // The three parts add back to fatPercent up to float rounding.
        this.overviewFatMass = overviewEssential_fat + overviewFat_reserve + overviewExcessive_fat;
    }

    private void calculateWater(BodyscanMeasurement measurement) {
        // water must be stored before getWaterBlockIndex, which reads the field rather than the
        // measurement.
        this.water = measurement.totalBodyWater;
        this.waterIcw = measurement.ICW;
        this.waterEcw = measurement.ECW;
        this.waterBlockIndex = getWaterBlockIndex();
    }

    private int getWaterBlockIndex() {
        float temp = this.weight / 100.0f;

        int[] wasserArr = this.isMale ? WATER_BLOCKS_MALE : WATER_BLOCKS_FEMALE;
        for (int i = 0; i < BLOCKS_MAX_INDEX; i++) {
            float prcnt = wasserArr[i];
            // For a man of 80 kg the borders are 40.0, 41.6, 43.2, 44.8 and 47.2 kg, so 44.0 kg of
            // water stops at 44.8 and gets block 3.
            float index = Rounding.roundFloat(prcnt * temp, 1);
            // Only the first six entries are read. Values between the fifth and sixth borders also
            // land in 5.
            if (i == 0) {
                if (this.water < index)
                    return i;
                continue;
            } else if (i == (BLOCKS_MAX_INDEX - 1)) {
                if (this.water > Rounding.roundFloat(wasserArr[i - 1] * temp, 1))
                    return i;
                continue;
            }
            if (this.water <= index)
                return i;
        }
        return 0;
    }

    /**
     * Compares the manually enterable values with those of another instance.
     *
     * @return true if all those values are equal
     */
    public boolean equalsManual(BodyScanParsed other) {
        // Floats are compared with ==, so values must match exactly and NaN never matches itself;
        // a null other throws NullPointerException. The twelve fields are the ones the profile
        // constructor sets, apart from the manual flag.
        return (this.water == other.water
                && this.fat_mass == other.fat_mass
                && this.visceralFat == other.visceralFat
                && this.fat_essential == other.fat_essential
                && this.fat_reserve == other.fat_reserve
                && this.fat_excessive == other.fat_excessive
                && this.muscle_mass == other.muscle_mass
                && this.leftArmMuscles == other.leftArmMuscles
                && this.rightArmMuscles == other.rightArmMuscles
                && this.leftLegMuscles == other.leftLegMuscles
                && this.rightLegMuscles == other.rightLegMuscles
                && this.trunkMuscles == other.trunkMuscles);
    }

    /**
     * Arm borders per m² of height in three BMI bands (below 25, 25 to below 30, 30 and up), six
     * ascending values each.
     */
    public static double[] getStepsArm(double h2, boolean isMale) {
        if (h2 < 25) {
            return isMale ? new double[]{0.488, 0.519, 0.549, 0.580, 0.611, 0.641} : new double[]{0.34, 0.372, 0.398, 0.423,
                    0.448, 0.474
            };
        } else if (h2 >= 25 && h2 < 30) {
            return isMale ? new double[]{0.529, 0.562, 0.595, 0.628, 0.660, 0.693} : new double[]{0.359, 0.389, 0.418, 0.448,
                    0.477, 0.507
            };
        } else {
            return isMale ? new double[]{0.564, 0.604, 0.643, 0.683, 0.722, 0.762} : new double[]{0.373, 0.407, 0.441, 0.476,
                    0.510, 0.544
            };
        }
    }

    /**
     * Same band scheme as the arm borders; calculateMuscleDistribution uses this table for both
     * legs.
     */
    public static double[] getStepsLeg(double h2, boolean isMale) {
        if (h2 < 25) {
            // Untergrenze unter 25 BMI
            return isMale ? new double[]{1.699, 1.774, 1.848, 1.923, 1.997, 2.072} : new double[]{1.413, 1.491, 1.568, 1.646,
                    1.723, 1.801
            };
        } else if (h2 >= 25 && h2 < 30) {
            //Untergrenze 25 bis unter 30 BMI
            return isMale ? new double[]{1.831, 1.916, 2.002, 2.087, 2.172, 2.258} : new double[]{1.571, 1.654, 1.737, 1.820,
                    1.903, 1.986
            };
        } else {
            return isMale ? new double[]{2.042, 2.150, 2.257, 2.365, 2.472, 2.580} : new double[]{1.730, 1.838, 1.946, 2.055,
                    2.163, 2.271
            };
        }
    }

    /**
     * Trunk borders in the same three BMI bands, six ascending values each.
     */
    public static double[] getStepsTorso(double h2, boolean isMale) {
        if (h2 < 25) {
            // Untergrenze unter 25 BMI
            return isMale ? new double[]{3.82, 3.98, 4.13, 4.29, 4.45, 4.60} : new double[]{2.6, 2.76, 2.91, 3.07,
                    3.23, 3.38
            };
        } else if (h2 >= 25 && h2 < 30) {
            //Untergrenze 25 bis unter 30 BMI
            return isMale ? new double[]{4.19, 4.34, 4.49, 4.64, 4.79, 4.94} : new double[]{3.41, 3.49, 3.58, 3.66,
                    3.74, 3.83
            };
        } else {
            return isMale ? new double[]{4.55, 4.73, 4.91, 5.10, 5.28, 5.46} : new double[]{3.83, 3.94, 4.05, 4.17,
                    4.28, 4.39
            };
        }
    }

    @Override
    public String toString() {
        // Lists the stored results and block indices for debugging; weight, created, the BMI and
        // fat-mass overview values and the manual flag are left out.
        return "BodyScanParsed{" +
                "\nwater=" + water +
                ",\nwaterIcw=" + waterIcw +
                ",\nwaterEcw=" + waterEcw +
                ",\nwaterBlockIndex=" + waterBlockIndex +
                "\n-------" +
                ",\nvisceralFat=" + visceralFat +
                ",\nvisceralFatBlockIndex=" + visceralFatBlockIndex +
                "\n-------" +
                ",\nmuscle_protein=" + muscle_protein +
                ",\nmuscle_water=" + muscle_water +
                ",\nmuscle_mass=" + muscle_mass +
                ",\nmuscle_massBlockIndex=" + muscle_massBlockIndex +
                "\n-------" +
                ",\noverviewWater=" + overviewWater +
                ",\noverviewMuscle_protein=" + overviewMuscle_protein +
                ",\noverviewPassive_boy_tissue=" + overviewPassive_boy_tissue +
                ",\noverviewEssential_fat=" + overviewEssential_fat +
                ",\noverviewFat_reserve=" + overviewFat_reserve +
                ",\noverviewExcessive_fat=" + overviewExcessive_fat +
                "\n-------" +
                ",\nfat_essential=" + fat_essential +
                ",\nfat_reserve=" + fat_reserve +
                ",\nfat_excessive=" + fat_excessive +
                ",\nfat_mass=" + fat_mass +
                ",\nfat_massBlockIndex=" + fat_massBlockIndex +
                "\n-------" +
                ",\nleftArmMuscles=" + leftArmMuscles +
                ",\nrightArmMuscles=" + rightArmMuscles +
                ",\nleftLegMuscles=" + leftLegMuscles +
                ",\nrightLegMuscles=" + rightLegMuscles +
                ",\ntrunkMuscles=" + trunkMuscles +
                ",\nleftArmMusclesIndex=" + leftArmMusclesIndex +
                ",\nrightArmMusclesIndex=" + rightArmMusclesIndex +
                ",\nleftLegMusclesIndex=" + leftLegMusclesIndex +
                ",\nrightLegMusclesIndex=" + rightLegMusclesIndex +
                ",\ntrunkMusclesIndex=" + trunkMusclesIndex +
                '}';
    }

    /**
     * Full constructor for Manual Entries
     */
    public BodyScanParsed(UserProfile user) {
        // No calculate step runs here, so every block index stays 0, created stays null, and the
        // overview values and private inputs stay zero.
        final UserProfileAppearanceData appearance = user.appearance;
        this.isManualData = true;
        this.water = appearance.water;
        this.fat_mass = appearance.fat_mass;
        this.visceralFat = appearance.fat_visceral;
        this.fat_essential = appearance.fat_essential;
        this.fat_reserve = appearance.fat_reserve;
        // Excessive fat is not entered but derived so that the three parts sum to fat_mass; it
        // comes out negative when essential plus reserve exceed the total.
        this.fat_excessive = fat_mass - fat_essential - fat_reserve;
        this.muscle_mass = appearance.muscle_mass;
        this.leftArmMuscles = appearance.left_arm_muscles;
        this.rightArmMuscles = appearance.right_arm_muscles;
        this.leftLegMuscles = appearance.left_leg_muscles;
        this.rightLegMuscles = appearance.right_leg_muscles;
        this.trunkMuscles = appearance.torso_muscles;
    }
}
