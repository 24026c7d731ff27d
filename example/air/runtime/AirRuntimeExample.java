/*
 * Drives three extensions in one Robolectric method and prints each call's return value and the
 * status events it queued; it asserts nothing. GameAnalytics is configured before
 * initializeWithGameKey, its events are added after that, and then the SDK's static fields are
 * printed. The billing part starts a purchase, builds the BillingActivity that Android would
 * start, and answers its store screen with a cancel.
 */
package air.runtime;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.gameanalytics.sdk.GAPlatform;
import com.gameanalytics.sdk.GameAnalytics;
import com.gi.inappbilling.BillingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The AIR runtime's part, under Robolectric: loads each extension by class name, calls functions by
 * name with sample arguments and prints what comes back. Not part of the test run; the README
 * gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class AirRuntimeExample
{
	/**
	 * Prints the function name, its arguments and the return value, then drains the status events
	 * so each call shows only the events it caused.
	 */
	private static void call(FREContext context, String function, Object... args) throws Exception
	{
		System.out.println(function + Arrays.deepToString(args) + " returned " + AirRuntime.call(context, function, args));
		printStatusEvents(context);
	}

	private static void printStatusEvents(FREContext context)
	{
		for (String[] event : context.getStatusEvents())
		{
			System.out.println("  status event " + event[0] + ": " + event[1]);
		}
		// The list is cleared in place, so the next call prints only its own events.
		context.getStatusEvents().clear();
	}

	@Test
	public void run() throws Exception
	{
		// setupActivity takes the activity through its creation lifecycle, so the extensions get a
		// live host activity.
		Activity activity = Robolectric.setupActivity(Activity.class);
		// No Play services here: the advertising ID service can't be bound, as on such a device.
		shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");

		System.out.println("== GameAnalytics");
		FREContext analytics = AirRuntime.createContext("com.lannora.gameanalyticsAne.Extension", activity);
		call(analytics, "initialize");
		call(analytics, "setEnabledVerboseLog");
		// The cast to Object passes the String array as one argument, which toFREObject turns into
		// one ActionScript array, instead of spreading it over the varargs.
		call(analytics, "configureAvailableResourceCurrencies", (Object) new String[] { "gems", "gold" });
		call(analytics, "configureBuild", "1.3.15");
		call(analytics, "initializeWithGameKey", "game-key", "secret-key");
		call(analytics, "setBirthYear", 1990);
		// 25.0 is a Double, so it arrives as an ActionScript Number; 1990 above and 1200 below are
		// Integers.
		call(analytics, "addResourceEventWithFlowType", "GAResourceFlowTypeSink", "gems", 25.0, "boost", "shield");
		call(analytics, "addProgressionEventWithProgressionStatus", "GAProgressionStatusComplete", "world1", "level2", "stage3", 1200);
		call(analytics, "addErrorEventWithSeverity", "GAErrorSeverityWarning", "low memory");
		call(analytics, "addDesignEventWithEventId", "tutorial:done");
		// Compares by identity, to show that initialize handed the SDK this very activity.
		System.out.println("SDK holds: activity " + (GAPlatform.activity == activity) + ", currencies " + GameAnalytics.resourceCurrencies
				+ ", build " + GameAnalytics.build + ", game key " + GameAnalytics.gameKey + ", birth year " + GameAnalytics.birthYear
				+ ", verbose log " + GameAnalytics.verboseLog);
		System.out.println("SDK queue: " + GameAnalytics.events);

		System.out.println("== Facebook");
		// The Facebook context serves one call only, so it isn't kept in a variable.
		call(AirRuntime.createContext("com.elsarix.extension.facebookapi.FacebookAPIExtension", activity), "initialise", "100000000000001");

		System.out.println("== In-app billing");
		FREContext billing = AirRuntime.createContext("com.gi.inappbilling.InAppPurchaseExtension", activity);
		// makePurchase only starts BillingActivity; nothing reaches the store until that activity
		// is built from the recorded intent.
		call(billing, "makePurchase", "gems_100");
		// Android starts the activity; Google Play, not rebuilt, answers its screen unpaid.
		BillingActivity purchase = Robolectric.buildActivity(BillingActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		// The billing activity's own start for a result is the store screen, and its extras show
		// the item and item type that the flow asked for.
		Intent store = shadowOf(purchase).getNextStartedActivityForResult().intent;
		System.out.println("store screen for " + store.getStringExtra("sku") + " (" + store.getStringExtra("itemType") + "), answered: cancelled");
		// A cancel with no data takes IabHelper's user-cancelled branch; the status event and the
		// finishing flag printed next show how BillingActivity reported it.
		shadowOf(purchase).receiveResult(store, Activity.RESULT_CANCELED, null);
		printStatusEvents(billing);
		System.out.println("billing activity finished: " + purchase.isFinishing());
	}
}
