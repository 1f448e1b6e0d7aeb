// Stand-in for ML Kit's detector interface (com.google.mlkit:vision-interfaces), which Maven
// Central does not serve.
package com.google.mlkit.vision.interfaces;

import java.io.Closeable;

public interface Detector<T> extends Closeable {
    @Override
    void close();
}
