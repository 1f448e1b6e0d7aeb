/*
 * Span factory that builds a TitleSpan from the config's theme, independent of the render props.
 */
package render.factory;

import render.core.RenderConfig;
import render.core.RenderProps;
import render.core.SpanFactory;
import render.spans.TitleSpan;

public class TitleFactory implements SpanFactory {
    @Override
    public Object create(RenderConfig context, RenderProps p) {
        return new TitleSpan(context.theme());
    }
}
