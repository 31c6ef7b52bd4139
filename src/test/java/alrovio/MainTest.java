/*
 * Checks that starting shows a Game, and that a second startApp call, as on resume, keeps that
 * same screen instead of making a new one.
 */
package alrovio;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Test;

public class MainTest {

	@Test
	public void startShowsGameAndResumeKeepsIt() throws Exception {
		Main main = Emulator.start();
		Display display = Display.getDisplay(main);
		Displayable game = display.getCurrent();
		assertTrue(game instanceof Game);

		main.startApp();
		Thread.sleep(200);
		assertSame(game, display.getCurrent());
	}

}
