/*
 * Span factory that picks the list-item span from the LIST_ITEM_TYPE prop. A bullet type uses
 * BULLET_LEVEL, and any other type becomes an ordered item labelled by ITEM_NUMBER.
 */
package render.factory;

import render.core.RenderConfig;
import render.core.RenderProps;
import render.core.SpanFactory;
import render.props.PropKeys;
import render.spans.BulletItemSpan;
import render.spans.OrderedItemSpan;

public class ListItemFactory implements SpanFactory {
    @Override
    public Object create(RenderConfig context, RenderProps p) {
        if (PropKeys.ListItemType.BULLET == PropKeys.LIST_ITEM_TYPE.get(p)) {
            return new BulletItemSpan(context.theme(), PropKeys.BULLET_LEVEL.get(p).intValue());
        }

        // ordered item: number followed by a dot and a non-breaking space
        String num = String.valueOf(PropKeys.ITEM_NUMBER.get(p)) + ".\u00a0";
        // Example: item number 3 yields the label "3." followed by that space.
        return new OrderedItemSpan(context.theme(), num);
    }
}
