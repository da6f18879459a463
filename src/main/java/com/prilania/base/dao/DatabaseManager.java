/*
 * Holds one Room database for the whole process, over the Note entity, in note.db. It is built
 * lazily by the first getInstance call, and notes are written through the NoteDao it hands out.
 */
package com.prilania.base.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.prilania.base.entitys.Converters;
import com.prilania.base.entitys.Note;

/**
 * The Room database of notes (file note.db). The editor saves on the main thread, so main thread
 * queries are allowed.
 */
@Database(entities = {Note.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class DatabaseManager extends RoomDatabase {

    // volatile, so a thread that skips the lock still sees a fully built instance.
    private static volatile DatabaseManager instance;

    // Double-checked locking. The outer check skips the lock once the database exists, and the
    // inner check stops two racing threads from both building it. Only the first caller's context
    // is ever used.
    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    // The application context is used so that the singleton never keeps an
                    // Activity alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "note.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    // Room generates the implementation.
    public abstract NoteDao getNoteDao();
}
