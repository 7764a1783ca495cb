package com.yandex.metrica.billing;

import com.yandex.metrica.logging.Logger;

/**
 * A task for an executor that logs whatever its body throws instead of letting it reach the
 * executor's thread.
 */
public abstract class SafeRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            runSafely();
        } catch (Throwable t) {
            Logger.error("[SafeRunnable]", t);
        }
    }

    public abstract void runSafely() throws Throwable;
}
