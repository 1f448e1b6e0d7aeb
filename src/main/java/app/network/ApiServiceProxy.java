/*
 * Backs ApiEndpoints with a java.lang.reflect dynamic proxy. Each call is routed to an
 * ApiMethodHandler that is built once per Method and cached, and the handler's result becomes the
 * call's return value.
 */
package app.network;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

public class ApiServiceProxy {

  private final Map<Method, ApiMethodHandler> handlers = new ConcurrentHashMap<>();

  public ApiEndpoints api;

  {
    ClassLoader loader = ApiEndpoints.class.getClassLoader();
    api = (ApiEndpoints) Proxy.newProxyInstance(loader, new Class[]{ApiEndpoints.class}, new InvocationHandler() {

      private final Object[] EMPTY_ARGS = new Object[0];

      @Override
      public Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        // Object methods such as toString, equals and hashCode run against the invocation handler
        // itself, not through a cached handler.
        if (method.getDeclaringClass() == Object.class) {
          return method.invoke(this, args);
        }

        var handler = getHandler(method);
        // Proxy passes null args for methods with no parameters, such as getBaseUrl.
        return handler.invoke(args != null ? args : EMPTY_ARGS);
      }
    });
  }

  ApiMethodHandler getHandler(Method method) {
    ApiMethodHandler handler = handlers.get(method);
    if (handler != null) {
      return handler;
    }

    // Rechecked under the lock so that concurrent first calls for one method create only one
    // handler.
    synchronized (handlers) {
      handler = handlers.get(method);
      if (handler == null) {
        handler = ApiMethodHandler.create(this, method);
        handlers.put(method, handler);
      }
    }

    return handler;
  }
}
