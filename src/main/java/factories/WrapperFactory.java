/*
 * Looks up Environment2 through the resolver and wraps it in a new Monitor, so the Monitor works
 * on whichever Environment2 the resolver provides.
 */
package factories;

import components.ComponentProvider;
import components.ComponentResolver;
import core.Environment2;
import core.Monitor;

public final class WrapperFactory implements ComponentProvider
{

    @Override
    public final Object create(ComponentResolver resolver)
    {

        Environment2 provider = resolver.get(Environment2.class);

        Monitor wrapper = new Monitor(provider);

        return wrapper;
    }

}
