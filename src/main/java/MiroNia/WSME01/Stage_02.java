/*
 * Runs a stage schedule keyed on G.world_location. Case 0 sets terrain colours, the ceiling and
 * ground spans and a scroll inertia of 4; later cases spawn things at spawn_x through
 * GameCore.SpawnThing, and case 800 recolours and shortens the terrain. Advance returns 1 at
 * location 1250 and 0 otherwise, and unlisted values do nothing.
 */
package MiroNia.WSME01;

public class Stage_02 {
    private final static int spawn_x = G.screen_width + 15;
    /**
     * Holds the slot from the latest SpawnThing call only while that slot's fields are set.
     */
    private static int index;
    public static int Advance(){ // this method controls the enemy spawning
        switch (G.world_location){
            case 0: // initialize world parameters
                G.color_ceiling[2] = 255;
                G.color_ground[2] = 255;
                // Ceiling and ground both run from spawn_x to spawn_x+400, a span of 400 units
                // that starts 15 past G.screen_width.
                G.ceiling_start = spawn_x;
                G.ceiling_end = spawn_x+400;
                G.ground_start = spawn_x;
                G.ground_end = spawn_x+400;
                G.altitude = 0;G.altitude_target = 0;
                G.camera_inertia_x = 4; // scrolling speed for this stage.
                break;

            case 5:
                GameCore.SpawnThing(G.pf_mobile_turret_c01, spawn_x, 10);
                GameCore.SpawnThing(G.pf_mobile_turret_g01, spawn_x, 80);
                break;

            case 100: case 535:
                GameCore.SpawnThing(G.pf_part_box_01, spawn_x, 30);
                GameCore.SpawnThing(G.pf_part_box_01, spawn_x, 60);
                break;

            case 120: case 220:
                index = GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x, 44);
                // camera_inertia_x is read when the spawn happens: with the 4 set in case 0 the
                // fighter gets -4, and a later change to the scroll speed does not reach an
                // already spawned fighter.
                G.t_inertia_x[index] = -G.camera_inertia_x; // move with the scrolling
                G.t_arg_1[index] = 1;
                break;

            case 200: case 300: case 400: // feint charger
                index = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 44);
                G.t_inertia_x[index] = -G.camera_inertia_x; // move with the scrolling
                break;

            case 215: case 415: // vertical forcer
                index = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 65);
                G.t_inertia_x[index] = -G.camera_inertia_x; // move with the scrolling
                G.t_arg_1[index] = 1;
                break;

            case 235: case 435:
                GameCore.SpawnThing(G.pf_part_box_01, spawn_x, 44);
                break;

            case 305: case 505: // vertical forcer
                index = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 25);
                G.t_inertia_x[index] = -G.camera_inertia_x; // move with the scrolling
                G.t_arg_1[index] = 1;
                break;   

            case 335:
                GameCore.SpawnThing(G.pf_part_box_01, spawn_x, 38);
                GameCore.SpawnThing(G.pf_part_box_01, spawn_x, 52);
                break;
                
            case 650: case 680: case 710: case 740:
                // The y of -10 here and 100 in the paired case alternate every 15 locations from
                // 650 to 755, giving eight spawns in all.
                GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, -10);                
                break;

            case 665: case 695: case 725: case 755:
                GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 100);   
                break;                                

            case 795:
                index = GameCore.SpawnThing(G.pf_ship_carrier_02_m, spawn_x, 44);
                break;

            case 800: // prepare for necklace warship
                // Component 0 goes to 255 and component 2 back to 0 for both ceiling and ground,
                // undoing the component 2 value from case 0. Both spans restart at spawn_x with a
                // shorter length of 135.
                G.color_ceiling[0] = 255;
                G.color_ground[0] = 255;
                G.color_ceiling[2] = 0;
                G.color_ground[2] = 0;
                G.ceiling_start = spawn_x;
                G.ceiling_end = spawn_x+135;
                G.ground_start = spawn_x;
                G.ground_end = spawn_x+135;   
                break;

            case 802: case 975: // necklace warship turrets
                // Pair placed at y 12 and 76, each 32 from the y of 44 that the single spawns use.
                GameCore.SpawnThing(G.pf_part_vert_02, spawn_x, 12);
                GameCore.SpawnThing(G.pf_part_vert_02, spawn_x, 76);
               break;

            case 1000:
                GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x, 44);
                break;

            case 1200: case 1225:
                GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 24);
                break;
            case 1250: // end of stage
                // Returns before the shared return 0; this is the only place the method yields 1.
                return 1;
            default:
                break;
        }
        return 0;
    }
}
