package com.c.a.a.f;

import com.c.a.a.b.a_2;
import com.c.a.a.b.b;

/**
 * Two overloads of a, told apart only by parameter type.
 */
public interface c {
    void a(a_2 request);
    void a(b response);
}
