/*
 * Holds a category name and its article list; with no setters, Gson fills them by reflection, and
 * a field absent from the JSON stays null. getArticles hands back the stored list itself.
 */
package com.rennerex.bdekii23977.viewbaidu.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A section of the app: its name and its articles, read from cata.json.
 */
public class Catagory implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private List<Article> articles;

    public String getName() {
        return name;
    }

    public List<Article> getArticles() {
        return articles;
    }
}
