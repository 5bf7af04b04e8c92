/*
 * Keeps a static list of observers and calls each one's onAdSupport whenever checkAdSupport
 * reports an ad type's result.
 */
package com.garsario.adunion.mix;

import com.garsario.adunion.ads.JoyAdAdapter.JoyAdType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each ad type's init result to the registered observers. */
public class JoyAdRspHandler {
	/**
	 * Copy-on-write, so an observer may register or unregister during checkAdSupport; that loop
	 * still sees the list as it was when it began.
	 */
	private static final List<JoyAdObserver> sObservers = new CopyOnWriteArrayList<JoyAdObserver>();

	public static void regObserver(JoyAdObserver observer) {
		// Adding the same observer twice makes it get every result twice.
		sObservers.add(observer);
	}

	public static void unregObserver(JoyAdObserver observer) {
		sObservers.remove(observer);
	}

	public static void checkAdSupport(JoyAdType type, boolean isSupport) {
		for (JoyAdObserver observer : sObservers) {
			observer.onAdSupport(type, isSupport);
		}
	}
}
