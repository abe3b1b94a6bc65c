/*
 * Picks a JsonProcessor by reflection when constructed and forwards each conversion call to it,
 * and setProcessor can later replace that delegate. Loading tries two adapter classes by fully
 * qualified name. If neither can be created, it fails with a RuntimeException, so the first use of
 * Json throws.
 */
package com.quararen.json;

import android.text.TextUtils;

import androidx.annotation.NonNull;

class ProcessorSelector implements JsonProcessor {

    private JsonProcessor delegate;

    ProcessorSelector() {
        setProcessor(loadProcessor());
    }


    // Prefer the Gson adapter, fall back to the Fastjson adapter.
    @SuppressWarnings("unchecked")
    private JsonProcessor loadProcessor() {
        try {
            return (JsonProcessor) Class.forName("com.quararen.jsonadapter.gson.a")
                    .newInstance();
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            // Only reached when the first class is absent or cannot be instantiated; other
            // exceptions from the first attempt propagate unchanged.
            try {
                return (JsonProcessor) Class.forName("com.quararen.jsonadapter.fastjson.FastjsonProcessor")
                        .newInstance();
            } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e1) {
                throw new RuntimeException("not found jsonProcessor");
            }
        }
    }

    @Override
    public <M> M fromJson(String jsonStr, Class<M> clz) {
        // Repeats the empty check from Json, so direct callers also get null for null or empty
        // input.
        if (!TextUtils.isEmpty(jsonStr)) {
            return delegate.fromJson(jsonStr, clz);
        }
        return null;
    }


    @Override
    public <M> String toJson(M object) {
        return delegate.toJson(object);

    }


    /**
     * Replaces the delegate chosen by the constructor; every later fromJson and toJson call goes
     * to the new one.
     */
    public void setProcessor(@NonNull JsonProcessor processor) {
        this.delegate = processor;

    }


}
