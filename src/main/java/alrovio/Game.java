/*
 * The game canvas: a 20 ms timer calls repaint, and each paint spawns enemies, updates every
 * object in sv, resolves shot-enemy hits, renders the scene and draws the frame rate, escape count
 * and clock. The frame time measured in one paint feeds the next frame's updates, so speeds are in
 * units per second. Key handlers fill keys by game action for PlayerShip to read, and counter,
 * bulletShift and escapes are shared with the objects.
 */
package alrovio;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Light;
import javax.microedition.m3g.Transform;

public class Game extends Canvas implements CommandListener {

	/**
	 * Half-width of the spawn band; enemies appear at x in [-100, 100).
	 */
	public static final float MAX_X = 100;
	/**
	 * Enemies count as escaped below MAX_Y-450, which is y -150.
	 */
	public static final float MAX_Y = 300;

	/**
	 * Collision radius of ships; shots use half of it, so a hit needs centres closer than 22.5.
	 */
	public static final float SHIP_RADIUS = 15f;

	private Main app;

	private Graphics3D g3d;
	private Camera camera;
	private Transform cameraTransform;

	private Light light;

	Vector sv;
	Stars stars;

	private long begin_time;

	private float time_frame;

	private float memory_fps;
	private float average_fps;
	private int counter_fps;	

	private Font game_font;
	private int fontHeight;
	private int anchor;

	private int w, h;

	boolean keys[];

	/**
	 * Counts painted frames; it paces enemy spawns here and shots in PlayerShip.
	 */
	public int counter;

	public int bulletShift;

	public int escapes;

	public Random r=new Random();

	private Timer refreshTimer;

	private Command exitCommand = new Command("Exit", Command.EXIT, 1);

	public Game(Main app) {
		this.app = app;

		addCommand(exitCommand);
		setCommandListener(this);
		setFullScreenMode(true);

		time_frame = 0;
		memory_fps = 0;
		average_fps = 0;
		counter_fps = 0;
		
		keys=new boolean[60];
		counter = 0;
	}

	public void showNotify() {

		// Runs on every showing and replaces the object list with one holding only the player,
		// then starts a new timer in place of the last one.
		g3d = Graphics3D.getInstance();

		camera = new Camera();
		float aspect = (float)getWidth() / getHeight();
		camera.setPerspective(30,aspect,1,1000);

		cameraTransform = new Transform();
		cameraTransform.postTranslate(0,-370,300);
		cameraTransform.postRotate(57,1,0,0);
		g3d.setCamera(camera,cameraTransform);

		light = new Light();
		light.setMode(Light.DIRECTIONAL);
		light.setColor(0xffffff);
		light.setIntensity(1.0f);
		Transform t = new Transform();
		t.postTranslate(0,0,3);

		Light l2 = new Light();
		l2.setMode(Light.OMNI);
		l2.setColor(0x008800);
		l2.setIntensity(1.0f);
		Transform t2 = new Transform();
		t2.postTranslate(0,100,3);

		// Clearing lights first keeps repeated showings from stacking the same light.
		g3d.resetLights();
		g3d.addLight(light,t);

		sv = new Vector();
		sv.addElement(new PlayerShip(this));
		
		stars = new Stars(this, 20);
		
		anchor = Graphics.TOP | Graphics.LEFT;
		w = getWidth();
		h = getHeight();

		begin_time = System.currentTimeMillis();

		if (refreshTimer != null) refreshTimer.cancel();
		refreshTimer = new Timer();
		refreshTimer.schedule(new TimerTask() {
			public void run() {
				repaint();
			}
		},0,20);

	}

	protected void paint(Graphics graphics) {

		long start_time = System.currentTimeMillis();
		
		// One enemy every 50 frames, at y 600 with a random x in the spawn band and a type from 0
		// to 6.
		if (counter%50 == 0)
			sv.addElement(new EnemyShip1(this, new Vector3D(r.nextFloat()*(MAX_X*2)-MAX_X,600,0), Math.abs(r.nextInt())%7 ));
		counter++;

		// Shots that the player's update appends to sv land at the end of the list, so they are
		// updated in this same pass.
		for (int i=0; i<sv.size(); i++){
			GameObject go = (GameObject) sv.elementAt(i);
			if (go.update(time_frame,keys)) {//object asks to be removed
				sv.removeElement(go);
				i--;//next object moved to this index
			} else {//object stays
				for (int j=0; j<sv.size(); j++){//does a player shot hit an enemy?
					GameObject go2=(GameObject)sv.elementAt(j);

					// Only a shot-enemy pair is tested, by distance in the x-y plane.
					if ((go.getClass().isAssignableFrom(Shot1.class)) && (go2.getClass().isAssignableFrom(EnemyShip1.class))) {
						float delta_x = ((Sprite)go2).p.x - ((Sprite)go).p.x;
						float delta_y = ((Sprite)go2).p.y - ((Sprite)go).p.y;
						float dist = (float)Math.sqrt(delta_x*delta_x + delta_y*delta_y);
						//check if bullet is within the collision radius
						if ( dist < ((Sprite)go).r+((Sprite)go2).r ) {
							// A hit on an enemy of another type still removes the shot but leaves
							// the enemy in place.
							if (((Shot1)go).type==((EnemyShip1)go2).type) {
								sv.removeElement(go2);
								if (j<i) i--;//an earlier enemy left, so this shot moved down
								Sound.PlaySound1();
							}
							sv.removeElement(go);
						i--;//next object moved to this index
						break;
					}

					}

				}
			}
		}
		
		stars.update(time_frame);

		g3d.bindTarget(graphics);
		g3d.clear(null);

		//Render everything
		for (int i=0; i<sv.size(); i++)
			((GameObject)sv.elementAt(i)).paint(g3d);
		stars.paint(g3d);
		g3d.releaseTarget();
		graphics.setColor(0xffffff);

		// Example: a 5 ms paint gives 25 ms, 40 fps and a time_frame of 0.025 s for the next
		// updates.
		long mspf = System.currentTimeMillis() - start_time + 20;//20ms is the refresh timer period

		game_font = graphics.getFont();
		fontHeight = game_font.getHeight();
		float fps = 1000f/mspf;
		// Each frame halves the sum of the running value and the new fps, weighting recent frames
		// more; every tenth frame the result is kept for display and the blend restarts from the
		// current fps.
		average_fps += fps;
		if (counter_fps != 0) average_fps/=2f;
		if (counter_fps%10 == 0) {
			memory_fps = average_fps;
			average_fps = fps;
		}
		counter_fps++;

		// Truncated to two decimals.
		graphics.drawString("FPS: "+String.valueOf((int)(memory_fps*100)/100f),0,0,anchor);
		
		//show escaped enemies
		graphics.drawString(String.valueOf(escapes),w,h,Graphics.RIGHT|Graphics.BOTTOM);
		//show game time
		long game_time=System.currentTimeMillis()-begin_time;
		// Minutes and seconds, with seconds unpadded, so 65 s shows as 1:5.
		graphics.drawString(String.valueOf(game_time/60000)+":"+String.valueOf(game_time%60000/1000),0,h,Graphics.LEFT|Graphics.BOTTOM);
		
		String web_address = "www.game-author.example";
		graphics.drawString(web_address,w-game_font.stringWidth(web_address),0,Graphics.TOP | Graphics.LEFT);

		time_frame = mspf/1000f;
	}

	
	protected void keyPressed(int keyCode) {
		int arrIndex=getGameAction(keyCode);
		// getGameAction gives a small game-action code, 0 for none; the bound keeps the index
		// inside keys.
		if (arrIndex<60) keys[arrIndex]=true;
		// Each UP press shifts the shot colour sequence by one type.
		if (getGameAction(keyCode)==UP) bulletShift++;
	}

	protected void keyReleased(int keyCode) {
		int arrIndex=getGameAction(keyCode);
		if (arrIndex<60) keys[arrIndex]=false;
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == exitCommand) app.quit();
	}

}
