/*
 * Scripts a shorter stage on the same timeline scheme. Each Advance call reacts to
 * G.world_location by spawning things at spawn_x, setting the fresh slot's inertia or timer
 * through index, or changing scenery state in G. Camera speed is 2 here, and several spawns take
 * their x inertia from G.camera_inertia_x as it stands at the time of the call. A check at 1875
 * rewinds the timeline while any slot holds a type in 500..599, and 1925 returns 1.
 */
package MiroNia.WSME01;

public class Stage_09
{
	//storyboard stuff which isn't collision based, driven by G.world_location
	//returns: 0 => level still in progress; 1 => level complete
	private static final int spawn_x = G.screen_width+15;
	/**
	 * Holds the slot of the latest spawn, and doubles as the loop counter in the scanning cases.
	 */
	private static int index;
	
	public static int Advance()
	{
		switch (G.world_location)
		{
			case 0:
				// Only the first entry of each colour array is set; the rest keep whatever they
				// held before. Ceiling and ground both span spawn_x to spawn_x + 220, and both
				// altitude and altitude_target are set to 0.
				G.color_ceiling[0] = 255;
				G.color_ground[0] = 255;
				G.ceiling_start = spawn_x;
				G.ceiling_end = spawn_x + 220;
				G.ground_start = spawn_x;
				G.ground_end = spawn_x + 220;
				G.altitude = 0;
				G.altitude_target = 0;
				G.camera_inertia_x = 2;
				break;
			case 5:
				// The three fighters are staggered 15 apart in x. All get x inertia -5, and they
				// fan out with y inertia -3, +3 and 0.
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,44);
				G.t_inertia_x[index] = -5;
				G.t_inertia_y[index] = -3;
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x+15,44);
				G.t_inertia_x[index] = -5;
				G.t_inertia_y[index] = 3;
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x+30,44);
				G.t_inertia_x[index] = -5;
				break;
			case 6:
				GameCore.SpawnThing(G.pf_turret_01,spawn_x,66);
				GameCore.SpawnThing(G.pf_part_vert_02,spawn_x,12);
				GameCore.SpawnThing(G.pf_part_vert_02,spawn_x,76);
				GameCore.SpawnThing(G.pf_turret_01,spawn_x,23);
				break;
			case 30:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,44);
				G.t_inertia_x[index] = -5;
				break;
			case 45:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,44);
				G.t_inertia_y[index] = 2;
				break;
			case 60:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,44);
				G.t_inertia_y[index] = -2;
				break;
			case 150:
				GameCore.SpawnThing(G.pf_ship_fighter_02,spawn_x,44);
				break;
			case 180:
				index = GameCore.SpawnThing(G.pf_mobile_turret_c01,spawn_x,10);
				// With camera_inertia_x at 2 from case 0, this gives -3. The value is read at call
				// time, so a different camera speed would change it.
				G.t_inertia_x[index] = -G.camera_inertia_x - 1;
				G.t_timer_1[index] = 0;
				index = GameCore.SpawnThing(G.pf_mobile_turret_g01,spawn_x,80);
				G.t_inertia_x[index] = -G.camera_inertia_x - 1;
				G.t_timer_1[index] = 0;
				break;
			case 195:
				GameCore.SpawnThing(G.pf_part_square_01,spawn_x,44);
				break;
			case 260:
				GameCore.SpawnThing(G.pf_turret_01,spawn_x + 5,37);
				GameCore.SpawnThing(G.pf_turret_01,spawn_x + 5,53);
				break;
			case 300:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,25);
				G.t_inertia_x[index] = -G.camera_inertia_x;
				break;
			case 340:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,65);
				G.t_inertia_x[index] = -G.camera_inertia_x;
				break;
			case 400:
				GameCore.SpawnThing(G.pf_part_vert_02,spawn_x,12);
				GameCore.SpawnThing(G.pf_part_vert_02,spawn_x,76);
				GameCore.SpawnThing(G.pf_part_horz_03,spawn_x + 10,22);
				GameCore.SpawnThing(G.pf_part_horz_03,spawn_x + 10,67);
				break;
			case 470:
				GameCore.SpawnThing(G.pf_mobile_turret_c02,spawn_x,10);
				GameCore.SpawnThing(G.pf_mobile_turret_g02,spawn_x,80);
				break;
			case 600:
				GameCore.SpawnThing(G.pf_ship_fighter_02,spawn_x,44);
				break;
			case 645:
				GameCore.SpawnThing(G.pf_part_square_01,spawn_x,44);
				break;
			case 725:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,15);
				// -2 - 2 gives -4 for both fighters.
				G.t_inertia_x[index] = -G.camera_inertia_x - 2;
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,75);
				G.t_inertia_x[index] = -G.camera_inertia_x - 2;
				break;
			case 800:
				GameCore.SpawnThing(G.pf_ship_carrier_01_m,spawn_x,20);
				break;
			case 850:
				GameCore.SpawnThing(G.pf_ship_fighter_02,spawn_x,70);
				break;
			case 900:
				GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,44);
				break;
			case 1000:
				GameCore.SpawnThing(G.pf_part_box_01,spawn_x,20);
				GameCore.SpawnThing(G.pf_part_box_01,spawn_x,44);
				GameCore.SpawnThing(G.pf_part_box_01,spawn_x,70);
				break;
			case 1055:
				// Every active type 10 or 11 in the first 40 slots gets an x inertia of
				// -camera_inertia_x, which is -2 here, and its timer is cleared.
				for (index=0;index<G.max_things;index++)
				{
					if ((G.t_active[index] == G.pf_plat_c01) || (G.t_active[index] == G.pf_plat_g01))
					{
						G.t_inertia_x[index] = - G.camera_inertia_x;
						G.t_timer_1[index] = 0;
					}
				}
				break;
			case 1060:
				GameCore.SpawnThing(G.pf_part_horz_03,spawn_x,20);
				GameCore.SpawnThing(G.pf_part_horz_03,spawn_x,44);
				GameCore.SpawnThing(G.pf_part_horz_03,spawn_x,70);
				break;
			case 1150:
				index = GameCore.SpawnThing(G.pf_ship_fighter_02,spawn_x,20);
				G.t_inertia_x[index] = -G.camera_inertia_x;
				break;
			case 1170:
				index = GameCore.SpawnThing(G.pf_ship_fighter_02,spawn_x,70);
				G.t_inertia_x[index] = -G.camera_inertia_x;
				break;
			case 1200:
				index = GameCore.SpawnThing(G.pf_ship_carrier_01_m,spawn_x,44);
				G.t_inertia_x[index] = -G.camera_inertia_x;
				break;
			case 1400:
				index = GameCore.SpawnThing(G.pf_ship_fighter_02,spawn_x,25);
				G.t_inertia_y[index] = 2;
				break;
			// After plain fighters at 1460 and 1480, the cues from 1490 to 1550 alternate every 10
			// steps between a _tg fighter at y 25 with y inertia -2 and a plain fighter at y 80.
			// Case 1580 adds one more _tg.
			case 1460:
				GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,80);
				break;
			case 1480:
				GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,80);
				break;
			case 1490:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01_tg,spawn_x,25);
				G.t_inertia_y[index] = -2;
				break;
			case 1500:
				GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,80);
				break;
			case 1510:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01_tg,spawn_x,25);
				G.t_inertia_y[index] = -2;
				break;
			case 1520:
				GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,80);
				break;
			case 1530:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01_tg,spawn_x,25);
				G.t_inertia_y[index] = -2;
				break;
			case 1540:
				GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,80);
				break;
			case 1550:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01_tg,spawn_x,25);
				G.t_inertia_y[index] = -2;
				break;
			case 1580:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01_tg,spawn_x,25);
				G.t_inertia_y[index] = -2;
				break;
			case 1600:
				// The four fighter_02 cues alternate between negative y inertia at y 60 and
				// positive y inertia at y 30, with a magnitude of 4 for the first pair and 2 for
				// the second.
				index = GameCore.SpawnThing(G.pf_ship_fighter_02,spawn_x,60);
				G.t_inertia_y[index] = -4;
				break;
			case 1615:
				index = GameCore.SpawnThing(G.pf_ship_fighter_02,spawn_x,30);
				G.t_inertia_y[index] = 4;
				break;
			case 1630:
				index = GameCore.SpawnThing(G.pf_ship_fighter_02,spawn_x,60);
				G.t_inertia_y[index] = -2;
				break;
			case 1645:
				index = GameCore.SpawnThing(G.pf_ship_fighter_02,spawn_x,30);
				G.t_inertia_y[index] = 2;
				break;
			case 1800:
				GameCore.SpawnThing(G.pf_boss_double_imp_01,spawn_x + 35,44);
				break;
			case 1875:
				//while anything of type 500-599 is still active, loop back
				for (index=0;index<G.max_things;index++)
					if ((G.t_active[index] >= 500) && (G.t_active[index] < 600))
						break;
				// index equals G.max_things only when no slot held a type in 500..599. No case
				// lies between 1851 and 1874, so rewinding to 1850 adds no spawns and only waits
				// before checking again.
				if (index < G.max_things)
					G.world_location = 1850;
				break;
			case 1925:
				// Values past 1925 have no case and return 0.
				return 1;
			default:
				break; //do nothing - world_location is out of bounds or we don't need anything special to happen
		}
		return 0;
	}
}
