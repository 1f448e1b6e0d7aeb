/*
 * Carries a livestream participant's fields and can copy them field by field.
 */
package de.lorletec.common.model;

import app.util2.EmptyChecks;

public class LivestreamUser {

    public String id;

    public String fn;

    public String ln;

    public String un;

    public String cid;

    public String pt;

    public String pc;

    public LivestreamUser() {
    }

    public String getFirstName() {
        // Falls back to un when EmptyChecks reports fn as empty.
        if (EmptyChecks.isEmptyString(fn)) {
            return un;
        }
        return fn;
    }

    /**
     * Copies the references; the String fields are immutable, and a null argument throws
     * NullPointerException.
     */
    public LivestreamUser(LivestreamUser wrapper) {
        id = wrapper.id;
        fn = wrapper.fn;
        ln = wrapper.ln;
        un = wrapper.un;
        cid = wrapper.cid;
        pt = wrapper.pt;
        pc = wrapper.pc;
    }
}
