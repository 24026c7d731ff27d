/*
 * Helpers for a game services native extension, covering several jobs. Logging and error reporting
 * are gated by static debug flags, and status events are sent through the static
 * GameServicesExtension context. Other helpers convert FRE arrays and byte arrays to Java arrays
 * and back, and one reorders a view. The array readers catch every exception and return an empty
 * result rather than a partial one.
 */
package com.elsarix.extension.gameservices.util;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.elsarix.extension.gameservices.GameServicesExtension;
import com.elsarix.extension.gameservices.events.ExtensionEvent;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class FREUtils
{
	
	/**
	 * General debug flag
	 * set to false to disable all debugging
	 */
	public static Boolean DEBUG_ENABLED             = true;								
	/**
	 * Output debugging
	 * set to false to disable debug log output
	 */
	public static Boolean DEBUG_OUTPUTS_ENABLED     = true && DEBUG_ENABLED;	

	

	/**
	 * Logging and debug handling
	 * @param	TAG		identifier for the log
	 * @param	message text output for the log
	 */	
	public static void log(String TAG, String message)
	{		
		if (DEBUG_OUTPUTS_ENABLED)
		{
			// The tag is prefixed with the extension ID, and a null message is logged as an empty
			// string.
			Log.d( (GameServicesExtension.ID + "::" + TAG), ((message == null) ? "" : message) );
		}
	}
		
	
	
	/**
	 * This method dispatches the message of the Exception e as an ERROR status event. 
	 * @param context
	 * @param e
	 */
	public static void handleException( FREContext context, Exception e )
	{		
		if (DEBUG_ENABLED)
		{
			e.printStackTrace();
		}
		
		// With a null context the stack trace is still printed while debugging is on, but no ERROR
		// event is sent.
		if ( context != null )
		{
			context.dispatchStatusEventAsync( ExtensionEvent.ERROR, e.getMessage() );
		}
	}
	
	
  
	/**
	 * This method dispatches an event to the running context. 
	 */
	public static void dispatchEvent( String code, String level )
	{
		if (GameServicesExtension.context != null)
		{
			GameServicesExtension.context.dispatchStatusEventAsync( code, level );
		}
	}
	
	
	
	/**
	 * GetObjectAsArrayOfStrings
	 *
	 */
	public static String[] GetObjectAsArrayOfStrings(FREArray values)
	{
		String[] a = new String[0];
		try
		{
			int len = (int)values.getLength();
			a = new String[len];
			for (int i=0; i<len; i++)
			{
				FREObject v = values.getObjectAt(i);
				a[i] = v.getAsString();				
			}
		}
		catch (Exception e) 
		{
			// On any failure, such as an element that cannot be read as a string, the elements
			// already copied are dropped and an empty array is returned.
			a = new String[0];
		}
		return a;
	}
	
	
	/**
	 * GetObjectAsListOfStrings
	 *
	 */
	public static ArrayList<String> GetObjectAsListOfStrings(FREArray values)
	{
		ArrayList<String> a = new ArrayList<String>();
		try
		{
			for (int i=0; i<values.getLength(); i++)
			{
				FREObject v = values.getObjectAt(i);
				a.add(v.getAsString());				
			}
		}
		catch (Exception e) 
		{
			a = new ArrayList<String>();
		}
		return a;
	}
	
	
	
	/**
	 * GetObjectAsArrayOfNumbers
	 *
	 */
	public static int[] GetObjectAsArrayOfNumbers(FREArray values)
	{
		int[] a = new int[0];
		try
		{
			int len = (int)values.getLength();
			a = new int[len];
			for (int i=0; i<len; i++)
			{
				FREObject v = values.getObjectAt(i);
				a[i] = v.getAsInt();				
			}
		}
		catch (Exception e) 
		{
			a = new int[0];
		}
		return a;
	}
			
	public static byte[] GetObjectAsByteArray(FREByteArray data) throws Exception
	{
		// The bytes can only be read between acquire and release, so the copy happens inside that
		// window.
		data.acquire();
		byte[] dataBytes = new byte[(int)data.getLength()];
		data.getBytes().get( dataBytes );
		data.release();

		return dataBytes;
	}
	
	public static FREByteArray byteToByteArray(byte[] results,int length) throws Exception 
	{
		FREByteArray ret  = FREByteArray.newByteArray();
		// Setting length first sizes the byte array before it is acquired and written; a length of
		// 4 copies the first four bytes of results.
		ret.setProperty("length", FREObject.newObject(length));
		ret.acquire();
		ByteBuffer rb = ret.getBytes();
		rb.position(0);
		rb.put(results, 0, length);
		
		ret.release();
		
		return ret;
	}
	
	public static FREByteArray shortToByteArray(short[] results,int length) throws Exception 
	{
		FREByteArray ret  = FREByteArray.newByteArray();
		// Each short takes two bytes, so 3 shorts need a length of 6.
		ret.setProperty("length", FREObject.newObject(length * 2));
		ret.acquire();
		ByteBuffer rb = ret.getBytes();
		rb.position(0);
		for (int i=0;i<length;i++)
			rb.putShort(results[i]);
		
		ret.release();
		
		return ret;
	}
	
	public static void moveToBack(View currentView)
	{
		ViewGroup vg  = (ViewGroup) currentView.getParent();
		// Each pass moves the current first child to the end, which leaves the given view first.
		// For children A, B, C, D with C at index 2, the order becomes C, D, A, B.
		int     index = vg.indexOfChild(currentView);
		for(int i = 0; i < index; i++)
			vg.bringChildToFront(vg.getChildAt(0));          
	}	
}
