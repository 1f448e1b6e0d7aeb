/*
 * Returns a fresh Dispatcher on every call to create, taking nothing from the resolver.
 */
package factories;

import components.ComponentProvider;
import components.ComponentResolver;
import core.Dispatcher;

public final class DefaultServiceFactory implements ComponentProvider
{


    @Override
    public final Object create(ComponentResolver resolver)
    {

        return new Dispatcher();
    }
}
