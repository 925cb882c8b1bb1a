/*
 * Supplies the database name, schema version and upgrade callback, and performs the schema steps
 * for each version. It registers itself as its own OnUpgradeListener, so the listener returned by
 * getDelegate is this object. onUpgrade selects a step from the target version alone: version 2
 * adds columns to existing tables, and version 3 drops a fixed list of tables, using tableExists
 * so that a missing table is skipped. Each step runs between session.begin and session.end and
 * absorbs a SQLiteException by printing it.
 */
package net.peltevel.lib.basecommon.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

/**
 * 专门处理数据库升级的方式
 */
public class DatabaseHelper implements OnUpgradeListener{

    private String dbName = "iyouquvideo.db";

    /**
     * Raising this value causes onUpgrade to be called with the new number, so a matching case
     * must be added there.
     */
    private int version = 3;
    private Context context;

    private String path;

    private OnUpgradeListener delegate;

    public DatabaseHelper(Context context) {
        this.context = context;

        // Upgrades route back to this class's own onUpgrade.
        delegate = this;
    }


    public Context getContext() {
        return context;
    }

    @Override
    public void onUpgrade(DatabaseSession session, final int oldVersion, final int newVersion) {

        // Equal versions do nothing at all.
        if (newVersion != oldVersion) {// 数据库版本更新时才执行

            // Only the target version is checked: going from 1 to 3 runs only the table drop, and
            // the version 2 column step is not run.
            switch (newVersion) {
                case 2:
                    addColumnsV2(session);
                    break;
                case 3:
                    dropOldTables(session);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 插入列操作--不能删除
     */
    private void addColumnsV2(DatabaseSession session) {
        session.begin();
        SQLiteDatabase db = session.getDatabase();
        try {
            // Each column gets a default, so rows that already exist receive a value when the
            // column is added.
            db.execSQL("alter table net_peltevel_video_bean_User add udid TEXT default ' '");
            db.execSQL("alter table net_peltevel_video_bean_LabelBean add anchor_live_flag INTEGER default '0'");
            db.execSQL("alter table net_peltevel_video_bean_LabelBean add video_type TEXT default ' '");
            db.execSQL("alter table net_peltevel_video_bean_LabelBean add update_time INTEGER default '0'");
            db.execSQL("alter table net_peltevel_video_bean_LabelBean add plate_id TEXT default ' '");
            db.execSQL("alter table net_peltevel_video_bean_BaseVideoBean add video_type INTEGER default '0'");
            db.execSQL("alter table net_peltevel_video_bean_BaseVideoBean add online_time INTEGER default '0'");
            db.execSQL("alter table net_peltevel_video_bean_BaseVideoBean add anchor_name TEXT default ' '");
            db.execSQL("alter table net_peltevel_video_bean_BaseVideoBean add live_online INTEGER default '0'");

        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        session.end();
    }

    /**
     * 删除旧表
     */
    private void dropOldTables(DatabaseSession session) {
        session.begin();
        SQLiteDatabase db = session.getDatabase();

        try {
            // Each DROP checks first, so tables that were never created do not cause an error that
            // would stop the drops after them.
            if (tableExists("net_peltevel_video_bean_User", db)) {
                db.execSQL("DROP TABLE net_peltevel_video_bean_User");
            }

            if (tableExists("net_peltevel_video_bean_BaseVideoBean", db)) {
                db.execSQL("DROP TABLE net_peltevel_video_bean_BaseVideoBean");
            }

            if (tableExists("net_peltevel_video_bean_LabelBean", db)) {
                db.execSQL("DROP TABLE net_peltevel_video_bean_LabelBean");
            }

            if (tableExists("net_peltevel_video_bean_SearchHistoryTable", db)) {
                db.execSQL("DROP TABLE net_peltevel_video_bean_SearchHistoryTable");
            }

            if (tableExists("net_peltevel_video_bean_BaseGame", db)) {
                db.execSQL("DROP TABLE net_peltevel_video_bean_BaseGame");
            }

            if (tableExists("net_peltevel_video_bean_Commentator", db)) {
                db.execSQL("DROP TABLE net_peltevel_video_bean_Commentator");
            }

            if (tableExists("net_peltevel_video_bean_EnableSubed", db)) {
                db.execSQL("DROP TABLE net_peltevel_video_bean_EnableSubed");
            }

            if (tableExists("net_peltevel_video_bean_EvaluateFavourBean", db)) {
                db.execSQL("DROP TABLE net_peltevel_video_bean_EvaluateFavourBean");
            }

            if (tableExists("net_peltevel_video_bean_Evaluation", db)) {
                db.execSQL("DROP TABLE net_peltevel_video_bean_Evaluation");
            }

            if (tableExists("net_peltevel_video_bean_Game", db)) {
                db.execSQL("DROP TABLE net_peltevel_video_bean_Game");
            }

            if (tableExists("net_peltevel_video_bean_Match", db)) {
                db.execSQL("DROP TABLE net_peltevel_video_bean_Match");
            }

            if (tableExists("net_peltevel_video_bean_Video", db)) {
                db.execSQL("DROP TABLE net_peltevel_video_bean_Video");
            }

        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        session.end();
    }

    /**
     * 检测一个表是否存在
     *
     * @param tableName 表名
     * @param db        SQLiteDatabase 实例
     * @return boolean true,表存在;false,表不存在
     */
    public boolean tableExists(String tableName, SQLiteDatabase db) {
        boolean result = false;
        if (tableName == null) {
            return false;
        }
        try {
            // sqlite_master.type类型只为table,name为表名的查询是否存在
            Cursor c = db.rawQuery("SELECT COUNT(*) AS c FROM sqlite_master WHERE type ='table' AND name =?", new String[]{tableName.trim()});
            if (c.moveToNext()) {
                int count = c.getInt(0);
                // A count above zero means a table with that name exists; any query error leaves
                // the result false.
                if (count > 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 获取数据库名字
     */
    public String getDbName() {

        return dbName;
    }

    /**
     * The schema version that onUpgrade receives as the new version.
     */
    public int getVersion() {

        return version;
    }

    public OnUpgradeListener getDelegate() {

        return delegate;
    }

    public String getPath() {

        return path;
    }


}
