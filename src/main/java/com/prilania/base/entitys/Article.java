/*
 * Holds an article's title, content and image URL as plain serializable data.
 */
package com.prilania.base.entitys;

import java.io.Serializable;

/**
 * No constructor sets the public fields, so each starts as null.
 */
public class Article implements Serializable{
    public String title;
    public String content;
    public String imageUrl;
}
