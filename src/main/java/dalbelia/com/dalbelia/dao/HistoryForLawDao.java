/*
 * Stores HistoryForLaw entries in the HISTORY_FOR_LAW table through greenDAO, with the same layout
 * as HistoryDao and HISTORY_LAW_NAME as the text column. Writes go through bindValues, reads
 * through readKey and readEntity, and an insert ends in updateKeyAfterInsert, which puts the new
 * row id on the entity. The column order in Properties, the DDL, the bind positions and the cursor
 * offsets must stay aligned.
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
 * DAO for table "HISTORY_FOR_LAW"（greenDAO 3 生成代码的形式）
 */
public class HistoryForLawDao extends AbstractDao<HistoryForLaw, Long> {

    public static final String TABLENAME = "HISTORY_FOR_LAW";

    /**
     * Properties of entity HistoryForLaw.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HistoryLawName = new Property(1, String.class, "historyLawName", false, "HISTORY_LAW_NAME");
    }

    public HistoryForLawDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_FOR_LAW\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"HISTORY_LAW_NAME\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryForLaw entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Leaving a null id unbound inserts NULL into an INTEGER PRIMARY KEY column, and
            // SQLite then assigns the next row id itself.
            stmt.bindLong(1, id);
        }
        String historyLawName = entity.getHistoryLawName();
        if (historyLawName != null) {
            stmt.bindString(2, historyLawName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryForLaw entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String historyLawName = entity.getHistoryLawName();
        if (historyLawName != null) {
            stmt.bindString(2, historyLawName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column within the cursor row, so for offset 0
        // the key is column 0 and the name column 1.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryForLaw readEntity(Cursor cursor, int offset) {
        return new HistoryForLaw(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, HistoryForLaw entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Refills an existing object in place; a NULL column sets the field to null rather than
        // keeping its old value.
        entity.setHistoryLawName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryForLaw entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryForLaw entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HistoryForLaw entity) {
        // The entity must be non-null here, whereas getKey returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
