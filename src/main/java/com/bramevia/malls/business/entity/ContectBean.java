/*
 * Pairs a title with a list of content lines; the setter and getter pass the same list reference
 * in and out, with no copy.
 */
package com.bramevia.malls.business.entity;

import java.util.List;

/**
 * 联系客服
 */
public class ContectBean {
    private String title;
    private List<String> content;

    public ContectBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

}
