// The backend stand-in (stubs/backend/): a small working replacement of the app's REST backend on
// this machine, on the JDK's HTTP server. It keeps its documents in memory, loaded at start from
// the data file that ships with it (backend/data.json on the class path) and from any further
// data files named on its command line. Start: BackendServer PORT [DATA.json ...] (port 0 = free).
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** Collections that only a signed-in member reads; every write needs a member too. */
    private static final Set<String> MEMBER_DATA = Set.of("user", "profile", "device", "profile-info");

    /** The data files shipped with the stand-in: the core's, then each part's. */
    private static final List<String> SHIPPED_DATA = List.of("data.json", "studios.json", "community.json", "training.json",
            "memberships.json", "studio-details.json", "health-ai.json", "access.json",
            "workouts.json", "feed.json", "members.json", "passes.json", "livestreams.json", "media.json",
            "playlists.json");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store = new Store();
    private final AuthRoutes auth = new AuthRoutes(store);
    private final CommunityRoutes community = new CommunityRoutes(store);
    /** The endpoint groups, asked in turn; the generic store comes last. */
    private final List<Routes> routes = List.of(
            new HomeStudioRoutes(),
            new SyncRoutes(store),
            auth,
            new LuciRoutes(store, auth),
            new ProfileRoutes(store),
            new DeviceRoutes(store),
            new TrainingRoutes(store),
            new HealthAiRoutes(store, community),
            new StudioDetailsRoutes(store),
            new WorkoutRoutes(store),
            new StudiosRoutes(store),
            new MembershipRoutes(store),
            new AccessRoutes(store),
            new FeedRoutes(store),
            new BodyPhotoRoutes(store),
            new MembersRoutes(store),
            new LivestreamRoutes(store),
            new SensorRoutes(store),
            new MediaRoutes(store),
            new PostRoutes(store),
            community,
            new StoreRoutes(store));

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", exchange -> {
            Call call = new Call(exchange);
            try {
                answer(call);
            } catch (Call.ApiError e) {
                call.sendError(e);
            } catch (RuntimeException e) {
                e.printStackTrace();
                call.sendError(new Call.ApiError(500, 500, String.valueOf(e)));
            } finally {
                exchange.close();
            }
        });
    }

    /** Starts the stand-in on the port (0 = a free one) with the shipped data and the given files. */
    public static BackendServer start(int port, String... extraDataFiles) throws IOException {
        BackendServer backend = new BackendServer(port);
        for (String part : SHIPPED_DATA) {
            try (Reader shipped = new InputStreamReader(
                    BackendServer.class.getResourceAsStream("/backend/" + part), StandardCharsets.UTF_8)) {
                backend.store.load(shipped);
            }
        }
        for (String file : extraDataFiles) {
            try (Reader extra = Files.newBufferedReader(Path.of(file), StandardCharsets.UTF_8)) {
                backend.store.load(extra);
            }
        }
        backend.server.start();
        try {
            backend.community.startRealtime(backend.server.getAddress().getPort());
        } catch (java.net.BindException taken) {
            backend.stop();
            if (port != 0) {
                throw taken;
            }
            return start(0, extraDataFiles); // another free port, whose next one (realtime) is free too
        }
        return backend;
    }

    /** The base address, e.g. http://127.0.0.1:8080 (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        community.stop();
        executor.shutdownNow();
    }

    /**
     * The token rule: a call that sends x-access-token must send one that this stand-in issued
     * and that is still valid; api/* calls that write (but the studio web login's link, asked for
     * before sign-in), or that read member data, need one.
     */
    private void answer(Call call) throws IOException {
        String token = call.header("x-access-token");
        if (token != null && !token.isEmpty()) {
            call.member = auth.session(token);
        }
        if ("api".equals(call.segment(0)) && call.member == null
                && (token != null && !token.isEmpty() || !call.method.equals("GET") && !call.path.endsWith("/luci-auth-link")
                || MEMBER_DATA.contains(collection(call)))) {
            throw new Call.ApiError(401, 4301, "Session expired or not signed in");
        }
        for (Routes r : routes) {
            if (r.handle(call)) {
                return;
            }
        }
        throw new Call.ApiError(404, 4004, "Not found: " + call.method + " " + call.path);
    }

    private String collection(Call call) {
        String first = call.segment(1);
        if (first == null) {
            return "";
        }
        return Store.isId(first) ? String.valueOf(store.collectionOf(first)) : Store.collection(first);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer backend = start(port, Arrays.copyOfRange(args, Math.min(1, args.length), args.length));
        System.out.println("Backend stand-in listening on " + backend.url());
    }
}
