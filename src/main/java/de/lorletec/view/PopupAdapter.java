/*
 * Publishes a fixed table of int id arrays and of int positions for reading entries out of such
 * arrays, all as public static final fields, with no methods. Every value is assigned in the
 * single static initializer at the end, which the JVM runs once, when the class is first
 * initialized. After that, all readers share the same array objects and numbers. No field ties a
 * position constant to a particular array, so the reading code must do that pairing. Positions
 * repeat across groups (fifteen fields are 0), so a position only means something next to the
 * array it goes with.
 */
package de.lorletec.view;

/**
 * Attribute id arrays for reading styled attributes, and the indices into them.
 */
public final class PopupAdapter {

    /**
     * Set to 9 in the static block. indexAA0 through indexHH0 take 9 to 16, one apart, so an array
     * read with indexHH0 needs at least 17 entries. With fewer entries, the read throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int indexAA0;

    public static final int indexBB0;

    public static final int indexCC0;

    /**
     * Set to 0. The unsuffixed run climbs 0 to 8 from indexDD to indexLL, then 10 to 15 from
     * indexMM to indexRR, and no name in the run takes 9. Each value is a raw position: inserting
     * or removing an id ahead of that spot in its array moves the entry by one, and the constant
     * must move with it.
     */
    public static final int indexDD;

    public static final int indexDD0;

    public static final int indexEE;

    public static final int indexEE0;

    public static final int indexFF;

    public static final int indexFF0;

    /**
     * Set to 0. The names ending in 2 form two separate runs that both start at 0: indexFF2 to
     * indexLL2 take 0 to 6, and indexTT2 to indexXX2 take 0 to 4. A shared suffix alone therefore
     * does not show which array a position belongs to.
     */
    public static final int indexFF2;

    public static final int indexGG;

    public static final int indexGG0;

    public static final int indexGG2;

    public static final int indexHH;

    public static final int indexHH0;

    public static final int indexHH2;

    /**
     * Set to 0. indexHH3, indexII3 and indexJJ3 take 0, 1 and 2, and indexKK3 takes 5. indexMM3
     * and indexOO3 are both 0, with indexPP3 and indexQQ3 at 1 and 2. Two fields with equal values
     * name the same slot whenever they are read against the same array.
     */
    public static final int indexHH3;

    public static final int indexII;

    public static final int indexII2;

    public static final int indexII3;

    public static final int indexJJ;

    public static final int indexJJ2;

    public static final int indexJJ3;

    public static final int indexKK;

    /**
     * Set to 5, the same value as indexKK3. Counting from indexFF2 at 0, it is the sixth position
     * of its run, so an array read with it must hold at least six entries.
     */
    public static final int indexKK2;

    public static final int indexKK3;

    public static final int indexLL;

    public static final int indexLL2;

    public static final int indexMM;

    /**
     * Set to 0. indexMM0 through indexQQ0 take 0 to 4, a run apart from indexAA0 through indexHH0,
     * which start at 9. A trailing 0 in a name is therefore not itself a position.
     */
    public static final int indexMM0;

    public static final int indexMM3;

    public static final int indexNN;

    public static final int indexNN0;

    public static final int indexOO;

    public static final int indexOO0;

    public static final int indexOO3;

    public static final int indexPP;

    public static final int indexPP0;

    public static final int indexPP3;

    public static final int indexQQ;

    public static final int indexQQ0;

    public static final int indexQQ3;

    /**
     * Set to 15, the highest value in the unsuffixed run. An array read with it needs at least 16
     * entries. In an array of exactly 16, such as attrIdsCC, 15 is the last valid position.
     */
    public static final int indexRR;

    public static final int indexTT2;

    public static final int indexUU2;

    public static final int indexVV2;

    public static final int indexWW2;

    public static final int indexXX2;

    /**
     * indexYY, indexZZ and indexA0 are set to 2, 3 and 4, so this run starts at 2 rather than 0.
     * An array read with indexA0 needs at least five entries.
     */
    public static final int indexYY;

    public static final int indexZZ;

    public static final int indexA0;

    /**
     * indexB through indexG take 0 to 5. Interleaved with them, indexD3 through indexH3 take 0 to
     * 4, and indexE4 through indexG4 take 1 to 3. For example, indexE, indexE3 and indexE4 come
     * out as 3, 1 and 1.
     */
    public static final int indexB;

    public static final int indexC;

    public static final int indexD;

    public static final int indexD3;

    public static final int indexE;

    public static final int indexE3;

    public static final int indexE4;

    public static final int indexF;

    /**
     * indexF1, indexG1 and indexJ1 are set to 0, 1 and 0. The two 0 values name the same slot when
     * read against the same array.
     */
    public static final int indexF1;

    public static final int indexF3;

    public static final int indexF4;

    public static final int indexG;

    public static final int indexG1;

    public static final int indexG3;

    public static final int indexG4;

    /**
     * indexH0 through indexP0 take 0 to 8 in name order. indexR0 through indexZ0 also take 0 to 8,
     * so the two runs cover the same range: indexH0 and indexR0 are both 0, and indexP0 and
     * indexZ0 are both 8.
     */
    public static final int indexH0;

    public static final int indexH3;

    public static final int indexI0;

    public static final int indexJ0;

    public static final int indexJ1;

    public static final int indexK0;

    public static final int indexL0;

    public static final int indexM0;

    public static final int indexN0;

    public static final int indexO0;

    public static final int indexP0;

    public static final int indexR0;

    public static final int indexS0;

    public static final int indexT0;

    public static final int indexU0;

    public static final int indexV0;

    public static final int indexW0;

    public static final int indexX0;

    /**
     * indexX2 and indexX3 are both 0, and indexY2 and indexY3 are both 1, while their neighbours
     * indexX0 and indexY0 are 6 and 7. Names that differ only in the digit need not be close in
     * value.
     */
    public static final int indexX2;

    public static final int indexX3;

    public static final int indexY0;

    public static final int indexY2;

    public static final int indexY3;

    public static final int indexZ0;

    /**
     * Holds six ids in ascending order, so its valid positions run 0 to 5. A position of 6 or more
     * read against it throws ArrayIndexOutOfBoundsException, so any position constant used with it
     * must stay below its length after edits.
     */
    public static final int[] attrIdsA;

    /**
     * Holds 29 ids, positions 0 to 28. Its first two ids and its last id are also the first two
     * and last ids of attrIdsL. The same id can sit at different positions in different arrays:
     * 2130969191 is at position 13 here but at position 3 in attrIdsL.
     */
    public static final int[] attrIdsH;

    /**
     * attrIdsI and attrIdsJ each hold a single id, so 0 is their only valid position.
     */
    public static final int[] attrIdsI;

    public static final int[] attrIdsJ;

    /**
     * Set to a zero-length array. Its length is 0, loops over it run zero times, and reading any
     * position from it throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrIdsK;

    public static final int[] attrIdsL;

    public static final int[] attrIdsM;

    public static final int[] attrIdsN;

    /**
     * Holds the same six values, in the same order, as attrIdsR3. The two come from separate new
     * expressions, so they are different objects: == between them is false while Arrays.equals is
     * true, and writing into one leaves the other as it was.
     */
    public static final int[] attrIdsO;

    public static final int[] attrIdsP;

    public static final int[] attrIdsQ;

    public static final int[] attrIdsR;

    public static final int[] attrIdsS;

    public static final int[] attrIdsT;

    /**
     * Also a zero-length array, created by its own new expression. It is a different object from
     * attrIdsK even though both are empty.
     */
    public static final int[] attrIdsU;

    public static final int[] attrIdsV;

    public static final int[] attrIdsW;

    public static final int[] attrIdsX;

    public static final int[] attrIdsY;

    /**
     * Holds well over a hundred ids. Its first two values are far lower than the rest, which keeps
     * the whole list ascending. With this many entries, every position constant defined here is
     * below its length.
     */
    public static final int[] attrIdsZ;

    public static final int[] attrIdsAA;

    public static final int[] attrIdsBB;

    public static final int[] attrIdsCC;

    /**
     * Holds 17 ids, positions 0 to 16. The id at position 2 here is the only entry of attrIdsL1,
     * so one id can be fetched from either array, but only with the position that matches the
     * array.
     */
    public static final int[] attrIdsSS;

    public static final int[] attrIdsTT;

    public static final int[] attrIdsUU;

    public static final int[] attrIdsVV;

    public static final int[] attrIdsWW;

    public static final int[] attrIdsXX;

    public static final int[] attrIdsB0;

    public static final int[] attrIdsC0;

    public static final int[] attrIdsD0;

    public static final int[] attrIdsE0;

    public static final int[] attrIdsF0;

    public static final int[] attrIdsG0;

    public static final int[] attrIdsQ0;

    public static final int[] attrIdsII0;

    public static final int[] attrIdsJJ0;

    public static final int[] attrIdsKK0;

    public static final int[] attrIdsLL0;

    public static final int[] attrIdsRR0;

    public static final int[] attrIdsSS0;

    public static final int[] attrIdsTT0;

    public static final int[] attrIdsUU0;

    /**
     * Its first 34 entries, positions 0 to 33, match attrIdsZZ0 value for value. At position 34
     * this array has an extra id that attrIdsZZ0 lacks, so from there on equal positions name
     * different ids in the two arrays.
     */
    public static final int[] attrIdsVV0;

    public static final int[] attrIdsWW0;

    public static final int[] attrIdsXX0;

    public static final int[] attrIdsYY0;

    public static final int[] attrIdsZZ0;

    /**
     * Matches attrIdsVV0 only for positions 0 to 12. At position 13 it holds an id that attrIdsVV0
     * does not have, so a position computed for one is not valid for the other beyond 12.
     */
    public static final int[] attrIdsA1;

    public static final int[] attrIdsB1;

    public static final int[] attrIdsC1;

    public static final int[] attrIdsD1;

    public static final int[] attrIdsE1;

    public static final int[] attrIdsH1;

    public static final int[] attrIdsI1;

    public static final int[] attrIdsK1;

    public static final int[] attrIdsL1;

    public static final int[] attrIdsM1;

    public static final int[] attrIdsN1;

    public static final int[] attrIdsO1;

    public static final int[] attrIdsP1;

    public static final int[] attrIdsQ1;

    public static final int[] attrIdsR1;

    public static final int[] attrIdsS1;

    public static final int[] attrIdsT1;

    public static final int[] attrIdsU1;

    public static final int[] attrIdsV1;

    public static final int[] attrIdsW1;

    public static final int[] attrIdsX1;

    public static final int[] attrIdsY1;

    public static final int[] attrIdsZ1;

    public static final int[] attrIdsAA1;

    public static final int[] attrIdsBB1;

    /**
     * attrIdsCC1, attrIdsDD1 and attrIdsEE1 are all assigned zero-length arrays. As with attrIdsK
     * and attrIdsU, any indexed read of them fails, and only their length of 0 can be used.
     */
    public static final int[] attrIdsCC1;

    public static final int[] attrIdsDD1;

    public static final int[] attrIdsEE1;

    public static final int[] attrIdsFF1;

    public static final int[] attrIdsGG1;

    public static final int[] attrIdsHH1;

    /**
     * The last four ids of this array are the last four ids of attrIdsA, at positions 2 to 5
     * there. Within this longer array they sit at the end instead.
     */
    public static final int[] attrIdsII1;

    public static final int[] attrIdsJJ1;

    public static final int[] attrIdsKK1;

    public static final int[] attrIdsLL1;

    public static final int[] attrIdsMM1;

    public static final int[] attrIdsNN1;

    public static final int[] attrIdsOO1;

    public static final int[] attrIdsPP1;

    public static final int[] attrIdsQQ1;

    public static final int[] attrIdsRR1;

    public static final int[] attrIdsSS1;

    public static final int[] attrIdsTT1;

    public static final int[] attrIdsUU1;

    public static final int[] attrIdsVV1;

    public static final int[] attrIdsWW1;

    public static final int[] attrIdsXX1;

    public static final int[] attrIdsYY1;

    public static final int[] attrIdsZZ1;

    /**
     * Holds two ids. Its second id is also the single entry of attrIdsV3 and the last entry,
     * position 10, of attrIdsXX1.
     */
    public static final int[] attrIdsA2;

    /**
     * Holds a pair of ids that appear next to each other in several larger arrays, such as
     * attrIdsTT and attrIdsUU, where they sit at different positions.
     */
    public static final int[] attrIdsB2;

    public static final int[] attrIdsC2;

    /**
     * attrIdsD2 and attrIdsE2 each hold three ids and differ only at position 0. Positions 1 and 2
     * give the same ids in both.
     */
    public static final int[] attrIdsD2;

    public static final int[] attrIdsE2;

    public static final int[] attrIdsF2;

    public static final int[] attrIdsG2;

    public static final int[] attrIdsH2;

    public static final int[] attrIdsI2;

    public static final int[] attrIdsJ2;

    public static final int[] attrIdsK2;

    public static final int[] attrIdsL2;

    public static final int[] attrIdsM2;

    public static final int[] attrIdsN2;

    public static final int[] attrIdsO2;

    public static final int[] attrIdsP2;

    public static final int[] attrIdsQ2;

    public static final int[] attrIdsR2;

    public static final int[] attrIdsS2;

    public static final int[] attrIdsT2;

    public static final int[] attrIdsU2;

    public static final int[] attrIdsV2;

    public static final int[] attrIdsW2;

    public static final int[] attrIdsZ2;

    public static final int[] attrIdsAA2;

    public static final int[] attrIdsBB2;

    public static final int[] attrIdsCC2;

    public static final int[] attrIdsDD2;

    public static final int[] attrIdsEE2;

    public static final int[] attrIdsMM2;

    public static final int[] attrIdsNN2;

    public static final int[] attrIdsOO2;

    public static final int[] attrIdsPP2;

    public static final int[] attrIdsQQ2;

    public static final int[] attrIdsRR2;

    public static final int[] attrIdsSS2;

    public static final int[] attrIdsYY2;

    public static final int[] attrIdsZZ2;

    /**
     * attrIdsA3 and attrIdsB3 share their first id but then diverge: position 1 is a different id
     * in each.
     */
    public static final int[] attrIdsA3;

    public static final int[] attrIdsB3;

    public static final int[] attrIdsC3;

    public static final int[] attrIdsI3;

    public static final int[] attrIdsJ3;

    public static final int[] attrIdsK3;

    public static final int[] attrIdsL3;

    public static final int[] attrIdsM3;

    public static final int[] attrIdsN3;

    public static final int[] attrIdsO3;

    public static final int[] attrIdsP3;

    /**
     * Holds two ids. Its second id is also the first id of attrIdsWW3, so the same id is reached
     * by position 1 here and position 0 there.
     */
    public static final int[] attrIdsQ3;

    public static final int[] attrIdsR3;

    /**
     * Holds one id, which is also position 1 of attrIdsP and position 0 of attrIdsQ.
     */
    public static final int[] attrIdsS3;

    public static final int[] attrIdsT3;

    public static final int[] attrIdsU3;

    public static final int[] attrIdsV3;

    public static final int[] attrIdsW3;

    public static final int[] attrIdsZ3;

    public static final int[] attrIdsAA3;

    public static final int[] attrIdsBB3;

    public static final int[] attrIdsCC3;

    public static final int[] attrIdsDD3;

    public static final int[] attrIdsEE3;

    public static final int[] attrIdsFF3;

    public static final int[] attrIdsGG3;

    public static final int[] attrIdsLL3;

    public static final int[] attrIdsNN3;

    public static final int[] attrIdsRR3;

    public static final int[] attrIdsSS3;

    public static final int[] attrIdsTT3;

    public static final int[] attrIdsUU3;

    public static final int[] attrIdsVV3;

    public static final int[] attrIdsWW3;

    public static final int[] attrIdsXX3;

    public static final int[] attrIdsYY3;

    public static final int[] attrIdsZZ3;

    /**
     * Holds one id, which also opens attrIdsVV0, attrIdsWW0, attrIdsZZ0, attrIdsA1, attrIdsII1 and
     * attrIdsRR2 at position 0.
     */
    public static final int[] attrIdsA4;

    public static final int[] attrIdsB4;

    public static final int[] attrIdsC4;

    public static final int[] attrIdsD4;

    /**
     * Holds one id, which also appears inside attrIdsWW0. It is the last field assigned in the
     * static block, so class initialization completes only after it is set.
     */
    public static final int[] attrIdsH4;

    static {
        // Each final field gets its value here rather than in its declaration, so none of them is
        // a compile-time constant. They cannot serve as case labels in a switch, and other classes
        // read them at run time instead of copying the value in when compiled. Every blank final
        // must be assigned exactly once in this block or the class does not compile.
        indexAA0 = 9;
        indexBB0 = 10;
        indexCC0 = 11;
        // Assignments run top to bottom, but no line reads another field of this class. Reordering
        // them therefore changes nothing; only the value on each line matters.
        indexDD = 0;
        indexDD0 = 12;
        indexEE = 1;
        indexEE0 = 13;
        indexFF = 2;
        indexFF0 = 14;
        indexFF2 = 0;
        indexGG = 3;
        indexGG0 = 15;
        indexGG2 = 1;
        indexHH = 4;
        indexHH0 = 16;
        indexHH2 = 2;
        indexHH3 = 0;
        indexII = 5;
        indexII2 = 3;
        indexII3 = 1;
        indexJJ = 6;
        indexJJ2 = 4;
        indexJJ3 = 2;
        indexKK = 7;
        indexKK2 = 5;
        indexKK3 = 5;
        indexLL = 8;
        indexLL2 = 6;
        // The unsuffixed run jumps from 8 here at indexLL to 10 at indexMM. An array read with
        // this run needs entries up to position 15, even though no name maps to 9.
        indexMM = 10;
        indexMM0 = 0;
        indexMM3 = 0;
        indexNN = 11;
        indexNN0 = 1;
        indexOO = 12;
        indexOO0 = 2;
        indexOO3 = 0;
        indexPP = 13;
        indexPP0 = 3;
        indexPP3 = 1;
        indexQQ = 14;
        indexQQ0 = 4;
        indexQQ3 = 2;
        indexRR = 15;
        indexTT2 = 0;
        indexUU2 = 1;
        indexVV2 = 2;
        indexWW2 = 3;
        indexXX2 = 4;
        indexYY = 2;
        indexZZ = 3;
        indexA0 = 4;
        // indexB through indexG, and the 3 and 4 runs below, are assigned in name order. Each run
        // climbs by one per name, which makes a change to one value stand out against its
        // neighbours.
        indexB = 0;
        indexC = 1;
        indexD = 2;
        indexD3 = 0;
        indexE = 3;
        indexE3 = 1;
        indexE4 = 1;
        indexF = 4;
        indexF1 = 0;
        indexF3 = 2;
        indexF4 = 2;
        indexG = 5;
        indexG1 = 1;
        indexG3 = 3;
        indexG4 = 3;
        indexH0 = 0;
        indexH3 = 4;
        indexI0 = 1;
        indexJ0 = 2;
        indexJ1 = 0;
        indexK0 = 3;
        indexL0 = 4;
        indexM0 = 5;
        indexN0 = 6;
        indexO0 = 7;
        indexP0 = 8;
        indexR0 = 0;
        indexS0 = 1;
        indexT0 = 2;
        indexU0 = 3;
        indexV0 = 4;
        indexW0 = 5;
        indexX0 = 6;
        indexX2 = 0;
        indexX3 = 0;
        indexY0 = 7;
        indexY2 = 1;
        indexY3 = 1;
        indexZ0 = 8;
        // Each array is built once, when the class is initialized. Every later read of attrIdsA,
        // from any thread, returns this same object, so a write into its elements would be seen by
        // every reader.
        attrIdsA = new int[] {2130969237, 2130969241, 2130969461, 2130969467, 2130969474, 2130969478};
        attrIdsH = new int[] {2130968652, 2130968659, 2130968660, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946,
                2130968947, 2130969002, 2130969024, 2130969026, 2130969059, 2130969191, 2130969199, 2130969205,
                2130969206, 2130969211, 2130969234, 2130969262, 2130969399, 2130969535, 2130969599, 2130969609,
                2130969610, 2130969870, 2130969874, 2130970038, 2130970052};
        // This single id is also position 0 of attrIdsC1, attrIdsKK1 and attrIdsV2. Each of those
        // arrays reaches it at 0, but from position 1 on their contents differ.
        attrIdsI = new int[] {16842931};
        attrIdsJ = new int[] {16843071};
        // int[0] has length 0. Code that walks it finds nothing, and code that indexes it throws.
        attrIdsK = new int[0];
        attrIdsL = new int[] {2130968652, 2130968659, 2130968839, 2130969191, 2130969874, 2130970052};
        attrIdsM = new int[] {2130969090, 2130969244};
        attrIdsN = new int[] {16842994, 2130968733, 2130968736, 2130969387, 2130969388, 2130969531, 2130969710, 2130969720};
        // Same six values, in the same order, as the assignment to attrIdsR3 further down. Editing
        // one list does not change the other, so both must be edited together if they are to stay
        // equal.
        attrIdsO = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        attrIdsP = new int[] {16842960, 16843161};
        attrIdsQ = new int[] {16843161, 16843849, 16843850, 16843851};
        // Holds nine ids, positions 0 to 8: three from the lower range first, then six higher
        // ones. Its fourth id, at position 3, also appears in attrIdsSS at position 2.
        attrIdsR = new int[] {16842964, 16843919, 16844096, 2130969059, 2130969091, 2130969376, 2130969377, 2130969378,
                2130969859};
        attrIdsS = new int[] {2130969850, 2130969851, 2130969855, 2130969856};
        attrIdsT = new int[] {2130969372, 2130969373, 2130969374};
        attrIdsU = new int[0];
        attrIdsV = new int[] {16843033, 2130969837, 2130970034, 2130970036};
        attrIdsW = new int[] {16843074, 2130970027, 2130970028, 2130970029};
        attrIdsX = new int[] {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        attrIdsY = new int[] {16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130969039, 2130969040,
                2130969041, 2130969042, 2130969044, 2130969045, 2130969046, 2130969047, 2130969063, 2130969126,
                2130969163, 2130969173, 2130969290, 2130969380, 2130969942, 2130969997};
        attrIdsZ = new int[] {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
                2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
                2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
                2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
                2130968609, 2130968610, 2130968615, 2130968617, 2130968618, 2130968619, 2130968620, 2130968642,
                2130968704, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968738, 2130968739,
                2130968780, 2130968791, 2130968852, 2130968853, 2130968854, 2130968856, 2130968857, 2130968858,
                2130968859, 2130968884, 2130968886, 2130968908, 2130968957, 2130969021, 2130969022, 2130969023,
                2130969028, 2130969033, 2130969052, 2130969053, 2130969056, 2130969057, 2130969058, 2130969205,
                2130969224, 2130969383, 2130969384, 2130969385, 2130969386, 2130969389, 2130969390, 2130969391,
                2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969567, 2130969568,
                2130969569, 2130969598, 2130969600, 2130969620, 2130969624, 2130969625, 2130969626, 2130969666,
                2130969667, 2130969668, 2130969669, 2130969812, 2130969813, 2130969883, 2130969965, 2130969967,
                2130969968, 2130969969, 2130969971, 2130969972, 2130969973, 2130969974, 2130969985, 2130969986,
                2130970055, 2130970056, 2130970060, 2130970061, 2130970133, 2130970147, 2130970148, 2130970149,
                2130970150, 2130970151, 2130970152, 2130970153, 2130970154, 2130970155, 2130970156};
        attrIdsAA = new int[] {2130968640, 2130968653, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968671,
                2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679,
                2130968680, 2130968681, 2130969207, 2130969208, 2130969289, 2130969459, 2130969464, 2130969541,
                2130969547, 2130970126, 2130970127};
        attrIdsBB = new int[] {16843065, 2130969196, 2130969237, 2130969243, 2130969475, 2130969698, 2130969704, 2130970071,
                2130970074, 2130970081};
        // Sixteen ids that climb by exactly one from the first to the last. For such a run, the
        // position of an id equals its value minus the first value.
        attrIdsCC = new int[] {2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828,
                2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836};
        attrIdsSS = new int[] {2130968616, 2130968663, 2130969059, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
                2130969114, 2130969115, 2130969200, 2130969471, 2130969534, 2130969559, 2130969561, 2130969562,
                2130969636};
        attrIdsTT = new int[] {16843072, 2130968924, 2130969256, 2130969674, 2130969682};
        attrIdsUU = new int[] {16843039, 16843040, 16843840, 2130968663, 2130968688, 2130968689, 2130968690, 2130968691,
                2130968692, 2130968694, 2130968695, 2130968696, 2130968697, 2130969184, 2130969406, 2130969407,
                2130969408, 2130969559, 2130969561, 2130969562, 2130969566, 2130969674, 2130969682, 2130969697};
        attrIdsVV = new int[] {2130968622};
        attrIdsWW = new int[] {2130969619, 2130969696};
        attrIdsXX = new int[] {16843071, 16843072, 2130968749, 2130968750, 2130968751, 2130968753, 2130968754, 2130968755,
                2130968948, 2130968949, 2130968951, 2130968952, 2130968954};
        attrIdsB0 = new int[] {2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764,
                2130968765, 2130968766, 2130968767};
        attrIdsC0 = new int[] {2130968773, 2130968774, 2130968775};
        attrIdsD0 = new int[] {16843016, 2130968777, 2130968778, 2130968779};
        attrIdsE0 = new int[] {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968783, 2130968784,
                2130968788, 2130968789, 2130968792, 2130968793, 2130968794, 2130968796, 2130968797, 2130968798,
                2130968799, 2130968800, 2130968801, 2130968802, 2130968807, 2130968808, 2130968809, 2130968811,
                2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130969076,
                2130969197, 2130969212, 2130969216, 2130969638, 2130969674, 2130969682, 2130969707, 2130969987,
                2130970002};
        attrIdsF0 = new int[] {2130968782, 2130968803, 2130968804, 2130968805, 2130969670, 2130969721, 2130969722};
        attrIdsG0 = new int[] {2130968812, 2130968813, 2130968814, 2130968816, 2130969700, 2130969701, 2130969702, 2130969703,
                2130969862};
        attrIdsQ0 = new int[] {2130968630, 2130968661, 2130968662, 2130969037, 2130969179, 2130969180, 2130969181, 2130969231,
                2130969233, 2130969235, 2130969236, 2130969245, 2130969246, 2130969468, 2130969607, 2130969608,
                2130969840};
        attrIdsII0 = new int[] {2130969238, 2130969240, 2130969242};
        attrIdsJJ0 = new int[] {2130968828, 2130968831};
        attrIdsKK0 = new int[] {2130968829, 2130969437, 2130969671};
        attrIdsLL0 = new int[] {2130968991, 2130969008, 2130969711, 2130969712, 2130970033};
        attrIdsRR0 = new int[] {2130968843, 2130968844, 2130968845, 2130968955, 2130969093, 2130969094, 2130969095, 2130969096,
                2130969097, 2130969098, 2130969099, 2130969100, 2130969108, 2130969175, 2130969463, 2130969660,
                2130969662, 2130969860, 2130970038, 2130970040, 2130970041, 2130970048, 2130970051, 2130970054};
        attrIdsSS0 = new int[] {2130969303, 2130969304};
        attrIdsTT0 = new int[] {16843173, 16843551, 16844359, 2130968623, 2130969285};
        attrIdsUU0 = new int[] {16843015, 2130968730, 2130968740, 2130968741};
        // Shares positions 0 to 33 with attrIdsZZ0 below. Position 34 holds an id that attrIdsZZ0
        // skips, so every later entry of attrIdsZZ0 sits at least one place earlier than the same
        // id here.
        attrIdsVV0 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968631,
                2130968683, 2130968684, 2130968685, 2130968776, 2130968929, 2130968930, 2130969038, 2130969143,
                2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
                2130969152, 2130969153, 2130969154, 2130969155, 2130969157, 2130969158, 2130969159, 2130969160,
                2130969161, 2130969187, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
                2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
                2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
                2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
                2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
                2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
                2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362,
                2130969363, 2130969367, 2130969375, 2130969525, 2130969526, 2130969575, 2130969591, 2130969596,
                2130969614, 2130969615, 2130969616, 2130970084, 2130970086, 2130970088, 2130970138};
        attrIdsWW0 = new int[] {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
                16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968683, 2130968684, 2130968685,
                2130968776, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968926, 2130968929,
                2130968930, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149,
                2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969157, 2130969158,
                2130969159, 2130969160, 2130969161, 2130969187, 2130969297, 2130969308, 2130969309, 2130969310,
                2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
                2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
                2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
                2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
                2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
                2130969351, 2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359,
                2130969360, 2130969361, 2130969362, 2130969363, 2130969367, 2130969368, 2130969375};
        attrIdsXX0 = new int[] {2130969627, 2130969628, 2130969629, 2130969630};
        attrIdsYY0 = new int[] {2130968940, 2130969595};
        attrIdsZZ0 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968631,
                2130968683, 2130968684, 2130968685, 2130968776, 2130968929, 2130969038, 2130969143, 2130969144,
                2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152,
                2130969153, 2130969154, 2130969155, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
                2130969187, 2130969308, 2130969309, 2130969310, 2130969314, 2130969318, 2130969319, 2130969320,
                2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
                2130969331, 2130969332, 2130969333, 2130969334, 2130969337, 2130969342, 2130969343, 2130969346,
                2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969355,
                2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363,
                2130969367, 2130969375, 2130969525, 2130969526, 2130969527, 2130969575, 2130969591, 2130969596,
                2130969614, 2130969615, 2130969616, 2130970084, 2130970086, 2130970088, 2130970138};
        // Agrees with attrIdsVV0 up to position 12. It then inserts two ids at positions 13 and
        // 14, so ids shared later in both lists appear two places further on here.
        attrIdsA1 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968627, 2130968631, 2130968683, 2130968684, 2130968685, 2130968776, 2130968925, 2130968929,
                2130968930, 2130969020, 2130969038, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
                2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155,
                2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969187, 2130969308, 2130969309,
                2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
                2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
                2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
                2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
                2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969350, 2130969351,
                2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
                2130969361, 2130969362, 2130969363, 2130969367, 2130969375, 2130969525, 2130969526, 2130969575,
                2130969591, 2130969596, 2130969616, 2130970086, 2130970088};
        attrIdsB1 = new int[] {2130969284, 2130969858};
        attrIdsC1 = new int[] {16842931, 2130969300, 2130969301, 2130969302, 2130969354, 2130969365, 2130969366};
        attrIdsD1 = new int[] {2130968768, 2130968769, 2130968770, 2130968771, 2130969611, 2130969612, 2130969613};
        attrIdsE1 = new int[] {2130968824, 2130968825};
        attrIdsH1 = new int[] {2130968639, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969003,
                2130969004, 2130969005, 2130969473};
        attrIdsI1 = new int[] {2130969025};
        attrIdsK1 = new int[] {2130968636, 2130968637, 2130968682, 2130968851, 2130969043, 2130969183, 2130969811, 2130970008};
        attrIdsL1 = new int[] {2130969059};
        attrIdsM1 = new int[] {2130968842, 2130969059, 2130969101, 2130969102, 2130969197, 2130969707, 2130969713};
        attrIdsN1 = new int[] {2130968686, 2130968687};
        attrIdsO1 = new int[] {16842766, 2130968663, 2130968664, 2130968703, 2130969059, 2130969076, 2130969116, 2130969117,
                2130969197, 2130969210, 2130969462, 2130969606, 2130969638, 2130969674, 2130969682, 2130969707,
                2130970117};
        attrIdsP1 = new int[] {2130968686};
        attrIdsQ1 = new int[] {2130969273, 2130969381};
        attrIdsR1 = new int[] {2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171};
        attrIdsS1 = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969162, 2130969172, 2130969173, 2130969174,
                2130970093};
        attrIdsT1 = new int[] {16843017, 16843264, 2130969178};
        attrIdsU1 = new int[] {16842755, 16842960, 16842961};
        attrIdsV1 = new int[] {16842755, 16842961};
        attrIdsW1 = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        attrIdsX1 = new int[] {16843173, 16844052};
        attrIdsY1 = new int[] {2130968625, 2130968698, 2130968724, 2130968956, 2130968990, 2130969225, 2130969226, 2130969227,
                2130969228, 2130969557, 2130969652, 2130969653, 2130969656, 2130970140};
        attrIdsZ1 = new int[] {2130969406, 2130969407, 2130969408, 2130969559, 2130969561, 2130969562, 2130969564, 2130969566};
        attrIdsAA1 = new int[] {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968995, 2130969182, 2130969525, 2130969527, 2130970084, 2130970086,
                2130970088};
        attrIdsBB1 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968995, 2130969182, 2130969525, 2130969527, 2130970086, 2130970088, 2130970142,
                2130970143, 2130970144, 2130970145, 2130970146};
        // Three separate empty arrays, each from its own new expression. They compare equal with
        // Arrays.equals but are distinct objects.
        attrIdsCC1 = new int[0];
        attrIdsDD1 = new int[0];
        attrIdsEE1 = new int[0];
        attrIdsFF1 = new int[] {2130968995, 2130969038, 2130969182, 2130969282, 2130969527, 2130969575, 2130969577, 2130969580,
                2130969581, 2130969582, 2130969724, 2130970086};
        attrIdsGG1 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968995, 2130969182, 2130969525, 2130969527, 2130970086, 2130970088, 2130970141,
                2130970142, 2130970143, 2130970144, 2130970145};
        attrIdsHH1 = new int[] {2130969182, 2130969527, 2130969528, 2130969529, 2130969548, 2130969550, 2130969551, 2130970090,
                2130970091, 2130970092, 2130970135, 2130970136, 2130970137};
        attrIdsII1 = new int[] {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968683, 2130968684, 2130968685, 2130968776, 2130968929, 2130968930, 2130969187, 2130969308,
                2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
                2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
                2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332,
                2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
                2130969341, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349,
                2130969350, 2130969351, 2130969352, 2130969353, 2130969355, 2130969356, 2130969357, 2130969358,
                2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969367, 2130969375, 2130969461,
                2130969467, 2130969474, 2130969478};
        attrIdsJJ1 = new int[] {16842927, 16842948, 16843046, 16843047, 16843048, 2130969026, 2130969031, 2130969469, 2130969705};
        attrIdsKK1 = new int[] {16842931, 16842996, 16842997, 16843137};
        attrIdsLL1 = new int[] {2130969232, 2130969239, 2130970080};
        attrIdsMM1 = new int[] {16843436, 16843437};
        attrIdsNN1 = new int[] {2130968815, 2130969222, 2130969223};
        attrIdsOO1 = new int[] {2130968626, 2130968653, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747,
                2130968748, 2130969292, 2130969293, 2130969294, 2130969295, 2130969398, 2130969403, 2130969404,
                2130970108, 2130970109, 2130970110, 2130970111, 2130970112, 2130970113, 2130970114, 2130970115,
                2130970122, 2130970164};
        attrIdsPP1 = new int[] {2130968654, 2130968655, 2130968656, 2130968657, 2130968663};
        attrIdsQQ1 = new int[] {2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414};
        attrIdsRR1 = new int[] {16843296, 16843916, 2130969051, 2130969716, 2130969717, 2130969718, 2130969719};
        attrIdsSS1 = new int[] {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968975,
                2130969059, 2130969211, 2130969213, 2130969214, 2130969215, 2130969217, 2130969218, 2130969638,
                2130969674, 2130969682, 2130969861, 2130969862, 2130970053};
        attrIdsTT1 = new int[] {16842766, 2130968781, 2130969670, 2130969722};
        attrIdsUU1 = new int[] {16843277, 2130968663, 2130969009, 2130969010, 2130969011, 2130969012, 2130969540, 2130969621,
                2130970161, 2130970162, 2130970163};
        attrIdsVV1 = new int[] {16843191, 16843192, 16843193, 16843194, 2130969254, 2130969266, 2130969267, 2130969274,
                2130969275, 2130969280};
        attrIdsWW1 = new int[] {16843237, 2130968752, 2130968783, 2130968785, 2130968786, 2130968787, 2130968788, 2130969638,
                2130969674, 2130969682, 2130969852, 2130969861, 2130969862};
        attrIdsXX1 = new int[] {16843015, 2130968730, 2130968732, 2130968734, 2130968735, 2130968740, 2130968772, 2130968790,
                2130969077, 2130969084, 2130970121};
        attrIdsYY1 = new int[] {2130969853, 2130969854};
        attrIdsZZ1 = new int[] {2130969027, 2130969029, 2130969030, 2130969032, 2130969291};
        // The second id here, at position 1, is the only id of attrIdsV3 and the id at position 10
        // of attrIdsXX1.
        attrIdsA2 = new int[] {2130968740, 2130970121};
        attrIdsB2 = new int[] {2130969674, 2130969682};
        attrIdsC2 = new int[] {2130970012, 2130970013, 2130970014, 2130970015, 2130970075, 2130970076, 2130970077};
        attrIdsD2 = new int[] {16843958, 16844159, 2130969380};
        // Identical to attrIdsD2 above except for position 0. An edit meant for both must touch
        // both lines.
        attrIdsE2 = new int[] {16842804, 16844159, 2130969380};
        attrIdsF2 = new int[] {2130968663, 2130968830, 2130969283};
        attrIdsG2 = new int[] {2130969400, 2130969402, 2130969534, 2130969871, 2130970039};
        attrIdsH2 = new int[] {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        attrIdsI2 = new int[] {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968624, 2130968941,
                2130969217, 2130969218, 2130969546, 2130969699, 2130970063};
        attrIdsJ2 = new int[] {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969605, 2130969863};
        attrIdsK2 = new int[] {2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484};
        attrIdsL2 = new int[] {2130968627, 2130968631, 2130969038, 2130969524, 2130969526, 2130969575, 2130969614, 2130969615,
                2130969616, 2130970086};
        attrIdsM2 = new int[] {2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521};
        attrIdsN2 = new int[] {2130969549, 2130969552};
        attrIdsO2 = new int[] {16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085,
                2130968701, 2130968702, 2130969657, 2130969980, 2130969981, 2130969982, 2130969983, 2130969984,
                2130969998, 2130969999, 2130970000, 2130970001, 2130970003, 2130970004, 2130970005, 2130970006};
        attrIdsP2 = new int[] {2130968634, 2130968992, 2130969297, 2130969485, 2130969525, 2130969708};
        attrIdsQ2 = new int[] {2130969013, 2130969298};
        attrIdsR2 = new int[] {2130969939, 2130969940, 2130969941};
        attrIdsS2 = new int[] {16843093, 16843097, 16843173, 2130969405, 2130969674};
        attrIdsT2 = new int[] {2130968614, 2130968663, 2130969059, 2130969252, 2130969253, 2130969258, 2130969259, 2130969263,
                2130969264, 2130969265, 2130969277, 2130969278, 2130969279, 2130969280, 2130969288, 2130969470};
        attrIdsU2 = new int[] {2130969190, 2130969261, 2130969472, 2130969559, 2130969564, 2130969566, 2130969674, 2130969682};
        attrIdsV2 = new int[] {16842931, 16842964, 16842973, 16843039, 2130968706, 2130969029, 2130969030, 2130969049,
                2130969059, 2130969190, 2130969253, 2130969255, 2130969257, 2130969258, 2130969259, 2130969260,
                2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
                2130969276, 2130969278, 2130969280, 2130969281, 2130969470, 2130969674, 2130969682, 2130969864,
                2130969865, 2130969866, 2130969867, 2130970064};
        attrIdsW2 = new int[] {2130969542, 2130969543};
        attrIdsZ2 = new int[] {2130969544, 2130969545};
        attrIdsAA2 = new int[] {2130968827, 2130969938};
        attrIdsBB2 = new int[] {2130968641, 2130969034, 2130969035, 2130969036, 2130969379, 2130969456, 2130969466, 2130969530,
                2130969538, 2130969554, 2130969651, 2130969816, 2130969817, 2130969818, 2130969819, 2130969820,
                2130970067, 2130970068, 2130970069};
        attrIdsCC2 = new int[] {16843126, 16843465, 2130969556};
        attrIdsDD2 = new int[] {2130969849};
        attrIdsEE2 = new int[] {2130969584, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590};
        attrIdsMM2 = new int[] {16842972, 16843551, 2130969342, 2130969525, 2130970138};
        attrIdsNN2 = new int[] {2130969841};
        attrIdsOO2 = new int[] {2130969437};
        attrIdsPP2 = new int[] {2130969476, 2130970124};
        attrIdsQQ2 = new int[] {2130969558, 2130969565};
        attrIdsRR2 = new int[] {16842948, 16842987, 16842993, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123,
                2130969299, 2130969637, 2130969810, 2130969838};
        attrIdsSS2 = new int[] {2130968707, 2130968709, 2130968975, 2130970065, 2130970066};
        attrIdsYY2 = new int[] {2130969247};
        attrIdsZZ2 = new int[] {2130968693};
        attrIdsA3 = new int[] {16842804, 16843087, 16843088, 2130968663, 2130969014, 2130969016, 2130969059, 2130969176,
                2130969198, 2130969534, 2130969861, 2130969862, 2130970037};
        attrIdsB3 = new int[] {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968628, 2130968629,
                2130968644, 2130968651, 2130968663, 2130968832, 2130968923, 2130969015, 2130969185, 2130969190,
                2130969198, 2130969219, 2130969296, 2130969617, 2130969618, 2130969663, 2130969664, 2130969665,
                2130969869, 2130969878, 2130970119, 2130970139};
        attrIdsC3 = new int[] {2130969726, 2130969727, 2130969728, 2130969729, 2130969730};
        attrIdsI3 = new int[] {2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968976, 2130968977, 2130968978,
                2130968979, 2130968980};
        attrIdsJ3 = new int[] {2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130969674,
                2130969682, 2130969861, 2130969862};
        attrIdsK3 = new int[] {16843039, 16843040, 16843840, 2130968663, 2130968688, 2130968969, 2130969674, 2130969682};
        attrIdsL3 = new int[] {2130968737, 2130968892, 2130969659};
        attrIdsM3 = new int[] {16842766, 16842788, 16843078, 16843486, 16843487, 2130969188, 2130969189, 2130969286, 2130969287,
                2130969477, 2130970009, 2130970010, 2130970011, 2130970016, 2130970017, 2130970018, 2130970022,
                2130970023, 2130970024, 2130970025, 2130970026, 2130970030, 2130970031, 2130970032, 2130970071,
                2130970072, 2130970073, 2130970078, 2130970079, 2130970080};
        attrIdsN3 = new int[] {2130969732, 2130969733, 2130969734};
        attrIdsO3 = new int[] {16843039, 2130968612, 2130968632, 2130968658, 2130968663, 2130968664, 2130969059, 2130969457,
                2130969674, 2130969682};
        attrIdsP3 = new int[] {16842930, 16843126, 16843131, 16843362, 2130969599};
        attrIdsQ3 = new int[] {16842960, 2130968931};
        // Repeats exactly the six values given to attrIdsO. Position constants valid for one are
        // valid for the other only while the two lists stay identical.
        attrIdsR3 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // A one-element array whose id is also position 1 of attrIdsP and position 0 of attrIdsQ.
        attrIdsS3 = new int[] {16843161};
        attrIdsT3 = new int[] {2130969017};
        attrIdsU3 = new int[] {16843044, 16843045, 16843074, 2130969709, 2130969815, 2130969881, 2130969882, 2130969884,
                2130970019, 2130970020, 2130970021, 2130970070, 2130970082, 2130970083};
        attrIdsV3 = new int[] {2130970121};
        attrIdsW3 = new int[] {2130969879, 2130969880};
        attrIdsZ3 = new int[] {16842754, 16842994, 16843087};
        attrIdsAA3 = new int[] {2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892,
                2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900,
                2130969901, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906, 2130969908, 2130969909,
                2130969911, 2130969912, 2130969913};
        attrIdsBB3 = new int[] {2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939,
                2130969209, 2130969914, 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920,
                2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130969928,
                2130969929, 2130969930, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936,
                2130969937, 2130970128};
        attrIdsCC3 = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969163, 2130969173, 2130969942, 2130969997};
        attrIdsDD3 = new int[] {16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108, 16843692,
                2130968701, 2130968702, 2130969988, 2130969998, 2130969999};
        attrIdsEE3 = new int[] {2130969992};
        attrIdsFF3 = new int[] {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968713, 2130968714,
                2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722,
                2130968723, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987, 2130968993,
                2130968994, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072,
                2130969073, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969085,
                2130969086, 2130969092, 2130969192, 2130969193, 2130969194, 2130969195, 2130969201, 2130969202,
                2130969203, 2130969204, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969592,
                2130969593, 2130969594, 2130969602, 2130969603, 2130969604, 2130969674, 2130969682, 2130969842,
                2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969875, 2130969876,
                2130969877};
        attrIdsGG3 = new int[] {2130968989, 2130969177, 2130969577, 2130969578, 2130969579, 2130969580};
        attrIdsLL3 = new int[] {2130970094};
        attrIdsNN3 = new int[] {2130969186, 2130969723, 2130970035};
        attrIdsRR3 = new int[] {16842804, 2130969074, 2130969075};
        attrIdsSS3 = new int[] {16842927, 16843072, 2130968731, 2130968840, 2130968841, 2130968942, 2130968943, 2130968944,
                2130968945, 2130968946, 2130968947, 2130969399, 2130969401, 2130969458, 2130969470, 2130969532,
                2130969533, 2130969599, 2130969870, 2130969872, 2130969873, 2130970038, 2130970042, 2130970043,
                2130970044, 2130970045, 2130970046, 2130970047, 2130970049, 2130970050};
        attrIdsTT3 = new int[] {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663, 2130969706};
        attrIdsUU3 = new int[] {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130970084};
        attrIdsVV3 = new int[] {16842960, 2130968650, 2130968927, 2130968928, 2130969054, 2130969298, 2130969522, 2130969575,
                2130969839, 2130970085, 2130970087};
        attrIdsWW3 = new int[] {2130968931, 2130969632, 2130969633, 2130969634, 2130969635};
        attrIdsXX3 = new int[] {2130970123, 2130970125};
        attrIdsYY3 = new int[] {16842752, 16842970, 2130969560, 2130969563, 2130970007};
        attrIdsZZ3 = new int[] {16842964, 2130968663, 2130968664};
        // A one-element array whose only id, at position 0, is also the first entry of several
        // longer arrays above, such as attrIdsVV0 and attrIdsRR2.
        attrIdsA4 = new int[] {16842948};
        attrIdsB4 = new int[] {16842960, 16842994, 16842995};
        attrIdsC4 = new int[] {16842960, 2130968576, 2130968577, 2130968826, 2130969054, 2130969220, 2130969221, 2130969522,
                2130969527, 2130969553, 2130969575, 2130969672, 2130970085, 2130970116, 2130970134};
        attrIdsD4 = new int[] {2130970129, 2130970130, 2130970131, 2130970132};
        // The final assignment in the block. Once it runs, every field has been set exactly once,
        // and the class can be used by other code.
        attrIdsH4 = new int[] {2130968926};
    }
}
