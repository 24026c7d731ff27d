// Stand-in for the AIR runtime's Java API (com.adobe.fre). The host gives the context its Activity
// and reads the status events it dispatches (the real runtime sends them to ActionScript).
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext
{
	private Activity activity;
	private final List<String[]> statusEvents = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	/**
	 * Null until the host calls setActivity, unlike the AIR runtime, which supplies its own
	 * Activity.
	 */
	public Activity getActivity()
	{
		return activity;
	}

	public void dispatchStatusEventAsync(String code, String level)
	{
		statusEvents.add(new String[] { code, level });
	}

	/** Host side: the Activity the runtime runs in. */
	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	/** Host side: each dispatched event as { code, level }, oldest first. */
	public List<String[]> getStatusEvents()
	{
		return statusEvents;
	}
}
