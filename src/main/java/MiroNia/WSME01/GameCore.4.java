package MiroNia.WSME01;
import java.util.TimerTask;

class GameCore extends TimerTask {
	
	protected static final int screen_width = G.screen_width;
	
	// Things Control
	public void ThingsControl() {
		int i;
		int j;
		int player = G.player; // Single player index
		// Walks all 40 thing slots from the highest index down, dispatching on each slot's active
		// code. Code 0 is a free slot and matches no case.
		for(i = 39; i >= 0; i--) {
			switch(G.t_active[i]) {
			
			// PLAYERS
			case 1: // Waiting some time
				if(G.t_timer_1[i] > 0) {
					G.t_timer_1[i]--;
					// Parallax for standard players in void
					G.t_x[i] -= G.camera_inertia_x;
					break;
				}
				// After waiting
				if(i == player) { // Player is death
					// Only the player's own slot ends the map here; it is not freed. Every other
					// slot of code 1 is released once its wait runs out, which also lowers
					// t_count.
					GameState(10); // Set to map over state
					G.menu_cursor = 0;
					G.t_timer_1[0] = 20; // Transit timer
					// With game_rules 0 the player comes back with 5 hp, except on the listed
					// stages where hp is set to 0.
					if(G.game_rules == 0) { // Personal lives gameplay
						G.t_hp[player] = 5;
						switch(G.stage) {
						case 0:
						case 2:
						case 3:
						case 4:
						case 8:
						case 13:
						case 16:
							G.t_hp[player] = 0; // User dont have enough lives for come back on this stage
							break;
						}
					}
					
				} else { // No player dead
					G.t_active[i] = 0; // Destroy thing
					G.t_count--;
				}
				break;
				
			// POWERUPS AND SPARKS
			case 4: // Different powerup for only one weapon on field
				// All weapon need respawn time for prevent multiple weapon clones
				if(G.t_timer_s[i] > 0) {
					G.t_timer_s[i]--;
					break;
				}
				// The reload is restarted before the position test, so a weapon outside the spawn
				// window still waits a full t_rof before its next try.
				G.t_timer_s[i] = G.t_rof[i];
				// Cloned of this weapon
				if(G.t_world_x[i] > screen_width - 90 && G.t_world_x[i] < screen_width && G.t_count < 25) {
					j = this.SpawnThing(G.t_arg_1[i], G.t_world_x[i], G.t_world_y[i]);
					if(j != -1) { // Spawned!
						G.t_inertia_x[j] = G.t_direction_x[i]; // Moves same way of weapon, so chances are rise if fast ship cross respawn thing
						G.t_inertia_y[j] = G.t_direction_y[i];
					}
				}
				break;
							
			// PLAYERS
			case 5: // Player or subplayer pet
				// Movement control
				G.t_inertia_x[i] = 0;
				G.t_inertia_y[i] = 0;
				if(G.action_left != 0 && G.t_x[i] > 10) {
					G.t_inertia_x[i] = -4;
				}
				if(G.action_up != 0 && G.t_y[i] > 5) {
					G.t_inertia_y[i] = -4;
				}
				if(G.action_right != 0 && G.t_x[i] < 120) {
					G.t_inertia_x[i] = 4;
				}
				if(G.action_down != 0 && G.t_y[i] < 85) {
					G.t_inertia_y[i] = 4;
				}
				if(G.action_up_left != 0 && G.t_x[i] > 10 && G.t_y[i] > 5) {
					G.t_inertia_x[i] = -3;
					G.t_inertia_y[i] = -3;
				}
				if(G.action_up_right != 0 && G.t_x[i] < 120 && G.t_y[i] > 5) {
					G.t_inertia_x[i] = 3;
					G.t_inertia_y[i] = -3;
				}
				if(G.action_down_left != 0 && G.t_x[i] > 10 && G.t_y[i] < 85) {
					G.t_inertia_x[i] = -3;
					G.t_inertia_y[i] = 3;
				}
				if(G.action_down_right != 0 && G.t_x[i] < 120 && G.t_y[i] < 85) {
					G.t_inertia_x[i] = 3;
					G.t_inertia_y[i] = 3;
				}
									
				// Weapons and firing: FORWARD WEAPON
				if(G.t_timer_s[i] > 0) {
					G.t_timer_s[i]--;
				} else {
					// action_firing 0 selects the forward weapon and 1 the missile. The reload
					// restarts only when a shot is actually fired.
					if(G.action_firing == 0 && G.weapon_forward != 0) {
						G.t_timer_s[i] = G.t_rof[i];
						j = this.SpawnProjectile(G.weapon_forward, i, G.t_world_x[i] + 5, G.t_world_y[i], 6, 0);
					}
				}
							
				// MISSLE
				if(G.t_timer_2[i] > 0) {
					G.t_timer_2[i]--;
				} else if(G.action_firing == 1 && G.ammo_missle > 0) {
					G.ammo_missle--;
					G.hud_refresh = 1;
					switch(G.weapon_missle) {
					case 10: // Down missle
						G.t_timer_2[i] = 10;
						j = this.SpawnProjectile(G.weapon_missle, i, G.t_world_x[i], G.t_world_y[i] + 3, 2, 3);
						break;
					case 11: // Bilateral sky impact
						G.t_timer_2[i] = 20;
						j = this.SpawnProjectile(G.weapon_missle, i, G.t_world_x[i], G.t_world_y[i] - 3, -5, -2);
						j = this.SpawnProjectile(G.weapon_missle, i, G.t_world_x[i], G.t_world_y[i] + 3, -5, 2);
						break;
					case 12: // Front tank impact
						G.t_timer_2[i] = 25;
						j = this.SpawnProjectile(G.weapon_missle, i, G.t_world_x[i], G.t_world_y[i] + 3, 0, 2);
						break;
					case 13: // Frontal impact bomb
						G.t_timer_2[i] = 30;
						j = this.SpawnProjectile(G.weapon_missle, i, G.t_world_x[i] + 3, G.t_world_y[i] + 1, 0, 0);
						break;
					}
				}
				break;
												
			// ENEMIES
			case 6: // Homing weapon
				if(G.t_timer_s[i] > 0) {
					G.t_timer_s[i]--;
					break;
				}
				// Shoot!
				G.t_timer_s[i] = G.t_rof[i];
				// Fires only when the player is within 25 px vertically and to the left, fewer
				// than 22 projectiles exist, and a parent is set.
				if(G.t_world_y[player] > G.t_world_y[i] - 25 && G.t_world_y[player] < G.t_world_y[i] + 25 && G.p_count < 22 && G.t_world_x[player] < G.t_world_x[i] && G.t_parent[i] != -1) {
					j = this.SpawnProjectile(60, i, G.t_world_x[i] - 7, G.t_world_y[i] + G.t_timer_1[i], -2, 0);
					// t_timer_1 holds the vertical muzzle offset for the next shot. Above row 0 it
					// steps by +2 and wraps, giving -2, 0, 2, -2. Otherwise it steps by -2, giving
					// 2, 0, -2, 2.
					if(G.t_y[i] < 0) {
						G.t_timer_1[i] += 2;
						if(G.t_timer_1[i] > 2) {
							G.t_timer_1[i] = -2;
						}
					} else {
						G.t_timer_1[i] -= 2;
						if(G.t_timer_1[i] < -2) {
							G.t_timer_1[i] = 2;
						}
					}
					if(j >= 0) {
						// Vertical speed is a quarter of the parent's vertical speed plus an
						// eighth of the gap to the player, read from the projectile just spawned.
						// Example: parent speed 8 and gap 40 give 2 + 5 = 7. The shifts round
						// toward minus infinity, so -3 >> 2 is -1.
						G.p_inertia_y[j] = (G.t_inertia_y[G.t_parent[i]] >> 2) + ((G.t_world_y[player] - G.p_y[j]) >> 3);
					}
				}
				break;
				
			case 10: // Holded firepot
			case 11:
			case 12:
				if(G.t_arg_1[i] < 0) {
					break;
				}
				j = G.t_arg_1[i]; // Secundary j index for this
				int floor1 = G.t_parent[j];
				// j is the carried thing and floor1 its parent, negative when it has none. This
				// branch handles j resting with no floor and no vertical speed.
				if(G.t_inertia_y[j] == 0 && floor1 < 0) {
					if(G.t_inertia_x[G.t_arg_1[i]] == 0) {
					  if(G.t_timer_2[i] > 0) {
						G.t_timer_2[i]--;
						break;
					  }
					  G.t_timer_2[i] = G.t_rof[i];
					  // First move direction for firepot
					  if(G.t_world_x[G.t_arg_1[i]] < 50) {
						  G.t_inertia_x[G.t_arg_1[i]] = 3;
					  } else {
						  G.t_inertia_x[G.t_arg_1[i]] = -2;
					  }
					} else {
						// Moving left past the limit stops it only while t_timer_1 still has
						// direction changes left. Moving right past x 100 always stops it.
						if(G.t_world_x[G.t_arg_1[i]] + G.t_rect_left[G.t_arg_1[i]] < screen_width - 120 && G.t_inertia_x[G.t_arg_1[i]] < 0) {
							if(G.t_timer_1[i] > 0) { // Time for change direction
								G.t_timer_1[i]--;
								G.t_inertia_x[G.t_arg_1[i]] = 0;
							}
						} else if(G.t_world_x[G.t_arg_1[i]] + G.t_rect_right[G.t_arg_1[i]] > 100 && G.t_inertia_x[G.t_arg_1[i]] > 0) {
							G.t_inertia_x[G.t_arg_1[i]] = 0;
						}
					}
				} else {
					// COLUMN FALL
					if(floor1 >= 0 && G.t_inertia_x[j] != 0) { // Moving on its floor
						// Walking off either end of the floor rect reverses it while t_timer_1
						// lasts. After that it detaches, converts its local position to world
						// position, removes the floor's speed, and falls up for code 10 and down
						// otherwise.
						if((G.t_inertia_x[j] < 0 && G.t_x[j] < G.t_rect_left[floor1]) || (G.t_inertia_x[j] > 0 && G.t_x[j] > G.t_rect_right[floor1])) { // Falling
							if(G.t_timer_1[i] > 0) {
								G.t_timer_1[i]--;
								G.t_inertia_x[j] = -G.t_inertia_x[j];
							} else {
								G.t_parent[j] = -1;
								G.t_x[j] = G.t_world_x[j];
								G.t_y[j] = G.t_world_y[j];
								G.t_inertia_x[j] = G.t_inertia_x[j] - G.t_inertia_x[floor1]; // Speed relative to the left floor
								if(G.t_active[i] == 10) {
									G.t_inertia_y[j] = -4;
								} else {
									G.t_inertia_y[j] = 4;
								}
							}
						}
					}
					if(G.t_inertia_y[j] != 0) { // Free fall
						int exist = 0;
						// Scans only every fourth slot, starting at 39 - cycle_4 and stepping down
						// by 4, to spread the collision cost over several ticks; with cycle_4 = 1
						// it checks 38, 34, ... 2. Only slots whose active code is above 5 count
						// as solid. The 39 here must match the slot count walked at line 14.
						int brick = 39 - G.cycle_4; // Only 40 things max yet
						while(brick >= 0) { // Collision with solid bricks -> Save cpu bruteforce mode
							if(G.t_active[brick] > 5 && G.t_world_x[G.t_arg_1[i]] > G.t_world_x[brick] + G.t_rect_left[brick] && G.t_world_x[G.t_arg_1[i]] < G.t_world_x[brick] + G.t_rect_right[brick]) {
								if(G.t_active[i] == 10) { // Free fall by gravity or thrown by players
									// Code 10 tests a point 7 px above this thing against the
									// brick's vertical span; the others test 7 px below. The new
									// local y places j against the brick's bottom or top.
									if(G.t_world_y[i] - 7 >= G.t_world_y[brick] + G.t_rect_top[brick] && G.t_world_y[i] - 7 <= G.t_world_y[brick] + G.t_rect_bottom[brick]) { // Top collision is seen first
										exist = 1;
										G.t_y[j] = G.t_rect_bottom[brick] + (G.t_world_y[j] - G.t_world_y[i] - G.t_rect_top[i]);
									}
								} else { // Heads are falling
									if(G.t_world_y[i] + 7 >= G.t_world_y[brick] + G.t_rect_top[brick] && G.t_world_y[i] + 7 <= G.t_world_y[brick] + G.t_rect_bottom[brick]) { // Top collision is seen first
										exist = 1;
										G.t_y[j] = G.t_rect_top[brick] - (G.t_world_y[i] - G.t_world_y[j] + G.t_rect_bottom[i]);
									}
								}
								// On landing, j becomes the brick's child with local coordinates
								// and takes on the brick's horizontal speed, so it rides along.
								if(exist != 0) {
									G.t_inertia_y[j] = 0;
									G.t_parent[j] = brick;
									G.t_x[j] = G.t_world_x[j] - G.t_world_x[brick];
									G.t_inertia_x[j] += G.t_inertia_x[brick];
									break;
								}
							}
							brick -= 4;
						}
						// Without a brick hit, code 10 may stick to the ceiling at world y 8 or
						// less inside the ceiling range. The others may stick to the ground line
						// 83 + altitude within the ground range. A resting j is given speed 2 so
						// it starts moving.
						if(exist == 0) { // Perhaps is a ceiling or floor? Or mountain?
							if(G.t_inertia_y[j] < 0) { // Ceiling
								if(G.t_world_y[i] <= 8 && G.t_world_x[i] > G.ceiling_start && G.t_world_x[i] < G.ceiling_end) {
									if(G.t_inertia_x[j] == 0) {
										G.t_inertia_x[j] = 2; // Start moving
									}
									G.t_inertia_y[j] = 0;
									G.t_y[j] = 5 +  (G.t_world_y[j] - G.t_world_y[i] - G.t_rect_top[i]); // Static on horizontal axis
								}
							} else { // On floor
								if(G.t_world_y[i] >= 83 + G.altitude - G.t_rect_bottom[i] && G.t_world_x[i] > G.ground_start && G.t_world_x[i] < G.ground_end) {
									if(G.t_inertia_x[j] == 0) {
										G.t_inertia_x[j] = 2; // Start moving
									}
									G.t_inertia_y[j] = 0;
									G.t_y[j] = 83 + G.altitude - (G.t_world_y[j] - G.t_world_y[i] + G.t_rect_bottom[i]); // Static on horizontal axis
								}
							}
						}
					}
				}
				break;
							
			case 50: // Saucer alien
				// The timer is reloaded with 20, so this AI acts once every 21 ticks. With arg_1 0
				// it steers toward the player in steps of 2, up to a speed of 4, and fires only
				// within 7 px. Otherwise it holds course and fires within 15 px.
				if(G.t_timer_1[i] > 0) {
					G.t_timer_1[i]--;
					break;
				} else {
					G.t_timer_1[i] = 20;
				}
				if(G.t_world_x[i] < screen_width + 10) { // Flying still in safe space
					if(G.t_arg_1[i] == 0) {
						if(G.t_world_y[player] < G.t_world_y[i] - 7) { // Escape player without shoot
							if(G.t_inertia_y[i] > -4) {
								G.t_inertia_y[i] -= 2;
							}
							break;
						} else if(G.t_world_y[player] > G.t_world_y[i] + 7) {
							if(G.t_inertia_y[i] < 4) {
								G.t_inertia_y[i] += 2;
							}
							break;
						} else {
							if(G.p_count < 22) {
								j = this.SpawnProjectile(20, i, G.t_world_x[i] - 6, G.t_world_y[i], -6, 0);
							}
						}
					} else {
						if(G.t_world_y[player] > G.t_world_y[i] - 15 && G.t_world_y[player] < G.t_world_y[i] + 15 && G.p_count < 22) {
							j = this.SpawnProjectile(20, i, G.t_world_x[i] - 6, G.t_world_y[i], -6, 0);
						}
					}
				}
				break;
							
			case 51: // 3Ball alien
				if(G.t_timer_1[i] > 0) {
					G.t_timer_1[i]--;
					break;
				} else {
					G.t_timer_1[i] = 19;
				}
				if(G.t_world_x[i] < screen_width) { // Flying still in safe space
					if(G.t_world_y[player] < G.t_world_y[i] - 10) { // Escape player without shoot
						if(G.t_inertia_y[i] > -4 && G.t_arg_1[i] == 0) {
							G.t_inertia_y[i]--;
						}
						break;
					} else if(G.t_world_y[player] > G.t_world_y[i] + 10) {
						if(G.t_inertia_y[i] < 4 && G.t_arg_1[i] == 0) {
							G.t_inertia_y[i]++;
						}
						break;
					} else {
						if(G.p_count < 22) {
							j = this.SpawnProjectile(20, i, G.t_world_x[i], G.t_world_y[i] - 4, -5, 1);
							j = this.SpawnProjectile(20, i, G.t_world_x[i], G.t_world_y[i] + 4, -5, -1);
						}
						// Halves the vertical speed after a volley; the shift rounds negatives
						// down, so 3 becomes 1 and -3 becomes -2.
						G.t_inertia_y[i] = G.t_inertia_y[i] >> 1;
					}
				}
				break;
										
			case 55: // Weehawk?
				if(G.t_timer_1[i] > 0) {
					G.t_timer_1[i]--;
					break;
				} else {
					G.t_timer_1[i] = 10;
				}
				// Homes on the player's row only once it is 30 px inside the right edge and not
				// yet moving vertically. After that it bounces between local y 15 and 75.
				if(G.t_inertia_y[i] == 0 && G.t_arg_1[i] == 0) { // X player search
					if(G.t_world_x[i] < screen_width - 30) {
						G.t_inertia_x[i] = -1;
						if(G.t_world_y[i] < 30) {
							G.t_inertia_y[i] = 2;
						} else if(G.t_world_y[i] > 60) {
							G.t_inertia_y[i] = -2;
						} else {
							if(G.t_world_y[i] < G.t_world_y[player]) {
								G.t_inertia_y[i] = 1;
							} else {
								G.t_inertia_y[i] = -1;
							}
						}
					}
				} else { // Y player search
					if(G.t_y[i] < 15) {
						if(G.t_inertia_y[i] < 3) {
							G.t_inertia_y[i] += 2;
						}
						break;
					}
					if(G.t_y[i] > 75) {
						if(G.t_inertia_y[i] > -3) {
							G.t_inertia_y[i] -= 2;
						}
						break;
					}
				}
				
				break;
								
			case 60: // Player missle
				if(G.t_timer_1[i] > 0) {
					G.t_timer_1[i]--;
					break;
				} else {
					G.t_timer_1[i] = G.t_rof[i]; // EN weapons fast fire time
				}
				// Replaces itself: the slot is freed and a projectile is spawned with the parent's
				// index as owner, carrying the parent's vertical speed.
				if(G.t_world_x[i] < screen_width && G.t_parent[i] >= 0) {
					if(G.t_world_y[player] > G.t_world_y[i] - 8 && G.t_world_y[player] < G.t_world_y[i] + 8 && G.p_count < 22) {
						G.t_active[i] = 0;
						G.t_count--;
						j = this.SpawnProjectile(60, G.t_parent[i], G.t_world_x[i], G.t_world_y[i], 0, G.t_inertia_y[G.t_parent[i]]);
					}
				}
				break;
				
			case 65: // Lowlight enemy satellite
				// Acts only on ticks where cycle_8 is 0, keeping local y between 20 and 70 at a
				// speed of 1.
				if(G.cycle_8 != 0) {
					break;
				}
				if(G.t_y[i] < 20) { // Flying still in safe space
					if(G.t_inertia_y[i] < 1) {
						G.t_inertia_y[i]++;
					}
					break;
				} else if(G.t_y[i] > 70) {
					if(G.t_inertia_y[i] > -1) {
						G.t_inertia_y[i]--;
					}
				}
				break;
							
			case 90: // Landed enemy orbital shooter
			case 91:
				// The reload counts down every tick, but aiming runs only once every 21 ticks.
				if(G.t_timer_s[i] > 0) {
					G.t_timer_s[i]--;
				}
				if(G.t_timer_1[i] > 0) {
					G.t_timer_1[i]--;
					break;
				} else {
					G.t_timer_1[i] = 20;
				}
				// fire is declared here but lives in the whole switch scope, and cases 97 to 99
				// reuse it. Every branch that reads it assigns it first, which Java requires.
				boolean fire = false;
				if(G.t_timer_2[i] == 0) { // Normal aim and fire
					// Orbital search of me with Y and X search
					int dist_x = G.t_world_x[player] - G.t_world_x[i];
					if(dist_x < 0) {
						dist_x = -dist_x; // Absolute value for dist_x
					}
					int dist_y = G.t_world_y[player] - G.t_world_y[i];
					if(dist_y < 0) {
						dist_y = -dist_y; // Absolute value for dist_y
					}	
					// Picks the axis with the larger distance to the player. direction_y (or
					// direction_x) is an aim step from -4 to 4, and each step fires inside its own
					// 10 px band. Example: step 2 fires while the player is 15 to 25 px below;
					// nearer or farther rotates one way or the other. At steps of plus or minus 4,
					// a player beyond 45 px (50 px on x) is ignored. Any other step value does
					// nothing.
					if(dist_x > dist_y) { // Horizontal orbit
						switch(G.t_direction_y[i]) { // FIRING PREPARED CONTROL
						case -4:
							if(G.t_world_y[player] < G.t_world_y[i] - 45) {
								
							} else if(G.t_world_y[player] > G.t_world_y[i] - 35) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case -3:
							if(G.t_world_y[player] < G.t_world_y[i] - 35) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_y[player] > G.t_world_y[i] - 25) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case -2:
							if(G.t_world_y[player] < G.t_world_y[i] - 25) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_y[player] > G.t_world_y[i] - 15) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case -1:
							if(G.t_world_y[player] < G.t_world_y[i] - 15) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_y[player] > G.t_world_y[i] - 5) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;	
						case 0:
							if(G.t_world_y[player] < G.t_world_y[i] - 5) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_y[player] > G.t_world_y[i] + 5) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case 1:
							if(G.t_world_y[player] < G.t_world_y[i] + 5) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_y[player] > G.t_world_y[i] + 15) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case 2:
							if(G.t_world_y[player] < G.t_world_y[i] + 15) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_y[player] > G.t_world_y[i] + 25) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case 3:
							if(G.t_world_y[player] < G.t_world_y[i] + 25) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_y[player] > G.t_world_y[i] + 35) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case 4:
							if(G.t_world_y[player] < G.t_world_y[i] + 35) {
								if(G.t_world_x[player] < G.t_world_x[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_y[player] > G.t_world_y[i] + 45) { // Long no see :D
								
							} else { // Firing time
								fire = true;
							}
							break;
						}
					} else { // Vertical orbit
						switch(G.t_direction_x[i]) { // FIRING PREPARED CONTROL
						case -4:
							if(G.t_world_x[player] < G.t_world_x[i] - 50) {
								
							} else if(G.t_world_x[player] > G.t_world_x[i] - 40) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case -3:
							if(G.t_world_x[player] < G.t_world_x[i] - 40) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_x[player] > G.t_world_x[i] - 30) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case -2:
							if(G.t_world_x[player] < G.t_world_x[i] - 30) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_x[player] > G.t_world_x[i] - 20) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case -1:
							if(G.t_world_x[player] < G.t_world_x[i] - 20) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_x[player] > G.t_world_x[i] - 10) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;	
						case 0:
							if(G.t_world_x[player] < G.t_world_x[i] - 10) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_x[player] > G.t_world_x[i] + 10) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case 1:
							if(G.t_world_x[player] < G.t_world_x[i] + 10) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_x[player] > G.t_world_x[i] + 20) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case 2:
							if(G.t_world_x[player] < G.t_world_x[i] + 20) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_x[player] > G.t_world_x[i] + 30) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case 3:
							if(G.t_world_x[player] < G.t_world_x[i] + 30) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
								}
								break;
							} else if(G.t_world_x[player] > G.t_world_x[i] + 40) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 0);
								} else {
									this.ThingRotate(i, 1);
								}
							} else { // Firing time
								fire = true;
							}
							break;
						case 4:
							if(G.t_world_x[player] < G.t_world_x[i] + 40) {
								if(G.t_world_y[player] > G.t_world_y[i]) {
									this.ThingRotate(i, 1);
								} else {
									this.ThingRotate(i, 0);
									}
								break;
							} else if(G.t_world_x[player] > G.t_world_x[i] + 50) { // Long no see :D
								
							} else { // Firing time
								fire = true;
							}
							break;
						}
					}
					
					if(G.t_timer_s[i] == 0 && fire && G.p_count < 22) {
						if(G.t_active[i] == 91) {
							G.t_timer_2[i] = 3; // Burst of 3 shots on pointed directio
						} else {
							// The Rand(20) added to the reload keeps shooters with the same rate
							// from firing together.
							G.t_timer_s[i] = G.t_rof[i] + this.Rand(20); // Betwen weapons independent to look less inhuman :D
							j = this.SpawnProjectile(20, i, G.t_world_x[i] + (G.t_direction_x[i] << 1), G.t_world_y[i] + (G.t_direction_y[i] << 1), G.t_direction_x[i], G.t_direction_y[i]);
						}
					}
				}
				// Burst shots run outside the aim block, so a type 91 fires one shot per aiming
				// tick until t_timer_2 reaches 0. Each shot reloads t_timer_s, and aiming is
				// skipped while a burst is pending.
				if(G.t_timer_2[i] > 0) { // Burst fire
					G.t_timer_s[i] = G.t_rof[i];
					G.t_timer_2[i] -= 1;
					j = this.SpawnProjectile(21, i, G.t_world_x[i] + (G.t_direction_x[i] << 1), G.t_world_y[i] + (G.t_direction_y[i] << 1) - 3, G.t_direction_x[i], G.t_direction_y[i]);
				}
				break;
				
			case 92: // Turret melee to player
				// With a linked thing, this turret reloads whenever the linked thing's reload
				// reaches 0, otherwise it counts down. Melee is live while the reload is above 0.
				if(G.t_arg_1[i] >= 0) {
					if(G.t_timer_s[G.t_arg_1[i]] == 0) { // Sync timer charge
						G.t_timer_s[i] = G.t_rof[G.t_arg_1[i]];
					} else {
						G.t_timer_s[i]--;
					}
				} else if(G.t_timer_s[i] > 0) {
					G.t_timer_s[i]--;
				}
				if(G.t_timer_s[i] > 0) { // Charged for melee attack!
					if(G.t_world_y[player] > G.t_world_y[i] - 4 && G.t_world_y[player] < G.t_world_y[i] + 4) { // Hit on collision
						// Moving player
						if(G.t_world_x[player] < G.t_world_x[i]) {
							if(G.t_world_y[player] < G.t_world_y[i]) {
								G.t_y[G.player] = G.t_world_y[i] - 5;
								G.action_up = 0;
								G.action_up_left = 0;
								G.action_up_right = 0;
							} else {
								G.t_y[G.player] = G.t_world_y[i] + 5;
								G.action_down = 0;
								G.action_down_left = 0;
								G.action_down_right = 0;
							}
							G.t_hp[G.player]--;
							G.t_inertia_y[G.player] = 0;
							G.t_timer_1[G.player] = 3;
							G.hud_refresh = 1;
							if(G.weapon_forward > 1) { // Weapon degradation
								G.weapon_forward--;
							}
							if(G.t_hp[G.player] <= 0) { // Player die
								this.ThingExplode(G.player);
							}
						}
					}
				}
				break;
				
			case 93: // Tank heavy fire
				if(G.t_timer_s[i] > 0) {
					G.t_timer_s[i]--;
					break;
				}
				G.t_timer_s[i] = G.t_rof[i];
				if(G.p_count < 22) {
					j = this.SpawnProjectile(22, i, G.t_world_x[i] - 10, G.t_world_y[i], G.t_direction_x[i], G.t_direction_y[i]);
				}
				break;
				
			case 94: // Sky shop fan
				if(G.t_timer_s[i] > 0) {
					G.t_timer_s[i]--;
					break;
				}
				G.t_timer_s[i] = G.t_rof[i];
				if(G.p_count < 22) {
					j = this.SpawnProjectile(22, i, G.t_world_x[i], G.t_world_y[i] - 5, G.t_direction_x[i], G.t_direction_y[i]);
					// After each shot the next vertical aim is re-rolled as -6 + Rand(2).
					G.t_direction_y[i] = -6 + this.Rand(2);
				}
				break;
				
			case 97: // Tank light fire
			case 98: // Sky fly light fire
			case 99: // Constant fly fire
				// Without a link this keeps its own jittered reload. With a link it fires on every
				// tick the linked thing's reload reads 0, so both fire together.
				if(G.t_arg_1[i] < 0) {
					if(G.t_timer_s[i] > 0) {
						fire = false;
						G.t_timer_s[i]--;
					} else {
						fire = true;
						G.t_timer_s[i] = G.t_rof[i] + this.Rand(20);
					}
				} else if(G.t_timer_s[G.t_arg_1[i]] == 0) {
					fire = true;
				} else {
					fire = false;
				}
				if(fire && G.p_count < 22) {
					switch(G.t_active[i]) {
					case 97:
						j = this.SpawnProjectile(20, i, G.t_world_x[i] - 2, G.t_world_y[i], -5, 0);
						break;
					case 98:
						j = this.SpawnProjectile(20, i, G.t_world_x[i] - 2, G.t_world_y[i] + 2, -4, 4);
						break;
					case 99:
						j = this.SpawnProjectile(20, i, G.t_world_x[i] - 2, G.t_world_y[i] - 2, -4, -4);
						break;
					}
				}
				break;
				
			case 222: // RC car sandbox #2
				if(G.t_arg_1[i] == 0 || G.t_parent[i] == -1) {
					break;
				}
				// Halts sideways drift while local x is outside plus or minus 9. Every 200 ticks
				// it snaps back to plus or minus 9 and heads the other way at speed 1.
				if(G.t_timer_1[i] < 200) {
					G.t_timer_1[i]++; // Time between revert force
					if(G.t_x[i] < -9 || G.t_x[i] > 9) { // Only move X for long distance
						G.t_inertia_x[i] = 0; // Stop!
					}
					break;
				} else {
					G.t_timer_1[i] = 0;
					if(G.t_x[i] < 0) { // Revert origin with other inertia
						G.t_x[i] = -9;
						G.t_inertia_x[i] = 1;
					} else {
						G.t_x[i] = 9;
						G.t_inertia_x[i] = -1;
					}
				}
				break;
				
			case 232: // RC air #2
				if(G.t_arg_1[i] == 0) {
					break;
				}
				if(G.t_timer_1[i] < 15) {
					G.t_timer_1[i]++; // Time between revert force
					break;
				} else {
					// Restarting at -15 means the first reversal comes after 15 ticks and each
					// later one after 30.
					G.t_timer_1[i] = -15;
					G.t_inertia_y[i] = -G.t_inertia_y[i]; // Colliding against boundlesses
				}
				break;
				
			case 247: // Cardiac death star
				if(G.t_parent[i] == -1) {
					break;
				}
				if(G.t_arg_1[i] == 1) {
					// With arg_1 1 it bounces within 4 px of direction_y. Otherwise it stops at
					// local y plus or minus 4, and every 101 ticks it steps t_timer_2 through 0..4
					// to choose the next direction.
					if(G.t_y[i] < G.t_direction_y[i] - 4 || G.t_y[i] > G.t_direction_y[i] + 4) {
						G.t_inertia_y[i] = -G.t_inertia_y[i]; // Revert force
					}
				} else {
					if((G.t_inertia_y[i] < 0 && G.t_y[i] == -4) || (G.t_inertia_y[i] > 0 && G.t_y[i] == 4)) {
						G.t_inertia_y[i] = 0; // Set for control time
					}
					if(G.t_timer_1[i] > 0) { // Wait for relanchage
						G.t_timer_1[i]--;
						break;
					}
					G.t_timer_1[i] = 100;
					if(G.t_timer_2[i] < 4) {
						G.t_timer_2[i]++;
					} else {
						G.t_timer_2[i] = 0;
					}
					if(G.t_arg_1[i] == 2) { // Y1
						switch(G.t_timer_2[i]) {
						case 0:
						case 1:
						case 3:
							if(G.t_y[i] > -4) {
								G.t_inertia_y[i] = -2; // Excessive falling
							}
							break;
						default:
							if(G.t_y[i] < 4) {
								G.t_inertia_y[i] = 2; // Fast growing
							}
							break;
						}
					} else { // Y0
						switch(G.t_timer_2[i]) {
						case 0:
						case 2:
						case 3:
							if(G.t_y[i] < 4) {
								G.t_inertia_y[i] = 2; // Excessive growing
							}
							break;
						default:
							if(G.t_y[i] > -4) {
								G.t_inertia_y[i] = -2; // Fast falling
							}
							break;
						}
					}
				}
				break;
	
			case 250: // Solar bombs
			case 251:
			case 252:
				if(G.t_parent[i] == -1) {
					// On landing it is given the opposite of the camera speed so it holds still on
					// screen. t_timer_d keeps it from colliding with other solar bombs for 8
					// ticks.
					if(G.t_inertia_y[i] > 0 && G.t_y[i] >= 84 + G.altitude - G.t_rect_bottom[i]) { // Impact on floor
						G.t_inertia_x[i] = -G.camera_inertia_x; // Static for camera inertia
						G.t_inertia_y[i] = 0;
						G.t_timer_d[i] = 8; // Invencible during splash rect (for not make subcolision with another solar bombs)
						G.t_y[i] = 84 + G.altitude - G.t_rect_bottom[i]; // Floor
					}
				}
				break;
				
			case 500: // Warhawk 1
				// ThingSizeCore runs only on the tick whose cycle_t equals this slot.
				if(G.cycle_t == i) {
					this.ThingSizeCore(i);
				}
				if(G.t_inertia_x[i] != 0) { // Target!
					// Stops exactly at world x 90 and shoots at once. At world x 100, while moving
					// right, it leaves horizontally still and drifts up or down at random.
					if(G.t_world_x[i] == 90) { // Flying into safe zone
						G.t_inertia_x[i] = 1; // Remove speed
						G.t_timer_s[i] = 0; // Shoot time!
					} else if(G.t_world_x[i] == 100 && G.t_inertia_x[i] > 0) { // Exiting
						G.t_inertia_x[i] = 0; // Static on Y axis
						if(this.Rand(2) == 0) { // Up or down trajectory
							G.t_inertia_y[i] = -1;
						} else {
							G.t_inertia_y[i] = 1;
						}
					}
				}
				// Vertical steering runs only every 9th tick and keeps local y between 40 and 48.
				if(G.t_timer_1[i] < 8) { // Space between X and Y update
					G.t_timer_1[i]++;
					break;
				} else {
					G.t_timer_1[i] = 0;
				}
				if(G.t_inertia_y[i] == 0) { // Free motion on Y axis
					if(G.t_y[i] < 40) {
						G.t_inertia_y[i] = 1; // Up
					} else if(G.t_y[i] > 48) {
						G.t_inertia_y[i] = -1; // Reverse
					}
				} else { // Static on Y axis
					if(G.t_y[i] < 40 || G.t_y[i] > 48) { // Only change direction when is root position
						G.t_inertia_y[i] = 0;
					}
				}
				break;
				
			case 501: // Warhawk 2
				if(G.cycle_t == i) {
					this.ThingSizeCore(i);
				}
				if(G.t_timer_1[i] < 8) { // Random fly on Y
					G.t_timer_1[i]++;
					break;
				} else {
					G.t_timer_1[i] = 0;
				}
				if(G.t_x[i] < 90 && G.t_inertia_x[i] < 0) { // Reposition
					G.t_inertia_x[i]++;
				}
				if(G.t_y[i] < 40 && G.t_inertia_y[i] < 2) {
					G.t_inertia_y[i]++;
				} else if(G.t_y[i] > 50 && G.t_inertia_y[i] > -2) {
					G.t_inertia_y[i]--;
				}
				break;
				
			case 502: // Mosquito A1
			case 506: // Fly A1
				if(G.cycle_t == i) {
					this.ThingSizeCore(i);
				}
				if(G.t_timer_1[i] > 0) { // Random fly on X
					G.t_timer_1[i]--;
				} else {
					G.t_timer_1[i] = 8;
					if(G.t_x[i] < 70 && G.t_inertia_x[i] < 2) {
						G.t_inertia_x[i]++;
					} else if(G.t_x[i] > 90 && G.t_inertia_x[i] > -2) {
						G.t_inertia_x[i]--;
					}
				}
				if(G.t_timer_2[i] > 0) { // Random fly on Y
					G.t_timer_2[i]--;
					break;
				} else {
					G.t_timer_2[i] = 10 + this.Rand(25);
				}
				if(G.t_y[i] < 40 && G.t_inertia_y[i] < 4) {
					G.t_inertia_y[i] += 2;
				} else if(G.t_y[i] > 50 && G.t_inertia_y[i] > -4) {
					G.t_inertia_y[i] -= 2;
				}
				break;
				
			case 503: // Pollen
				if(G.cycle_t == i) {
					this.ThingSizeCore(i);
				}
				// t_timer_s runs from 40 + Rand(20) down to -5. Vertical motion stops at 30, and
				// at the end it heads back across row 44.
				if(G.t_timer_s[i] > -5) {// Fly timer
					G.t_timer_s[i]--;
					if(G.t_timer_s[i] == 30) {
						G.t_inertia_y[i] = 0;
					}
				} else {
					G.t_timer_s[i] = 40 + this.Rand(20);
					if(G.t_world_y[i] < 44) {
						G.t_inertia_y[i] = 4;
					} else {
						G.t_inertia_y[i] = -4;
					}
				}
				if(G.t_timer_1[i] > 0) { // Pollen fly on X
					G.t_timer_1[i]--;
					break;
				} else {
					G.t_timer_1[i] = 12;
				}
				if(G.t_world_x[i] < 87) {
					if(G.t_inertia_x[i] < 2) {
						G.t_inertia_x[i]++;
					}
				} else if(G.t_world_x[i] > 97 && G.t_inertia_x[i] > -2) {
					G.t_inertia_x[i]--;
				}
				break;
				
			case 504: // Ladder stop
				if(G.cycle_t == i) {
					this.ThingSizeCore(i);
				}
				if(G.t_timer_1[i] > 0) { // Fly on Y
					G.t_timer_1[i]--;
					if(G.t_timer_1[i] == 50) {
						G.t_inertia_y[i] = 0;
					}
				} else {
					G.t_timer_1[i] = 60 + this.Rand(20);
					if(G.t_world_y[i] < 44) {
						G.t_inertia_y[i] = 2;
					} else {
						G.t_inertia_y[i] = -2;
					}
				}
				// Every 101 ticks it picks a horizontal direction, and it stops again once it
				// leaves the band 15 to 5 px left of the right edge.
				if(G.t_timer_2[i] < 100) {
					G.t_timer_2[i]++;
				} else {
					G.t_timer_2[i] = 0;
					if(G.t_world_x[i] > screen_width - 10) {
						G.t_inertia_x[i] = -1;
					} else {
						G.t_inertia_x[i] = 1;
					}
				}
				if((G.t_world_x[i] < screen_width - 15 && G.t_inertia_x[i] < 0) || (G.t_world_x[i] > screen_width - 5 && G.t_inertia_x[i] > 0)) {
					G.t_inertia_x[i] = 0;
				}
				break;
				
			case 505: // Bat
				if(G.cycle_t == i) {
					this.ThingSizeCore(i);
				}
				if(G.t_arg_1[i] == 0) {
					break;
				}
				if(G.t_timer_1[i] < 8) {
					G.t_timer_1[i]++; // Random timing for rebound movement
					break;
				} else {
					G.t_timer_1[i] = 0;
				}
				if(G.t_x[i] < screen_width - 10 && G.t_inertia_x[i] < 1) {
					G.t_inertia_x[i]++; // Return to screen
				} else if(G.t_x[i] > screen_width - 5 && G.t_inertia_x[i] > -1){ // Push for attack
					G.t_inertia_x[i]--;
				}
				if(G.t_y[i] < 40) {
					G.t_inertia_y[i] = 2;
				} else if(G.t_y[i] > 50) {
					G.t_inertia_y[i] = -2;
				}
				break;
				
			case 507: // Warhawk 3
				if(G.cycle_t == i) {
					this.ThingSizeCore(i);
				}
				if(G.t_timer_s[i] > 0) { // Fly on massive Y
					G.t_timer_s[i]--;
				} else {
					G.t_timer_s[i] = 120;
				}
				if(G.t_timer_1[i] > 0) { // Fly on X
					G.t_timer_1[i]--;
				} else {
					G.t_timer_1[i] = 8;
					if(G.t_x[i] < 70 && G.t_inertia_x[i] < 2) {
						G.t_inertia_x[i]++;
					} else if(G.t_x[i] > 90 && G.t_inertia_x[i] > -2) {
						G.t_inertia_x[i]--;
					}
				}
				if(G.t_timer_2[i] > 0) { // Fly on Y
					G.t_timer_2[i]--;
					break;
				} else {
					G.t_timer_2[i] = 10 + this.Rand(25);
				}
				if(G.t_y[i] < 40 && G.t_inertia_y[i] < 3) {
					G.t_inertia_y[i]++;
				} else if(G.t_y[i] > 50 && G.t_inertia_y[i] > -3) {
					G.t_inertia_y[i]--;
				}
				break;
								
			case 510: // Solar Petals
				if(G.cycle_t == i) {
					this.ThingSizeCore(i);
				}
				if(G.t_timer_1[i] < 8) {
					G.t_timer_1[i]++; // Reverse controls random!!!
					break;
				} else {
					G.t_timer_1[i] = 0;
				}
				if(G.t_x[i] < screen_width - 10 && G.t_inertia_x[i] < 0) { // Reverse X to X upgrade
					G.t_inertia_x[i]++;
				}
				if(G.t_y[i] < 40 && G.t_inertia_y[i] < 1) {
					G.t_inertia_y[i]++;
				} else if(G.t_y[i] > 50 && G.t_inertia_y[i] > -1) {
					G.t_inertia_y[i]--;
				}
				break;
															
			case 511: // Leech balls
				if(G.t_timer_s[i] > 0) { // Lanch timer
					G.t_timer_s[i]--;
				} else {
					G.t_timer_s[i] = G.t_rof[i];
					// Launches a 232 thing downward from above row 44 or upward from below it;
					// exactly at row 44 nothing is launched. arg_1 then holds the launched index,
					// so no second launch happens meanwhile.
					if(G.t_arg_1[i] == -1) { // Lanch!
						if(G.t_world_y[i] < 44) {
							G.t_arg_1[i] = this.SpawnThing(232, G.t_world_x[i] - 10, G.t_world_y[i] + 6);
							if(G.t_arg_1[i] >= 0) {
								G.t_inertia_x[G.t_arg_1[i]] = 0;
								G.t_inertia_y[G.t_arg_1[i]] = 4;
							}
						} else if(G.t_world_y[i] > 44) {
							G.t_arg_1[i] = this.SpawnThing(232, G.t_world_x[i] - 10, G.t_world_y[i] - 6);
							if(G.t_arg_1[i] >= 0) {
								G.t_inertia_x[G.t_arg_1[i]] = 0;
								G.t_inertia_y[G.t_arg_1[i]] = -4;
							}
						}
					}
				}
				// Five ticks after a launch the launched thing is sent left at 4. Setting arg_1
				// back to -1 releases it and allows the next launch.
				if(G.t_timer_s[i] == G.t_rof[i] - 5 && G.t_arg_1[i] >= 0) {
					G.t_inertia_x[G.t_arg_1[i]] = -4; // Move for eating
					G.t_inertia_y[G.t_arg_1[i]] = 0;
					G.t_arg_1[i] = -1;
				}
				if(G.t_timer_1[i] > 0) { // Y timer
					G.t_timer_1[i]--;
					break;
				}
				G.t_inertia_x[i] = 0; // Go stand
				break;
				
			case 512: // Micro 1
				if(G.t_arg_1[i] == 0) {
					break;
				}
				if(G.t_timer_s[i] > 0) { // Waiting for next LANCH!
					G.t_timer_s[i]--;
				} else {
					G.t_timer_s[i] = 130;
				}
				if(G.cycle_8 == 0) { // 8/8 cycle
					if(G.t_y[i] < 34 && G.t_inertia_y[i] < 1) {
						G.t_inertia_y[i]++;
					} else if(G.t_y[i] > 54 && G.t_inertia_y[i] > -1) {
						G.t_inertia_y[i]--;
					}
				}
				break;
				
			case 513: // Yellow paper
				if(G.t_timer_1[i] > 0) { // Fly on X
					G.t_timer_1[i]--;
				} else {
					G.t_timer_1[i] = 8;
					if(G.t_x[i] < screen_width - 20) {
						if(G.t_inertia_x[i] < 2) {
							G.t_inertia_x[i]++;
						}
					} else if(G.t_inertia_x[i] > -2) {
						G.t_inertia_x[i]--;
					}
				}
				if(G.t_timer_2[i] > 0) { // Fly on Y
					G.t_timer_2[i]--;
					break;
				} else {
					G.t_timer_2[i] = 10 + this.Rand(10);
				}
				if(G.t_y[i] < 44) {
					if(G.t_inertia_y[i] < 4) {
						G.t_inertia_y[i] += 2;
					}
				} else if(G.t_inertia_y[i] > -4) {
					G.t_inertia_y[i] -= 2;
				}
				break;
				
			case 515: // Micro 2
				// Speed changes only on this slot's cycle_t tick and only while it has no parent.
				if(G.cycle_t == i && G.t_parent[i] == -1) {
					this.ThingSizeCore(i);
					if(G.t_world_x[i] < screen_width - 30 && G.t_inertia_x[i] < 0) {
						G.t_inertia_x[i] = 1;
					} else if(G.t_world_x[i] > screen_width - 20 && G.t_inertia_x[i] < 5) {
						G.t_inertia_x[i] = -1;
					}
				}
				break;
												
			case 600: // Warhawk space station ship
				// Speeds up leftward by 1 on each tick where cycle_8 is 0, until it reaches -4.
				if(G.cycle_8 != 0 || G.t_inertia_x[i] <= -4) {
					break;
				} else {
					G.t_inertia_x[i]--;
				}
				break;
				
			case 601: // Warhawk space station weapon mail
				if(G.cycle_8 == 0 && G.t_inertia_x[i] > -4) { // Follow parent spaceship
					G.t_inertia_x[i]--;
				}
				if(G.t_timer_s[i] > 0) {
					G.t_timer_s[i]--;
					break;
				} else {
					G.t_timer_s[i] = G.t_rof[i];
				}
				// Cycles the weapon through 11, 12, 13, 10 on each reload.
				if(G.t_arg_1[i] < 13) { // Weapons shift
					G.t_arg_1[i]++;
				} else {
					G.t_arg_1[i] = 10;
				}
				break;

			}
		}
	}
}
