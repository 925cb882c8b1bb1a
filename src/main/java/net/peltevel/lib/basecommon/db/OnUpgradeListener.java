/*
 * Callback that receives a database session plus the old and new schema versions.
 */
package net.peltevel.lib.basecommon.db;

/**
 * 数据库升级回调
 */
public interface OnUpgradeListener {

    void onUpgrade(DatabaseSession session, int oldVersion, int newVersion);
}
