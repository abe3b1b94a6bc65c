/*
 * Keeps a lazily created singleton. Its initHttpConfig method fills an a_2.b_2 with fixed values,
 * builds the a_2 from n() and passes it to a new l_2.
 */
package com.almefen.dating.util.helper;

import f.g.a.b.b_2;
import f.g.a.d.a_2;
import f.g.a.d.l_2;

public final class HttpConfigHelper {

    private static HttpConfigHelper instance = null;
    private HttpConfigHelper() {
    }


    public static HttpConfigHelper getInstance() {

        if (instance == null) {
            // The second null check inside the class lock means concurrent first callers create
            // only one instance.
            synchronized (HttpConfigHelper.class) {
                if (instance == null) {
                    instance = new HttpConfigHelper();
                }
            }
        }
        return instance;
    }

    public void initHttpConfig() {
        a_2.b_2 builder = new a_2.b_2();
        builder.o(10);
        builder.s(true);
        builder.r(60);
        builder.p(null);
        builder.q(null, null);
        builder.t(b_2.c);
        a_2 config = builder.n();
        new l_2(config);
    }
}
