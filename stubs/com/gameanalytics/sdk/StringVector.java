// Stand-in for the GameAnalytics SDK's list of strings.
package com.gameanalytics.sdk;

import java.util.ArrayList;

public class StringVector extends ArrayList<String>
{
}
