/*
 * Hit tone is note 68 for 500 ms, escape tone note 60 for 250 ms; errors from the tone player are
 * ignored.
 */
package alrovio;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

public class Sound {
	
	public static void PlaySound1() {
		try {
			Manager.playTone(60+8, 500, 1000);
		} catch(MediaException me) {
		}
	}
	
	public static void PlaySound2() {
		try {
			Manager.playTone(60, 250, 1000);
		} catch(MediaException me) {
		}
	}
	
}
