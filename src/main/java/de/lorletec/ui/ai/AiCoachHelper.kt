/*
 * Provides the shared helpers behind the AI coach screens: avatar binding for an ImageView, coach
 * title strings, and filling a SupportRequest with image and video data from a Profile. The avatar
 * functions all end in loadAvatarImage, which hands ProfileStore.getProjectName() to Glide and
 * returns that same string. Whether the real avatar or a static drawable is shown depends on a
 * completion flag, either passed in or derived from settings plus a non-empty prefsDb.getLocale().
 * The request fillers copy media ids and names, turn float sizes into ints, and then build CDN
 * URLs from the values they just stored.
 */
package de.lorletec.ui.ai

import android.content.Context
import android.content.res.Resources
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import de.aiFitness.R
import de.lorletec.core.model.user.Profile
import de.lorletec.ui.profile.ProfileActivity
import androidx.appcompat.content.res.AppCompatResources
import app.chat.model.SupportRequest
import kotlin.jvm.JvmStatic
import app.util.ContextDimensions
import app.util2.CdnUrlBuilder
import app.profile.ProfileStore
import app.callback.UserSettings2
import app.model3.ProfessionalProfile

object AiCoachHelper {

    /**
     * Computes one bound from the context with factor 0.8f and uses it as both the maximum width
     * and the maximum height. Note the builder takes the name before the id, the reverse of this
     * function's parameter order.
     */
    private fun buildImageUrl(
        cloudinaryId: String,
        cloudinaryName: String,
        originalWidth: Int,
        originalHeight: Int,
        context: Context
    ): String? {
        val maxWidth = ContextDimensions.screenFractionWidth(context, 0.8f)
        return CdnUrlBuilder.buildJpgUrl(
            cloudinaryName,
            cloudinaryId,
            originalWidth,
            originalHeight,
            maxWidth,
            maxWidth
        )
    }

    /**
     * Returns at once when there is no view. Without a completed plan, the home drawable replaces
     * any loaded image.
     */
    @JvmStatic
    fun bindAvatar(
        hasCompletedAiPlan: Boolean,
        prefsDb: ProfileStore,
        settings: UserSettings2?,
        hostFragment: Fragment?,
        avatarView: ImageView?
    ) {
        if (avatarView == null) return

        if (!hasCompletedAiPlan) {
            avatarView.setImageResource(R.drawable.assets_foodplan_home)
            // Clears a click listener left on a reused view, so the placeholder never opens a
            // profile.
            avatarView.setOnClickListener(null)
            return
        }

        // The string returned by loadAvatarImage is captured by the listener and later passed to
        // createProfile together with the locale.
        val profileJson = loadAvatarImage(prefsDb, avatarView)

        // With null settings no listener is attached at all, so any earlier listener stays on the
        // view.
        if (settings != null) {
            avatarView.setOnClickListener {
                ProfileActivity.start(
                    hostFragment?.context,
                    settings.createProfile(profileJson, prefsDb.getLocale()) as Profile,
                    settings.myProfileId()
                )
            }
        }
    }

    /**
     * Same gate as bindAvatar, but it shows the progress drawable instead of the home one and
     * never touches click listeners.
     */
    @JvmStatic
    fun bindAvatarState(hasCompletedAiPlan: Boolean, prefsDb: ProfileStore, avatarView: ImageView?) {
        if (avatarView == null) return

        if (hasCompletedAiPlan) {
            loadAvatarImage(prefsDb, avatarView)
        } else {
            avatarView.setImageResource(R.drawable.assets_foodplan_progress)
        }
    }

    /**
     * The same drawable serves as both placeholder and error image, so a slow load and a failed
     * load look alike. The string is returned even when the view is null.
     */
    private fun loadAvatarImage(prefsDb: ProfileStore, avatarView: ImageView?): String? {
        val profileJson = prefsDb.getProjectName()
        avatarView?.let {
            val context = it.context
            val placeholderDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_user_24)
            Glide.with(context)
                .load(profileJson)
                .apply(
                    RequestOptions()
                        .error(placeholderDrawable)
                        .placeholder(placeholderDrawable)
                        .centerCrop()
                        .override(-1)
                )
                .into(it)
        }
        return profileJson
    }

    /**
     * Only Ailean professionals get the health-coach label. Everyone else gets the
     * training-consultant label, which differs from the trainer label chosen in getCoachTitleRes.
     */
    fun buildCoachTitle(resources: Resources, professional: String?, professionalName: String): String {
        return if (ProfessionalProfile.isAileanProfessional(professional)) {
            "${resources.getString(R.string.your_health_coach)}\n$professionalName"
        } else {
            "${resources.getString(R.string.your_training_consultant)}\n$professionalName"
        }
    }

    fun getCoachTitleRes(professional: String?): Int {
        return if (ProfessionalProfile.isAileanProfessional(professional)) {
            R.string.your_health_coach
        } else {
            R.string.your_professional_trainer
        }
    }

    /**
     * Returns null when the profile has no thumbnail or the thumbnail has no cloud id. Sizes are
     * truncated, for example 640.9f becomes 640.
     */
    fun getThumbnailUrl(profile: Profile, context: Context): String? {
        val mediaThumb = profile.mediaThumb ?: return null
        val cloudinaryId = mediaThumb.cloudinaryId
        return if (cloudinaryId != null) {
            buildImageUrl(
                cloudinaryId = cloudinaryId,
                cloudinaryName = mediaThumb.cloudinaryName,
                originalWidth = mediaThumb.width.toInt(),
                originalHeight = mediaThumb.height.toInt(),
                context = context
            )
        } else {
            null
        }
    }

    /**
     * Does nothing if either argument is null. The thumbnail width goes into priority and the
     * height into status, and buildImageUrl reads those fields back.
     */
    fun fillThumbnailInfo(request: SupportRequest?, context: Context, profile: Profile?) {
        if (request == null || profile == null) return

        val profileMedia = profile.mediaThumb
        request.avatar_cloudinary_id = profileMedia?.cloudinaryId
        request.avatar_cloudinary_name = profileMedia?.cloudinaryName

        val width = profileMedia?.width
        // A missing or zero width yields 0. Otherwise the float is truncated, for example 1080.5f
        // becomes 1080.
        request.priority = if (width != null && width != 0f) {
            try {
                width.toInt()
            } catch (e: Exception) {
                0
            }
        } else {
            0
        }
        val height = profileMedia?.height
        request.status = if (height != null && height != 0f) {
            try {
                height.toInt()
            } catch (e: Exception) {
                0
            }
        } else {
            0
        }

        // The id is read back from the request just assigned. When it is null, assignee is left
        // untouched rather than cleared.
        val cloudinaryId = request.avatar_cloudinary_id
        if (cloudinaryId != null) {
            request.assignee = buildImageUrl(
                cloudinaryId = cloudinaryId,
                cloudinaryName = request.avatar_cloudinary_name,
                originalWidth = request.priority,
                originalHeight = request.status,
                context = context
            )
        }
    }

    /**
     * Mirrors fillThumbnailInfo for the introduction video. The id goes to channel, the name to
     * note, the width to retryCount and the height to attempts.
     */
    fun fillIntroVideoInfo(request: SupportRequest?, profile: Profile?) {
        if (request == null || profile == null) return

        val references = profile.references
        val media = references?.profession_data_introduction_video
        request.channel = media?.cloudinary_id
        request.note = media?.cloudinary_name

        val width = media?.width
        request.retryCount = if (width != null && width != 0f) {
            try {
                width.toInt()
            } catch (e: Exception) {
                0
            }
        } else {
            0
        }
        val height = media?.height
        request.attempts = if (height != null && height != 0f) {
            try {
                height.toInt()
            } catch (e: Exception) {
                0
            }
        } else {
            0
        }

        // Both URLs are built only when a video id exists. trace gets the MP4 address, context
        // gets a frame image sized by the stored dimensions, and the last argument is null.
        val cloudinaryId = request.channel
        if (cloudinaryId != null) {
            request.trace = CdnUrlBuilder.buildMp4Url(cloudinaryId, request.note)
            request.context = CdnUrlBuilder.buildVideoFrameUrlForSize(
                request.channel,
                request.note,
                request.retryCount,
                request.attempts,
                null
            )
        }
    }

    /**
     * The plan counts as completed only if the AI coach is enabled and the locale string is
     * non-empty. An enabled coach with an empty locale falls through to the home drawable.
     */
    fun bindTitleAndAvatar(
        settings: UserSettings2,
        prefsDb: ProfileStore,
        avatarView: ImageView?,
        trainerName: TextView?
    ): String? {
        var hasCompletedAiPlan = settings.isAiCoachEnabled()
        if (hasCompletedAiPlan) {
            val prefLocale = prefsDb.getLocale()
            hasCompletedAiPlan = prefLocale != null && prefLocale.isNotEmpty()
        }
        if (hasCompletedAiPlan) {
            // The trainer name view shows prefsDb.getLocale(), and the avatar string is returned
            // to the caller.
            trainerName?.text = prefsDb.getLocale()
            return loadAvatarImage(prefsDb, avatarView)
        }

        avatarView?.setImageResource(R.drawable.assets_foodplan_home)
        return null
    }

    /**
     * Applies the same enabled-and-non-empty-locale test as bindTitleAndAvatar, but delegates to
     * bindAvatarState and leaves titles alone.
     */
    fun bindAvatarFromSettings(settings: UserSettings2, prefsDb: ProfileStore, avatarView: ImageView?) {
        val locale = if (settings.isAiCoachEnabled()) prefsDb.getLocale() else null
        bindAvatarState(locale != null && locale.isNotEmpty(), prefsDb, avatarView)
    }
}
