/*
 * Span factory that builds a ValueSpan from the theme and the VALUE_LEVEL prop, read as an int.
 */
package render.factory;

import render.core.RenderConfig;
import render.core.RenderProps;
import render.core.SpanFactory;
import render.props.PropKeys;
import render.spans.ValueSpan;

public class ValueFactory implements SpanFactory {
    @Override
    public Object create(RenderConfig context, RenderProps p) {
        return new ValueSpan(context.theme(), PropKeys.VALUE_LEVEL.get(p).intValue());
    }
}
