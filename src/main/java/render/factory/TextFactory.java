/*
 * Span factory that builds a TextSpan from the config's theme, independent of the render props.
 */
package render.factory;

import render.core.RenderConfig;
import render.core.RenderProps;
import render.core.SpanFactory;
import render.spans.TextSpan;

public class TextFactory implements SpanFactory {
    @Override
    public Object create(RenderConfig context, RenderProps p) {
        return new TextSpan(context.theme());
    }
}
