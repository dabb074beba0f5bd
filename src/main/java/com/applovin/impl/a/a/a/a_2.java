package com.applovin.impl.a.a.a;

/**
 * A displayed ad unit: the two parts of its title, and when it was displayed (milliseconds since
 * the epoch).
 */
public class a_2 {
    private final String a;
    private final String b;
    private final long d;

    public a_2(String a, String b, long d) {
        this.a = a;
        this.b = b;
        this.d = d;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public long d() {
        return d;
    }
}
