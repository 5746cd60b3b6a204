package base.util

import android.os.Handler
import android.os.Looper

/**
 * Counts down 60 seconds on the main thread: onTick gets 60, 59 ... 1, one a second, then
 * onFinish runs.
 */
class CountdownTimer(
    private val onTick: (Int) -> Unit,
    private val onFinish: () -> Unit
) {

    private val handler = Handler(Looper.getMainLooper())

    private var seconds = 0

    private val step = object : Runnable {
        override fun run() {
            if (seconds > 0) {
                onTick(seconds)
                seconds--
                handler.postDelayed(this, 1000)
            } else {
                onFinish()
            }
        }
    }

    fun start() {
        handler.removeCallbacks(step)
        seconds = 60
        step.run()
    }

    fun cancel() {
        handler.removeCallbacks(step)
    }
}
