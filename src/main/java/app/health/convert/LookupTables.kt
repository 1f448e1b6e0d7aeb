/*
 * Translates small integer codes through fixed key-to-value maps, one map per kind of code. Each
 * forward map has a reverse map built from it by invertTable when the file loads, so a value can
 * be turned back into its key. Each public function reads one map and returns 0 for an absent key,
 * so a caller cannot tell a miss from a real mapping to or from 0. The maps are built once and
 * only read afterwards, and the JvmName annotation gives Java callers the class name LookupTables.
 */
@file:JvmName("LookupTables")

package app.health.convert

private val primaryTable = mapOf(5 to 5, 1 to 1, 2 to 2, 3 to 3, 4 to 4, 6 to 6)
/**
 * Each inverse must be declared after its table, because top-level properties are initialized in
 * file order and an earlier inverse would read a table that is not yet set.
 */
private val primaryInverse = invertTable(primaryTable)
private val quadTable = mapOf(1 to 1, 2 to 2, 3 to 3, 4 to 4)
private val quadInverse = invertTable(quadTable)
/**
 * This is not an identity map: key 25 gives 60 and key 2 gives 1, so the inverse sends 60 back to
 * 25; key 0 gives 58, so lookupExtendedInverse(58) returns 0, which looks the same as a miss.
 */
private val extendedTable = mapOf(
    0 to 58, 2 to 1, 4 to 2, 5 to 3, 8 to 4, 9 to 5, 10 to 6, 11 to 7,
    13 to 8, 14 to 9, 16 to 10, 25 to 60, 26 to 11, 27 to 12, 28 to 13,
    29 to 14, 31 to 15, 32 to 16, 33 to 17, 34 to 18, 35 to 19, 36 to 20,
    37 to 21, 38 to 22, 39 to 23, 44 to 24, 46 to 25, 47 to 26, 48 to 27,
    50 to 28, 51 to 29, 52 to 30, 53 to 31, 54 to 61, 55 to 32, 56 to 33,
    57 to 34, 58 to 35, 59 to 36, 60 to 37, 61 to 38, 62 to 39, 63 to 40,
    64 to 41, 65 to 42, 66 to 43, 68 to 44, 69 to 59, 70 to 45, 71 to 46,
    72 to 47, 73 to 48, 74 to 49, 75 to 50, 76 to 51, 78 to 52, 79 to 53,
    80 to 54, 81 to 55, 82 to 56, 83 to 57
)
private val extendedInverse = invertTable(extendedTable)
private val quadBaseTable = mapOf(1 to 1, 2 to 2, 3 to 3, 4 to 4)
private val quadBaseInverse = invertTable(quadBaseTable)
private val fiveTable = mapOf(1 to 1, 2 to 2, 3 to 3, 4 to 4, 5 to 5)
private val fiveInverse = invertTable(fiveTable)
private val triTable = mapOf(1 to 1, 2 to 2, 3 to 3)
private val triInverse = invertTable(triTable)
private val tenTable = mapOf(1 to 1, 2 to 2, 3 to 3, 4 to 4, 5 to 5, 6 to 6, 7 to 7, 8 to 8, 9 to 9, 10 to 10)
private val tenInverse = invertTable(tenTable)
private val quadSetTable = mapOf(1 to 1, 2 to 2, 3 to 3, 4 to 4)
private val quadSetInverse = invertTable(quadSetTable)
/**
 * Key 0 maps to 0, so lookupZeroTable(0) and lookupZeroInverse(0) both return 0, just as an absent
 * key does.
 */
private val zeroTable = mapOf(1 to 1, 2 to 2, 3 to 3, 0 to 0)
private val zeroInverse = invertTable(zeroTable)
private val triSetTable = mapOf(1 to 1, 2 to 2, 3 to 3)
private val triSetInverse = invertTable(triSetTable)
private val pairTable = mapOf(1 to 1, 2 to 2)
private val pairInverse = invertTable(pairTable)
private val triBaseTable = mapOf(1 to 1, 2 to 2, 3 to 3)
private val triBaseInverse = invertTable(triBaseTable)
private val sixTable = mapOf(1 to 1, 2 to 2, 3 to 3, 4 to 4, 5 to 5, 6 to 6)
private val sixInverse = invertTable(sixTable)
private val quadTableMapped = mapOf(1 to 1, 2 to 2, 3 to 3, 4 to 4)
private val quadMappedInverse = invertTable(quadTableMapped)
private val zeroSixTable = mapOf(0 to 0, 1 to 1, 2 to 2, 3 to 3, 4 to 4, 5 to 5)
private val zeroSixInverse = invertTable(zeroSixTable)
private val sevenTable = mapOf(1 to 1, 2 to 2, 3 to 3, 4 to 4, 5 to 5, 6 to 6, 7 to 7)
private val sevenInverse = invertTable(sevenTable)
/**
 * Keys 1 to 67 each map to a value between 1 and 67 in shuffled order; for example, 4 gives 1 and
 * 24 gives 62, so lookupWideInverse(62) returns 24.
 */
private val wideTable = mapOf(
    1 to 26, 2 to 27, 3 to 28, 4 to 1, 5 to 29, 6 to 2, 7 to 3, 8 to 4,
    9 to 30, 10 to 31, 11 to 32, 12 to 33, 13 to 5, 14 to 6, 15 to 7,
    16 to 8, 17 to 34, 18 to 9, 19 to 10, 20 to 11, 21 to 12, 22 to 13,
    23 to 35, 24 to 62, 25 to 36, 26 to 37, 27 to 38, 28 to 39, 29 to 40,
    30 to 41, 31 to 42, 32 to 43, 33 to 44, 34 to 45, 35 to 46, 36 to 47,
    37 to 48, 38 to 64, 39 to 67, 40 to 14, 41 to 49, 42 to 50, 43 to 51,
    44 to 66, 45 to 15, 46 to 16, 47 to 17, 48 to 52, 49 to 53, 50 to 54,
    51 to 55, 52 to 18, 53 to 19, 54 to 20, 55 to 57, 56 to 58, 57 to 59,
    58 to 56, 59 to 60, 60 to 21, 61 to 61, 62 to 22, 63 to 23, 64 to 24,
    65 to 63, 66 to 25, 67 to 65
)
private val wideInverse = invertTable(wideTable)
/**
 * Keys 2 to 5 shift up by one while 1 stays 1, so offsetInverse has no key 2:
 * lookupOffsetInverse(2) returns 0 and lookupOffsetInverse(6) returns 5.
 */
private val offsetTable = mapOf(2 to 3, 1 to 1, 4 to 5, 3 to 4, 5 to 6)
private val offsetInverse = invertTable(offsetTable)
private val triIndexTable = mapOf(1 to 1, 2 to 2, 3 to 3)
private val wideTable2 = mapOf(
    1 to 1, 2 to 2, 3 to 3, 4 to 4, 5 to 5, 6 to 6, 7 to 7, 8 to 8, 9 to 9,
    10 to 10, 11 to 11, 12 to 12, 13 to 13, 14 to 14
)
private val wideInverse2 = invertTable(wideTable2)
private val twelveTable = mapOf(
    2 to 2, 7 to 7, 6 to 6, 9 to 9, 10 to 10, 11 to 11, 3 to 3, 8 to 8,
    4 to 4, 1 to 1, 12 to 12, 5 to 5
)
private val twelveInverse = invertTable(twelveTable)
private val triIndexInverse = invertTable(triIndexTable)

// Swaps keys and values; a later entry wins when values repeat.
private fun invertTable(table: Map<Int, Int>): Map<Int, Int> {
    // Worked case for offsetTable: the entry 2 to 3 becomes 3 to 2, and 1 to 1 stays 1 to 1.
    return table.entries.associate { (k, v) -> v to k }
}

// Keys missing from a table resolve to 0.
fun lookupPrimaryTable(key: Int): Int = primaryTable[key] ?: 0
fun lookupTriSetTable(key: Int): Int = triSetTable[key] ?: 0
/**
 * This reads the same sixTable as lookupSixTable, so the two functions always return the same
 * result for the same key.
 */
fun lookupSixTableAgain(key: Int): Int = sixTable[key] ?: 0
fun lookupFourTable(key: Int): Int = quadTable[key] ?: 0
fun lookupZeroTable(key: Int): Int = zeroTable[key] ?: 0
fun lookupTenTable(key: Int): Int = tenTable[key] ?: 0
fun lookupSixTable(key: Int): Int = sixTable[key] ?: 0
fun lookupQuadTableMapped(key: Int): Int = quadTableMapped[key] ?: 0
fun lookupWideTable(key: Int): Int = wideTable[key] ?: 0
fun lookupExtendedTable(key: Int): Int = extendedTable[key] ?: 0
fun lookupQuadBaseTable(key: Int): Int = quadBaseTable[key] ?: 0
fun lookupTriTable(key: Int): Int = triTable[key] ?: 0
fun lookupOffsetTable(key: Int): Int = offsetTable[key] ?: 0
fun lookupQuadSetTable(key: Int): Int = quadSetTable[key] ?: 0
fun lookupTriIndexTable(key: Int): Int = triIndexTable[key] ?: 0
fun lookupPairTable(key: Int): Int = pairTable[key] ?: 0
fun lookupTriBaseTable(key: Int): Int = triBaseTable[key] ?: 0
fun lookupSevenTable(key: Int): Int = sevenTable[key] ?: 0
fun lookupFiveTable(key: Int): Int = fiveTable[key] ?: 0
/**
 * Inverse lookups take a table value and return its key: lookupTenInverse(7) is 7, and
 * lookupTenInverse(11) is 0 because 11 is not a value in tenTable.
 */
fun lookupSixInverse(key: Int): Int = sixInverse[key] ?: 0
fun lookupQuadInverse(key: Int): Int = quadInverse[key] ?: 0
fun lookupQuadSetInverse(key: Int): Int = quadSetInverse[key] ?: 0
fun lookupTenInverse(key: Int): Int = tenInverse[key] ?: 0
fun lookupPrimaryInverse(key: Int): Int = primaryInverse[key] ?: 0
fun lookupTriSetInverse(key: Int): Int = triSetInverse[key] ?: 0
fun lookupExtendedInverse(key: Int): Int = extendedInverse[key] ?: 0
fun lookupQuadBaseInverse(key: Int): Int = quadBaseInverse[key] ?: 0
fun lookupTriInverse(key: Int): Int = triInverse[key] ?: 0
fun lookupQuadMappedInverse(key: Int): Int = quadMappedInverse[key] ?: 0
/**
 * Keys here run from 0 to 5, and 0 maps back to 0, so lookupZeroSixInverse(0) yields 0 whether or
 * not the key is present.
 */
fun lookupZeroSixInverse(key: Int): Int = zeroSixInverse[key] ?: 0
fun lookupSevenInverse(key: Int): Int = sevenInverse[key] ?: 0
fun lookupTriBaseInverse(key: Int): Int = triBaseInverse[key] ?: 0
fun lookupPairInverse(key: Int): Int = pairInverse[key] ?: 0
fun lookupFiveInverse(key: Int): Int = fiveInverse[key] ?: 0
fun lookupTriIndexInverse(key: Int): Int = triIndexInverse[key] ?: 0
fun lookupOffsetInverse(key: Int): Int = offsetInverse[key] ?: 0
fun lookupWideInverse(key: Int): Int = wideInverse[key] ?: 0
fun lookupZeroInverse(key: Int): Int = zeroInverse[key] ?: 0
