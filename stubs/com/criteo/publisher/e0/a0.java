// Stand-in for a class of the Criteo publisher SDK under a short name that the served SDK does
// not have; written from its callers in com.criteo.publisher.e0 (u, v), called members only.
package com.criteo.publisher.e0;

public interface a0<T> {

    int a();

    Class<T> b();

    int c();

    String d();
}
