/*
 * Turns one annotated interface method into a URL builder. create reads the method's Endpoint path
 * and each parameter's BaseUrl, PathParam or QueryParam annotation once. invoke later fills them
 * from a call's arguments: it replaces path placeholders in place, appends non-null query
 * arguments, and prefixes the base with exactly one slash between them. The result is a String,
 * returned as Object.
 */
package app.network;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.net.URLEncoder;

import http.PathParam;
import http.QueryParam;

/**
 * Builds the URL of one {@link ApiEndpoints} method from its annotations and arguments.
 */
final class ApiMethodHandler {

    private final String endpoint;
    /**
     * One marker per method parameter, at the same index as the arguments invoke receives; create
     * leaves no slot null, since it throws instead.
     */
    private final Annotation[] params;

    private ApiMethodHandler(String endpoint, Annotation[] params) {
        this.endpoint = endpoint;
        this.params = params;
    }

    static ApiMethodHandler create(ApiServiceProxy proxy, Method method) {
        Endpoint endpoint = method.getAnnotation(Endpoint.class);
        if (endpoint == null) {
            throw new IllegalArgumentException("No @Endpoint on " + method.getName());
        }
        Annotation[][] annotations = method.getParameterAnnotations();
        Annotation[] params = new Annotation[annotations.length];
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation a : annotations[i]) {
                // If a parameter carries more than one of these annotations, the last one in its
                // annotation array wins.
                if (a instanceof BaseUrl || a instanceof PathParam || a instanceof QueryParam) {
                    params[i] = a;
                }
            }
            if (params[i] == null) {
                throw new IllegalArgumentException("Parameter " + i + " of " + method.getName() + " has no annotation");
            }
        }
        return new ApiMethodHandler(endpoint.value(), params);
    }

    Object invoke(Object[] args) {
        String base = null;
        String path = endpoint;
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < params.length; i++) {
            Annotation a = params[i];
            Object arg = args[i];
            if (a instanceof BaseUrl) {
                base = arg == null ? null : arg.toString();
            } else if (a instanceof PathParam) {
                PathParam p = (PathParam) a;
                String value = arg == null ? "" : arg.toString();
                // Every occurrence of {name} is replaced, and a null argument leaves an empty
                // segment; for example, endpoint users/{id} with id "a b" becomes users/a%20b.
                path = path.replace("{" + p.value() + "}", p.encoded() ? value : encode(value));
            } else if (arg != null) {
                query.append('&').append(encode(((QueryParam) a).value())).append('=').append(encode(arg.toString()));
            }
        }

        StringBuilder url = new StringBuilder();
        if (base != null) {
            url.append(base);
            if (!base.endsWith("/")) {
                url.append('/');
            }
        }
        url.append(path);
        if (query.length() > 0) {
            // the first added value opens the query unless the endpoint has one already
            query.setCharAt(0, path.indexOf('?') < 0 ? '?' : '&');
            url.append(query);
        }
        return url.toString();
    }

    private static String encode(String value) {
        try {
            // URLEncoder uses form encoding and turns spaces into +, so each + is rewritten as
            // %20, which is how a space is written in a path.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
