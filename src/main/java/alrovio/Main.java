/*
 * Entry point: the first start creates the game canvas and shows it, later starts keep it, and
 * quit ends the application.
 */
package alrovio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Main extends MIDlet {

	private Game game;

	public void startApp() {
		if (game == null) {
			game = new Game(this);
			Display.getDisplay(this).setCurrent(game);
		}
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean b) {
	}

	public void quit() {
		destroyApp(true);
		notifyDestroyed();
	}

}
