/*
 * Holds the game's global state as static fields shared by every class in the package: tuning
 * flags, prefab id constants for things and projectiles, pool limits, and parallel arrays that
 * keep one field per pooled slot. Things use the t_ arrays sized by max_things, and projectiles
 * use the p_ arrays sized by max_projectiles; one slot number indexes every array of its pool at
 * once. Engine stores the display and canvas here, Binds fills the button tables, and game_state
 * takes one of the state_ constants.
 */
package MiroNia.WSME01;

import javax.microedition.lcdui.Display;

public class G {
	
	// Version Name
	public static String version = "1.05";
	
	// Color Mode
	public static final int color_mode = 0;
	
	// Unlocked game modes
	public static int[] game_unlocked = new int[] {
		
		1, 0, 0, 0,
		0
		
	};
	
	// Debug displays
	public static int display_counts = 0;
	public static int display_fps = 0;
	public static int display_input = 0;
	public static int display_location = 0;
	
	// Cheats
	public static int god_mode = 0;
	
	// Limit the Frames Per Second
	public static int fps_cap = 90;
	public static final int frameskipping = 0;
	// Stage select
	public static int stage_select = 18;
	
	
	/*
	 * Game Constants
	 */
	
	// Thing prefab ids
	// 1-6
	public static final int pf_explosion_01 = 1;
	/**
	 * Thing prefab ids come in numbered bands with gaps between them, such as 7-9 and 13-49, which
	 * no constant here uses.
	 */
	public static final int pf_explosion_02 = 2;
	public static final int pf_explosion_03 = 3;
	public static final int pf_spawn_01 = 4;
	public static final int pf_ship_as_01 = 5;
	public static final int pf_launcher_01 = 6;
	
	// 10-12
	public static final int pf_plat_c01 = 10;
	public static final int pf_plat_g01 = 11;
	public static final int pf_plat_g02 = 12;
	
	// 50-55
	public static final int pf_ship_fighter_01 = 50;
	public static final int pf_ship_fighter_02 = 51;
	/**
	 * The 50-55 band has no constant for 52 to 54.
	 */
	public static final int pf_ship_carrier_01 = 55;
	
	// 60-67
	public static final int pf_missle_left_01 = 60;
	public static final int pf_tug_01 = 65;
	public static final int pf_tug_01_s = 66;
	public static final int pf_tug_01_b = 67;
	
	// 69-79
	public static final int pf_mobile_turret_c01 = 69;
	public static final int pf_mobile_turret_c02 = 70;
	public static final int pf_mobile_turret_g01 = 71;
	public static final int pf_mobile_turret_g02 = 72;
	public static final int pf_mobile_spawn_c01 = 73;
	public static final int pf_mobile_spawn_g01 = 74;
	public static final int pf_tank_t2 = 75;
	public static final int pf_tank_t2_t2 = 76;
	public static final int pf_tank_t2_cu = 77;
	public static final int pf_tank_m2_cu = 78;
	public static final int pf_tank_t2_s = 79;
	
	// 80-89
	public static final int pf_ship_fighter_01_tg = 80;
	public static final int pf_ship_carrier_01_m = 85;
	public static final int pf_ship_carrier_02_m = 86;
	public static final int pf_ship_carrier_01_l = 87;
	public static final int pf_ship_carrier_02_l = 88;
	public static final int pf_ship_carrier_01_t = 89;
	
	// 90-94
	public static final int pf_turret_01 = 90;
	public static final int pf_turret_g01 = 91;
	public static final int pf_beam_left_01 = 92;
	public static final int pf_cannon_left_01 = 93;
	public static final int pf_cannon_up_02 = 94;
	
	// 97-100
	public static final int pf_laser_left_01 = 97;
	public static final int pf_laser_left_down_01 = 98;
	public static final int pf_laser_left_up_01 = 99;
	public static final int pf_plat_turrets_01 = 100;
	
	// 151-155
	public static final int pf_tree_01 = 151;
	public static final int pf_tree_02 = 152;
	public static final int pf_tree_03 = 153;
	public static final int pf_tree_04 = 154;
	public static final int pf_tree_05 = 155;
	
	// 161-165
	public static final int pf_tree_plat_01 = 161;
	public static final int pf_tree_plat_02 = 162;
	public static final int pf_tree_plat_03 = 163;
	public static final int pf_tree_plat_04 = 164;
	public static final int pf_tree_plat_05 = 165;
	
	// 170-171
	public static final int pf_part_bracket_01 = 170;
	public static final int pf_part_bracket_02 = 171;
	
	// 211-212
	public static final int pf_part_hull_01 = 211;
	public static final int pf_part_hull_02 = 212;
	
	// 221-224
	public static final int pf_part_vert_01 = 221;
	public static final int pf_part_vert_02 = 222;
	public static final int pf_part_vert_04 = 223;
	public static final int pf_part_vert_06 = 224;
	
	// 231-234
	public static final int pf_part_horz_03 = 231;
	public static final int pf_part_horz_06 = 232;
	public static final int pf_part_square_01 = 233;
	public static final int pf_part_rectangle_01 = 234;
	
	// 241-242
	public static final int pf_part_step_01 = 241;
	public static final int pf_part_step_02 = 242;
	
	// 245-247
	public static final int pf_part_box_01 = 245;
	public static final int pf_part_mount_01 = 246;
	public static final int pf_part_joint_01 = 247;
	
	// 250-253
	public static final int pf_tree_trunk_01 = 250;
	public static final int pf_tree_top_01 = 251;
	public static final int pf_tree_top_plat_01 = 252;
	public static final int pf_tree_horz_03 = 253;
	
	// Bosses
	// 300-315
	public static final int pf_boss_stress_01 = 300;
	public static final int pf_boss_kage_01 = 301;
	public static final int pf_boss_crazy_08 = 302;
	public static final int pf_boss_astro_01 = 303;
	public static final int pf_boss_crack_01 = 304;
	public static final int pf_boss_snake_01 = 305;
	public static final int pf_boss_wing_01 = 306;
	public static final int pf_boss_stress_mini_01 = 307;
	public static final int pf_boss_tank_mini_01 = 308;
	public static final int pf_boss_tank_mini_02 = 309;
	public static final int pf_boss_cross_01 = 310;
	public static final int pf_boss_wall_01 = 311;
	public static final int pf_boss_wraith_01 = 312;
	public static final int pf_boss_double_imp_01 = 313;
	public static final int pf_boss_crush_01 = 315;
	
	// Cores
	// 500-515
	public static final int pf_core_stress_01 = 500;
	/**
	 * Each core id is its boss id plus 200: pf_boss_stress_01 is 300 and pf_core_stress_01 is 500,
	 * through crush at 315 and 515. pf_core_double_imp_02 at 514 has no boss constant at 314.
	 */
	public static final int pf_core_kage_01 = 501;
	public static final int pf_core_crazy_08 = 502;
	public static final int pf_core_astro_01 = 503;
	public static final int pf_core_crack_01 = 504;
	public static final int pf_core_snake_01 = 505;
	public static final int pf_core_wing_01 = 506;
	public static final int pf_core_stress_mini_01 = 507;
	public static final int pf_core_tank_mini_01 = 508;
	public static final int pf_core_tank_mini_02 = 509;
	public static final int pf_core_cross_01 = 510;
	public static final int pf_core_wall_01 = 511;
	public static final int pf_core_wraith_01 = 512;
	public static final int pf_core_double_imp_01 = 513;
	public static final int pf_core_double_imp_02 = 514;
	public static final int pf_core_crush_01 = 515;
	
	// Powerups
	// 600-601
	public static final int pf_pow_shot_01 = 600;
	public static final int pf_pow_missle_01 = 601;
	
	// Projectile prefab ids
	// 1-3
	public static final int pf_shot_01 = 1;
	/**
	 * Projectile ids form a separate numbering that overlaps the thing ids. For example, 1 is both
	 * pf_explosion_01 and pf_shot_01, and 10 is both pf_plat_c01 and pf_bomb_01, so an id only has
	 * meaning together with the pool it is used for.
	 */
	public static final int pf_shot_02 = 2;
	public static final int pf_shot_03 = 3;
	
	// 10-13
	public static final int pf_bomb_01 = 10;
	public static final int pf_drum_01 = 12;
	public static final int pf_hawk_01 = 11;
	public static final int pf_crow_01 = 13;
	
	
	// 20-22
	public static final int pf_beam_01 = 20;
	public static final int pf_round_01 = 21;
    public static final int pf_cannon_ball_01 = 22;
	
	
	// Pool sizes and stage counts
	public static final int max_things = 40;
	/**
	 * Sets the length of every p_ array, so projectile slots run from 0 to 29; the t_ arrays
	 * likewise use max_things, giving 40 slots from 0 to 39.
	 */
	public static final int max_projectiles = 30;
	public static final int max_stage_data = 200;
	/**
	 * Length of stage_list; the Survival and Random Mode help texts in S also speak of 17 stages.
	 */
	public static final int max_stages = 17;
	
	public static final int max_cycle_t = 39;
	
	// Ship hp
	public static final int starting_hp_cast = 5;
	public static final int starting_hp_survival = 1;
	public static final int starting_hp_random = 8;
	public static final int starting_hp_boss_battle = 8;
	
	/**
	 * Bonus constants exist only for cast, random and boss battle; survival has none.
	 */
	public static final int hp_bonus_cast = 2;
	public static final int hp_bonus_random = 2;
	public static final int hp_bonus_boss_battle = 1;
	
	
	// Variables
	public static int[] stage_list = new int[max_stages];
	public static int stage_random;
	
	
	public static int t_count;
	
	
	/**
	 * Holds the prefab id for each thing slot. Stage_00 compares t_active[n] with a pf_ constant,
	 * using the slot n that GameCore.SpawnThing returned, and every t_ array is read at that same
	 * index.
	 */
	public static int[] t_active = new int[max_things];
	public static int[] t_parent = new int[max_things];
	public static int[] t_parent_lost = new int[max_things];
	
	public static int[] t_hp = new int[max_things];
	public static int[] t_rof = new int[max_things];
	
	public static int[] t_x = new int[max_things];
	public static int[] t_y = new int[max_things];
	public static int[] t_world_x = new int[max_things];
	public static int[] t_world_y = new int[max_things];
	/**
	 * Stage_00 writes these right after a spawn to change a thing's drift. For example, it sets
	 * t_inertia_y to -2 and 2 on the second and third fighters at location 100, and adds 1 to
	 * t_inertia_x at 375.
	 */
	public static int[] t_inertia_x = new int[max_things];
	public static int[] t_inertia_y = new int[max_things];
	public static int[] t_direction_x = new int[max_things];
	public static int[] t_direction_y = new int[max_things];
	
	public static int[] t_rect_left = new int[max_things];
	public static int[] t_rect_top = new int[max_things];
	public static int[] t_rect_right = new int[max_things];
	public static int[] t_rect_bottom = new int[max_things];
	
	public static int[] t_timer_1 = new int[max_things];
	public static int[] t_timer_2 = new int[max_things];
	public static int[] t_timer_s = new int[max_things];
	public static int[] t_timer_d = new int[max_things];
	
	public static int[] t_score = new int[max_things];
	public static int[] t_arg_1 = new int[max_things];
	
	
	public static final int p_player_reserved = 22;
	
	public static int p_count;
	
	/**
	 * Parallel projectile arrays, all of length max_projectiles and read at the same slot index,
	 * like the t_ arrays for things.
	 */
	public static int[] p_active = new int[max_projectiles];
	public static int[] p_parent = new int[max_projectiles];
	public static int[] p_timer_1 = new int[max_projectiles];
	public static int[] p_x = new int[max_projectiles];
	public static int[] p_y = new int[max_projectiles];
	public static int[] p_inertia_x = new int[max_projectiles];
	public static int[] p_inertia_y = new int[max_projectiles];
	public static int[] p_rect_left = new int[max_projectiles];
	public static int[] p_rect_top = new int[max_projectiles];
	public static int[] p_rect_right = new int[max_projectiles];
	public static int[] p_rect_bottom = new int[max_projectiles];
	
	public static String prev_name;
	/**
	 * Always three chars long, so any index taken from entry_cursor must stay within 0 to 2 to be
	 * used on it.
	 */
	public static char[] entry_name = new char[3];
	public static int entry_cursor;
	/**
	 * Each table is 4 by 5, with four rows like the four game_rules modes listed below and five
	 * entries per row; the String cells start as null until something fills them.
	 */
	public static String[][] record_name = new String[4][5];
	public static String[][] record_arg_1 = new String[4][5];
	public static String[][] record_arg_2 = new String[4][5];
	
	
	public static int hit_spark_x;
	public static int hit_spark_y;
	
	public static int hit_hp;
	public static int hit_hp_timer;
	
	public static int hud_offset;
	public static int hud_target;
	/**
	 * Engine.startApp sets this to 1 every time the app starts or resumes.
	 */
	public static int hud_refresh;
	public static int hud_timer;
	public static final int hud_duration = 35;
	public static String hud_message = "Wicked Steel";
	
	public static Display display;
	/**
	 * Null until Engine's constructor creates the CanvasCore; code that calls into it, such as
	 * Binds.SetAll, must run after that.
	 */
	public static CanvasCore canvas;
	
	// Screen Properties
	public static int screen_width;
	/**
	 * Starts at 0. Stage_00 reads screen_width only once, when that class initializes, to compute
	 * spawn_x as screen_width + 15, so a later change here does not move its spawn point.
	 */
	public static int screen_height;
	
	// Errors
	public static String text;
	public static String error_message;
	public static int error_count;
	
	// Spawn indices and cycle counters
	public static int spawn_thing;
	public static int spawn_projectile;
	public static int cycle_2;
	public static int cycle_3;
	public static int cycle_4;
	public static int cycle_8;
	public static int cycle_t;
	public static int player;
	
	// Colors
	public static int red;
	
	// Player, Camera, and Map Position
	public static int world_location;
	/**
	 * Starts at 2, and Stage_00 sets it back to 2 when world_location is 0.
	 */
	public static int camera_inertia_x = 2;
	
	// Player Altitude
	public static int altitude = 50;
	public static int altitude_target = 50;
	
	// Map Colors
	public static int[] color_ceiling = new int[9];
	public static int[] color_ground = new int[9];
	public static int[] color_sky = new int[3];
	public static int[] color_sky_target = new int[3];
	
	// Map Data (Generated)
	public static int ceiling_start;
	public static int ceiling_end;
	public static int ground_start;
	public static int ground_end;
	
	
	// Time
	public static int game_cycles;
	public static int game_seconds;
	public static int game_minutes;
	
	public static int fps;
	public static long frames;
	public static long time_old;
	public static int frameskip_timer;
	public static int frameskip_target;
	
	// Scoring
	public static int score;
	public static int help;
	
	// Game Modes
	public static int game_state;
	public static int stage = -1;
	// 0 = Cast Mode
	// 1 = Survival Mode
	// 2 = Random Mode
	// 3 = Boss Battle Mode
	public static int game_rules;
	
	public static int game_running = 0;
	
	public static final int state_title_load = 0;
	public static final int state_menu_main = 1;
	public static final int state_menu_pause = 2;
	/**
	 * The state_ values run from 0 to 15 with no repeats. Engine.startApp checks game_state
	 * against state_gameplay and, if they are equal, moves to state_gameplay_suspend through
	 * GameCore.GameState.
	 */
	public static final int state_gameplay_suspend = 3;
	public static final int state_gameplay_paused = 4;
	public static final int state_gameplay = 5;
	public static final int state_menu_options = 6;
	public static final int state_about = 7;
	public static final int state_credits = 8;
	public static final int state_help_locked = 9;
	public static final int state_results = 10;
	public static final int state_scores = 11;
	public static final int state_menu_dev = 12;
	public static final int state_current_map = 13;
	public static final int state_unlock_feature = 14;
	public static final int state_highscore = 15;
	
    // Player Weapons
	public static int weapon_forward = 1;
	public static int weapon_missle = 10;
	
	// Missle Ammo Reserve
	public static int ammo_missle = 20;
	
	// Powerup Timers
	public static int pow_timer_shot;
	public static int pow_timer_missle;
	
	public static final int pow_freq_init_shot = 35;
	public static final int pow_freq_init_missle = 10;
	
	public static final int pow_freq_shot = 55;
	public static final int pow_freq_missle = 30;
	
	// Controls
	public static int action_firing;
	public static int menu_cursor;
	public static int keycode;
	
	/**
	 * There is one action flag per button table below, plus action_menu and action_fire, which
	 * have no button table; button_help in turn has no matching action flag.
	 */
	public static int action_back;
	public static int action_menu;
	public static int action_accept;
	public static int action_fire;
	public static int action_left;
	public static int action_up;
	public static int action_right;
	public static int action_down;
	public static int action_up_left;
	public static int action_up_right;
	public static int action_down_left;
	public static int action_down_right;
	
	/**
	 * Each button table holds two key codes for one control, both filled by Binds.SetAll. The four
	 * diagonals get 0 at index 0, so only their number keys at index 1 bind them.
	 */
	public static int[] button_back = new int[2];
	public static int[] button_help = new int[2];
	public static int[] button_accept = new int[2];
	public static int[] button_left = new int[2];
	public static int[] button_up = new int[2];
	public static int[] button_right = new int[2];
	public static int[] button_down = new int[2];
	public static int[] button_up_left = new int[2];
	public static int[] button_up_right = new int[2];
	public static int[] button_down_left = new int[2];
	public static int[] button_down_right = new int[2];
	
	/**
	 * Binds.SetAll sets all three flags to 1.
	 */
	public static int display_softkey_left;
	public static int display_softkey_center;
	public static int display_softkey_right;
	
}
