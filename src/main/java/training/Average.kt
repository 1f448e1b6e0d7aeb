/*
 * Keeps a running mean of floats. The initial value counts as the first sample, so
 * Average(10f).add(20f).average() gives 15.
 */
package training

class Average(initial: Float) {
    private var sum = initial
    private var count = 1

    fun add(f: Float): Average {
        sum += f
        count++
        return this
    }

    fun average(): Float {
        return sum / count
    }
}
