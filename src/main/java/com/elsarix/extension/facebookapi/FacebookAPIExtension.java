/*
 * Entry point for the Facebook extension: initialize and dispose do nothing, and createContext
 * builds a FacebookAPIContext.
 */
package com.elsarix.extension.facebookapi;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class FacebookAPIExtension implements FREExtension
{
	public final static String ID = "com.elsarix.extension.facebookapi";

	/**
	 * Holds the most recently created context; each createContext call replaces it.
	 */
	public static FREContext context;

	@Override
	public void initialize()
	{
	}

	@Override
	public FREContext createContext( String contextType )
	{
		context = new FacebookAPIContext();
		return context;
	}

	@Override
	public void dispose()
	{
	}
}
