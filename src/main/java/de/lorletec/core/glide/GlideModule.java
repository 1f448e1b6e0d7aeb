package de.lorletec.core.glide;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.GlideBuilder;

import de.aiFitness.R;

import m6.g_2;

import x6.a_2;

import z6.i_2;

public class GlideModule extends a_2 {

    @Override
    public void b(Context context, GlideBuilder glideBuilder) {
        // The superclass setup runs first; the chained calls below then act on the same builder.
        super.b(context, glideBuilder);

        // The float 20 and 0.5f go to the m6 builder as given; the light-gray drawable and photo
        // stub go to the i_2 options.
        glideBuilder.e(6)
            .d(true)
            .f(new g_2(new m6.i_2.a_2(context)
                .c((float)20)
                .b(.5f)
                .a().d()))
            .c(new i_2()
                .j()
                .n0(new ColorDrawable(Color.LTGRAY))
                .n(R.drawable.ic_image_photo_stub));
    }

    @Override
    public boolean c() { return false; }
}
