// Stand-in for the GameAnalytics SDK, which no registry here serves: keeps the Activity it is handed.
package com.gameanalytics.sdk;

import android.app.Activity;

public class GAPlatform
{
	public static Activity activity;

	public static void initializeWithActivity(Activity activity)
	{
		GAPlatform.activity = activity;
	}
}
