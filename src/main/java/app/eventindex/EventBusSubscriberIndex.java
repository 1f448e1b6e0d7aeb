package app.eventindex;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * The subscriber index of the default EventBus. No annotation processor writes one in this build, so it knows no
 * class and EventBus finds each subscriber's @Subscribe methods by reflection.
 */
public class EventBusSubscriberIndex implements SubscriberInfoIndex {

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        return null;
    }
}
