/*
 * Sends a new avatar, described by its upload name and id, size, parent, comment and file path, to
 * ProfileService and returns the resulting Avatar. When the debug flag is off, the avatar is also
 * set on the user in settings. With the flag on, only the upload id and name are written to prefs.
 * Both fields are set through AvatarJobInjector and must be in place first.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.BaseApp;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.model.media.Avatar;
import app.query.AvatarRequest;
import app.callback.UserSettings2;
import app.message.ResultGuard;

public class UpdateAvatarJob extends AuthenticatedJob<Avatar> {

    ProfileService profileService;

    UserSettings2 settings;

    public UpdateAvatarJob(String name, String id, int width, int height, String parent, String comment, String filePath, String eventId) {
        super(eventId);
        this.width = width;
        this.height = height;
        this.cloudinaryName = name;
        this.cloudinaryId = id;
        this.parent = parent;
        // The upload id is also used as the avatar's source.
        this.source = id;
        this.comment = comment;
        this.filePath = filePath;
    }

    private int width;
    private int height;
    private String cloudinaryName;
    private String cloudinaryId;

    @Override
    protected ResultGuard<Avatar> createEvent() {
        return new AvatarRequest(eventId);
    }

    private String parent;
    private String source;
    private String comment;
    private String filePath;

    @Override
    protected Avatar compute() {
        Avatar avatar = profileService.updateAvatar(cloudinaryId, width, height, parent, source, comment, filePath);
        // In debug mode the user in settings is not updated, though the avatar is still returned.
        if (BaseApp.getDebugFlag()) {
            prefs.edit().putString("DORVOVEX_AVATAR_ID", cloudinaryId).putString("DORVOVEX_AVATAR_CLOUD", cloudinaryName).apply();
        } else {
            settings.getUser().setAvatar(avatar, true);
        }
        return avatar;
    }
}
