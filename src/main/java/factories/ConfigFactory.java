/*
 * Creates a new Cache2 from the Repository taken from the resolver, and each call to create builds
 * another Cache2.
 */
package factories;

import cache.Cache2;
import components.ComponentProvider;
import components.ComponentResolver;
import core.Repository;

public final class ConfigFactory implements ComponentProvider
{

    @Override
    public final Object create(ComponentResolver resolver)
    {

        Repository client = resolver.get(Repository.class);

        Cache2 maker = new Cache2(client);

        return maker;
    }
}
