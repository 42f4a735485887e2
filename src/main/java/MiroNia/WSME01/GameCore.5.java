package MiroNia.WSME01;
import java.util.TimerTask;

/**
 * Per-frame movement, collision and reset steps over the shared arrays in G; things use slots 0 to
 * 39, projectiles slots 0 to 29.
 */
class GameCore extends TimerTask
{
	protected static final int screen_width = G.screen_width;
	public static void ThingsMove()
	{
		// A child reads its parent's world position, so a parent at a higher index has already
		// moved this frame, while one at a lower index lags by a frame.
		for(int q=39; q>=0; q--)
		{
			if (G.t_active[q] > 0)
			{
				//X
				switch (G.t_inertia_x[q])
				{
					  // Inertia 4 to 6 moves 1 to 3 px every frame; 1 to 3 moves 1 px only when
					  // the matching cycle counter is 0; any value outside the cases leaves the
					  // position unchanged.
					  case  6: G.t_x[q] += 3; break;
					  case  5: G.t_x[q] += 2; break;
					  case  4: G.t_x[q] += 1; break;
					  case  3: if (G.cycle_2 == 0) G.t_x[q] += 1; break;
					  case  2: if (G.cycle_3 == 0) G.t_x[q] += 1; break;
					  case  1: if (G.cycle_4 == 0) G.t_x[q] += 1; break;
					  case -1: if (G.cycle_4 == 0) G.t_x[q] -= 1; break;
					  case -2: if (G.cycle_3 == 0) G.t_x[q] -= 1; break;
					  case -3: if (G.cycle_2 == 0) G.t_x[q] -= 1; break;
					  case -4: G.t_x[q] -= 1; break;
					  case -5: G.t_x[q] -= 2; break;
					  case -6: G.t_x[q] -= 3; break;
				}
				//Y
				switch (G.t_inertia_y[q])
				{
					  // Vertical inertia has no case for 6 or -6, so a thing set to either does
					  // not move vertically.
					  case  5: G.t_y[q] += 2; break;
					  case  4: G.t_y[q] += 1; break;
					  case  3: if (G.cycle_2 == 0) G.t_y[q] += 1; break;
					  case  2: if (G.cycle_3 == 0) G.t_y[q] += 1; break;
					  case  1: if (G.cycle_4 == 0) G.t_y[q] += 1; break;
					  case -1: if (G.cycle_4 == 0) G.t_y[q] -= 1; break;
					  case -2: if (G.cycle_3 == 0) G.t_y[q] -= 1; break;
					  case -3: if (G.cycle_2 == 0) G.t_y[q] -= 1; break;
					  case -4: G.t_y[q] -= 1; break;
					  case -5: G.t_y[q] -= 2; break;
				}
				if (G.t_parent[q] < 0) //If thing is not attached to something
				{
					//Update world x,y
					G.t_world_x[q] = G.t_x[q];
					G.t_world_y[q] = G.t_y[q];
					//Cull thing
					if (G.t_world_x[q] < -20 && G.t_world_x[q] + G.t_rect_right[q] <= 0 && G.t_inertia_x[q] < 0)//-20 buffer zone
					{
						G.t_active[q] = 0;
						G.t_count       -= 1;
					}
					//Time delayed explosions
					if (G.t_timer_d[q] > 0)
					{
						G.t_timer_d[q]    -= 1;
						// The check runs after the decrement, so a timer of n explodes n-1 frames
						// later (3 explodes on the second frame), and a timer of 1 only drops to
						// 0.
						if (G.t_timer_d[q] == 1) ThingExplode(q);
					}
				}
				//Thing is attached to parent and parent is still "alive"
				else if (G.t_active[G.t_parent[q]] > 3)
				{
					//Update world x,y
					G.t_world_x[q] = G.t_world_x[G.t_parent[q]] + G.t_x[q];
					G.t_world_y[q] = G.t_world_y[G.t_parent[q]] + G.t_y[q];
				}
				//A "child" thing has been separated from its "parent"
				else
				{
					//Cull object if off-screen
					if (G.t_world_x[q] + G.t_rect_right[q] <= 0)
					{
						G.t_active[q] = 0;
						G.t_count -= 1;
					}
					else
					{
						//Inherit x,y from world coordinates
						G.t_x[q] = G.t_world_x[q];
						G.t_y[q] = G.t_world_y[q];
						//Assign a behavior
						switch (G.t_parent_lost[q])
						{
							//Inherit standard movement
							case  0: G.t_timer_d[q]    = 3;
							             // Moving at the negated camera speed holds the thing
							             // still on the background.
							             G.t_inertia_x[q] = -G.camera_inertia_x; 
							             G.t_inertia_y[q] = 0; 
							             break;
							//Inherit dive
							case  1: G.t_timer_d[q]    = 10 + Rand(20);
							             G.t_inertia_x[q] = -1; 
								           // t_parent[q] is still the old parent here; it is
								           // cleared only after the switch.
								           if (G.t_y[q] < G.t_world_y[G.t_parent[q]]) G.t_inertia_y[q] = -1;
								           else                                       G.t_inertia_y[q] = 1;  
								           break;
							//Inherit dramatic dive
							case  2: G.t_timer_d[q]    = 50;
							             G.t_inertia_x[q] = -1; 
								           if (G.t_y[q] < G.t_world_y[G.t_parent[q]]) 
								           {
								           	if (G.t_y[q] > 20) G.t_inertia_y[q] = -1;
								           	else               G.t_inertia_y[q] = 0;
								           }
								           else
								           {
								           	if (G.t_y[q] < 80) G.t_inertia_y[q] = 1;
								           	else               G.t_inertia_y[q] = 0;
								           }
								           break;
							//Inherit dive
							case  5: G.t_inertia_x[q] = -1; 
							             if (G.t_y[q] < G.t_world_y[G.t_parent[q]]) G.t_inertia_y[q] = -1;
							             else                                       G.t_inertia_y[q] = 1;  
							             break;
							//Inherit flying up and dashing backwards
							case  6: G.t_inertia_x[q] = -G.camera_inertia_x+1;
							         G.t_inertia_y[q] = 4; 
							         break;
							//Inherit initial charge
							case  7: if (G.t_world_x[q] < G.t_world_x[G.t_parent[q]])
										{
										  G.t_inertia_x[q] = -2;
										} 
										else                                           G.t_inertia_x[q] = 2;
										// Pointing t_arg_1 at itself matches what ThingExplode
										// does for types 10 to 12 when their referenced thing
										// explodes.
										G.t_arg_1[q]     = q;
										G.t_timer_d[q]    = 20 + Rand(20); 
										G.t_timer_1[q]    = 0;
										break;
							//Inherit erratic movement
							case  8: G.t_timer_d[q] = 20; 
							         // Inertia 6 is the fastest rightward step, 3 px per frame.
							         if (G.t_timer_s[q] > 0) { G.t_timer_s[q] = 10; G.t_inertia_x[q] = 6;}
												else 
												{
												  G.t_arg_1[q]     = -1;
												  G.t_inertia_x[q] =-1;
												}
												if (G.t_y[q] < G.t_world_y[G.t_parent[q]]) G.t_inertia_y[q] = -2;
												else                                       G.t_inertia_y[q] =  2;
												break;
							//Inherited dive upwards
							case  9: G.t_timer_d[q]    = 10 + Rand(10); G.t_inertia_x[q] = -1; 
											 // Unlike the other cases, this one compares against
											 // the player, not the parent.
											 if (G.t_y[q] < G.t_world_y[G.player]) G.t_inertia_y[q] = -1;
											 else                                              G.t_inertia_y[q] =  1;
											 break;
						}
						// Must stay after the switch, because the cases index t_world_y with the
						// parent; clearing it first would read index -1.
						G.t_parent[q] = -1;
					}
				}
			}
		}
		//Scroll platforms
		int x = 0;
		// Same step table as thing movement, but zero or negative camera speed scrolls nothing.
		switch(G.camera_inertia_x)
		{
			case  6: x = 3; break;
			case  5: x = 2; break;
			case  4: x = 1; break; 
			case  3: if (G.cycle_2 == 0) x=1; break;
			case  2: if (G.cycle_3 == 0) x=1; break;
			case  1: if (G.cycle_4 == 0) x=1; break;
			default: break;
		}
		// The start edge slides left until it reaches 0 or below, then the end edge shrinks, so
		// the strip leaves the screen from the left.
		if (G.ceiling_start > 0)
		{
			G.ceiling_start -= x;
		}
		else if (G.ceiling_end > 0)
		{
			G.ceiling_end   -= x;
		}
		if (G.ground_start > 0)
		{
			G.ground_start -= x;
		}
		else if (G.ground_end > 0)
		{
			G.ground_end   -= x;
		}
	}
	public static void ProjectilesMove()
	{
		for(int w=29; w>=0; w--)
		{
			if (G.p_active[w] != 0)
			{
				//Cull projectile
				if ( G.p_x[w] <   -5
						|| G.p_x[w] > screen_width
						|| (G.p_inertia_y[w] < 0 && G.p_y[w] < 0)
						|| (G.p_inertia_y[w] < 0 && G.p_y[w] < 4 && G.p_x[w] > G.ceiling_start && G.p_x[w] < G.ceiling_end)
						|| (G.p_inertia_y[w] > 0 && G.p_y[w] > 89)
						|| (G.p_inertia_y[w] > 0 && G.p_y[w] > 80 && G.p_x[w] > G.ground_start && G.p_x[w] < G.ground_end)
				   )
				{
					G.p_active[w] = 0;
					G.p_count       -= 1;
				}
				else
				{
					switch (G.p_inertia_x[w])
					{
						  case  6: G.p_x[w] += 3; break;
						  case  5: G.p_x[w] += 2; break;
						  case  4: G.p_x[w] += 1; break;
						  case  3: if (G.cycle_2 == 0) G.p_x[w] += 1; break;
						  case  2: if (G.cycle_3 == 0) G.p_x[w] += 1; break;
						  case  1: if (G.cycle_4 == 0) G.p_x[w] += 1; break;
						  case -1: if (G.cycle_4 == 0) G.p_x[w] -= 1; break;
						  case -2: if (G.cycle_3 == 0) G.p_x[w] -= 1; break;
						  case -3: if (G.cycle_2 == 0) G.p_x[w] -= 1; break;
						  case -4: G.p_x[w] -= 1; break;
						  case -5: G.p_x[w] -= 2; break;
						  case -6: G.p_x[w] -= 3; break;
					}
					switch (G.p_inertia_y[w])
					{
						  case  6: G.p_y[w] += 3; break;
						  case  5: G.p_y[w] += 2; break;
						  case  4: G.p_y[w] += 1; break;
						  case  3: if (G.cycle_2 == 0) G.p_y[w] += 1; break;
						  case  2: if (G.cycle_3 == 0) G.p_y[w] += 1; break;
						  case  1: if (G.cycle_4 == 0) G.p_y[w] += 1; break;
						  case -1: if (G.cycle_4 == 0) G.p_y[w] -= 1; break;
						  case -2: if (G.cycle_3 == 0) G.p_y[w] -= 1; break;
						  case -3: if (G.cycle_2 == 0) G.p_y[w] -= 1; break;
						  case -4: G.p_y[w] -= 1; break;
						  case -5: G.p_y[w] -= 2; break;
						  case -6: G.p_y[w] -= 3; break;
					}
					//Adjust gravity
					if (G.p_timer_1[w] > 0) G.p_timer_1[w] -= 1;
					else
					{
						// The timer counts 3, 2, 1, 0, so gravity steps once every fourth call.
						G.p_timer_1[w] = 3;
						switch (G.p_active[w])
						{
							case 10:
							case 12:
							case 22: if (G.p_inertia_y[w] < 5) G.p_inertia_y[w] += 1; break;
							case 11:
							// Steps of 2 stop at 5 or 6 depending on the start: 0 goes 2, 4, 6 and
							// -1 goes 1, 3, 5; both stay inside the move table.
							case 13: if (G.p_inertia_x[w] < 5) G.p_inertia_x[w] += 2; break;
							case 60: if (G.p_inertia_x[w] > -5) G.p_inertia_x[w] -= 2; break;
							default: break;
						}
					}
				}
			}
		}
	}
	public static void ThingsCollision()
	{
		// Collision runs only on frames where cycle_2 is not 0.
		if ( G.cycle_2 == 0) return; //Frameskip

		int x1,x2,y1;
		// The player is tested as a horizontal span at a single y, not a full rectangle.
		x1 = G.t_world_x[G.player] + G.t_rect_left[G.player];
		x2 = G.t_world_x[G.player] + G.t_rect_right[G.player];
		y1 = G.t_world_y[G.player];
		//Collision wth ceiling
		if (y1 <= 5 && x2 > G.ceiling_start && x1 < G.ceiling_end)
		{
			G.t_hp[G.player]            -= 1;
			G.t_inertia_y[G.player]     = 0;
			G.action_up       = 0;
			G.action_up_left  = 0;
			G.action_up_right = 0;
			G.t_y[G.player]            += 2;
			G.t_timer_1[G.player]       = 3;
			G.hud_refresh = 1;
			// Damage lowers weapon_forward but never below 1.
			if (G.weapon_forward > 1)
				G.weapon_forward -= 1;

			if (G.t_hp[G.player] <= 0) ThingExplode(G.player);
		}
		//Collision with ground
		else if (G.altitude == 0 && y1 > 82 && x2 > G.ground_start && x1 < G.ground_end)
		{
			G.t_hp[G.player]            -= 1;
			G.t_inertia_y[G.player]     = 0;
			G.action_down       = 0;
			G.action_down_left  = 0;
			G.action_down_right = 0;
			G.t_y[G.player]            -= 2;
			G.t_timer_1[G.player]       = 3;
			G.hud_refresh = 1;
			if (G.weapon_forward > 1)
				G.weapon_forward -= 1;
			if (G.t_hp[G.player] <= 0) ThingExplode(G.player);
		}
		
		//Collision with other things
		for(int q=39; q>=0; q--)
		{
			//Compare this object to all others
			if (G.t_active[q] > 0 && y1 > G.t_world_y[q] + G.t_rect_top[q] && y1 < G.t_world_y[q] + G.t_rect_bottom[q] && x2 > G.t_world_x[q] + G.t_rect_left[q] && x1 < G.t_world_x[q] + G.t_rect_right[q] && q != G.player && G.t_active[q] > 3)
			{
				//Collision detected
				G.hud_refresh = 1;
				switch (G.t_active[q])
				{
					//Power-up: 1-up
					case 600: 
						if (G.weapon_forward < 3) G.weapon_forward += 1;
						else                      G.t_hp[G.player] += 1;
						G.score       += 30;
						G.t_active[q]  = 0;
						G.t_count     -= 1;
						break;
					//Power-up: Missles
					case 601:
						// Picking up a different missile type replaces the stock; the same type
						// adds the old count to the refill.
						if (G.weapon_missle != G.t_arg_1[q])
						{
							G.weapon_missle = G.t_arg_1[q];
							ReplenishAmmoMissle();
						}
						else
						{
							// t_active[q] briefly holds the old ammo: with 4 left, the result is
							// the refill plus 4. The slot is cleared right after.
							G.t_active[q]   = G.ammo_missle;
							ReplenishAmmoMissle();
							G.ammo_missle  += G.t_active[q];
						}
						G.score       += 50;
						G.t_active[q]  = 0;
						G.t_count     -= 1;
						break;
					//Collisions
					default: 
						G.t_timer_1[G.player] = 3;
						G.t_hp[G.player]     -= 1;
						if (G.weapon_forward > 1)
							G.weapon_forward -= 1;
						if (G.t_hp[G.player] <= 0) ThingExplode(G.player); //Player explodes

						// Things with 1000 hp or more take no ramming damage.
						if (G.t_hp[q] < 1000) G.t_hp[q] -= 10;
						if (G.t_hp[q] <= 0)      //Hostile unit destroyed
						{
							// With weapon_forward at 0 the enemy is held at 1 hp instead of
							// exploding.
							if (G.weapon_forward != 0) ThingExplode(q);
							else                    G.t_hp[q] = 1;
							//Hide health bar
							G.hit_hp = 0;
						}
						else                     //Player is bounced back
						{
							// Undoes the raw inertia value, not the per-frame step, so inertia 4
							// pushes back 4 px.
							G.t_world_x[G.player] -= G.t_inertia_x[G.player];
							G.t_world_y[G.player] -= G.t_inertia_y[G.player];
							G.t_x[G.player]        = G.t_world_x[G.player];
							G.t_y[G.player]        = G.t_world_y[G.player];
							G.t_inertia_x[G.player] = 0;
							G.t_inertia_y[G.player] = 0;
							//Show health bar
							G.hit_hp_timer = 20;
							// The bar shows hp doubled: 7 hp shows as 14.
							G.hit_hp       = G.t_hp[q] << 1;
						}
						break;
				}
				//Handle only the first collision
				q = -1;
			}
		}
	}
	public static void ProjectilesCollision()
	{
		int x1,x2,y1,y2;
		int player = G.player;
		
		for(int q=39; q>=0; q--)
		{
			if (G.t_active[q] > 3) //Compare this object to all others
			{
				x1 = G.t_world_x[q] + G.t_rect_left[q];
				x2 = G.t_world_x[q] + G.t_rect_right[q];
				y1 = G.t_world_y[q] + G.t_rect_top[q];
				y2 = G.t_world_y[q] + G.t_rect_bottom[q];
				for(int w=29; w>=0; w--)
				{
					//Skip if the projectile is inactive, misses the thing,
					//belongs to the thing, or is neither the player's nor hitting the player
					//and the thing is not strong enough to be hit
					if (   G.p_active[w] == 0
							|| G.p_x[w] <= x1 || G.p_x[w] >= x2 
							|| G.p_y[w] <= y1 || G.p_y[w] >= y2
							|| G.p_parent[w] ==  q
							|| (G.p_parent[w] != player && q != player && G.t_hp[q] <= 500)
							) continue;
					if (G.t_hp[q] < 1000)
					{
						switch (G.p_active[w])
						{
							case 1:         G.t_hp[q]          -= 1;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							case 2:         G.t_hp[q]          -= 2;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							// Type 3 passes through as a type 1 shot, so the next thing it
							// overlaps takes 1 and removes it.
							case 3:         G.t_hp[q]          -= 2;
							                G.p_active[w]       = 1;
							                break;
							case 10:        G.t_hp[q]          -= 4;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							case 11:        G.t_hp[q]          -= 3;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							case 12:        G.t_hp[q]          -=10;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							case 13:        G.t_hp[q]          -= 8;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							case 20:        G.t_hp[q]          -= 1;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							case 21:        G.t_hp[q]          -= 1;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							case 22:        G.t_hp[q]          -= 1;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							case 60:        G.t_hp[q]          -= 1;
							                G.p_active[w]       = 0;
							                G.p_count             -= 1;
							                break;
							default: break;
						}
						if (G.p_parent[w] == player) //Player's projectile hit something
						{
							//Show health bar
							G.hit_hp_timer = 20;
							G.hit_hp       = G.t_hp[q] << 1;
						}
						else if (q == player) //Something hit the player
						{
							G.t_timer_1[q]      = 3; 
							G.hud_refresh = 1;
							if (G.weapon_forward > 1)
								G.weapon_forward -= 1;
						}
						if (G.t_hp[q] < 1) ThingExplode(q);
						G.hit_spark_x = G.p_x[w];
						G.hit_spark_y = G.p_y[w];
					}
					//Weapon bounces off
					else if (G.t_active[q] < 600)
					{
						G.p_active[w] = 0;
						G.p_count       -= 1;
					}
				}
			}
		}
	}
	public static void ThingExplode(int q)
	{
		// In god mode the player never explodes; hp is only clamped at 0.
		if    (q == G.player && G.god_mode != 0)
		{
			if (G.t_hp[q] < 0) G.t_hp[q] = 0;
			return;
		}
		else
		{
			G.t_active[q]  =   1;
			G.t_timer_1[q] =   2;
		}
		//Detach children
		for (int w=0; w<40; w+=1) switch (G.t_active[w])
		{
			case 10:
			case 11:
			case 12: if (G.t_arg_1[w] == q) G.t_arg_1[w] = w; break;
			case 92:
			case 97:
			case 98:
			case 99: if (G.t_arg_1[w] == q) G.t_arg_1[w] = -1; break;
			default:  break;
		}
		if (q != G.player)
		{
			//Add to score
			G.score += G.t_score[q];
			//Pow-up spawn chance
			if (G.t_score[q] > 1
					&& G.t_world_x[q] > 0
					&& G.t_world_y[q] > 0 && G.t_world_y[q] < 89
			   )
			{
				//Every nth enemy will spawn a missle one up
				G.pow_timer_missle -= 1;
				if (G.pow_timer_missle <= 0)
				{
					// The first missile drop comes after 10 kills (set in GameInit), then one
					// after every 30.
					G.pow_timer_missle  = 30;
					SpawnThing(601, G.t_world_x[q], G.t_world_y[q]);
				}
				//Otherwise spawn a one up
				else if (G.weapon_forward < 3 || G.t_hp[G.player] < 3 && G.game_rules != 1)
				{
					G.pow_timer_shot -= 1;
					if (G.pow_timer_shot <= 0)
					{
						G.pow_timer_shot = 55;
						SpawnThing(600, G.t_world_x[q], G.t_world_y[q]);
					}
				}
			}
		}
	}
	public static void PurgeObjects()
	{
		//Clear objects from object array
		for(int q=0; q<40; q+=1)
		{
			G.t_active[q] = 0;
			// Reset to -1 so a reused slot is not treated as a child of a stale parent.
			G.t_parent[q] = -1;
			// Cleared so a reused slot does not inherit a pending delayed explosion.
			G.t_timer_d[q] = 0;
		}
		G.t_count = 0;
		for(int q=0; q<30; q++)
		{
			G.p_active[q] = 0;
			G.p_parent[q] = -1;
		}
		G.p_count = 0;
	}
	public static void GameInit()
	{
		PurgeObjects();
		//Default level data
		for(int q=0; q<17; q++) {G.stage_list[q] = -1;}

		//Clear player
		G.hit_hp = 0;
		G.score                  = 0;
		G.world_location         = 0;
		//Reset object index
		G.spawn_thing      = 39;
		G.spawn_projectile = 29;
		//Altitude
		G.altitude                = 50;
		G.altitude_target         = 50;
		G.frameskip_timer       = 0;
		G.frameskip_target      = 0;
		G.action_firing         = 0;
		//Weapons
		G.pow_timer_shot      = 35; //Higher = slower
		G.pow_timer_missle    = 10;
		//Surroundings
		G.ceiling_start   = 0;
		G.ceiling_end     = 0;
		G.ground_start    = 0;
		G.ground_end      = 0;
		//Timing
		G.cycle_2         = 0;
		G.game_cycles     = 0;
		G.game_seconds    = 0;
		G.game_minutes    = 0;
		//Effects
		G.hit_spark_x   = 0;
		G.hit_spark_y   = 0;
		//Graphics
		G.fps           =10;
		G.frames        = 0L;
		G.time_old      = System.currentTimeMillis();
		G.frameskip_timer      = 0;
		G.frameskip_target     = 0;
		G.camera_inertia_x     = 2;
		G.altitude_target      = 50;
		G.color_ceiling[0] = 255; G.color_ceiling[1] = 255; G.color_ceiling[2] = 255;
		G.color_ceiling[3] = 191; G.color_ceiling[4] = 191; G.color_ceiling[5] = 191;
		G.color_ceiling[6] = 127; G.color_ceiling[7] = 127; G.color_ceiling[8] = 127;
		G.color_sky_target[0]  =   0; G.color_sky_target[1]  =   0; G.color_sky_target[2]  = 0;
		G.color_ground[0]  = 255; G.color_ground[1]  = 255; G.color_ground[2]  = 255;
		G.color_ground[3]  = 191; G.color_ground[4]  = 191; G.color_ground[5]  = 191;
		G.color_ground[6]  = 127; G.color_ground[7]  = 127; G.color_ground[8]  = 127;
	}
	public static void ClearKeys()
	{
		G.action_back        = 0;
		G.action_menu        = 0;
		G.action_accept      = 0;
		G.action_fire        = 0;
		G.action_left        = 0;
		G.action_up          = 0;
		G.action_right       = G.action_down = 0;
		G.action_up_left     =   G.action_up_right = 0;
		G.action_down_left   =   G.action_down_right = 0;
	}
	public void ClearKeys(int i)
	{
		if (G.menu_cursor == i)
		{
			if (G.action_left == 1)
			{
				// Counts the sequence left, right, left, right on this menu entry; any other press
				// resets it, and the final right calls GameState(12).
				if (G.game_unlocked[4] == 0 || G.game_unlocked[4] == 2) G.game_unlocked[4] += 1;
				else                          G.game_unlocked[4]  = 0;
			}
			if (G.action_right == 1)
			{
				if (G.game_unlocked[4] == 1) G.game_unlocked[4] += 1;
				else if (G.game_unlocked[4] == 3) GameState(12);
				else                   G.game_unlocked[4] = 0;
			}
		}
	}
	public static void ThingSizeCore(int q)
	{
		if (G.t_hp[q] > 16)
			G.t_rect_left[q] = -10-((G.t_hp[q]-16) >> 2);
		else
			G.t_rect_left[q] = -12;
	}
}
