/*
 * A single hook that lets an implementation fill in a Retrofit builder.
 */
package com.quararen.renovace2.network;

import retrofit2.Retrofit;

public interface RetrofitConfigurator {
    void configure(Retrofit.Builder retrofitBuild);
}
