/*
 * Keeps one process-wide list of open activities as weak references, guarded by the instance's
 * lock. Activities can register and leave the list, and all of them can be closed at once.
 */
package com.synotia.village.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The open activities, held weakly; entries are matched by the activity they refer to.
 */
public enum ActivityCollector {
    INSTANCE;

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public synchronized void add(WeakReference<Activity> ref) {
        activities.add(ref);
    }

    public synchronized void remove(WeakReference<Activity> ref) {
        Activity target = ref.get();
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next().get();
            // Also drops entries whose activity was collected; if ref itself was cleared, target
            // is null and only those dead entries go.
            if (activity == null || activity == target) {
                it.remove();
            }
        }
    }

    public synchronized void finishAll() {
        // A copy is walked, so a remove reached from finish on this thread cannot cause a
        // ConcurrentModificationException.
        for (WeakReference<Activity> ref : new ArrayList<>(activities)) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Empties the list after each live activity was asked to finish.
        activities.clear();
    }
}
