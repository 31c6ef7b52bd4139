package alrovio;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game in MicroEmulator without a window, as the phone starts it.
 */
class Emulator {

	static Main start() throws InterruptedException {
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "alrovio.Main"});
		Main main = (Main) MIDletBridge.getCurrentMIDlet();
		for (int i = 0; i < 100 && Display.getDisplay(main).getCurrent() == null; i++)
			Thread.sleep(50);
		return main;
	}

	/**
	 * Reads a field that the game keeps to itself.
	 */
	static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

}
