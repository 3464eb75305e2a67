package ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores the ad settings in the table adview, one text column for each of the 50 settings.
 */
public class AdDatabaseHelper extends SQLiteOpenHelper {
    public static final int COLUMNS = 50;

    public AdDatabaseHelper(Context context) {
        super(context, "adview.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("create table adview (column0 text");
        for (int i = 1; i < COLUMNS; i++) {
            sql.append(", column").append(i).append(" text");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
