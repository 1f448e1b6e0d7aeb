/*
 * Span factory that builds a DescriptionSpan from the config's theme and does not use the render
 * props.
 */
package render.factory;

import render.core.RenderConfig;
import render.core.RenderProps;
import render.core.SpanFactory;
import render.spans.DescriptionSpan;

public class DescriptionFactory implements SpanFactory {
    @Override
    public Object create(RenderConfig context, RenderProps p) {
        return new DescriptionSpan(context.theme());
    }
}
