package app.request4;

import de.lorletec.core.model.Mibenix;

import java.util.List;

import app.message.ResultGuard;

/**
 * Paged Mibenix list request; flag is a Boolean and may be null.
 */
public class MibenixListRequest extends ResultGuard<List<Mibenix>> {

    public Boolean flag;

    public MibenixListRequest(int position, Boolean flag, String id) {
        super(position, id);
        this.flag = flag;
    }
}
