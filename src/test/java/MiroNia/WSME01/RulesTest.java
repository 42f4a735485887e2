/*
 * Checks the rules under the player's jobs by calling GameCore, the stage scripts and CanvasCore
 * directly on the shared static G. The MIDlet is started once and paused, so the only ticks are
 * the ones a test runs itself. Each test begins from NewRun, a fresh Cast Mode game with a 1 hp
 * player. The tables NEXT, RETRY and END drive the per-stage loops here, and JobsTest reads NEXT
 * and RETRY to check a live run against the same tree.
 */
package MiroNia.WSME01;

import static MiroNia.WSME01.Phone.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules the jobs rest on, called directly on the game's own code. The phone pauses the
 * MIDlet first, so the game's timer does not run beside these calls; a tick is GameCore.run().
 */
public class RulesTest {

	/** The Cast Mode tree: the stage each finished stage branches to, -1 where the run ends. */
	static final int[] NEXT = { 2, 6, 8, 8, 8, 9, 10, 11, -1, 14, 13, 13, 13, -1, 15, 16, -1 };
	/** The easier stage each Cast Mode stage retries on; a stage that is its own has no retry. */
	static final int[] RETRY = { 0, 0, 2, 3, 4, 1, 3, 4, 8, 7, 8, 8, 8, 13, 12, 13, 16 };
	/** The world location at which each stage script ends its stage. */
	static final int[] END = { 600, 750, 1250, 1000, 1875, 825, 2875, 650, 250, 1925, 1550, 1800, 1425, 275, 1900, 1525, 450 };

	/**
	 * Instance for the non-static game methods (CheckUnlock, StageAdvance, run, SpawnProjectile,
	 * ThingsControl); the static ones are called on the class.
	 */
	final GameCore core = new GameCore();

	@BeforeClass
	public static void StartPaused() {
		// Start does nothing if another test class already started the MIDlet in this JVM.
		Start();
		Midlet().pauseApp();
		// Waits a few tick lengths after the pause, so the tests' writes to G do not overlap a
		// timer tick.
		Ticks();
	}

	@Before
	public void NewRun() {
		// Also called inside the per-stage loops, so every stage starts from the same fresh state.
		GameCore.GameInit();
		G.game_rules = 0;
		G.god_mode = 0;
		// The player spawns at 20,44, and its slot index is kept in G.player for the tests to read
		// and write.
		G.player = GameCore.SpawnThing(5, 20, 44);
		G.t_hp[G.player] = 1;
	}

	/**
	 * Fills all five rows of one mode's table from "name arg1 arg2" strings: "A 0 50" gives name
	 * A, arg1 0, arg2 50. Each string needs three fields and there must be at least five strings.
	 */
	static void Table(int rules, String... rows) {
		for (int i = 0; i < 5; i++) {
			String[] row = rows[i].split(" ");
			G.record_name[rules][i] = row[0];
			G.record_arg_1[rules][i] = row[1];
			G.record_arg_2[rules][i] = row[2];
		}
	}

	@Test
	public void HighScoresRankEachModeWithTiesBelow() {
		// Score 30 ties row C at index 2. A tie ranks below, so the new row goes in at 3, D moves
		// to 4 and E drops off.
		Table(0, "A 0 50", "B 0 40", "C 0 30", "D 0 20", "E 0 10");
		G.score = 30;
		GameCore.CheckHighScore();
		assertEquals(G.state_highscore, G.game_state);
		assertEquals("a tie lands below", 3, G.menu_cursor);
		assertEquals("30", G.record_arg_2[0][3]);
		assertEquals("D", G.record_name[0][4]);

		// Survival ranks by stage, then score: stage 5 with 60 loses to B (5,100) and beats C
		// (5,50), so it lands at index 2.
		G.game_rules = 1;
		Table(1, "A 6 10", "B 5 100", "C 5 50", "D 3 500", "E 2 900");
		G.stage = 5;
		G.score = 60;
		GameCore.CheckHighScore();
		assertEquals("by stage, then score", 2, G.menu_cursor);
		assertEquals("the last row drops", "D", G.record_name[1][4]);

		G.game_rules = 3;
		// Boss Battle rows holding -1 are empty. A time of 1:20 is slower than A's 1:10 and faster
		// than B's 2:00, so it lands at index 1.
		Table(3, "A 1 10", "B 2 0", "C -1 -1", "D -1 -1", "E -1 -1");
		G.game_minutes = 1;
		G.game_seconds = 20;
		GameCore.CheckHighScore();
		assertEquals("by fewest minutes, then seconds", 1, G.menu_cursor);
		assertEquals("20", G.record_arg_2[3][1]);

		G.t_hp[G.player] = 0;
		G.game_minutes = 0;
		GameCore.CheckHighScore();
		assertEquals("a Boss Battle lost does not rank", G.state_menu_main, G.game_state);

		// Score 10 only ties the last row, and ties go below it, so the table is unchanged.
		G.game_rules = 2;
		Table(2, "A 0 50", "B 0 40", "C 0 30", "D 0 20", "E 0 10");
		G.score = 10;
		GameCore.CheckHighScore();
		assertEquals("a full table keeps its rows", G.state_menu_main, G.game_state);
		assertEquals("E", G.record_name[2][4]);
	}

	@Test
	public void RecordStoresRoundTripAndMissingOnesGiveDefaults() throws Exception {
		Table(1, "A 9 10", "B 8 20", "C 7 30", "D 6 40", "E 5 50");
		G.game_unlocked[3] = 1;
		G.prev_name = "XYZ";
		// Store 1 holds the Survival table, and store -1 holds the prefs: the unlocks and the last
		// name.
		GameCore.RecordStoreSave(1);
		GameCore.RecordStoreSave(-1);
		Table(1, "- - -", "- - -", "- - -", "- - -", "- - -");
		G.game_unlocked[3] = 0;
		G.prev_name = "";
		GameCore.RecordStoreLoad(1);
		GameCore.RecordStoreLoad(-1);
		assertEquals("C", G.record_name[1][2]);
		assertEquals("7", G.record_arg_1[1][2]);
		assertEquals("50", G.record_arg_2[1][4]);
		assertEquals(1, G.game_unlocked[3]);
		assertEquals("XYZ", G.prev_name);

		// With the prefs store deleted, loading gives the default name "AAA" and leaves the unlock
		// values in G as they are.
		RecordStore.deleteRecordStore("WSME01_Prefs");
		GameCore.RecordStoreLoad(-1);
		assertEquals("AAA", G.prev_name);
		assertEquals("unlocks keep their values", 1, G.game_unlocked[3]);
		G.game_unlocked[3] = 0;
		// Store 2 is loaded with its default rows: name "---" and both args "-1".
		GameCore.RecordStoreLoad(2);
		assertEquals("---", G.record_name[2][0]);
		assertEquals("-1", G.record_arg_1[2][4]);
		assertEquals("-1", G.record_arg_2[2][4]);
	}

	/**
	 * An instance field read by Unlocks. JUnit builds a new instance for each test, so it starts
	 * at 0 every time.
	 */
	int god_mode = 0;

	/**
	 * Sets up an end of run and calls CheckUnlock. A screen of 0 expects a return to the main
	 * menu. Any other value expects the Feature Unlocked screen, with that value as its menu
	 * cursor.
	 */
	void Unlocks(int rules, int stage, int stage_random, int hp, int screen) {
		GameCore.GameState(1);
		G.god_mode = god_mode;
		G.game_rules = rules;
		G.stage = stage;
		G.stage_random = stage_random;
		G.t_hp[G.player] = hp;
		Table(rules, "A 99 999", "B 99 999", "C 99 999", "D 99 999", "E 99 999");
		core.CheckUnlock();
		assertEquals("rules " + rules + " stage " + stage + " hp " + hp, screen == 0 ? G.state_menu_main : G.state_unlock_feature, G.game_state);
		if (screen != 0) assertEquals(screen, G.menu_cursor);
	}

	@Test
	public void CheckUnlockGrantsEachModeOnlyForItsClearedRun() {
		// Cast Mode cleared alive at stage 16 or 13 unlocks row 2; stage 15, or 0 hp, does not.
		// Random Mode unlocks row 3 once stage_random reaches 17, even at 0 hp. Boss Battle won
		// alive unlocks row 1, and Survival gives screen 4.
		Unlocks(0, 16, 0, 1, 2);
		Unlocks(0, 13, 0, 1, 2);
		Unlocks(0, 15, 0, 1, 0);
		Unlocks(0, 16, 0, 0, 0);
		Unlocks(2, 0, 17, 0, 3);
		Unlocks(2, 0, 16, 1, 0);
		Unlocks(3, 17, 0, 1, 1);
		Unlocks(3, 17, 0, 0, 0);
		Unlocks(1, 17, 0, 1, 4);
		// God mode blocks the unlock, and so does a row that is already unlocked; each flag is
		// restored afterwards.
		god_mode = 1;
		Unlocks(0, 16, 0, 1, 0);
		god_mode = 0;
		G.game_unlocked[2] = 1;
		Unlocks(0, 16, 0, 1, 0);
		G.game_unlocked[2] = 0;
	}

	@Test
	public void FinishedStagesBranchAlongTheTreeAndSurvivalCountsUp() {
		for (int stage = 0; stage < 17; stage++) {
			NewRun();
			GameCore.GameState(5);
			G.stage = stage;
			// Setting the location to the stage's END is enough for StageAdvance to finish the
			// stage. It marks the stage in stage_list and either branches to NEXT or, where NEXT
			// is -1, ends on Final Results.
			G.world_location = END[stage];
			core.StageAdvance();
			assertEquals("Difficulty Up", G.hud_message);
			assertEquals(1, G.stage_list[stage]);
			if (NEXT[stage] < 0) {
				assertEquals("the run ends after stage " + stage, G.state_results, G.game_state);
			} else {
				assertEquals("branch from stage " + stage, NEXT[stage], G.stage);
			}
		}
		NewRun();
		GameCore.GameState(5);
		// In Survival a finished stage counts up by one, 3 to 4, with its own HUD message instead
		// of a branch.
		G.game_rules = 1;
		G.stage = 3;
		G.world_location = END[3];
		core.StageAdvance();
		assertEquals(4, G.stage);
		assertEquals("Stage 4 Passed", G.hud_message);
		G.stage = 16;
		G.world_location = END[16];
		core.StageAdvance();
		assertEquals("Survival ends after stage 16", G.state_results, G.game_state);
	}

	@Test
	public void ShotDownRetriesOnTheEasierStageWithDifficultyDown() {
		for (int stage = 0; stage < 17; stage++) {
			NewRun();
			GameCore.GameState(10);
			// Cursor 0 with FIRE takes the retry choice on the continue prompt, and a single run()
			// applies it. The stages that are their own RETRY (0, 8, 13 and 16) end on Final
			// Results with the cursor on 1.
			G.menu_cursor = 0;
			G.stage = stage;
			G.t_timer_1[0] = 20;
			G.canvas.keyPressed(FIRE);
			core.run();
			G.canvas.keyReleased(FIRE);
			if (RETRY[stage] == stage) {
				assertEquals("no retry on stage " + stage, 1, G.menu_cursor);
				assertEquals(G.state_results, G.game_state);
			} else {
				assertEquals("retry of stage " + stage, RETRY[stage], G.stage);
				assertEquals(G.state_gameplay, G.game_state);
				assertEquals("Difficulty Down", G.hud_message);
				assertEquals("the message is shown", 0, G.hud_target);
			}
		}
	}

	@Test
	public void StageEndDropsWhatIsWhollyOffScreenAndKeepsTheProjectileCount() {
		GameCore.GameState(5);
		// Every thing spans 5 above and 5 below its y. At -4 its bottom is at 1, still on screen,
		// while at -6 its bottom is at -1, wholly above. 93 and 95 test the same edge at the
		// bottom.
		int[] y = { -4, -6, 93, 95 };
		int[] thing = new int[4];
		for (int i = 0; i < 4; i++) {
			thing[i] = GameCore.SpawnThingCore(245, -1, 60, y[i]);
			G.t_rect_top[thing[i]] = -5;
			G.t_rect_bottom[thing[i]] = 5;
		}
		// Projectiles at y 40, -3 and 95; only the one at 40 should survive, and p_count must
		// equal the number left.
		core.SpawnProjectile(1, G.player, 60, 40, 6, 0);
		core.SpawnProjectile(1, G.player, 60, -3, 6, 0);
		core.SpawnProjectile(1, G.player, 60, 95, 6, 0);
		G.stage = 5;
		G.world_location = END[5];
		core.StageAdvance();
		assertEquals("mostly on screen at the top", 245, G.t_active[thing[0]]);
		assertEquals("wholly above", 0, G.t_active[thing[1]]);
		assertEquals("mostly on screen at the bottom", 245, G.t_active[thing[2]]);
		assertEquals("wholly below", 0, G.t_active[thing[3]]);
		int active = 0;
		for (int i = 0; i < 30; i++) if (G.p_active[i] != 0) active++;
		assertEquals(1, active);
		assertEquals(active, G.p_count);
	}

	@Test
	public void SpawnClaimsFreeSlotsDownwardAndAFullTableGivesMinusOne() {
		// With the player spawned, t_count is 1. Two spawns make 3, freeing one makes 2, and 38
		// more make 40, so the freed slot must be reused. The 41st spawn gets -1.
		G.spawn_thing = 39;
		int player = G.player;
		int first = GameCore.SpawnThingCore(245, -1, 10, 10);
		int second = GameCore.SpawnThingCore(245, -1, 10, 10);
		assertEquals(player - 1, first);
		assertEquals(player - 2, second);
		G.t_active[first] = 0;
		G.t_count--;
		for (int i = 0; i < 40 - 2; i++) assertNotEquals(-1, GameCore.SpawnThingCore(245, -1, 10, 10));
		assertEquals(245, G.t_active[first]);
		assertEquals(40, G.t_count);
		assertEquals(-1, GameCore.SpawnThingCore(245, -1, 10, 10));
		assertEquals("Things Expired", G.error_message);
	}

	@Test
	public void PickUpsRaiseTheGunHpAndMissiles() {
		// Pickup 600 raises the gun from 2 to 3. At 3, the next one adds 1 hp instead.
		G.weapon_forward = 2;
		G.weapon_missle = 10;
		G.ammo_missle = 4;
		G.cycle_2 = 1;
		int x = G.t_world_x[G.player], y = G.t_world_y[G.player];
		int[] hp = { G.t_hp[G.player] };
		GameCore.SpawnThing(600, x, y);
		GameCore.ThingsCollision();
		assertEquals(3, G.weapon_forward);
		GameCore.SpawnThing(600, x, y);
		GameCore.ThingsCollision();
		assertEquals("a full gun raises hp", hp[0] + 1, G.t_hp[G.player]);
		int missile = GameCore.SpawnThing(601, x, y);
		// Picking up the same missile kind adds 20 to the ammo: 4 + 20 = 24. A different kind (12)
		// replaces the missile and sets the ammo to 10.
		G.t_arg_1[missile] = 10;
		GameCore.ThingsCollision();
		assertEquals("the same missile adds to the refill", 24, G.ammo_missle);
		missile = GameCore.SpawnThing(601, x, y);
		G.t_arg_1[missile] = 12;
		GameCore.ThingsCollision();
		assertEquals(12, G.weapon_missle);
		assertEquals(10, G.ammo_missle);
		assertEquals(30 + 30 + 50 + 50, G.score);
	}

	@Test
	public void TwoShotsOnOneKillScoreItOnce() {
		// Both projectiles overlap an enemy with 1 hp. It must be scored only once, and the second
		// shot stays active.
		int enemy = GameCore.SpawnThingCore(245, -1, 100, 44);
		G.t_hp[enemy] = 1;
		G.t_score[enemy] = 7;
		G.t_rect_left[enemy] = G.t_rect_top[enemy] = -5;
		G.t_rect_right[enemy] = G.t_rect_bottom[enemy] = 5;
		core.SpawnProjectile(1, G.player, 100, 44, 6, 0);
		core.SpawnProjectile(1, G.player, 101, 44, 6, 0);
		GameCore.ProjectilesCollision();
		assertEquals(7, G.score);
		assertEquals("the second shot flies on", 1, G.p_count);
	}

	@Test
	public void AHolderLandingOnTheGroundPlacesWhatItCarriesAboveIt() {
		// With altitude 0 and ground from 0 to 1000, the ground line lies under the holder at x
		// 100.
		G.altitude = 0;
		G.ground_start = 0;
		G.ground_end = 1000;
		int carried = GameCore.SpawnThingCore(12, -1, 100, 60);
		G.t_arg_1[carried] = -1;
		int holder = GameCore.SpawnThingCore(12, carried, 0, 22);
		G.t_arg_1[holder] = carried;
		G.t_inertia_y[carried] = 4;
		core.ThingsControl();
		assertEquals(0, G.t_inertia_y[carried]);
		// The holder, 22 below, rests its bottom (3) on the ground line at 83.
		assertEquals(83 - 3 - 22, G.t_y[carried]);
	}

	@Test
	public void SlowFramesTurnFrameSkippingOn() {
		G.fps_cap = 20;
		GameCore.GameState(5);
		for (int i = 0; i < 20 && G.frameskip_target == 0; i++) {
			// Each run() sees 3 frames since time_old 0, so the game measures slow frames at a cap
			// of 20. It gets up to 20 ticks to turn skipping on.
			G.frames = 3;
			G.time_old = 0;
			core.run();
		}
		assertEquals(1, G.frameskip_target);
	}

	@Test
	public void CycleTGivesSlotZeroItsTurn() {
		G.stage = -1;
		// A cycle_t of 39 must wrap to 0, so that slot 0 gets its turn. Stage -1 is set before
		// StageAdvance runs.
		G.cycle_t = 39;
		core.StageAdvance();
		assertEquals(0, G.cycle_t);
	}

	@Test
	public void LostParentDivesAwayFromTheParent() {
		G.t_y[G.player] = G.t_world_y[G.player] = 10;
		int parent = GameCore.SpawnThingCore(245, -1, 60, 50);
		int above = GameCore.SpawnThingCore(245, parent, 0, -10);
		int below = GameCore.SpawnThingCore(245, parent, 0, 10);
		// Both children have lost their parent. The one above must move up (-1) and the one below
		// must move down (+1).
		G.t_parent_lost[above] = G.t_parent_lost[below] = 9;
		G.t_active[parent] = 1;
		GameCore.ThingsMove();
		assertEquals(-1, G.t_inertia_y[above]);
		assertEquals(1, G.t_inertia_y[below]);
	}

	@Test
	public void Boss309SweepsOnItsShieldLike308() {
		int[] shields = new int[2];
		for (int boss = 308; boss <= 309; boss++) {
			NewRun();
			int root = GameCore.SpawnThing(boss, 100, 44);
			for (int i = 0; i < 40; i++) {
				// The shield is the thing in state 12 with 1000 hp whose arg_1 is the boss. Its
				// timer is recorded for boss 308 and for boss 309.
				if (G.t_active[i] == 12 && G.t_hp[i] == 1000 && G.t_arg_1[i] == root) shields[boss - 308] = G.t_timer_1[i];
			}
		}
		assertEquals(20, shields[0]);
		assertEquals(shields[0], shields[1]);
	}

	@Test
	public void Stage11HaltsTheShipItSpawnedAt1090() {
		G.world_location = 1090;
		Stage_11.Advance();
		// spawn_thing still holds the slot of the ship the script just spawned.
		int ship = G.spawn_thing;
		assertEquals(50, G.t_active[ship]);
		G.world_location = 1140;
		Stage_11.Advance();
		assertEquals(0, G.t_inertia_x[ship]);
	}

	@Test
	public void Stage09ClearsTheTimersAt1055() {
		int plat = GameCore.SpawnThingCore(10, -1, 60, 40);
		G.t_timer_1[plat] = 7;
		G.world_location = 1055;
		Stage_09.Advance();
		// At 1055 the platform is given the negated camera inertia, and its timer is cleared.
		assertEquals(-G.camera_inertia_x, G.t_inertia_x[plat]);
		assertEquals(0, G.t_timer_1[plat]);
	}

	@Test
	public void Stage00WaitsAtItsEndWhileTheCarrierLives() {
		G.world_location = 560;
		Stage_00.Advance();
		G.world_location = 600;
		// While a carrier lives, the script returns 0 and rolls the location back to 580. Once
		// every carrier has exploded, the same location returns 1.
		assertEquals(0, Stage_00.Advance());
		assertEquals("back to 580", 580, G.world_location);
		for (int i = 0; i < 40; i++) if (G.t_active[i] == G.pf_ship_carrier_01) GameCore.ThingExplode(i);
		G.world_location = 600;
		assertEquals(1, Stage_00.Advance());
	}

	@Test
	public void CurrentMapMarksStage4AtItsForkCentre() {
		G.stage = 4;
		Image screen = Image.createImage(CanvasCore.screen_width, CanvasCore.screen_height);
		CanvasCore.DisplayMap(screen.getGraphics());
		int[] ship = new int[1], at = new int[1], old = new int[1];
		CanvasCore.i_ship_as_01.getRGB(ship, 0, 1, 0, 0, 1, 1);
		// The marker is drawn right of x + 60 and centred 2 above its y: the fork's centre, y - 5.
		int x = 5 + 60 - 1, y = CanvasCore.screen_height_2 - 5;
		screen.getRGB(at, 0, 1, x, y, 1, 1);
		// The pixel 7 above must not be the ship's colour, so the marker sits at the fork's centre
		// and not higher.
		screen.getRGB(old, 0, 1, x, y - 4 - 3, 1, 1);
		assertEquals(ship[0], at[0]);
		assertNotEquals(ship[0], old[0]);
	}
}
