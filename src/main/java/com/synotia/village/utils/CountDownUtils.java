/*
 * Wraps Android's CountDownTimer in a fluent builder. The setters only store the length, the tick
 * interval and the two delegates, and start() copies them into a new timer. Length and interval
 * must be set before start(), because a running timer has already taken them. The delegates are
 * read on each callback, so replacing one takes effect at once. The timer field is the only shared
 * state: cancel() clears it, start() replaces it, and it is nulled again when a run finishes.
 */
package com.synotia.village.utils;

import android.os.CountDownTimer;

/**
 * A configurable countdown: set the interval, the length and the delegates, then start; cancel
 * stops it (and is harmless when nothing runs). Each start builds a fresh timer.
 */
public class CountDownUtils {
    private long millisInFuture;
    /**
     * Milliseconds between ticks, 1000 unless set.
     */
    private long countDownInterval = 1000;
    private FinishDelegate finishDelegate;
    private TickDelegate tickDelegate;
    private CountDownTimer timer;

    public static CountDownUtils getCountDownTimer() {
        return new CountDownUtils();
    }

    public CountDownUtils setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
        return this;
    }

    public CountDownUtils setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
        return this;
    }

    public CountDownUtils setFinishDelegate(FinishDelegate delegate) {
        this.finishDelegate = delegate;
        return this;
    }

    public CountDownUtils setTickDelegate(TickDelegate delegate) {
        this.tickDelegate = delegate;
        return this;
    }

    public void start() {
        // Stops any run in progress first, so two timers never feed the same delegates.
        cancel();
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tickDelegate != null) {
                    tickDelegate.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // Cleared before the delegate runs, so cancel() after a finished run does nothing
                // and a delegate may call start() again.
                timer = null;
                if (finishDelegate != null) {
                    finishDelegate.onFinish();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface FinishDelegate {
        void onFinish();
    }

    public interface TickDelegate {
        void onTick(long millisUntilFinished);
    }
}
