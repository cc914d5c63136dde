// Stand-in for AndroidEventBus (not served by any registry): a small reflective tag-based event bus,
// only the members this app calls.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        synchronized (subscribers) {
            subscribers.put(subscriber, methods);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscribers) {
            subscribers.remove(subscriber);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(final Object event, String tag) {
        List<Object[]> hits = new ArrayList<>();
        synchronized (subscribers) {
            for (Map.Entry<Object, List<Method>> e : subscribers.entrySet()) {
                for (Method m : e.getValue()) {
                    Class<?> type = m.getParameterTypes()[0];
                    if (type.isPrimitive()) type = Array.get(Array.newInstance(type, 1), 0).getClass(); // boxed type
                    if (m.getAnnotation(Subscriber.class).tag().equals(tag) && type.isInstance(event)) {
                        hits.add(new Object[]{e.getKey(), m});
                    }
                }
            }
        }
        for (Object[] hit : hits) {
            final Object target = hit[0];
            final Method m = (Method) hit[1];
            Runnable call = () -> invoke(target, m, event);
            switch (m.getAnnotation(Subscriber.class).mode()) {
                case POST:
                    call.run();
                    break;
                case ASYNC:
                    new Thread(call).start();
                    break;
                default:
                    if (Looper.myLooper() == Looper.getMainLooper()) call.run();
                    else new Handler(Looper.getMainLooper()).post(call);
            }
        }
    }

    private void invoke(Object target, Method m, Object event) {
        synchronized (subscribers) {
            if (!subscribers.containsKey(target)) return; // unregistered before a queued delivery ran
        }
        try {
            m.invoke(target, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
