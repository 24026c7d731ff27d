// Stand-in for the AIR runtime's Java API (com.adobe.fre): an ActionScript Array, built by the host.
package com.adobe.fre;

import java.util.Arrays;

public class FREArray extends FREObject
{
	private final FREObject[] elements;

	private FREArray(int length)
	{
		super(null);
		elements = new FREObject[length];
	}

	public static FREArray newArray(int numElements) throws Exception
	{
		return new FREArray(numElements);
	}

	public long getLength() throws Exception
	{
		return elements.length;
	}

	public FREObject getObjectAt(long index) throws Exception
	{
		return elements[(int) index];
	}

	public void setObjectAt(long index, FREObject value) throws Exception
	{
		elements[(int) index] = value;
	}

	@Override
	public String toString()
	{
		return Arrays.toString(elements);
	}
}
