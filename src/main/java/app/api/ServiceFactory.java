/*
 * Returns an instance implementing the requested service interface type.
 */
package app.api;

public interface ServiceFactory {

    <T> T create(Class<T> serviceInterface);
}
