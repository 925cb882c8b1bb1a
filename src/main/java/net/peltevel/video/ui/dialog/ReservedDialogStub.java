/*
 * Another empty package-private class that declares no members.
 */
package net.peltevel.video.ui.dialog;

class ReservedDialogStub {
}
