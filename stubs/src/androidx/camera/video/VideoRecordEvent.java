// Stand-in for CameraX's VideoRecordEvent (androidx.camera:camera-video), not served by Maven
// Central: what a recording reports, its start and its end with the output and any error.
package androidx.camera.video;

import android.net.Uri;

public class VideoRecordEvent {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_FILE_SIZE_LIMIT_REACHED = 2;
    public static final int ERROR_SOURCE_INACTIVE = 4;
    public static final int ERROR_DURATION_LIMIT_REACHED = 9;

    VideoRecordEvent() {
    }

    public static final class Start extends VideoRecordEvent {
    }

    public static final class Finalize extends VideoRecordEvent {
        private final OutputResults outputResults;
        private final int error;
        private final Throwable cause;

        /**
         * This constructor is public here, so any code can build a Finalize; in CameraX only the
         * library creates one.
         */
        public Finalize(OutputResults outputResults, int error, Throwable cause) {
            this.outputResults = outputResults;
            this.error = error;
            this.cause = cause;
        }

        public OutputResults getOutputResults() {
            return outputResults;
        }

        public boolean hasError() {
            return error != ERROR_NONE;
        }

        public int getError() {
            return error;
        }

        public Throwable getCause() {
            return cause;
        }
    }

    public static final class OutputResults {
        private final Uri outputUri;

        public OutputResults(Uri outputUri) {
            this.outputUri = outputUri;
        }

        public Uri getOutputUri() {
            return outputUri;
        }
    }
}
