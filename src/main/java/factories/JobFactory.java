/*
 * Builds a core.TaskRunner from the resolver's Dispatcher provider, passing the provider itself so
 * no Dispatcher is resolved here.
 */
package factories;

import components.ComponentProvider;
import components.ComponentResolver;
import core.Dispatcher;

public final class JobFactory implements ComponentProvider
{

    @Override
    public final Object create(ComponentResolver resolver)
    {
        core.TaskRunner impl = new core.TaskRunner(resolver.getProvider(Dispatcher.class));

        return impl;
    }
}
