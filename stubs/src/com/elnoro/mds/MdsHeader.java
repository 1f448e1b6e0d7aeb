// Stand-in for the Elnoro device library's response header (see Mds.java).
package com.elnoro.mds;

public class MdsHeader {
}
