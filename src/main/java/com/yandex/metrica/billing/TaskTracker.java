/*
 * Tracks the open tasks of one round in a set and ends the billing connection when the set
 * empties. Handlers are added before their queries start and remove themselves when done; the
 * removal that leaves the set empty posts an EndConnectionTask to the main looper.
 */
package com.yandex.metrica.billing;

import android.os.Handler;
import android.os.Looper;

import com.yandex.metrica.logging.Logger;

import java.util.HashSet;
import java.util.Set;

public class TaskTracker {
    public final c.c.a.a.b billingClient;
    public final Set<Object> pendingTasks;
    public final Handler handler;

    public TaskTracker(c.c.a.a.b billingClient) {
        this.billingClient = billingClient;
        this.pendingTasks = new HashSet<>();
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Removing a task that is not in the set changes nothing, but the empty check still runs, so
     * each call on an empty set posts another teardown.
     */
    public void onTaskFinished(Object task) {
        pendingTasks.remove(task);
        if (pendingTasks.size() == 0) {
            Logger.trace();
            handler.post(new EndConnectionTask(this));
        } else {
            pendingTasks.size();
            Logger.trace();
        }
    }
}
