package net.peltevel.lib.basecommon.util.ui;

/**
 * WindowHandler 
 * 窗口控制接口
 */
interface WindowHandler {


}
