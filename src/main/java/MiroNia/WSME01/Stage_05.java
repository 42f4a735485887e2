/*
 * Runs a stage schedule keyed on G.world_location. Case 0 sets the scroll inertia to 2, cases up
 * to 500 spawn fighters at or just past spawn_x, and case 650 places a boss at a fixed x of 175.
 * Case 700 rewinds to 675 while any slot's t_active lies from 500 to 599, so the schedule cannot
 * pass 700 while such a slot remains. Advance returns 1 at 825 and 0 otherwise.
 */
package MiroNia.WSME01;

public class Stage_05 {
    /**
     * Holds the slots of the two fighters at 350 and serves as the scan counter at 700.
     */
    private static int index;
    private final static int spawn_x = G.screen_width + 15;    
    public static int Advance(){
        // The switch has no default, so unlisted values leave it and return 0.
        switch (G.world_location){
            case 0: // initialize world parameters
                G.camera_inertia_x=2;
            break;

            case 5: // feint charger
                GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 20);
                break;

            case 40: // feint charger
                GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 60);
                break;
            case 80: // feint charger
                GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 70);                
                break;
            case 120: // feint charger
                GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 40);
                break;
            case 150: // pincers
                // Six fighters in pairs at y 10 and 80, each spawned 10 further along x than the
                // previous one, from spawn_x to spawn_x+50.
                GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 10);
                GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x+10, 80);  
                // second wave
                GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x+20, 10);
                GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x+30, 80);  

                GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x+40, 10);
                GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x+50, 80);
                break;

            case 275: // vertical forcer
                GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x, 80);
                break;

            case 300: // vertical forcer
                GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x, 20);
                break;

            case 325: // vertical forcer
                GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x, 50);
                break;

            // enemy battery
            case 350:
                index = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 10);
                // Both fighters get x inertia -2, with opposite y inertia: +2 for the one at y 10
                // and -2 for the one at y 80.
                G.t_inertia_x[index]=-2;
                G.t_inertia_y[index]=2;
                index = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x+10, 80);
                G.t_inertia_x[index]=-2;
                G.t_inertia_y[index]=-2;
                break;

            // enemy gang
            case 450:
                GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x, 10);
                GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x+10, 80);
                break;

            // enemy gang
            case 500:
                GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x, 30);
                GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x+10, 70);
            break;

            // muzzle obstacle
            case 650:
                // Uses a fixed x of 175 rather than spawn_x.
                GameCore.SpawnThing(G.pf_boss_astro_01, 175, 44);
                break;

            // obstacle check
            case 700:
                index = 0;
                while (index<G.max_things&&(G.t_active[index]<500||G.t_active[index]>=600)) index++;
                // 675 lies after 650 and before 700, so the boss is not respawned and the check
                // recurs; with no match the schedule goes on to 825.
                if (index<G.max_things){G.world_location= 675;} 
                break;

            case 825: // end of stage
                return 1;
        }
        return 0;
    }
}
