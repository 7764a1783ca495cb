// Stand-in for a class of the Criteo publisher SDK under a short name that the served SDK does
// not have; written from its callers in com.criteo.publisher.e0 (u, v), called members only.
// The values it wraps are handed in by whoever builds it.
package com.criteo.publisher.m0;

public class g_2 {

    private final int h;
    private final int k;
    private final String f;

    public g_2(int h, int k, String f) {
        this.h = h;
        this.k = k;
        this.f = f;
    }

    public int h() {
        return h;
    }

    public int k() {
        return k;
    }

    public String f() {
        return f;
    }
}
