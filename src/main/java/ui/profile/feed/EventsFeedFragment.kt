package ui.profile.feed

import app.message.ResultGuard
import content.PostSection
import de.lorletec.api.modelnoproguard.news.News
import de.lorletec.ui.home.model.StreamItem

/**
 * The events (MODE_EVENTS) or news (MODE_NEWS) of a profile: the news list the page was handed,
 * one row each.
 */
class EventsFeedFragment : BaseFeedFragment() {

    override val isStaticContent: Boolean
        get() = true

    override fun setInitialData(event: ResultGuard<*>) {
        super.setInitialData(event)
        @Suppress("UNCHECKED_CAST")
        val news = event.value2 as? List<News> ?: return
        val section = if (mode == ProfileMode.MODE_EVENTS) PostSection.event else PostSection.article
        paginatedFeed?.setItems(StreamItem.fromNews(news, mode, section))
    }
}
