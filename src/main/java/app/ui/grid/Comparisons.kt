/*
 * Three-way comparison of two Ints returning 1, -1 or 0, exposed as a static method for Java
 * callers.
 */
package app.ui.grid

object Comparisons {
    @JvmStatic
    fun compare(lhs: Int, rhs: Int): Int {
        if(lhs > rhs) return 1
        if(lhs < rhs) return -1
        return 0
    }
}
