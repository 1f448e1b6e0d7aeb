/*
 * Base class for the home screen content blocks that share one container and one pair of toggle
 * views. It stores the constructor arguments, inflates its layout lazily into child slot 1 of the
 * container, and wires the share and calendar views to the listener. Subclasses override onInit,
 * bindViews and refreshContent. setActive drives attachView and then refreshContent, and
 * setUserActivity decides which activity later refreshes show. The short hour and minute labels
 * are read from resources on first use and then cached.
 */
package de.lorletec.ui.importData.blocks;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.eventindex.AllowedPackages;
import app.nav.PreferenceStore;
import app.camera2.SensorReading;
import app.callback.UserSettings2;

import de.aiFitness.R;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.Date;

public abstract class TimerContentBase {
	protected Callbacks listener;
	protected TextView primaryToggle;
	private ImageView toggleIcon;
	protected Resources resources;
	private LayoutInflater layoutInflater;
	private String minShortLabel;
	private String hourShortLabel;
	protected UserSettings2 userSettings;
	private int layoutId;
	private int frameId;
	private View inflatedView;
	protected View shareButton;
	protected TextView calendarButton;
	protected PreferenceStore provider;
	protected ViewGroup container;
	public UserActivity userActivity;
	/**
	 * Evaluated once when the class loads and shared by every block, so the choice of layout
	 * cannot change while the app is running.
	 */
	protected static final boolean isAiFitness = AllowedPackages.isAllowedPackage("aifitness");

	public TimerContentBase(Resources resources, PreferenceStore provider, UserSettings2 userSettings, ViewGroup container, LayoutInflater layoutInflater, int layoutId, int frameId, Callbacks listener, TextView primaryToggle, ImageView toggleIcon) {
		this.provider = provider;
		this.resources = resources;
		this.userSettings = userSettings;
		this.layoutId = layoutId;
		this.frameId = frameId;
		this.layoutInflater = layoutInflater;
		this.container = container;
		this.listener = listener;
		this.primaryToggle = primaryToggle;
		this.toggleIcon = toggleIcon;
		// onInit runs before any subclass constructor body, so an override must not depend on
		// subclass constructor work. A field it assigns must also have no initializer, or that
		// initializer would overwrite it.
		onInit();
	}

	public void onInit(){

	}

	private void onShareClicked(View v) {
		dispatchShare();
	}

	private void onCalendarClicked(View v) {
		dispatchCalendar();
	}

	/**
	 * A click on the calendar view reaches listener.onHide, and a click on the share view reaches
	 * listener.onShow. Both clicks are ignored when no listener was given.
	 */
	private void dispatchCalendar() {
		if(this.listener != null) {
			this.listener.onHide();
		}
	}

	private void dispatchShare() {
		if(this.listener != null) {
			this.listener.onShow();
		}
	}

	/**
	 * This reads the inflatedView field rather than the parameter, and attachView always assigns
	 * that field before calling here. Either button may be missing from the layout, which is why
	 * each one is null-checked.
	 */
	protected void bindViews(View v) {
		shareButton = inflatedView.findViewById(R.id.share);
		if(shareButton != null) {
			shareButton.setOnClickListener(this::onShareClicked);
		}
		calendarButton = (TextView) inflatedView.findViewById(R.id.calendar);
		if(calendarButton != null) {
			calendarButton.setOnClickListener(this::onCalendarClicked);
		}
	}

	protected String getHourShortLabel() {
		if(hourShortLabel == null) {
			hourShortLabel = this.resources.getString(R.string.hour_short2);
		}
		return hourShortLabel;
	}

	protected String getMinShortLabel() {
		if(minShortLabel == null) {
			minShortLabel = this.resources.getString(R.string.min_short);
		}

		return minShortLabel;
	}

	protected void attachView() {
		// Child 1 holds the current content block; replace it unless it is already this one
		if (container.getChildCount() > 1) {
			if (container.getChildAt(1).getId() != frameId) {
				container.removeViewAt(1);
			} else {
				return;
			}
		}
		// Inflation and bindViews happen only once, so later activations reuse the same view tree
		// and listeners.
		if (inflatedView == null) {
			inflatedView = this.layoutInflater.inflate(layoutId, null);
			bindViews(inflatedView);
		}
		// This check keeps the view from being added a second time when it is already a child of
		// the container.
		if (inflatedView.getParent() != container) {
			container.addView(inflatedView);
		}
		if(shareButton != null) {
			shareButton.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Deactivating only clears the selected state. The view stays in the container until another
	 * block's attachView replaces it.
	 */
	public void setActive(boolean active) {
		primaryToggle.setSelected(active);
		toggleIcon.setSelected(active);

		if (active) {
			attachView();
			refreshContent();
		}
	}

	public void setUserActivity(UserActivity value,boolean force) {
		// Without force, an existing activity is replaced only by a strictly newer non-null one,
		// so an older or equally timed activity is ignored. A null value, or force, always
		// overwrites, and a null value clears the current activity.
		if(!force && userActivity != null && value != null){
			Date occurredAt = value.getOccurredAtSafe();
			Date userActivityOccurredAt = userActivity.getOccurredAtSafe();
			if(occurredAt.after(userActivityOccurredAt)){
				userActivity = value;
				return;
			}
			return;
		}
		userActivity = value;
	}

	protected abstract void refreshContent();

    /**
     * Of these callbacks, onCalendar and onMessage have empty defaults through NoOpCallbacks, so
     * an implementation has to supply only onShare, onHide, onShow and onRefresh.
     */
    public interface Callbacks {
        void onShare();

        default void onCalendar() {
            NoOpCallbacks.ignoreCallbacks(this);
        }

        void onHide();

        void onShow();

        void onRefresh();

        default void onMessage(String msg, int type, SensorReading device) {
            NoOpCallbacks.ignoreCallbacksWith(this, msg, type, device);
        }
    }

}
