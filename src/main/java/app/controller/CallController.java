package app.controller;

import app.call.Member;

/**
 * What the video grid's tiles ask of the running call (the call screen implements it).
 */
public interface CallController {
    void onFirstFrame();

    void removeMember(String userId);

    void toggleFullscreen();

    void onVideoToggleClicked();

    void onVideoStateChanged(Member member);

    void onAudioStateChanged(Member member);
}
