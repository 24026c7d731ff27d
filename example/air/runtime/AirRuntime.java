/*
 * Drives an extension through the steps the runtime takes: construct it by class name, initialize
 * it, create a context with an empty type and attach the activity. A function call then looks the
 * function up by name in the context's map and passes it the context. Each argument is converted
 * first by toFREObject, which recurses into arrays.
 */
package air.runtime;

import android.app.Activity;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

/**
 * Does the AIR runtime's part, for the example and the tests: creates an extension from the class
 * name its descriptor gives, as the runtime does, and calls its context's functions by name.
 */
public final class AirRuntime
{
	/**
	 * The class needs an accessible no-argument constructor; reflection failures, such as an
	 * unknown class name, propagate as the thrown Exception.
	 */
	public static FREContext createContext(String extensionClass, Activity activity) throws Exception
	{
		FREExtension extension = (FREExtension) Class.forName(extensionClass).getDeclaredConstructor().newInstance();
		extension.initialize();
		FREContext context = extension.createContext("");
		context.setActivity(activity);
		return context;
	}

	public static FREObject call(FREContext context, String function, Object... args) throws Exception
	{
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++)
		{
			objects[i] = toFREObject(args[i]);
		}
		// getFunctions is called afresh on every call, and an unknown name gives a null entry, so
		// the call fails with a NullPointerException.
		return context.getFunctions().get(function).call(context, objects);
	}

	/** An ActionScript value for a String, Integer, Double, or an array of those. */
	public static FREObject toFREObject(Object value) throws Exception
	{
		// Arrays are converted element by element, so a nested array becomes a nested ActionScript
		// array.
		if (value instanceof Object[])
		{
			Object[] elements = (Object[]) value;
			FREArray array = FREArray.newArray(elements.length);
			for (int i = 0; i < elements.length; i++)
			{
				array.setObjectAt(i, toFREObject(elements[i]));
			}
			return array;
		}
		if (value instanceof Integer)
		{
			return FREObject.newObject((Integer) value);
		}
		if (value instanceof Double)
		{
			return FREObject.newObject((Double) value);
		}
		// Anything not matched above goes through the String cast, so any other non-null type
		// throws ClassCastException.
		return FREObject.newObject((String) value);
	}
}
