package MiroNia.WSME01;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/**
 * Test helper: starts the real Engine MIDlet once per JVM in MicroEmulator's headless mode, in
 * this process, so the tests see the same G; then presses keys the way the phone hands them on.
 */
class Phone {

	static final int UP = Canvas.KEY_NUM2, DOWN = Canvas.KEY_NUM8, LEFT = Canvas.KEY_NUM4, RIGHT = Canvas.KEY_NUM6;
	static final int FIRE = Canvas.KEY_NUM5, BACK = Canvas.KEY_STAR, ACCEPT = Canvas.KEY_POUND, HELP = Canvas.KEY_NUM0;

	interface Condition { boolean Holds(); }

	private static boolean started = false;

	/** Starts the MIDlet once and waits for the main menu. */
	static void Start() {
		if (started) return;
		started = true;
		org.microemu.app.Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "MiroNia.WSME01.Engine" });
		WaitFor("the main menu", () -> G.game_state == G.state_menu_main);
	}

	static void WaitFor(String what, Condition condition) { WaitFor(what, condition, 30000); }

	static void WaitFor(String what, Condition condition, long timeout) {
		long end = System.currentTimeMillis() + timeout;
		while (!condition.Holds()) {
			assertTrue("timed out waiting for " + what + " (state " + G.game_state + ")", System.currentTimeMillis() < end);
			Sleep(1);
		}
	}

	static void Sleep(long ms) {
		try { Thread.sleep(ms); } catch (InterruptedException e) { throw new RuntimeException(e); }
	}

	/** Long enough for the game's timer to run a few ticks at the current speed cap. */
	static void Ticks() { Sleep(3 * G.fps_cap + 30); }

	static void Hold(int key) { G.canvas.keyPressed(key); Ticks(); }

	static void Release(int key) { G.canvas.keyReleased(key); Ticks(); }

	static void Press(int... keys) {
		for (int key : keys) { Hold(key); Release(key); }
	}

	/** Moves the main menu or pause menu cursor to a row, pressing up. */
	static void CursorTo(int row) {
		for (int i = 0; i < 9 && G.menu_cursor != row; i++) Press(UP);
	}

	/** Opens the developer menu with 4, 6, 4, 6 on the Options row of the current menu. */
	static void DevMenu() {
		CursorTo(G.game_state == G.state_menu_main ? 5 : 2);
		Press(LEFT, RIGHT, LEFT, RIGHT);
		WaitFor("the developer menu", () -> G.game_state == G.state_menu_dev);
	}

	/** Lifts the speed cap through the developer menu, so runs take seconds, and returns to the main menu. */
	static void FullSpeed() {
		if (G.fps_cap == 0) return;
		DevMenu();
		for (int i = 0; i < 4; i++) Press(DOWN);
		while (G.fps_cap != 0) Press(FIRE);
		Press(BACK);
		WaitFor("the main menu", () -> G.game_state == G.state_menu_main);
	}

	static final String[] MODES = { "Cast Mode", "Survival", "Random Mode", "Boss Battle" };

	/** Starts a mode from the main menu's row and waits for its name on the HUD, its last step. */
	static void Play(int row) {
		CursorTo(row);
		Press(FIRE);
		WaitFor(MODES[row], () -> G.game_state == G.state_gameplay && G.hud_message.equals(MODES[row]));
	}

	/** Leaves a run through its end screens and name entry, back to the main menu. */
	static void ToMainMenu() {
		for (int i = 0; i < 40 && G.game_state != G.state_menu_main; i++) {
			switch (G.game_state) {
			case 15: Press(ACCEPT); break;
			case 2: CursorTo(3); Press(FIRE); break;
			case 10: case 14: case 3: Press(FIRE); break;
			default: Press(BACK); break;
			}
		}
		WaitFor("the main menu", () -> G.game_state == G.state_menu_main);
	}

	/** Lets the run play on by itself until it ends on the Final Results page. */
	static void RunToResults() {
		Condition results = () -> G.game_state == G.state_results && G.menu_cursor == 1;
		// Shot down, the game passes through state 10 before it sets the cursor to the continue prompt.
		do {
			WaitFor("the final results", results, 240000);
			Ticks();
		} while (!results.Holds());
	}

	/** The phone's own pause and start of the MIDlet. */
	static MIDletAccess Midlet() { return MIDletBridge.getMIDletAccess(MIDletBridge.getCurrentMIDlet()); }
}
