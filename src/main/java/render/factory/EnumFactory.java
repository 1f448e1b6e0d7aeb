/*
 * Span factory that builds an EnumSpan from the theme, the ENUM_VALUE read from the props, and the
 * config's resolver.
 */
package render.factory;

import render.core.RenderConfig;
import render.core.RenderProps;
import render.core.SpanFactory;
import render.props.PropKeys;
import render.spans.EnumSpan;

public class EnumFactory implements SpanFactory {
    @Override
    public Object create(RenderConfig context, RenderProps p) {
        return new EnumSpan(context.theme(), PropKeys.ENUM_VALUE.get(p), context.resolver());
    }
}
