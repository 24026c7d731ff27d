package air.com.gi.startrek;

/**
 * This class provides a 'main' entry point to quickly get the version's Code
 */
public class GetVersionCode
{
	/**
	 * Prints only the version string, so the output can be captured as-is.
	 */
	public static void main( String[] args )
	{
		System.out.println( "1.3.15" );
		
	}
}
