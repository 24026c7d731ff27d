/*
 * Entry point for the game-services extension: createContext makes a GameServicesContext and
 * stores it in the static field, replacing any earlier one, so static helpers always reach the
 * newest context.
 */
package com.elsarix.extension.gameservices;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class GameServicesExtension implements FREExtension
{
	public final static String ID = "com.elsarix.extension.gameservices";

	/** The running context, which FREUtils.dispatchEvent sends through. */
	public static FREContext context;

	@Override
	public void initialize()
	{
	}

	@Override
	public FREContext createContext( String contextType )
	{
		context = new GameServicesContext();
		return context;
	}

	@Override
	public void dispose()
	{
	}
}
