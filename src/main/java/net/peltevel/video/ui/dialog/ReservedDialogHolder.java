/*
 * An empty package-private class with no fields or methods.
 */
package net.peltevel.video.ui.dialog;

class ReservedDialogHolder {
}
