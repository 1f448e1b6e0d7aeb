/*
 * Span factory that builds a SubtitleSpan from the config's theme and does not consult the render
 * props.
 */
package render.factory;

import render.core.RenderConfig;
import render.core.RenderProps;
import render.core.SpanFactory;
import render.spans.SubtitleSpan;

public class SubtitleFactory implements SpanFactory {
    @Override
    public Object create(RenderConfig context, RenderProps p) {
        return new SubtitleSpan(context.theme());
    }
}
