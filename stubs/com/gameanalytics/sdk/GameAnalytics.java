// Stand-in for the GameAnalytics SDK, which no registry here serves. It keeps what it is configured
// with and queues each event with its values, in order, where the SDK would send them to its
// server; there is no server here.
package com.gameanalytics.sdk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameAnalytics
{
	public static StringVector resourceCurrencies;
	public static StringVector resourceItemTypes;
	public static StringVector customDimensions01;
	public static StringVector customDimensions02;
	public static StringVector customDimensions03;
	public static String build;
	public static String gameKey;
	public static String secretKey;
	public static String gender;
	public static Integer birthYear;
	public static String facebookId;
	public static String customDimension01;
	public static String customDimension02;
	public static String customDimension03;
	public static boolean infoLog;
	public static boolean verboseLog;

	/** The queued events, oldest first, each its category and values by name. */
	public static final List<Map<String, Object>> events = new ArrayList<Map<String, Object>>();

	public static void setEnabledInfoLog(boolean flag) { infoLog = flag; }

	public static void setEnabledVerboseLog(boolean flag) { verboseLog = flag; }

	public static void configureAvailableResourceCurrencies(StringVector currencies) { resourceCurrencies = currencies; }

	public static void configureAvailableResourceItemTypes(StringVector itemTypes) { resourceItemTypes = itemTypes; }

	public static void configureAvailableCustomDimensions01(StringVector dimensions) { customDimensions01 = dimensions; }

	public static void configureAvailableCustomDimensions02(StringVector dimensions) { customDimensions02 = dimensions; }

	public static void configureAvailableCustomDimensions03(StringVector dimensions) { customDimensions03 = dimensions; }

	public static void configureBuild(String value) { build = value; }

	public static void initializeWithGameKey(String game, String secret)
	{
		gameKey = game;
		secretKey = secret;
	}

	public static void setGender(String value) { gender = value; }

	public static void setBirthYear(int value) { birthYear = value; }

	public static void setFacebookId(String value) { facebookId = value; }

	public static void setCustomDimension01(String value) { customDimension01 = value; }

	public static void setCustomDimension02(String value) { customDimension02 = value; }

	public static void setCustomDimension03(String value) { customDimension03 = value; }

	public static void addResourceEventWithFlowType(GAResourceFlowType flowType, String currency, float amount, String itemType, String itemId)
	{
		queue("resource", "flowType", flowType, "currency", currency, "amount", amount, "itemType", itemType, "itemId", itemId);
	}

	public static void addProgressionEventWithProgressionStatus(GAProgressionStatus status, String progression01, String progression02, String progression03)
	{
		queue("progression", "status", status, "progression01", progression01, "progression02", progression02, "progression03", progression03);
	}

	public static void addProgressionEventWithProgressionStatus(GAProgressionStatus status, String progression01, String progression02, String progression03, int score)
	{
		queue("progression", "status", status, "progression01", progression01, "progression02", progression02, "progression03", progression03, "score", score);
	}

	public static void addBusinessEventWithCurrency(String currency, int amount, String itemType, String itemId, String cartType, String receipt, String store, String signature)
	{
		queue("business", "currency", currency, "amount", amount, "itemType", itemType, "itemId", itemId, "cartType", cartType, "receipt", receipt, "store", store, "signature", signature);
	}

	public static void addDesignEventWithEventId(String eventId, double value)
	{
		queue("design", "eventId", eventId, "value", value);
	}

	public static void addErrorEventWithSeverity(GAErrorSeverity severity, String message)
	{
		queue("error", "severity", severity, "message", message);
	}

	/**
	 * Queues every event whether or not initializeWithGameKey has run, and checks none of its
	 * values; the SDK drops events sent before initialization or failing its validation, such as a
	 * resource event whose currency or item type was not configured.
	 */
	private static void queue(String category, Object... namesAndValues)
	{
		Map<String, Object> event = new LinkedHashMap<String, Object>();
		event.put("category", category);
		for (int i = 0; i < namesAndValues.length; i += 2)
		{
			event.put((String) namesAndValues[i], namesAndValues[i + 1]);
		}
		events.add(event);
	}
}
