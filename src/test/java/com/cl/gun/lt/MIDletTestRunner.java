/*
 * A Robolectric runner that also acquires javax.microedition classes into its sandbox class
 * loader. For each test method it copies the default instrumentation config and overrides only
 * shouldAcquire, so every other class keeps Robolectric's usual rules.
 */
package com.cl.gun.lt;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads javax.* classes in its Android sandbox, so the J2ME stand-ins there would
 * extend a plain Activity apart from the sandbox's: this runner loads javax.microedition in it too.
 */
public class MIDletTestRunner extends RobolectricTestRunner {
	public MIDletTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// The Builder copies the default config. Its fields then feed the constructor of an
		// anonymous subclass, which changes shouldAcquire while every list stays as it was.
		InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
		return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
				b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
				b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
			@Override
			public boolean shouldAcquire(String name) {
				// The prefix keeps its trailing dot, so only classes in javax.microedition
				// subpackages match. Any other name still gets the default answer.
				return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
			}
		};
	}
}
