// Stand-in for the Elnoro device library's error (see Mds.java).
package com.elnoro.mds;

public class MdsException extends Exception {
    public MdsException(String message) {
        super(message);
    }
}
