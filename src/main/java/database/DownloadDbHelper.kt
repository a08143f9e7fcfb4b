package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The local store of saved files: one row a file in the table "download", every column text
 * ("type" is "0" for a video).
 */
class DownloadDbHelper(context: Context) : SQLiteOpenHelper(context, "download.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE download (iconUrl TEXT, userName TEXT, tweeContent TEXT, previewUrl TEXT, " +
                    "originUrl TEXT, url TEXT, fileName TEXT, duration TEXT, size TEXT, resolution TEXT, " +
                    "path TEXT, type TEXT)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
