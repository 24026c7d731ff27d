/*
 * Tests the game-services FREUtils helpers under Robolectric: log tags and the debug switch,
 * routing of errors and events to contexts, conversion of ActionScript arrays and byte arrays, and
 * reordering a view inside its parent. Arrays are built with AirRuntime.toFREObject, so the
 * helpers get the same objects a function call would pass them.
 */
package com.elsarix.extension.gameservices.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.elsarix.extension.gameservices.GameServicesExtension;

import air.runtime.AirRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.ByteBuffer;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FREUtilsTest
{
	/**
	 * Varargs arrive as an Object[], so toFREObject always returns an FREArray here.
	 */
	private static FREArray array(Object... values) throws Exception
	{
		return (FREArray) AirRuntime.toFREObject(values);
	}

	@Test
	public void logIsTaggedWithTheExtensionIdWhileDebugIsOn()
	{
		// The tag is the extension ID, two colons and the name passed in.
		String tag = GameServicesExtension.ID + "::Scores";
		FREUtils.log("Scores", null);
		// A null message is logged as the empty string.
		assertEquals("", ShadowLog.getLogsForTag(tag).get(0).msg);
		// The switch is static and shared by other tests, so it is restored in finally.
		FREUtils.DEBUG_OUTPUTS_ENABLED = false;
		try
		{
			FREUtils.log("Scores", "hidden");
		}
		finally
		{
			FREUtils.DEBUG_OUTPUTS_ENABLED = true;
		}
		// Still one entry: with the switch off, the second call logged nothing.
		assertEquals(1, ShadowLog.getLogsForTag(tag).size());
	}

	@Test
	public void exceptionsAndEventsGoToTheirContexts() throws Exception
	{
		// With no static context and a null context argument, both calls have to return without
		// throwing.
		GameServicesExtension.context = null;
		FREUtils.dispatchEvent("SIGNED_IN", "nobody");
		FREUtils.handleException(null, new IllegalStateException("no context"));

		// createContext also makes this the extension's static context, which dispatchEvent sends
		// through.
		FREContext context = AirRuntime.createContext(GameServicesExtension.class.getName(), null);
		FREUtils.handleException(context, new IllegalStateException("not signed in"));
		FREUtils.dispatchEvent("SIGNED_IN", "player");
		// handleException sends to the context it is given and dispatchEvent to the static one;
		// both are the same context here, so the error comes first and the event second.
		assertEquals(2, context.getStatusEvents().size());
		// An exception becomes an ERROR event whose text is the exception's message.
		assertArrayEquals(new String[] { "ERROR", "not signed in" }, context.getStatusEvents().get(0));
		assertArrayEquals(new String[] { "SIGNED_IN", "player" }, context.getStatusEvents().get(1));
	}

	@Test
	public void arraysConvertOrComeBackEmpty() throws Exception
	{
		assertArrayEquals(new String[] { "a", "b" }, FREUtils.GetObjectAsArrayOfStrings(array("a", "b")));
		assertEquals(Arrays.asList("a", "b"), FREUtils.GetObjectAsListOfStrings(array("a", "b")));
		assertArrayEquals(new int[] { 3, -1 }, FREUtils.GetObjectAsArrayOfNumbers(array(3, -1)));

		// One element of the wrong type empties the whole result instead of being skipped: ["a",
		// 2] gives no strings and [1, 2.5] gives no ints.
		assertEquals(0, FREUtils.GetObjectAsArrayOfStrings(array("a", 2)).length);
		assertTrue(FREUtils.GetObjectAsListOfStrings(array("a", 2)).isEmpty());
		assertEquals(0, FREUtils.GetObjectAsArrayOfNumbers(array(1, 2.5)).length);
	}

	@Test
	public void bytesAndShortsRoundTripThroughByteArrays() throws Exception
	{
		byte[] bytes = { 1, -2, 3 };
		assertArrayEquals(bytes, FREUtils.GetObjectAsByteArray(FREUtils.byteToByteArray(bytes, 3)));

		// Two shorts give four bytes. ByteBuffer reads big-endian by default, so 258 and -1 come
		// back only if they were written in that order.
		FREByteArray shorts = FREUtils.shortToByteArray(new short[] { 258, -1 }, 2);
		assertEquals(4, shorts.getLength());
		ByteBuffer read = ByteBuffer.wrap(FREUtils.GetObjectAsByteArray(shorts));
		assertEquals(258, read.getShort());
		assertEquals(-1, read.getShort());
	}

	@Test
	public void moveToBackMakesTheViewItsParentsFirstChild()
	{
		FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
		View[] views = new View[4];
		for (int i = 0; i < views.length; i++)
		{
			views[i] = new View(RuntimeEnvironment.getApplication());
			parent.addView(views[i]);
		}
		// From the order [0, 1, 2, 3], moving view 2 is expected to give [2, 3, 0, 1]: the moved
		// view comes first, the views after it follow in order, then the views before it.
		FREUtils.moveToBack(views[2]);
		View[] order = new View[4];
		for (int i = 0; i < order.length; i++)
		{
			order[i] = parent.getChildAt(i);
		}
		assertArrayEquals(new View[] { views[2], views[3], views[0], views[1] }, order);
	}
}
