/*
 * Hands back the instance from Environment2.getInstance() instead of constructing one, and leaves
 * the resolver unused.
 */
package factories;

import components.ComponentProvider;
import components.ComponentResolver;
import core.Environment2;

public final class StaticProviderFactory implements ComponentProvider
{


    @Override
    public final Object create(ComponentResolver resolver)
    {

        return Environment2.getInstance();
    }
}
