/*
 * Plain serializable bean for one article's id, title, intro text and the asset names of its icon
 * and HTML page; its identity rests on the id alone.
 */
package com.rennerex.bdekii23977.viewbaidu.bean;

import java.io.Serializable;

/**
 * One article of a category. Stored as a row keyed by id, so two Articles with the same id are
 * equal.
 */
public class Article implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized Articles readable after compatible changes
     * to the class.
     */
    private static final long serialVersionUID = 1L;
    private int id;
    private String title;
    private String introduce;
    private String iconFileName;
    private String htmlFileName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getIconFileName() {
        return iconFileName;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    public String getHtmlFileName() {
        return htmlFileName;
    }

    public void setHtmlFileName(String htmlFileName) {
        this.htmlFileName = htmlFileName;
    }

    @Override
    public boolean equals(Object o) {
        // Only id is compared, so two Articles both with id 7 but different titles are equal, and
        // List.contains or removeAll match either one.
        return o instanceof Article && ((Article) o).id == id;
    }

    @Override
    public int hashCode() {
        // Returning id keeps hashCode consistent with equals, so HashSet and HashMap group equal
        // Articles together.
        return id;
    }
}
