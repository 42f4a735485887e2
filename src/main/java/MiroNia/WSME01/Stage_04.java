/*
 * Runs a stage schedule keyed on G.world_location, with one step before the switch that lowers
 * G.altitude_target by 1 on each qualifying call while the location is between 50 and 150. Case 0
 * sets the scroll speed, the ground colours and a long ground span. Later cases spawn trees,
 * ground units and fighters at spawn_x, and cases 1650 to 1760 wait on a door. Advance returns 1
 * at 1875 and 0 otherwise.
 */
package MiroNia.WSME01;

public class Stage_04 {
    private static final int spawn_x = G.screen_width + 15;
    /**
     * Carries the door slot from case 1650 to the check at 1760; no case in between reassigns it.
     */
    private static int index;
    public static int Advance(){ // controls chaff enemy spawning
        // Applies only when G.cycle_2 is 0 and the location is strictly between 50 and 150. For
        // example, a target of 3 reaches 0 after three such calls and then stays there, never
        // going below 0.
        if (G.cycle_2==0&&(G.world_location<150&&G.world_location>50)){
            if (G.altitude_target>0) G.altitude_target--; // smoothly lower the altitude target
        }
        switch (G.world_location) {
            case 0:
                // initialize world parameters.
                G.camera_inertia_x = 4;
                // Only ground colour entries 0, 1, 3, 4, 6 and 7 are set; entries 2 and 5 keep
                // their earlier values.
                G.color_ground[0] = 0xFF;
                G.color_ground[1] = 0xDF;
                G.color_ground[3] = 0xBF;
                G.color_ground[4] = 0xAF;
                G.color_ground[6] = 0x7F;
                G.color_ground[7] = 0x77;        

                G.ground_start = 0; // there's no ceiling in this stage.
                // The ground runs from 0 to spawn_x+2000; the check at 1760 can pull the end in to
                // spawn_x+200.
                G.ground_end = spawn_x+2000;

                GameCore.SpawnThing(G.pf_tree_01, 105,115); // rooftop entrance
                break;

            case 45:
                GameCore.SpawnThing(G.pf_tree_plat_02, spawn_x, 129);
                GameCore.SpawnThing(G.pf_tree_02, spawn_x+100,129);
                GameCore.SpawnThing(G.pf_tree_01, spawn_x+225,129);

                break;  

            case 75:
                G.color_sky_target[2]=255;
                break;

            case 400: case 625: case 825: case 1025: case 1275:
                GameCore.SpawnThing(G.pf_tree_01, spawn_x, 79); 
                break;

            case 450:
                index=GameCore.SpawnThing(G.pf_tank_t2, spawn_x, 83);
                G.t_inertia_x[index]=-1;
                G.t_timer_1[index]=0;
                break;

            case 500: case 775: case 925: case 1400: case 1550:
                GameCore.SpawnThing(G.pf_tree_trunk_01, spawn_x, 79); 
                break;                

            case 600: case 900:
                index=GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x, 24);
                G.t_inertia_x[index]=-1;
                break; 

            // Cases match by value, so their order in the switch does not matter; these spawns
            // come at 40, 60 and 80 and again at 320, 340 and 360.
            case 40: case 60: case 80: case 320: case 340: case 360: // side vertical forcers
                index=GameCore.SpawnThing(G.pf_ship_fighter_01_tg, spawn_x, 30);
            break;                

            case 130: case 300: case 800:
                // x is spawn_x-30, 30 short of the usual spawn point, with y of -15 and a y
                // inertia of 4.
                index=GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x-30, -15);
                G.t_inertia_y[index]=4;
                break;    

            case 100: // zamazonian shieldcaster prejump
                index=GameCore.SpawnThing(G.pf_tug_01_s, spawn_x, 64);
                G.t_inertia_x[index]=-2;
                break;    
            case 750: // zamazonian shieldcaster jump
                index=GameCore.SpawnThing(G.pf_tank_t2_t2, spawn_x, 83);
                G.t_inertia_x[index]=-1;
                G.t_timer_1[index]=0;
                break;    

            case 1050: // zamazonian shieldcaster prejumped jump
                index=GameCore.SpawnThing(G.pf_mobile_turret_g02, spawn_x, 83);
                G.t_inertia_x[index]=-1;
                G.t_timer_1[index]=0;
                break;                 


            case 1350: // zamazonian android with swinging rifle.
                index=GameCore.SpawnThing(G.pf_tank_m2_cu, spawn_x, 83);
                G.t_inertia_x[index]=-1;
                G.t_timer_1[index]=0;
                break;                 
            case 1650: // Door 3
                index=GameCore.SpawnThing(G.pf_boss_tank_mini_01, spawn_x+20, 76);
                G.t_inertia_x[index]=-1;                    
                break;    

            case 1760: // check the last door
                // While the door still holds its core, location rewinds to 1660 and the
                // ground end is pulled in to spawn_x+200. Otherwise the schedule continues on to
                // 1800.
                if (G.t_active[index]==G.pf_core_tank_mini_01){
                    G.world_location = 1660;
                    G.ground_end = spawn_x+200;
                } 
                break;                 

            case 1800: // go up to the stars!
                G.color_sky_target[2]=0;
                // Setting the target to 50 at 1800 is outside the 50 to 150 window of the lowering
                // step, so that step leaves this target alone.
                G.altitude_target = 50;
            break;    
            case 1875: // end of stage
                return 1;
            default:
                break;
        }
        return 0;
    }
}
