/*
 * Calls the Facebook extension's initialise function through AirRuntime and checks that it returns
 * true, starts the SDK, sets the context's flag and lets the deferred app-link fetch run to its
 * end. A second call without arguments returns null.
 */
package com.elsarix.extension.facebookapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;

import air.runtime.AirRuntime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FacebookAPIExtensionTest
{
	@Test
	public void initialiseStartsTheSdkAndFetchesDeferredAppLinks() throws Exception
	{
		// As on a device without Play services, the advertising ID service can't be bound.
		shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
		ExecutorService sdkExecutor = Executors.newSingleThreadExecutor();
		List<String> finishedTasks = Collections.synchronizedList(new ArrayList<String>());
		// Every SDK background task runs on one thread and records its class name once it
		// finishes, so the test can wait for all of them and then see which ones ran.
		FacebookSdk.setExecutor(task -> sdkExecutor.execute(() -> { task.run(); finishedTasks.add(task.getClass().getName()); }));
		FREContext context = AirRuntime.createContext(FacebookAPIExtension.class.getName(), Robolectric.setupActivity(Activity.class));

		assertEquals("true", String.valueOf(AirRuntime.call(context, "initialise", "100000000000001")));
		assertTrue(FacebookSdk.isInitialized());
		assertTrue(((FacebookAPIContext) context).isInitialised());
		// The deferred app-link fetch ends by calling the completion handler back.
		sdkExecutor.shutdown();
		// Shutdown lets queued tasks finish; awaitTermination returns false if they are still
		// running after 60 seconds, which fails the assertion.
		assertTrue(sdkExecutor.awaitTermination(60, TimeUnit.SECONDS));
		// Matched by prefix, so inner or anonymous classes of AppLinkData count too; on failure
		// the message lists every finished task.
		assertTrue(finishedTasks.toString(), finishedTasks.stream().anyMatch(name -> name.startsWith(AppLinkData.class.getName())));

		// With no arguments, initialise returns null instead of a value.
		assertNull(AirRuntime.call(context, "initialise"));
	}
}
