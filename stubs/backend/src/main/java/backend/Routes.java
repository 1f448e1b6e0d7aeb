// Part of the backend stand-in (stubs/backend/): one group of the replaced backend's endpoints.
// BackendServer asks each group in its list in turn; the generic store answers what none takes.
package backend;

import java.io.IOException;

public interface Routes {
    /** Answers the call and returns true, or returns false when the call is not one of these. */
    boolean handle(Call call) throws IOException;
}
