/*
 * Wraps a DialogItem so it can travel in an Android Parcel. writeToParcel and CREATOR each start a
 * fresh ParcelContext and call the static write and read. Those two must agree on the order: an
 * instance id, then iconTint, iconRes and title. An item the context already has an id for is
 * written as that id alone, and read resolves such an id back to the stored instance.
 */
package de.lorletec.ui.profile.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;

import parcel.ParcelContext;
import parcel.ParcelableWrapper;

public class DialogItem$$Parcelable implements Parcelable, ParcelableWrapper<de.lorletec.ui.profile.dialog.DialogItem> {

	public static final Parcelable.Creator<DialogItem$$Parcelable> CREATOR = new Parcelable.Creator<DialogItem$$Parcelable>() {

		@Override
		public DialogItem$$Parcelable createFromParcel(Parcel parcel) {
			// Reads the item from the parcel and wraps it, so the caller receives a wrapper, not
			// the bare DialogItem.
			return new DialogItem$$Parcelable(DialogItem$$Parcelable.read(parcel, new ParcelContext()));
		}

		@Override
		public DialogItem$$Parcelable[] newArray(int size) {
			return new DialogItem$$Parcelable[size];
		}
		
	};

	private DialogItem dialogItem;

	public DialogItem$$Parcelable(de.lorletec.ui.profile.dialog.DialogItem item) {
		dialogItem = item;
	}

	@Override
	public int describeContents() {
		// The parcel holds no file descriptors, only ints and a string.
		return 0;
	}

	public static DialogItem read(Parcel parcel, ParcelContext context) {
		int id = parcel.readInt();
		// An id the context already knows returns its stored instance without reading any fields.
		// If the context reports a loop for that id, reading aborts with an exception.
		if (context.containsId(id)) {
			if (context.isLoopDetected(id)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (DialogItem) context.getInstance(id);
		}
		int generatedId = context.nextId();
		DialogItem item = new DialogItem();
		// The new item is registered under a fresh id before its fields are read.
		context.putInstance(generatedId, item);
		item.iconTint = parcel.readInt();
		item.iconRes = parcel.readInt();
		item.title = parcel.readString();
		// The item is also stored under the id read from the parcel, so later references to that
		// id resolve to this same instance.
		context.putInstance(id, (de.lorletec.ui.profile.dialog.DialogItem) item);
		return item;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(dialogItem, parcel, flags, new ParcelContext());
	}

	public static void write(de.lorletec.ui.profile.dialog.DialogItem item, Parcel parcel, int flags, ParcelContext context) {
		// -1 means the context has not seen the item yet. A known item writes only its id, which
		// read turns back into the stored instance.
		int check = context.getId(item);
		if (check != -1) {
			parcel.writeInt(check);
			return;
		}
		// The field order here must match read exactly, since Parcel values carry no names.
		parcel.writeInt(context.assignId(item));
		parcel.writeInt(item.iconTint);
		parcel.writeInt(item.iconRes);
		parcel.writeString(item.title);
	}

	@Override
	public de.lorletec.ui.profile.dialog.DialogItem getParcel() {
		return dialogItem;
	}

}
