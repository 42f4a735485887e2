/*
 * Runs a stage schedule keyed on G.world_location. Each call to Advance acts only when the
 * location equals one of the listed values: it spawns things through GameCore.SpawnThing at
 * spawn_x and writes the returned slot's inertia or t_arg_1. Cases 709 and 750 scan every slot and
 * rewind G.world_location, so the schedule cannot pass them while matching things remain. Advance
 * returns 1 only when the 750 check finds no match, and 0 on every other call.
 */
package MiroNia.WSME01;

public class Stage_01 {
    /**
     * Slot returned by the latest SpawnThing call, kept only while that slot's fields are written;
     * the scans at 709 and 750 also use it as their loop counter.
     */
    private static int index;
    /**
     * Computed once at class initialization as G.screen_width plus 15, so later changes to the
     * width are not reflected here.
     */
    private static final int spawn_x = G.screen_width + 15;
    public static int Advance(){
        // Unlisted locations fall to default and do nothing; the only changes this method makes to
        // G.world_location are the two rewinds below.
        switch (G.world_location) {
            case 0: 
                G.camera_inertia_x=2;
                break;
                
            case 10: // feint charger
                index = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 35);
                // The -5 overrides whatever x inertia SpawnThing gave the slot, so this write must
                // follow the spawn and use the index it returned.
                G.t_inertia_x[index] = -5;
                break;
                
            case 30: // feint charger
                index = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 55);
                G.t_inertia_x[index] = -5;
                break;
                
            case 50: // feint charger
                index = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 20);
                G.t_inertia_x[index] = -5;
                break;
                
            case 80: // feint charger
                index = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 70);
                G.t_inertia_x[index] = -5;
                break;
                
            case 90: // 6 enemy wave
                // Six fighters with x offsets 0, 20, 25, 25, 20, 0 and y values from 10 to 79, so
                // the middle pair starts furthest out; each gets x inertia -2 and t_arg_1 of 1.
                index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x, 10);
                G.t_inertia_x[index]=-2;
                G.t_arg_1[index]=1;
                index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x+20, 25);
                G.t_inertia_x[index]=-2;
                G.t_arg_1[index]=1;
                index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x+25, 35);
                G.t_inertia_x[index]=-2;
                G.t_arg_1[index]=1;
                index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x+25, 54);
                G.t_inertia_x[index]=-2;
                G.t_arg_1[index]=1;
                index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x+20, 64);
                G.t_inertia_x[index]=-2;
                G.t_arg_1[index]=1;
                index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x, 79);
                G.t_inertia_x[index]=-2;
                G.t_arg_1[index]=1;
                break;
                
            case 230: // feint charger
                index = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 44);
                G.t_inertia_x[index] = -5;
                break;
                
            case 250:
                index = GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x, 44);
                G.t_arg_1[index] = 1;
                break;
                
            case 300: case 330: case 360: // zigzaggers
                // Same spawn point as cases 315, 345 and 375; only the sign of t_inertia_y
                // differs, so the sign alternates every 15 locations from 300 to 375.
                index = GameCore.SpawnThing(G.pf_ship_fighter_01_tg, spawn_x, 44);
                G.t_inertia_y[index] = -4;
                break;
                
            case 315: case 345: case 375: // zigzaggers
                index = GameCore.SpawnThing(G.pf_ship_fighter_01_tg, spawn_x,44);
                G.t_inertia_y[index] = 4;
                break;
                
            case 475: case 510: case 600:
                GameCore.SpawnThing(G.pf_ship_fighter_02,spawn_x,44);
                break;
                
            case 500: // goggled passer
                GameCore.SpawnThing(G.pf_ship_carrier_01_m,spawn_x,10);
                break;
                
            case 575: // goggled passer
                GameCore.SpawnThing(G.pf_ship_carrier_01_m,spawn_x,80);
                break;
                
            case 625: case 700: // feint charger
                index = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 44);
                G.t_inertia_x[index] = -5;
                break;
                
            case 709: // repeat while a thing of type 55 is still active
                index = 0;
                while (index<G.max_things&&G.t_active[index]!=G.pf_ship_carrier_01)index++;
                // 701 lies after case 700 and before 709, so nothing is respawned and the check
                // recurs on reaching 709 again; with no match the schedule goes on to 710.
                if (index<G.max_things){G.world_location=701;}
                break;
                
            case 710: // rocket charger
                GameCore.SpawnThing(G.pf_boss_wing_01, spawn_x+15, 44);
                break;
                

            case 750: // rocket check
                index = 0;
                while (index<G.max_things&&(G.t_active[index]<500||G.t_active[index]>=600)) index++;
                // 715 lies past case 710, so the spawn there is not repeated while the check
                // loops; once no slot matches, Advance returns 1.
                if (index<G.max_things){G.world_location=715;}else{return 1;}
                break;
            default:
                break;
        }
        return 0;
    }
}
