package com.applovin.impl.a.a.b.a.a;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.sdk.utils.g_2;
import com.applovin.impl.sdk.utils.w_2;
import com.applovin.sdk.R;

public class a_2
        extends c_2 {
    private final Context            context;
    private final com.applovin.impl.a.a.a.a_2 adUnit;

    public a_2(com.applovin.impl.a.a.a.a_2 adUnit, Context context) {
        super( b_2.DETAIL );

        this.adUnit = adUnit;
        this.context = context;

        // adUnit must be assigned before these calls, since q() and r() read it to build the title and
        // subtitle.
        d = q();
        e = r();
    }

    /**
     * The title joins adUnit.a() and adUnit.b() with " - ", giving "X - Y".
     */
    private SpannedString q() {
        SpannableStringBuilder str = new SpannableStringBuilder();

        str.append( adUnit.a() );

        str.append( " - " );

        str.append( adUnit.b() );

        return new SpannedString( str );
    }

    private SpannedString r() {
        return new SpannedString( "Displayed " + w_2.a( adUnit.d(), true ) );
    }

    @Override
    public int a() {
        // c() always returns true in this class, so the disclosure arrow drawable is returned.
        return c() ? R.drawable.applovin_ic_disclosure_arrow : super.g();
    }

    @Override
    public int b() {
        return g_2.a( R.color.applovin_sdk_disclosureButtonColor, context );
    }

    @Override
    public boolean c() {
        return true;
    }
}
