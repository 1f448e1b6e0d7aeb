/*
 * Builds a Controller around the Repository that the resolver supplies, so the controller uses
 * whichever Repository instance the resolver holds.
 */
package factories;

import components.ComponentProvider;
import components.ComponentResolver;
import control.Controller;
import core.Repository;

public final class ClientFactory implements ComponentProvider
{

    @Override
    public final Object create(ComponentResolver resolver)
    {

        Repository client = resolver.get(Repository.class);

        Controller impl = new Controller(client);

        return impl;
    }


}
