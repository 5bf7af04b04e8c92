/*
 * An empty abstract base that declares no members.
 */
package com.garsario.adunion.bannerads;

public abstract class JoyBannerAdAdapter {
}
