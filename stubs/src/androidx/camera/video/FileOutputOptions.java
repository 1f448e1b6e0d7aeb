// Stand-in for CameraX's FileOutputOptions (androidx.camera:camera-video), not served by Maven
// Central: a recording written to a file, with its duration limit.
package androidx.camera.video;

import java.io.File;

public final class FileOutputOptions {
    private final File file;
    private final long durationLimitMillis;

    private FileOutputOptions(Builder builder) {
        file = builder.file;
        durationLimitMillis = builder.durationLimitMillis;
    }

    public File getFile() {
        return file;
    }

    public long getDurationLimitMillis() {
        return durationLimitMillis;
    }

    public static final class Builder {
        private final File file;
        private long durationLimitMillis;

        public Builder(File file) {
            this.file = file;
        }

        public Builder setDurationLimitMillis(long durationLimitMillis) {
            this.durationLimitMillis = durationLimitMillis;
            return this;
        }

        public FileOutputOptions build() {
            return new FileOutputOptions(this);
        }
    }
}
