/*
 * Scripts the first stage as a switch on G.world_location. At fixed locations it spawns fighters
 * and a carrier at spawn_x and beyond through GameCore.SpawnThing, sometimes changing the inertia
 * of the returned slot. Location 600 either rewinds the location to 580 or ends the stage.
 */
package MiroNia.WSME01;

public class Stage_00 {

	/**
	 * Kept between calls, so at 600 it still holds the slot stored at 560, the last case before
	 * 600 that assigns n.
	 */
	private static int n;
	
	private static final int spawn_x = G.screen_width + 15;
	
	
	// Spawns things at scripted world locations; returns 1 when the stage is finished
	public static int Advance () {
		
		switch (G.world_location) {
		
		case 0:
			
			G.camera_inertia_x = 2;
			
			break;
		case 10:
			
			GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 10);
			GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x + 20, 40);
			
			break;
		case 50:
			
			GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x + 20, 50);
			GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 80);
			
			break;
		case 100:
			
			
			GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 44);
			
			n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x + 15, 44);
			G.t_inertia_y[n] = -2;
			
			n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x + 30, 44);
			G.t_inertia_y[n] = 2;
			
			
			break;
		
		case 200:
		case 215:
		case 230:
		case 245:
			
			GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 80);
			
			break;
			
		case 260:
		case 275:
		case 290:
		case 305:
			
			GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 10);
			
			break;
		case 375:
			
			GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x,  20);
			
			n = GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x,  70);
			G.t_inertia_x[n] += 1;
			
			break;
			
		case 560:
			
			n = GameCore.SpawnThing(G.pf_ship_carrier_02_l, spawn_x, 44);
			
			break;
			
		case 600:
			
			// Loop back while the carrier is still active
			if (G.t_active[n] == G.pf_ship_carrier_01)
				{
				// No case lies between 580 and 599, so nothing spawns again before 600 repeats the
				// check.
				G.world_location = 580;
				break;
				}
			
			return 1;
			
		default: return 0;
		
		}
		
		return 0;
	}
	
	
}
