/*
 * Maps User objects to rows of the efb_user table for greenDAO's AbstractDao, keyed by the String
 * id. Properties, createTable, both bindValues overloads and both readEntity overloads share one
 * column order. The Property ordinal is the column's place in the table, the insert parameter is
 * that ordinal plus one, and the cursor column is the read offset plus that ordinal. Adding or
 * moving a field means changing all of these places together. The base class calls bindValues to
 * write rows and readEntity to read them, and uses the key methods to find rows by id.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "efb_user".
*/
public class UserDao extends AbstractDao<User, String> {

    public static final String TABLENAME = "efb_user";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal here must equal the column's place in createTable; Id is the only property
         * whose true flag marks it as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property Realname = new Property(3, String.class, "realname", false, "REALNAME");
        public final static Property PhoneNum = new Property(4, String.class, "phoneNum", false, "PHONE_NUM");
        public final static Property HeadUrl = new Property(5, String.class, "headUrl", false, "HEAD_URL");
        public final static Property Sex = new Property(6, String.class, "sex", false, "SEX");
        public final static Property CompanyId = new Property(7, String.class, "companyId", false, "COMPANY_ID");
        public final static Property CompanyName = new Property(8, String.class, "companyName", false, "COMPANY_NAME");
        /**
         * The only primitive field: an int column declared NOT NULL, so it is written and read
         * without any null check.
         */
        public final static Property UserBelongCompanyStatus = new Property(9, int.class, "userBelongCompanyStatus", false, "USER_BELONG_COMPANY_STATUS");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"efb_user\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USERNAME\" TEXT," + // 1: username
                "\"PASSWORD\" TEXT," + // 2: password
                "\"REALNAME\" TEXT," + // 3: realname
                "\"PHONE_NUM\" TEXT," + // 4: phoneNum
                "\"HEAD_URL\" TEXT," + // 5: headUrl
                "\"SEX\" TEXT," + // 6: sex
                "\"COMPANY_ID\" TEXT," + // 7: companyId
                "\"COMPANY_NAME\" TEXT," + // 8: companyName
                "\"USER_BELONG_COMPANY_STATUS\" INTEGER NOT NULL );"); // 9: userBelongCompanyStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so that dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_user\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Statements are reused between rows, and SQLite keeps bindings after a reset, so without
        // this clear a parameter skipped below would carry the previous row's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        // A null id is left unbound and so stored as NULL, which the NOT NULL primary key rejects;
        // a User needs an id before it is inserted.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String username = entity.getUsername();
        // Each nullable text field follows the same pattern: it is bound at its ordinal plus one
        // when present and left as NULL otherwise. For example, phoneNum has ordinal 4 and goes to
        // parameter 5.
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(4, realname);
        }
 
        String phoneNum = entity.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(5, phoneNum);
        }
 
        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(6, headUrl);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(8, companyId);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(9, companyName);
        }
 
        // Bound without a check because it is a primitive int, widened to long for bindLong.
        stmt.bindLong(10, entity.getUserBelongCompanyStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Same binding as the overload above, but for a raw Android SQLiteStatement instead of
        // greenDAO's DatabaseStatement; the two must stay in step or rows written through one path
        // would differ from the other.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(4, realname);
        }
 
        String phoneNum = entity.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(5, phoneNum);
        }
 
        String headUrl = entity.getHeadUrl();
        if (headUrl != null) {
            stmt.bindString(6, headUrl);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(8, companyId);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(9, companyName);
        }
 
        stmt.bindLong(10, entity.getUserBelongCompanyStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, read at offset itself; a NULL cell gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so with offset 0 username
        // is column 1, and with offset 10 it is column 11. Each text column is checked with isNull
        // so that NULL cells become null fields.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // realname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phoneNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // headUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // companyId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // companyName
            cursor.getInt(offset + 9) // userBelongCompanyStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refreshes an existing User in place, using the same column order as the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRealname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhoneNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHeadUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompanyId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCompanyName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // No null check is made, since createTable declares this column NOT NULL.
        entity.setUserBelongCompanyStatus(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final String updateKeyAfterInsert(User entity, long rowId) {
        // rowId is ignored: the key is the caller-supplied id string, not SQLite's row id, so the
        // entity's own id is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(User entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Unlike getKey this dereferences entity directly, so it must not be given null.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
