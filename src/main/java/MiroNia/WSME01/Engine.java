/*
 * Runs the MIDlet lifecycle: it builds the display and canvas, then on each start shows the canvas
 * and runs GameCore on a fresh timer every millisecond, which pauseApp cancels.
 */
package MiroNia.WSME01;

import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Engine extends MIDlet {
	
	public static Timer coretimer;
	
	
	public Engine () {
		
		G.display = Display.getDisplay(this);
		G.canvas = new CanvasCore(this);
		
		// Binds reads G.canvas, so this call must follow the canvas creation.
		Binds.SetAll();
		
		System.gc();
		
	}
	
	protected void startApp() {
		
		G.display.setCurrent(G.canvas);
		
		// A resume during play lands in the suspended state rather than straight back in play.
		if (G.game_state == G.state_gameplay) {
			
			GameCore.GameState(G.state_gameplay_suspend);
			
		}
		
		G.hud_refresh = 1;
		
		coretimer = new Timer();
		coretimer.schedule(new GameCore(), 0, 1);
		
	}
	
	protected void pauseApp() {
		
		coretimer.cancel();
		coretimer = null;
		
	}
	
	public void destroyApp(boolean unconditional) {
		
		// pauseApp leaves no timer behind; a running one stops with the game.
		if (coretimer != null) coretimer.cancel();
		notifyDestroyed();
		
	}
	
}
