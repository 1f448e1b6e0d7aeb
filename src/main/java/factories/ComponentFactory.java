/*
 * Produces a Registry.RegistryEntry that pairs Tag2.class with the resolver's provider for Cache2,
 * passing the provider itself rather than a built Cache2.
 */
package factories;

import cache.Cache2;
import components.ComponentProvider;
import components.ComponentResolver;
import registry.Registry;
import registry.Tag2;

public final class ComponentFactory implements ComponentProvider
{

    @Override
    public final Object create(ComponentResolver resolver)
    {

        Registry.RegistryEntry entry = new Registry.RegistryEntry(Tag2.class, resolver.getProvider(Cache2.class));

        return entry;
    }

}
