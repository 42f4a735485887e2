/*
 * Scripts one stage as a timeline. Each call to Advance looks at G.world_location, and on the
 * values that have a case it does one of three things: spawns things just past the right edge
 * through GameCore.SpawnThing, sets fields on the slot that was just spawned, or changes shared
 * scenery state in G. The slot returned by SpawnThing is kept in index, so the matching entries of
 * the parallel G.t_* arrays can be written straight after the spawn. Values with no case do
 * nothing, case 2650 can rewind world_location, and 2875 returns 1 to end the stage.
 */
package MiroNia.WSME01;

public class Stage_06
{
	//storyboard stuff which isn't collision based, driven by G.world_location
	//returns: 0 => level still in progress; 1 => level complete
	private static final int spawn_x = G.screen_width+15;
	/**
	 * Scratch slot number: each case overwrites it with the latest SpawnThing result before
	 * writing that thing's fields, and the scanning cases reuse it as their loop counter, so its
	 * value between calls carries no meaning.
	 */
	private static int index;
	
	/**
	 * Returns 0 for every value except 2875. spawn_x is G.screen_width + 15, fixed when the class
	 * is first initialised, so later changes to G.screen_width do not move the spawn line.
	 */
	public static int Advance()
	{
		switch (G.world_location)
		{
			case 0:
				// The platform scan at 1630 and 2365 negates this value, which gives those
				// platforms an x inertia of -4.
				G.camera_inertia_x = 4;
				// Ceiling and ground receive the same nine values, so both bands share one colour
				// set for this stage.
				G.color_ceiling[0] = 191;
				G.color_ceiling[1] = 255;
				G.color_ceiling[2] = 127;
				G.color_ceiling[3] = 127;
				G.color_ceiling[4] = 191;
				G.color_ceiling[5] = 93;
				G.color_ceiling[6] = 93;
				G.color_ceiling[7] = 127;
				G.color_ceiling[8] = 63;
				G.color_ground[0] = 191;
				G.color_ground[1] = 255;
				G.color_ground[2] = 127;
				G.color_ground[3] = 127;
				G.color_ground[4] = 191;
				G.color_ground[5] = 93;
				G.color_ground[6] = 93;
				G.color_ground[7] = 127;
				G.color_ground[8] = 63;
				break;
				
			case 5:
				// Each t_arg_1 write uses the index that SpawnThing has just returned, so it must
				// come before the next spawn call replaces index.
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,35);
				G.t_arg_1[index] = 1;
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,55);
				G.t_arg_1[index] = 1;
				break;
			
			case 25:
			case 50:
			case 75:
			case 100:
				// These four cues, 25 steps apart, each release one fighter 30 left of spawn_x at
				// y 100 with a y inertia of -3.
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x - 30,100);
				G.t_inertia_y[index] = -3;
				break;
			
			case 150:
				GameCore.SpawnThing(G.pf_tree_plat_02,spawn_x - 75,129);
				GameCore.SpawnThing(G.pf_tree_03,spawn_x - 30,129);
				GameCore.SpawnThing(G.pf_tree_plat_01,spawn_x,129);
				// Besides the three trees, this cue sets a sky colour target, drops
				// altitude_target to 0 and lays ground from 0 to spawn_x + 2500.
				G.color_sky_target[0] = 127;
				G.color_sky_target[1] = 61;
				G.color_sky_target[2] = 127;
				G.altitude_target = 0;
				G.ground_start = 0;
				G.ground_end = spawn_x + 2500;
				break;
				
			case 210:
			case 230:
			case 250:
			case 270:
			case 290:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,10);
				G.t_inertia_x[index] = -5;
				break;
			
			case 225:
			case 280:
			case 310:
			case 375:
			case 475:
				GameCore.SpawnThing(G.pf_tree_trunk_01,spawn_x,79);
				break;
			case 245:
			case 555:
			case 835:
			case 2350:
				GameCore.SpawnThing(G.pf_tree_02,spawn_x,79);
				break;
			case 300:
				index = GameCore.SpawnThing(G.pf_ship_fighter_02,spawn_x,30);
				G.t_arg_1[index] = 1;
				index = GameCore.SpawnThing(G.pf_ship_fighter_02,spawn_x,60);
				G.t_arg_1[index] = 1;
				break;
			case 400:
				index = GameCore.SpawnThing(G.pf_mobile_turret_g02,spawn_x,80);
				G.t_timer_1[index] = 3;
				break;
			case 465:
			case 485:
			case 505:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,20);
				G.t_inertia_y[index] = 2;
				break;
			case 650:
				// The ceiling runs 800 units from the spawn line, with a ceiling turret 5 inside
				// it at y 10.
				G.ceiling_start = spawn_x;
				G.ceiling_end = spawn_x + 800;
				GameCore.SpawnThing(G.pf_mobile_turret_c02,spawn_x + 5,10);
				GameCore.SpawnThing(G.pf_tree_plat_03,spawn_x + 50,79);
				break;
			case 800:
				GameCore.SpawnThing(G.pf_tree_horz_03,spawn_x,30);
				break;
			case 825:
			case 850:
			case 875:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,44);
				G.t_inertia_x[index] = -5;
				break;
			case 879:
				index = GameCore.SpawnThing(G.pf_mobile_turret_c02,spawn_x,52);
				G.t_inertia_x[index] = 1;
				G.t_timer_1[index] = 1;
				break;
			case 880:
				GameCore.SpawnThing(G.pf_tree_horz_03,spawn_x,40);
				break;
			case 915:
				GameCore.SpawnThing(G.pf_tree_horz_03,spawn_x,25);
				break;
			case 920:
				GameCore.SpawnThing(G.pf_ship_carrier_01_l,spawn_x,70);
				break;
			case 990:
				index = GameCore.SpawnThing(G.pf_mobile_turret_g02,spawn_x,44);
				G.t_inertia_x[index] = 1;
				break;
			case 1000:
				GameCore.SpawnThing(G.pf_tree_horz_03,spawn_x,60);
				break;
			case 1050:
			case 1410:
				GameCore.SpawnThing(G.pf_tree_plat_03,spawn_x,79);
				break;
			case 1140:
				index = GameCore.SpawnThing(G.pf_mobile_spawn_g01,spawn_x,80);
				G.t_timer_1[index] = 1;
				break;
			case 1150:
				GameCore.SpawnThing(G.pf_tree_trunk_01,spawn_x,79);
				break;
			case 1160:
				index = GameCore.SpawnThing(G.pf_mobile_turret_g01,spawn_x,80);
				G.t_timer_1[index] = 1;
				break;
			case 1265:
				GameCore.SpawnThing(G.pf_tree_trunk_01,spawn_x,79);
				break;
			case 1285:
				index = GameCore.SpawnThing(G.pf_mobile_turret_c01,spawn_x,65);
				G.t_inertia_x[index] = 1;
				break;
			case 1300:
				GameCore.SpawnThing(G.pf_tree_horz_03,spawn_x,44);
				break;
			case 1305:
				GameCore.SpawnThing(G.pf_tree_plat_02,spawn_x,37);
				break;
			case 1340:
				GameCore.SpawnThing(G.pf_tree_horz_03,spawn_x,44);
				break;
			case 1341:
				GameCore.SpawnThing(G.pf_mobile_turret_g01,spawn_x,37);
				break;
			case 1375:
				index = GameCore.SpawnThing(G.pf_mobile_turret_c01,spawn_x,10);
				G.t_timer_1[index] = 0;
				break;
			case 1380:
				GameCore.SpawnThing(G.pf_tree_horz_03,spawn_x,44);
				break;
			case 1381:
				index = GameCore.SpawnThing(G.pf_mobile_turret_g01,spawn_x,35);
				G.t_inertia_x[index] = 1;
				G.t_timer_1[index] = 1;
				break;
			case 1450:
				GameCore.SpawnThing(G.pf_tree_trunk_01,spawn_x,79);
				break;
			case 1525:
				GameCore.SpawnThing(G.pf_ship_carrier_01_m,spawn_x,25);
				break;
			case 1630:
			case 2365:
				// Scans every slot, so any pf_plat_c01 alive at that moment gets an x inertia of
				// -G.camera_inertia_x (-4 after case 0) and its timer cleared, whenever it was
				// spawned.
				for (index=0;index<G.max_things;index++)
				{
					if (G.t_active[index] == G.pf_plat_c01)
						{
							G.t_inertia_x[index] = - G.camera_inertia_x;
							G.t_timer_1[index] = 0;
						}
				}
				break;
			case 1625:
				GameCore.SpawnThing(G.pf_tree_trunk_01,spawn_x,79);
				break;
			case 1640:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,30);
				G.t_arg_1[index] = 1;
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,60);
				G.t_arg_1[index] = 1;
				break;
			case 1690:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,44);
				G.t_arg_1[index] = 1;
				break;
			case 1745:
				GameCore.SpawnThing(G.pf_ship_carrier_01_l,spawn_x,-25);
				break;
			case 1760:
			case 1780:
			case 1800:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x - 30,-10);
				G.t_inertia_y[index] = 3;
				break;
			case 1770:
				GameCore.SpawnThing(G.pf_tree_02,spawn_x,79);
				break;
			case 1785:
				index = GameCore.SpawnThing(G.pf_tank_t2,spawn_x,80);
				G.t_timer_1[index] = 1;
				break;
			case 1820:
				GameCore.SpawnThing(G.pf_tree_05,spawn_x,79);
				break;
			case 1875:
				GameCore.SpawnThing(G.pf_tree_03,spawn_x,79);
				break;
			case 1900:
				G.ceiling_start = spawn_x;
				G.ceiling_end = spawn_x + 500;
				break;
			case 2000:
				GameCore.SpawnThing(G.pf_tree_horz_03,spawn_x,65);
				break;
			case 2005:
				GameCore.SpawnThing(G.pf_tree_plat_02,spawn_x,57);
				// The platform's slot is taken from G.spawn_thing rather than from the return
				// value, and it is read before the next SpawnThing call. The child pf_spawn_01
				// then gets that slot as its t_parent.
				int parent = G.spawn_thing; //save the parent's index
				index = GameCore.SpawnThing(G.pf_spawn_01,-3,-10);
				G.t_parent[index] = parent;
				G.t_rof[index] = 20;
				G.t_direction_y[index] = -4;
				G.t_inertia_x[index] = 0;
				G.t_arg_1[index] = 69;
				break;
			case 2100:
				GameCore.SpawnThing(G.pf_tree_plat_03,spawn_x,79);
				break;
			case 2150:
			case 2250:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,25);
				G.t_inertia_y[index] = 1;
				G.t_arg_1[index] = 1;
				break;
			case 2160:
				GameCore.SpawnThing(G.pf_tree_01,spawn_x,79);
				break;
			case 2200:
			case 2300:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,65);
				G.t_inertia_y[index] = -1;
				G.t_arg_1[index] = 1;
				break;
			case 2375:
				index = GameCore.SpawnThing(G.pf_ship_fighter_02,spawn_x,44);
				G.t_inertia_x[index] = -4;
				break;
			case 2390:
				GameCore.SpawnThing(G.pf_boss_crack_01,spawn_x + 50,44);
				break;
			case 2460:
				GameCore.SpawnThing(G.pf_tree_trunk_01,spawn_x,9);
				break;
			case 2470:
				// Both ends are measured from spawn_x. Because case 2650 rewinds to 2450, this cue
				// runs again on each repeat.
				G.ceiling_end = spawn_x + 300;
				G.ground_end = spawn_x + 1000;
				break;
			case 2560:
				GameCore.SpawnThing(G.pf_tree_trunk_01,spawn_x,79);
				break;
			case 2650:
				//while anything of type 500-599 is still active, loop back
				for (index=0;index<G.max_things;index++)
					if ((G.t_active[index] >= 500) && (G.t_active[index] < 600))
						break;
				// The break leaves only the for loop, so index stops on the first slot whose
				// t_active is in 500..599, or equals G.max_things if there is none. A hit rewinds
				// world_location to 2450, so the cues at 2460, 2470 and 2560 come round again
				// before this check repeats.
				if (index < G.max_things)
					G.world_location = 2450;
				break;
			case 2655:
				G.ceiling_end = spawn_x;
				break;
			case 2720:
			case 2750:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x - 30,-10);
				G.t_inertia_y[index] = 3;
				break;
			case 2725:
				GameCore.SpawnThing(G.pf_tree_plat_02,spawn_x,79);
				GameCore.SpawnThing(G.pf_tree_02,spawn_x + 40,79);
				GameCore.SpawnThing(G.pf_tree_03,spawn_x + 80,79);
				break;
			case 2800:
				G.altitude_target = 50;
				break;
			case 2875:
				// This is the only exit value; later values fall to default and return 0.
				return 1;
			default:
				break; //do nothing - world_location is out of bounds or we don't need anything special to happen
		}
		return 0;
	}
}
