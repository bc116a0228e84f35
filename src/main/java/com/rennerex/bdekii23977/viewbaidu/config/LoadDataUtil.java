/*
 * Pulls single fields out of the cata.json text with Gson; every public call parses the whole
 * string again, so reading all three fields costs three parses.
 */
package com.rennerex.bdekii23977.viewbaidu.config;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rennerex.bdekii23977.viewbaidu.bean.Catagory;

import java.util.List;

/**
 * Reads cata.json: one object with the app's "name", its "intro" text and its "catagories", each
 * with a "name" and its "articles".
 */
public class LoadDataUtil {

    public static List<Catagory> loadCatagoryFromJson(String json) {
        // The anonymous TypeToken subclass carries the generic type List<Catagory>, which a plain
        // Class cannot; a missing key gives a null element and so a null list.
        return new Gson().fromJson(parse(json).get("catagories"), new TypeToken<List<Catagory>>() {
        }.getType());
    }

    public static String loadIntroFromJson(String json) {
        // A missing key makes get return null, and getAsString then throws NullPointerException.
        return parse(json).get("intro").getAsString();
    }

    public static String loadNameFromJson(String json) {
        return parse(json).get("name").getAsString();
    }

    private static JsonObject parse(String json) {
        return new Gson().fromJson(json, JsonObject.class);
    }
}
