package app.request4;

import de.lorletec.core.model.Mibenix;

import app.message.ResultGuard;

/**
 * Request for a single Mibenix, identified only by the id given.
 */
public class MibenixRequest extends ResultGuard<Mibenix> {
    public MibenixRequest(String id) {
        super(id);
    }
}
