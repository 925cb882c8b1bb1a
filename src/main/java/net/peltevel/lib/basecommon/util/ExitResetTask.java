package net.peltevel.lib.basecommon.util;

class ExitResetTask implements Runnable {

  final BackPressExitHandler owner;

	ExitResetTask(BackPressExitHandler bpeh) {
	  owner = bpeh;
  }

	@Override
  public void run() {
		owner.exitPending = false;
		if (owner.toast != null) 
			owner.toast.cancel();
  }
	
}
