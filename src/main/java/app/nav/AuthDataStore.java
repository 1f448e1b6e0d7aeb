package app.nav;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.model3.BankAccount;
import user.model.LoginRequest;

/**
 * Keeps the account's sign-in data (the last login request, email, bank account and the Fenbevia
 * token) in its own private preferences, apart from the app settings in PreferenceStore.
 */
public class AuthDataStore {

    /**
     * Everything the store holds, saved as one JSON value.
     */
    public static class AuthData {
        public LoginRequest login;
        public String email;
        public BankAccount bankAccount;
        public String fenbeviaToken;
        public String pendingData;
    }

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private AuthData data;

    public AuthDataStore(Context context) {
        this.prefs = context.getSharedPreferences("auth_data", Context.MODE_PRIVATE);
        try {
            this.data = gson.fromJson(prefs.getString("AUTH_DATA", null), AuthData.class);
        } catch (JsonSyntaxException e) {
            this.data = null;
        }
        if (this.data == null) {
            this.data = new AuthData();
        }
    }

    public synchronized void save(AuthData data) {
        this.data = data != null ? data : new AuthData();
        prefs.edit().putString("AUTH_DATA", gson.toJson(this.data)).apply();
    }

    public synchronized void clear() {
        data = new AuthData();
        prefs.edit().clear().apply();
    }

    public synchronized LoginRequest getLoginRequest() {
        return data.login;
    }

    public synchronized void saveLoginRequest(LoginRequest loginRequest) {
        data.login = loginRequest;
        save(data);
    }

    public synchronized String getUsername() {
        return data.login != null ? data.login.username : null;
    }

    /**
     * Keeps the stored password and login type.
     */
    public synchronized void setUsername(String username) {
        if (data.login == null) {
            data.login = new LoginRequest(username, null, null);
        } else {
            data.login.username = username;
        }
        save(data);
    }

    public synchronized String getPassword() {
        return data.login != null ? data.login.password : null;
    }

    /**
     * The Facebook access token of the last login, null after a password login.
     */
    public synchronized String getToken() {
        return data.login != null ? data.login.facebookAccessToken : null;
    }

    /**
     * Whether the last login was a confirmation login.
     */
    public synchronized boolean getLoginType() {
        return data.login != null && data.login.is_confirm;
    }

    public synchronized String getEmail() {
        return data.email;
    }

    public synchronized void setEmail(String email) {
        data.email = email;
        save(data);
    }

    public synchronized BankAccount getBankAccount() {
        return data.bankAccount;
    }

    /**
     * @param save false keeps the change in memory until the next save
     */
    public synchronized void saveBankAccount(BankAccount bankAccount, boolean save) {
        data.bankAccount = bankAccount;
        if (save) {
            save(data);
        }
    }

    public synchronized void clearBankAccount(boolean save) {
        saveBankAccount(null, save);
    }

    public synchronized void setFenbeviaToken(String token) {
        data.fenbeviaToken = token;
        save(data);
    }

    public synchronized String getFenbeviaToken() {
        return data.fenbeviaToken;
    }

    public synchronized boolean isFenbeviaLoggedIn() {
        return data.fenbeviaToken != null;
    }

    public synchronized void setPendingData(String pendingData) {
        data.pendingData = pendingData;
        save(data);
    }
}
