/*
 * Fixed-capacity stack of weak references: put pushes an object and get pops the most recent one.
 * get returns null when the stack is empty or when the object has already been garbage-collected.
 * get and put are synchronized on the pool.
 */
package com.synotia.village.utils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

/**
 * Descriptions: 弱引用对象池
 */
public final class SimpleWeakObjectPool<T> {
    private WeakReference<T>[] objsPool;
    /**
     * Index of the top entry; -1 means the pool is empty.
     */
    private int curPointer = -1;
    private int size;

    public SimpleWeakObjectPool(int size) {
        this.size = size;
        objsPool = (WeakReference<T>[]) Array.newInstance(WeakReference.class, size);
    }

    public SimpleWeakObjectPool() {
        this(5);
    }

    public synchronized T get() {
        if (curPointer == -1)
            return null;
        if (curPointer > objsPool.length)
            return null;
        T t = objsPool[curPointer].get();
        objsPool[curPointer] = null;
        curPointer--;
        return t;

    }

    public synchronized boolean put(T t) {
        // Rejects the push once the top index reaches the last slot, so at most size entries are
        // held at a time.
        if (curPointer != -1 && curPointer >= objsPool.length - 1)
            return false;
        curPointer++;
        objsPool[curPointer] = new WeakReference<T>(t);
        return true;
    }

    public void clearPool() {
        for (int i = 0; i < objsPool.length; i++) {
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }
        curPointer = -1;
    }

    /**
     * Reports the capacity, not the number of entries currently stored.
     */
    public int size() {
        return objsPool == null ? 0 : objsPool.length;
    }
}
