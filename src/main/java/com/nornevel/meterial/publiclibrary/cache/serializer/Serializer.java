/*
 * Converts objects to JSON text and back with one shared Gson instance, so cached models are
 * written and read in the same format.
 */
package com.nornevel.meterial.publiclibrary.cache.serializer;

import com.google.gson.Gson;

/**
 * Turns cached models into JSON and back.
 */
public class Serializer {
    private final Gson gson = new Gson();

    /**
     * Passing the class makes Gson serialize by that declared type, not by the object's runtime
     * type.
     */
    public String serialize(Object object, Class clazz) {
        return gson.toJson(object, clazz);
    }

    public <T> T deserialize(String string, Class<T> clazz) {
        return gson.fromJson(string, clazz);
    }
}
