/*
 * Keeps one lazily created instance per class. All access is synchronized on the class, and
 * removeAll drops every cached instance.
 */
package com.renvenix.golo3.tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 按类保存的单例
 */
public class Singlton {
    private static final Map<Class<?>, Object> instances = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getInstance(Class<T> cls) {
        Object instance = instances.get(cls);
        if (instance == null) {
            try {
                // Needs an accessible no-argument constructor; the instance is created only on the
                // first request for cls.
                instance = cls.newInstance();
            } catch (Exception e) {
                // A failure is wrapped unchecked and nothing is cached, so the next call tries
                // again.
                throw new RuntimeException(e);
            }
            instances.put(cls, instance);
        }
        return (T) instance;
    }

    public static synchronized void removeAll() {
        // After clearing, getInstance builds new objects; references already handed out keep
        // pointing at the old ones.
        instances.clear();
    }
}
