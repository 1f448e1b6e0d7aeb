package app.account;

import jf.c_2;

public class ConnectionStatus {
    @c_2("status")
    public String status;

    /**
     * Exact, case-sensitive match; a null or any other status counts as not connected.
     */
    public boolean isConnected() {
        return "connected".equals(status);
    }
}
