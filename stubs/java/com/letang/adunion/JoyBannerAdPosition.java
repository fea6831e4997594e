/*
 * Stand-in for the Letang ad union SDK's banner positions (not served here).
 */
package com.letang.adunion;

public enum JoyBannerAdPosition {
	POS_LEFT_TOP, POS_CENTER_TOP, POS_RIGHT_TOP, POS_LEFT_BOTTOM, POS_CENTER_BOTTOM, POS_RIGHT_BOTTOM
}
