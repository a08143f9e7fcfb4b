// Stand-in for the Firebase app (not served here): the registry of the Firebase components the app asks for.
package u7;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import e9.m_2;

public final class c_2 {
    private static c_2 instance;

    private final Map<Class<?>, Object> components = new HashMap<>();

    private c_2() {
    }

    /** Initialises the default app with its components. */
    public static synchronized void f(Context context) {
        c_2 app = new c_2();
        app.components.put(m_2.class, new m_2(context.getApplicationContext()));
        instance = app;
    }

    /** The default app, once initialised. */
    public static synchronized c_2 c() {
        return instance;
    }

    /** The registered component of the given type, or null. */
    public <T> T b(Class<T> type) {
        return type.cast(components.get(type));
    }
}
