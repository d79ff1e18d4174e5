/*
 * Holds up to poolSize objects as a stack of weak references, so pooled objects can still be
 * garbage collected. put pushes and get pops the newest; get, put and clearPool are synchronized
 * on the pool.
 */
package com.synotia.village.support;

import java.lang.ref.WeakReference;

public final class SimpleWeakObjectPool<T> {
    private WeakReference<T>[] objsPool;//缓存对象
    /**
     * Index of the top filled slot; -1 means empty.
     */
    private int curPointer = -1;
    private int size;

    public SimpleWeakObjectPool(int poolSize) {
        size = poolSize;
        objsPool = new WeakReference[poolSize];
    }

    public SimpleWeakObjectPool() {
        this(5);
    }

    public synchronized T get() {
        if (curPointer == -1 || curPointer > objsPool.length) {
            return null;
        }
        // Can return null even when the pool is not empty, if the referent was already collected.
        T t = objsPool[curPointer].get();
        objsPool[curPointer]=null;
        curPointer--;
        return t;
    }

    public synchronized boolean put(T object) {
        // Pushes while the top index is below length - 1. With size 5, the fifth put sets index 4
        // and the sixth returns false.
        if (curPointer == -1 || !(curPointer >= objsPool.length - 1)) {
            curPointer++;
            objsPool[curPointer] = new WeakReference<T>(object);
            return true;
        } else {
            return false;
        }
    }

    public synchronized void clearPool() {
        for (int i = 0; i < objsPool.length; i++) {
            // 未填满或已取出的位置为空
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i]=null;
        }
        curPointer = -1;
    }

    /**
     * Reports capacity, not the number of stored objects.
     */
    public int size() {
        return objsPool == null ? 0 : objsPool.length;
    }
}
