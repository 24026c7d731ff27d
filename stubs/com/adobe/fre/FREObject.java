// Stand-in for the AIR runtime's Java API (com.adobe.fre): an ActionScript value. The getters
// throw when the value is not of the asked type, as the runtime does.
package com.adobe.fre;

public class FREObject
{
	private final Object value;

	FREObject(Object value)
	{
		this.value = value;
	}

	public static FREObject newObject(boolean value) throws Exception
	{
		return new FREObject(value);
	}

	public static FREObject newObject(int value) throws Exception
	{
		return new FREObject(value);
	}

	public static FREObject newObject(double value) throws Exception
	{
		return new FREObject(value);
	}

	public static FREObject newObject(String value) throws Exception
	{
		return new FREObject(value);
	}

	public String getAsString() throws Exception
	{
		if (!(value instanceof String))
		{
			throw new Exception("Type mismatch: " + value + " is not a String");
		}
		return (String) value;
	}

	public int getAsInt() throws Exception
	{
		double number = getAsDouble();
		if (number != (int) number)
		{
			throw new Exception("Type mismatch: " + value + " is not an int");
		}
		return (int) number;
	}

	public double getAsDouble() throws Exception
	{
		if (!(value instanceof Integer || value instanceof Double))
		{
			throw new Exception("Type mismatch: " + value + " is not a Number");
		}
		return ((Number) value).doubleValue();
	}

	/**
	 * Always throws here, for every name; the AIR runtime sets the named property on the
	 * ActionScript object.
	 */
	public void setProperty(String name, FREObject propertyValue) throws Exception
	{
		throw new Exception("No property " + name + " on " + value);
	}

	@Override
	public String toString()
	{
		return String.valueOf(value);
	}
}
