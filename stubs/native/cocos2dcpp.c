/*
 * Stand-in for the cocos2d-x game's native library (libcocos2dcpp.so). It holds no game: it only
 * lets RsidenFighterAirRaid's System.loadLibrary("cocos2dcpp") succeed.
 */
int cocos2dcpp_stand_in(void) { return 0; }
