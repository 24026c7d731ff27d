/* Stand-in for the GameAnalytics SDK's native library: built into libGameAnalytics.so so that
   System.loadLibrary("GameAnalytics") loads as on a device. The Java stand-in does the work. */
