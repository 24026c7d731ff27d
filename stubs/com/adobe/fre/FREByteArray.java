// Stand-in for the AIR runtime's Java API (com.adobe.fre): an ActionScript ByteArray. Setting its
// "length" property sizes it; getBytes is a buffer over exactly its bytes.
package com.adobe.fre;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class FREByteArray extends FREObject
{
	private byte[] bytes = new byte[0];

	private FREByteArray()
	{
		super(null);
	}

	public static FREByteArray newByteArray() throws Exception
	{
		return new FREByteArray();
	}

	@Override
	public void setProperty(String name, FREObject propertyValue) throws Exception
	{
		if (!"length".equals(name))
		{
			super.setProperty(name, propertyValue);
		}
		bytes = Arrays.copyOf(bytes, propertyValue.getAsInt());
	}

	/**
	 * acquire and release do nothing in this stub, so getBytes and getLength work without them;
	 * the AIR runtime requires acquire before getBytes and getLength, and release afterwards.
	 */
	public void acquire() throws Exception
	{
	}

	public void release() throws Exception
	{
	}

	public ByteBuffer getBytes() throws Exception
	{
		return ByteBuffer.wrap(bytes);
	}

	public long getLength() throws Exception
	{
		return bytes.length;
	}
}
