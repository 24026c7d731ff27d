/*
 * Gives the game-services extension a context whose map is a new, empty HashMap on every call, so
 * a lookup of any function name returns null.
 */
package com.elsarix.extension.gameservices;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no game-services functions, so its map is empty and dispose has nothing to release.
 */
public class GameServicesContext extends FREContext
{
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		return new HashMap<String, FREFunction>();
	}

	@Override
	public void dispose()
	{
	}
}
