package com.cynemex.ai7.database;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;

/**
 * Holds the one Room database of the app. The screens query it from coroutines on the main
 * thread, hence allowMainThreadQueries.
 */
public class DatabaseSingle {
    public static final DatabaseSingle instance = new DatabaseSingle();

    /**
     * Built when the class first loads, so Utils must already hold the Application by then.
     */
    public final AppDatabase db = Room.databaseBuilder(Utils.getApp(), AppDatabase.class, "ai_creation.db")
            .allowMainThreadQueries()
            .build();

    private DatabaseSingle() {
    }

    public static DatabaseSingle getInstance() {
        return instance;
    }
}
