// Stand-in for the GameAnalytics SDK's enum of the same name.
package com.gameanalytics.sdk;

public enum GAResourceFlowType
{
	GAResourceFlowTypeSource, GAResourceFlowTypeSink
}
