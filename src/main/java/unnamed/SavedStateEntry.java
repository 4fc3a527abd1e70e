/*
 * An abstract entry that holds a code, an argument bundle and its owner, stored twice. Subclasses
 * decide validity and how an ErrorEvent is applied. New entries start enabled and not dirty.
 */
package unnamed;

import android.os.Bundle;

public abstract class SavedStateEntry {
	public final int code;
	public final Bundle args;
	public final StateOwner owner;
	public Boolean enabled;
	public boolean dirty;
	public final StateOwner ownerCopy;

	public SavedStateEntry(StateOwner owner, int code, Bundle bundle) {
		this.owner = owner;
		this.enabled = Boolean.TRUE;
		this.ownerCopy = owner;
		this.dirty = false;
		this.code = code;
		this.args = bundle;
	}

	public abstract boolean isValid();
	
	public abstract void apply(ErrorEvent info);
}
