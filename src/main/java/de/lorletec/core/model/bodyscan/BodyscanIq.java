package de.lorletec.core.model.bodyscan;

import java.util.Date;

/**
 * One body scan as the API returns it: when it was measured and its measurement.
 */
public class BodyscanIq {
    public Date measurementDate;
    public BodyscanMeasurement measurement;
}
