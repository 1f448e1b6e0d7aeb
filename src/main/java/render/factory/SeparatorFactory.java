/*
 * Span factory that returns a new SeparatorSpan on each call; neither the config nor the props
 * affect it.
 */
package render.factory;

import render.core.RenderConfig;
import render.core.RenderProps;
import render.core.SpanFactory;
import render.spans.SeparatorSpan;

public class SeparatorFactory implements SpanFactory {
    @Override
    public Object create(RenderConfig context, RenderProps p) {
        return new SeparatorSpan();
    }
}
