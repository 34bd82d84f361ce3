/*
 * Mutable serializable option like the client option but without a type field: an id, name, select
 * flag and search text, each with a getter and setter and no checks.
 */
package com.norlerix.chdc.model;

import java.io.Serializable;

public class DidanTopItemVerifyBean implements Serializable {
    private int id;
    private String name;
    private boolean select;
    /**
     * Starts null, and this class keeps an empty string distinct from null.
     */
    private String searchContent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }
}
