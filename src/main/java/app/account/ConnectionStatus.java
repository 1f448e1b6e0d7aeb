/*
 * Holds a Gson-mapped status string; isConnected is true only for the exact value "connected", so
 * null gives false.
 */
package app.account;

import com.google.gson.annotations.SerializedName;

public class ConnectionStatus {
    @SerializedName("status")
    public String status;

    public boolean isConnected() {
        return "connected".equals(status);
    }
}
