// Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves: the runtime
// creates the extension named in its descriptor, calls initialize() and createContext(type).
package com.adobe.fre;

public interface FREExtension
{
	void initialize();

	FREContext createContext(String contextType);

	void dispose();
}
