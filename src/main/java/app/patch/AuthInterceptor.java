/*
 * OkHttp interceptor that adds an Accept header, an optional x-lang header, the stored access
 * token and project query parameters to each request, and wraps the response body when a
 * RequestPayload tag is present. Requests whose Retrofit method carries RuntimeMethodAnnotation
 * pass through untouched. Token, project and appProject are mutable state changed by update,
 * setAppProject and clear while requests may be in flight; only the token read is synchronized.
 * Per request, callers steer project handling with the DONT_ADD_PROJECT and FORCE_ADD_PROJECT
 * marker headers, which are removed before the request is sent.
 */
package app.patch;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.annotation2.RuntimeMethodAnnotation;
import app.payload.PayloadResponseBody;
import app.payload.RequestPayload;
import app.util2.EmptyChecks;

import retrofit2.Invocation;

/**
 * Interceptor to add authorization headers
 */
public class AuthInterceptor implements Interceptor {
    private String accessToken;
    private String language;
    /**
     * Derived in setAccessToken: true only when EmptyChecks.isEmptyString rejects the token, so
     * intercept treats such a token as absent.
     */
    private boolean hasAccessToken;
    private final boolean projectEnabled;
    public String appProject;
    public String project;

    public AuthInterceptor(String accessToken, String project, String appProject, boolean projectEnabled, String language) {
        this.projectEnabled = projectEnabled;
        this.language = language;
        this.appProject = appProject;
        update(accessToken, project);
    }

    /**
     * Retrofit tags each request with an Invocation naming the interface method; requests built
     * outside Retrofit carry no tag and are never skipped.
     */
    static boolean isSkippable(Request request) {
        Invocation invocation = request.tag(Invocation.class);
        if (invocation == null) {
            return false;
        }
        return invocation.method().isAnnotationPresent(RuntimeMethodAnnotation.class);
    }

    private boolean hasAppProject() {
        return !EmptyChecks.isEmptyString(appProject);
    }

    /**
     * Forcing overrides both the projectEnabled switch and the don't-add marker; in every case a
     * project is added only when one is stored and the URL has no project parameter. For example,
     * projectEnabled false, force true, a stored project and a URL without project gives true.
     */
    private boolean shouldAddProject(Request request, boolean dontAddProject, boolean forceAddProject) {
        if (!projectEnabled || dontAddProject) {
            if (!forceAddProject) {
                return false;
            }
        }
        return !EmptyChecks.isEmptyString(project) && EmptyChecks.isEmptyString(request.url().queryParameter("project"));
    }

    public synchronized void clear() {
        this.accessToken = null;
        this.appProject = null;
        this.project = null;
        this.hasAccessToken = false;
    }

    public synchronized void setAppProject(String appProject) {
        // An empty string is ignored and keeps the current value, whereas null is stored and
        // removes the appProject.
        if ("".equals(appProject)) {
            return;
        }
        this.appProject = appProject;
    }

    /**
     * Not synchronized as a whole, so a request may see the new token together with the old
     * project between the two calls.
     */
    public void update(String accessToken, String project) {
        setAccessToken(accessToken);
        setProject(project);
    }

    public synchronized void setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
        this.hasAccessToken = !EmptyChecks.isEmptyString(accessToken);
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setProject(final String project) {
        this.project = project;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (isSkippable(request)) {
            // skip this interceptor if request should not be authenticated
            return chain.proceed(request);
        }

        // addHeader appends, so an Accept header already on the request stays and a second one is
        // added.
        Request.Builder builder = request.newBuilder()
                .addHeader("Accept", "application/json");

        if (request.header("x-lang") == null && !EmptyChecks.isEmptyString(language)) {
            builder.addHeader("x-lang", language);
        }

        boolean hasToken = request.header("x-access-token") != null;
        // DONT_ADD_PROJECT takes precedence: when it is present, FORCE_ADD_PROJECT is not read.
        boolean dontAddProject = request.header("DONT_ADD_PROJECT") != null;
        boolean addProject = false;
        if (dontAddProject) {
            builder.removeHeader("DONT_ADD_PROJECT");
        } else {
            addProject = request.header("FORCE_ADD_PROJECT") != null;
            if (addProject) {
                builder.removeHeader("FORCE_ADD_PROJECT");
            }
        }

        String storedToken;
        // Token and flag are read together under the lock, so a concurrent clear or setAccessToken
        // can't yield a mismatched pair.
        synchronized (this) {
            storedToken = hasAccessToken ? accessToken : null;
        }
        if (storedToken != null) {
            // A token already set on the request wins over the stored one.
            if (!hasToken) {
                builder.header("x-access-token", storedToken);
            }

            boolean addUserProject = shouldAddProject(request, dontAddProject, addProject);
            boolean addAppProject = hasAppProject();

            // setQueryParameter replaces any existing value; appProject is added whenever one is
            // stored, regardless of the project switches.
            if (addUserProject || addAppProject) {
                // add project and/or appProject
                HttpUrl.Builder urlBuilder = request.url().newBuilder();
                if (addUserProject) {
                    urlBuilder.setQueryParameter("project", project);
                }
                if (addAppProject) {
                    urlBuilder.setQueryParameter("appProject", appProject);
                }
                builder.url(urlBuilder.build());
            }
        } else if (!dontAddProject && !hasToken) {
            HttpUrl url = request.url();
            if (url.queryParameter("project") == null && !EmptyChecks.isEmptyString(project)) {
                // add project if no access token is available
                builder.url(url.newBuilder().addQueryParameter("project", project).build());
            }
        }

        // requests tagged with a payload get their response body wrapped
        RequestPayload payload = request.tag(RequestPayload.class);
        if (payload != null) {
            // The body is wrapped only after the rest of the chain returns, so the wrapped body
            // reaches this interceptor's caller.
            Response response = chain.proceed(builder.build());

            return response
                    .newBuilder()
                    .body(new PayloadResponseBody(response.body(), payload))
                    .build();
        }

        return chain.proceed(builder.build());
    }
}
