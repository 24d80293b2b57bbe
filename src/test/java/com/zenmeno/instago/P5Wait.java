package com.zenmeno.instago;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Waits for the backend stand-in's answers: runs the main looper until a condition holds. A
 * Recorder stands in for a screen behind a presenter's View interface and keeps the calls.
 */
public final class P5Wait {
    private P5Wait() {
    }

    public static void until(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Measures and lays out a view (a list shows its rows only after a layout pass). */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Keeps each View method called, with its last arguments. */
    public static final class Recorder implements InvocationHandler {
        public final Map<String, Object[]> calls = new ConcurrentHashMap<>();

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "Recorder";
            }
            calls.put(method.getName(), args == null ? new Object[0] : args);
            return null;
        }

        public boolean called(String name) {
            return calls.containsKey(name);
        }

        public Object arg(String name, int index) {
            return calls.get(name)[index];
        }

        @SuppressWarnings("unchecked")
        public <T> T as(Class<T> viewType) {
            return (T) Proxy.newProxyInstance(viewType.getClassLoader(), new Class<?>[]{viewType}, this);
        }
    }

    /** Waits until the recorded view was told one of the names. */
    public static void answered(Recorder view, String... names) {
        until("one of " + String.join(", ", names) + " (got " + view.calls.keySet() + ")", () -> {
            for (String n : names) {
                if (view.called(n)) {
                    return true;
                }
            }
            return false;
        });
    }
}
