package MiroNia.WSME01;

public class Stage_07
{
	//storyboard stuff which isn't collision based, driven by G.world_location
	//returns: 0 => level still in progress; 1 => level complete
	private static final int spawn_x = G.screen_width+15;
	private static int index;
	
	public static int Advance()
	{
		switch (G.world_location)
		{
			case 0:
				G.camera_inertia_x = 4;
				//fall through
			case 75:
			case 175:
			case 275:
			case 375:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,20);
				G.t_arg_1[index] = 1;
				break;
			case 1:
			case 125:
			case 225:
			case 325:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,70);
				G.t_arg_1[index] = 1;
				break;
			
			case 50:
			case 100:
			case 150:
			case 200:
			case 250:
			case 300:
			case 350:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,spawn_x,44);
				G.t_arg_1[index] = 1;
				break;
				
			case 80:
				GameCore.SpawnThing(G.pf_ship_carrier_01_m,spawn_x,30);
				break;
			case 180:
				GameCore.SpawnThing(G.pf_ship_carrier_01_m,spawn_x,60);
				break;
			case 280:
				index = GameCore.SpawnThing(G.pf_ship_fighter_02,spawn_x,30);
				G.t_arg_1[index] = 1;
				break;
			case 380:
				index = GameCore.SpawnThing(G.pf_ship_fighter_02,spawn_x,60);
				G.t_arg_1[index] = 1;
				break;
			case 550:
				GameCore.SpawnThing(G.pf_boss_crazy_08,spawn_x + 25,44);
				break;
			// The jump target 555 is past 550, so the 302 spawn is not repeated while this loop
			// waits. index < 40 means a match was found.
			case 575:
				//while anything of type 500-599 is still active, loop back
				for (index=0;index<G.max_things;index++)
					if ((G.t_active[index] >= 500) && (G.t_active[index] < 600))
						break;
				if (index < G.max_things)
					G.world_location = 555;
				break;
			case 650:
				return 1;
			default:
				break; //do nothing - world_location is out of bounds or we don't need anything special to happen
		}
		return 0;
	}
}
