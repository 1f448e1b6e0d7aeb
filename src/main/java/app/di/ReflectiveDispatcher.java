/*
 * Routes a message to the AppComponent method whose single parameter type equals the message's
 * runtime class. The constructor scans the target's declared methods once and maps each
 * one-parameter method by that type. dispatch looks the handler up and invokes it reflectively.
 */
package app.di;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectiveDispatcher implements EventHandler {
    private final AppComponent target;
    private Map<Class<?>, Method> handlers;

    public ReflectiveDispatcher(AppComponent target) {
        this.target = target;
        try {
            Method[] methods = target.getClass().getDeclaredMethods();
            handlers = new HashMap<>(methods.length);
            for (Method m : methods) {
                Class<?>[] parameterTypes = m.getParameterTypes();
                if (parameterTypes.length == 1) {
                    // When two methods take the same parameter type, the one later in
                    // getDeclaredMethods order replaces the earlier.
                    handlers.put(parameterTypes[0], m);
                }
            }
        } catch (RuntimeException e) {
            // reflection failures are ignored
        }
    }

    @Override
    public void dispatch(Object message) {
        final Class<?> clazz = message.getClass();
        // Lookup uses the exact class, so a subclass of a handled type finds no handler and the
        // message is dropped.
        final Method m = handlers.get(clazz);
        if (m != null) {
            try {
                if (!m.isAccessible()) {
                    m.setAccessible(true);
                }
                // Exceptions thrown by the handler arrive wrapped and are rethrown to the caller.
                m.invoke(target, message);
            } catch (InvocationTargetException e) {
                // Unchecked causes are rethrown unchanged, and checked ones are wrapped in a
                // RuntimeException.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (ReflectiveOperationException e) {
                // invocation failures are ignored
            }
        }

    }
}
