package MiroNia.WSME01;

import java.util.TimerTask;

class GameCore extends TimerTask {

	/**
	 * This value is read once when the class initializes.
	 */
	protected static final int screen_width = G.screen_width;

	Stage_00   stage_script_00 = null;
	Stage_01   stage_script_01 = null;
	Stage_02   stage_script_02 = null;
	Stage_03   stage_script_03 = null;
	Stage_04   stage_script_04 = null;
	Stage_05   stage_script_05 = null;
	Stage_06   stage_script_06 = null;
	Stage_07   stage_script_07 = null;
	Stage_08   stage_script_08 = null;
	Stage_09   stage_script_09 = null;
	Stage_10   stage_script_10 = null;
	Stage_11   stage_script_11 = null;
	Stage_12   stage_script_12 = null;
	Stage_13   stage_script_13 = null;
	Stage_14   stage_script_14 = null;
	Stage_15   stage_script_15 = null;
	Stage_16   stage_script_16 = null;
	Stage_17   stage_script_17 = null;
	Stage_18   stage_script_18 = null;

/** STAGE ADVANCE - PERFORMED EVERY 1/10 OF A SECOND */
	public void StageAdvance() {
		int loop, loop_1;
		int game_return;

		/** ADVANCE CYCLE 2 */
		if (G.cycle_2 < 1) {
			G.cycle_2++;
		}
		else {
			G.cycle_2 = 0;
		}

		/** ADVANCE CYCLE 3 */
		if (G.cycle_3 < 2) {
			G.cycle_3++;
		}
		else {
			G.cycle_3 = 0;
		}

		/** ADVANCE CYCLE 4 */
		if (G.cycle_4 < 3) {
			G.cycle_4++;
		}
		else {
			G.cycle_4 = 0;
		}

		/** ADVANCE CYCLE 8 */
		if (G.cycle_8 < 7) {
			G.cycle_8++;
		}
		else {
			G.cycle_8 = 0;
		}

		/** ADVANCE CYCLE T */
		if (G.cycle_t < 39) {
			G.cycle_t++;
		}
		else {
			// cycle_t runs 1 to 39 and never returns to 0.
			G.cycle_t = 1;
		}

		/** ADVANCE GAME CYCLE */
		G.game_cycles++;

		/** IF GAME CYCLE EQUALS/EXCEEDS 10, ADVANCE GAME SECOND */
		if (G.game_cycles >= 10) {
			G.game_cycles = 0;
			G.game_seconds++;

			/** IF GAME SECOND EQUALS/EXCEEDS 60, ADVANCE GAME MINUTE */
			if (G.game_seconds >= 60) {
				G.game_seconds = 0;
				G.game_minutes++;
			}
		}

		/** UPDATE THE PLAYER'S HP HISTORY */
		if (G.hit_hp_timer > 0) {
			G.hit_hp_timer--;
			if (G.hit_hp_timer ==  0) {
				G.hit_hp = 0;
			}
		}

		/** ADJUST ALTITUDE IN 1-STEP INCREMENTS AND CORRESPONDING ALTITUDE FACTOR FOR THINGS AND PROJECTILES */
		if (G.altitude < G.altitude_target) {
			G.altitude++;

			loop = G.player;

			for (loop_1 = 39; loop_1 >= 0; loop_1--) {
				if ((G.t_active[loop_1] > 0) && (G.t_active[loop_1] < 600) && (G.t_parent[loop_1] < 0) && (loop_1 != loop)) {
					G.t_y[loop_1]++;
				}
			}

			for (loop_1 = 29; loop_1 >= 0; loop_1--) {
				if ((G.p_active[loop_1] != 0) && (G.p_parent[loop_1] != loop)) {
					G.p_y[loop_1]++;
				}
			}
		}
		else if (G.altitude > G.altitude_target) {
			G.altitude--;

			loop = G.player;

			for (loop_1 = 39; loop_1 >= 0; loop_1--) {
				if ((G.t_active[loop_1] > 0) && (G.t_active[loop_1] < 600) && (G.t_parent[loop_1] < 0) && (loop_1 != loop)) {
					G.t_y[loop_1]--;
				}
			}

			for (loop_1 = 29; loop_1 >= 0; loop_1--) {
				if ((G.p_active[loop_1] != 0) && (G.p_parent[loop_1] != loop)) {
					G.p_y[loop_1]--;
				}
			}
		}

		/** ADJUST BACKGROUND COLOR VALUES */
		if (G.color_sky[G.cycle_3] < G.color_sky_target[G.cycle_3]) {
			// Only one colour channel is adjusted per tick, chosen by cycle_3, in steps of 8. A
			// target that is not a multiple of 8 away is never reached: from 0 toward 20 the value
			// goes 8, 16, then 24 is pulled back to 16, and it settles there.
			G.color_sky[G.cycle_3] += 8;
		}
		if (G.color_sky[G.cycle_3] > G.color_sky_target[G.cycle_3]) {
			G.color_sky[G.cycle_3] -= 8;
		}

		/** PROCESS ADVANCE SEQUENCE */
		switch (G.stage) {
			case 0:
				game_return = stage_script_00.Advance();
				break;
			case 1:
				game_return = stage_script_01.Advance();
				break;
			case 2:
				game_return = stage_script_02.Advance();
				break;
			case 3:
				game_return = stage_script_03.Advance();
				break;
			case 4:
				game_return = stage_script_04.Advance();
				break;
			case 5:
				game_return = stage_script_05.Advance();
				break;
			case 6:
				game_return = stage_script_06.Advance();
				break;
			case 7:
				game_return = stage_script_07.Advance();
				break;
			case 8:
				game_return = stage_script_08.Advance();
				break;
			case 9:
				game_return = stage_script_09.Advance();
				break;
			case 10:
				game_return = stage_script_10.Advance();
				break;
			case 11:
				game_return = stage_script_11.Advance();
				break;
			case 12:
				game_return = stage_script_12.Advance();
				break;
			case 13:
				game_return = stage_script_13.Advance();
				break;
			case 14:
				game_return = stage_script_14.Advance();
				break;
			case 15:
				game_return = stage_script_15.Advance();
				break;
			case 16:
				game_return = stage_script_16.Advance();
				break;
			case 17:
				game_return = stage_script_17.Advance();
				break;
			case 18:
				game_return = stage_script_18.Advance();
				break;
			default:
				game_return = 0;
		}

		/** ACT ON THE STAGE SCRIPT'S RESULT */
		switch (game_return) {

			/** STAGE STILL RUNNING - ADVANCE THE WORLD LOCATION */
			default:
				G.world_location++;
				break;

			/** STAGE FINISHED - CLEAR OFF-SCREEN OBJECTS AND MOVE ON ACCORDING TO THE GAME RULES */
			case 1:
				/** Clear out things outside the level boundaries */
				for (loop = 39; loop >= 0; loop--) {
					// A thing is dropped only when its whole rectangle is past an edge, and only
					// for t_active above 5. t_count is lowered with it to stay in step.
					if (G.t_active[loop] > 5) {
						if (((G.t_world_x[loop]) + G.t_rect_right[loop]) < 0 ||
							((G.t_world_y[loop]) + G.t_rect_top[loop]) < 0 ||
							((G.t_world_x[loop]) + G.t_rect_left[loop]) > screen_width ||
							((G.t_world_y[loop]) + G.t_rect_bottom[loop]) > 89
						   ) {
							G.t_active[loop] = 0;
							G.t_count--;
						}
					}
				}

				/** Clear out projectiles outside the level boundaries */
				for (loop = 29; loop >= 0; loop--) {
					// Projectiles are tested by their point alone and have no count to keep.
					if (G.p_x[loop] < 0 || G.p_y[loop] < 0 || G.p_x[loop] > screen_width || G.p_y[loop] > 89) {
						G.p_active[loop] = 0;
					}
				}

				switch(G.game_rules) {
					case 0:
						// (stage+1)*100 >> 2 is (stage+1)*25, so passing stage 3 adds 100.
						G.score += (((G.stage + 1) * 100) >> 2);

						MessageHud("Difficulty Up");

						// Marks the stage as done before the scripts are released.
						G.stage_list[G.stage] = 1;
						PurgeStages();

						if (G.t_hp[G.player] > 0) {
							G.t_hp[G.player] += 2;

							if (G.t_hp[G.player] > 5) {
								G.t_hp[G.player] = 5;
							}
						}

						// Finishing stage 8, 13 or 16 ends the game. Every other listed stage
						// branches to a fixed next stage.
						switch (G.stage) {
							case 0:
								G.stage = 2;
								break;
							case 1:
								G.stage = 6;
								break;
							case 2:
								G.stage = 8;
								break;
							case 3:
								G.stage = 8;
								break;
							case 4:
								G.stage = 8;
								break;
							case 5:
								G.stage = 9;
								break;
							case 6:
								G.stage = 10;
								break;
							case 7:
								G.stage = 11;
								break;
							case 8:
							case 13:
							case 16:
								G.menu_cursor = 1;
								GameState(10);
								break;
							case 9:
								G.stage = 14;
								break;
							case 10:
								G.stage = 13;
								break;
							case 11:
								G.stage = 13;
								break;
							case 12:
								G.stage = 13;
								break;
							case 14:
								G.stage = 15;
								break;
							case 15:
								G.stage = 16;
								break;
						}
						break;
					case 1:
						// The stage is raised before scoring, so the reward uses the next stage's
						// number. Passing stage 16 ends the game.
						G.stage++;
						G.score += (((G.stage + 1) * 100) >> 2);
						PurgeStages();

						if (G.stage >= 17) {
							/** GAME OVER */
							G.menu_cursor = 1;
							GameState(10);
						}
						else {
							MessageHud(("Stage " + G.stage + " " + "Passed"));
						}
						break;
					case 2:
						G.score += (((G.stage + 1) * 100) >> 2);

						MessageHud("Stage Passed");

						if (G.t_hp[G.player] > 0) {
							G.t_hp[G.player] += 2;

							if (G.t_hp[G.player] > 8) {
								G.t_hp[G.player] = 8;
							}
						}

						G.stage_random++;

						if (G.stage_random >= 17) {
							/** GAME OVER */
							G.menu_cursor = 1;
							GameState(10);
						}
						else {
							// Under these rules stage_list is the play order, indexed by
							// stage_random, and the game ends after 17 entries.
							G.stage = G.stage_list[G.stage_random];
							PurgeStages();
						}
						break;
					case 3:
						G.menu_cursor = 1;
						GameState(10);
						break;
					case 4:
						GameState(1);
						G.menu_cursor = 0;
						break;
				}
				break;
		}
	}

/** PURGE STAGES - STAGES ARE RELEASED, WORLD IS RESET */
	public void PurgeStages() {

		stage_script_00 = null;
		stage_script_01 = null;
		stage_script_02 = null;
		stage_script_03 = null;
		stage_script_04 = null;
		stage_script_05 = null;
		stage_script_06 = null;
		stage_script_07 = null;
		stage_script_08 = null;
		stage_script_09 = null;
		stage_script_10 = null;
		stage_script_11 = null;
		stage_script_12 = null;
		stage_script_13 = null;
		stage_script_14 = null;
		stage_script_15 = null;
		stage_script_16 = null;
		stage_script_17 = null;
		stage_script_18 = null;

		System.gc();

		G.world_location = 0;
		G.hud_refresh    = 1;
		G.ceiling_start	 = 0;
		G.ceiling_end 	 = 0;
		G.ground_start 	 = 0;
		G.ground_end 	 = 0;
		// The altitude and its target are reset together so no shifting happens on the next tick.
		G.altitude 		 = 50;
		G.altitude_target= 50;


		// Only the target is cleared, so the sky fades toward black over the following ticks.
		G.color_sky_target[0] 		= 0;
		G.color_sky_target[1] 		= 0;
		G.color_sky_target[2] 		= 0;

		G.color_ceiling[0] 			= 0;
		G.color_ceiling[1] 			= 0;
		G.color_ceiling[2] 			= 0;
		G.color_ceiling[3] 			= 0;
		G.color_ceiling[4] 			= 0;
		G.color_ceiling[5] 			= 0;
		G.color_ceiling[6] 			= 0;
		G.color_ceiling[7] 			= 0;
		G.color_ceiling[8] 			= 0;

		G.color_ground[0]			= 0;
		G.color_ground[1]			= 0;
		G.color_ground[2]			= 0;
		G.color_ground[3]			= 0;
		G.color_ground[4]			= 0;
		G.color_ground[5]			= 0;
		G.color_ground[6]			= 0;
		G.color_ground[7]			= 0;
		G.color_ground[8]			= 0;
	}

/** THING ROTATE - THING DIRECTION ROTATED AROUND ITS CENTER POINT */
	public void ThingRotate(int thing_index, int rotation) {

		// Type 91 cannot turn past frame 1 one way or frame 9 the other way.
		if (G.t_active[thing_index] == 91) {
			if (rotation == 0) {
				if (G.t_arg_1[thing_index] == 1) {
					return;
				}
			}
			else {
				if (G.t_arg_1[thing_index] == 9) {
					return;
				}
			}
		}

		// Each step moves the direction one unit around a diamond, so |x|+|y| is kept. A full turn
		// takes 4*(|x|+|y|) steps, so it matches the 16 frames only when that sum is 4. If x and y
		// are both 0, no branch matches and only the frame changes.
		if (rotation == 0) {
			if (G.t_direction_x[thing_index] <= 0 && G.t_direction_y[thing_index] < 0) {
				G.t_direction_x[thing_index]--; G.t_direction_y[thing_index]++;
			}
			else if (G.t_direction_x[thing_index] < 0 && G.t_direction_y[thing_index] >= 0) {
				G.t_direction_x[thing_index]++; G.t_direction_y[thing_index]++;
			}
			else if (G.t_direction_x[thing_index] >= 0 && G.t_direction_y[thing_index] > 0) {
				G.t_direction_x[thing_index]++; G.t_direction_y[thing_index]--;
			}
			else if (G.t_direction_x[thing_index] > 0 && G.t_direction_y[thing_index] <= 0) {
				G.t_direction_x[thing_index]--; G.t_direction_y[thing_index]--;
			}
		}
		else {
			if (G.t_direction_x[thing_index] < 0 && G.t_direction_y[thing_index] <= 0) {
				G.t_direction_x[thing_index]++; G.t_direction_y[thing_index]--;
			}
			else if (G.t_direction_x[thing_index] <= 0 && G.t_direction_y[thing_index] > 0) {
				G.t_direction_x[thing_index]--; G.t_direction_y[thing_index]--;
			}
			else if (G.t_direction_x[thing_index] > 0 && G.t_direction_y[thing_index] >= 0) {
				G.t_direction_x[thing_index]--; G.t_direction_y[thing_index]++;
			}
			else if (G.t_direction_x[thing_index] >= 0 && G.t_direction_y[thing_index] < 0) {
				G.t_direction_x[thing_index]++; G.t_direction_y[thing_index]++;
			}
		}

		/** Step the rotation frame (1 to 16), wrapping around */
		if (rotation == 0) {
			G.t_arg_1[thing_index]--;
			if (G.t_arg_1[thing_index] <= 0) {
				G.t_arg_1[thing_index] = 16;
			}
		}
		else {
			G.t_arg_1[thing_index]++;
			if (G.t_arg_1[thing_index] > 16) {
				G.t_arg_1[thing_index] = 1;
			}
		}
	}

}
