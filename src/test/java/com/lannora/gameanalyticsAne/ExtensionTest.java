/*
 * Tests the GameAnalytics extension by calling its functions through AirRuntime and reading what
 * reached the SDK's static fields and event queue. Each test turns Extension.debug off and empties
 * the queue first, because both are static and shared between tests. The call helper asserts that
 * each function returns null and hands back the event that the call queued, or null if it queued
 * none. Tests then compare that event's values with the arguments they passed.
 */
package com.lannora.gameanalyticsAne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.gameanalytics.sdk.GAErrorSeverity;
import com.gameanalytics.sdk.GAPlatform;
import com.gameanalytics.sdk.GAProgressionStatus;
import com.gameanalytics.sdk.GAResourceFlowType;
import com.gameanalytics.sdk.GameAnalytics;

import air.runtime.AirRuntime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest
{
	private Activity activity;
	private FREContext context;

	@Before
	public void createContext() throws Exception
	{
		// Each test starts with error reporting off; the bad-arguments test shows
		// setEnabledVerboseLog turning it on.
		Extension.debug = false;
		GameAnalytics.events.clear();
		activity = Robolectric.setupActivity(Activity.class);
		context = AirRuntime.createContext(Extension.class.getName(), activity);
	}

	private Map<String, Object> call(String function, Object... args) throws Exception
	{
		// The queue length before the call marks where this call's event will be. Example: with 2
		// events queued before and 3 after, the helper returns events.get(2).
		int queued = GameAnalytics.events.size();
		assertNull(AirRuntime.call(context, function, args));
		// Only the first new event is returned, so a call that queued two would show just one.
		return GameAnalytics.events.size() > queued ? GameAnalytics.events.get(queued) : null;
	}

	@Test
	public void initializeLoadsTheNativeLibraryAndHandsOverTheActivity() throws Exception
	{
		call("initialize");
		// assertSame checks identity: the SDK holds the exact host activity.
		assertSame(activity, GAPlatform.activity);
	}

	@Test
	public void badArgumentsAreReportedOnlyOnceTheLogIsOn() throws Exception
	{
		// A string birth year is a wrong-typed argument, yet neither call leaves a status event
		// while debug is off.
		call("setBirthYear", "1990");
		call("addDesignEventWithEventId", "only-an-id");
		assertTrue(context.getStatusEvents().isEmpty());

		// Turns on both of the SDK's logs, and from here on the extension reports failures as
		// status events.
		call("setEnabledVerboseLog");
		assertTrue(GameAnalytics.infoLog && GameAnalytics.verboseLog);
		// The Double 1.5 is not accepted as the amount, so no event is queued and an error is
		// reported; the business test passes the Integer 99 and gets its event.
		assertNull(call("addBusinessEventWithCurrency", "USD", 1.5, "gems", "pack", "shop", "receipt", "google_play", "sig"));
		// A string where an array is expected gives an ERROR event whose text is just the
		// function's class name.
		call("configureAvailableResourceCurrencies", "not an array");
		// Once logging is on, Extension.log sends an INFO event.
		Extension.log("started");
		List<String[]> events = context.getStatusEvents();
		// Exactly three: the two errors raised after logging was turned on and the INFO line,
		// since the earlier bad calls left nothing.
		assertEquals(3, events.size());
		assertEquals("ERROR", events.get(0)[0]);
		assertTrue(events.get(0)[1].startsWith("Error AddBusinessEventWithCurrencyFunction. "));
		assertEquals("ERROR", events.get(1)[0]);
		assertEquals("ConfigureAvailableResourceCurrenciesFunction", events.get(1)[1]);
		assertEquals("INFO", events.get(2)[0]);
	}

	@Test
	public void arraysBecomeVectorsInTheSameOrder() throws Exception
	{
		// The cast to Object makes the String array one argument, converted into one ActionScript
		// array.
		call("configureAvailableResourceCurrencies", (Object) new String[] { "gold", "gems" });
		call("configureAvailableResourceItemTypes", (Object) new String[] { "boost", "lives", "armour" });
		call("configureAvailableCustomDimensions01", (Object) new String[] { "ninja" });
		call("configureAvailableCustomDimensions02", (Object) new String[] { "whale", "dolphin" });
		// An empty array gives an empty list, not null.
		call("configureAvailableCustomDimensions03", (Object) new String[0]);
		assertEquals(Arrays.asList("gold", "gems"), GameAnalytics.resourceCurrencies);
		assertEquals(Arrays.asList("boost", "lives", "armour"), GameAnalytics.resourceItemTypes);
		assertEquals(Arrays.asList("ninja"), GameAnalytics.customDimensions01);
		assertEquals(Arrays.asList("whale", "dolphin"), GameAnalytics.customDimensions02);
		assertTrue(GameAnalytics.customDimensions03.isEmpty());
	}

	@Test
	public void buildKeysUserFieldsAndDimensionsReachTheSdk() throws Exception
	{
		// Each value is set through its own function and read back from the matching SDK field.
		call("configureBuild", "1.3.15");
		call("initializeWithGameKey", "game-key", "secret-key");
		call("setGender", "female");
		call("setBirthYear", 1990);
		call("setFacebookId", "fb-42");
		call("setCustomDimension01", "ninja");
		call("setCustomDimension02", "whale");
		call("setCustomDimension03", "horde");
		assertEquals("1.3.15", GameAnalytics.build);
		assertEquals("game-key", GameAnalytics.gameKey);
		assertEquals("secret-key", GameAnalytics.secretKey);
		assertEquals("female", GameAnalytics.gender);
		// The birth year is held as an Integer, so it is compared with Integer.valueOf(1990).
		assertEquals(Integer.valueOf(1990), GameAnalytics.birthYear);
		assertEquals("fb-42", GameAnalytics.facebookId);
		assertEquals("ninja", GameAnalytics.customDimension01);
		assertEquals("whale", GameAnalytics.customDimension02);
		assertEquals("horde", GameAnalytics.customDimension03);
	}

	@Test
	public void resourceEventsAreSinkOrElseSource() throws Exception
	{
		// The flow type name matches despite its different case. Values are compared as a list in
		// a fixed order: kind, flow type, currency, amount, item type and item ID. The Double 2.1
		// comes back as the float 2.1f.
		Map<String, Object> sink = call("addResourceEventWithFlowType", "gaResourceFlowTypeSink", "gems", 2.1, "boost", "shield");
		assertEquals(Arrays.asList("resource", GAResourceFlowType.GAResourceFlowTypeSink, "gems", 2.1f, "boost", "shield"), Arrays.asList(sink.values().toArray()));
		// Any name other than the sink, here Drain, gives the source flow type.
		Map<String, Object> other = call("addResourceEventWithFlowType", "Drain", "gold", 10, "lives", "heart");
		assertEquals(GAResourceFlowType.GAResourceFlowTypeSource, other.get("flowType"));
	}

	@Test
	public void progressionStatusAndOptionalScore() throws Exception
	{
		// The lower-case name still matches Fail; with one progression given, the second is null
		// and no score key exists.
		Map<String, Object> fail = call("addProgressionEventWithProgressionStatus", "gaprogressionstatusfail", "world1");
		assertEquals(GAProgressionStatus.GAProgressionStatusFail, fail.get("status"));
		assertNull(fail.get("progression02"));
		assertFalse(fail.containsKey("score"));
		// Three progressions without a score still leave out the score key.
		Map<String, Object> complete = call("addProgressionEventWithProgressionStatus", "GAProgressionStatusComplete", "world1", "level2", "stage3");
		assertEquals(GAProgressionStatus.GAProgressionStatusComplete, complete.get("status"));
		assertEquals("stage3", complete.get("progression03"));
		assertFalse(complete.containsKey("score"));
		// The unknown status name Resume falls back to Start, and a fifth argument becomes the
		// score.
		Map<String, Object> start = call("addProgressionEventWithProgressionStatus", "Resume", "world1", "level2", "stage3", 1200);
		assertEquals(GAProgressionStatus.GAProgressionStatusStart, start.get("status"));
		assertEquals(1200, start.get("score"));
	}

	@Test
	public void businessAndDesignEventsCarryEveryValue() throws Exception
	{
		// The Integer amount 99 stays the int 99, and all eight arguments follow the kind in the
		// order given.
		Map<String, Object> business = call("addBusinessEventWithCurrency", "USD", 99, "gems", "pack1", "shop", "receipt", "google_play", "sig");
		assertEquals(Arrays.asList("business", "USD", 99, "gems", "pack1", "shop", "receipt", "google_play", "sig"), Arrays.asList(business.values().toArray()));
		// The optional value 3.5 follows the event ID.
		Map<String, Object> design = call("addDesignEventWithEventId", "tutorial:done", 3.5);
		assertEquals(Arrays.asList("design", "tutorial:done", 3.5), Arrays.asList(design.values().toArray()));
	}

	@Test
	public void errorSeverityNamesIgnoreCaseAndDefaultToDebug() throws Exception
	{
		// Each name maps to the severity at the same index: case is ignored, and the unknown name
		// Fatal falls back to Debug.
		String[] names = { "GAErrorSeverityDebug", "gaerrorseverityinfo", "GAErrorSeverityWarning", "GAERRORSEVERITYERROR", "GAErrorSeverityCritical", "Fatal" };
		GAErrorSeverity[] severities = { GAErrorSeverity.GAErrorSeverityDebug, GAErrorSeverity.GAErrorSeverityInfo, GAErrorSeverity.GAErrorSeverityWarning,
				GAErrorSeverity.GAErrorSeverityError, GAErrorSeverity.GAErrorSeverityCritical, GAErrorSeverity.GAErrorSeverityDebug };
		for (int i = 0; i < names.length; i++)
		{
			Map<String, Object> event = call("addErrorEventWithSeverity", names[i], "message " + i);
			// The name is the assertion message, so a failure shows which severity went wrong.
			assertEquals(names[i], severities[i], event.get("severity"));
			assertEquals("message " + i, event.get("message"));
		}
	}
}
