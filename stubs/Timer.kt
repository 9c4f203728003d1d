// Stand-in for the outside timing utility.
package ai.grazie.utils

class Timer(private val start: Long = System.nanoTime()) {
    fun elapsedMillis() = (System.nanoTime() - start) / 1_000_000
}

fun startTimer() = Timer()
