package MiroNia.WSME01;

import static MiroNia.WSME01.Phone.*;
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Arrays;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * One test a job of the player's (shared/JOBS.md), each through the real MIDlet with its own
 * timer running. They run in name order: the first sees the game as it starts.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsTest {

	@Before
	public void MainMenu() {
		Start();
		ToMainMenu();
	}

	/** Job 1: the loading screen loads every image and the record stores, then the main menu. */
	@Test
	public void t01_StartLoadsImagesAndRecordsThenMainMenu() throws Exception {
		int loaded = 0;
		for (Field field : CanvasCore.class.getDeclaredFields()) {
			if (field.getType() == Image.class && field.get(null) != null) loaded++;
		}
		assertEquals("82 images loaded, the 4 title images dropped", 78, loaded);
		assertEquals("AAA", G.prev_name);
		assertEquals("---", G.record_name[3][4]);
		assertEquals("-1", G.record_arg_2[0][0]);
	}

	/** Job 2: the main menu cursor wraps both ways; HELP opens the overlay and a key closes it. */
	@Test
	public void t02_MainMenuCursorWrapsAndHelpOpensAndCloses() {
		CursorTo(0);
		Press(UP);
		assertEquals(5, G.menu_cursor);
		Press(DOWN);
		assertEquals(0, G.menu_cursor);
		Press(HELP);
		assertEquals(1, G.help);
		Press(ACCEPT);
		assertEquals(0, G.help);
		assertEquals(G.state_menu_main, G.game_state);
	}

	/** Job 7: a locked mode shows the Locked screen naming what unlocks it; any key returns. */
	@Test
	public void t03_LockedModeShowsWhatUnlocksIt() {
		assertEquals(0, G.game_unlocked[1]);
		CursorTo(1);
		Press(FIRE);
		assertEquals(G.state_help_locked, G.game_state);
		assertEquals("the Locked screen names Boss Battle for row 1", 1, G.menu_cursor);
		Press(BACK);
		assertEquals(G.state_menu_main, G.game_state);
	}

	/**
	 * Job 3: Cast Mode starts on stage 5 with 5 hp; the ship moves in eight directions, the forward
	 * gun fires by itself, the menu key shows the HUD; a finished stage says "Difficulty Up" and
	 * branches up the tree, being shot down gives the continue prompt and a "Difficulty Down" retry
	 * on an easier stage, and the run ends on Final Results.
	 */
	@Test
	public void t04_CastModeRunClimbsRetriesAndEndsOnResults() {
		FullSpeed();
		Play(0);
		assertEquals(5, G.stage);
		assertEquals(5, G.t_hp[G.player]);
		assertEquals("Cast Mode", G.hud_message);
		int[][] moves = { { UP, 0, -1 }, { DOWN, 0, 1 }, { LEFT, -1, 0 }, { RIGHT, 1, 0 },
				{ Canvas.KEY_NUM1, -1, -1 }, { Canvas.KEY_NUM3, 1, -1 }, { Canvas.KEY_NUM7, -1, 1 }, { Canvas.KEY_NUM9, 1, 1 } };
		for (int[] move : moves) {
			G.canvas.keyPressed(move[0]);
			WaitFor("the ship to move " + move[1] + "," + move[2], () -> Integer.signum(G.t_inertia_x[G.player]) == move[1]
					&& Integer.signum(G.t_inertia_y[G.player]) == move[2]);
			G.canvas.keyReleased(move[0]);
		}
		WaitFor("the forward gun", () -> G.p_parent[G.spawn_projectile] == G.player && G.p_active[G.spawn_projectile] == G.weapon_forward);
		G.canvas.keyPressed(HELP);
		WaitFor("the HUD", () -> G.hud_target == 20);
		G.canvas.keyReleased(HELP);

		int ups = 0, downs = 0, stage = G.stage;
		boolean shot_down = false;
		while (!(G.game_state == G.state_results && G.menu_cursor == 1)) {
			if (G.game_state == G.state_results) shot_down = true;
			if (G.stage != stage) {
				final int from = stage, to = G.stage;
				if (shot_down) {
					assertEquals("retry of stage " + from, RulesTest.RETRY[from], to);
					WaitFor("Difficulty Down on the HUD", () -> G.game_state == G.state_gameplay
							&& G.hud_message.equals("Difficulty Down") && G.hud_target == 0);
					downs++;
				} else {
					assertEquals("branch from stage " + from, RulesTest.NEXT[from], to);
					assertEquals("Difficulty Up", G.hud_message);
					ups++;
				}
				stage = to;
				shot_down = false;
			}
			Sleep(0);
		}
		assertTrue("a stage was finished", ups > 0);
		assertTrue("a stage was retried", downs > 0);
		assertTrue("enemies score", G.score > 0);
		ToMainMenu();
	}

	/**
	 * Job 8: the end of a run: Final Results, Feature Unlocked where earned (saved at once), then
	 * name entry where the result ranks.
	 */
	@Test
	public void t05_EndOfRunUnlocksSavesAndRanks() throws Exception {
		assertEquals(0, G.game_unlocked[2]);
		FullSpeed();
		Play(0);
		RunToResults();
		Achieve();
		Press(FIRE);
		assertEquals(G.state_unlock_feature, G.game_state);
		Press(FIRE);
		WaitFor("the unlock", () -> G.game_unlocked[2] == 1);
		RecordStore prefs = RecordStore.openRecordStore("WSME01_Prefs", false);
		assertEquals("1", new String(prefs.getRecord(3)));
		prefs.closeRecordStore();
		WaitFor("name entry", () -> G.game_state == G.state_highscore);
		ToMainMenu();
	}

	/**
	 * Job 9: in name entry the keypad groups pick letters, accept moves on, back moves back, and
	 * SAVE writes the table and last name and opens the scores with the new row flashing.
	 */
	@Test
	public void t06_NameEntryPicksLettersAndSaves() throws Exception {
		FullSpeed();
		Play(0);
		RunToResults();
		Press(FIRE);
		WaitFor("name entry", () -> G.game_state == G.state_highscore);
		int row = G.menu_cursor;
		Press(RIGHT, RIGHT, ACCEPT, UP, BACK);
		assertEquals(0, G.entry_cursor);
		Press(ACCEPT, ACCEPT, Canvas.KEY_NUM9);
		assertEquals("NBW", new String(G.entry_name));
		Press(ACCEPT);
		WaitFor("the scores", () -> G.game_state == G.state_scores);
		assertEquals("the new row flashes", row, G.entry_cursor);
		assertEquals("NBW", G.record_name[0][row]);
		assertEquals("NBW", G.prev_name);
		RecordStore table = RecordStore.openRecordStore("WSME01_Cast", false);
		assertEquals("NBW", new String(table.getRecord(3 * row + 1)));
		assertEquals(G.score + "", new String(table.getRecord(3 * row + 3)));
		table.closeRecordStore();
		ToMainMenu();
	}

	/** Job 5: Random Mode plays the 17 stages shuffled with 8 hp and a random missile, fired by the fire key. */
	@Test
	public void t07_RandomModeShufflesStagesAndFiresMissiles() {
		Unlock(2);
		Play(2);
		int[] order = G.stage_list.clone();
		assertEquals(order[0], G.stage);
		assertEquals(8, G.t_hp[G.player]);
		Arrays.sort(order);
		for (int i = 0; i < 17; i++) assertEquals(i, order[i]);
		assertTrue(G.weapon_missle >= 10 && G.weapon_missle <= 13);
		int ammo = G.ammo_missle;
		G.canvas.keyPressed(FIRE);
		WaitFor("a missile", () -> G.ammo_missle < ammo || G.game_state != G.state_gameplay);
		G.canvas.keyReleased(FIRE);
		assertTrue("a missile was launched", G.ammo_missle < ammo);
		ToMainMenu();
	}

	/** Job 6: Boss Battle, once Random Mode is cleared, plays stage 17 with every boss. */
	@Test
	public void t08_BossBattlePlaysStage17() {
		Unlock(3);
		Play(3);
		assertEquals(3, G.game_rules);
		assertEquals(17, G.stage);
		assertEquals(8, G.t_hp[G.player]);
		ToMainMenu();
	}

	/** Job 4: Survival, once Boss Battle is cleared alive, plays from stage 0 with 1 hp. */
	@Test
	public void t09_SurvivalPlaysFromStage0With1Hp() {
		Unlock(1);
		Play(1);
		assertEquals(1, G.game_rules);
		assertEquals(0, G.stage);
		assertEquals(1, G.t_hp[G.player]);
		ToMainMenu();
	}

	/** Job 10: High Scores shows a page per mode, pages wrap, and MAIN returns. */
	@Test
	public void t10_HighScoresPagesWrapAndMainReturns() {
		CursorTo(4);
		Press(FIRE);
		assertEquals(G.state_scores, G.game_state);
		int page = G.menu_cursor;
		Press(UP);
		assertEquals((page + 3) % 4, G.menu_cursor);
		Press(DOWN, DOWN);
		assertEquals((page + 1) % 4, G.menu_cursor);
		Press(BACK);
		assertEquals(G.state_menu_main, G.game_state);
	}

	/** Job 11: Options opens About (with the version) and Credits; back returns to the menu it came from. */
	@Test
	public void t11_OptionsAboutCreditsAndBack() {
		CursorTo(5);
		Press(FIRE);
		assertEquals(G.state_menu_options, G.game_state);
		Press(FIRE);
		assertEquals(G.state_about, G.game_state);
		assertEquals("1.05.c.en", G.version);
		Press(BACK, DOWN, FIRE);
		assertEquals(G.state_credits, G.game_state);
		Press(BACK, BACK);
		assertEquals(G.state_menu_main, G.game_state);
		assertEquals(5, G.menu_cursor);
		Play(0);
		Press(BACK);
		CursorTo(2);
		Press(FIRE, BACK);
		assertEquals("back from Options during a game", G.state_menu_pause, G.game_state);
		ToMainMenu();
	}

	/**
	 * Job 12: the pause menu: Current Map, Hide Menu (frozen, STEP one frame, RESUME plays on),
	 * Options, Quit To Main; back resumes play.
	 */
	@Test
	public void t12_PauseMenuMapHideStepResumeQuit() {
		Play(0);
		Press(BACK);
		assertEquals(G.state_menu_pause, G.game_state);
		CursorTo(0);
		Press(FIRE);
		assertEquals(G.state_current_map, G.game_state);
		Press(BACK);
		CursorTo(1);
		Press(FIRE);
		assertEquals(G.state_gameplay_paused, G.game_state);
		int location = G.world_location;
		Ticks();
		assertEquals("frozen", location, G.world_location);
		Press(FIRE);
		assertEquals("one step", location + 1, G.world_location);
		Press(BACK);
		assertEquals(G.state_gameplay, G.game_state);
		Press(BACK, BACK);
		assertEquals("RESUME", G.state_gameplay, G.game_state);
		Press(BACK);
		CursorTo(3);
		Press(FIRE);
		assertEquals(G.state_menu_main, G.game_state);
	}

	/** Job 13: the developer menu, by 4 6 4 6 on the Options row: overlays, cheats, weapons, warp. */
	@Test
	public void t13_DeveloperMenuTogglesAndWarps() {
		Play(0);
		Press(BACK);
		DevMenu();
		assertEquals(0, G.menu_cursor);
		Press(FIRE, DOWN, FIRE, DOWN, FIRE, DOWN, FIRE);
		assertEquals(4, G.display_counts + G.display_fps + G.display_input + G.display_location);
		int cap = G.fps_cap, gun = G.weapon_forward, missile = G.weapon_missle;
		Press(DOWN, FIRE, DOWN, FIRE, DOWN, FIRE, DOWN, FIRE);
		assertEquals(cap == 0 ? 90 : cap - 30, G.fps_cap);
		assertEquals(1, G.god_mode);
		assertEquals((gun + 1) % 4, G.weapon_forward);
		assertEquals(missile == 13 ? 10 : missile + 1, G.weapon_missle);
		Press(DOWN, LEFT);
		assertEquals(17, G.stage_select);
		Press(FIRE);
		assertEquals(G.state_gameplay, G.game_state);
		assertEquals(17, G.stage);
		assertEquals("Stage 17", G.hud_message);
		ToMainMenu();
		FullSpeed();
	}

	/** Job 14: the phone pauses the MIDlet during play and starts it again: the game waits until a key. */
	@Test
	public void t14_SuspendAndResumeWaitsForAKey() throws Exception {
		FullSpeed();
		Play(0);
		Midlet().pauseApp();
		Ticks();
		int location = G.world_location;
		Ticks();
		assertEquals("suspended", location, G.world_location);
		Midlet().startApp();
		assertEquals(G.state_gameplay_suspend, G.game_state);
		Ticks();
		assertEquals("waits for a key", location, G.world_location);
		Press(FIRE);
		assertEquals(G.state_gameplay, G.game_state);
		WaitFor("play to go on", () -> G.world_location != location);
		ToMainMenu();
	}

	/** Job 15: the unlocks, last name and score tables the game saved load back as they were. */
	@Test
	public void t15_SavedDataLoadsBack() {
		assertEquals("a name was saved earlier in this run", "NBW", G.prev_name);
		int[] unlocked = G.game_unlocked.clone();
		String[][] names = { G.record_name[0].clone(), G.record_arg_1[0].clone(), G.record_arg_2[0].clone() };
		G.game_unlocked[1] = G.game_unlocked[2] = G.game_unlocked[3] = 0;
		G.prev_name = "";
		Arrays.fill(G.record_name[0], "");
		Arrays.fill(G.record_arg_2[0], "");
		// What the loading screen calls when the game starts again.
		for (int store = -1; store < 4; store++) GameCore.RecordStoreLoad(store);
		assertArrayEquals(Arrays.copyOf(unlocked, 4), Arrays.copyOf(G.game_unlocked, 4));
		assertEquals("NBW", G.prev_name);
		assertArrayEquals(names[0], G.record_name[0]);
		assertArrayEquals(names[1], G.record_arg_1[0]);
		assertArrayEquals(names[2], G.record_arg_2[0]);
	}

	/** Stands in for a run's win, which no test plays: what a winning run leaves at its end. */
	static void Achieve() {
		G.stage = 16;
		G.stage_random = 17;
		G.t_hp[G.player] = 1;
	}

	/** Earns the unlock of a main menu row by the run that clears its mode, when it is still locked. */
	static void Unlock(int row) {
		if (G.game_unlocked[row] != 0) return;
		int mode = row == 2 ? 0 : row == 3 ? 2 : 3;
		if (mode != 0) Unlock(mode);
		FullSpeed();
		Play(mode);
		RunToResults();
		Achieve();
		Press(FIRE, FIRE);
		WaitFor("the unlock", () -> G.game_unlocked[row] == 1);
		ToMainMenu();
	}
}
