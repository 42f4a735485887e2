/*
 * Runs the game as a timer task: each run call reads the input flags, acts on the current game
 * state, and during play steps the world in a fixed order. That order is moving things, moving
 * projectiles, resolving collisions, running per-type behaviour, then advancing the stage script,
 * before repainting. Things live in 40 parallel-array slots and projectiles in 30, all in static
 * fields of G that spawning, movement, collision and purge code share; a thing may hang off a
 * parent slot and take its world position from it. GameState switches states, resetting input and
 * the HUD on the way. CheckUnlock and CheckHighScore decide what follows a finished run, and
 * scores and unlock flags go to the record store as one string per record, loaded back in the same
 * order.
 */
package MiroNia.WSME01;

import java.util.Random;
import java.util.TimerTask;

import javax.microedition.rms.RecordStore;

/**
 * Most methods here are static and work on static fields of G, so instances would share one game;
 * the instance fields hold only the stage scripts and the frame-limiter timestamp.
 */
class GameCore extends TimerTask {
	//Screen Dimensions
	protected static final int screen_width = G.screen_width;
	protected static final int screen_height = G.screen_height;
	protected static final int p_player_reserved = 22;

	//Stage Script Instances
	Stage_00 stage_script_00 = null;
	/**
	 * One field per stage number 0 to 18; StageAdvance calls Advance on the field matching
	 * G.stage, and PurgeStages sets every one of them back to null.
	 */
	Stage_01 stage_script_01 = null;
	Stage_02 stage_script_02 = null;
	Stage_03 stage_script_03 = null;
	Stage_04 stage_script_04 = null;
	Stage_05 stage_script_05 = null;
	Stage_06 stage_script_06 = null;
	Stage_07 stage_script_07 = null;
	Stage_08 stage_script_08 = null;
	Stage_09 stage_script_09 = null;
	Stage_10 stage_script_10 = null;
	Stage_11 stage_script_11 = null;
	Stage_12 stage_script_12 = null;
	Stage_13 stage_script_13 = null;
	Stage_14 stage_script_14 = null;
	Stage_15 stage_script_15 = null;
	Stage_16 stage_script_16 = null;
	Stage_17 stage_script_17 = null;
	Stage_18 stage_script_18 = null;

	//Random Instance
	static Random random = new Random(System.currentTimeMillis());

	//Framerate Limiter Instance
	long framerate_limiter_time;
	
	//Record Store Instances
	static RecordStore rs = null;
	
	/**
	 * Replaces the whole store for a table: the old store is deleted, a new one is opened and each
	 * value is added as its own record, so on a fresh store the record ids run 1, 2, 3 in write
	 * order, which RecordStoreLoad relies on. rule_number -1 selects the preferences store, 0 to 3
	 * a high-score table. The open store is kept in the static rs, which RecordWrite uses, so
	 * saves and loads must not overlap.
	 */
	public static void RecordStoreSave(int rule_number) {
		String rec_name = RecordStoreSetName(rule_number);
		// Deleting first means addRecord below starts from an empty store instead of appending
		// after the old records; a missing store makes deleteRecordStore throw, which is ignored.
		try { RecordStore.deleteRecordStore(rec_name); } catch (Exception error) { }
		try { rs = RecordStore.openRecordStore(rec_name, true); }
		catch (Exception error) { throw new RuntimeException("Failed Opening Record Store: "+ rec_name +" : "+ error); }
		
		// Preferences layout: four unlock flags as decimal text, then the last entered name, five
		// records in all.
		if (rule_number == -1) {
			RecordWrite(G.game_unlocked[0]+"");
			RecordWrite(G.game_unlocked[1]+"");
			RecordWrite(G.game_unlocked[2]+"");
			RecordWrite(G.game_unlocked[3]+"");
			RecordWrite(G.prev_name);
		} else {
			// Table layout: five rows, each written as name, first value, second value, giving
			// fifteen records in row order.
			for (int i = 0; i < 5; i++) {
				RecordWrite(G.record_name[rule_number][i]);
				RecordWrite(G.record_arg_1[rule_number][i]);
				RecordWrite(G.record_arg_2[rule_number][i]);
			}
		}
		// Closing releases the store opened above; a failure is rethrown as a RuntimeException
		// like the open failure.
		try{ rs.closeRecordStore(); }
		catch(Exception err) { throw new RuntimeException("Close Failed:"+ err); }
	}
	
	/**
	 * Reads a store written by RecordStoreSave back into the G arrays in exactly the order it was
	 * written, so record n+1 holds the value saved n-th. When the store cannot be opened, defaults
	 * are filled in instead and nothing is read.
	 */
	public static void RecordStoreLoad(int rule_number) {
		String rec_name = RecordStoreSetName(rule_number);
		// false means a missing store is not created, so the first launch lands in the catch
		// below.
		try{ rs = RecordStore.openRecordStore(rec_name, false); }
		catch(Exception err) {
			// With no preferences store only the name gets a default; the unlock flags keep
			// whatever values they already had.
			if (rule_number == -1) {
				G.prev_name = "AAA";
			} else {
				// Empty table rows hold "---" with both values "-1"; CheckHighScore treats a -1
				// value as beaten by any real result.
				for (int i = 0; i < 5; i++) {
					G.record_name[rule_number][i] = "---";
					G.record_arg_1[rule_number][i] = "-1";
					G.record_arg_2[rule_number][i] = "-1";
				}
			}
			return;
		}
		
		// RecID counts from 0 and RecordRead adds 1, since record ids in a newly created store
		// start at 1.
		int RecID = 0;
		if (rule_number == -1) {
			// The flags were saved with +"" so they parse back as decimal integers.
			G.game_unlocked[0] = Integer.parseInt(RecordRead(RecID));
			RecID++;
			G.game_unlocked[1] = Integer.parseInt(RecordRead(RecID));
			RecID++;
			G.game_unlocked[2] = Integer.parseInt(RecordRead(RecID));
			RecID++;
			G.game_unlocked[3] = Integer.parseInt(RecordRead(RecID));
			RecID++;
			G.prev_name = RecordRead(RecID);
			RecID++;
		} else {
			for (int i = 0; i < 5; i++) {
				G.record_name[rule_number][i] = RecordRead(RecID);
				RecID++;
				G.record_arg_1[rule_number][i] = RecordRead(RecID);
				RecID++;
				G.record_arg_2[rule_number][i] = RecordRead(RecID);
				RecID++;
			}
		}
		try{ rs.closeRecordStore(); }
		catch(Exception err) { throw new RuntimeException("Close Failed:"+ err); }
	}
	
	/**
	 * Maps a table number to its record store name: -1 is the preferences, 0 to 3 one table per
	 * game rule. Any other number prints a message and returns null.
	 */
	public static String RecordStoreSetName(int rule_number){
		switch (rule_number){
		case -1:
			return "WSME01_Prefs";
		case 0:
			return "WSME01_Cast";
		case 1:
			return "WSME01_Survival";
		case 2:
			return "WSME01_Random";
		case 3:
			return "WSME01_oss";
		default:
			System.out.println("Record Store #: "+rule_number+" is invalid\n");
		}
		return null;
	}
	
	/**
	 * Appends one string as a new record in the currently open rs; a failure is rethrown with the
	 * value in the message.
	 */
	public static void RecordWrite(String st){
		// getBytes here and new String in RecordRead both use the platform default encoding, so
		// text read back matches what was written on the same device.
		byte[] bt = st.getBytes();
		try { rs.addRecord(bt, 0, bt.length); }
		catch (Exception err) { throw new RuntimeException("Failed Writing Data: "+st+" : "+err); }
	}
	
	/**
	 * Returns record ID+1 of the open store as a string. When getRecordSize fails the buffer stays
	 * empty; when getRecord fails the message is printed and "?" is returned.
	 */
	public static String RecordRead(int ID){
		int size = 0;
		try { size = rs.getRecordSize(ID+1); }
		catch (Exception err) {}
		
		byte[] bt = new byte[size];
		int rsize;
		// getRecord returns the number of bytes copied, which becomes the string length.
		try { rsize = rs.getRecord(ID+1, bt, 0); }
		catch (Exception err) { System.out.println("Failed Reading ID: "+ID+":"+err); return "?"; }

		return new String(bt, 0, rsize);
	}
		
	/**
	 * Decides whether the finished run enters the high-score table of the current rule. It finds
	 * the first of the five rows the result beats, shifts lower rows down one, writes the result
	 * into that row and opens name entry there; otherwise it returns to the main menu. Tables are
	 * kept best first.
	 */
	public static void CheckHighScore(){
		// The table index is G.game_rules; CheckUnlock returns to the menu before reaching this
		// when game_rules is above 3.
		int rule_number = G.game_rules;
		int i = 0;
		
		// Find the first table slot that the current result beats
		for (i = 0; i < 5; i++){
			// i stops at the first row the result beats. Rules 0 and 2 need a higher score; rule 1
			// a higher stage, or the same stage with a higher score; rule 3 fewer minutes, or the
			// same minutes with fewer seconds. Empty rows hold -1 and lose to any result, for
			// example score 0 against -1 breaks at once. If no row is beaten, i ends at 5.
			if (rule_number == 0) { if (G.score <= Integer.parseInt(G.record_arg_2[rule_number][i])) 
			{ continue; } else break; }
			else if (rule_number == 1) { if (G.stage <= Integer.parseInt(G.record_arg_1[rule_number][i])) 
			{ if (G.stage == Integer.parseInt(G.record_arg_1[rule_number][i]) && G.score > Integer.parseInt(G.record_arg_2[rule_number][i])) break; else continue; }
			else break; }
			else if (rule_number == 2) { if (G.score <= Integer.parseInt(G.record_arg_2[rule_number][i])) 
			{ continue; } else break; }
			else { if (Integer.parseInt(G.record_arg_1[rule_number][i]) >= 0) 
			{ if (G.game_minutes >= Integer.parseInt(G.record_arg_1[rule_number][i])) 
			{ if (G.game_minutes == Integer.parseInt(G.record_arg_1[rule_number][i]) && G.game_seconds < Integer.parseInt(G.record_arg_2[rule_number][i])) break; else continue; }
			else break; }
			else break; }
		}
		
		// Boss battle results count only when the player is still alive; the other rules accept
		// any run that beats a row.
		if (i < 5 && (G.game_rules < 3 || G.t_hp[G.player] > 0)){
			// Shifts rows i to 3 down by one, dropping the old last row, so row i is free for the
			// new entry; for i = 4 the loop does nothing and row 4 is simply overwritten.
			for (int k = 4; k > i; k--) {
				G.record_name[rule_number][k] = G.record_name[rule_number][k-1];
				G.record_arg_1[rule_number][k] = G.record_arg_1[rule_number][k-1];
				G.record_arg_2[rule_number][k] = G.record_arg_2[rule_number][k-1];
			}
			
			// Rules 0 and 2 store 0 and the score, rule 1 the stage and score, rule 3 minutes and
			// seconds; the row's name is written later by the name-entry state.
			switch (rule_number) {
			case 0:
				G.record_arg_1[rule_number][i] = "0";
				G.record_arg_2[rule_number][i] = G.score+"";
				break;
			case 1:
				G.record_arg_1[rule_number][i] = G.stage+"";
				G.record_arg_2[rule_number][i] = G.score+"";
				break;
			case 2:
				G.record_arg_1[rule_number][i] = "0";
				G.record_arg_2[rule_number][i] = G.score+"";
				break;
			case 3:
				G.record_arg_1[rule_number][i] = G.game_minutes+"";
				G.record_arg_2[rule_number][i] = G.game_seconds+"";
				break;
			}
			
			// Name entry starts from the last name used; the state_highscore branch of run edits
			// these characters and stores them in row menu_cursor.
			G.entry_name = G.prev_name.toCharArray();
			G.entry_cursor = 0;
			// menu_cursor carries the new table row to the name-entry state.
			G.menu_cursor = i;
			
			GameState(G.state_highscore);
		} else {
			// GameState already sets menu_cursor to game_rules; the repeat after it keeps the main
			// menu on the mode just played.
			GameState(G.state_menu_main);
			G.menu_cursor = G.game_rules;
			G.canvas.repaint();
		}
		ClearKeys();
	}

	/**
	 * Runs when the results screen is dismissed. If the finished run earns an unlock, it sets
	 * menu_cursor to the unlock index and enters state_unlock_feature, whose handler sets the flag
	 * and then calls CheckHighScore; otherwise CheckHighScore runs directly.
	 */
	public void CheckUnlock() {
		ClearKeys();
		G.entry_cursor = 0;
		// Developer rules (game_rules 4) and god mode never unlock anything or reach the score
		// tables.
		if (G.game_rules > 3 || G.god_mode != 0) {
			G.menu_cursor = 0;
			GameState(G.state_menu_main);
			G.canvas.repaint();
			return;
		}
		
		switch (G.game_rules) {
		case 0:
			// Cast mode unlocks Random (flag 2) only when it ends alive on stage 8, 13 or 16, the
			// stages after which StageAdvance ends a cast run, and the flag is still clear.
			if (G.t_hp[G.player] > 0) if (G.game_unlocked[2] == 0) if (G.stage == 8 || G.stage == 13 || G.stage == 16) {
				G.menu_cursor = 2;
				GameState(G.state_unlock_feature);
				return;
			}
			break;
		case 1:
			// Any survival run that ends alive goes to the unlock screen with menu_cursor 4, with
			// no check of an earlier unlock.
			if (G.t_hp[G.player] > 0) {
				G.menu_cursor = 4;
				GameState(G.state_unlock_feature);
				return;
			}
			break;
		case 3:
			// A boss battle won alive unlocks Survival (flag 1) if it is still locked.
			if (G.t_hp[G.player] > 0) if (G.game_unlocked[1] == 0) {
				G.menu_cursor = 1;
				GameState(G.state_unlock_feature);
				return;
			}
			break;
		case 2:
			// Random mode unlocks Boss Battle (flag 3) once stage_random has reached max_stages,
			// which StageAdvance does only when the last stage in stage_list is cleared; dying in
			// random mode does not need the player alive here.
			if (G.game_unlocked[3] == 0) if(G.stage_random >= G.max_stages) {
				G.menu_cursor = 3;
				GameState(G.state_unlock_feature);
				return;
			}
			break;
		}
		
		// No unlock this time, so go straight to the score check.
		CheckHighScore();
	}
	
	/**
	 * Returns 0 to spread-1: the remainder of nextInt lies between -(spread-1) and spread-1 and
	 * abs folds it positive, so Rand(17) gives 0 to 16. A spread of 0 throws ArithmeticException.
	 */
	public static int Rand(int spread) { return Math.abs(random.nextInt() % spread); }
	
	/**
	 * Busy-waits until G.fps_cap milliseconds have passed since the previous call, then records
	 * the time, so each loop that calls it takes at least that long; with fps_cap 0 it returns at
	 * once. framerate_limiter_time starts at 0, so the first call does not wait.
	 */
	public void FramerateLimiter(){
		while(System.currentTimeMillis() - framerate_limiter_time < G.fps_cap);
		framerate_limiter_time = System.currentTimeMillis();
	}
	
	/**
	 * Moves frameskip_target between 0 and 1 with a gap: below 7 fps it rises to 1, above 8 it
	 * falls back to 0, and at 7 or 8 it stays put so the value does not flip on every check.
	 */
	public static void RegulateFrameskipping(){
		if (G.fps < 7 && G.frameskip_target < 1) G.frameskip_target++;
		else if (G.fps > 8 && G.frameskip_target > 0) G.frameskip_target--;
	}
	
	/**
	 * Switches the game to new_state and sets up what that state expects: clearing input, setting
	 * or clearing game_running, placing menu_cursor and preparing the HUD. Callers that want
	 * another cursor position set menu_cursor after calling this.
	 */
	public static void GameState(int new_state){
		// Clearing first stops the key that caused the switch from also acting in the new state on
		// the next tick.
		ClearKeys();
		G.game_state = new_state;
		switch (new_state){
		case G.state_menu_main:
			// game_running 0 makes Back in the settings and developer menus lead to the main menu
			// rather than the pause menu.
			G.game_running = 0;
			G.menu_cursor = G.game_rules;
			// Leaving to the main menu always turns god mode off.
			G.god_mode = 0;
			G.canvas.repaint();
			break;
		case G.state_menu_pause:
			G.menu_cursor = 0;
			break;
		case G.state_gameplay_suspend:
		case G.state_gameplay_paused:
			// Suspend and pause set hud_target 20 and hud_timer to hud_duration, the same values
			// the Menu key sets during play.
			G.hud_refresh = 1;
			G.hud_target = 20;
			G.hud_timer = G.hud_duration;
			break;
		case G.state_gameplay:
			// Entering play sets game_running, which decides where Back goes from the settings and
			// developer menus, and restarts the HUD with timer 0.
			G.game_running = 1;
			G.hud_refresh = 1;
			G.hud_target = 10;
			G.hud_timer = 0;
			G.hud_offset = 10;
			break;
		case G.state_menu_options:
			G.canvas.repaint();
			break;
		case G.state_results:
			G.game_running = 0;
			break;
		}
	}

    /**
     * Called once per timer tick. A help overlay takes over until one of four keys closes it;
     * otherwise the switch handles the current state. Input arrives as nonzero G.action_* flags,
     * and most handlers clear them after use so one press acts once.
     */
    public void run() { // Checks Game State For Looping Refresh

        // Drawing overlay
        if (G.help == 1) { // Help Overlay
            // Any of Back, Menu, Accept or Fire closes help; the keys are cleared so they don't
            // also act on the state underneath next tick.
            if (G.action_back == 1 || G.action_menu == 1 || G.action_accept == 1 || G.action_fire == 1) { // Return to prior scene
                ClearKeys();
                G.help = 0;
            }
            // While help is up the state below is frozen: nothing moves and no frame limit is
            // applied, only repaint.
            G.canvas.repaint();  // Refresh screen
            return;
        } // end Drawing an overlay

        switch (G.game_state) {
            case G.state_title_load: // Logo
                G.canvas.repaint();  // Refresh screen
                break;
            // Main menu rows 0 to 5: four game modes, scores, settings. Up and down wrap around.
            case G.state_menu_main: // Main menu
                if (G.action_menu != 0) { // Launch Help
                    ClearKeys();
                    G.help = 1;
                }
                // Checks the developer key sequence on row 5; see CodeDevMenu.
                CodeDevMenu(5); // Strange Programmer Code
                if (G.action_back != 0) { // Press Soft Back
                    ClearKeys();
                    CanvasCore.GameExit(); // Go to Game Exit
                } // end Soft Back
                if (G.action_fire != 0 || G.action_accept != 0) { // Pick Menu option
                    switch (G.menu_cursor) { // Menu Options
                        case 0: // Cast Mode
                            ClearKeys();
                            // A locked mode shows the locked notice instead of starting; the break
                            // leaves the inner switch and the repaint below still runs.
                            if (G.game_unlocked[0] == 0) { // Check for unlock needed
                                GameState(G.state_help_locked);
                                break;
                            }
                            // Each mode starts in this order: set game_rules, switch state,
                            // GameInit to clear objects and counters, PurgeStages to reset the
                            // world, then choose the stage and spawn the player. Spawning has to
                            // follow GameInit, which empties every thing slot.
                            G.game_rules = 0;                    // Store Game Mode
                            GameState(G.state_gameplay);         // Jump into Game Loop
                            GameInit();                          // Reset Values
                            PurgeStages();                       // Delete Stages
                            G.stage = 5;                       // Set Stage
                            // SpawnThing returns the slot index, which becomes G.player and is
                            // used everywhere the player is checked.
                            G.player = SpawnThing(G.pf_ship_as_01, 20, 44); // Create your player in game
                            G.t_hp[G.player] = G.starting_hp_cast;
                            G.weapon_forward = 1;
                            G.weapon_missle = 0;
                            // weapon_missle 0 is not a listed type, so ReplenishAmmoMissle
                            // switches to type 10 with 0 ammo; modes other than Random start with
                            // no missiles.
                            ReplenishAmmoMissle();
                            MessageHud("Cast Mode");
                            break;
                        case 1: // Survival
                            ClearKeys();
                            if (G.game_unlocked[1] == 0) { // Check for unlock needed
                                GameState(G.state_help_locked);
                                break;
                            }
                            G.game_rules = 1;                    // Store Game Mode
                            GameState(G.state_gameplay);         // Jump into Game Loop
                            GameInit();                          // Reset Values
                            PurgeStages();                       // Delete Stages
                            G.stage = 0;                       // Set Stage
                            G.player = SpawnThing(G.pf_ship_as_01, 20, 44); // Create your player in game
                            G.t_hp[G.player] = G.starting_hp_survival; // No big health bar
                            G.weapon_forward = 1;
                            G.weapon_missle = 0;
                            ReplenishAmmoMissle();
                            MessageHud("Survival");
                            break;
                        case 2: // Random Mode
                            ClearKeys();
                            if (G.game_unlocked[2] == 0) { // Check for unlock needed
                                GameState(G.state_help_locked);
                                break;
                            }
                            G.game_rules = 2;                    // Store Game Mode
                            GameState(G.state_gameplay);         // Jump into Game Loop
                            GameInit();                          // Reset Values
                            PurgeStages();                       // Delete Stages

                            // Builds a random order of G.max_stages distinct stages by drawing
                            // from 0 to 16 and redrawing on any repeat. The loop can only finish
                            // if max_stages is at most 17, the number of values Rand(17) returns.
                            for (int i = 0; i < G.max_stages; i++) { // Each stage from 0 to 16
                                boolean test;     // Stage repeat cursor
                                int stage;        // Stage random number to avoid
                                do {
                                    test = false; // Reset test to ensure repeats
                                    stage = Rand(17);     // Zero to 16
                                    for (int j = 0; j < i; j++) { // For each stage
                                        if (G.stage_list[j] == stage) { // Check for same number
                                            test = true; // If duplicate is found than pick again
                                            break;     // No need to check others if positive
                                        }
                                    } // end stage check
                                } while (test);         // Loop until you don't get a dupe
                                G.stage_list[i] = stage;   // Store your new stage
                            } // end 17 stages

                            // stage_random is the position in stage_list; StageAdvance moves it on
                            // after each cleared stage.
                            G.stage_random = 0;                // Stage randomizer cursor
                            G.stage = G.stage_list[G.stage_random]; // Update stage number
                            G.player = SpawnThing(G.pf_ship_as_01, 20, 44); // Create your player in game
                            G.t_hp[G.player] = G.starting_hp_random; // Ok, half big health bar
                            G.weapon_forward = 1;
                            // Rand(4) + 10 gives 10 to 13, the four missile types
                            // ReplenishAmmoMissle knows.
                            G.weapon_missle = Rand(4) + 10;      // Pick random weapon
                            ReplenishAmmoMissle();
                            MessageHud("Random Mode");
                            break;
                        case 3: // BOSS Battle

                            ClearKeys();
                            if (G.game_unlocked[3] == 0) { // Check for unlock needed
                                GameState(G.state_help_locked);
                                break;
                            }
                            G.game_rules = 3;                    // Store Game Mode
                            GameState(G.state_gameplay);         // Jump into Game Loop
                            GameInit();                          // Reset Values
                            PurgeStages();                       // Delete Stages
                            G.stage = 17;                      // Set Stage
                            G.player = SpawnThing(G.pf_ship_as_01, 20, 44); // Create your player in game
                            G.t_hp[G.player] = G.starting_hp_boss_battle; // Ok, half big health bar
                            G.weapon_forward = 1;
                            G.weapon_missle = 0;
                            ReplenishAmmoMissle();
                            MessageHud("Boss Battle");
                            break;
                        case 4: // High scores
                            ClearKeys();
                            // -1 differs from every row index 0 to 4, the value name entry leaves
                            // in entry_cursor after storing a new entry.
                            G.entry_cursor = -1;
                            G.menu_cursor = G.game_rules;        // Front loads the cursor position
                            GameState(G.state_scores);           // Go to Scoreboards
                            // StageAdvance also uses cycle_2 but does not run in the scores state,
                            // so the field is free here; paging sets it to 30.
                            G.cycle_2 = 0;                   // Reset scrolling counter
                            break;
                        case 5: // Settings
                            ClearKeys();
                            // The settings menu only has rows 3 and 4, so the cursor starts at 3.
                            G.menu_cursor = 3;                   // Front loads the cursor position
                            GameState(G.state_menu_options);     // Go to Settings menu
                            break;
                    } // end Menu Options
                    G.canvas.repaint();
                } // end spacebar
                // Up and down clear only their own flag, so another key pressed in the same tick
                // can still act.
                if (G.action_up != 0) { // Scroll Up
                    if (G.menu_cursor > 0) { // Class normal decrement
                        --G.menu_cursor;
                    } else // Or reset class
                        G.menu_cursor = 5;
                    G.action_up = 0;  // Limit scrolling inputs
                    G.canvas.repaint();
                } // end scroll up
                if (G.action_down != 0) {  // Scrolling down
                    if (G.menu_cursor < 5) {    // Class check limit
                        G.menu_cursor += 1; // Class normal increment
                    } else // Or reset class
                        G.menu_cursor = 0;
                    G.action_down = 0;  // Limit scrolling inputs
                    G.canvas.repaint();  // Refresh screen
                } // end Scrolling down

                break;
            // Pause menu rows 0 to 4: map, hide menu, settings, main menu, quit.
            case G.state_menu_pause: // In game menu
                // Row 2 (Settings) is where the developer key sequence is checked in this menu.
                CodeDevMenu(2); // Strange Programmer Code
                if (G.action_back != 0) { // Return
                    ClearKeys();
                    GameState(G.state_gameplay);
                    G.hud_refresh = 1;
                } // end return
                if (G.action_menu != 0) { // Launch Help
                    ClearKeys();
                    G.help = 1;
                }
                if (G.action_up != 0) { // Scroll Up
                    if (G.menu_cursor > 0) { // Class normal decrement
                        --G.menu_cursor;
                    } else // Or reset class
                        G.menu_cursor = 4;
                    G.action_up = 0;  // Limit scrolling inputs
                    G.canvas.repaint();
                } // end scroll up
                if (G.action_down != 0) {  // Scrolling down
                    if (G.menu_cursor < 4) {    // Class check limit
                        G.menu_cursor += 1; // Class normal increment
                    } else // Or reset class
                        G.menu_cursor = 0;
                    G.action_down = 0;  // Limit scrolling inputs
                    G.canvas.repaint();  // Refresh screen
                } // end Scrolling down
                if (G.action_fire != 0 || G.action_accept != 0) { // Pick Menu option
                    switch (G.menu_cursor) {  // Menu Options
                        case 0: // Current Map
                            GameState(G.state_current_map);
                            break;
                        case 1: // Hide Menu
                            GameState(G.state_gameplay_paused);
                            break;
                        case 2: // Settings
                            // Settings opens on row 3; Back from there returns to this menu on row
                            // 2 because game_running is still set.
                            GameState(G.state_menu_options);
                            G.menu_cursor = 3;
                            break;
                        case 3: // Main Menu
                            GameState(G.state_menu_main);
                            break;
                        case 4: // Quit
                            CanvasCore.GameExit();
                            break;
                    } // end menu options
                } // end pick menu option
                break;
            // Suspend waits for Back, Fire or Accept and keeps repainting at the frame-limited
            // rate; the world does not move.
            case G.state_gameplay_suspend: // Suspended game
                if (G.action_back != 0 || G.action_fire != 0 || G.action_accept != 0) // Soft Back Btn or fire
                    GameState(G.state_gameplay);
                G.canvas.repaint();
                FramerateLimiter(); // Sets the rules for wait time
                break;
            case G.state_gameplay_paused: // Paused game
                if (G.action_back != 0) { // Press Soft Back
                    GameState(G.state_gameplay); // Move forward in game
                } // end Soft Back
                if (G.action_menu != 0) { // Launch Help
                    ClearKeys();
                    G.help = 1;
                }
                // While paused, each press of Fire or Accept runs one full step of the play loop
                // in the same order as state_gameplay, without updating the firing flag.
                if (G.action_fire != 0 || G.action_accept != 0) { // Advance one step if pressed
                    ClearKeys();

                    ThingsMove(); // Do the thing
                    ProjectilesMove(); // Shoot the shots
                    ThingsCollision();
                    ProjectilesCollision();
                    ThingsControl(); // Bossbattle events and scenery
                    StageAdvance(); // Move to next stage

                } // end spacebar
                G.canvas.repaint();
                FramerateLimiter(); // Limit the frame rate
                break;   // end Demo
            case G.state_gameplay: // Game loop
                // Back opens the pause menu; GameState clears the keys, so the rest of this tick
                // runs with no input.
                if (G.action_back != 0) { // Pause game Hud
                    GameState(G.state_menu_pause);
                }
                // Menu brings the HUD in for hud_duration without pausing play.
                if (G.action_menu != 0) { // Show HUD
                    ClearKeys();
                    G.hud_target = 20;
                    G.hud_timer = G.hud_duration;
                }
                // action_firing is 1 while Fire or Accept is held: in ThingsControl the player's
                // forward gun fires only while it is 0 and missiles only while it is 1.
                if (G.action_fire != 0 || G.action_accept != 0) { // Movement Shooting
                    G.action_firing = 1;
                } else {
                    G.action_firing = 0;
                }
                // Order matters: positions move first, collisions are tested on the new positions,
                // ThingsControl then sets inertia and timers for the next tick, and StageAdvance
                // steps the counters the next movement reads and runs the stage script.
                ThingsMove(); // Do the thing
                ProjectilesMove(); // Shoot the shots
                ThingsCollision(); // Thing Vs Thing collision
                ProjectilesCollision(); // Projectile Vs Thing collision
                ThingsControl();
                StageAdvance();
                G.canvas.repaint();  // Show the result
                FramerateLimiter(); // Limit the frame rate
                // Frameskip is re-evaluated from G.fps only on ticks where G.frames is 0.
                if (G.frames == 0) {
                    RegulateFrameskipping();
                }

                break; // End of main loop
            // Settings rows 3 and 4 (About, Credits); up and down wrap between just those two.
            case G.state_menu_options: // Settings menu
                if (G.action_back != 0) { // Press Soft Back
                    // game_running tells a visit from the pause menu, which returns to pause row
                    // 2, from one from the main menu, which returns to row 5; those are the rows
                    // Settings sits on.
                    if (G.game_running != 0) { // If in game
                        GameState(G.state_menu_pause); // Pause game
                        G.menu_cursor = 2;
                    } else { // If in menu
                        GameState(G.state_menu_main); // Jump back to back menu
                        G.menu_cursor = 5; // Front loads the cursor position
                    }
                } // end Soft Back


                if (G.action_menu != 0) { // Launch Help
                    ClearKeys();
                    G.help = 1;
                }
                if (G.action_fire != 0 || G.action_accept != 0) { // Pick Menu option
                    switch (G.menu_cursor) { // Menu Options
                        case 3: // About
                            GameState(G.state_about);
                            break;
                        case 4: // Credits
                            GameState(G.state_credits);
                            break;
                    } // end Menu Options
                    ClearKeys();
                } // end spacebar
                if (G.action_up != 0) { // Scroll Up
                    if (G.menu_cursor > 3) {
                        --G.menu_cursor;
                    } else // Or reset class
                        G.menu_cursor = 4;
                    G.action_up = 0;  // Limit scrolling inputs
                } // end scroll up
                if (G.action_down != 0) {  // Scrolling down
                    if (G.menu_cursor < 4) {    // Class check limit
                        G.menu_cursor += 1;
                    } else // Or reset class
                        G.menu_cursor = 3;
                    G.action_down = 0;  // Limit scrolling inputs
                } // end Scrolling down
                // This menu repaints every tick, unlike the main menu, which repaints only when
                // something changes.
                G.canvas.repaint();
                break; // end settings menu
            case G.state_about: // About
            case G.state_credits: // Credits
                if (G.action_back != 0 || G.action_fire != 0 || G.action_accept != 0) // Soft Back Btn or fire
                    GameState(G.state_menu_options);
                G.canvas.repaint();
                break;
            // The locked notice returns to the main menu, whose GameState puts the cursor on the
            // last played mode rather than the locked one.
            case G.state_help_locked: // Write up for unlocks
                if (G.action_back != 0 || G.action_fire != 0 || G.action_accept != 0) // Soft Back Btn or fire
                    GameState(G.state_menu_main);
                G.canvas.repaint();
                break;
            // menu_cursor selects the phase: 0 is the countdown right after the player dies, set
            // in ThingsControl; 1 is the final results, where any key goes on to CheckUnlock.
            case G.state_results: // Game over
                if (G.menu_cursor == 0) {
                    // The countdown lives in t_timer_1[0], set to 20 at death; reaching 0 fakes an
                    // Accept press, so the screen moves on by itself after 20 ticks.
                    --G.t_timer_1[0]; // Count down to auto continue
                    if (G.t_timer_1[0] == 0) {
                        G.action_accept = 1;
                    }
                    if (G.action_back != 0 || G.action_fire != 0 || G.action_accept != 0) {
                        // Only cast mode offers a retry: death on a stage listed below ends the
                        // run, any other stage sends the player back to an earlier stage.
                        if (G.game_rules == 0) { // Cast mode only
                            // Marks the stage in stage_list as not cleared; StageAdvance sets the
                            // entry to 1 when a cast stage is cleared.
                            G.stage_list[G.stage] = 0;
                            // These are the stages where ThingsControl set the player's hp to 0 at
                            // death, so the run ends and the final results phase follows.
                            if (G.stage == 0 || G.stage == 2 || G.stage == 3 || G.stage == 4 || G.stage == 8 || G.stage == 13 || G.stage == 16) {
                                G.stage_list[G.stage] = 0; // Reduce to minimum
                                G.menu_cursor = 1;
                            } else {
                                // Each retryable stage drops to a fixed lower-numbered stage, for
                                // example 9 to 7 and 14 to 12; stage 1 goes to 0.
                                switch (G.stage) {
                                    case 1:
                                        G.stage = 0;               // No before stage 0
                                        break;
                                    case 5:
                                        G.stage = 1;               // 5 comes from 1
                                        break;
                                    case 6:
                                        G.stage = 3;               // 6 comes from 3
                                        break;
                                    case 7:
                                        G.stage = 4;               // 7 comes from 4
                                        break;
                                    case 9:
                                        G.stage = 7;               // 9 Comes from 7
                                        break;
                                    case 10:
                                        G.stage = 8;               // 10 comes from 8
                                        break;
                                    case 11:
                                        G.stage = 8;               // 11 comes from 8
                                        break;
                                    case 12:
                                        G.stage = 8;               // 12 comes from 8
                                        break;
                                    case 14:
                                        G.stage = 12;              // 14 comes from 12
                                        break;
                                    case 15:
                                        G.stage = 13;              // 15 comes from 13
                                        break;
                                }
                                // Halves the missile ammo by shift, rounding down: 15 becomes 7, 1
                                // becomes 0.
                                G.ammo_missle = G.ammo_missle >> 1;   // Drop ammo by half
                                // The world is rebuilt from scratch: objects and stage scripts are
                                // cleared and a new player is spawned; score and weapons carry
                                // over.
                                PurgeObjects();                      // Clear everything
                                PurgeStages();                       // Delete Stages
                                G.player = SpawnThing(G.pf_ship_as_01, 20, 44); // Reset player
                                // PurgeStages has just set altitude and altitude_target to 50 and
                                // world_location to 0; world_location is moved back to -50, so the
                                // retried stage's counter has 50 extra steps before reaching 0.
                                G.altitude_target = 50;
                                G.world_location = -50;               // Set some altitude
                                // Back on this screen opens the map first, Fire or Accept returns
                                // straight to play.
                                if (G.action_back != 0) {
                                    GameState(G.state_current_map);
                                } else {
                                    GameState(G.state_gameplay); // Loop back into Game Loop
                                }
                                MessageHud("Difficulty Down");
                            }
                        } else
                            G.menu_cursor = 1;
                        ClearKeys();
                    }

                } else if (G.action_back != 0 || G.action_fire != 0 || G.action_accept != 0) {
                    ClearKeys();
                    // The final-results phase hands over to CheckUnlock, which leads to the unlock
                    // screen, name entry or the main menu.
                    CheckUnlock();
                }
                G.canvas.repaint();
                break;
            // The score screen pages through the four tables with menu_cursor 0 to 3; Back makes
            // the viewed table's rule the current one.
            case G.state_scores: // High Scores
                if (G.action_back != 0) { // Press Soft Back
                    G.game_rules = G.menu_cursor;   // Updates game rules
                    GameState(G.state_menu_main); // Jump back to back menu
                }
                if (G.action_up != 0 || G.action_left == 1) { // Scroll Up
                    if (G.menu_cursor > 0) {
                        --G.menu_cursor;
                    } else // Or reset class
                        G.menu_cursor = 3;
                    ClearKeys();
                    // Paging sets cycle_2 to 30, against 0 when the screen is opened from the main
                    // menu.
                    G.cycle_2 = 30;
                } // end scroll up
                if (G.action_down != 0 || G.action_right == 1 || G.action_fire != 0 || G.action_accept != 0) {  // Scrolling down
                    if (G.menu_cursor < 3) {
                        G.menu_cursor += 1;
                    } else // Or reset class
                        G.menu_cursor = 0;
                    ClearKeys();
                    G.cycle_2 = 30;
                } // end Scrolling down
                G.canvas.repaint();

                FramerateLimiter(); // Limit the frame rate
                break; // end High Scores
            // Developer menu rows 0 to 8; Fire or Accept toggles or changes the setting on the
            // current row.
            case G.state_menu_dev: // Developer options
                if (G.action_back != 0) { // Return
                    if (G.game_running != 0) { // While in game
                        GameState(G.state_menu_pause); // Jump back in game menu
                    } else {
                        GameState(G.state_menu_main);
                    } // While in menu
                } // end return
                if (G.action_menu != 0) { // Launch Help
                    ClearKeys();
                    G.help = 1;
                }
                if (G.action_fire != 0 || G.action_accept != 0) { // Menu Options
                    switch (G.menu_cursor) { // Menu Options
                        case 0: // Display entity count
                            if (G.display_counts == 0) {
                                G.display_counts = 1;
                            } else {
                                G.display_counts = 0;
                            }
                            break;
                        case 1: // Display FPS
                            if (G.display_fps == 0) {
                                G.display_fps = 1;
                            } else {
                                G.display_fps = 0;
                            }
                            break;
                        case 2: // Display Input
                            if (G.display_input == 0) {
                                G.display_input = 1;
                            } else {
                                G.display_input = 0;
                            }
                            break;
                        case 3: // Display Location
                            if (G.display_location == 0) {
                                G.display_location = 1;
                            } else {
                                G.display_location = 0;
                            }
                            break;
                        case 4: // Set the speed cap
                            // Steps the frame cap by 30 ms and wraps: 90, 60, 30, 0, then -30
                            // becomes 90. At 0 FramerateLimiter does not wait.
                            G.fps_cap -= 30;
                            if (G.fps_cap < 0) {
                                G.fps_cap = 90;
                            }
                            break;
                        case 5: // God mode
                            if (G.god_mode == 0) {
                                G.god_mode = 1;
                            } else {
                                G.god_mode = 0;
                            }
                            break;
                        case 6: // Toggle Forward Gun Type
                            // The forward gun cycles 0 to 3; 0 turns the player's forward gun off
                            // and also stops ramming from destroying things, see ThingsCollision.
                            G.weapon_forward += 1;
                            if (G.weapon_forward > 3) {
                                G.weapon_forward = 0;
                            }
                            break;
                        case 7: // Toggle Missle Type
                            // The missile type cycles 10 to 13 and ammo is refilled for the new
                            // type.
                            G.weapon_missle += 1;
                            if (G.weapon_missle > 13) {
                                G.weapon_missle = 10;
                            }
                            ReplenishAmmoMissle();
                            break;
                        // Warps to stage_select, chosen on this row with left and right. G.stage
                        // is set before GameInit, which does not touch it, and the weapons are
                        // kept; game_rules stays 4, so clearing the stage returns to the main
                        // menu.
                        case 8: // Warp to stage
                            GameState(G.state_gameplay);
                            G.stage = G.stage_select;
                            GameInit(); // Reset Values
                            PurgeStages();
                            G.player = SpawnThing(G.pf_ship_as_01, 20, 44); // Create your player in game
                            ReplenishAmmoMissle();
                            MessageHud("Stage " + G.stage);
                            break;
                    } // end Menu Options
                    ClearKeys();
                }
                // Left and right change stage_select only while the cursor is on the warp row,
                // wrapping between 0 and 18.
                if (G.menu_cursor == 8) { // Stage select row
                    if (G.action_left != 0) { // Rotate menu options
                        ClearKeys();
                        G.stage_select -= 1;
                        if (G.stage_select < 0) {
                            G.stage_select = 18;
                        }
                    }
                    if (G.action_right != 0) { // Rotate menu options
                        ClearKeys();
                        G.stage_select += 1;
                        if (G.stage_select > 18) {
                            G.stage_select = 0;
                        }
                    }
                }
                if (G.action_up != 0) {
                    if (G.menu_cursor > 0) { // Class normal decrement
                        --G.menu_cursor;
                    } else // Or reset class
                        G.menu_cursor = 8;
                    G.action_up = 0;
                }
                if (G.action_down != 0) {
                    if (G.menu_cursor < 8) { // Class check limit
                        G.menu_cursor += 1; // Class normal increment
                    } else // Or reset class
                        G.menu_cursor = 0;
                    G.action_down = 0;
                }
                G.canvas.repaint();
                break;
            case G.state_current_map: // Current map
                if (G.action_back != 0 || G.action_fire != 0 || G.action_accept != 0) // Soft Back Btn or fire
                    GameState(G.state_menu_pause);
                G.canvas.repaint();
                break;
            // entry_cursor, reset to 0 by CheckUnlock, counts presses here: the first press sets
            // it to 1, and on the next tick unlock flag menu_cursor is set, the preferences are
            // saved and the game moves on.
            case G.state_unlock_feature: // Feature unlocked
                if (G.entry_cursor != 0) { // Unlock the mode and save
                    G.game_unlocked[G.menu_cursor] = 1;
                    GameState(G.state_results);
                    G.menu_cursor = 1;
                    // Saving the preferences right away keeps the unlock even if no high score
                    // follows.
                    RecordStoreSave(-1);
                    // CheckHighScore reads G.score and G.stage, unchanged since the run ended, and
                    // replaces menu_cursor with the table row or the mode.
                    CheckHighScore();
                } else {
                    if (G.action_back != 0 || G.action_fire != 0 || G.action_accept != 0) {
                        ClearKeys();
                        ++G.entry_cursor; // Move scroller forward
                    }
                }
                G.canvas.repaint();
                break;
            // Name entry: entry_cursor is the letter being edited, 0 to 2; Accept moves right,
            // Back moves left, and the direction keys cycle letters in groups.
            case G.state_highscore: // High score name entry
                // After the third letter the name goes into the row CheckHighScore opened, becomes
                // the new default name, and both the preferences and this rule's table are
                // written.
                if (G.entry_cursor > 2) { // Name complete
                    G.record_name[G.game_rules][G.menu_cursor] = new String(G.entry_name); // Store the entered name

                    G.prev_name = G.record_name[G.game_rules][G.menu_cursor];
                    RecordStoreSave(-1);
                    RecordStoreSave(G.game_rules);
                    // entry_cursor now carries the new row to the score screen, and menu_cursor
                    // the table to show.
                    G.entry_cursor = G.menu_cursor;
                    G.menu_cursor = G.game_rules;     // Front loads the cursor position

                    GameState(G.state_scores);
                } else {

                    // Back on the first letter stays there.
                    if (G.action_back != 0) { // Move back one letter
                        ClearKeys();
                        if (G.entry_cursor > 0) {
                            --G.entry_cursor;
                        }
                    }
                    // ClearKeys here zeroes every letter key as well, so after the third Accept no
                    // letter key can index entry_name past its last letter in this tick.
                    if (G.action_accept != 0) { // Move to the next letter
                        ClearKeys();
                        ++G.entry_cursor;
                    }

                    // ===== Player-keys control
                    // A letter change leaves the state without repainting

                    if (G.action_up != 0) { // Letters A to C
                        // Each key cycles its own group of letters; a letter outside the group
                        // jumps to the group's first letter, so Z on this key becomes A.
                        ClearKeys();
                        if (G.entry_name[G.entry_cursor] == 'A') { // Normal alphabet
                            G.entry_name[G.entry_cursor] = 'B';    // Sequence
                        } else if (G.entry_name[G.entry_cursor] == 'B') {
                            G.entry_name[G.entry_cursor] = 'C';
                        } else {
                            G.entry_name[G.entry_cursor] = 'A'; // Loops back to start
                        }
                        // break leaves the state's case, so the repaint below is skipped for this
                        // tick; the next tick repaints.
                        break;
                    } else if (G.action_up_right != 0) { // Letters D to F
                        ClearKeys();
                        if (G.entry_name[G.entry_cursor] == 'D') {
                            G.entry_name[G.entry_cursor] = 'E';
                        } else if (G.entry_name[G.entry_cursor] == 'E') {
                            G.entry_name[G.entry_cursor] = 'F';
                        } else {
                            G.entry_name[G.entry_cursor] = 'D';
                        }
                        break;
                    } else if (G.action_left != 0) { // Letters G to I
                        ClearKeys();
                        if (G.entry_name[G.entry_cursor] == 'G') {
                            G.entry_name[G.entry_cursor] = 'H';
                        } else if (G.entry_name[G.entry_cursor] == 'H') {
                            G.entry_name[G.entry_cursor] = 'I';
                        } else {
                            G.entry_name[G.entry_cursor] = 'G';
                        }
                        break;
                    } else if (G.action_fire != 0) { // Letters J to L
                        ClearKeys();
                        if (G.entry_name[G.entry_cursor] == 'J') {
                            G.entry_name[G.entry_cursor] = 'K';
                        } else if (G.entry_name[G.entry_cursor] == 'K') {
                            G.entry_name[G.entry_cursor] = 'L';
                        } else {
                            G.entry_name[G.entry_cursor] = 'J';
                        }
                        break;
                    } else if (G.action_right != 0) { // Letters M to O
                        ClearKeys();
                        if (G.entry_name[G.entry_cursor] == 'M') {
                            G.entry_name[G.entry_cursor] = 'N';
                        } else if (G.entry_name[G.entry_cursor] == 'N') {
                            G.entry_name[G.entry_cursor] = 'O';
                        } else {
                            G.entry_name[G.entry_cursor] = 'M';
                        }
                        break;
                    } else if (G.action_down_left != 0) { // Letters P to S
                        // This group and the last one hold four letters each, the others three.
                        ClearKeys();
                        if (G.entry_name[G.entry_cursor] == 'P') {
                            G.entry_name[G.entry_cursor] = 'Q';
                        } else if (G.entry_name[G.entry_cursor] == 'Q') {
                            G.entry_name[G.entry_cursor] = 'R';
                        } else if (G.entry_name[G.entry_cursor] == 'R') {
                            G.entry_name[G.entry_cursor] = 'S';
                        } else {
                            G.entry_name[G.entry_cursor] = 'P';
                        }
                        break;
                    } else if (G.action_down != 0) { // Letters T to V
                        ClearKeys();
                        if (G.entry_name[G.entry_cursor] == 'T') {
                            G.entry_name[G.entry_cursor] = 'U';
                        } else if (G.entry_name[G.entry_cursor] == 'U') {
                            G.entry_name[G.entry_cursor] = 'V';
                        } else {
                            G.entry_name[G.entry_cursor] = 'T';
                        }
                        break;
                    } else if (G.action_down_right != 0) { // Letters W to Z
                        ClearKeys();
                        if (G.entry_name[G.entry_cursor] == 'W') {
                            G.entry_name[G.entry_cursor] = 'X';
                        } else if (G.entry_name[G.entry_cursor] == 'X') {
                            G.entry_name[G.entry_cursor] = 'Y';
                        } else if (G.entry_name[G.entry_cursor] == 'Y') {
                            G.entry_name[G.entry_cursor] = 'Z';
                        } else {
                            G.entry_name[G.entry_cursor] = 'W';
                        }
                        break;
                    }  // end keys
                } // Alphabet control
                G.canvas.repaint();
                break;
        } // end loop state

    }  // End of Public Void

    /**
     * Starts the HUD message: hud_target 0 and the full hud_duration, while the play and pause
     * states set other targets when entered.
     */
    public static void MessageHud(String hud_message) { // Light splash message
        G.hud_target = 0;     // Start point
        G.hud_timer = G.hud_duration; // Display time
        G.hud_message = hud_message;
    } // end MessageHud

    /**
     * Sets ammo for the current missile type: 10 gets 20, 11 gets 15, 12 gets 10, 13 gets 5. The
     * types with fewer rounds get longer cooldowns in the player case of ThingsControl.
     */
    public static void ReplenishAmmoMissle() { // Collected Weapon Ammo

        switch (G.weapon_missle) {  // Current Missle ammo
            case 10:
                G.ammo_missle = 20;
                break;
            case 11:
                G.ammo_missle = 15;
                break;
            case 12:
                G.ammo_missle = 10;
                break;
            case 13:
                G.ammo_missle = 5;
                break;
            // Any other value, such as the 0 modes start with, becomes type 10 with no ammo.
            default: // Unknown type falls back to the first missle
                G.ammo_missle = 0;
                G.weapon_missle = 10;
                break;
        }

    } // end ReplenishAmmoMissle


/** STAGE ADVANCE - PERFORMED EVERY 1/10 OF A SECOND */
	public void StageAdvance() {
		// Runs once per play tick after the movement and collision passes: steps the shared cycle
		// counters and the play clock, eases altitude and sky values toward their targets, runs
		// the current stage script and acts on what it returns.
		int loop, loop_1;
		int game_return;

		/** ADVANCE CYCLE 2 */
		if (G.cycle_2 < 1) {
			// cycle_2 alternates 0 and 1; cycle_3 runs 0 to 2, cycle_4 0 to 3, cycle_8 0 to 7.
			// ThingsMove and ProjectilesMove apply slow inertia only when a counter is 0,
			// spreading a 1-pixel step over 2, 3 or 4 ticks.
			G.cycle_2++;
		}
		else {
			G.cycle_2 = 0;
		}

		/** ADVANCE CYCLE 3 */
		if (G.cycle_3 < 2) {
			G.cycle_3++;
		}
		else {
			G.cycle_3 = 0;
		}

		/** ADVANCE CYCLE 4 */
		if (G.cycle_4 < 3) {
			G.cycle_4++;
		}
		else {
			G.cycle_4 = 0;
		}

		/** ADVANCE CYCLE 8 */
		if (G.cycle_8 < 7) {
			G.cycle_8++;
		}
		else {
			G.cycle_8 = 0;
		}

		/** ADVANCE CYCLE T */
		if (G.cycle_t < G.max_cycle_t) {
			// cycle_t runs 0 to max_cycle_t; the ThingsControl cases that resize a thing do so
			// only when cycle_t equals its slot, so each slot is resized in its own tick of the
			// cycle.
			G.cycle_t++;
		}
		else {
			G.cycle_t = 0;
		}

		/** ADVANCE GAME CYCLE */
		G.game_cycles++;

		/** IF GAME CYCLE EQUALS/EXCEEDS 10, ADVANCE GAME SECOND */
		if (G.game_cycles >= 10) {
			// Ten ticks make one game second; the clock feeds the boss-battle table, where lower
			// times rank higher.
			G.game_cycles = 0;
			G.game_seconds++;

			/** IF GAME SECOND EQUALS/EXCEEDS 60, ADVANCE GAME MINUTE */
			if (G.game_seconds >= 60) {
				G.game_seconds = 0;
				G.game_minutes++;
			}
		}

		/** UPDATE THE PLAYER'S HP HISTORY */
		if (G.hit_hp_timer > 0) {
			// hit_hp, the health bar of the last thing hit, is hidden once hit_hp_timer runs out,
			// 20 ticks after the last hit that set it.
			G.hit_hp_timer--;
			if (G.hit_hp_timer ==  0) {
				G.hit_hp = 0;
			}
		}

		/** ADJUST ALTITUDE IN 1-STEP INCREMENTS AND CORRESPONDING ALTITUDE FACTOR FOR THINGS AND PROJECTILES */
		if (G.altitude < G.altitude_target) {
			// Altitude changes one step per tick. Every free thing other than the player, and
			// every projectile not fired by the player, moves one pixel the same way, so the scene
			// shifts vertically while the player and its shots do not.
			G.altitude++;

			loop = G.player;

			for (loop_1 = 39; loop_1 >= 0; loop_1--) {
				// Only types 1 to 599 are shifted, so 600 and 601 are left alone; attached things
				// follow their parents instead.
				if ((G.t_active[loop_1] > 0) && (G.t_active[loop_1] < 600) && (G.t_parent[loop_1] < 0) && (loop_1 != loop)) {
					G.t_y[loop_1]++;
				}
			}

			for (loop_1 = 29; loop_1 >= 0; loop_1--) {
				if ((G.p_active[loop_1] != 0) && (G.p_parent[loop_1] != loop)) {
					G.p_y[loop_1]++;
				}
			}
		}
		else if (G.altitude > G.altitude_target) {
			G.altitude--;

			loop = G.player;

			for (loop_1 = 39; loop_1 >= 0; loop_1--) {
				if ((G.t_active[loop_1] > 0) && (G.t_active[loop_1] < 600) && (G.t_parent[loop_1] < 0) && (loop_1 != loop)) {
					G.t_y[loop_1]--;
				}
			}

			for (loop_1 = 29; loop_1 >= 0; loop_1--) {
				if ((G.p_active[loop_1] != 0) && (G.p_parent[loop_1] != loop)) {
					G.p_y[loop_1]--;
				}
			}
		}

		/** ADJUST BACKGROUND COLOR VALUES */
		if (G.color_sky[G.cycle_3] < G.color_sky_target[G.cycle_3]) {
			// Only entry cycle_3 is adjusted each tick, by 8, so each of the three entries gets a
			// step every third tick.
			G.color_sky[G.cycle_3] += 8;
		}
		if (G.color_sky[G.cycle_3] > G.color_sky_target[G.cycle_3]) {
			G.color_sky[G.cycle_3] -= 8;
		}

		/** PROCESS ADVANCE SEQUENCE */
		switch (G.stage) {
			// Each stage script's Advance returns a code: 1 means the stage has finished, any
			// other value means it continues.
			case 0:
				game_return = stage_script_00.Advance();
				break;
			case 1:
				game_return = stage_script_01.Advance();
				break;
			case 2:
				game_return = stage_script_02.Advance();
				break;
			case 3:
				game_return = stage_script_03.Advance();
				break;
			case 4:
				game_return = stage_script_04.Advance();
				break;
			case 5:
				game_return = stage_script_05.Advance();
				break;
			case 6:
				game_return = stage_script_06.Advance();
				break;
			case 7:
				game_return = stage_script_07.Advance();
				break;
			case 8:
				game_return = stage_script_08.Advance();
				break;
			case 9:
				game_return = stage_script_09.Advance();
				break;
			case 10:
				game_return = stage_script_10.Advance();
				break;
			case 11:
				game_return = stage_script_11.Advance();
				break;
			case 12:
				game_return = stage_script_12.Advance();
				break;
			case 13:
				game_return = stage_script_13.Advance();
				break;
			case 14:
				game_return = stage_script_14.Advance();
				break;
			case 15:
				game_return = stage_script_15.Advance();
				break;
			case 16:
				game_return = stage_script_16.Advance();
				break;
			case 17:
				game_return = stage_script_17.Advance();
				break;
			case 18:
				game_return = stage_script_18.Advance();
				break;
			default:
				// A stage number outside 0 to 18 runs no script and the world keeps advancing.
				game_return = 0;
		}

		/** ACT ON THE STAGE SCRIPT'S RESULT */
		switch (game_return) {

			/** STAGE STILL RUNNING - ADVANCE THE WORLD LOCATION */
			default:
				// world_location counts the ticks of a running stage.
				G.world_location++;
				break;

			/** STAGE FINISHED - CLEAR OFF-SCREEN OBJECTS AND MOVE ON ACCORDING TO THE GAME RULES */
			case 1:
				/** Clear out things outside the level boundaries */
				for (loop = 39; loop >= 0; loop--) {
					// Only types above 5 are culled, so the player (5), dying things (1) and
					// spawners (4) stay; a thing goes when its box lies entirely past one edge of
					// the 0 to screen_width by 0 to 89 area.
					if (G.t_active[loop] > 5) {
						if (((G.t_world_x[loop]) + G.t_rect_right[loop]) < 0 ||
							((G.t_world_y[loop]) + G.t_rect_bottom[loop]) < 0 ||
							((G.t_world_x[loop]) + G.t_rect_left[loop]) > screen_width ||
							((G.t_world_y[loop]) + G.t_rect_top[loop]) > 89
						   ) {
							G.t_active[loop] = 0;
							G.t_count--;
						}
					}
				}

				/** Clear out projectiles outside the level boundaries */
				for (loop = 29; loop >= 0; loop--) {
					// Projectiles are tested by their point alone. p_count is lowered for each active one.
					if (G.p_x[loop] < 0 || G.p_y[loop] < 0 || G.p_x[loop] > screen_width || G.p_y[loop] > 89) {
						// p_count drops only for slots that were active; an inactive slot with
						// stale coordinates is just cleared again.
						if (G.p_active[loop] != 0) G.p_count--;
						G.p_active[loop] = 0;
					}
				}

				// What follows a cleared stage depends on the rule: cast branches to a fixed next
				// stage, survival goes to stage+1, random takes the next entry of stage_list, boss
				// battle ends, and developer rules return to the menu.
				switch(G.game_rules) {
					case 0:
						// The stage bonus is (stage+1)*100/4 by shift: clearing stage 5 gives
						// 600>>2 = 150.
						G.score += (((G.stage + 1) * 100) >> 2);

						MessageHud("Difficulty Up");

						// Marks the stage cleared; the cast retry path clears the mark again on
						// death.
						G.stage_list[G.stage] = 1;
						// PurgeStages runs before the stage switch below, so the world is reset
						// whether the run goes on or ends.
						PurgeStages();

						if (G.t_hp[G.player] > 0) {
							// A surviving player gains hp_bonus_cast, capped at 5.
							G.t_hp[G.player] += G.hp_bonus_cast;

							if (G.t_hp[G.player] > 5) {
								G.t_hp[G.player] = 5;
							}
						}

						// Cast progression: 0 leads to 2, 1 to 6, 2 to 4 all lead to 8, and so on;
						// 8, 13 and 16 end the run and leave G.stage unchanged for CheckUnlock.
						switch (G.stage) {
							case 0:
								G.stage = 2;
								break;
							case 1:
								G.stage = 6;
								break;
							case 2:
								G.stage = 8;
								break;
							case 3:
								G.stage = 8;
								break;
							case 4:
								G.stage = 8;
								break;
							case 5:
								G.stage = 9;
								break;
							case 6:
								G.stage = 10;
								break;
							case 7:
								G.stage = 11;
								break;
							case 8:
							case 13:
							case 16:
								G.menu_cursor = 1;
								GameState(G.state_results);
								break;
							case 9:
								G.stage = 14;
								break;
							case 10:
								G.stage = 13;
								break;
							case 11:
								G.stage = 13;
								break;
							case 12:
								G.stage = 13;
								break;
							case 14:
								G.stage = 15;
								break;
							case 15:
								G.stage = 16;
								break;
						}
						break;
					case 1:
						// Survival increments the stage before scoring, so clearing stage 0 pays
						// for stage 1: 200>>2 = 50.
						G.stage++;
						G.score += (((G.stage + 1) * 100) >> 2);
						PurgeStages();

						// Passing max_stages ends the run; the results screen opens straight in
						// its final phase (menu_cursor 1).
						if (G.stage >= G.max_stages) {
							/** GAME OVER */
							G.menu_cursor = 1;
							GameState(G.state_results);
						}
						else {
							MessageHud(("Stage " + G.stage + " " + "Passed"));
						}
						break;
					case 2:
						G.score += (((G.stage + 1) * 100) >> 2);

						MessageHud("Stage Passed");

						if (G.t_hp[G.player] > 0) {
							// Random mode heals by hp_bonus_random with a higher cap of 8.
							G.t_hp[G.player] += G.hp_bonus_random;

							if (G.t_hp[G.player] > 8) {
								G.t_hp[G.player] = 8;
							}
						}

						// After the last entry of stage_list the run ends; CheckUnlock then sees
						// stage_random at max_stages and may unlock Boss Battle.
						G.stage_random++;

						if (G.stage_random >= G.max_stages) {
							/** GAME OVER */
							G.menu_cursor = 1;
							GameState(G.state_results);
						}
						else {
							// PurgeStages runs only when another stage follows.
							G.stage = G.stage_list[G.stage_random];
							PurgeStages();
						}
						break;
					case 3:
						G.menu_cursor = 1;
						// Boss battle has a single stage, so finishing it ends the run and
						// CheckHighScore records the clock time.
						GameState(G.state_results);
						break;
					case 4:
						// Developer rules, set by CodeDevMenu, just return to the main menu on row
						// 0.
						GameState(G.state_menu_main);
						G.menu_cursor = 0;
						break;
				}
				break;
		}
	}

/** PURGE STAGES - STAGES ARE RELEASED, WORLD IS RESET */
	public void PurgeStages() {

		// Drops all stage scripts and resets world position, altitude, platform spans and colour
		// values for a new stage. Called whenever the stage changes and when a mode starts, so
		// each stage begins from the same world values.
		stage_script_00 = null;
		stage_script_01 = null;
		stage_script_02 = null;
		stage_script_03 = null;
		stage_script_04 = null;
		stage_script_05 = null;
		stage_script_06 = null;
		stage_script_07 = null;
		stage_script_08 = null;
		stage_script_09 = null;
		stage_script_10 = null;
		stage_script_11 = null;
		stage_script_12 = null;
		stage_script_13 = null;
		stage_script_14 = null;
		stage_script_15 = null;
		stage_script_16 = null;
		stage_script_17 = null;
		stage_script_18 = null;

		// Requests collection of the scripts just released.
		System.gc();

		G.world_location = 0;
		G.hud_refresh    = 1;
		G.ceiling_start	 = 0;
		G.ceiling_end 	 = 0;
		G.ground_start 	 = 0;
		G.ground_end 	 = 0;
		// Altitude and its target both go to 50, so StageAdvance does not shift anything on the
		// first ticks.
		G.altitude 		 = 50;
		G.altitude_target= 50;


		// Only the sky target is reset here; the sky values themselves then step toward 0 by 8 per
		// entry through StageAdvance.
		G.color_sky_target[0] 		= 0;
		G.color_sky_target[1] 		= 0;
		G.color_sky_target[2] 		= 0;

		G.color_ceiling[0] 			= 0;
		G.color_ceiling[1] 			= 0;
		G.color_ceiling[2] 			= 0;
		G.color_ceiling[3] 			= 0;
		G.color_ceiling[4] 			= 0;
		G.color_ceiling[5] 			= 0;
		G.color_ceiling[6] 			= 0;
		G.color_ceiling[7] 			= 0;
		G.color_ceiling[8] 			= 0;

		G.color_ground[0]			= 0;
		G.color_ground[1]			= 0;
		G.color_ground[2]			= 0;
		G.color_ground[3]			= 0;
		G.color_ground[4]			= 0;
		G.color_ground[5]			= 0;
		G.color_ground[6]			= 0;
		G.color_ground[7]			= 0;
		G.color_ground[8]			= 0;
	}

/** THING ROTATE - THING DIRECTION ROTATED AROUND ITS CENTER POINT */
	public void ThingRotate(int thing_index, int rotation) {

		// Type 91 only sweeps frames 1 to 9, the upper half from (-4,0) through (0,-4) to (4,0);
		// at either end the call returns before anything changes.
		if (G.t_active[thing_index] == 91) {
			if (rotation == 0) {
				if (G.t_arg_1[thing_index] == 1) {
					return;
				}
			}
			else {
				if (G.t_arg_1[thing_index] == 9) {
					return;
				}
			}
		}

		// Each step moves the direction one position around a 16-point diamond where |dx|+|dy|
		// stays 4: rotation 0 goes (-4,0), (-3,1), ..., (0,4), ..., (4,0), ..., (0,-4) and back,
		// and rotation 1 goes the other way.
		if (rotation == 0) {
			if (G.t_direction_x[thing_index] <= 0 && G.t_direction_y[thing_index] < 0) {
				G.t_direction_x[thing_index]--; G.t_direction_y[thing_index]++;
			}
			else if (G.t_direction_x[thing_index] < 0 && G.t_direction_y[thing_index] >= 0) {
				G.t_direction_x[thing_index]++; G.t_direction_y[thing_index]++;
			}
			else if (G.t_direction_x[thing_index] >= 0 && G.t_direction_y[thing_index] > 0) {
				G.t_direction_x[thing_index]++; G.t_direction_y[thing_index]--;
			}
			else if (G.t_direction_x[thing_index] > 0 && G.t_direction_y[thing_index] <= 0) {
				G.t_direction_x[thing_index]--; G.t_direction_y[thing_index]--;
			}
		}
		else {
			if (G.t_direction_x[thing_index] < 0 && G.t_direction_y[thing_index] <= 0) {
				G.t_direction_x[thing_index]++; G.t_direction_y[thing_index]--;
			}
			else if (G.t_direction_x[thing_index] <= 0 && G.t_direction_y[thing_index] > 0) {
				G.t_direction_x[thing_index]--; G.t_direction_y[thing_index]--;
			}
			else if (G.t_direction_x[thing_index] > 0 && G.t_direction_y[thing_index] >= 0) {
				G.t_direction_x[thing_index]--; G.t_direction_y[thing_index]++;
			}
			else if (G.t_direction_x[thing_index] >= 0 && G.t_direction_y[thing_index] < 0) {
				G.t_direction_x[thing_index]++; G.t_direction_y[thing_index]++;
			}
		}

		/** Step the rotation frame (1 to 16), wrapping around */
		if (rotation == 0) {
			// The frame follows the direction: frame 1 is (-4,0), 5 is (0,-4), 9 is (4,0), 13 is
			// (0,4); rotation 0 counts down and wraps 0 to 16, rotation 1 counts up and wraps 17
			// to 1.
			G.t_arg_1[thing_index]--;
			if (G.t_arg_1[thing_index] <= 0) {
				G.t_arg_1[thing_index] = 16;
			}
		}
		else {
			G.t_arg_1[thing_index]++;
			if (G.t_arg_1[thing_index] > 16) {
				G.t_arg_1[thing_index] = 1;
			}
		}
	}


	// Things Control
	public void ThingsControl() {
		// Runs each thing's per-type behaviour once per tick, from slot 39 down to 0. Behaviours
		// mostly count their timers down, change inertia for ThingsMove to apply next tick, and
		// spawn projectiles or things. Enemy shots are spawned only while p_count is below
		// G.p_player_reserved.
		int i;
		int j;
		int player = G.player; // Single player index
		for(i = 39; i >= 0; i--) {
			switch(G.t_active[i]) {
			
			// PLAYERS
			case 1: // Waiting some time
				// Dying state set by ThingExplode: the thing waits out t_timer_1 (2 ticks),
				// drifting with the camera, then is freed, or for the player the results screen
				// opens.
				if(G.t_timer_1[i] > 0) {
					G.t_timer_1[i]--;
					// Parallax for standard players in void
					G.t_x[i] -= G.camera_inertia_x;
					break;
				}
				// After waiting
				if(i == player) { // Player is death
					// The player's slot is not freed; the results screen opens in its countdown
					// phase, with the timer kept in t_timer_1[0].
					GameState(G.state_results);
					G.menu_cursor = 0;
					G.t_timer_1[0] = 20; // Transit timer
					if(G.game_rules == 0) { // Personal lives gameplay
						// In cast mode hp is 5 on stages that allow a retry and 0 on those where
						// the results screen ends the run, and the hp checks in CheckUnlock and
						// CheckHighScore see this value.
						G.t_hp[player] = 5;
						switch(G.stage) {
						case 0:
						case 2:
						case 3:
						case 4:
						case 8:
						case 13:
						case 16:
							G.t_hp[player] = 0; // User dont have enough lives for come back on this stage
							break;
						}
					}
					
				} else { // No player dead
					G.t_active[i] = 0; // Destroy thing
					G.t_count--;
				}
				break;
				
			// POWERUPS AND SPARKS
			case 4: // Different powerup for only one weapon on field
				// All weapon need respawn time for prevent multiple weapon clones
				if(G.t_timer_s[i] > 0) {
					G.t_timer_s[i]--;
					break;
				}
				// Spawner: every t_rof+1 ticks, if it is within 90 pixels left of the right edge
				// and fewer than 25 things exist, it spawns type t_arg_1 at its own position
				// moving along its direction. The defaults are type 50 every 51 ticks; composites
				// override them, for example type 71 every 151 ticks moving down.
				G.t_timer_s[i] = G.t_rof[i];
				// Cloned of this weapon
				if(G.t_world_x[i] > screen_width - 90 && G.t_world_x[i] < screen_width && G.t_count < 25) {
					j = this.SpawnThing(G.t_arg_1[i], G.t_world_x[i], G.t_world_y[i]);
					if(j != -1) { // Spawned!
						G.t_inertia_x[j] = G.t_direction_x[i]; // Moves same way of weapon, so chances are rise if fast ship cross respawn thing
						G.t_inertia_y[j] = G.t_direction_y[i];
					}
				}
				break;
							
			// PLAYERS
			case 5: // Player or subplayer pet
				// Movement control
				G.t_inertia_x[i] = 0;
				// Player steering: inertia is rebuilt from the keys each tick, ±4 on one axis or
				// ±3 on both for diagonals, and only within x 10 to 120 and y 5 to 85. Later
				// checks override earlier ones, so a diagonal key wins over a straight one.
				G.t_inertia_y[i] = 0;
				if(G.action_left != 0 && G.t_x[i] > 10) {
					G.t_inertia_x[i] = -4;
				}
				if(G.action_up != 0 && G.t_y[i] > 5) {
					G.t_inertia_y[i] = -4;
				}
				if(G.action_right != 0 && G.t_x[i] < 120) {
					G.t_inertia_x[i] = 4;
				}
				if(G.action_down != 0 && G.t_y[i] < 85) {
					G.t_inertia_y[i] = 4;
				}
				if(G.action_up_left != 0 && G.t_x[i] > 10 && G.t_y[i] > 5) {
					G.t_inertia_x[i] = -3;
					G.t_inertia_y[i] = -3;
				}
				if(G.action_up_right != 0 && G.t_x[i] < 120 && G.t_y[i] > 5) {
					G.t_inertia_x[i] = 3;
					G.t_inertia_y[i] = -3;
				}
				if(G.action_down_left != 0 && G.t_x[i] > 10 && G.t_y[i] < 85) {
					G.t_inertia_x[i] = -3;
					G.t_inertia_y[i] = 3;
				}
				if(G.action_down_right != 0 && G.t_x[i] < 120 && G.t_y[i] < 85) {
					G.t_inertia_x[i] = 3;
					G.t_inertia_y[i] = 3;
				}
									
				// Weapons and firing: FORWARD WEAPON
				if(G.t_timer_s[i] > 0) {
					// The forward gun fires every t_rof+1 ticks while Fire is not held, and never
					// while weapon_forward is 0; while Fire is held its cooldown stays at 0.
					G.t_timer_s[i]--;
				} else {
					if(G.action_firing == 0 && G.weapon_forward != 0) {
						G.t_timer_s[i] = G.t_rof[i];
						j = this.SpawnProjectile(G.weapon_forward, i, G.t_world_x[i] + 5, G.t_world_y[i], 6, 0);
					}
				}
							
				// MISSLE
				if(G.t_timer_2[i] > 0) {
					// Missiles fire only while Fire is held and ammo remains. Each type sets its
					// own cooldown in t_timer_2: 10, 20 for type 11, whose one round fires two
					// shots, then 25 and 30 ticks.
					G.t_timer_2[i]--;
				} else if(G.action_firing == 1 && G.ammo_missle > 0) {
					G.ammo_missle--;
					G.hud_refresh = 1;
					switch(G.weapon_missle) {
					case 10: // Down missle
						G.t_timer_2[i] = 10;
						j = this.SpawnProjectile(G.weapon_missle, i, G.t_world_x[i], G.t_world_y[i] + 3, 2, 3);
						break;
					case 11: // Bilateral sky impact
						G.t_timer_2[i] = 20;
						j = this.SpawnProjectile(G.weapon_missle, i, G.t_world_x[i], G.t_world_y[i] - 3, -5, -2);
						j = this.SpawnProjectile(G.weapon_missle, i, G.t_world_x[i], G.t_world_y[i] + 3, -5, 2);
						break;
					case 12: // Front tank impact
						G.t_timer_2[i] = 25;
						j = this.SpawnProjectile(G.weapon_missle, i, G.t_world_x[i], G.t_world_y[i] + 3, 0, 2);
						break;
					case 13: // Frontal impact bomb
						G.t_timer_2[i] = 30;
						j = this.SpawnProjectile(G.weapon_missle, i, G.t_world_x[i] + 3, G.t_world_y[i] + 1, 0, 0);
						break;
					}
				}
				break;
												
			// ENEMIES
			case 6: // Homing weapon
				if(G.t_timer_s[i] > 0) {
					G.t_timer_s[i]--;
					break;
				}
				// Shoot!
				G.t_timer_s[i] = G.t_rof[i];
				// Homing gun, checked every t_rof+1 ticks (25 by default): it fires only at a
				// player to its left within 25 rows, and only while attached to a parent, whose
				// inertia the shot inherits.
				if(G.t_world_y[player] > G.t_world_y[i] - 25 && G.t_world_y[player] < G.t_world_y[i] + 25 && G.p_count < G.p_player_reserved && G.t_world_x[player] < G.t_world_x[i] && G.t_parent[i] != -1) {
					// t_timer_1 is a muzzle offset that steps through 0, 2, -2 while t_y is
					// negative and 0, -2, 2 otherwise, spreading successive shots by 2 rows.
					j = this.SpawnProjectile(60, i, G.t_world_x[i] - 7, G.t_world_y[i] + G.t_timer_1[i], -2, 0);
					if(G.t_y[i] < 0) {
						G.t_timer_1[i] += 2;
						if(G.t_timer_1[i] > 2) {
							G.t_timer_1[i] = -2;
						}
					} else {
						G.t_timer_1[i] -= 2;
						if(G.t_timer_1[i] < -2) {
							G.t_timer_1[i] = 2;
						}
					}
					if(j >= 0) {
						// Vertical speed is a quarter of the parent's vertical inertia plus an
						// eighth of the row gap to the player, both by shift: parent inertia 4 and
						// a gap of 24 give 1 + 3 = 4. j is -1 when no projectile slot was free.
						G.p_inertia_y[j] = (G.t_inertia_y[G.t_parent[i]] >> 2) + ((G.t_world_y[player] - G.p_y[j]) >> 3);
					}
				}
				break;
				
			case 10: // Holded firepot
			case 11:
			case 12:
				// Types 10 to 12 drive the thing in t_arg_1, normally themselves as set at spawn,
				// or in composites another slot such as the root. A negative value disables the
				// behaviour.
				if(G.t_arg_1[i] < 0) {
					break;
				}
				j = G.t_arg_1[i]; // Secundary j index for this
				int floor1 = G.t_parent[j];
				// With no vertical motion and no floor below, the driven thing patrols
				// horizontally: when stopped it waits t_timer_2 ticks, then sets off right at 3 if
				// left of x 50, else left at -2.
				if(G.t_inertia_y[j] == 0 && floor1 < 0) {
					if(G.t_inertia_x[G.t_arg_1[i]] == 0) {
					  if(G.t_timer_2[i] > 0) {
						G.t_timer_2[i]--;
						break;
					  }
					  G.t_timer_2[i] = G.t_rof[i];
					  // First move direction for firepot
					  if(G.t_world_x[G.t_arg_1[i]] < 50) {
						  G.t_inertia_x[G.t_arg_1[i]] = 3;
					  } else {
						  G.t_inertia_x[G.t_arg_1[i]] = -2;
					  }
					} else {
						// Moving left past screen_width-120 it stops while t_timer_1 still has
						// stops left, using one each time; moving right past x 100 it always
						// stops.
						if(G.t_world_x[G.t_arg_1[i]] + G.t_rect_left[G.t_arg_1[i]] < screen_width - 120 && G.t_inertia_x[G.t_arg_1[i]] < 0) {
							if(G.t_timer_1[i] > 0) { // Time for change direction
								G.t_timer_1[i]--;
								G.t_inertia_x[G.t_arg_1[i]] = 0;
							}
						} else if(G.t_world_x[G.t_arg_1[i]] + G.t_rect_right[G.t_arg_1[i]] > 100 && G.t_inertia_x[G.t_arg_1[i]] > 0) {
							G.t_inertia_x[G.t_arg_1[i]] = 0;
						}
					}
				} else {
					// COLUMN FALL
					if(floor1 >= 0 && G.t_inertia_x[j] != 0) { // Moving on its floor
						// Riding a floor: on walking off either end of the floor's box it turns
						// back while t_timer_1 has turns left, otherwise it detaches and falls,
						// upward at -4 for type 10 and downward at 4 otherwise.
						if((G.t_inertia_x[j] < 0 && G.t_x[j] < G.t_rect_left[floor1]) || (G.t_inertia_x[j] > 0 && G.t_x[j] > G.t_rect_right[floor1])) { // Falling
							if(G.t_timer_1[i] > 0) {
								G.t_timer_1[i]--;
								G.t_inertia_x[j] = -G.t_inertia_x[j];
							} else {
								// Detaching converts back to world coordinates and subtracts the
								// floor's horizontal speed, still held in floor1, from the thing's
								// own.
								G.t_parent[j] = -1;
								G.t_x[j] = G.t_world_x[j];
								G.t_y[j] = G.t_world_y[j];
								G.t_inertia_x[j] = G.t_inertia_x[j] - G.t_inertia_x[floor1]; // Speed relative to the left floor
								if(G.t_active[i] == 10) {
									G.t_inertia_y[j] = -4;
								} else {
									G.t_inertia_y[j] = 4;
								}
							}
						}
					}
					// While falling it looks first for a thing's box to land on, then for the
					// ceiling or ground spans.
					if(G.t_inertia_y[j] != 0) { // Free fall
						int exist = 0;
						// Only every fourth slot is tested per tick, starting at 39 - cycle_4:
						// with cycle_4 = 2 that is 37, 33, ..., 1, so all 40 slots are covered
						// over four ticks.
						int brick = 39 - G.cycle_4; // Only 40 things max yet
						while(brick >= 0) { // Collision with solid bricks -> Save cpu bruteforce mode
							if(G.t_active[brick] > 5 && G.t_world_x[G.t_arg_1[i]] > G.t_world_x[brick] + G.t_rect_left[brick] && G.t_world_x[G.t_arg_1[i]] < G.t_world_x[brick] + G.t_rect_right[brick]) {
								if(G.t_active[i] == 10) { // Free fall by gravity or thrown by players
									// Type 10 moves up and tests a point 7 rows above its centre
									// against the brick's box, ending up under it; other types
									// test 7 rows below and end up on top. t_y becomes an offset
									// from the brick.
									if(G.t_world_y[i] - 7 >= G.t_world_y[brick] + G.t_rect_top[brick] && G.t_world_y[i] - 7 <= G.t_world_y[brick] + G.t_rect_bottom[brick]) { // Top collision is seen first
										exist = 1;
										G.t_y[j] = G.t_rect_bottom[brick] + (G.t_world_y[j] - G.t_world_y[i] - G.t_rect_top[i]);
									}
								} else { // Heads are falling
									if(G.t_world_y[i] + 7 >= G.t_world_y[brick] + G.t_rect_top[brick] && G.t_world_y[i] + 7 <= G.t_world_y[brick] + G.t_rect_bottom[brick]) { // Top collision is seen first
										exist = 1;
										G.t_y[j] = G.t_rect_top[brick] - (G.t_world_y[i] - G.t_world_y[j] + G.t_rect_bottom[i]);
									}
								}
								// Landing makes the brick the parent, turns x into an offset from
								// it and adds the brick's horizontal speed to the thing's.
								if(exist != 0) {
									G.t_inertia_y[j] = 0;
									G.t_parent[j] = brick;
									G.t_x[j] = G.t_world_x[j] - G.t_world_x[brick];
									G.t_inertia_x[j] += G.t_inertia_x[brick];
									break;
								}
							}
							brick -= 4;
						}
						// No brick found: upward movement stops at the ceiling when y is at most 8
						// inside the ceiling span, downward movement at 83 + altitude minus the
						// box bottom inside the ground span; a thing that was stopped starts
						// walking at 2.
						if(exist == 0) { // Perhaps is a ceiling or floor? Or mountain?
							if(G.t_inertia_y[j] < 0) { // Ceiling
								if(G.t_world_y[i] <= 8 && G.t_world_x[i] > G.ceiling_start && G.t_world_x[i] < G.ceiling_end) {
									if(G.t_inertia_x[j] == 0) {
										G.t_inertia_x[j] = 2; // Start moving
									}
									G.t_inertia_y[j] = 0;
									G.t_y[j] = 5 +  (G.t_world_y[j] - G.t_world_y[i] - G.t_rect_top[i]); // Static on horizontal axis
								}
							} else { // On floor
								if(G.t_world_y[i] >= 83 + G.altitude - G.t_rect_bottom[i] && G.t_world_x[i] > G.ground_start && G.t_world_x[i] < G.ground_end) {
									if(G.t_inertia_x[j] == 0) {
										G.t_inertia_x[j] = 2; // Start moving
									}
									G.t_inertia_y[j] = 0;
									G.t_y[j] = 83 + G.altitude - (G.t_world_y[i] - G.t_world_y[j] + G.t_rect_bottom[i]); // Static on horizontal axis
								}
							}
						}
					}
				}
				break;
							
			case 50: // Saucer alien
				// Acts once every 21 ticks: the timer reloads to 20 and counts down to 0.
				if(G.t_timer_1[i] > 0) {
					G.t_timer_1[i]--;
					break;
				} else {
					G.t_timer_1[i] = 20;
				}
				if(G.t_world_x[i] < screen_width + 10) { // Flying still in safe space
					if(G.t_arg_1[i] == 0) {
						// Steers by 2 toward the player's row, up to ±4, when the player is more
						// than 7 rows away; otherwise fires a type-20 shot leftward at -6.
						if(G.t_world_y[player] < G.t_world_y[i] - 7) { // Escape player without shoot
							if(G.t_inertia_y[i] > -4) {
								G.t_inertia_y[i] -= 2;
							}
							break;
						} else if(G.t_world_y[player] > G.t_world_y[i] + 7) {
							if(G.t_inertia_y[i] < 4) {
								G.t_inertia_y[i] += 2;
							}
							break;
						} else {
							if(G.p_count < G.p_player_reserved) {
								j = this.SpawnProjectile(20, i, G.t_world_x[i] - 6, G.t_world_y[i], -6, 0);
							}
						}
					} else {
						// With t_arg_1 nonzero it does not steer and fires whenever the player is
						// within 15 rows.
						if(G.t_world_y[player] > G.t_world_y[i] - 15 && G.t_world_y[player] < G.t_world_y[i] + 15 && G.p_count < G.p_player_reserved) {
							j = this.SpawnProjectile(20, i, G.t_world_x[i] - 6, G.t_world_y[i], -6, 0);
						}
					}
				}
				break;
							
			case 51: // 3Ball alien
				// Acts once every 20 ticks.
				if(G.t_timer_1[i] > 0) {
					G.t_timer_1[i]--;
					break;
				} else {
					G.t_timer_1[i] = 19;
				}
				if(G.t_world_x[i] < screen_width) { // Flying still in safe space
					if(G.t_world_y[player] < G.t_world_y[i] - 10) { // Escape player without shoot
						if(G.t_inertia_y[i] > -4 && G.t_arg_1[i] == 0) {
							// Steers by 1 toward the player's row, up to ±4, only while t_arg_1 is
							// 0; more than 10 rows away it does not shoot.
							G.t_inertia_y[i]--;
						}
						break;
					} else if(G.t_world_y[player] > G.t_world_y[i] + 10) {
						if(G.t_inertia_y[i] < 4 && G.t_arg_1[i] == 0) {
							G.t_inertia_y[i]++;
						}
						break;
					} else {
						if(G.p_count < G.p_player_reserved) {
							// The two shots start 4 rows above and below with vertical speeds +1
							// and -1, so they cross as they travel left; vertical speed is then
							// halved by shift, which rounds toward minus infinity: 3 becomes 1, -3
							// becomes -2.
							j = this.SpawnProjectile(20, i, G.t_world_x[i], G.t_world_y[i] - 4, -5, 1);
							j = this.SpawnProjectile(20, i, G.t_world_x[i], G.t_world_y[i] + 4, -5, -1);
						}
						G.t_inertia_y[i] = G.t_inertia_y[i] >> 1;
					}
				}
				break;
										
			case 55: // Weehawk?
				// Acts once every 11 ticks.
				if(G.t_timer_1[i] > 0) {
					G.t_timer_1[i]--;
					break;
				} else {
					G.t_timer_1[i] = 10;
				}
				// While not moving vertically, once left of screen_width-30, it heads left at -1
				// and picks a vertical speed: 2 toward the 30 to 60 band if outside it, or 1
				// toward the player's row inside it. Once moving it only pushes by 2 back toward
				// t_y 15 to 75.
				if(G.t_inertia_y[i] == 0 && G.t_arg_1[i] == 0) { // X player search
					if(G.t_world_x[i] < screen_width - 30) {
						G.t_inertia_x[i] = -1;
						if(G.t_world_y[i] < 30) {
							G.t_inertia_y[i] = 2;
						} else if(G.t_world_y[i] > 60) {
							G.t_inertia_y[i] = -2;
						} else {
							if(G.t_world_y[i] < G.t_world_y[player]) {
								G.t_inertia_y[i] = 1;
							} else {
								G.t_inertia_y[i] = -1;
							}
						}
					}
				} else { // Y player search
					if(G.t_y[i] < 15) {
						if(G.t_inertia_y[i] < 3) {
							G.t_inertia_y[i] += 2;
						}
						break;
					}
					if(G.t_y[i] > 75) {
						if(G.t_inertia_y[i] > -3) {
							G.t_inertia_y[i] -= 2;
						}
						break;
					}
				}
				
				break;
								
			case 60: // Player missle
				// Acts every t_rof+1 ticks, 6 with the default rof 5.
				if(G.t_timer_1[i] > 0) {
					G.t_timer_1[i]--;
					break;
				} else {
					G.t_timer_1[i] = G.t_rof[i]; // EN weapons fast fire time
				}
				if(G.t_world_x[i] < screen_width && G.t_parent[i] >= 0) {
					if(G.t_world_y[player] > G.t_world_y[i] - 8 && G.t_world_y[player] < G.t_world_y[i] + 8 && G.p_count < G.p_player_reserved) {
						// When attached, on screen and within 8 rows of the player, the thing
						// frees its own slot and becomes a type-60 projectile owned by its parent,
						// carrying the parent's vertical speed; ProjectilesMove then speeds it up
						// leftwards.
						G.t_active[i] = 0;
						G.t_count--;
						j = this.SpawnProjectile(60, G.t_parent[i], G.t_world_x[i], G.t_world_y[i], 0, G.t_inertia_y[G.t_parent[i]]);
					}
				}
				break;
				
			case 65: // Lowlight enemy satellite
				// Acts only when cycle_8 is 0, one tick in eight, keeping t_y between 20 and 70
				// with a vertical speed of at most ±1.
				if(G.cycle_8 != 0) {
					break;
				}
				if(G.t_y[i] < 20) { // Flying still in safe space
					if(G.t_inertia_y[i] < 1) {
						G.t_inertia_y[i]++;
					}
					break;
				} else if(G.t_y[i] > 70) {
					if(G.t_inertia_y[i] > -1) {
						G.t_inertia_y[i]--;
					}
				}
				break;
							
			case 90: // Landed enemy orbital shooter
			case 91:
				// t_timer_s is the firing cooldown, counted down every tick; t_timer_1 lets the
				// aiming below run only once every 21 ticks.
				if(G.t_timer_s[i] > 0) {
					G.t_timer_s[i]--;
				}
				if(G.t_timer_1[i] > 0) {
					G.t_timer_1[i]--;
					break;
				} else {
					G.t_timer_1[i] = 20;
				}
				boolean fire = false;
				// t_timer_2 is the burst counter used by type 91; while a burst is running no
				// aiming is done.
				if(G.t_timer_2[i] == 0) { // Normal aim and fire
					// Orbital search of me with Y and X search
					int dist_x = G.t_world_x[player] - G.t_world_x[i];
					if(dist_x < 0) {
						dist_x = -dist_x; // Absolute value for dist_x
					}
					int dist_y = G.t_world_y[player] - G.t_world_y[i];
					if(dist_y < 0) {
						dist_y = -dist_y; // Absolute value for dist_y
					}	
					// When the player is farther away horizontally than vertically, direction_y
					// picks a 10-row band of the player's offset: for 0 it is -5 to +5, for 2 it
					// is +15 to +25. Outside the band the gun rotates one step toward the player,
					// the sense depending on which side the player is; inside, it may fire. At ±4
					// a player beyond the outer edge is ignored.
					if(dist_x > dist_y) { // Horizontal orbit
						switch(G.t_direction_y[i]) { // FIRING PREPARED CONTROL
						case -4:
							if(G.t_world_y[player] < G.t_world_y[i] - 45) {
								
							} else if(G.t_world_y[player] > G.t_world_y[i] - 35) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case -3:
							if(G.t_world_y[player] < G.t_world_y[i] - 35) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_y[player] > G.t_world_y[i] - 25) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case -2:
							if(G.t_world_y[player] < G.t_world_y[i] - 25) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_y[player] > G.t_world_y[i] - 15) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case -1:
							if(G.t_world_y[player] < G.t_world_y[i] - 15) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_y[player] > G.t_world_y[i] - 5) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;	
						case 0:
							if(G.t_world_y[player] < G.t_world_y[i] - 5) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_y[player] > G.t_world_y[i] + 5) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case 1:
							if(G.t_world_y[player] < G.t_world_y[i] + 5) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_y[player] > G.t_world_y[i] + 15) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case 2:
							if(G.t_world_y[player] < G.t_world_y[i] + 15) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_y[player] > G.t_world_y[i] + 25) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case 3:
							if(G.t_world_y[player] < G.t_world_y[i] + 25) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_y[player] > G.t_world_y[i] + 35) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case 4:
							if(G.t_world_y[player] < G.t_world_y[i] + 35) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_y[player] > G.t_world_y[i] + 45) { // Long no see :D
								
							} else { // Firing time
								fire = true;
							}
							break;
						}
					} else { // Vertical orbit
						// Same scheme on the horizontal offset when the player is at least as far
						// away vertically: direction_x picks the band, 0 meaning -10 to +10 and 1
						// meaning +10 to +20, with ±4 ignoring a player beyond 50.
						switch(G.t_direction_x[i]) { // FIRING PREPARED CONTROL
						case -4:
							if(G.t_world_x[player] < G.t_world_x[i] - 50) {
								
							} else if(G.t_world_x[player] > G.t_world_x[i] - 40) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case -3:
							if(G.t_world_x[player] < G.t_world_x[i] - 40) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_x[player] > G.t_world_x[i] - 30) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case -2:
							if(G.t_world_x[player] < G.t_world_x[i] - 30) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_x[player] > G.t_world_x[i] - 20) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case -1:
							if(G.t_world_x[player] < G.t_world_x[i] - 20) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_x[player] > G.t_world_x[i] - 10) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;	
						case 0:
							if(G.t_world_x[player] < G.t_world_x[i] - 10) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_x[player] > G.t_world_x[i] + 10) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case 1:
							if(G.t_world_x[player] < G.t_world_x[i] + 10) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_x[player] > G.t_world_x[i] + 20) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case 2:
							if(G.t_world_x[player] < G.t_world_x[i] + 20) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_x[player] > G.t_world_x[i] + 30) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case 3:
							if(G.t_world_x[player] < G.t_world_x[i] + 30) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_x[player] > G.t_world_x[i] + 40) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case 4:
							if(G.t_world_x[player] < G.t_world_x[i] + 40) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
									}
								break;
							} else if(G.t_world_x[player] > G.t_world_x[i] + 50) { // Long no see :D
								
							} else { // Firing time
								fire = true;
							}
							break;
						}
					}
					
					// Firing also needs the cooldown at 0 and room below the projectile reserve.
					if(G.t_timer_s[i] == 0 && fire && G.p_count < G.p_player_reserved) {
						// Type 91 starts a burst of three instead of firing a single shot.
						if(G.t_active[i] == 91) {
							G.t_timer_2[i] = 3; // Burst of 3 shots on pointed directio
						} else {
							// Type 90 fires one type-20 shot offset twice its direction from the
							// centre and moving along it, so (-4,0) starts 8 pixels left at speed
							// -4, then waits t_rof plus 0 to 19 ticks.
							G.t_timer_s[i] = G.t_rof[i] + this.Rand(20); // Betwen weapons independent to look less inhuman :D
							j = this.SpawnProjectile(20, i, G.t_world_x[i] + (G.t_direction_x[i] << 1), G.t_world_y[i] + (G.t_direction_y[i] << 1), G.t_direction_x[i], G.t_direction_y[i]);
						}
					}
				}
				// Burst: one type-21 shot 3 rows higher per pass through here. The aiming timer
				// above lets a pass through only every 21 ticks, so the three shots come 21 ticks
				// apart, the first in the tick the burst starts; each one reloads the cooldown.
				if(G.t_timer_2[i] > 0) { // Burst fire
					G.t_timer_s[i] = G.t_rof[i];
					G.t_timer_2[i] -= 1;
					j = this.SpawnProjectile(21, i, G.t_world_x[i] + (G.t_direction_x[i] << 1), G.t_world_y[i] + (G.t_direction_y[i] << 1) - 3, G.t_direction_x[i], G.t_direction_y[i]);
				}
				break;
				
			case 92: // Turret melee to player
				// Melee piece: with t_arg_1 set to another slot (the root in composites), its
				// charge reloads from that slot's t_rof whenever that slot's t_timer_s is 0 and
				// otherwise counts down; with t_arg_1 -1 it only counts down.
				if(G.t_arg_1[i] >= 0) {
					if(G.t_timer_s[G.t_arg_1[i]] == 0) { // Sync timer charge
						G.t_timer_s[i] = G.t_rof[G.t_arg_1[i]];
					} else {
						G.t_timer_s[i]--;
					}
				} else if(G.t_timer_s[i] > 0) {
					G.t_timer_s[i]--;
				}
				// While charged, a player within 4 rows and to its left is pushed 5 rows above or
				// below it, loses the vertical keys toward it, 1 hp and one forward-gun level, and
				// explodes at 0 hp.
				if(G.t_timer_s[i] > 0) { // Charged for melee attack!
					if(G.t_world_y[player] > G.t_world_y[i] - 4 && G.t_world_y[player] < G.t_world_y[i] + 4) { // Hit on collision
						// Moving player
						if(G.t_world_x[player] < G.t_world_x[i]) {
							if(G.t_world_y[player] < G.t_world_y[i]) {
								G.t_y[G.player] = G.t_world_y[i] - 5;
								G.action_up = 0;
								G.action_up_left = 0;
								G.action_up_right = 0;
							} else {
								G.t_y[G.player] = G.t_world_y[i] + 5;
								G.action_down = 0;
								G.action_down_left = 0;
								G.action_down_right = 0;
							}
							G.t_hp[G.player]--;
							G.t_inertia_y[G.player] = 0;
							G.t_timer_1[G.player] = 3;
							G.hud_refresh = 1;
							if(G.weapon_forward > 1) { // Weapon degradation
								G.weapon_forward--;
							}
							if(G.t_hp[G.player] <= 0) { // Player die
								this.ThingExplode(G.player);
							}
						}
					}
				}
				break;
				
			case 93: // Tank heavy fire
				// Fires a type-22 shot 10 pixels left along its direction every t_rof+1 ticks;
				// ProjectilesMove adds downward speed to type 22, so the shot arcs.
				if(G.t_timer_s[i] > 0) {
					G.t_timer_s[i]--;
					break;
				}
				G.t_timer_s[i] = G.t_rof[i];
				if(G.p_count < G.p_player_reserved) {
					j = this.SpawnProjectile(22, i, G.t_world_x[i] - 10, G.t_world_y[i], G.t_direction_x[i], G.t_direction_y[i]);
				}
				break;
				
			case 94: // Sky shop fan
				if(G.t_timer_s[i] > 0) {
					G.t_timer_s[i]--;
					break;
				}
				G.t_timer_s[i] = G.t_rof[i];
				if(G.p_count < G.p_player_reserved) {
					j = this.SpawnProjectile(22, i, G.t_world_x[i], G.t_world_y[i] - 5, G.t_direction_x[i], G.t_direction_y[i]);
					// After each shot the next vertical speed is redrawn as -6 or -5.
					G.t_direction_y[i] = -6 + this.Rand(2);
				}
				break;
				
			case 97: // Tank light fire
			case 98: // Sky fly light fire
			case 99: // Constant fly fire
				// A free-running gun (t_arg_1 -1) fires every t_rof+1 to t_rof+20 ticks; a linked
				// one fires on every tick that the linked slot's t_timer_s is 0, sharing its
				// rhythm.
				if(G.t_arg_1[i] < 0) {
					if(G.t_timer_s[i] > 0) {
						fire = false;
						G.t_timer_s[i]--;
					} else {
						fire = true;
						G.t_timer_s[i] = G.t_rof[i] + this.Rand(20);
					}
				} else if(G.t_timer_s[G.t_arg_1[i]] == 0) {
					fire = true;
				} else {
					fire = false;
				}
				if(fire && G.p_count < G.p_player_reserved) {
					// 97 shoots straight left, 98 left and down, 99 left and up.
					switch(G.t_active[i]) {
					case 97:
						j = this.SpawnProjectile(20, i, G.t_world_x[i] - 2, G.t_world_y[i], -5, 0);
						break;
					case 98:
						j = this.SpawnProjectile(20, i, G.t_world_x[i] - 2, G.t_world_y[i] + 2, -4, 4);
						break;
					case 99:
						j = this.SpawnProjectile(20, i, G.t_world_x[i] - 2, G.t_world_y[i] - 2, -4, -4);
						break;
					}
				}
				break;
				
			case 222: // RC car sandbox #2
				// Attached piece with t_arg_1 set: it stops once its local x passes ±9, and every
				// 201 ticks it is reset to the nearer end, -9 or 9, and sent back the other way at
				// speed 1, so it swings between the two ends.
				if(G.t_arg_1[i] == 0 || G.t_parent[i] == -1) {
					break;
				}
				if(G.t_timer_1[i] < 200) {
					G.t_timer_1[i]++; // Time between revert force
					if(G.t_x[i] < -9 || G.t_x[i] > 9) { // Only move X for long distance
						G.t_inertia_x[i] = 0; // Stop!
					}
					break;
				} else {
					G.t_timer_1[i] = 0;
					if(G.t_x[i] < 0) { // Revert origin with other inertia
						G.t_x[i] = -9;
						G.t_inertia_x[i] = 1;
					} else {
						G.t_x[i] = 9;
						G.t_inertia_x[i] = -1;
					}
				}
				break;
				
			case 232: // RC air #2
				// With t_arg_1 set, the vertical speed reverses every 31 ticks: the counter runs
				// from -15 up to 15, then reloads.
				if(G.t_arg_1[i] == 0) {
					break;
				}
				if(G.t_timer_1[i] < 15) {
					G.t_timer_1[i]++; // Time between revert force
					break;
				} else {
					G.t_timer_1[i] = -15;
					G.t_inertia_y[i] = -G.t_inertia_y[i]; // Colliding against boundlesses
				}
				break;
				
			case 247: // Cardiac death star
				// Attached only. t_arg_1 1 bounces t_y within direction_y ±4, reversing whenever
				// it is outside that band; other values run a five-phase cycle.
				if(G.t_parent[i] == -1) {
					break;
				}
				if(G.t_arg_1[i] == 1) {
					if(G.t_y[i] < G.t_direction_y[i] - 4 || G.t_y[i] > G.t_direction_y[i] + 4) {
						G.t_inertia_y[i] = -G.t_inertia_y[i]; // Revert force
					}
				} else {
					// Phase mode: movement stops on reaching -4 or 4, and every 101 ticks
					// t_timer_2 steps through 0 to 4 and picks a direction from the tables below.
					if((G.t_inertia_y[i] < 0 && G.t_y[i] == -4) || (G.t_inertia_y[i] > 0 && G.t_y[i] == 4)) {
						G.t_inertia_y[i] = 0; // Set for control time
					}
					if(G.t_timer_1[i] > 0) { // Wait for relanchage
						G.t_timer_1[i]--;
						break;
					}
					G.t_timer_1[i] = 100;
					if(G.t_timer_2[i] < 4) {
						G.t_timer_2[i]++;
					} else {
						G.t_timer_2[i] = 0;
					}
					// t_arg_1 2 moves up in phases 0, 1 and 3 and down in 2 and 4; any other value
					// moves down in 0, 2 and 3 and up in 1 and 4.
					if(G.t_arg_1[i] == 2) { // Y1
						switch(G.t_timer_2[i]) {
						case 0:
						case 1:
						case 3:
							if(G.t_y[i] > -4) {
								G.t_inertia_y[i] = -2; // Excessive falling
							}
							break;
						default:
							if(G.t_y[i] < 4) {
								G.t_inertia_y[i] = 2; // Fast growing
							}
							break;
						}
					} else { // Y0
						switch(G.t_timer_2[i]) {
						case 0:
						case 2:
						case 3:
							if(G.t_y[i] < 4) {
								G.t_inertia_y[i] = 2; // Excessive growing
							}
							break;
						default:
							if(G.t_y[i] > -4) {
								G.t_inertia_y[i] = -2; // Fast falling
							}
							break;
						}
					}
				}
				break;
	
			case 250: // Solar bombs
			case 251:
			case 252:
				// Free bombs falling past the floor line, 84 + altitude minus the box bottom, are
				// placed on it, move with the scroll and get t_timer_d 8, so ThingsMove explodes
				// them 7 ticks later; attached bombs ride their parent.
				if(G.t_parent[i] == -1) {
					if(G.t_inertia_y[i] > 0 && G.t_y[i] >= 84 + G.altitude - G.t_rect_bottom[i]) { // Impact on floor
						G.t_inertia_x[i] = -G.camera_inertia_x; // Static for camera inertia
						G.t_inertia_y[i] = 0;
						G.t_timer_d[i] = 8; // Invencible during splash rect (for not make subcolision with another solar bombs)
						G.t_y[i] = 84 + G.altitude - G.t_rect_bottom[i]; // Floor
					}
				}
				break;
				
			case 500: // Warhawk 1
				// Each large type resizes its box from its hp in the tick where cycle_t equals its
				// slot; see ThingSizeCore.
				if(G.cycle_t == i) {
					this.ThingSizeCore(i);
				}
				// Entering from the right at -4, it slows to 1 at world x 90 and zeroes its
				// cooldown; reaching x 100 while moving right it stops horizontally and picks up
				// or down at random.
				if(G.t_inertia_x[i] != 0) { // Target!
					if(G.t_world_x[i] == 90) { // Flying into safe zone
						G.t_inertia_x[i] = 1; // Remove speed
						G.t_timer_s[i] = 0; // Shoot time!
					} else if(G.t_world_x[i] == 100 && G.t_inertia_x[i] > 0) { // Exiting
						G.t_inertia_x[i] = 0; // Static on Y axis
						if(this.Rand(2) == 0) { // Up or down trajectory
							G.t_inertia_y[i] = -1;
						} else {
							G.t_inertia_y[i] = 1;
						}
					}
				}
				// Vertical decisions come every 9 ticks: stopped, it moves 1 toward the 40 to 48
				// band; moving, it stops once outside the band.
				if(G.t_timer_1[i] < 8) { // Space between X and Y update
					G.t_timer_1[i]++;
					break;
				} else {
					G.t_timer_1[i] = 0;
				}
				if(G.t_inertia_y[i] == 0) { // Free motion on Y axis
					if(G.t_y[i] < 40) {
						G.t_inertia_y[i] = 1; // Up
					} else if(G.t_y[i] > 48) {
						G.t_inertia_y[i] = -1; // Reverse
					}
				} else { // Static on Y axis
					if(G.t_y[i] < 40 || G.t_y[i] > 48) { // Only change direction when is root position
						G.t_inertia_y[i] = 0;
					}
				}
				break;
				
			case 501: // Warhawk 2
				if(G.cycle_t == i) {
					this.ThingSizeCore(i);
				}
				if(G.t_timer_1[i] < 8) { // Random fly on Y
					G.t_timer_1[i]++;
					break;
				} else {
					G.t_timer_1[i] = 0;
				}
				// Every 9 ticks: left of x 90 and moving left it slows by 1, and vertical speed is
				// nudged by 1 toward 40 to 50, up to ±2.
				if(G.t_x[i] < 90 && G.t_inertia_x[i] < 0) { // Reposition
					G.t_inertia_x[i]++;
				}
				if(G.t_y[i] < 40 && G.t_inertia_y[i] < 2) {
					G.t_inertia_y[i]++;
				} else if(G.t_y[i] > 50 && G.t_inertia_y[i] > -2) {
					G.t_inertia_y[i]--;
				}
				break;
				
			case 502: // Mosquito A1
			case 506: // Fly A1
				if(G.cycle_t == i) {
					this.ThingSizeCore(i);
				}
				if(G.t_timer_1[i] > 0) { // Random fly on X
					G.t_timer_1[i]--;
				} else {
					// Every 9 ticks horizontal speed is nudged by 1 toward x 70 to 90, up to ±2.
					G.t_timer_1[i] = 8;
					if(G.t_x[i] < 70 && G.t_inertia_x[i] < 2) {
						G.t_inertia_x[i]++;
					} else if(G.t_x[i] > 90 && G.t_inertia_x[i] > -2) {
						G.t_inertia_x[i]--;
					}
				}
				if(G.t_timer_2[i] > 0) { // Random fly on Y
					G.t_timer_2[i]--;
					break;
				} else {
					// Vertical speed changes by 2 toward 40 to 50, up to ±4, at random intervals
					// of 11 to 35 ticks.
					G.t_timer_2[i] = 10 + this.Rand(25);
				}
				if(G.t_y[i] < 40 && G.t_inertia_y[i] < 4) {
					G.t_inertia_y[i] += 2;
				} else if(G.t_y[i] > 50 && G.t_inertia_y[i] > -4) {
					G.t_inertia_y[i] -= 2;
				}
				break;
				
			case 503: // Pollen
				if(G.cycle_t == i) {
					this.ThingSizeCore(i);
				}
				// t_timer_s runs down to -5, then reloads to 40 to 59 with a dash at ±4 toward row
				// 44; at 30 the dash stops. Guns linked to this thing, as in SpawnThing 303, fire
				// on the tick this timer is 0.
				if(G.t_timer_s[i] > -5) {// Fly timer
					G.t_timer_s[i]--;
					if(G.t_timer_s[i] == 30) {
						G.t_inertia_y[i] = 0;
					}
				} else {
					G.t_timer_s[i] = 40 + this.Rand(20);
					if(G.t_world_y[i] < 44) {
						G.t_inertia_y[i] = 4;
					} else {
						G.t_inertia_y[i] = -4;
					}
				}
				// Every 13 ticks horizontal speed is nudged by 1 toward world x 87 to 97, up to
				// ±2.
				if(G.t_timer_1[i] > 0) { // Pollen fly on X
					G.t_timer_1[i]--;
					break;
				} else {
					G.t_timer_1[i] = 12;
				}
				if(G.t_world_x[i] < 87) {
					if(G.t_inertia_x[i] < 2) {
						G.t_inertia_x[i]++;
					}
				} else if(G.t_world_x[i] > 97 && G.t_inertia_x[i] > -2) {
					G.t_inertia_x[i]--;
				}
				break;
				
			case 504: // Ladder stop
				if(G.cycle_t == i) {
					this.ThingSizeCore(i);
				}
				// t_timer_1 reloads to 60 to 79 with a climb of ±2 toward row 44, which stops when
				// the timer reaches 50.
				if(G.t_timer_1[i] > 0) { // Fly on Y
					G.t_timer_1[i]--;
					if(G.t_timer_1[i] == 50) {
						G.t_inertia_y[i] = 0;
					}
				} else {
					G.t_timer_1[i] = 60 + this.Rand(20);
					if(G.t_world_y[i] < 44) {
						G.t_inertia_y[i] = 2;
					} else {
						G.t_inertia_y[i] = -2;
					}
				}
				// Every 101 ticks it heads left if past screen_width-10 and right otherwise; the
				// check below halts it outside screen_width-15 to screen_width-5.
				if(G.t_timer_2[i] < 100) {
					G.t_timer_2[i]++;
				} else {
					G.t_timer_2[i] = 0;
					if(G.t_world_x[i] > screen_width - 10) {
						G.t_inertia_x[i] = -1;
					} else {
						G.t_inertia_x[i] = 1;
					}
				}
				if((G.t_world_x[i] < screen_width - 15 && G.t_inertia_x[i] < 0) || (G.t_world_x[i] > screen_width - 5 && G.t_inertia_x[i] > 0)) {
					G.t_inertia_x[i] = 0;
				}
				break;
				
			case 505: // Bat
				if(G.cycle_t == i) {
					this.ThingSizeCore(i);
				}
				// Idle while t_arg_1 is 0.
				if(G.t_arg_1[i] == 0) {
					break;
				}
				if(G.t_timer_1[i] < 8) {
					G.t_timer_1[i]++; // Random timing for rebound movement
					break;
				} else {
					G.t_timer_1[i] = 0;
				}
				// Every 9 ticks horizontal speed is nudged by 1 toward screen_width-10 to
				// screen_width-5, up to ±1, and vertical speed is set to ±2 toward 40 to 50.
				if(G.t_x[i] < screen_width - 10 && G.t_inertia_x[i] < 1) {
					G.t_inertia_x[i]++; // Return to screen
				} else if(G.t_x[i] > screen_width - 5 && G.t_inertia_x[i] > -1){ // Push for attack
					G.t_inertia_x[i]--;
				}
				if(G.t_y[i] < 40) {
					G.t_inertia_y[i] = 2;
				} else if(G.t_y[i] > 50) {
					G.t_inertia_y[i] = -2;
				}
				break;
				
			case 507: // Warhawk 3
				if(G.cycle_t == i) {
					this.ThingSizeCore(i);
				}
				// t_timer_s cycles every 121 ticks; the melee guns linked to this root, as in
				// SpawnThing 307, recharge from its t_rof when it reaches 0.
				if(G.t_timer_s[i] > 0) { // Fly on massive Y
					G.t_timer_s[i]--;
				} else {
					G.t_timer_s[i] = 120;
				}
				if(G.t_timer_1[i] > 0) { // Fly on X
					G.t_timer_1[i]--;
				} else {
					G.t_timer_1[i] = 8;
					if(G.t_x[i] < 70 && G.t_inertia_x[i] < 2) {
						G.t_inertia_x[i]++;
					} else if(G.t_x[i] > 90 && G.t_inertia_x[i] > -2) {
						G.t_inertia_x[i]--;
					}
				}
				if(G.t_timer_2[i] > 0) { // Fly on Y
					G.t_timer_2[i]--;
					break;
				} else {
					G.t_timer_2[i] = 10 + this.Rand(25);
				}
				// Vertical speed is nudged by 1 toward 40 to 50, up to ±3, at random intervals of
				// 11 to 35 ticks.
				if(G.t_y[i] < 40 && G.t_inertia_y[i] < 3) {
					G.t_inertia_y[i]++;
				} else if(G.t_y[i] > 50 && G.t_inertia_y[i] > -3) {
					G.t_inertia_y[i]--;
				}
				break;
								
			case 510: // Solar Petals
				if(G.cycle_t == i) {
					this.ThingSizeCore(i);
				}
				if(G.t_timer_1[i] < 8) {
					G.t_timer_1[i]++; // Reverse controls random!!!
					break;
				} else {
					G.t_timer_1[i] = 0;
				}
				// Every 9 ticks a leftward speed left of screen_width-10 is eased by 1 toward 0,
				// and vertical speed moves by 1 toward 40 to 50, up to ±1.
				if(G.t_x[i] < screen_width - 10 && G.t_inertia_x[i] < 0) { // Reverse X to X upgrade
					G.t_inertia_x[i]++;
				}
				if(G.t_y[i] < 40 && G.t_inertia_y[i] < 1) {
					G.t_inertia_y[i]++;
				} else if(G.t_y[i] > 50 && G.t_inertia_y[i] > -1) {
					G.t_inertia_y[i]--;
				}
				break;
															
			case 511: // Leech balls
				// Every t_rof+1 ticks (401 by default), if no launched part is held, it spawns one
				// 10 pixels left and 6 rows toward the centre row 44, moving toward it at 4, and
				// stores its slot in t_arg_1; exactly on row 44 nothing is launched.
				if(G.t_timer_s[i] > 0) { // Lanch timer
					G.t_timer_s[i]--;
				} else {
					G.t_timer_s[i] = G.t_rof[i];
					if(G.t_arg_1[i] == -1) { // Lanch!
						if(G.t_world_y[i] < 44) {
							G.t_arg_1[i] = this.SpawnThing(G.pf_part_horz_06, G.t_world_x[i] - 10, G.t_world_y[i] + 6);
							if(G.t_arg_1[i] >= 0) {
								G.t_inertia_x[G.t_arg_1[i]] = 0;
								G.t_inertia_y[G.t_arg_1[i]] = 4;
							}
						} else if(G.t_world_y[i] > 44) {
							G.t_arg_1[i] = this.SpawnThing(G.pf_part_horz_06, G.t_world_x[i] - 10, G.t_world_y[i] - 6);
							if(G.t_arg_1[i] >= 0) {
								G.t_inertia_x[G.t_arg_1[i]] = 0;
								G.t_inertia_y[G.t_arg_1[i]] = -4;
							}
						}
					}
				}
				// Five ticks after a launch the part is sent left at -4 and released, so t_arg_1
				// returns to -1. SpawnThing returns -1 when no slot is free, which leaves t_arg_1
				// at -1 and the launch is retried at the next reload.
				if(G.t_timer_s[i] == G.t_rof[i] - 5 && G.t_arg_1[i] >= 0) {
					G.t_inertia_x[G.t_arg_1[i]] = -4; // Move for eating
					G.t_inertia_y[G.t_arg_1[i]] = 0;
					G.t_arg_1[i] = -1;
				}
				// Once t_timer_1 (92 at spawn) has run out, horizontal speed is held at 0 every
				// tick.
				if(G.t_timer_1[i] > 0) { // Y timer
					G.t_timer_1[i]--;
					break;
				}
				G.t_inertia_x[i] = 0; // Go stand
				break;
				
			case 512: // Micro 1
				// Idle while t_arg_1 is 0; t_timer_s cycles every 131 ticks and is the reload
				// source for its linked melee guns.
				if(G.t_arg_1[i] == 0) {
					break;
				}
				if(G.t_timer_s[i] > 0) { // Waiting for next LANCH!
					G.t_timer_s[i]--;
				} else {
					G.t_timer_s[i] = 130;
				}
				// One tick in eight vertical speed is nudged by 1 toward 34 to 54, up to ±1.
				if(G.cycle_8 == 0) { // 8/8 cycle
					if(G.t_y[i] < 34 && G.t_inertia_y[i] < 1) {
						G.t_inertia_y[i]++;
					} else if(G.t_y[i] > 54 && G.t_inertia_y[i] > -1) {
						G.t_inertia_y[i]--;
					}
				}
				break;
				
			case 513: // Yellow paper
				// Every 9 ticks horizontal speed moves by 1 toward screen_width-20, up to ±2;
				// below, vertical speed moves by 2 toward row 44, up to ±4, every 11 to 20 ticks.
				if(G.t_timer_1[i] > 0) { // Fly on X
					G.t_timer_1[i]--;
				} else {
					G.t_timer_1[i] = 8;
					if(G.t_x[i] < screen_width - 20) {
						if(G.t_inertia_x[i] < 2) {
							G.t_inertia_x[i]++;
						}
					} else if(G.t_inertia_x[i] > -2) {
						G.t_inertia_x[i]--;
					}
				}
				if(G.t_timer_2[i] > 0) { // Fly on Y
					G.t_timer_2[i]--;
					break;
				} else {
					G.t_timer_2[i] = 10 + this.Rand(10);
				}
				if(G.t_y[i] < 44) {
					if(G.t_inertia_y[i] < 4) {
						G.t_inertia_y[i] += 2;
					}
				} else if(G.t_inertia_y[i] > -4) {
					G.t_inertia_y[i] -= 2;
				}
				break;
				
			case 515: // Micro 2
				// Only a free type 515 steers, in its resize tick: left of screen_width-30 and
				// moving left it turns right at 1, right of screen_width-20 it turns left at -1;
				// an attached 515 only follows its parent.
				if(G.cycle_t == i && G.t_parent[i] == -1) {
					this.ThingSizeCore(i);
					if(G.t_world_x[i] < screen_width - 30 && G.t_inertia_x[i] < 0) {
						G.t_inertia_x[i] = 1;
					} else if(G.t_world_x[i] > screen_width - 20 && G.t_inertia_x[i] < 5) {
						G.t_inertia_x[i] = -1;
					}
				}
				break;
												
			case 600: // Warhawk space station ship
				// One tick in eight the speed falls by 1, down to -4: spawned at 4, it drifts
				// right, slows, and after 64 ticks moves left at 1 pixel per tick.
				if(G.cycle_8 != 0 || G.t_inertia_x[i] <= -4) {
					break;
				} else {
					G.t_inertia_x[i]--;
				}
				break;
				
			case 601: // Warhawk space station weapon mail
				// Same drift; t_arg_1 also cycles through missile types 10 to 13 every t_rof+1
				// ticks (26 by default), and ThingsCollision gives the player whichever type it
				// holds when picked up.
				if(G.cycle_8 == 0 && G.t_inertia_x[i] > -4) { // Follow parent spaceship
					G.t_inertia_x[i]--;
				}
				if(G.t_timer_s[i] > 0) {
					G.t_timer_s[i]--;
					break;
				} else {
					G.t_timer_s[i] = G.t_rof[i];
				}
				if(G.t_arg_1[i] < 13) { // Weapons shift
					G.t_arg_1[i]++;
				} else {
					G.t_arg_1[i] = 10;
				}
				break;

			}
		}
	}

	/**
	 * Applies every thing's inertia to its position, updates world positions from parents, culls
	 * things that leave on the left, and handles delayed explosions and children whose parent
	 * died; then scrolls the ceiling and ground spans with the camera.
	 */
	public static void ThingsMove()
	{
		for(int q=39; q>=0; q--)
		{
			if (G.t_active[q] > 0)
			{
				//X
				switch (G.t_inertia_x[q])
				{
					  // Inertia maps to pixels per tick: ±4, ±5 and ±6 move 1, 2 and 3 every tick;
					  // ±3, ±2 and ±1 move 1 pixel only when cycle_2, cycle_3 or cycle_4 is 0,
					  // that is every 2nd, 3rd or 4th tick. Any other value leaves x unchanged.
					  case  6: G.t_x[q] += 3; break;
					  case  5: G.t_x[q] += 2; break;
					  case  4: G.t_x[q] += 1; break;
					  case  3: if (G.cycle_2 == 0) G.t_x[q] += 1; break;
					  case  2: if (G.cycle_3 == 0) G.t_x[q] += 1; break;
					  case  1: if (G.cycle_4 == 0) G.t_x[q] += 1; break;
					  case -1: if (G.cycle_4 == 0) G.t_x[q] -= 1; break;
					  case -2: if (G.cycle_3 == 0) G.t_x[q] -= 1; break;
					  case -3: if (G.cycle_2 == 0) G.t_x[q] -= 1; break;
					  case -4: G.t_x[q] -= 1; break;
					  case -5: G.t_x[q] -= 2; break;
					  case -6: G.t_x[q] -= 3; break;
				}
				//Y
				switch (G.t_inertia_y[q])
				{
					  // Vertical uses the same table up to ±5; any larger vertical inertia leaves
					  // y unchanged.
					  case  5: G.t_y[q] += 2; break;
					  case  4: G.t_y[q] += 1; break;
					  case  3: if (G.cycle_2 == 0) G.t_y[q] += 1; break;
					  case  2: if (G.cycle_3 == 0) G.t_y[q] += 1; break;
					  case  1: if (G.cycle_4 == 0) G.t_y[q] += 1; break;
					  case -1: if (G.cycle_4 == 0) G.t_y[q] -= 1; break;
					  case -2: if (G.cycle_3 == 0) G.t_y[q] -= 1; break;
					  case -3: if (G.cycle_2 == 0) G.t_y[q] -= 1; break;
					  case -4: G.t_y[q] -= 1; break;
					  case -5: G.t_y[q] -= 2; break;
				}
				// A free thing's local position is its world position.
				if (G.t_parent[q] < 0) //If thing is not attached to something
				{
					//Update world x,y
					G.t_world_x[q] = G.t_x[q];
					G.t_world_y[q] = G.t_y[q];
					//Cull thing
					if (G.t_world_x[q] < -20 && G.t_world_x[q] + G.t_rect_right[q] <= 0 && G.t_inertia_x[q] < 0)//-20 buffer zone
					{
						// Culled only when moving left, with its box fully past x 0 and its centre
						// more than 20 left of it.
						G.t_active[q] = 0;
						G.t_count       -= 1;
					}
					//Time delayed explosions
					if (G.t_timer_d[q] > 0)
					{
						// t_timer_d counts down and the thing explodes on the tick it reaches 1; 0
						// means no pending explosion. Set to 8, the explosion comes 7 ticks later.
						G.t_timer_d[q]    -= 1;
						if (G.t_timer_d[q] == 1) ThingExplode(q);
					}
				}
				//Thing is attached to parent and parent is still "alive"
				else if (G.t_active[G.t_parent[q]] > 3)
				{
					//Update world x,y
					G.t_world_x[q] = G.t_world_x[G.t_parent[q]] + G.t_x[q];
					// Parents count as alive above type 3, so a dying parent (1) or a freed slot
					// (0) sends its children to the branch below. Slots run from 39 down, so a
					// child at a lower index than its parent uses the parent's position from this
					// tick, otherwise from the previous one.
					G.t_world_y[q] = G.t_world_y[G.t_parent[q]] + G.t_y[q];
				}
				//A "child" thing has been separated from its "parent"
				else
				{
					//Cull object if off-screen
					if (G.t_world_x[q] + G.t_rect_right[q] <= 0)
					{
						// An orphan already off the left edge is just freed.
						G.t_active[q] = 0;
						G.t_count -= 1;
					}
					else
					{
						//Inherit x,y from world coordinates
						G.t_x[q] = G.t_world_x[q];
						// The orphan keeps its world position as its new free position and takes a
						// behaviour from t_parent_lost, set per type at spawn.
						G.t_y[q] = G.t_world_y[q];
						//Assign a behavior
						switch (G.t_parent_lost[q])
						{
							//Inherit standard movement
							case  0: G.t_timer_d[q]    = 3;
							             // 0: move with the scroll and explode 2 ticks later.
							             G.t_inertia_x[q] = -G.camera_inertia_x; 
							             G.t_inertia_y[q] = 0; 
							             break;
							//Inherit dive
							case  1: G.t_timer_d[q]    = 10 + Rand(20);
							             // 1: explode after 9 to 28 ticks while moving left and
							             // away from the parent's centre row, 1 pixel per 4 ticks
							             // on each axis.
							             G.t_inertia_x[q] = -1; 
								           if (G.t_y[q] < G.t_world_y[G.t_parent[q]]) G.t_inertia_y[q] = -1;
								           else                                       G.t_inertia_y[q] = 1;  
								           break;
							//Inherit dramatic dive
							case  2: G.t_timer_d[q]    = 50;
							             // 2: explode after 49 ticks, drifting away from the
							             // parent's row unless already above row 21 or below row
							             // 79.
							             G.t_inertia_x[q] = -1; 
								           if (G.t_y[q] < G.t_world_y[G.t_parent[q]]) 
								           {
								           	if (G.t_y[q] > 20) G.t_inertia_y[q] = -1;
								           	else               G.t_inertia_y[q] = 0;
								           }
								           else
								           {
								           	if (G.t_y[q] < 80) G.t_inertia_y[q] = 1;
								           	else               G.t_inertia_y[q] = 0;
								           }
								           break;
							//Inherit dive
							case  5: G.t_inertia_x[q] = -1; 
							             // 5: dive away without setting t_timer_d, so this case
							             // adds no explosion.
							             if (G.t_y[q] < G.t_world_y[G.t_parent[q]]) G.t_inertia_y[q] = -1;
							             else                                       G.t_inertia_y[q] = 1;  
							             break;
							//Inherit flying up and dashing backwards
							case  6: G.t_inertia_x[q] = -G.camera_inertia_x+1;
							         // 6: fall at 4 while drifting one step slower than the
							         // scroll; ThingsControl stops bombs at the floor.
							         G.t_inertia_y[q] = 4; 
							         break;
							//Inherit initial charge
							case  7: if (G.t_world_x[q] < G.t_world_x[G.t_parent[q]])
										{
										  G.t_inertia_x[q] = -2;
										} 
										else                                           G.t_inertia_x[q] = 2;
										// 7: move at 2 away from the parent horizontally, point
										// t_arg_1 at itself so the type 10 to 12 control drives
										// its own slot, clear its turn count and explode after 19
										// to 38 ticks.
										G.t_arg_1[q]     = q;
										G.t_timer_d[q]    = 20 + Rand(20); 
										G.t_timer_1[q]    = 0;
										break;
							//Inherit erratic movement
							case  8: G.t_timer_d[q] = 20; 
							         // 8: a charged piece dashes right at 6, 3 pixels per tick,
							         // with t_timer_s 10; an uncharged one unlinks from its source
							         // and drifts left. Both move 2 away vertically and explode
							         // after 19 ticks.
							         if (G.t_timer_s[q] > 0) { G.t_timer_s[q] = 10; G.t_inertia_x[q] = 6;}
												else 
												{
												  G.t_arg_1[q]     = -1;
												  G.t_inertia_x[q] =-1;
												}
												if (G.t_y[q] < G.t_world_y[G.t_parent[q]]) G.t_inertia_y[q] = -2;
												else                                       G.t_inertia_y[q] =  2;
												break;
							//Inherited dive upwards
							case  9: G.t_timer_d[q]    = 10 + Rand(10); G.t_inertia_x[q] = -1; 
											 // 9: like 1 with a shorter fuse of 9 to 18 ticks.
											 if (G.t_y[q] < G.t_world_y[G.t_parent[q]]) G.t_inertia_y[q] = -1;
											 else                                              G.t_inertia_y[q] =  1;
											 break;
						}
						// Cleared only now because the cases above read the parent's world_y.
						G.t_parent[q] = -1;
					}
				}
			}
		}
		//Scroll platforms
		int x = 0;
		// The camera speed uses the same pixel table as positive inertia, so 2 moves the platform
		// edges one pixel every third tick.
		switch(G.camera_inertia_x)
		{
			case  6: x = 3; break;
			case  5: x = 2; break;
			case  4: x = 1; break; 
			case  3: if (G.cycle_2 == 0) x=1; break;
			case  2: if (G.cycle_3 == 0) x=1; break;
			case  1: if (G.cycle_4 == 0) x=1; break;
			default: break;
		}
		// A span's start edge scrolls left until it reaches 0, and only then its end edge, until
		// both are 0; ceiling and ground are handled alike.
		if (G.ceiling_start > 0)
		{
			G.ceiling_start -= x;
		}
		else if (G.ceiling_end > 0)
		{
			G.ceiling_end   -= x;
		}
		if (G.ground_start > 0)
		{
			G.ground_start -= x;
		}
		else if (G.ground_end > 0)
		{
			G.ground_end   -= x;
		}
	}
	/**
	 * Moves each active projectile by its inertia with the same pixel table as things, culling it
	 * first if it has left the screen or struck the ceiling or ground spans, and applies per-type
	 * acceleration every fourth tick.
	 */
	public static void ProjectilesMove()
	{
		for(int w=29; w>=0; w--)
		{
			if (G.p_active[w] != 0)
			{
				//Cull projectile
				if ( G.p_x[w] <   -5
						|| G.p_x[w] > screen_width
						|| (G.p_inertia_y[w] < 0 && G.p_y[w] < 0)
						|| (G.p_inertia_y[w] < 0 && G.p_y[w] < 4 && G.p_x[w] > G.ceiling_start && G.p_x[w] < G.ceiling_end)
						|| (G.p_inertia_y[w] > 0 && G.p_y[w] > 89)
						|| (G.p_inertia_y[w] > 0 && G.p_y[w] > 80 && G.p_x[w] > G.ground_start && G.p_x[w] < G.ground_end)
				   )
				{
					// A projectile is removed before moving when it is left of -5 or right of
					// screen_width, moving up above row 0 or into the ceiling (row below 4 inside
					// the span), or moving down past row 89 or into the ground (past row 80 inside
					// the span); a shot with no vertical speed is only culled at the sides.
					G.p_active[w] = 0;
					G.p_count       -= 1;
				}
				else
				{
					switch (G.p_inertia_x[w])
					{
						  case  6: G.p_x[w] += 3; break;
						  case  5: G.p_x[w] += 2; break;
						  case  4: G.p_x[w] += 1; break;
						  case  3: if (G.cycle_2 == 0) G.p_x[w] += 1; break;
						  case  2: if (G.cycle_3 == 0) G.p_x[w] += 1; break;
						  case  1: if (G.cycle_4 == 0) G.p_x[w] += 1; break;
						  case -1: if (G.cycle_4 == 0) G.p_x[w] -= 1; break;
						  case -2: if (G.cycle_3 == 0) G.p_x[w] -= 1; break;
						  case -3: if (G.cycle_2 == 0) G.p_x[w] -= 1; break;
						  case -4: G.p_x[w] -= 1; break;
						  case -5: G.p_x[w] -= 2; break;
						  case -6: G.p_x[w] -= 3; break;
					}
					switch (G.p_inertia_y[w])
					{
						  case  6: G.p_y[w] += 3; break;
						  case  5: G.p_y[w] += 2; break;
						  case  4: G.p_y[w] += 1; break;
						  case  3: if (G.cycle_2 == 0) G.p_y[w] += 1; break;
						  case  2: if (G.cycle_3 == 0) G.p_y[w] += 1; break;
						  case  1: if (G.cycle_4 == 0) G.p_y[w] += 1; break;
						  case -1: if (G.cycle_4 == 0) G.p_y[w] -= 1; break;
						  case -2: if (G.cycle_3 == 0) G.p_y[w] -= 1; break;
						  case -3: if (G.cycle_2 == 0) G.p_y[w] -= 1; break;
						  case -4: G.p_y[w] -= 1; break;
						  case -5: G.p_y[w] -= 2; break;
						  case -6: G.p_y[w] -= 3; break;
					}
					//Adjust gravity
					if (G.p_timer_1[w] > 0) G.p_timer_1[w] -= 1;
					else
					{
						// p_timer_1 reloads to 3, so acceleration applies every fourth tick.
						G.p_timer_1[w] = 3;
						switch (G.p_active[w])
						{
							case 10:
							case 12:
							// Types 10, 12 and 22 gain 1 downward until they reach 5, so a type-10
							// missile fired at 3 goes 3, 4, 5.
							case 22: if (G.p_inertia_y[w] < 5) G.p_inertia_y[w] += 1; break;
							case 11:
							// Types 11 and 13 gain 2 rightward while below 5: 13 goes 0, 2, 4, 6;
							// 11, fired at -5, goes -3, -1, 1, 3, 5 and so turns forward after 20
							// ticks.
							case 13: if (G.p_inertia_x[w] < 5) G.p_inertia_x[w] += 2; break;
							// Type 60 gains 2 leftward while above -5: 0, -2, -4, -6.
							case 60: if (G.p_inertia_x[w] > -5) G.p_inertia_x[w] -= 2; break;
							default: break;
						}
					}
				}
			}
		}
	}
	/**
	 * Tests the player against the ceiling, the ground and the other things on every other tick,
	 * and applies damage, a pick-up or a bounce for the first thing touched.
	 */
	public static void ThingsCollision()
	{
		// Skipped when cycle_2 is 0, which halves both the cost and the rate of contact damage.
		if ( G.cycle_2 == 0) return; //Frameskip

		int x1,x2,y1;
		// The player is tested as a horizontal span on its centre row y1, not as a full box.
		x1 = G.t_world_x[G.player] + G.t_rect_left[G.player];
		x2 = G.t_world_x[G.player] + G.t_rect_right[G.player];
		y1 = G.t_world_y[G.player];
		//Collision wth ceiling
		if (y1 <= 5 && x2 > G.ceiling_start && x1 < G.ceiling_end)
		{
			// Touching the ceiling costs 1 hp and a forward-gun level, pushes the player 2 rows
			// down, clears the upward keys and sets t_timer_1 to 3.
			G.t_hp[G.player]            -= 1;
			G.t_inertia_y[G.player]     = 0;
			G.action_up       = 0;
			G.action_up_left  = 0;
			G.action_up_right = 0;
			G.t_y[G.player]            += 2;
			G.t_timer_1[G.player]       = 3;
			G.hud_refresh = 1;
			if (G.weapon_forward > 1)
				G.weapon_forward -= 1;

			if (G.t_hp[G.player] <= 0) ThingExplode(G.player);
		}
		//Collision with ground
		else if (G.altitude == 0 && y1 > 82 && x2 > G.ground_start && x1 < G.ground_end)
		{
			// Ground contact is only checked at altitude 0.
			G.t_hp[G.player]            -= 1;
			G.t_inertia_y[G.player]     = 0;
			G.action_down       = 0;
			G.action_down_left  = 0;
			G.action_down_right = 0;
			G.t_y[G.player]            -= 2;
			G.t_timer_1[G.player]       = 3;
			G.hud_refresh = 1;
			if (G.weapon_forward > 1)
				G.weapon_forward -= 1;
			if (G.t_hp[G.player] <= 0) ThingExplode(G.player);
		}
		
		//Collision with other things
		for(int q=39; q>=0; q--)
		{
			//Compare this object to all others
			if (G.t_active[q] > 0 && y1 > G.t_world_y[q] + G.t_rect_top[q] && y1 < G.t_world_y[q] + G.t_rect_bottom[q] && x2 > G.t_world_x[q] + G.t_rect_left[q] && x1 < G.t_world_x[q] + G.t_rect_right[q] && q != G.player && G.t_active[q] > 3)
			{
				//Collision detected
				G.hud_refresh = 1;
				// Only things above type 3 count, so dying things are passed over; after the first
				// match the loop ends.
				switch (G.t_active[q])
				{
					//Power-up: 1-up
					case 600: 
						// Pick-up 600 raises the forward gun up to level 3, then gives hp instead,
						// plus 30 points.
						if (G.weapon_forward < 3) G.weapon_forward += 1;
						else                      G.t_hp[G.player] += 1;
						G.score       += 30;
						G.t_active[q]  = 0;
						G.t_count     -= 1;
						break;
					//Power-up: Missles
					case 601:
						// A new missile type replaces the old one and refills; the same type adds
						// a refill on top of what is left, with t_active[q] holding the old count
						// for a moment: 3 rounds of type 13 become 3 + 5 = 8.
						if (G.weapon_missle != G.t_arg_1[q])
						{
							G.weapon_missle = G.t_arg_1[q];
							ReplenishAmmoMissle();
						}
						else
						{
							G.t_active[q]   = G.ammo_missle;
							ReplenishAmmoMissle();
							G.ammo_missle  += G.t_active[q];
						}
						G.score       += 50;
						G.t_active[q]  = 0;
						G.t_count     -= 1;
						break;
					//Collisions
					default: 
						// Any other thing rams the player: 1 hp and a forward-gun level are lost,
						// and the thing loses 10 hp unless it has 1000 or more.
						G.t_timer_1[G.player] = 3;
						G.t_hp[G.player]     -= 1;
						if (G.weapon_forward > 1)
							G.weapon_forward -= 1;
						if (G.t_hp[G.player] <= 0) ThingExplode(G.player); //Player explodes

						if (G.t_hp[q] < 1000) G.t_hp[q] -= 10;
						if (G.t_hp[q] <= 0)      //Hostile unit destroyed
						{
							// With weapon_forward 0 a rammed thing is left at 1 hp instead of
							// exploding.
							if (G.weapon_forward != 0) ThingExplode(q);
							else                    G.t_hp[q] = 1;
							//Hide health bar
							G.hit_hp = 0;
						}
						else                     //Player is bounced back
						{
							// Surviving the hit, the player is pushed back by its inertia value,
							// which is larger than its pixel step: inertia 4 moves 1 pixel a tick
							// but pushes back 4.
							G.t_world_x[G.player] -= G.t_inertia_x[G.player];
							G.t_world_y[G.player] -= G.t_inertia_y[G.player];
							G.t_x[G.player]        = G.t_world_x[G.player];
							G.t_y[G.player]        = G.t_world_y[G.player];
							G.t_inertia_x[G.player] = 0;
							G.t_inertia_y[G.player] = 0;
							//Show health bar
							G.hit_hp_timer = 20;
							// The health bar shows twice the thing's hp for 20 ticks.
							G.hit_hp       = G.t_hp[q] << 1;
						}
						break;
				}
				//Handle only the first collision
				q = -1;
			}
		}
	}
	/**
	 * Tests every projectile against every live thing's box. Shots skip their owner, and shots
	 * between two non-player things only land on things with more than 500 hp, so enemy fire
	 * passes other enemies but is stopped by armoured parts.
	 */
	public static void ProjectilesCollision()
	{
		int x1,x2,y1,y2;
		int player = G.player;
		
		for(int q=39; q>=0; q--)
		{
			if (G.t_active[q] > 3) //Compare this object to all others
			{
				x1 = G.t_world_x[q] + G.t_rect_left[q];
				x2 = G.t_world_x[q] + G.t_rect_right[q];
				y1 = G.t_world_y[q] + G.t_rect_top[q];
				y2 = G.t_world_y[q] + G.t_rect_bottom[q];
				// The inner loop stops as soon as the thing is dying, so one explosion is not
				// triggered twice.
				for(int w=29; w>=0 && G.t_active[q] > 3; w--)
				{
					//Skip if the projectile is inactive, misses the thing,
					//belongs to the thing, or is neither the player's nor hitting the player
					//and the thing is not strong enough to be hit
					if (   G.p_active[w] == 0
							|| G.p_x[w] <= x1 || G.p_x[w] >= x2 
							|| G.p_y[w] <= y1 || G.p_y[w] >= y2
							|| G.p_parent[w] ==  q
							|| (G.p_parent[w] != player && q != player && G.t_hp[q] <= 500)
							) continue;
					// Things at 1000 hp or more take no damage; below that each projectile type
					// deals fixed damage and most are used up.
					if (G.t_hp[q] < 1000)
					{
						switch (G.p_active[w])
						{
							case 1:         G.t_hp[q]          -= 1;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							case 2:         G.t_hp[q]          -= 2;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							// Type 3 deals 2 and continues as a type-1 shot, which is used up on
							// its next hit.
							case 3:         G.t_hp[q]          -= 2;
							                G.p_active[w]       = 1;
							                break;
							case 10:        G.t_hp[q]          -= 4;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							case 11:        G.t_hp[q]          -= 3;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							case 12:        G.t_hp[q]          -=10;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							case 13:        G.t_hp[q]          -= 8;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							case 20:        G.t_hp[q]          -= 1;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							case 21:        G.t_hp[q]          -= 1;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							case 22:        G.t_hp[q]          -= 1;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							case 60:        G.t_hp[q]          -= 1;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							// Unlisted types do no damage and are not removed.
							default: break;
						}
						// A player shot shows the target's health bar; a hit on the player sets
						// its t_timer_1 to 3, refreshes the HUD and costs a forward-gun level on
						// top of the damage.
						if (G.p_parent[w] == player) //Player's projectile hit something
						{
							//Show health bar
							G.hit_hp_timer = 20;
							G.hit_hp       = G.t_hp[q] << 1;
						}
						else if (q == player) //Something hit the player
						{
							G.t_timer_1[q]      = 3; 
							G.hud_refresh = 1;
							if (G.weapon_forward > 1)
								G.weapon_forward -= 1;
						}
						// Any thing, the player included, explodes below 1 hp; the spark is placed
						// at the projectile.
						if (G.t_hp[q] < 1) ThingExplode(q);
						G.hit_spark_x = G.p_x[w];
						G.hit_spark_y = G.p_y[w];
					}
					//Weapon bounces off
					else if (G.t_active[q] < 600)
					{
						// Armoured things absorb the shot, except types 600 and above, through
						// which shots pass.
						G.p_active[w] = 0;
						G.p_count       -= 1;
					}
				}
			}
		}
	}
	/**
	 * Starts a thing's death: it becomes type 1 with t_timer_1 2, which ThingsControl counts down
	 * before freeing the slot or opening results for the player. Links that point at it are
	 * released, and for enemies score and pick-up drops are handled. In god mode the player only
	 * has its hp clamped at 0.
	 */
	public static void ThingExplode(int q)
	{
		if    (q == G.player && G.god_mode != 0)
		{
			if (G.t_hp[q] < 0) G.t_hp[q] = 0;
			return;
		}
		else
		{
			// Children attached through t_parent are dropped by ThingsMove once this type falls to
			// 1.
			G.t_active[q]  =   1;
			G.t_timer_1[q] =   2;
		}
		//Detach children
		for (int w=0; w<40; w+=1) switch (G.t_active[w])
		{
			case 10:
			case 11:
			// Types 10 to 12 that drove this thing go back to driving themselves.
			case 12: if (G.t_arg_1[w] == q) G.t_arg_1[w] = w; break;
			case 92:
			case 97:
			case 98:
			// Melee and linked guns that took their timing from this thing fall back to their own
			// timers.
			case 99: if (G.t_arg_1[w] == q) G.t_arg_1[w] = -1; break;
			default:  break;
		}
		// Drops need t_score above 1 and a position inside the play area.
		if (q != G.player)
		{
			//Add to score
			G.score += G.t_score[q];
			//Pow-up spawn chance
			if (G.t_score[q] > 1
					&& G.t_world_x[q] > 0
					&& G.t_world_y[q] > 0 && G.t_world_y[q] < 89
			   )
			{
				//Every nth enemy will spawn a missle one up
				G.pow_timer_missle -= 1;
				// Every eligible kill counts the missile timer down; at 0 it reloads to
				// pow_freq_missle and drops a missile pick-up, so with a frequency of n every n-th
				// kill drops one.
				if (G.pow_timer_missle <= 0)
				{
					G.pow_timer_missle  = G.pow_freq_missle;
					SpawnThing(G.pf_pow_missle_01, G.t_world_x[q], G.t_world_y[q]);
				}
				//Otherwise spawn a one up
				else if (G.weapon_forward < 3 || G.t_hp[G.player] < 3 && G.game_rules != 1)
				{
					// Otherwise a shot pick-up is counted the same way, but only while the forward
					// gun is below 3, or hp is below 3 outside survival, since && binds tighter
					// than || here.
					G.pow_timer_shot -= 1;
					if (G.pow_timer_shot <= 0)
					{
						G.pow_timer_shot = G.pow_freq_shot;
						SpawnThing(G.pf_pow_shot_01, G.t_world_x[q], G.t_world_y[q]);
					}
				}
			}
		}
	}
	/**
	 * Empties all 40 thing and 30 projectile slots and zeroes both counts; the spawn cursors are
	 * left as they are.
	 */
	public static void PurgeObjects()
	{
		//Clear objects from object array
		for(int q=0; q<40; q+=1)
		{
			G.t_active[q] = 0;
			G.t_parent[q] = -1;
			G.t_timer_d[q] = 0;
		}
		G.t_count = 0;
		for(int q=0; q<30; q++)
		{
			G.p_active[q] = 0;
			G.p_parent[q] = -1;
		}
		G.p_count = 0;
	}
	/**
	 * Resets per-run state before a mode starts: objects, stage_list (-1 per stage), score, clock,
	 * timers, pick-up counters, camera speed and colours. G.stage, the weapons and the player are
	 * left for the caller to set.
	 */
	public static void GameInit()
	{
		PurgeObjects();
		//Default level data
		for(int q=0; q<G.max_stages; q++) {G.stage_list[q] = -1;}

		//Clear player
		G.hit_hp = 0;
		G.score                  = 0;
		G.world_location         = 0;
		//Reset object index
		G.spawn_thing      = 39;
		// Spawning searches downward from these, so the first thing goes in slot 38 and the first
		// projectile in 28.
		G.spawn_projectile = 29;
		//Altitude
		G.altitude                = 50;
		G.altitude_target         = 50;
		G.frameskip_timer       = 0;
		G.frameskip_target      = 0;
		G.action_firing         = 0;
		//Weapons
		G.pow_timer_shot      = G.pow_freq_init_shot; //Higher = slower
		G.pow_timer_missle    = G.pow_freq_init_missle;
		//Surroundings
		G.ceiling_start   = 0;
		G.ceiling_end     = 0;
		G.ground_start    = 0;
		G.ground_end      = 0;
		//Timing
		G.cycle_2         = 0;
		G.game_cycles     = 0;
		G.game_seconds    = 0;
		G.game_minutes    = 0;
		//Effects
		G.hit_spark_x   = 0;
		G.hit_spark_y   = 0;
		//Graphics
		G.fps           =10;
		G.frames        = 0L;
		G.time_old      = System.currentTimeMillis();
		G.frameskip_timer      = 0;
		G.frameskip_target     = 0;
		// Free things spawn with inertia -camera_inertia_x, so 2 moves them left a pixel every
		// third tick, in step with the platforms.
		G.camera_inertia_x     = 2;
		G.altitude_target      = 50;
		G.color_ceiling[0] = 255; G.color_ceiling[1] = 255; G.color_ceiling[2] = 255;
		G.color_ceiling[3] = 191; G.color_ceiling[4] = 191; G.color_ceiling[5] = 191;
		G.color_ceiling[6] = 127; G.color_ceiling[7] = 127; G.color_ceiling[8] = 127;
		G.color_sky_target[0]  =   0; G.color_sky_target[1]  =   0; G.color_sky_target[2]  = 0;
		G.color_ground[0]  = 255; G.color_ground[1]  = 255; G.color_ground[2]  = 255;
		G.color_ground[3]  = 191; G.color_ground[4]  = 191; G.color_ground[5]  = 191;
		G.color_ground[6]  = 127; G.color_ground[7]  = 127; G.color_ground[8]  = 127;
	}
	/**
	 * Clears every input flag; the chained assignments clear two flags per line.
	 */
	public static void ClearKeys()
	{
		G.action_back        = 0;
		G.action_menu        = 0;
		G.action_accept      = 0;
		G.action_fire        = 0;
		G.action_left        = 0;
		G.action_up          = 0;
		G.action_right       = G.action_down = 0;
		G.action_up_left     =   G.action_up_right = 0;
		G.action_down_left   =   G.action_down_right = 0;
	}
	public void ClearKeys(int i)
	{
		if (G.menu_cursor == i)
		{
			if (G.action_left == 1)
			{
				// Counts the sequence left, right, left, right on this menu entry; any other press
				// resets it, and the final right calls GameState(G.state_menu_dev).
				if (G.game_unlocked[4] == 0 || G.game_unlocked[4] == 2) G.game_unlocked[4] += 1;
				else                          G.game_unlocked[4]  = 0;
			}
			if (G.action_right == 1)
			{
				if (G.game_unlocked[4] == 1) G.game_unlocked[4] += 1;
				else if (G.game_unlocked[4] == 3) GameState(G.state_menu_dev);
				else                   G.game_unlocked[4] = 0;
			}
		}
	}
	/**
	 * Widens a large thing's box to the left by a quarter of its hp above 16: hp 55 gives -12 -
	 * (39 >> 2) = -21, and the box shrinks back to -12 as hp falls.
	 */
	public static void ThingSizeCore(int q)
	{
		if (G.t_hp[q] > 16)
			G.t_rect_left[q] = -12-((G.t_hp[q]-16) >> 2);
		else
			G.t_rect_left[q] = -12;
	}

// A composite thing is spawned as a root thing with children attached to it;
// each child is spawned with the index of its parent and an offset from it.
    // Spawns a thing of the given type at (x, y) and returns the index of its root thing
    public static int SpawnThing(int type, int x, int y)
    {
        // Composite types build a root with children, each placed by SpawnThingCore at an offset
        // from the slot it is given, and override some child fields after spawning; all other
        // types spawn as a single free thing.
        switch (type)
        {
            case 66:
            {
                // Resetting the cursor makes each composite start its slot search at 38 and fill
                // downward.
                G.spawn_thing = 39;
                int root = SpawnThingCore(65, -1, x, y);
                int gun = SpawnThingCore(4, root, -10, 0);
                // The gun spawns type 71 every 151 ticks, moving left at 1 and down at 4.
                G.t_arg_1[gun] = 71;
                G.t_direction_y[gun] = 4;
                G.t_rof[gun] = 150;
                return root;
            }
            case 67:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(65, -1, x, y);
                int comet = SpawnThingCore(92, root, -15, 0);
                // These two hang off the melee piece, 5 left and 7 rows above or below it.
                SpawnThingCore(99, comet, -5, -7);
                SpawnThingCore(98, comet, -5, 7);
                return root;
            }
            case 69:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(10, -1, x, y);
                SpawnThingCore(90, root, 0, 4);
                return root;
            }
            case 70:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(10, -1, x, y);
                SpawnThingCore(90, root, -5, 4);
                SpawnThingCore(90, root, 5, 4);
                return root;
            }
            case 71:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(11, -1, x, y);
                SpawnThingCore(90, root, 0, -4);
                return root;
            }
            case 72:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(11, -1, x, y);
                SpawnThingCore(90, root, -5, -4);
                SpawnThingCore(90, root, 5, -4);
                return root;
            }
            case 73:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(10, -1, x, y);
                SpawnThingCore(4, root, 0, 7);
                return root;
            }
            case 74:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(11, -1, x, y);
                SpawnThingCore(4, root, 0, -7);
                return root;
            }
            case 75:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(12, -1, x, y);
                SpawnThingCore(91, root, 0, -3);
                return root;
            }
            case 76:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(12, -1, x, y);
                SpawnThingCore(91, root, -5, -3);
                SpawnThingCore(91, root, 5, -3);
                return root;
            }
            case 77:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(12, -1, x, y);
                SpawnThingCore(91, root, -5, -3);
                SpawnThingCore(94, root, 5, -5);
                return root;
            }
            case 78:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(12, -1, x, y);
                SpawnThingCore(6, root, -5, -7);
                SpawnThingCore(94, root, 5, -5);
                return root;
            }
            case 79:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(12, -1, x, y);
                SpawnThingCore(91, root, -5, -3);
                SpawnThingCore(4, root, 5, -9);
                return root;
            }
            case 80:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(50, -1, x, y);
                SpawnThingCore(90, root, 6, 0);
                return root;
            }
            case 85:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(55, -1, x, y);
                SpawnThingCore(60, root, 4, -5);
                SpawnThingCore(60, root, 4, 5);
                return root;
            }
            case 86:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(55, -1, x, y);
                SpawnThingCore(6, root, 6, -9);
                SpawnThingCore(6, root, 6, 9);
                return root;
            }
            case 87:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(55, -1, x, y);
                SpawnThingCore(97, root, 6, -6);
                SpawnThingCore(97, root, 6, 6);
                return root;
            }
            case 88:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(55, -1, x, y);
                // Each inner call returns the slot used as parent by the outer one, so offsets add
                // up: the outer 97 sits at (6,-12) from the root.
                SpawnThingCore(97, SpawnThingCore(97, root, 6, -6), 0, -6);
                SpawnThingCore(97, SpawnThingCore(97, root, 6, 6), 0, 6);
                return root;
            }
            case 89:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(55, -1, x, y);
                SpawnThingCore(90, root, 8, -6);
                SpawnThingCore(90, root, 8, 6);
                return root;
            }
            case 151:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(250, -1, x, y);
                SpawnThingCore(251, root, 0, -13);
                // The column moves with the scroll; its pieces follow it as children.
                G.t_inertia_x[root] = -G.camera_inertia_x;
                return root;
            }
            case 152:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(250, -1, x, y);
                SpawnThingCore(251, SpawnThingCore(250, root, 0, -9), 0, -13);
                G.t_inertia_x[root] = -G.camera_inertia_x;
                return root;
            }
            case 153:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(250, -1, x, y);
                // Stacked: bombs at -9 and -18 from the root and the top piece 13 above the last,
                // -31 in all.
                SpawnThingCore(251, SpawnThingCore(250, SpawnThingCore(250, root, 0, -9), 0, -9), 0, -13);
                G.t_inertia_x[root] = -G.camera_inertia_x;
                return root;
            }
            case 154:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(250, -1, x, y);
                SpawnThingCore(251,
                        SpawnThingCore(250, SpawnThingCore(250, SpawnThingCore(250, root, 0, -9), 0, -9), 0, -9), 0,
                        -13);
                G.t_inertia_x[root] = -G.camera_inertia_x;
                return root;
            }
            case 155:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(250, -1, x, y);
                SpawnThingCore(251,
                        SpawnThingCore(250,
                        SpawnThingCore(250, SpawnThingCore(250, SpawnThingCore(250, root, 0, -9), 0, -9), 0, -9), 0,
                        -9), 0, -13);
                G.t_inertia_x[root] = -G.camera_inertia_x;
                return root;
            }
            case 161:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(250, -1, x, y);
                SpawnThingCore(252, root, -4, -9);
                G.t_inertia_x[root] = -G.camera_inertia_x;
                return root;
            }
            case 162:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(250, -1, x, y);
                SpawnThingCore(252, SpawnThingCore(250, root, 0, -9), -4, -9);
                G.t_inertia_x[root] = -G.camera_inertia_x;
                return root;
            }
            case 163:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(250, -1, x, y);
                SpawnThingCore(252, SpawnThingCore(250, SpawnThingCore(250, root, 0, -9), 0, -9), -4, -9);
                G.t_inertia_x[root] = -G.camera_inertia_x;
                return root;
            }
            case 170:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(232, -1, x, y);
                int child = SpawnThingCore(224, root, -10, -25);
                // t_parent_lost 0 makes the piece explode 2 ticks after losing its parent instead
                // of using the type's default.
                G.t_parent_lost[child] = 0;
                return root;
            }
            case 171:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(232, -1, x, y);
                int child = SpawnThingCore(224, root, -10, 25);
                G.t_parent_lost[child] = 0;
                return root;
            }
            case 300:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(500, -1, x, y);
                SpawnThingCore(222, root, 1, 0);
                SpawnThingCore(6, root, -25, 0);
                int upper = SpawnThingCore(212, root, -6, -12);
                SpawnThingCore(90, upper, -8, 4);
                int upperArm = SpawnThingCore(231, upper, -18, -6);
                SpawnThingCore(98, upperArm, 0, 6);
                SpawnThingCore(90, upperArm, -9, 5);
                int upperSeg1 = SpawnThingCore(247, upperArm, -16, -4);
                // The three segments start their phase timers at 160, 180 and 200, so they move
                // one after another 20 ticks apart; t_arg_1 2 picks the upper phase table.
                G.t_timer_1[upperSeg1] = 160;
                G.t_arg_1[upperSeg1] = 2;
                int upperSeg2 = SpawnThingCore(247, upperSeg1, -7, -4);
                G.t_timer_1[upperSeg2] = 180;
                G.t_arg_1[upperSeg2] = 2;
                int upperSeg3 = SpawnThingCore(247, upperSeg2, -7, -4);
                G.t_timer_1[upperSeg3] = 200;
                G.t_arg_1[upperSeg3] = 2;
                int upperGun = SpawnThingCore(92, upperSeg3, -15, 0);
                // The melee piece takes its charge timing from the root.
                G.t_arg_1[upperGun] = root;
                int lower = SpawnThingCore(211, root, -6, 12);
                SpawnThingCore(90, lower, -8, -4);
                int lowerArm = SpawnThingCore(231, lower, -18, 6);
                SpawnThingCore(99, lowerArm, 0, -6);
                SpawnThingCore(90, lowerArm, -9, -5);
                int lowerSeg1 = SpawnThingCore(247, lowerArm, -16, 4);
                G.t_timer_1[lowerSeg1] = 160;
                G.t_arg_1[lowerSeg1] = 3;
                int lowerSeg2 = SpawnThingCore(247, lowerSeg1, -7, 4);
                G.t_timer_1[lowerSeg2] = 180;
                G.t_arg_1[lowerSeg2] = 3;
                int lowerSeg3 = SpawnThingCore(247, lowerSeg2, -7, 4);
                G.t_timer_1[lowerSeg3] = 200;
                G.t_arg_1[lowerSeg3] = 3;
                int lowerGun = SpawnThingCore(92, lowerSeg3, -15, 0);
                G.t_arg_1[lowerGun] = root;
                return root;
            }
            case 301:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(501, -1, x, y);
                int left = SpawnThingCore(211, root, -10, -8);
                int right = SpawnThingCore(212, root, -10, 8);
                SpawnThingCore(90, left, -12, 1);
                SpawnThingCore(90, right, -12, -1);
                int leftArm = SpawnThingCore(231, SpawnThingCore(221, left, 5, -8), -7, -7);
                SpawnThingCore(90, leftArm, -15, 0);
                int leftBlade = SpawnThingCore(222, leftArm, 9, -10);
                G.t_arg_1[leftBlade] = 1;
                SpawnThingCore(90, SpawnThingCore(232, leftBlade, -34, -5), -10, 6);
                int rightArm = SpawnThingCore(231, SpawnThingCore(221, right, 5, 8), -7, 7);
                SpawnThingCore(90, rightArm, -15, 0);
                int rightBlade = SpawnThingCore(222, rightArm, 9, 10);
                G.t_arg_1[rightBlade] = 1;
                SpawnThingCore(90, SpawnThingCore(232, rightBlade, -34, 5), -10, -6);
                return root;
            }
            case 302:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(502, -1, x, y);
                SpawnThingCore(241, root, -8, -9);
                SpawnThingCore(242, root, -8, 9);
                int upper = SpawnThingCore(222, root, -16, -12);
                int shot1 = SpawnThingCore(97, upper, -6, -5);
                G.t_rof[shot1] = 50;
                int shot2 = SpawnThingCore(97, upper, -6, 5);
                G.t_rof[shot2] = 50;
                int upperMount = SpawnThingCore(212, SpawnThingCore(221, upper, 0, -12), -7, -7);
                int shot3 = SpawnThingCore(98, upperMount, -6, 5);
                G.t_rof[shot3] = 50;
                SpawnThingCore(90, upperMount, -12, -1);
                int lower = SpawnThingCore(222, root, -16, 12);
                int shot4 = SpawnThingCore(97, lower, -6, -5);
                G.t_rof[shot4] = 50;
                int shot5 = SpawnThingCore(97, lower, -6, 5);
                G.t_rof[shot5] = 50;
                int lowerMount = SpawnThingCore(211, SpawnThingCore(221, lower, 0, 12), -7, 7);
                int shot6 = SpawnThingCore(99, lowerMount, -6, -5);
                G.t_rof[shot6] = 50;
                SpawnThingCore(90, lowerMount, -12, 1);
                return root;
            }
            case 303:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(503, -1, x, y);
                int left = SpawnThingCore(211, root, -9, -8);
                int right = SpawnThingCore(212, root, -9, 8);
                int shot1 = SpawnThingCore(97, left, -13, 1);
                G.t_arg_1[shot1] = root;
                int shot2 = SpawnThingCore(97, right, -13, -1);
                G.t_arg_1[shot2] = root;
                int upper = SpawnThingCore(222, left, 8, -12);
                int shot3 = SpawnThingCore(97, upper, -6, -5);
                G.t_arg_1[shot3] = root;
                int shot4 = SpawnThingCore(97, upper, -6, 5);
                G.t_arg_1[shot4] = root;
                int shot5 = SpawnThingCore(98, SpawnThingCore(231, upper, -3, -11), -16, 2);
                G.t_arg_1[shot5] = root;
                int lower = SpawnThingCore(222, right, 8, 12);
                int shot6 = SpawnThingCore(97, lower, -6, -5);
                G.t_arg_1[shot6] = root;
                int shot7 = SpawnThingCore(97, lower, -6, 5);
                G.t_arg_1[shot7] = root;
                int shot8 = SpawnThingCore(99, SpawnThingCore(231, lower, -3, 11), -16, -2);
                G.t_arg_1[shot8] = root;
                return root;
            }
            case 304:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(504, -1, x, y);
                SpawnThingCore(90, root, -20, 0);
                int upper = SpawnThingCore(245, root, -13, -9);
                SpawnThingCore(97, upper, -12, 0);
                int upperArm = SpawnThingCore(212, upper, -5, -11);
                SpawnThingCore(98, upperArm, -13, 1);
                SpawnThingCore(90, SpawnThingCore(231, SpawnThingCore(6, upperArm, -4, -8), 0, -7), -15, 0);
                int lower = SpawnThingCore(245, root, -13, 9);
                SpawnThingCore(97, lower, -12, 0);
                int lowerArm = SpawnThingCore(211, lower, -5, 11);
                SpawnThingCore(99, lowerArm, -13, -1);
                SpawnThingCore(90, SpawnThingCore(231, SpawnThingCore(6, lowerArm, -4, 8), 0, 7), -15, 0);
                return root;
            }
            case 305:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(505, -1, x, y);
                SpawnThingCore(97, SpawnThingCore(241, root, -4, -9), -10, -5);
                SpawnThingCore(97, SpawnThingCore(242, root, -4, 9), -10, 5);
                int seg1 = SpawnThingCore(247, root, -13, -4);
                G.t_arg_1[seg1] = 1;
                G.t_inertia_y[seg1] = -4;
                G.t_direction_y[seg1] = 0;
                int joint1 = SpawnThingCore(221, seg1, -7, 0);
                G.t_hp[joint1] = 10;
                SpawnThingCore(99, joint1, -2, -8);
                SpawnThingCore(98, joint1, -2, 8);
                int seg2 = SpawnThingCore(247, joint1, -7, -2);
                G.t_arg_1[seg2] = 1;
                G.t_inertia_y[seg2] = -4;
                G.t_direction_y[seg2] = 0;
                int joint2 = SpawnThingCore(221, seg2, -7, 0);
                G.t_hp[joint2] = 10;
                SpawnThingCore(90, joint2, 0, -7);
                SpawnThingCore(90, joint2, 0, 7);
                int seg3 = SpawnThingCore(247, joint2, -7, 0);
                G.t_arg_1[seg3] = 1;
                G.t_inertia_y[seg3] = -4;
                G.t_direction_y[seg3] = 0;
                int joint3 = SpawnThingCore(221, seg3, -7, 0);
                G.t_hp[joint3] = 10;
                SpawnThingCore(97, joint3, -2, -6);
                SpawnThingCore(97, joint3, -2, 6);
                int seg4 = SpawnThingCore(247, joint3, -7, 4);
                G.t_arg_1[seg4] = 1;
                G.t_inertia_y[seg4] = -4;
                G.t_direction_y[seg4] = 0;
                SpawnThingCore(90, seg4, -7, 0);
                return root;
            }
            case 306:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(506, -1, x, y);
                int upper = SpawnThingCore(231, root, -4, -6);
                SpawnThingCore(97, upper, -16, 0);
                int upper2 = SpawnThingCore(231, SpawnThingCore(221, upper, 2, -6), 7, -6);
                SpawnThingCore(97, upper2, -16, 0);
                SpawnThingCore(97, SpawnThingCore(211, SpawnThingCore(221, upper2, -2, -6), 5, -7), -13, 1);
                int lower = SpawnThingCore(231, root, -4, 6);
                SpawnThingCore(97, lower, -16, 0);
                int lower2 = SpawnThingCore(231, SpawnThingCore(221, lower, 2, 6), 7, 6);
                SpawnThingCore(97, lower2, -16, 0);
                SpawnThingCore(97, SpawnThingCore(212, SpawnThingCore(221, lower2, -2, 6), 5, 7), -13, -1);
                return root;
            }
            case 307:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(507, -1, x, y);
                int upper = SpawnThingCore(231, root, -4, -6);
                int lower = SpawnThingCore(231, root, -4, 6);
                SpawnThingCore(90, upper, -15, 0);
                SpawnThingCore(90, lower, -15, 0);
                SpawnThingCore(97, upper, 0, -5);
                int upperGun = SpawnThingCore(92, SpawnThingCore(221, upper, 7, -6), 2, -7);
                G.t_arg_1[upperGun] = root;
                SpawnThingCore(97, lower, 0, 5);
                int lowerGun = SpawnThingCore(92, SpawnThingCore(221, lower, 7, 6), 2, 7);
                G.t_arg_1[lowerGun] = root;
                return root;
            }
            case 308:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(508, -1, x, y);
                // Child 1
                int mount = SpawnThingCore(245, root, 9, -8);
                SpawnThingCore(97, mount, -12, 0);
                SpawnThingCore(91, mount, 0, -7);
                // Child 2
                int shield = SpawnThingCore(12, mount, 0, 12);
                G.t_arg_1[shield] = root;
                G.t_hp[shield] = 1000;
                G.t_parent_lost[shield] = 0;
                G.t_timer_1[shield] = 20;
                // Gun
                SpawnThingCore(93, SpawnThingCore(12, shield, -26, 0), -3, -7);
                return root;
            }
            case 309:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(509, -1, x, y);
                // Child 1
                int mount = SpawnThingCore(246, root, -10, 6);
                G.t_arg_1[root] = mount;
                // Child 2
                int weak = SpawnThingCore(12, mount, -12, 5);
                G.t_arg_1[weak] = -1;
                G.t_hp[weak] = 20;
                // Child 3
                int shield = SpawnThingCore(12, mount, 12, 5);
                G.t_arg_1[shield] = root;
                G.t_hp[shield] = 1000;
                G.t_timer_1[shield] = 20;
                int shot = SpawnThingCore(94, SpawnThingCore(241, root, 6, -1), -10, -5);
                G.t_rof[shot] = 75;
                // Gun
                SpawnThingCore(90, SpawnThingCore(94, SpawnThingCore(93, weak, -1, -11), 9, -6), -7, -1);
                return root;
            }
            case 310:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(510, -1, x, y);
                int body = SpawnThingCore(231, root, -20, 0);
                SpawnThingCore(90, body, -15, 0);
                SpawnThingCore(97, body, -9, -5);
                SpawnThingCore(97, body, -9, 5);
                SpawnThingCore(99, body, 8, -6);
                SpawnThingCore(98, body, 8, 6);
                // Upper fortress
                int upper = SpawnThingCore(222, SpawnThingCore(221, root, -4, -7), 0, -11);
                SpawnThingCore(97, upper, -5, 0);
                SpawnThingCore(90, upper, 0, -11);
                int upperGun = SpawnThingCore(4, upper, 6, 0);
                G.t_arg_1[upperGun] = 69;
                G.t_direction_x[upperGun] = 1;
                G.t_direction_y[upperGun] = -4;
                G.t_rof[upperGun] = 500;
                G.t_timer_s[upperGun] = 500;
                // Lower fortress
                int lower = SpawnThingCore(222, SpawnThingCore(221, root, -4, 7), 0, 11);
                SpawnThingCore(97, lower, -5, 0);
                SpawnThingCore(90, lower, 0, 11);
                int lowerGun = SpawnThingCore(4, lower, 6, 0);
                G.t_arg_1[lowerGun] = 71;
                G.t_direction_x[lowerGun] = 1;
                G.t_direction_y[lowerGun] = 4;
                G.t_rof[lowerGun] = 500;
                G.t_timer_s[lowerGun] = 250;
                return root;
            }
            case 311:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(511, -1, x, y);
                G.t_hp[root] = 22;
                SpawnThingCore(6, root, -20, 0);
                int upper = SpawnThingCore(511, root, -2, -25);
                int upperRocket = SpawnThingCore(247, upper, -10, 25);
                G.t_arg_1[upperRocket] = 1;
                G.t_inertia_y[upperRocket] = -4;
                int upperGun = SpawnThingCore(4, upper, -4, -9);
                G.t_arg_1[upperGun] = 70;
                G.t_rof[upperGun] = 400;
                G.t_timer_s[upperGun] = 220;
                SpawnThingCore(6, upper, -19, -1);
                SpawnThingCore(90, SpawnThingCore(231, upper, -11, 6), -15, 0);
                int lower = SpawnThingCore(511, root, -2, 25);
                int lowerRocket = SpawnThingCore(247, lower, -10, -25);
                G.t_arg_1[lowerRocket] = 1;
                G.t_inertia_y[lowerRocket] = 4;
                int lowerGun = SpawnThingCore(4, lower, -4, 9);
                G.t_arg_1[lowerGun] = 72;
                G.t_rof[lowerGun] = 400;
                G.t_timer_s[lowerGun] = 20;
                G.t_direction_y[lowerGun] = 4;
                SpawnThingCore(6, lower, -19, 1);
                SpawnThingCore(90, SpawnThingCore(231, lower, -11, -6), -15, 0);
                SpawnThingCore(90, SpawnThingCore(212, root, -10, -8), -12, -1);
                SpawnThingCore(90, SpawnThingCore(211, root, -10, 8), -12, 1);
                return root;
            }
            case 312:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(512, -1, x, y);
                SpawnThingCore(90, root, 14, 0);
                SpawnThingCore(97, root, -12, 0);
                SpawnThingCore(90, SpawnThingCore(241, root, 5, -6), 5, 0);
                SpawnThingCore(90, SpawnThingCore(242, root, 5, 6), 5, 0);
                int upper = SpawnThingCore(221, root, -4, -8);
                int upperGun = SpawnThingCore(92, upper, 2, -7);
                G.t_arg_1[upperGun] = root;
                SpawnThingCore(97, upper, -6, 0);
                int lower = SpawnThingCore(221, root, -4, 8);
                int lowerGun = SpawnThingCore(92, lower, 2, 7);
                G.t_arg_1[lowerGun] = root;
                SpawnThingCore(97, lower, -6, 0);
                return root;
            }
            case 313:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(513, -1, x, y);
                int gun = SpawnThingCore(4, root, 8, 0);
                G.t_rof[gun] = 150;
                G.t_direction_x[gun] = -4;
                G.t_direction_y[gun] = 0;
                int upper = SpawnThingCore(212, root, 1, -10);
                SpawnThingCore(98, upper, -13, 1);
                int upperWing = SpawnThingCore(222, upper, 6, -12);
                SpawnThingCore(97, upperWing, -6, -5);
                SpawnThingCore(97, upperWing, -6, 5);
                int lower = SpawnThingCore(211, root, 1, 10);
                SpawnThingCore(99, lower, -13, -1);
                int lowerWing = SpawnThingCore(222, lower, 6, 12);
                SpawnThingCore(97, lowerWing, -6, 5);
                SpawnThingCore(97, lowerWing, -6, -5);
                int tail = SpawnThingCore(514, root, -15, 0);
                SpawnThingCore(245, tail, 10, 0);
                SpawnThingCore(6, tail, -15, 0);
                SpawnThingCore(97, SpawnThingCore(231, tail, -9, -7), -15, 0);
                SpawnThingCore(97, SpawnThingCore(231, tail, -9, 7), -15, 0);
                SpawnThingCore(97, SpawnThingCore(222, tail, 14, -22), -6, 0);
                SpawnThingCore(97, SpawnThingCore(222, tail, 14, 22), -6, 0);
                return root;
            }
            case 315:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(515, -1, x, y);
                G.t_inertia_x[root] = -2;
                int front = SpawnThingCore(211, root, -9, -8);
                int turret = SpawnThingCore(93, SpawnThingCore(6, front, 6, -9), -3, -9);
                int gun = SpawnThingCore(4, turret, 16, 0);
                G.t_direction_x[gun] = -4;
                G.t_direction_y[gun] = -4;
                G.t_rof[gun] = 100;
                SpawnThingCore(94, turret, 5, -6);
                SpawnThingCore(90, front, -5, -4);
                SpawnThingCore(90, front, -11, 1);
                int shield = SpawnThingCore(12, SpawnThingCore(241, front, 15, 6), 5, 10);
                G.t_hp[shield] = 1000;
                SpawnThingCore(99, SpawnThingCore(12, shield, -25, 0), -4, -8);
                int rear = SpawnThingCore(515, root, -39, 0);
                SpawnThingCore(12, rear, -9, 8);
                SpawnThingCore(97, rear, -12, 0);
                SpawnThingCore(94, rear, -4, -6);
                SpawnThingCore(245, rear, 8, 3);
                return root;
            }
            default:
                return SpawnThingCore(type, -1, x, y);
        }
    }

// major class for all main game functions

    public static int SpawnThingCore(int thing_type, int parent, int x, int y) {

        // search backwards through the thing slots for a free one
        int index = G.spawn_thing;
        do {
            if (--index < 0)
                index = 39;
            if (G.t_active[index] == 0) {
                G.spawn_thing = index;
                G.t_count++;
                G.t_active[index] = thing_type;
                G.t_parent[index] = parent;
                G.t_parent_lost[index] = 0;
                G.t_x[index] = x;
                G.t_y[index] = y;
                G.t_timer_1[index] = 0;
                G.t_timer_2[index] = 0;
                G.t_timer_d[index] = 0;
                G.t_arg_1[index] = 0;
                G.t_timer_s[index] = 0;
                G.t_rof[index] = 0;
                if (parent == -1) {
                    G.t_world_x[index] = x;
                    G.t_world_y[index] = y;
                    G.t_inertia_x[index] = -G.camera_inertia_x;  // world is always moving
                } else {
                    G.t_world_x[index] = G.t_world_x[parent] + x;
                    G.t_world_y[index] = G.t_world_y[parent] + y;
                    G.t_inertia_x[index] = 0;
                }
                G.t_inertia_y[index] = 0;
                switch (thing_type) {
                    case 4:
                        G.t_hp[index] = 12;
                        G.t_rof[index] = 50;
                        G.t_rect_left[index] = -5; 
                        G.t_rect_top[index] = -5;
                        G.t_rect_right[index] = 5; 
                        G.t_rect_bottom[index] = 5;
                        G.t_arg_1[index] = 50;
                        G.t_timer_s[index] = 20;  // move delay
                        G.t_direction_x[index] = -1;
                        G.t_direction_y[index] = -2;
                        G.t_score[index] = 20;
                        break;
                    case 5:
                        G.t_hp[index] = 5;
                        G.t_rof[index] = 6;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -4;
                        G.t_rect_right[index] = 6;
                        G.t_rect_bottom[index] = 4;
                        G.t_inertia_y[index] = 0;
                        break;
                    case 6:
                        G.t_hp[index] = 10;
                        G.t_rof[index] = 24;
                        G.t_parent_lost[index] = 1;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -7;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 7;
                        if (index % 2 == 0)
                            G.t_timer_s[index] = 0;
                        else
                            G.t_timer_s[index] = G.t_rof[index] / 2;
                        G.t_timer_1[index] = 0;
                        G.t_score[index] = 25;
                        break;
                    case 10:
                    case 11:
                        G.t_hp[index] = 4;
                        G.t_rof[index] = 20;
                        G.t_parent_lost[index] = 7;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -3;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 3;
                        G.t_arg_1[index] = index; // phase
                        if (G.t_world_y[index] >= 20 && G.t_world_y[index] <= 69)
                            G.t_timer_1[index] = 4;
                        else
                            G.t_timer_1[index] = 1;
                        G.t_timer_2[index] = G.t_rof[index]; // can shoot
                        if (parent < 0) {
                            if (G.t_active[index] == 10)
                                G.t_inertia_y[index] = -4;
                            else
                                G.t_inertia_y[index] = 4;
                        }
                        G.t_score[index] = 7;
                        break;
                    case 12:
                        G.t_hp[index] = 12;
                        G.t_rof[index] = 20;
                        G.t_parent_lost[index] = 7;
                        G.t_rect_left[index] = -11;
                        G.t_rect_top[index] = -4;
                        G.t_rect_right[index] = 11;
                        G.t_rect_bottom[index] = 3;
                        G.t_arg_1[index] = index; // phase
                        G.t_timer_1[index] = 2;
                        G.t_timer_2[index] = G.t_rof[index]; // can shoot
                        if (parent < 0) {
                            if (G.t_active[index] == 10)
                                G.t_inertia_y[index] = -4;
                            else
                                G.t_inertia_y[index] = 4;
                        }
                        G.t_score[index] = 10;
                        break;
                    case 50:
                        G.t_hp[index] = 1;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -5;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 5;
                        G.t_arg_1[index] = 0;
                        G.t_timer_1[index] = Rand(20);
                        G.t_timer_s[index] = 12; // start timer
                        G.t_inertia_x[index] = -4;
                        G.t_score[index] = 3;
                        break;
                    case 51:
                        G.t_hp[index] = 3;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -5;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 5;
                        G.t_arg_1[index] = 0;
                        G.t_inertia_x[index] = -3;
                        G.t_score[index] = 8;
                        break;
                    case 55:
                        G.t_hp[index] = 6;
                        G.t_rect_left[index] = -10;
                        G.t_rect_top[index] = -3;
                        G.t_rect_right[index] = 10;
                        G.t_rect_bottom[index] = 3;
                        G.t_arg_1[index] = 0;
                        G.t_timer_1[index] = Rand(10);
                        G.t_inertia_x[index] = -G.camera_inertia_x;
                        G.t_score[index] = 6;
                        break;
                    case 60:
                        G.t_hp[index] = 5;
                        G.t_rof[index] = 5;
                        G.t_parent_lost[index] = 1;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -2;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 2;
                        G.t_timer_1[index] = Rand(10);
                        G.t_score[index] = 12;
                        break;
                    case 65:
                        G.t_hp[index] = 10;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -8;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 8;
                        if (x < 0)
                            G.t_inertia_x[index] = 1;
                        else
                            G.t_inertia_x[index] = -1;
                        G.t_score[index] = 15;
                        break;
                    case 90:
                        G.t_hp[index] = 8;
                        G.t_rof[index] = 50;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -4;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 4;
                        G.t_timer_1[index] = Rand(20) + 50;
                        G.t_timer_s[index] = Rand(G.t_rof[index]); // shoot less often at first
                        G.t_arg_1[index] = 1;
                        G.t_direction_x[index] = -4;
                        G.t_direction_y[index] = 0;
                        G.t_score[index] = 10;
                        break;
                    case 91:
                        G.t_hp[index] = 20;
                        G.t_rof[index] = 100;
                        G.t_rect_left[index] = -6;
                        G.t_rect_top[index] = -9;
                        G.t_rect_right[index] = 6;
                        G.t_rect_bottom[index] = 0;
                        G.t_timer_1[index] = Rand(10) + 50;
                        G.t_timer_s[index] = Rand(G.t_rof[index]); // shoot less often at first
                        G.t_arg_1[index] = 5;
                        G.t_direction_x[index] = 0;
                        G.t_direction_y[index] = -4;
                        G.t_score[index] = 40;
                        break;
                    case 92:
                        G.t_hp[index] = 30;
                        G.t_parent_lost[index] = 8;
                        G.t_rect_left[index] = -10;
                        G.t_rect_top[index] = -4;
                        G.t_rect_right[index] = 10;
                        G.t_rect_bottom[index] = 4;
                        G.t_arg_1[index] = -1;
                        G.t_score[index] = 20;
                        break;
                    case 93:
                        G.t_hp[index] = 30;
                        G.t_rof[index] = 120;
                        G.t_rect_left[index] = -10;
                        G.t_rect_top[index] = -5;
                        G.t_rect_right[index] = 10;
                        G.t_rect_bottom[index] = 5;
                        G.t_direction_x[index] = -6;
                        G.t_direction_y[index] = 0;
                        G.t_score[index] = 10;
                        break;
                    case 94:
                        G.t_hp[index] = 15;
                        G.t_rof[index] = 100;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -4;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 4;
                        G.t_timer_s[index] = Rand(100);
                        G.t_direction_x[index] = -4;
                        G.t_direction_y[index] = -6;
                        G.t_score[index] = 15;
                        break;
                    case 97:
                    case 98:
                    case 99:
                        G.t_hp[index] = 12;
                        G.t_rof[index] = 30;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -5;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 5;
                        G.t_timer_s[index] = Rand(100);
                        G.t_arg_1[index] = -1;
                        G.t_score[index] = 9;
                        break;
                    case 211:
                    case 212:
                        G.t_hp[index] = 1000;
                        G.t_rect_left[index] = -10;
                        G.t_rect_top[index] = -4;
                        G.t_rect_right[index] = 10;
                        G.t_rect_bottom[index] = 4;
                        G.t_score[index] = 5;
                        break;
                    case 221:
                        G.t_hp[index] = 14;
                        G.t_rect_left[index] = -4;
                        G.t_rect_top[index] = -5;
                        G.t_rect_right[index] = 4;
                        G.t_rect_bottom[index] = 5;
                        G.t_score[index] = 1;
                        break;
                    case 222:
                        G.t_hp[index] = 1000;
                        G.t_parent_lost[index] = 2;
                        G.t_rect_left[index] = -4;
                        G.t_rect_top[index] = -9;
                        G.t_rect_right[index] = 4;
                        G.t_rect_bottom[index] = 9;
                        G.t_arg_1[index] = 0;
                        G.t_score[index] = 1;
                        break;
                    case 223:
                        G.t_hp[index] = 1000;
                        G.t_parent_lost[index] = 2;
                        G.t_rect_left[index] = -4;
                        G.t_rect_top[index] = -16;
                        G.t_rect_right[index] = 4;
                        G.t_rect_bottom[index] = 16;
                        G.t_score[index] = 1;
                        break;
                    case 224:
                        G.t_hp[index] = 1000;
                        G.t_parent_lost[index] = 2;
                        G.t_rect_left[index] = -4;
                        G.t_rect_top[index] = -25;
                        G.t_rect_right[index] = 4;
                        G.t_rect_bottom[index] = 25;
                        G.t_score[index] = 1;
                        break;
                    case 231:
                        G.t_hp[index] = 1000;
                        G.t_parent_lost[index] = 1;
                        G.t_rect_left[index] = -12;
                        G.t_rect_top[index] = -3;
                        G.t_rect_right[index] = 12;
                        G.t_rect_bottom[index] = 3;
                        G.t_score[index] = 1;
                        break;
                    case 232:
                        G.t_hp[index] = 1000;
                        G.t_parent_lost[index] = 1;
                        G.t_rect_left[index] = -12;
                        G.t_rect_top[index] = -3;
                        G.t_rect_right[index] = 36;
                        G.t_rect_bottom[index] = 3;
                        G.t_score[index] = 1;
                        break;
                    case 233:
                        G.t_hp[index] = 1000;
                        G.t_rect_left[index] = 0;
                        G.t_rect_top[index] = -13;
                        G.t_rect_right[index] = 25;
                        G.t_rect_bottom[index] = 13;
                        G.t_score[index] = 1;
                        break;
                    case 234:
                        G.t_hp[index] = 1000;
                        G.t_rect_left[index] = 0;
                        G.t_rect_top[index] = -13;
                        G.t_rect_right[index] = 50;
                        G.t_rect_bottom[index] = 13;
                        G.t_score[index] = 1;
                        break;
                    case 241:
                    case 242:
                        G.t_hp[index] = 1000;
                        G.t_rect_left[index] = -6;
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 6;
                        G.t_rect_bottom[index] = 6;
                        G.t_score[index] = 1;
                        break;
                    case 245:
                        G.t_hp[index] = 1000;
                        G.t_rect_left[index] = -8;
                        G.t_rect_top[index] = -8;
                        G.t_rect_right[index] = 8;
                        G.t_rect_bottom[index] = 8;
                        G.t_score[index] = 1;
                        break;
                    case 246:
                        G.t_hp[index] = 1000;
                        G.t_rect_left[index] = -13;
                        G.t_rect_top[index] = -2;
                        G.t_rect_right[index] = 13;
                        G.t_rect_bottom[index] = 2;
                        G.t_score[index] = 12;
                        break;
                    case 247:
                        G.t_hp[index] = 1000;
                        G.t_parent_lost[index] = 9;
                        G.t_rect_left[index] = -3;
                        G.t_rect_top[index] = -3;
                        G.t_rect_right[index] = 3;
                        G.t_rect_bottom[index] = 3;
                        G.t_arg_1[index] = 0;
                        G.t_direction_x[index] = x;
                        G.t_direction_y[index] = y;
                        G.t_score[index] = 1;
                        break;
                    case 250:
                        G.t_hp[index] = 3;
                        G.t_parent_lost[index] = 6;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -5;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 5;
                        G.t_score[index] = 1;
                        break;
                    case 251:
                        G.t_hp[index] = 6;
                        G.t_parent_lost[index] = 6;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -5;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 10;
                        G.t_score[index] = 1;
                        break;
                    case 252:
                        G.t_hp[index] = 8;
                        G.t_parent_lost[index] = 6;
                        G.t_rect_left[index] = -12;
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 12;
                        G.t_rect_bottom[index] = 6;
                        G.t_score[index] = 1;
                        break;
                    case 253: 
                        G.t_hp[index] = 1000;
                        G.t_rect_left[index] = -12;
                        G.t_rect_top[index] = -3;
                        G.t_rect_right[index] = 12;
                        G.t_rect_bottom[index] = 3;
                        G.t_score[index] = 1;
                        break;
                    case 500:
                        G.t_hp[index] = 55;
                        G.t_rof[index] = 10;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_inertia_x[index] = -4;
                        G.t_timer_s[index] = 1;
                        G.t_score[index] = 30;
                        break;
                    case 501:
                        G.t_hp[index] = 60;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_inertia_x[index] = -2;
                        G.t_inertia_y[index] = 4;
                        G.t_score[index] = 30;
                        break;
                    case 502:
                    case 506:
                        G.t_hp[index] = 16;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_inertia_x[index] = -2;
                        if (Rand(2) == 0)
                            G.t_inertia_y[index] = -4;
                        else
                            G.t_inertia_y[index] = 4;
                        G.t_score[index] = 30;
                        break;
                    case 503:
                        G.t_hp[index] = 30;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_inertia_x[index] = -4;
                        G.t_timer_s[index] = 125;
                        G.t_score[index] = 30;
                        break;
                    case 504:
                    case 515:
                        G.t_hp[index] = 16;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_score[index] = 30;
                        break;
                    case 505:
                        G.t_hp[index] = 16;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_arg_1[index] = 0;
                        G.t_inertia_x[index] = 0;
                        G.t_score[index] = 30;
                        break;
                    case 507:
                        G.t_hp[index] = 35;
                        G.t_rof[index] = 90;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        if (Rand(2) == 0)
                            G.t_inertia_y[index] = -3;
                        else
                            G.t_inertia_y[index] = 3;
                        G.t_inertia_x[index] = -2;
                        G.t_timer_s[index] = 100;
                        G.t_score[index] = 20;
                        break;
                    case 508:
                        G.t_hp[index] = 18;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_score[index] = 30;
                        break;
                    case 509:
                        G.t_hp[index] = 25;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_inertia_x[index] = -2;
                        G.t_score[index] = 30;
                        break;
                    case 510:
                        G.t_hp[index] = 16;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_inertia_x[index] = -2;
                        G.t_inertia_y[index] = -2;
                        G.t_score[index] = 30;
                        break;
                    case 511:
                        G.t_hp[index] = 30;
                        G.t_rof[index] = 400;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_arg_1[index] = -1;
                        if (y == 44)
                            G.t_inertia_x[index] = -3;
                        else
                            G.t_inertia_x[index] = 0;
                        G.t_timer_s[index] = 100;
                        G.t_timer_1[index] = 92;
                        G.t_score[index] = 30;
                        break;
                    case 512:
                        G.t_hp[index] = 20;
                        G.t_rof[index] = 100;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_arg_1[index] = 0;
                        G.t_timer_s[index] = 100;
                        G.t_inertia_x[index] = 0;
                        G.t_score[index] = 30;
                        break;
                    case 513:
                        G.t_hp[index] = 20;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_inertia_x[index] = -2;
                        if (Rand(2) == 0)
                            G.t_inertia_y[index] = -4;
                        else
                            G.t_inertia_y[index] = 4;
                        G.t_score[index] = 20;
                        break;
                    case 514:
                        G.t_hp[index] = 16;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_inertia_x[index] = 0;
                        G.t_score[index] = 15;
                        break;
                    case 600:
                        G.t_hp[index] = 1000;
                        G.t_parent_lost[index] = 5;
                        G.t_rect_left[index] = -7;
                        G.t_rect_top[index] = -7;
                        G.t_rect_right[index] = 7;
                        G.t_rect_bottom[index] = 7;
                        G.t_inertia_x[index] = 4;
                        break;
                    case 601:
                        G.t_hp[index] = 1000;
                        G.t_rof[index] = 25;
                        G.t_parent_lost[index] = 5; 
                        G.t_rect_left[index] = -7;
                        G.t_rect_top[index] = -7;
                        G.t_rect_right[index] = 7;
                        G.t_rect_bottom[index] = 7;
                        G.t_arg_1[index] = G.weapon_missle;
                        G.t_inertia_x[index] = 4;
                        break;
                    default:
                        G.error_count++;
                        G.error_message = "Generic T " + thing_type;
                        G.t_hp[index] = 1000;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -5;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 5;
                        G.t_score[index] = 0;
                        break;
                }
                return(index);
            }
        } while (index != G.spawn_thing);
        G.error_count++;
        G.error_message = "Things Expired";
        return(-1);
    }

    public int SpawnProjectile(int type, int parent, int x, int y, int inertia_x, int inertia_y) {

        // search backwards through the projectile slots for a free one
        int index = G.spawn_projectile;
        do {
            if (--index < 0)
                index = 29;
            if (G.p_active[index] == 0) {
                G.spawn_projectile = index;
                G.p_count++;
                G.p_active[index] = type;
                G.p_parent[index] = parent;
                G.p_x[index] = x;
                G.p_y[index] = y;
                G.p_inertia_x[index] = inertia_x;
                G.p_inertia_y[index] = inertia_y;
                G.p_timer_1[index] = 3;
                return(index);
            }
        } while (index != G.spawn_projectile);
        G.error_count++;
        G.error_message = "Projectiles Expired";
        return(-1);
    }

    void CodeDevMenu(int menu_item) {

        // key sequence left, right, left, right unlocks the developer rules
        if (G.menu_cursor == menu_item) {
            if (G.action_left != 0) {
                if (G.game_unlocked[4] != 0 && G.game_unlocked[4] != 2)
                    G.game_unlocked[4] = 0;
                else
                    G.game_unlocked[4]++;
                ClearKeys();
            }
            if (G.action_right != 0) {
                if (G.game_unlocked[4] == 1)
                    G.game_unlocked[4]++;
                else {
                    if (G.game_unlocked[4] == 3) {
                        G.game_rules = 4;
                        G.menu_cursor = 0;
                        GameState(G.state_menu_dev);
                    }
                    G.game_unlocked[4] = 0;
                }
                ClearKeys();
            }
        }
    }

} // End of Class
