/*
 * A callback whose only acting hook, o(), passes the value of b() together with the counter field
 * to pu.b_2.a; n and m do nothing and t returns null.
 */
package de.lorletec.core.jobs.device;

import t5.i_2;
import t5.q_2;

public class DeviceCounterCallback extends i_2 {

    private int counter;

    protected DeviceCounterCallback() {
        super(null);
    }

    @Override
    protected void n(int counter, Throwable t) {
    }

    @Override
    protected q_2 t(Throwable t, int numRetry, int statusCode) {
        return null;
    }

    @Override
    public void m() {
    }

    @Override
    public void o() {
        pu.b_2.a(b(), counter);
    }
}
