package evlenor.rose.lock.screen1;

import mom.dad.lock.screen.view.ActionCallback;

/**
 * No-op ActionCallback used by A10.
 */
class EmptyActionCallback implements ActionCallback {
	 final A10 owner;
	 
	 EmptyActionCallback(A10 owner) {
		 this.owner = owner;
	 }

		@Override
		public void onAction() {
		}
	}
