/*
 * Four corner positions that a banner request can name.
 */
package com.garsario.adunion;

public enum JoyBannerAdPosition {
	POS_LEFT_TOP, POS_RIGHT_TOP, POS_LEFT_BOTTOM, POS_RIGHT_BOTTOM
}
