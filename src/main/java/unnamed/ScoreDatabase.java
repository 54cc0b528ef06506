/*
 * Stores the colour game's high scores in SQLite through a singleton created lazily from the
 * application instance. saveRecord keeps the table_point_color table near ten rows: below ten it
 * inserts, otherwise it overwrites the lowest row only when the new score is strictly higher.
 * getAllRecords returns scores highest first and getBestPoint returns the top score or 0. A second
 * table for 2048 scores is created and dropped with the schema, but nothing here reads or writes
 * it.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obbevex.studio.loundbooster.MyApp;

import java.util.ArrayList;
import java.util.List;

public class ScoreDatabase extends SQLiteOpenHelper {

    /**
     * Both tables use the same columns: an autoincrement id, point and time. SQLite gives the
     * declared type LONG NUMERIC affinity.
     */
    private static final String TABLE_POINTS_2048 =
            "CREATE TABLE IF NOT EXISTS table_point_2048(_id INTEGER PRIMARY KEY AUTOINCREMENT, point LONG, time LONG)";
    private static final String TABLE_POINTS_COLOR =
            "CREATE TABLE IF NOT EXISTS table_point_color(_id INTEGER PRIMARY KEY AUTOINCREMENT, point LONG, time LONG)";
    /**
     * Raising VERSION triggers onUpgrade, which drops both tables and every stored score.
     */
    private static final int VERSION = 1;
    private static ScoreDatabase instance;
    private static final String DATABASE_NAME = "inapp.db";

    public ScoreDatabase(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    /**
     * MyApp.instance must already be set when this first runs, since it supplies the Context.
     */
    public static ScoreDatabase getInstance() {
        if (instance == null) {
            instance = new ScoreDatabase(MyApp.instance);
        }

        return instance;
    }

    /**
     * Returns the row with the smallest point, including its _id so saveRecord can overwrite that
     * exact row. Returns null for an empty table or when the query fails. With tied lowest scores,
     * SQLite may return any one of them.
     */
    private ScoreRecord getLowestRecord() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM table_point_color ORDER BY point ASC LIMIT 1", null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    ScoreRecord record = new ScoreRecord();
                    record.point = cursor.getLong(cursor.getColumnIndex("point"));
                    record.time = cursor.getLong(cursor.getColumnIndex("time"));
                    record.id = cursor.getInt(cursor.getColumnIndex("_id"));

                    return record;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Get number of record in database
     *
     * @return number of records
     */
    private int getRecordCount() {
        // Counts by fetching every row and taking the cursor's size. Any error yields 0, which
        // sends saveRecord down the insert branch.
        int count = 0;
        try {
            SQLiteDatabase database = this.getReadableDatabase();
            String count_sql = "SELECT  * FROM table_point_color";
            Cursor pointCursor = database.rawQuery(count_sql, null);
            count = pointCursor.getCount();
            pointCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    public void saveRecord(ScoreRecord selectedRecord) {
        try {
            // Example: with ten scores whose lowest is 40, a new 55 overwrites the 40 row, while a
            // new score of 40 or less is dropped.
            if (getRecordCount() >= 10) {
                ScoreRecord minRecord = getLowestRecord();
                System.out.println("minPoint = " + minRecord.point);
                if (minRecord != null && selectedRecord.point > minRecord.point) {

                    SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
                    ContentValues values = new ContentValues();


                    values.put("point",selectedRecord.point);
                    values.put("time",selectedRecord.time);

                    // Updating in place keeps the row count unchanged and reuses the lowest row's
                    // _id instead of inserting and deleting.
                    sqLiteDatabase.update("table_point_color",values,"_id = ?", new String[]{String.valueOf(minRecord.id)});

                }
            } else {



                SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();

                ContentValues values = new ContentValues();


                values.put("point",selectedRecord.point);
                values.put("time",selectedRecord.time);

                // insert returns -1 on failure instead of throwing, so a failed insert goes
                // unnoticed here.
                sqLiteDatabase.insert("table_point_color",null,values);
                sqLiteDatabase.close();




            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns rows highest score first, copying point and time but not _id. An empty table or a
     * query error gives an empty list.
     */
    public List<ScoreRecord> getAllRecords() {
        List<ScoreRecord> list = new ArrayList<ScoreRecord>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM table_point_color ORDER BY point DESC", null);
            if (cursor != null && cursor.moveToFirst()){
                do {
                    ScoreRecord record = new ScoreRecord();
                    record.point = cursor.getLong(cursor.getColumnIndex("point"));
                    record.time = cursor.getLong(cursor.getColumnIndex("time"));
                    list.add(record);
                }while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
        return list;
    }

    /**
     * Returns only the top point; an empty table or a query error gives 0.
     */
    public long getBestPoint(){
        Cursor cursor = null;
        SQLiteDatabase db = this.getReadableDatabase();

        try {
            cursor = db.rawQuery("SELECT * FROM table_point_color ORDER BY point DESC LIMIT 1", null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(cursor.getColumnIndex("point"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        return 0;

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // EXECUTE SQL STATEMENTS
        sqLiteDatabase.execSQL(TABLE_POINTS_2048);
        sqLiteDatabase.execSQL(TABLE_POINTS_COLOR);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops both tables and recreates them through onCreate, so saved scores are discarded
        // rather than migrated.
        if (oldVersion != newVersion) {

            // DROP TABLE IF EXISTS SQL STATEMENTS
            db.execSQL("DROP TABLE IF EXISTS table_point_2048");
            db.execSQL("DROP TABLE IF EXISTS table_point_color");

            onCreate(db);
        }
    }
}
