/*
 * Keeps HistoryForSafety search entries in HISTORY_FOR_SAFETY via greenDAO: the static createTable
 * builds the table, bindValues fills statements for writes, and the cursor readers turn rows back
 * into entities. The key is a nullable Long, so an entity without an id is treated as new, gets
 * its id from SQLite on insert and has it written back by updateKeyAfterInsert. Index 0 is always
 * the key and index 1 the name, in the properties, the DDL, the binds and the reads.
 */
package dalbelia.com.dalbelia.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_FOR_SAFETY"（greenDAO 3 生成代码的形式）
 */
public class HistoryForSafetyDao extends AbstractDao<HistoryForSafety, Long> {

    public static final String TABLENAME = "HISTORY_FOR_SAFETY";

    /**
     * Properties of entity HistoryForSafety.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The Java property name and the column name differ, so queries built from Properties use
         * HISTORY_SAFETY_NAME in SQL.
         */
        public final static Property HistorySafetyName = new Property(1, String.class, "historySafetyName", false, "HISTORY_SAFETY_NAME");
    }

    public HistoryForSafetyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_FOR_SAFETY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"HISTORY_SAFETY_NAME\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryForSafety entity) {
        // Without this reset a null historySafetyName would leave the previous statement's string
        // bound at index 2.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String historySafetyName = entity.getHistorySafetyName();
        if (historySafetyName != null) {
            stmt.bindString(2, historySafetyName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryForSafety entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String historySafetyName = entity.getHistorySafetyName();
        if (historySafetyName != null) {
            stmt.bindString(2, historySafetyName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryForSafety readEntity(Cursor cursor, int offset) {
        // Creates a fresh entity per row with the two-argument constructor; NULL columns become
        // null fields.
        return new HistoryForSafety(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, HistoryForSafety entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistorySafetyName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryForSafety entity, long rowId) {
        // rowId is SQLite's id for the new row; returning it gives greenDAO the key it records for
        // this entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryForSafety entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HistoryForSafety entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
