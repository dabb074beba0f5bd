package com.applovin.impl.mediation.debugger.ui.d;

import android.text.SpannedString;

/** A row of the debugger's list: its type, title d, subtitle e, icon a() in colour b(). */
public abstract class c_2 {

    public enum b_2 {
        DETAIL
    }

    private final b_2 type;
    protected SpannedString d;
    protected SpannedString e;

    public c_2(b_2 type) {
        this.type = type;
    }

    public int a() {
        return g();
    }

    public int b() {
        return 0;
    }

    public boolean c() {
        return false;
    }

    public int g() {
        return 0;
    }
}
