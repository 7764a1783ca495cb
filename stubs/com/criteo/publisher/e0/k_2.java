// Stand-in for a class of the Criteo publisher SDK under a short name that the served SDK does
// not have; written from its callers in com.criteo.publisher.e0 (u, v), called members only.
package com.criteo.publisher.e0;

import java.util.List;

public interface k_2<T> {

    boolean a(T element);

    List<T> a(int maxElements);

    int a();
}
