package com.prilania.base.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Update;

import com.prilania.base.entitys.Note;

/**
 * Room access to the "note" table.
 */
@Dao
public interface NoteDao {

    @Insert
    void insert(Note note);

    /**
     * Finds the row by its id, so the note must have been read from the table.
     */
    @Update
    void update(Note note);
}
