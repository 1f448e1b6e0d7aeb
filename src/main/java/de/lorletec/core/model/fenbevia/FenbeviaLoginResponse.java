package de.lorletec.core.model.fenbevia;

/**
 * The answer of the Fenbevia login, register and token calls: the token the auth store keeps.
 */
public class FenbeviaLoginResponse {
    public String token;
}
