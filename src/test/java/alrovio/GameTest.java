/*
 * Each test builds its own Game, calls showNotify itself, then paints frames into an off-screen
 * image or calls update with chosen time steps, reading and setting the game's sv, keys, counter
 * and escapes directly.
 */
package alrovio;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs frames of games that are not on screen, so that the shown game does not paint beside them.
 */
public class GameTest {

	private static Main main;

	@BeforeClass
	public static void start() throws Exception {
		main = Emulator.start();
		Display.getDisplay(main).setCurrent(new Form(""));
		Thread.sleep(200);
	}

	private static Game newGame() {
		Game game = new Game(main);
		// These games are never made current, so the display never sends showNotify; each test
		// calls it here.
		game.showNotify();
		return game;
	}

	private static void frames(Game game, int n) {
		Graphics screen = Image.createImage(game.getWidth(), game.getHeight()).getGraphics();
		for (int i = 0; i < n; i++)
			game.paint(screen);
	}

	private static Vector all(Game game, Class type) {
		Vector found = new Vector();
		for (int i = 0; i < game.sv.size(); i++)
			if (type.isInstance(game.sv.elementAt(i)))
				found.addElement(game.sv.elementAt(i));
		return found;
	}

	@Test
	public void enemiesAppearFallAndEscapeOnce() {
		Game game = newGame();
		// Emptied so that the only enemy found after the next frame is one that frame spawned.
		game.sv.removeAllElements();
		frames(game, 1);
		EnemyShip1 enemy = (EnemyShip1) all(game, EnemyShip1.class).elementAt(0);
		assertEquals(600, enemy.p.y, 0);
		assertTrue(enemy.p.x >= -100 && enemy.p.x < 100);
		assertTrue(enemy.type >= 0 && enemy.type < 7);
		frames(game, 49);
		// There is still one enemy after frame 50 and two after frame 51, so spawns come 50 frames
		// apart.
		assertEquals(1, all(game, EnemyShip1.class).size());
		frames(game, 1);
		assertEquals(2, all(game, EnemyShip1.class).size());

		float y = enemy.p.y;
		enemy.update(0.5f, game.keys);
		// Half a second moves it down 40, a fall of 80 a second.
		assertEquals(y - 40, enemy.p.y, 0.01);

		enemy.p.y = -150;
		// Once below the lower edge, it is counted once in escapes and dropped from sv within two
		// frames.
		frames(game, 2);
		assertEquals(1, game.escapes);
		assertFalse(game.sv.contains(enemy));
	}

	@Test
	public void steeringSwingsShipWithinLimits() {
		Game game = newGame();
		PlayerShip ship = (PlayerShip) game.sv.elementAt(0);
		game.keyPressed(game.getKeyCode(Canvas.LEFT));
		ship.update(0.1f, game.keys);
		// Turning runs at 150 degrees a second, so 0.1 s turns 15 degrees and the ship starts at
		// 90.
		assertEquals(75, ship.angle, 0.01);
		ship.update(1, game.keys);
		// A further second would reach -75, so the angle stops at its lower limit of 10.
		assertEquals(10, ship.angle, 0.01);

		game.keyReleased(game.getKeyCode(Canvas.LEFT));
		ship.update(1, game.keys);
		assertEquals(10, ship.angle, 0.01);
		game.keyPressed(game.getKeyCode(Canvas.RIGHT));
		ship.update(0.1f, game.keys);
		assertEquals(25, ship.angle, 0.01);
		ship.update(2, game.keys);
		// 25 plus 300 would pass 170, the upper limit.
		assertEquals(170, ship.angle, 0.01);
	}

	@Test
	public void shipFiresTypedShotsWhereItPoints() {
		Game game = newGame();
		PlayerShip ship = (PlayerShip) game.sv.elementAt(0);
		// Counter 285 fires a type 0 shot straight up at 400; 286 fires nothing.
		game.counter = 285;
		ship.update(0, game.keys);
		Shot1 shot = (Shot1) game.sv.lastElement();
		assertEquals(0, shot.type);
		assertEquals(0, shot.v.x, 0.01);
		assertEquals(400, shot.v.y, 0.01);

		game.counter = 286;
		ship.update(0, game.keys);
		assertSame(shot, game.sv.lastElement());

		game.keyPressed(game.getKeyCode(Canvas.UP));
		game.keyPressed(game.getKeyCode(Canvas.LEFT));
		game.counter = 290;
		ship.update(1, game.keys);
		Shot1 turned = (Shot1) game.sv.lastElement();
		// With UP held the shot is type 1.
		assertEquals(1, turned.type);
		// It leaves at 400 along the ship's 10 degrees with x mirrored, about -393.9 and 69.5.
		assertEquals(Math.cos(Math.toRadians(10)) * -400, turned.v.x, 0.01);
		assertEquals(Math.sin(Math.toRadians(10)) * 400, turned.v.y, 0.01);

		shot.p.y = 549;
		assertFalse(shot.update(0, game.keys));
		// False at 549 and true once 0.01 s carries it to 553, so its exit bound lies between the
		// two.
		assertTrue(shot.update(0.01f, game.keys));
	}

	@Test
	public void shotRemovesEnemyOfItsOwnTypeOnly() {
		Game game = newGame();
		game.counter = 1;
		EnemyShip1 enemy = new EnemyShip1(game, new Vector3D(0, 100, 0), 3);
		enemy.v.y = 0;// held still, whatever the length of a frame
		game.sv.addElement(enemy);
		Shot1 other = new Shot1(game, new Vector3D(20, 100, 0), new Vector3D(0, 0, 0), 4, 0);
		game.sv.addElement(other);
		Shot1 far = new Shot1(game, new Vector3D(23, 100, 0), new Vector3D(0, 0, 0), 3, 0);
		game.sv.addElement(far);
		frames(game, 1);
		// The type 4 shot 20 away is used up and leaves the type 3 enemy; the type 3 shot 23 away
		// misses.
		assertTrue(game.sv.contains(enemy));
		assertFalse(game.sv.contains(other));
		assertTrue(game.sv.contains(far));

		far.p.x = 20;
		game.counter = 4;// the ship fires in this frame
		frames(game, 1);
		// At 20 away the matching shot removes both the enemy and itself.
		assertFalse(game.sv.contains(enemy));
		assertFalse(game.sv.contains(far));
		assertEquals(1, all(game, Shot1.class).size());// and only once
	}

	@Test
	public void starsFallAndWrap() throws Exception {
		Game game = newGame();
		Vector stars = (Vector) Emulator.field(game.stars, "stars");
		assertEquals(20, stars.size());
		Vector3D falling = (Vector3D) stars.elementAt(0);
		Vector3D wrapping = (Vector3D) stars.elementAt(1);
		falling.y = 0;
		wrapping.y = -45;
		game.stars.update(0.02f);
		assertEquals(-10, falling.y, 0.01);
		// At 500 a second, 0.02 s moves a star 10 down; the star at -45 passes the bound and
		// returns to 400.
		assertEquals(400, wrapping.y, 0);
	}

	@Test
	public void frameShowsFpsAddressTimeAndEscapes() {
		final Vector texts = new Vector();
		final Font font = Font.getDefaultFont();
		// Records each string with its anchor; the FPS text becomes a fixed token because its
		// number varies.
		Graphics screen = new Graphics() {
			public void setColor(int rgb) {}
			public void fillRect(int x, int y, int width, int height) {}
			public int getClipX() { return 0; }
			public int getClipY() { return 0; }
			public int getClipWidth() { return 176; }
			public int getClipHeight() { return 220; }
			public Font getFont() { return font; }
			public void drawString(String text, int x, int y, int anchor) {
				texts.addElement(text.startsWith("FPS: ") ? "FPS" : text);
				texts.addElement(x + "," + y + "," + anchor);
			}
		};
		Game game = newGame();
		game.escapes = 3;
		game.paint(screen);

		int w = game.getWidth(), h = game.getHeight();
		String address = "www.game-author.example";
		assertEquals("FPS", texts.elementAt(0));
		// The order is FPS, escapes, time and address; the address is right-aligned by its
		// measured width.
		assertEquals("0,0," + (Graphics.TOP | Graphics.LEFT), texts.elementAt(1));
		assertEquals("3", texts.elementAt(2));
		assertEquals(w + "," + h + "," + (Graphics.RIGHT | Graphics.BOTTOM), texts.elementAt(3));
		assertEquals("0:0", texts.elementAt(4));
		assertEquals("0," + h + "," + (Graphics.LEFT | Graphics.BOTTOM), texts.elementAt(5));
		assertEquals(address, texts.elementAt(6));
		assertEquals((w - font.stringWidth(address)) + ",0," + (Graphics.TOP | Graphics.LEFT), texts.elementAt(7));
	}

}
