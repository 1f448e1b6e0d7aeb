/*
 * Loads a page of coupons through ProfileService and converts them into stream items. The Builder
 * carries the event id and paging parameters. create returns a new Builder, whose createJob builds
 * the job from it, and createEvent wraps the result in a StreamListEvent tagged with the page and
 * event id.
 */
package de.lorletec.core.jobs.profile

import de.lorletec.core.api.service.ProfileService
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.JobParamsBuilder
import de.lorletec.core.jobs.profile.stream.StreamListEvent
import de.lorletec.ui.home.model.StreamItem
import app.message.ResultGuard

class ProfileStreamJob(builder: Builder?) : AuthenticatedJob<List<StreamItem>>(builder) {
    @JvmField var api: ProfileService? = null

    override fun createEvent(): ResultGuard<List<StreamItem>> {
        return StreamListEvent(page.toInt(), eventId)
    }

    override fun compute(): List<StreamItem> {
        // If api was never set, data is null, and that null is handed to StreamItem.fromList.
        val data = api?.getCoupons(jobParams.page, jobParams.limit)
        return StreamItem.fromList(data)
    }

    class Builder(eventId: String?) : JobParamsBuilder<ProfileStreamJob>(eventId) {
        override fun createJob(): ProfileStreamJob {
            return ProfileStreamJob(this)
        }
    }

    companion object {

        @JvmStatic
        fun create(eventId: String?): Builder {
            return Builder(eventId)
        }
    }
}
