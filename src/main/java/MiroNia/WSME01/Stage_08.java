package MiroNia.WSME01;

public class Stage_08
{
	//storyboard stuff which isn't collision based, driven by G.world_location
	//returns: 0 => level still in progress; 1 => level complete
	private static int index;
	
	public static int Advance()
	{
		switch (G.world_location)
		{
			case 0:
				G.camera_inertia_x = 4;
				//fall through
			case 1:
			case 16:
			case 31:
			case 46:
			case 61:
			case 76:
			case 91:
				index = GameCore.SpawnThing(G.pf_ship_fighter_01,G.screen_width + 10,44);
				break;
			case 17:
			case 77:
				G.t_inertia_y[index] = -2;
				break;
			case 47:
			case 92:
				G.t_inertia_y[index] = 2;
				break;
			case 110:
				index = GameCore.SpawnThing(G.pf_boss_kage_01,G.screen_width + 60,44);
				break;
			case 150:
				//loop back while the thing spawned at 110 is still active
				if (G.t_active[index] == G.pf_core_kage_01)
					G.world_location = 115;
				break;
			case 250:
				return 1;
			default:
				break; //do nothing - world_location is out of bounds or we don't need anything special to happen
		}
		return 0;
	}
}
