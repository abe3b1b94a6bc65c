/*
 * Caches one Retrofit per configurator class, keyed by canonical name, and one service proxy per
 * interface inside each. On first use, getHolder builds a Retrofit by instantiating the
 * configurator and letting it fill a fresh builder. ServiceHolder then creates each requested
 * interface once and keeps it. Both caches are plain HashMaps with no locking.
 */
package com.quararen.renovace2;

import android.text.TextUtils;

import com.quararen.renovace2.network.RetrofitConfigurator;

import java.util.HashMap;

import retrofit2.Retrofit;

class RetrofitManager {

    static class ServiceHolder {

        private Retrofit service;
        private final HashMap<Class, Object> services = new HashMap<Class, Object>();

        ServiceHolder(Retrofit service) {
            this.service = service;
        }


        /**
         * The first call for an interface creates the proxy with Retrofit.create, and later calls
         * return that same object.
         */
        public <T> T getService(Class<T> clz) {
            Object result = services.get(clz);
            if (result == null) {
                result = service.create(clz);
                services.put(clz, result);
            }
            return (T) result;
        }
    }


    /**
     * Keyed by configurator canonical name, so each configurator class gets one Retrofit for the
     * process lifetime, or until Renovace.init registers it again.
     */
    static HashMap<String, ServiceHolder> serviceHolders = new HashMap<>();


    /**
     * The configurator class needs a no-argument constructor that newInstance can reach.
     */
    private static Retrofit buildRetrofit(Class<? extends RetrofitConfigurator> configClz) {
        Retrofit.Builder builder = new Retrofit.Builder();
        RetrofitConfigurator configurator;
        // Any failure in creating or running the configurator is only printed, and build still
        // runs on whatever the builder holds; Retrofit's build throws if no base URL was set.
        try {
            configurator = configClz.newInstance();
            configurator.configure(builder);

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.build();

    }


    static ServiceHolder getHolder(Class<? extends RetrofitConfigurator> config) {
        if (config == null) {
            throw new IllegalArgumentException("config can't be null");
        }
        String canonicalName = config.getCanonicalName();

        // Anonymous and local classes have a null canonical name, so they are rejected here.
        if (TextUtils.isEmpty(canonicalName)) {
            throw new IllegalArgumentException("class must be a Config");
        }
        ServiceHolder holder = serviceHolders.get(canonicalName);
        if (holder == null) {
            // A holder removed by Renovace.registerConfig is rebuilt here on the next request for
            // that configurator.
            holder = new ServiceHolder(buildRetrofit(config));
            serviceHolders.put(canonicalName, holder);
        }

        return holder;
    }


}
