/*
 * Gathers the set of Registry.RegistryEntry values that the resolver returns for that type and
 * wraps the whole set in a new Registry.
 */
package factories;

import java.util.Set;

import components.ComponentProvider;
import components.ComponentResolver;
import registry.Registry;

public final class SetBindingFactory implements ComponentProvider
{


    @Override
    public final Object create(ComponentResolver resolver)
    {

        Set<Registry.RegistryEntry> entries = resolver.setOf(Registry.RegistryEntry.class);

        Registry registry = new Registry(entries);

        return registry;
    }
}
