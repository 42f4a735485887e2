/*
 * Fills the two-slot key tables in G with fixed codes and turns on all three soft-key display
 * flags; slot 0 takes negative codes and the canvas's codes for the arrow game actions, slot 1
 * alternate negative codes and number keys.
 */
package MiroNia.WSME01;

import javax.microedition.lcdui.Canvas;

public class Binds {
	
	public static void SetAll () {
		
		G.display_softkey_left = 1;
		G.display_softkey_center = 1;
		G.display_softkey_right = 1;
		
		G.button_back[0] = -20;
		G.button_help[0] = -22;
		G.button_accept[0] = -21;
		// getKeyCode needs G.canvas to exist, so SetAll can only run after the canvas is created.
		G.button_left[0] = G.canvas.getKeyCode(Canvas.LEFT);
		G.button_up[0] = G.canvas.getKeyCode(Canvas.UP);
		G.button_right[0] = G.canvas.getKeyCode(Canvas.RIGHT);
		G.button_down[0] = G.canvas.getKeyCode(Canvas.DOWN);
		
		G.button_up_left[0] = 0;
		G.button_up_right[0] = 0;
		G.button_down_left[0] = 0;
		G.button_down_right[0] = 0;
		
		G.button_back[1] = -6;
		G.button_help[1] = -8;
		G.button_accept[1] = -7;
		G.button_left[1] = Canvas.KEY_NUM4;
		G.button_up[1] = Canvas.KEY_NUM2;
		G.button_right[1] = Canvas.KEY_NUM6;
		G.button_down[1] = Canvas.KEY_NUM8;
		
		G.button_up_left[1] = Canvas.KEY_NUM1;
		G.button_up_right[1] = Canvas.KEY_NUM3;
		G.button_down_left[1] = Canvas.KEY_NUM7;
		G.button_down_right[1] = Canvas.KEY_NUM9;
		
	}
	
}
