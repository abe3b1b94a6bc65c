/*
 * Contract for turning a JSON string into an object of a given class and an object back into a
 * JSON string.
 */
package com.quararen.json;

public interface JsonProcessor {
    <M> M fromJson(String jsonStr,Class<M> clz);
    <M> String toJson(M object );
  
}
