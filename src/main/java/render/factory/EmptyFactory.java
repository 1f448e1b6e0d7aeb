/*
 * Span factory that returns a new EmptySpan on each call and uses neither the config nor the
 * props.
 */
package render.factory;

import render.core.RenderConfig;
import render.core.RenderProps;
import render.core.SpanFactory;
import render.spans.EmptySpan;

public class EmptyFactory implements SpanFactory {
    @Override
    public Object create(RenderConfig context, RenderProps p) {
        return new EmptySpan();
    }
}
