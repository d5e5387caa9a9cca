/*
 * Maps DurationCard objects to rows of a four-column table and back. The Properties ordinals, the
 * column order in createTable, the 1-based bind indexes and the cursor offsets all follow the same
 * order: id, longTime, formatTime, remainAdCount. bindValues writes an entity into a prepared
 * statement, the readEntity methods rebuild or refresh one from a cursor, and updateKeyAfterInsert
 * copies the generated row id back. Together these let greenDAO's base class insert, load and
 * update cards.
 */
package cn.talvilio.recorder.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.talvilio.recorder.entity.DurationCard;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DURATION_CARD", in the form greenDAO generates.
 */
public class DurationCardDao extends AbstractDao<DurationCard, Long> {

    public static final String TABLENAME = "DURATION_CARD";

    /**
     * Properties of entity DurationCard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column index; the true flag marks the primary key, stored in the
         * "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LongTime = new Property(1, Long.class, "longTime", false, "LONG_TIME");
        public final static Property FormatTime = new Property(2, String.class, "formatTime", false, "FORMAT_TIME");
        /**
         * The type is primitive int, so the column is declared NOT NULL and is always bound.
         */
        public final static Property RemainAdCount = new Property(3, int.class, "remainAdCount", false, "REMAIN_AD_COUNT");
    }

    public DurationCardDao(DaoConfig config) {
        super(config);
    }

    public DurationCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row for a new one.
        db.execSQL("CREATE TABLE " + constraint + "\"DURATION_CARD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LONG_TIME\" INTEGER," + // 1: longTime
                "\"FORMAT_TIME\" TEXT," + // 2: formatTime
                "\"REMAIN_AD_COUNT\" INTEGER NOT NULL );"); // 3: remainAdCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DURATION_CARD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DurationCard entity) {
        // Clearing first means a null field stays unbound and is written as NULL, instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id is left unbound, so on insert SQLite picks the next row id.
        if (id != null) stmt.bindLong(1, id);
        Long longTime = entity.getLongTime();
        if (longTime != null) stmt.bindLong(2, longTime);
        String formatTime = entity.getFormatTime();
        if (formatTime != null) stmt.bindString(3, formatTime);
        // Always bound: remainAdCount cannot be null, and the column rejects NULL.
        stmt.bindLong(4, entity.getRemainAdCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DurationCard entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns begin in the cursor; the key is the first of them.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public DurationCard readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+3 in schema order; for example, with offset 0, column 3
        // gives remainAdCount.
        return new DurationCard(
                cursor.isNull(offset) ? null : cursor.getLong(offset), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // longTime
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // formatTime
                cursor.getInt(offset + 3)); // remainAdCount
    }

    @Override
    public void readEntity(Cursor cursor, DurationCard entity, int offset) {
        // Refreshes an existing object in place, so an instance held in the identity cache picks
        // up the stored values.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setLongTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFormatTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemainAdCount(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DurationCard entity, long rowId) {
        // Copies the new row id into an entity inserted with a null id, so later update or load
        // calls can find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DurationCard entity) {
        // A null entity gives a null key instead of failing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DurationCard entity) {
        // A card with a null id has never been inserted, so it cannot be updated by key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets update and the in-place readEntity refresh work on existing card objects.
        return true;
    }
}
