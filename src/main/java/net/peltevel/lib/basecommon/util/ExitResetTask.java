/*
 * Timeout that BackPressExitHandler posts after a first back press; it disarms the exit and hides
 * the tip toast.
 */
package net.peltevel.lib.basecommon.util;

class ExitResetTask implements Runnable {

  final BackPressExitHandler owner;

	ExitResetTask(BackPressExitHandler owner) {
	  this.owner = owner;
  }

	@Override
  public void run() {
		owner.exitPending = false;
		if (owner.toast != null) 
			owner.toast.cancel();
  }
	
}
