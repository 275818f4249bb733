/*
 * Converts between objects and JSON through two shared Gson instances built by createGson. The
 * first writes nulls, writes long values as strings, and reads every String target through
 * StringGSONAdapter; the second uses Gson defaults. Parsing always uses the first instance, while
 * writing picks one by a flag.
 */
package com.hs.crystal.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.LongSerializationPolicy;

import java.lang.reflect.Type;

public class JsonUtils {
    public static final Gson longAsStringGson = createGson(true);
    public static final Gson plainGson = createGson(false);

    /**
     * Returns null instead of throwing when parsing fails, so callers cannot tell bad JSON from a
     * JSON null. The Type form serves generic targets such as lists.
     */
    public static <T> T fromJsonType(String json, Type type) {
        try {
            return longAsStringGson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return longAsStringGson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object object, boolean longAsString) {
        Gson usedGson = longAsString ? longAsStringGson : plainGson;
        return usedGson.toJson(object);
    }

    public static String toJsonSimple(Object object) {
        return toJson(object, true);
    }

    /**
     * Reads any JSON element into a String; nested structures are kept as their JSON text.
     */
    public static class StringGSONAdapter implements JsonDeserializer<String> {
        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            if (json == null) {
                return "";
            }

            // Objects and arrays are written back to text through longAsStringGson, so a String
            // field can hold a nested structure; for example, {"a":{"b":1}} gives a the value
            // {"b":1}.
            if (json.isJsonObject()) {
                return toJsonSimple(json);
            }

            if (json.isJsonArray()) {
                return toJsonSimple(json);
            }

            // Primitives give their bare text, so 12 becomes "12" and true becomes "true".
            return json.isJsonPrimitive() ? json.getAsString() : json.toString();
        }
    }

    public static Gson createGson(boolean longAsString) {
        GsonBuilder builder = new GsonBuilder();

        if (longAsString) {
            builder.serializeNulls()
                    .setLongSerializationPolicy(LongSerializationPolicy.STRING)
                    .registerTypeAdapter(String.class, new StringGSONAdapter());
        }

        return builder.create();
    }
}
