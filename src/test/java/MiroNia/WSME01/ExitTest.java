package MiroNia.WSME01;

import static MiroNia.WSME01.Phone.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 2: EXIT on the main menu closes the game. In a JVM of its own, since nothing runs after it. */
public class ExitTest {

	@Test
	public void BackOnMainMenuClosesTheGame() {
		Start();
		Object game = MIDletBridge.getCurrentMIDlet();
		assertTrue(game instanceof Engine);
		Press(BACK);
		WaitFor("the game to close", () -> MIDletBridge.getCurrentMIDlet() != game);
	}
}
