package app.gesture;

/**
 * Receives the drags, flings and scales that ScaleDragDetector reports.
 */
interface GestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
