/*
 * Runs a scripted stage keyed on the current value of G.world_location: each call to Advance looks
 * up that value and, on a listed value, spawns enemies or a boss, reshapes the ceiling and ground,
 * or moves existing platform things. The private field spawned carries the index returned by the
 * latest GameCore.SpawnThing call into later checkpoint cases, which read that thing's G.t_active
 * entry. A boss is spawned every hundred locations from 250 to 1650, with checkpoints on each
 * following multiple of 100.
 */
package MiroNia.WSME01;

public class Stage_17 {

    /**
     * Holds the index of the last thing spawned, except in case 0 where it holds a y coordinate
     * for case 1 and after the platform loop where it ends at G.max_things.
     */
    private static int spawned;

    /**
     * Fifteen pixels past G.screen_width, so things placed here begin off the right side of the
     * screen.
     */
    private static final int spawn_x = G.screen_width + 15;

    /**
     * Returns 1 only at location 1730 and 0 everywhere else, including unlisted locations.
     */
    public static int Advance(){
        switch (G.world_location){
            case   0: {
                G.camera_inertia_x = 4;
                G.altitude_target = 0;
                G.altitude = 0;
                G.color_ceiling[0] = 255;
                G.color_ground[0] = 255;
                G.pow_timer_missle = 5;
                // Picks a random starting height of 25 or 65 for the fighter that case 1 spawns.
                if(GameCore.Rand(2)==0)
                    spawned = 25;
                else
                    spawned = 65;

                return 0;
            }
            // Passes spawned as the y coordinate, so the fighter appears at 25 or 65, then
            // overwrites spawned with the fighter's index.
            case   1: { spawned = GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x, spawned); return 0; }
            case  75: { spawned = GameCore.SpawnThing(G.pf_ship_carrier_02_m, spawn_x, 44); return 0; }
            case 250: { spawned = GameCore.SpawnThing(G.pf_boss_astro_01, 175, 44); return 0; }
            case 505:
            case 1605: {
                // Ceiling is cut off at the spawn edge while the ground runs 32000 pixels past it;
                // ground_start moves only when no ground exists yet, so existing ground is not
                // cut.
                if(G.ceiling_end > spawn_x)
                    G.ceiling_end = spawn_x;
                if(G.ground_end == 0)
                    G.ground_start = spawn_x;
                G.ground_end   = spawn_x + 32000;
                return 0;
            }
            case 705:
            case 1405: {
                // Both ceiling and ground are restarted at the spawn edge and extended 32000
                // pixels.
                G.ceiling_start = spawn_x;
                G.ceiling_end   = spawn_x + 32000;
                if(G.ground_end == 0)
                    G.ground_start = spawn_x;
                G.ground_end   = spawn_x + 32000;
                return 0;
            }
            // Checkpoints after each boss; they depend on spawned still indexing the thing spawned
            // by the preceding boss case.
            case 300:
            case 400:
            case 500:
            case 600:
            case 700:
            case 800:
            case 900:
            case 1000:
            case 1100:
            case 1200:
            case 1300:
            case 1400:
            case 1500:
            case 1600:
            case 1700: {
                // wait here while the last spawned thing is still in the 500-599 range,
                // otherwise show the time and restore one hit point
                if(G.t_active[spawned] >= 500 && G.t_active[spawned] < 600)
                    G.world_location--;
                else {
                    // At 1700 the time message is skipped but the hit point is still restored.
                    if(G.world_location < 1700)
                        GameCore.MessageHud(CanvasCore.TimeString(G.game_minutes, G.game_seconds));
                    // A player at 0 hp gains nothing; otherwise hp rises by one and is capped at
                    // 8, so 8 stays 8.
                    if(G.t_hp[G.player]>0) {
                        G.t_hp[G.player]++;
                        if(G.t_hp[G.player]>8)
                            G.t_hp[G.player]=8;
                    }
                }
                return 0;
            }
            case 350: {
                spawned = GameCore.SpawnThing(G.pf_boss_stress_mini_01, spawn_x +  20, 44);
                G.t_timer_s[spawned] = 200;
                return 0;
            }
            case 450: { spawned = GameCore.SpawnThing(G.pf_boss_wing_01, spawn_x +  15, 44); return 0; }
            case 550: {
                spawned = GameCore.SpawnThing(G.pf_boss_tank_mini_01,   spawn_x +  30, 76);
                G.t_inertia_x[spawned] = -1;
                return 0;
            }
            case 650: { spawned = GameCore.SpawnThing(G.pf_boss_tank_mini_02,   spawn_x +  30, 69); return 0; }
            case 750: { spawned = GameCore.SpawnThing(G.pf_boss_cross_01,   spawn_x +  30, 44); return 0; }
            case 850: {
                spawned = GameCore.SpawnThing(G.pf_boss_crack_01,   spawn_x +  50, 44);
                G.t_inertia_x[spawned] = -2;
                return 0;
            }
            case 950: { spawned = GameCore.SpawnThing(G.pf_boss_crazy_08,  spawn_x +  25, 44); return 0; }
            case 1050: {
                // Starts below the playfield at y 140 and moves upward by 2.
                spawned = GameCore.SpawnThing(G.pf_boss_snake_01, spawn_x -  20, 140);
                G.t_inertia_y[spawned] = -2;
                G.t_arg_1[spawned] = 1;
                return 0;
            }
            case 1150: { spawned = GameCore.SpawnThing(G.pf_boss_double_imp_01,   spawn_x +  35, 44); return 0; }
            case 1250: {
                // Starts above the playfield at y -50 and moves downward by 4.
                spawned = GameCore.SpawnThing(G.pf_boss_wraith_01, spawn_x -  35, -50);
                G.t_inertia_y[spawned] = 4;
                G.t_arg_1[spawned] = 1;
                return 0;
            }
            case 1350: { spawned = GameCore.SpawnThing(G.pf_boss_kage_01,  spawn_x +  60, 44); return 0; }
            case 1450: { spawned = GameCore.SpawnThing(G.pf_boss_stress_01,   spawn_x +  70, 44); return 0; }
            case 1550: { spawned = GameCore.SpawnThing(G.pf_boss_wall_01,  spawn_x +  30, 44); return 0; }
            case 1650: {
                // Enters from the left edge at x -30 and moves right by 3, unlike the other
                // bosses.
                spawned = GameCore.SpawnThing(G.pf_boss_crush_01,  -30, 72);
                G.t_inertia_x[spawned] = 3;
                return 0;
            }
            // Reaching 1730 is the only way Advance reports 1.
            case 1730: return 1;

            // Cuts both ceiling and ground at the spawn edge, then falls through into the platform
            // loop below.
            case 905: {
                G.ceiling_end = spawn_x;
                G.ground_end = spawn_x;
                // no break
            }
            case 810: // send things of type 10 and 11 moving left
            case 1610: {
                // The loop reuses spawned as its counter, so afterwards it equals G.max_things
                // until the next spawn case overwrites it.
                for(spawned=0;spawned<G.max_things;spawned++)
                    if(G.t_active[spawned]==G.pf_plat_c01 || G.t_active[spawned]==G.pf_plat_g01) {
                        G.t_inertia_x[spawned] =-4;
                        G.t_timer_1  [spawned] = 0;
                    }
                return 0;
            }
        }
        return 0;
    }

}
