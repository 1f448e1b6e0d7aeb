// Stand-in for CameraX's ML Kit analyzer (androidx.camera:camera-mlkit-vision), which Maven Central
// does not serve. It runs the given detectors on each camera frame and hands their results to the
// consumer; the camera stand-in delivers no frames, so the consumer is never called.
package androidx.camera.mlkit.vision;

import androidx.camera.core.ImageAnalysis;
import androidx.core.util.Consumer;

import com.google.mlkit.vision.interfaces.Detector;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class MlKitAnalyzer implements ImageAnalysis.Analyzer {
    private final List<? extends Detector<?>> detectors;
    private final int targetCoordinateSystem;
    private final Executor executor;
    private final Consumer<Result> consumer;

    public MlKitAnalyzer(List<? extends Detector<?>> detectors, int targetCoordinateSystem, Executor executor, Consumer<Result> consumer) {
        this.detectors = detectors;
        this.targetCoordinateSystem = targetCoordinateSystem;
        this.executor = executor;
        this.consumer = consumer;
    }

    /**
     * The values each detector found in one frame.
     */
    public static final class Result {
        private final Map<Detector<?>, Object> values;

        public Result(Map<Detector<?>, Object> values) {
            this.values = values;
        }

        @SuppressWarnings("unchecked")
        public <T> T getValue(Detector<T> detector) {
            return (T) values.get(detector);
        }
    }
}
