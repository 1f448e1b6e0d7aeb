/*
 * Copies a user profile's public fields into a ProfessionalProfile and adds a thumbnail avatar.
 * When an introduction video is referenced, it also adds CDN links for the MP4 and a frame
 * thumbnail.
 */
package app.membership

import android.content.Context
import app.model3.ProfessionalProfile
import app.util2.CdnUrlBuilder
import de.lorletec.core.model.user.Profile
import de.lorletec.ui.ai.AiCoachHelper

/**
 * Maps a [Profile] to a [ProfessionalProfile] model
 */
fun Profile.toPublicProfile(context: Context): ProfessionalProfile {
    val u = ProfessionalProfile(_id)
    u.name = simpleName
    u.description = professionalDescription
    u.professional_project = profession_project
    u.avatar_url = AiCoachHelper.getThumbnailUrl(this, context)
    val video = references?.profession_data_introduction_video
    // Without a video, both video URLs keep their ProfessionalProfile defaults. The stored width
    // and height are truncated to Int for the frame size.
    if (video != null) {
        u.video_url = CdnUrlBuilder.buildMp4Url(video.cloudinary_name, video.cloudinary_id)
        u.video_url_thumb = CdnUrlBuilder.buildVideoFrameUrlForSize(
            video.cloudinary_name, video.cloudinary_id, video.width.toInt(), video.height.toInt(), null
        )
    }
    return u
}
