/*
 * Runs a stage schedule keyed on G.world_location, and keeps slot numbers across calls in static
 * fields so later cases can parent, steer or detach things spawned earlier. The thing spawned at
 * 71 takes index as its parent. Cases 190 to 360 change its inertia, parent or argument only while
 * its slot still holds pf_plat_g02. Case 700 scans every slot to match platforms to the scroll
 * speed. Cases 950 to 970 wait on a door, returning 1 once that slot no longer holds
 * pf_core_stress_mini_01, or at 1000.
 */
package MiroNia.WSME01;

public class Stage_03 {
    private static final int spawn_x = G.screen_width + 15;
    /**
     * Persists between calls: cases 71 and 330 use it as a parent and case 970 tests the slot set
     * at 950, so any case that reassigns it in between changes what those cases act on.
     */
    private static int index;
    /**
     * Slot of a secondary spawn, used only inside the case that spawns it.
     */
    private static int secondIndex;
    /**
     * Slot of the thing spawned at 71. Each later case first checks the slot's t_active, so if the
     * slot has been reused by another type it is left alone.
     */
    private static int linkIndex;
    public static int Advance(){
        switch (G.world_location) {
            case 0:
                // initialize world parameters
                G.color_ceiling[0] = 255;
                G.color_ground[0] = 255;
                G.ceiling_start = spawn_x;
                G.ceiling_end = spawn_x+30;
                G.ground_start = spawn_x;
                G.ground_end = spawn_x+30;
                G.altitude = 0;
                G.altitude_target = 0;
                G.camera_inertia_x = 4;
                // three layered battery of diagonal impulses
                index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x+20, 55);
                G.t_inertia_x[index]=-5;
                G.t_inertia_y[index]=-2;
                index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x, 70);
                G.t_inertia_x[index]=-5;
                G.t_inertia_y[index]=-2;
                index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x+20, 85);
                G.t_inertia_x[index]=-5;
                G.t_inertia_y[index]=-2;                
                break;
                
            // spawning feint ship
            case 10:
                index = GameCore.SpawnThing(G.pf_ship_fighter_02,spawn_x, 70);
                G.t_arg_1[index]=1;
                break;     
                
            // moat bulber and subturret
            case 70:
                index = GameCore.SpawnThing(G.pf_part_horz_06, spawn_x, 30);
                break;
            case 71:
                // The parent is the slot that case 70 stored in index one location earlier;
                // running 70 before 71 is what creates the link.
                linkIndex = GameCore.SpawnThing(G.pf_tank_t2, 0, -6);
                G.t_parent[linkIndex]=index;
                G.t_inertia_x[linkIndex]=-4;G.t_inertia_y[linkIndex]=0;
                G.t_timer_1[linkIndex]=1;
                break;   
            case 140:
                GameCore.SpawnThing(G.pf_part_horz_06, spawn_x, 59);
                break;
            case 190: // reverse the link's horizontal movement
                if (G.t_active[linkIndex]==G.pf_plat_g02){
                    // Negating turns the -4 set at 71 into +4, and t_timer_1 is reset to 1 as it
                    // was at spawn.
                    G.t_inertia_x[linkIndex]=-G.t_inertia_x[linkIndex]; 
                    G.t_timer_1[linkIndex]=1;}
                break;

            case 210:
                index = GameCore.SpawnThing(G.pf_part_horz_06, spawn_x, 95);
                G.t_inertia_y[index]=-4;
                // Two pieces at y 95 and 170, both with y inertia -4; index ends on the second
                // one.
                index = GameCore.SpawnThing(G.pf_part_horz_06, spawn_x, 170);
                G.t_inertia_y[index]=-4;
                break;

            // spawn pursuer
            case 260:
                index = GameCore.SpawnThing(G.pf_part_horz_06, spawn_x,-5);
                G.t_inertia_y[index]=4;
               
                secondIndex = GameCore.SpawnThing(G.pf_mobile_turret_c01, spawn_x,2);
                G.t_inertia_x[secondIndex]=0;G.t_inertia_y[secondIndex]=4;
                G.t_timer_1[secondIndex]=1; 
                break;

            case 261:
                // Starts 74 above the piece spawned at -5 in case 260, with the same y inertia of
                // 4.
                index = GameCore.SpawnThing(G.pf_part_horz_06, spawn_x,-79);
                G.t_inertia_y[index]=4;
                break;

            case 270: // detach the link from its parent
                if (G.t_active[linkIndex]==G.pf_plat_g02){
                    // Both t_arg_1 and t_parent become -1 and the x inertia is zeroed, so after
                    // detaching, the thing moves only by the y inertia set at 280, 300 and 347.
                    G.t_arg_1[linkIndex]=-1;
                    G.t_parent[linkIndex]=-1;
                    G.t_x[linkIndex]=G.t_world_x[linkIndex]; // keep its current world position
                    G.t_y[linkIndex]=G.t_world_y[linkIndex];
                    G.t_inertia_x[linkIndex]=0; 
                    }
                break;


            case 280: // move the link down
                if (G.t_active[linkIndex]==G.pf_plat_g02){
                    G.t_inertia_y[linkIndex]=4;
                    }break;


            case 300: // move the link up
                if (G.t_active[linkIndex]==G.pf_plat_g02){
                    G.t_inertia_y[linkIndex]=-4;
                    }break;

            case 320: // reduce ceiling and ground
                // Both spans now start at G.screen_width, 15 before spawn_x, and end at
                // spawn_x+200.
                G.ceiling_start = G.screen_width;
                G.ceiling_end = spawn_x+200;
                G.ground_start = G.screen_width;
                G.ground_end = spawn_x+200; 
                break;

            case 330: // Launch amphybar attached to the last spawned thing
                // No case from 262 to 320 reassigns index, so the parent here is the piece spawned
                // at 261.
                secondIndex = GameCore.SpawnThing(G.pf_mobile_turret_g01, 0, -5);
                G.t_parent[secondIndex]=index;
                G.t_inertia_x[secondIndex]=4;G.t_inertia_y[secondIndex]=0;
                G.t_timer_1[secondIndex]=0; 
                break;   


            case 347: // move the link down again
                if (G.t_active[linkIndex]==G.pf_plat_g02){
                    G.t_inertia_y[linkIndex]=4;
                    }break;


            case 360:
                if (G.t_active[linkIndex]==G.pf_plat_g02){
                    // Sets t_arg_1 to the slot's own number, replacing the -1 written at 270.
                    G.t_arg_1[linkIndex]=linkIndex;}
                    break;  


            // Launch drill enforcer    
            case 430:
                GameCore.SpawnThing(G.pf_part_vert_04, spawn_x, 44);
                break;

            case 450: // Launch cannon ceiling
                GameCore.SpawnThing(G.pf_ship_carrier_01_l, spawn_x, 44);
                break;

            case 550: // Launch pressurewave amphybar
                GameCore.SpawnThing(G.pf_part_horz_03, spawn_x, 44);
                break;

            case 700: // make things of type 11 and 12 move with the scrolling
                // The loop leaves index equal to G.max_things, so index must be reassigned, as
                // case 950 does, before it is used as a slot again.
                index = 0;
                while (index<G.max_things){
                    // Each slot of either platform type gets x inertia of -camera_inertia_x, which
                    // is -4 with the speed set in case 0.
                    if (G.t_active[index]==G.pf_plat_g01||G.t_active[index]==G.pf_plat_g02){
                        G.t_inertia_x[index] = -G.camera_inertia_x;}
                    index = index + 1;
                }
                break;                

            case 775: case 825: case 875:  // diagonal chargers
                GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x,60);
                 break;           

            case 800: case 850: case 900: // diagonal chargers side 2
                GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x,30);
                 break;                         

            case 950: // door thing
                index=GameCore.SpawnThing(G.pf_boss_stress_mini_01, spawn_x+20, 44);                
                 break;   

            case 970: // door check
                // While the door slot still holds its core, rewinding to 960 repeats this
                // check.
                if (G.t_active[index]==G.pf_core_stress_mini_01){
                    // 960 lies between 950 and 970, so the door is not respawned and the check
                    // repeats when the location reaches 970 again.
                    G.world_location = 960;
                    break;
                } // otherwise falls through to return 1

            case 1000:
                return 1;
        }
        return 0;
    }
}
