/*
 * A deprecated activity base that joins a toolbar-backed action bar to an EventBus. onCreate
 * registers the activity with the bus, installs getToolbar() as the support action bar and turns
 * on the up arrow. onStart registers again and onStop unregisters, and all of this happens only
 * while registerOnStart is true. eventBus is set through ToolbarActivityInjector and must be in
 * place before onCreate, because registerEventBus dereferences it. Titles go to the action bar
 * when one exists, and submitJob and runJob hand jobs to the inherited enqueueJob.
 */
package de.lorletec.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

import app.country.ThemeManager;

import org.greenrobot.eventbus.EventBus;

import java.util.UUID;

import com.birbit.android.jobqueue.Job;

import logging.Logger2;

import org.greenrobot.eventbus.EventBusException;

/**
 * Version of the activity that uses eventbus to handle API calls
 * 
 */
@Deprecated
public class BaseBindingActivity2<B extends ViewBinding> extends BaseActivity<B> {
	protected ActionBar actionBar;
	
	protected String requestId = UUID.randomUUID().toString();
	
	/**
	 * <code>false</code> to not automatically register
	 */
	protected boolean registerOnStart = true;

	protected Toolbar toolbar;

    protected EventBus eventBus;

    /**
	 * @return toolbar to use for this activity
	 */
	protected Toolbar getToolbar() {
		return toolbar;
	}
	
	@Override
	public void setTitle(CharSequence title) {
		// With no installed toolbar, actionBar is null and the title falls back to the activity's
		// own title.
		if(actionBar != null) {
			actionBar.setTitle(title);
		} else {
			super.setTitle(title);
		}		
	}
	
	@Override
	public void setTitle(int titleId) {
		if(actionBar != null) {
			actionBar.setTitle(titleId);
		} else {
			super.setTitle(titleId);
		}
	}
	
	protected boolean isHomeUpEnabled() {
		return true;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerEventBus();
		// getToolbar() is read at this point, so the toolbar must already be available when
		// onCreate runs.
		setSupportActionBar(getToolbar());
		actionBar = getSupportActionBar();
		if(actionBar != null) {
			// The up arrow is turned on unconditionally here; isHomeUpEnabled only feeds the
			// theming in applyTheme.
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// registerEventBus checks isRegistered, so registering again after onCreate does not
		// register the activity twice.
		registerEventBus();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
        if (registerOnStart) {
            // Mirrors registerEventBus, which also does nothing when registerOnStart is false.
            eventBus.unregister(this);
        }
	}
	
	@Override
	protected void applyTheme() {
		// The cast requires the style object to be a ThemeManager, otherwise a ClassCastException
		// is thrown.
		ThemeManager themeManager = (ThemeManager) getUserSettingsValue().getStyle();
		if (themeManager.isEnabled()) {
			themeManager.styleToolbar(this, getToolbar(), isHomeUpEnabled());
		}
	}
	
	public void setActionBarTitle(final CharSequence cs) {
		if(actionBar != null) {
			actionBar.setTitle(cs);
		}
	}
	
	protected void registerEventBus() {
		if(!registerOnStart) {
			return;
		} else try {
			if(!eventBus.isRegistered(this)) {
				eventBus.register(this);
			}
		} catch (EventBusException e) {
			Logger2.error(e);
		}
	}
	
	protected void submitJob(Job job) {
		enqueueJob(job);
	}

	protected void runJob(Job job) {
		submitJob(job);
	}

}
