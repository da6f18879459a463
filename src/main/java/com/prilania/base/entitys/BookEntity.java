/*
 * A plain public-field record of a book: id, cover image, name, author and source path.
 */
package com.prilania.base.entitys;

public class BookEntity {
    public Long id;
    public String coverImageUri;
    public String bookName;
    public String author;
    public String srcFilePath;

}
