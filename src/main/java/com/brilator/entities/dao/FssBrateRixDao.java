/*
 * Maps FssBrateRix objects to rows of the efb_fss_fly_plan SQLite table through greenDAO's
 * AbstractDao, keyed by the String op_id. The Properties ordinals, the column order in
 * createTable, the parameter numbers in both bindValues overloads and the cursor offsets in
 * readKey and both readEntity methods all describe one shared 35-column layout. Ordinal n is bound
 * as parameter n + 1 and read from offset + n. On writes the base class hands a statement to
 * bindValues, and on reads a cursor to readEntity or readKey; getKey, hasKey and
 * updateKeyAfterInsert let it track identity by op_id.
 */
package com.brilator.entities.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.brilator.entities.FssBrateRix;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

 /**
 * 飞行计划申请
 */

public class FssBrateRixDao extends AbstractDao<FssBrateRix, String> {

    /**
     * Table name as a public constant; createTable and dropTable repeat the same literal instead
     * of using it, so a rename has to change all three places together.
     */
    public static final String TABLENAME = "efb_fss_fly_plan";

    /**
     * Properties of entity FssBrateRix.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; only
         * this entry passes true, which makes op_id the key. Ordinal 0 is the first column in
         * createTable, bind parameter 1 and cursor offset + 0.
         */
        public final static Property Op_id = new Property(0, String.class, "op_id", true, "OP_ID");
        public final static Property Plan_mark = new Property(1, String.class, "plan_mark", false, "PLAN_MARK");
        public final static Property Plan_type = new Property(2, String.class, "plan_type", false, "PLAN_TYPE");
        /**
         * Entries split across two lines follow the same pattern; here ordinal 3 means column
         * EXECUTE_DATE is bound as parameter 4 and read from offset + 3.
         */
        public final static Property Execute_date = new Property(3, String.class, "execute_date", false,
                "EXECUTE_DATE");
        public final static Property Execute_time = new Property(4, String.class, "execute_time", false,
                "EXECUTE_TIME");
        public final static Property Finish_time = new Property(5, String.class, "finish_time", false,
                "FINISH_TIME");
        /**
         * HEIGHT and SORTIES are typed String and stored as TEXT like every other column, so any
         * numeric meaning is left to the code that reads the entity.
         */
        public final static Property Height = new Property(6, String.class, "height", false, "HEIGHT");
        public final static Property Sorties = new Property(7, String.class, "sorties", false, "SORTIES");
        public final static Property Take_off_apt = new Property(8, String.class, "take_off_apt", false,
                "TAKE_OFF_APT");
        public final static Property Landing_apt = new Property(9, String.class, "landing_apt", false, "LANDING_APT");
        public final static Property Alternate_apt = new Property(10, String.class, "alternate_apt", false,
                "ALTERNATE_APT");
        public final static Property Reply_num = new Property(11, String.class, "reply_num", false, "REPLY_NUM");
        public final static Property Reply_num_id = new Property(12, String.class, "reply_num_id", false,
                "REPLY_NUM_ID");
        public final static Property Accept_dep = new Property(13, String.class, "accept_dep", false, "ACCEPT_DEP");
        public final static Property Notice_dep = new Property(14, String.class, "notice_dep", false, "NOTICE_DEP");
        public final static Property Applicant_type = new Property(15, String.class, "applicant_type", false,
                "APPLICANT_TYPE");
        public final static Property Applicant = new Property(16, String.class, "applicant", false, "APPLICANT");
        public final static Property Apo_id = new Property(17, String.class, "apo_id", false, "APO_ID");
        public final static Property Apo_real_name = new Property(18, String.class, "apo_real_name", false,
                "APO_REAL_NAME");
        public final static Property Apo_cell_phone = new Property(19, String.class, "apo_cell_phone", false,
                "APO_CELL_PHONE");
        /**
         * Status is ordinal 20, so it is bound as parameter 21 and read from offset + 20;
         * inserting a property anywhere in this list shifts every later ordinal, and the change
         * must be mirrored in the table definition, both binders and both readers.
         */
        public final static Property Status = new Property(20, String.class, "status", false, "STATUS");
        public final static Property Remark = new Property(21, String.class, "remark", false, "REMARK");
        public final static Property Save_time = new Property(22, String.class, "save_time", false, "SAVE_TIME");
        public final static Property Sub_time = new Property(23, String.class, "sub_time", false, "SUB_TIME");
        public final static Property Reply_time = new Property(24, String.class, "reply_time", false, "REPLY_TIME");
        public final static Property Fss_dep = new Property(25, String.class, "fss_dep", false, "FSS_DEP");
        public final static Property Fss_dep_temp = new Property(26, String.class, "fss_dep_temp", false,
                "FSS_DEP_TEMP");
        public final static Property Pilot = new Property(27, String.class, "pilot", false, "PILOT");
        public final static Property Fly_rule = new Property(28, String.class, "fly_rule", false, "FLY_RULE");
        public final static Property Contact_man = new Property(29, String.class, "contact_man", false,
                "CONTACT_MAN");
        public final static Property Contact_phone = new Property(30, String.class, "contact_phone", false,
                "CONTACT_PHONE");
        public final static Property Duty = new Property(31, String.class, "duty", false, "DUTY");
        public final static Property Airplane_list = new Property(32, String.class, "airplane_list", false,
                "AIRPLANE_LIST");
        public final static Property Air_space_list = new Property(33, String.class, "air_space_list", false,
                "AIR_SPACE_LIST");
        /**
         * Ordinal 34 is the last of the 35 properties, so the highest bind index used is 35 and
         * the highest cursor column read is offset + 34.
         */
        public final static Property Flight_line_list = new Property(34, String.class, "flight_line_list", false,
                "FLIGHT_LINE_LIST");
    }


    /**
     * Builds the DAO from a DaoConfig alone, passing no session to the base class.
     */
    public FssBrateRixDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant used when a DaoSession is available; both arguments go straight to the AbstractDao
     * constructor.
     */
    public FssBrateRixDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the clause makes the statement do nothing on an existing table;
        // with false, a second call on the same database makes SQLite raise an error because the
        // table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column is TEXT, and only OP_ID carries PRIMARY KEY NOT NULL, so a row with a null
        // op_id is rejected while all other columns accept NULL. For createTable(db, true) the
        // statement begins CREATE TABLE IF NOT EXISTS "efb_fss_fly_plan" ("OP_ID" TEXT PRIMARY KEY
        // NOT NULL , and each trailing // n note gives that column's Properties ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"efb_fss_fly_plan\" (" +
                "\"OP_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: op_id
                "\"PLAN_MARK\" TEXT," + // 1: plan_mark
                "\"PLAN_TYPE\" TEXT," + // 2: plan_type
                "\"EXECUTE_DATE\" TEXT," + // 3: execute_date
                "\"EXECUTE_TIME\" TEXT," + // 4: execute_time
                "\"FINISH_TIME\" TEXT," + // 5: finish_time
                "\"HEIGHT\" TEXT," + // 6: height
                "\"SORTIES\" TEXT," + // 7: sorties
                "\"TAKE_OFF_APT\" TEXT," + // 8: take_off_apt
                "\"LANDING_APT\" TEXT," + // 9: landing_apt
                "\"ALTERNATE_APT\" TEXT," + // 10: alternate_apt
                "\"REPLY_NUM\" TEXT," + // 11: reply_num
                "\"REPLY_NUM_ID\" TEXT," + // 12: reply_num_id
                "\"ACCEPT_DEP\" TEXT," + // 13: accept_dep
                "\"NOTICE_DEP\" TEXT," + // 14: notice_dep
                "\"APPLICANT_TYPE\" TEXT," + // 15: applicant_type
                "\"APPLICANT\" TEXT," + // 16: applicant
                "\"APO_ID\" TEXT," + // 17: apo_id
                "\"APO_REAL_NAME\" TEXT," + // 18: apo_real_name
                "\"APO_CELL_PHONE\" TEXT," + // 19: apo_cell_phone
                "\"STATUS\" TEXT," + // 20: status
                "\"REMARK\" TEXT," + // 21: remark
                "\"SAVE_TIME\" TEXT," + // 22: save_time
                "\"SUB_TIME\" TEXT," + // 23: sub_time
                "\"REPLY_TIME\" TEXT," + // 24: reply_time
                "\"FSS_DEP\" TEXT," + // 25: fss_dep
                "\"FSS_DEP_TEMP\" TEXT," + // 26: fss_dep_temp
                "\"PILOT\" TEXT," + // 27: pilot
                "\"FLY_RULE\" TEXT," + // 28: fly_rule
                "\"CONTACT_MAN\" TEXT," + // 29: contact_man
                "\"CONTACT_PHONE\" TEXT," + // 30: contact_phone
                "\"DUTY\" TEXT," + // 31: duty
                "\"AIRPLANE_LIST\" TEXT," + // 32: airplane_list
                "\"AIR_SPACE_LIST\" TEXT," + // 33: air_space_list
                "\"FLIGHT_LINE_LIST\" TEXT);"); // 34: flight_line_list
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // For ifExists true this yields DROP TABLE IF EXISTS "efb_fss_fly_plan", which succeeds
        // even when the table is absent; for false the result is DROP TABLE "efb_fss_fly_plan",
        // which fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"efb_fss_fly_plan\"";
        // All stored rows are lost; nothing here keeps a copy or recreates the table.
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement through greenDAO's Database abstraction, binding
     * each field at parameter index ordinal + 1 because SQLite parameters count from 1. This
     * method and the SQLiteStatement overload below must stay identical in order and indices.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FssBrateRix entity) {
        // Clearing first matters because statements are reused: a field that is null now is
        // skipped below, and without this call it would keep the value bound for the previous
        // entity instead of becoming NULL.
        stmt.clearBindings();

        // Reading each getter once into a local lets the same value serve both the null check and
        // the bind.
        String op_id = entity.getOp_id();
        // A null op_id is left unbound and so arrives as NULL, which the NOT NULL primary key in
        // createTable rejects; callers must set the key before saving.
        if (op_id != null) {
            stmt.bindString(1, op_id);
        }

        // Every remaining field follows the same pattern: skip on null so the cleared parameter
        // stays NULL, otherwise bind the string unchanged. An empty string is bound as an empty
        // string, not as NULL.
        String plan_mark = entity.getPlan_mark();
        if (plan_mark != null) {
            stmt.bindString(2, plan_mark);
        }

        String plan_type = entity.getPlan_type();
        if (plan_type != null) {
            stmt.bindString(3, plan_type);
        }

        String execute_date = entity.getExecute_date();
        if (execute_date != null) {
            stmt.bindString(4, execute_date);
        }

        String execute_time = entity.getExecute_time();
        if (execute_time != null) {
            stmt.bindString(5, execute_time);
        }

        String finish_time = entity.getFinish_time();
        if (finish_time != null) {
            stmt.bindString(6, finish_time);
        }

        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(7, height);
        }

        String sorties = entity.getSorties();
        if (sorties != null) {
            stmt.bindString(8, sorties);
        }

        String take_off_apt = entity.getTake_off_apt();
        if (take_off_apt != null) {
            stmt.bindString(9, take_off_apt);
        }

        String landing_apt = entity.getLanding_apt();
        if (landing_apt != null) {
            stmt.bindString(10, landing_apt);
        }

        String alternate_apt = entity.getAlternate_apt();
        if (alternate_apt != null) {
            stmt.bindString(11, alternate_apt);
        }

        // Ordinal 11 goes to parameter 12; the index is always one more than the Properties
        // ordinal and one more than the matching readEntity offset.
        String reply_num = entity.getReply_num();
        if (reply_num != null) {
            stmt.bindString(12, reply_num);
        }

        String reply_num_id = entity.getReply_num_id();
        if (reply_num_id != null) {
            stmt.bindString(13, reply_num_id);
        }

        String accept_dep = entity.getAccept_dep();
        if (accept_dep != null) {
            stmt.bindString(14, accept_dep);
        }

        String notice_dep = entity.getNotice_dep();
        if (notice_dep != null) {
            stmt.bindString(15, notice_dep);
        }

        String applicant_type = entity.getApplicant_type();
        if (applicant_type != null) {
            stmt.bindString(16, applicant_type);
        }

        String applicant = entity.getApplicant();
        if (applicant != null) {
            stmt.bindString(17, applicant);
        }

        String apo_id = entity.getApo_id();
        if (apo_id != null) {
            stmt.bindString(18, apo_id);
        }

        String apo_real_name = entity.getApo_real_name();
        if (apo_real_name != null) {
            stmt.bindString(19, apo_real_name);
        }

        String apo_cell_phone = entity.getApo_cell_phone();
        if (apo_cell_phone != null) {
            stmt.bindString(20, apo_cell_phone);
        }

        // Status is bound at 21, matching Properties.Status ordinal 20 and the STATUS column.
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(21, status);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(22, remark);
        }

        String save_time = entity.getSave_time();
        if (save_time != null) {
            stmt.bindString(23, save_time);
        }

        String sub_time = entity.getSub_time();
        if (sub_time != null) {
            stmt.bindString(24, sub_time);
        }

        String reply_time = entity.getReply_time();
        if (reply_time != null) {
            stmt.bindString(25, reply_time);
        }

        String fss_dep = entity.getFss_dep();
        if (fss_dep != null) {
            stmt.bindString(26, fss_dep);
        }

        String fss_dep_temp = entity.getFss_dep_temp();
        if (fss_dep_temp != null) {
            stmt.bindString(27, fss_dep_temp);
        }

        String pilot = entity.getPilot();
        if (pilot != null) {
            stmt.bindString(28, pilot);
        }

        String fly_rule = entity.getFly_rule();
        if (fly_rule != null) {
            stmt.bindString(29, fly_rule);
        }

        String contact_man = entity.getContact_man();
        if (contact_man != null) {
            stmt.bindString(30, contact_man);
        }

        String contact_phone = entity.getContact_phone();
        if (contact_phone != null) {
            stmt.bindString(31, contact_phone);
        }

        // Duty at 32 corresponds to ordinal 31 and column DUTY.
        String duty = entity.getDuty();
        if (duty != null) {
            stmt.bindString(32, duty);
        }

        String airplane_list = entity.getAirplane_list();
        if (airplane_list != null) {
            stmt.bindString(33, airplane_list);
        }

        String air_space_list = entity.getAir_space_list();
        if (air_space_list != null) {
            stmt.bindString(34, air_space_list);
        }

        // The last field lands on parameter 35, so the statement must have exactly 35 placeholders
        // in column order for the bindings to line up.
        String flight_line_list = entity.getFlight_line_list();
        if (flight_line_list != null) {
            stmt.bindString(35, flight_line_list);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but against the Android SQLiteStatement
     * directly. The base class may use either path, so a column change has to be applied to both
     * methods, or the two will write different layouts.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FssBrateRix entity) {
        // As in the other overload, a reused statement must drop earlier bindings so that skipped
        // null fields really become NULL.
        stmt.clearBindings();

        String op_id = entity.getOp_id();
        if (op_id != null) {
            stmt.bindString(1, op_id);
        }

        String plan_mark = entity.getPlan_mark();
        if (plan_mark != null) {
            stmt.bindString(2, plan_mark);
        }

        String plan_type = entity.getPlan_type();
        if (plan_type != null) {
            stmt.bindString(3, plan_type);
        }

        String execute_date = entity.getExecute_date();
        if (execute_date != null) {
            stmt.bindString(4, execute_date);
        }

        String execute_time = entity.getExecute_time();
        if (execute_time != null) {
            stmt.bindString(5, execute_time);
        }

        String finish_time = entity.getFinish_time();
        if (finish_time != null) {
            stmt.bindString(6, finish_time);
        }

        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(7, height);
        }

        String sorties = entity.getSorties();
        if (sorties != null) {
            stmt.bindString(8, sorties);
        }

        String take_off_apt = entity.getTake_off_apt();
        if (take_off_apt != null) {
            stmt.bindString(9, take_off_apt);
        }

        String landing_apt = entity.getLanding_apt();
        if (landing_apt != null) {
            stmt.bindString(10, landing_apt);
        }

        String alternate_apt = entity.getAlternate_apt();
        if (alternate_apt != null) {
            stmt.bindString(11, alternate_apt);
        }

        String reply_num = entity.getReply_num();
        if (reply_num != null) {
            stmt.bindString(12, reply_num);
        }

        String reply_num_id = entity.getReply_num_id();
        if (reply_num_id != null) {
            stmt.bindString(13, reply_num_id);
        }

        String accept_dep = entity.getAccept_dep();
        if (accept_dep != null) {
            stmt.bindString(14, accept_dep);
        }

        String notice_dep = entity.getNotice_dep();
        if (notice_dep != null) {
            stmt.bindString(15, notice_dep);
        }

        String applicant_type = entity.getApplicant_type();
        if (applicant_type != null) {
            stmt.bindString(16, applicant_type);
        }

        String applicant = entity.getApplicant();
        if (applicant != null) {
            stmt.bindString(17, applicant);
        }

        String apo_id = entity.getApo_id();
        if (apo_id != null) {
            stmt.bindString(18, apo_id);
        }

        String apo_real_name = entity.getApo_real_name();
        if (apo_real_name != null) {
            stmt.bindString(19, apo_real_name);
        }

        String apo_cell_phone = entity.getApo_cell_phone();
        if (apo_cell_phone != null) {
            stmt.bindString(20, apo_cell_phone);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(21, status);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(22, remark);
        }

        String save_time = entity.getSave_time();
        if (save_time != null) {
            stmt.bindString(23, save_time);
        }

        String sub_time = entity.getSub_time();
        if (sub_time != null) {
            stmt.bindString(24, sub_time);
        }

        String reply_time = entity.getReply_time();
        if (reply_time != null) {
            stmt.bindString(25, reply_time);
        }

        String fss_dep = entity.getFss_dep();
        if (fss_dep != null) {
            stmt.bindString(26, fss_dep);
        }

        String fss_dep_temp = entity.getFss_dep_temp();
        if (fss_dep_temp != null) {
            stmt.bindString(27, fss_dep_temp);
        }

        String pilot = entity.getPilot();
        if (pilot != null) {
            stmt.bindString(28, pilot);
        }

        String fly_rule = entity.getFly_rule();
        if (fly_rule != null) {
            stmt.bindString(29, fly_rule);
        }

        String contact_man = entity.getContact_man();
        if (contact_man != null) {
            stmt.bindString(30, contact_man);
        }

        String contact_phone = entity.getContact_phone();
        if (contact_phone != null) {
            stmt.bindString(31, contact_phone);
        }

        String duty = entity.getDuty();
        if (duty != null) {
            stmt.bindString(32, duty);
        }

        String airplane_list = entity.getAirplane_list();
        if (airplane_list != null) {
            stmt.bindString(33, airplane_list);
        }

        String air_space_list = entity.getAir_space_list();
        if (air_space_list != null) {
            stmt.bindString(34, air_space_list);
        }

        // Parameter 35 is the last one here as well; when editing, compare this method index by
        // index with the other overload.
        String flight_line_list = entity.getFlight_line_list();
        if (flight_line_list != null) {
            stmt.bindString(35, flight_line_list);
        }
    }

    /**
     * Returns only the key from a cursor row, for callers that need identity without building a
     * whole entity.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0 because op_id is ordinal 0, and a SQL NULL is returned as
        // null instead of going to getString. With offset 5, for example, the key is read from
        // cursor column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public FssBrateRix readEntity(Cursor cursor, int offset) {
        // Builds a new instance by passing the 35 columns positionally, from offset + 0 to offset
        // + 34. The argument order must follow the Properties ordinals exactly: every parameter is
        // a String, so a swap would still compile but store values in the wrong fields. The offset
        // lets a row whose columns start after other columns be read; with offset 10, op_id comes
        // from column 10 and flight_line_list from column 44.
        FssBrateRix entity = new FssBrateRix(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // op_id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // plan_mark
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // plan_type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // execute_date
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // execute_time
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // finish_time
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // height
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sorties
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // take_off_apt
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // landing_apt
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // alternate_apt
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // reply_num
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // reply_num_id
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // accept_dep
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // notice_dep
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // applicant_type
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // applicant
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // apo_id
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // apo_real_name
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // apo_cell_phone
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // status
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // remark
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // save_time
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // sub_time
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // reply_time
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // fss_dep
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // fss_dep_temp
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // pilot
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // fly_rule
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // contact_man
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // contact_phone
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // duty
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // airplane_list
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // air_space_list
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34) // flight_line_list
        );
        // Each argument was checked with isNull before getString, so NULL columns become null
        // fields without relying on how getString treats NULL.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, FssBrateRix entity, int offset) {
        // Overwrites every field of an existing instance, the key included, from the same column
        // layout, so the base class can reload an object in place instead of replacing it.
        entity.setOp_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPlan_mark(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlan_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExecute_date(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExecute_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFinish_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeight(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSorties(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTake_off_apt(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLanding_apt(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAlternate_apt(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReply_num(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReply_num_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAccept_dep(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNotice_dep(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setApplicant_type(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setApplicant(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setApo_id(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setApo_real_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setApo_cell_phone(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setStatus(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setRemark(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setSave_time(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSub_time(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setReply_time(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setFss_dep(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setFss_dep_temp(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPilot(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setFly_rule(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setContact_man(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setContact_phone(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setDuty(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setAirplane_list(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setAir_space_list(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // No field is skipped: a NULL column sets the field to null, so any value the object held
        // before is discarded.
        entity.setFlight_line_list(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(FssBrateRix entity, long rowId) {
        // The SQLite rowId is ignored because the key is the caller-supplied op_id string, not the
        // numeric rowid; the base class gets back the key the entity already carried.
        return entity.getOp_id();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(FssBrateRix entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getOp_id();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already has a key. Unlike getKey, it dereferences entity at once,
     * so it requires a non-null argument.
     */
    @Override
    public boolean hasKey(FssBrateRix entity) {
        // An empty op_id counts as having a key, since the only test is for null.
        return entity.getOp_id() != null;
    }

    /**
     * Returning true tells the base class that FssBrateRix instances may be changed in place,
     * which the three-argument readEntity and its setters depend on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
