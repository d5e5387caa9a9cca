/*
 * Maps RecodeFile objects to the eighteen-column RECODE_FILE table and back, for greenDAO's base
 * class to use when inserting, loading and updating. Each field has a Property whose ordinal is
 * its column position. bindValues writes the fields at ordinal + 1, because statement bindings
 * start at 1, while readEntity reads them at offset + ordinal. String and Long fields may be NULL
 * in the table. Primitive fields map to NOT NULL INTEGER columns, and the two booleans are stored
 * as 1 or 0. Adding a field means changing Properties, createTable, both bind and read paths and
 * the column comments, all in the same order.
 */
package cn.talvilio.recorder.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.talvilio.recorder.entity.RecodeFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECODE_FILE", in the form greenDAO generates (feedAd and itemType are not
 * stored).
 */
public class RecodeFileDao extends AbstractDao<RecodeFile, Long> {

    public static final String TABLENAME = "RECODE_FILE";

    /**
     * Properties of entity RecodeFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column index; the true flag marks the primary key, stored in the
         * "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property DisplayName = new Property(2, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property Duration = new Property(4, String.class, "duration", false, "DURATION");
        /**
         * NumbDuration and NumbSize hold numeric forms of the duration and size, while Duration
         * and Size hold text; each pair is stored separately and never derived from the other
         * here.
         */
        public final static Property NumbDuration = new Property(5, long.class, "numbDuration", false, "NUMB_DURATION");
        public final static Property Size = new Property(6, String.class, "size", false, "SIZE");
        public final static Property NumbSize = new Property(7, long.class, "numbSize", false, "NUMB_SIZE");
        public final static Property Format = new Property(8, String.class, "format", false, "FORMAT");
        /**
         * Boolean properties become INTEGER columns holding 1 or 0.
         */
        public final static Property IsTransferred = new Property(9, boolean.class, "isTransferred", false, "IS_TRANSFERRED");
        public final static Property IsInner = new Property(10, boolean.class, "isInner", false, "IS_INNER");
        public final static Property Content = new Property(11, String.class, "content", false, "CONTENT");
        public final static Property RecognizedFileId = new Property(12, String.class, "recognizedFileId", false, "RECOGNIZED_FILE_ID");
        /**
         * IsFree, IsFreeTry and IsSelect are ints, not booleans, so any int value is stored
         * unchanged.
         */
        public final static Property IsFree = new Property(13, int.class, "isFree", false, "IS_FREE");
        public final static Property IsFreeTry = new Property(14, int.class, "isFreeTry", false, "IS_FREE_TRY");
        public final static Property EngineType = new Property(15, String.class, "engineType", false, "ENGINE_TYPE");
        public final static Property IsSelect = new Property(16, int.class, "isSelect", false, "IS_SELECT");
        public final static Property TagTimeRecord = new Property(17, String.class, "tagTimeRecord", false, "TAG_TIME_RECORD");
    }

    public RecodeFileDao(DaoConfig config) {
        super(config);
    }

    public RecodeFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields get NOT NULL; text columns and the key accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RECODE_FILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DISPLAY_NAME\" TEXT," + // 2: displayName
                "\"PATH\" TEXT," + // 3: path
                "\"DURATION\" TEXT," + // 4: duration
                "\"NUMB_DURATION\" INTEGER NOT NULL ," + // 5: numbDuration
                "\"SIZE\" TEXT," + // 6: size
                "\"NUMB_SIZE\" INTEGER NOT NULL ," + // 7: numbSize
                "\"FORMAT\" TEXT," + // 8: format
                "\"IS_TRANSFERRED\" INTEGER NOT NULL ," + // 9: isTransferred
                "\"IS_INNER\" INTEGER NOT NULL ," + // 10: isInner
                "\"CONTENT\" TEXT," + // 11: content
                "\"RECOGNIZED_FILE_ID\" TEXT," + // 12: recognizedFileId
                "\"IS_FREE\" INTEGER NOT NULL ," + // 13: isFree
                "\"IS_FREE_TRY\" INTEGER NOT NULL ," + // 14: isFreeTry
                "\"ENGINE_TYPE\" TEXT," + // 15: engineType
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 16: isSelect
                "\"TAG_TIME_RECORD\" TEXT);"); // 17: tagTimeRecord
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECODE_FILE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecodeFile entity) {
        // Clearing first makes every null field that is skipped below write NULL instead of the
        // last entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so an insert gets a new row id from SQLite.
        if (id != null) stmt.bindLong(1, id);
        // Bind index is ordinal + 1, for example Name at ordinal 1 binds at 2.
        bindString(stmt, 2, entity.getName());
        bindString(stmt, 3, entity.getDisplayName());
        bindString(stmt, 4, entity.getPath());
        bindString(stmt, 5, entity.getDuration());
        stmt.bindLong(6, entity.getNumbDuration());
        bindString(stmt, 7, entity.getSize());
        stmt.bindLong(8, entity.getNumbSize());
        bindString(stmt, 9, entity.getFormat());
        // True binds 1 and false binds 0, the form readEntity turns back into a boolean.
        stmt.bindLong(10, entity.getIsTransferred() ? 1L : 0L);
        stmt.bindLong(11, entity.getIsInner() ? 1L : 0L);
        bindString(stmt, 12, entity.getContent());
        bindString(stmt, 13, entity.getRecognizedFileId());
        stmt.bindLong(14, entity.getIsFree());
        stmt.bindLong(15, entity.getIsFreeTry());
        bindString(stmt, 16, entity.getEngineType());
        stmt.bindLong(17, entity.getIsSelect());
        bindString(stmt, 18, entity.getTagTimeRecord());
    }

    /**
     * Skips null so the cleared binding stays NULL; the bind call is only made with a non-null
     * string.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) stmt.bindString(index, value);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RecodeFile entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the cursor.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public RecodeFile readEntity(Cursor cursor, int offset) {
        // Builds an empty object and fills it through the refresh path, so the column mapping is
        // written only once.
        RecodeFile entity = new RecodeFile();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RecodeFile entity, int offset) {
        // Each nullable column is checked with isNull first; reading it directly would give 0 or
        // null depending on the type, not the Java null this code keeps.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDisplayName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDuration(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // NOT NULL column, so it is read without an isNull check.
        entity.setNumbDuration(cursor.getLong(offset + 5));
        entity.setSize(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNumbSize(cursor.getLong(offset + 7));
        entity.setFormat(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Any non-zero stored value reads back as true, for example 1 gives true and 0 gives
        // false.
        entity.setIsTransferred(cursor.getShort(offset + 9) != 0);
        entity.setIsInner(cursor.getShort(offset + 10) != 0);
        entity.setContent(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRecognizedFileId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Read as a plain int, so whatever int was bound comes back unchanged.
        entity.setIsFree(cursor.getInt(offset + 13));
        entity.setIsFreeTry(cursor.getInt(offset + 14));
        entity.setEngineType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsSelect(cursor.getInt(offset + 16));
        // The last column, at offset + 17, matching TAG_TIME_RECORD in createTable.
        entity.setTagTimeRecord(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
    }

    @Override
    protected final Long updateKeyAfterInsert(RecodeFile entity, long rowId) {
        // Copies the generated row id into an entity inserted with a null id, so it can be updated
        // or reloaded by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RecodeFile entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RecodeFile entity) {
        // A null id means the file was never inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets update and the in-place readEntity refresh work on existing file objects.
        return true;
    }
}
