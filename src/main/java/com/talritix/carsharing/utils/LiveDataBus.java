/*
 * Keyed bus: with returns one BusLiveData per key, created on first request and shared by all
 * callers of that key. BusLiveData counts setValue calls in mVersion, and observe wraps each
 * observer so that only values newer than its subscription version reach it. mWrappers maps each
 * caller observer to its wrapper so removeObserver can unregister the right object.
 */
package com.talritix.carsharing.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * 以key区分的消息总线，同一key共用一个MutableLiveData。
 * 观察者只收到订阅之后发出的消息，不会重放订阅前的最后一条（页面重建时不会重复处理旧消息）。
 */
public class LiveDataBus {

    private final Map<String, BusLiveData<Object>> bus = new HashMap<>();

    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private LiveDataBus() {
    }

    public static LiveDataBus getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
        if (!bus.containsKey(key)) {
            bus.put(key, new BusLiveData<>());
        }
        return (MutableLiveData<T>) bus.get(key);
    }

    public MutableLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    private static class BusLiveData<T> extends MutableLiveData<T> {
        private int mVersion;
        private final Map<Observer<? super T>, Observer<T>> mWrappers = new HashMap<>();

        @Override
        public void setValue(T value) {
            mVersion++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
            final int subscribedAt = mVersion;
            Observer<T> wrapper = new Observer<T>() {
                private int mSeen = subscribedAt;

                @Override
                public void onChanged(T value) {
                    // E.g. subscribing at version 3 sets mSeen to 3, so the replayed value is
                    // skipped (3 > 3 fails), and the next setValue, version 4, is delivered.
                    if (mVersion > mSeen) {
                        mSeen = mVersion;
                        observer.onChanged(value);
                    }
                }
            };
            mWrappers.put(observer, wrapper);
            super.observe(owner, wrapper);
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            Observer<T> wrapper = mWrappers.remove(observer);
            if (wrapper == null) {
                // Reached when a wrapper is passed in, as LiveData does when an owner is
                // destroyed; the entry is then removed by value.
                mWrappers.values().remove(observer);
            }
            super.removeObserver(wrapper != null ? wrapper : observer);
        }
    }
}
