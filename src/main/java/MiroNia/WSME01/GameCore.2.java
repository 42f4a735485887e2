package MiroNia.WSME01;
import java.util.TimerTask;

// This file shows part of the GameCore class, the timer task that drives the game loop.
// This part holds the per-frame state machine and the menu handling. It uses these members,
// which are declared in other parts of the class:
//   public static void RecordStoreSave(int i)
//   public static void CheckHighScore()
//   public void CheckUnlock()
//   public static int Rand(int i)
//   public void FramerateLimiter()
//   public static void GameState(int game_state)
//   public void StageAdvance()
//   public void PurgeStages()
//   public void ThingsControl()
//   public static void ThingsMove()
//   public static void ProjectilesMove()
//   public static void ThingsCollision()
//   public static void ProjectilesCollision()
//   public static void PurgeObjects()
//   public static void GameInit()
//   public static void ClearKeys()
//   public static int SpawnThing(int i, int i1, int i2)
//   void CodeDevMenu(int i)
class GameCore extends TimerTask {
    /**
     * Runs once per timer tick and handles one frame of whichever screen G.game_state selects.
     * Input flags are read here and cleared with ClearKeys wherever a single press must act only
     * once.
     */
    public void run() { // Checks Game State For Looping Refresh

        // Drawing overlay
        if (G.help == 1) { // Help Overlay
            // Any of the four keys closes the overlay and returns to whatever screen was
            // underneath, since game_state was left unchanged.
            if (G.action_back == 1 || G.action_menu == 1 || G.action_accept == 1 || G.action_fire == 1) { // Return to prior scene
                ClearKeys();
                G.help = 0;
            }
            G.canvas.repaint();  // Refresh screen
            return;
        } // end Drawing an overlay

        switch (G.game_state) {
            case 0: // Logo
                G.canvas.repaint();  // Refresh screen
                break;
            case 1: // Main menu
                // Opening help keeps game_state at 1, so the main menu is still the screen when
                // the overlay closes.
                if (G.action_menu != 0) { // Launch Help
                    ClearKeys();
                    G.help = 1;
                }
                CodeDevMenu(5); // Strange Programmer Code
                if (G.action_back != 0) { // Press Soft Back
                    ClearKeys();
                    CanvasCore.GameExit(); // Go to Game Exit
                } // end Soft Back
                if (G.action_fire != 0 || G.action_accept != 0) { // Pick Menu option
                    switch (G.menu_cursor) { // Menu Options
                        case 0: // Cast Mode
                            // Clearing keys before the unlock check stops this press from also
                            // dismissing the unlock write-up on the next tick.
                            ClearKeys();
                            // A locked mode shows screen 9. The break leaves only the inner
                            // switch, so the repaint below still runs.
                            if (G.game_unlocked[0] == 0) { // Check for unlock needed
                                GameState(9);
                                break;
                            }
                            // Cast mode starts on stage 5 with 5 hit points and forward gun 1.
                            // weapon_missle 0 is not a missile case, so ReplenishAmmoMissle turns
                            // it into missile 10 with 0 ammo.
                            G.game_rules = 0;                    // Store Game Mode
                            GameState(5);                        // Jump into Game Loop
                            GameInit();                          // Reset Values
                            PurgeStages();                       // Delete Stages
                            G.stage = 5;                       // Set Stage
                            // The player is spawned only after GameInit and PurgeStages have reset
                            // the state. The returned slot indexes t_hp, so the hit points are set
                            // after this call.
                            G.player = SpawnThing(5, 20, 44);  // Create your player in game
                            G.t_hp[G.player] = 5;
                            G.weapon_forward = 1;
                            G.weapon_missle = 0;
                            ReplenishAmmoMissle();
                            MessageHud("Cast Mode");
                            break;
                        case 1: // Survival
                            ClearKeys();
                            if (G.game_unlocked[1] == 0) { // Check for unlock needed
                                GameState(9);
                                break;
                            }
                            G.game_rules = 1;                    // Store Game Mode
                            GameState(5);                        // Jump into Game Loop
                            GameInit();                          // Reset Values
                            PurgeStages();                       // Delete Stages
                            // Survival starts on stage 0 with a single hit point.
                            G.stage = 0;                       // Set Stage
                            G.player = SpawnThing(5, 20, 44);  // Create your player in game
                            G.t_hp[G.player] = 1;          // No big health bar
                            G.weapon_forward = 1;
                            G.weapon_missle = 0;
                            ReplenishAmmoMissle();
                            MessageHud("Survival");
                            break;
                        case 2: // Random Mode
                            ClearKeys();
                            if (G.game_unlocked[2] == 0) { // Check for unlock needed
                                GameState(9);
                                break;
                            }
                            G.game_rules = 2;                    // Store Game Mode
                            GameState(5);                        // Jump into Game Loop
                            GameInit();                          // Reset Values
                            PurgeStages();                       // Delete Stages

                            // Builds a random order of stages 0 to 16 by drawing until an unused
                            // number appears. The result holds each stage exactly once. The loop
                            // only ends if Rand(17) can return every value 0 to 16. Later slots
                            // need more draws: the last one has 1 chance in 17 per draw.
                            for (int i = 0; i < 17; i++) { // Each stage from 0 to 16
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

                            // stage_random is the index into stage_list, so play begins on the
                            // first stage of the shuffled order.
                            G.stage_random = 0;                // Stage randomizer cursor
                            G.stage = G.stage_list[G.stage_random]; // Update stage number
                            G.player = SpawnThing(5, 20, 44);  // Create your player in game
                            G.t_hp[G.player] = 8;          // Ok, half big health bar
                            G.weapon_forward = 1;
                            // Rand(4) + 10 gives 10 to 13, the four missile types
                            // ReplenishAmmoMissle knows. Any other result would fall back to 10
                            // with no ammo.
                            G.weapon_missle = Rand(4) + 10;      // Pick random weapon
                            ReplenishAmmoMissle();
                            MessageHud("Random Mode");
                            break;
                        case 3: // BOSS Battle

                            ClearKeys();
                            if (G.game_unlocked[3] == 0) { // Check for unlock needed
                                GameState(9);
                                break;
                            }
                            G.game_rules = 3;                    // Store Game Mode
                            GameState(5);                        // Jump into Game Loop
                            GameInit();                          // Reset Values
                            PurgeStages();                       // Delete Stages
                            // Boss battle starts on stage 17, which the random order never
                            // includes.
                            G.stage = 17;                      // Set Stage
                            G.player = SpawnThing(5, 20, 44);  // Create your player in game
                            G.t_hp[G.player] = 8;          // Ok, half big health bar
                            G.weapon_forward = 1;
                            G.weapon_missle = 0;
                            ReplenishAmmoMissle();
                            MessageHud("Boss Battle");
                            break;
                        case 4: // High scores
                            ClearKeys();
                            // An entry_cursor of -1 marks the scoreboard as opened from the menu.
                            // After a name entry it holds the row just written.
                            G.entry_cursor = -1;
                            // The scoreboard page index is the game mode, 0 to 3, so it opens on
                            // the last mode played.
                            G.menu_cursor = G.game_rules;        // Front loads the cursor position
                            GameState(11);                       // Go to Scoreboards
                            G.cycle_2 = 0;                   // Reset scrolling counter
                            break;
                        case 5: // Settings
                            ClearKeys();
                            // The settings menu only uses rows 3 and 4, so the cursor must start
                            // at 3.
                            G.menu_cursor = 3;                   // Front loads the cursor position
                            GameState(6);                        // Go to Settings menu
                            break;
                    } // end Menu Options
                    G.canvas.repaint();
                } // end spacebar
                if (G.action_up != 0) { // Scroll Up
                    // Main menu rows run 0 to 5 and wrap at both ends. Adding a row means changing
                    // both 5s here and a case in the switch above.
                    if (G.menu_cursor > 0) { // Class normal decrement
                        --G.menu_cursor;
                    } else // Or reset class
                        G.menu_cursor = 5;
                    // Only this flag is cleared, so one press moves the cursor once while other
                    // keys stay set.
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
            case 2: // In game menu
                CodeDevMenu(2); // Strange Programmer Code
                // Returning to play sets hud_refresh so the HUD is redrawn once play resumes.
                if (G.action_back != 0) { // Return
                    ClearKeys();
                    GameState(5);
                    G.hud_refresh = 1;
                } // end return
                if (G.action_menu != 0) { // Launch Help
                    ClearKeys();
                    G.help = 1;
                }
                if (G.action_up != 0) { // Scroll Up
                    // In-game menu rows run 0 to 4 and wrap.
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
                        case 0: // Web save code
                            GameState(13);      // Jump to a web save code
                            break;
                        case 1: // Game Demo
                            GameState(4);
                            break;
                        case 2: // Settings
                            GameState(6);
                            // The settings menu uses rows 3 and 4 only.
                            G.menu_cursor = 3;
                            break;
                        case 3: // Main Menu
                            GameState(1);
                            break;
                        case 4: // Quit
                            CanvasCore.GameExit();
                            break;
                    } // end menu options
                } // end pick menu option
                break;
            case 3: // User Guide text
                if (G.action_back != 0 || G.action_fire != 0 || G.action_accept != 0) // Soft Back Btn or fire
                    GameState(5);
                G.canvas.repaint();
                FramerateLimiter(); // Sets the rules for wait time
                break;
            case 4: // Game Demo
                // The demo is a single-step mode: the world moves only when fire or accept is
                // pressed.
                if (G.action_back != 0) { // Press Soft Back
                    GameState(5); // Move forward in game
                } // end Soft Back
                if (G.action_menu != 0) { // Launch Help
                    ClearKeys();
                    G.help = 1;
                }
                if (G.action_fire != 0 || G.action_accept != 0) { // Advance one step if pressed
                    // Clearing keys makes each press advance exactly one step, even when the key
                    // is held.
                    ClearKeys();

                    // Same update order as the game loop, so a stepped frame matches a played one.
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
            case 5: // Game loop
                // The state changes to the pause menu, but the rest of this frame still runs.
                if (G.action_back != 0) { // Pause game Hud
                    GameState(2);
                }
                if (G.action_menu != 0) { // Show HUD
                    ClearKeys();
                    // The menu key shows the HUD from position 20, while MessageHud starts it at
                    // 0. Both last 35 ticks.
                    G.hud_target = 20;
                    G.hud_timer = 35;
                }
                // Fire is not cleared here, so holding it keeps action_firing at 1 every frame.
                if (G.action_fire != 0 || G.action_accept != 0) { // Movement Shooting
                    G.action_firing = 1;
                } else {
                    G.action_firing = 0;
                }
                // Everything moves first, then collisions are tested on the new positions, then
                // ThingsControl and StageAdvance act on the result.
                ThingsMove(); // Do the thing
                ProjectilesMove(); // Shoot the shots
                ThingsCollision(); // Thing Vs Thing collision
                ProjectilesCollision(); // Projectile Vs Thing collision
                ThingsControl();
                StageAdvance();
                G.canvas.repaint();  // Show the result
                FramerateLimiter(); // Limit the frame rate
                if (G.frames == 0) {
                }

                break; // End of main loop
            case 6: // Settings menu
                if (G.action_back != 0) { // Press Soft Back
                    // Settings can be reached both from the main menu and from the pause menu, and
                    // back returns to whichever one is active. game_running tells them apart. The
                    // cursor is put back on the Settings row of that menu: 2 in the pause menu, 5
                    // in the main menu.
                    if (G.game_running != 0) { // If in game
                        GameState(2); // Pause game
                        G.menu_cursor = 2;
                    } else { // If in menu
                        GameState(1); // Jump back to back menu
                        G.menu_cursor = 5; // Front loads the cursor position
                    }
                } // end Soft Back


                if (G.action_menu != 0) { // Launch Help
                    ClearKeys();
                    G.help = 1;
                }
                if (G.action_fire != 0 || G.action_accept != 0) { // Pick Menu option
                    switch (G.menu_cursor) { // Menu Options
                        // Only rows 3 and 4 exist. Any other cursor value selects nothing.
                        case 3: // Instructions
                            GameState(7);
                            break;
                        case 4: // Credits
                            GameState(8);
                            break;
                    } // end Menu Options
                    ClearKeys();
                } // end spacebar
                if (G.action_up != 0) { // Scroll Up
                    // The cursor wraps within 3 and 4. Below 3 it jumps to 4.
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
                G.canvas.repaint();
                break; // end settings menu
            case 7: // Instructions
            case 8: // Credits
                if (G.action_back != 0 || G.action_fire != 0 || G.action_accept != 0) // Soft Back Btn or fire
                    GameState(6);
                G.canvas.repaint();
                break;
            case 9: // Write up for unlocks
                if (G.action_back != 0 || G.action_fire != 0 || G.action_accept != 0) // Soft Back Btn or fire
                    GameState(1);
                G.canvas.repaint();
                break;
            case 10: // Game over
                // menu_cursor 0 is the continue prompt. Any other value leads to CheckUnlock on
                // the next key press.
                if (G.menu_cursor == 0) {
                    // The prompt continues automatically when this timer hits exactly 0. Setting
                    // action_accept makes that path look like a key press.
                    --G.t_timer_1[0]; // Count down to auto continue
                    if (G.t_timer_1[0] == 0) {
                        G.action_accept = 1;
                    }
                    if (G.action_back != 0 || G.action_fire != 0 || G.action_accept != 0) {
                        // Only cast mode offers a retry. Every other mode goes straight to cursor
                        // 1.
                        if (G.game_rules == 0) { // Cast mode only
                            G.stage_list[G.stage] = 0;
                            // These stages have no easier stage to drop to. They end the run with
                            // cursor 1 instead of retrying.
                            if (G.stage == 0 || G.stage == 2 || G.stage == 3 || G.stage == 4 || G.stage == 8 || G.stage == 13 || G.stage == 16) {
                                G.stage_list[G.stage] = 0; // Reduce to minimum
                                G.menu_cursor = 1;
                            } else {
                                // Each stage drops back to an easier one. Stages not listed here
                                // keep their number but still restart below.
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
                                MessageHud("Difficulty Down");
                                // The shift halves and rounds down: 15 becomes 7, and 1 becomes 0.
                                G.ammo_missle = G.ammo_missle >> 1;   // Drop ammo by half
                                PurgeObjects();                      // Clear everything
                                PurgeStages();                       // Delete Stages
                                // The world is cleared before the player is spawned again, so the
                                // old player object is not kept.
                                G.player = SpawnThing(5, 20, 44); // Reset player
                                G.altitude_target = 50;
                                // Restarts at the fixed height of 50 rather than where the player
                                // fell.
                                G.world_location = -50;               // Set some altitude
                                // Back on the game over screen saves through the web save screen
                                // instead of resuming play.
                                if (G.action_back != 0) {
                                    GameState(13); // Kick to web save screen
                                } else {
                                    GameState(5); // Loop back into Game Loop
                                }
                            }
                        } else
                            G.menu_cursor = 1;
                        ClearKeys();
                    }

                } else if (G.action_back != 0 || G.action_fire != 0 || G.action_accept != 0) {
                    ClearKeys();
                    CheckUnlock();
                }
                G.canvas.repaint();
                break;
            case 11: // High Scores
                if (G.action_back != 0) { // Press Soft Back
                    // The page being viewed, 0 to 3, becomes the current game mode when leaving.
                    G.game_rules = G.menu_cursor;   // Updates game rules
                    GameState(1);                // Jump back to back menu
                }
                // Pages 0 to 3, one per game mode, wrapping at both ends. Fire and accept page
                // forward like down and right.
                if (G.action_up != 0 || G.action_left == 1) { // Scroll Up
                    if (G.menu_cursor > 0) {
                        --G.menu_cursor;
                    } else // Or reset class
                        G.menu_cursor = 3;
                    ClearKeys();
                    // Setting cycle_2 to 30 on a page change, instead of the 0 used on entry,
                    // restarts the scrolling counter at a different point.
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
            case 12: // Developer options
                if (G.action_back != 0) { // Return
                    if (G.game_running != 0) { // While in game
                        GameState(2); // Jump back in game menu
                    } else {
                        GameState(1);
                    } // While in menu
                } // end return
                if (G.action_menu != 0) { // Launch Help
                    ClearKeys();
                    G.help = 1;
                }
                if (G.action_fire != 0 || G.action_accept != 0) { // Menu Options
                    switch (G.menu_cursor) { // Menu Options
                        case 0: // Display entity count
                            // Each display option toggles between 0 and 1. Any other stored value
                            // becomes 0.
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
                            // The cap steps down by 30 and wraps to 90. Starting from 90 this
                            // gives 60, 30, 0, then 90 again.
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
                            // Forward gun types cycle 0 to 3.
                            G.weapon_forward += 1;
                            if (G.weapon_forward > 3) {
                                G.weapon_forward = 0;
                            }
                            break;
                        case 7: // Toggle Missle Type
                            // Missile types cycle 10 to 13. In cast mode the value starts at 10,
                            // so the first press gives 11.
                            G.weapon_missle += 1;
                            if (G.weapon_missle > 13) {
                                G.weapon_missle = 10;
                            }
                            // The ammo is refilled for the new missile type.
                            ReplenishAmmoMissle();
                            break;
                        case 8: // Warp to stage
                            // A warp keeps the current hit points and weapons and only resets ammo
                            // for the current missile.
                            GameState(5);
                            // The stage is set before GameInit and PurgeStages run.
                            G.stage = G.stage_select;
                            GameInit(); // Reset Values
                            PurgeStages();
                            G.player = SpawnThing(5, 20, 44);  // Create your player in game
                            ReplenishAmmoMissle();
                            MessageHud("Stage " + G.stage);
                            break;
                    } // end Menu Options
                    // The keys are cleared here, so left and right below only act on a press that
                    // came without fire or accept.
                    ClearKeys();
                }
                if (G.menu_cursor == 8) { // Stage select row
                    if (G.action_left != 0) { // Rotate menu options
                        ClearKeys();
                        // Stage select wraps within 0 to 18.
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
                    // Developer rows run 0 to 8, and row 8 is the stage warp.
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
            case 13: // Web save game state
                if (G.action_back != 0 || G.action_fire != 0 || G.action_accept != 0) // Soft Back Btn or fire
                    GameState(2);
                G.canvas.repaint();
                break;
            case 14: // New Plater entry control
                // The first key press moves entry_cursor off 0. On the next tick the mode at index
                // menu_cursor is unlocked. menu_cursor must be 0 to 3 here.
                if (G.entry_cursor != 0) { // Unlock the mode and save
                    G.game_unlocked[G.menu_cursor] = 1;
                    GameState(10);
                    // Cursor 1 makes the game over screen take the CheckUnlock branch on the next
                    // key press.
                    G.menu_cursor = 1;
                    RecordStoreSave(-1);
                    CheckHighScore();
                } else {
                    if (G.action_back != 0 || G.action_fire != 0 || G.action_accept != 0) {
                        ClearKeys();
                        ++G.entry_cursor; // Move scroller forward
                    }
                }
                G.canvas.repaint();
                break;
            case 15: // Shooting name entry
                // Names are three letters: entry_cursor 0 to 2 picks the letter, and 3 means done.
                if (G.entry_cursor > 2) { // Name complete
                    // new String copies the letters, so editing entry_name later does not change
                    // the stored name.
                    G.record_name[G.game_rules][G.menu_cursor] = new String(G.entry_name); // Store the entered name

                    G.prev_name = G.record_name[G.game_rules][G.menu_cursor];
                    RecordStoreSave(-1);
                    RecordStoreSave(G.game_rules);
                    // The scoreboard gets the row just written in entry_cursor. menu_cursor goes
                    // back to holding the mode page.
                    G.entry_cursor = G.menu_cursor;
                    G.menu_cursor = G.game_rules;     // Front loads the cursor position

                    GameState(11);
                } else {

                    if (G.action_back != 0) { // Move back one letter
                        ClearKeys();
                        // Back stops at the first letter and never leaves name entry.
                        if (G.entry_cursor > 0) {
                            --G.entry_cursor;
                        }
                    }
                    if (G.action_accept != 0) { // Move to the next letter
                        ClearKeys();
                        ++G.entry_cursor;
                    }

                    // ===== Player-keys control
                    // A letter change leaves the state without repainting

                    if (G.action_up != 0) { // Letters A to C
                        // Each key cycles its own group of letters, like a phone keypad. A letter
                        // outside the group starts at the group's first letter: 'B' followed by
                        // down gives 'T'. Only one key is handled per tick, in this order.
                        ClearKeys();
                        if (G.entry_name[G.entry_cursor] == 'A') { // Normal alphabet
                            G.entry_name[G.entry_cursor] = 'B';    // Sequence
                        } else if (G.entry_name[G.entry_cursor] == 'B') {
                            G.entry_name[G.entry_cursor] = 'C';
                        } else {
                            G.entry_name[G.entry_cursor] = 'A'; // Loops back to start
                        }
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
                        // This group and the W group have four letters each, so P to S and W to Z
                        // need an extra step.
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
     * A splash message starts the HUD at position 0 for 35 ticks. A newer message replaces the
     * current one.
     */
    public static void MessageHud(String hud_message) { // Light splash message
        G.hud_target = 0;     // Start point
        G.hud_timer = 35;     // Display time
        G.hud_message = hud_message;
    } // end MessageHud

    /**
     * Sets the ammo for the current missile type: 10 gets 20 shots and 13 gets 5, so stronger
     * types carry less ammo.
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
            default: // Unknown type falls back to the first missle
                // Any other value, including 0, is changed to missile 10 with no ammo rather than
                // left as it was.
                G.ammo_missle = 0;
                G.weapon_missle = 10;
                break;
        }

    } // end ReplenishAmmoMissle
} // End of Class
