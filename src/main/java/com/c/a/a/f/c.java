/*
 * Declares one method name, a, overloaded for a request and a response parameter.
 */
package com.c.a.a.f;

import com.c.a.a.b.a;
import com.c.a.a.b.b;

public interface c {
    void a(a request);
    void a(b response);
}
