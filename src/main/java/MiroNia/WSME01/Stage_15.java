/*
 * Scripts a stage on G.world_location: case 0 sets camera, altitude and colours, and later
 * locations spawn fighters, wall parts, brackets, turrets, carriers and a boss wall. Some cases
 * store slots in first_index or second_index so that a later case can change those things'
 * inertia, and most of those later cases first check that the slot still holds the expected
 * prefab. Scans at 654, 1090 and 1285 give every pf_plat_c01 or pf_plat_g01 t_inertia_x -4, and
 * 1250 holds the stage by going back to 1200 while any thing has a t_active value from 500 to 599.
 * Advance returns 1 at 1525, otherwise 0.
 */
package MiroNia.WSME01;

// Stage script: spawns things as the world location advances
public class Stage_15
{
   private final static int spawn_x = G.screen_width + 15;
   private static int spawned_index;
   /**
    * Both are reused: fighter slots from 150 (read at 180), turret and tank slots from 250 and 255
    * (read at 530 and 475), and bracket slots from 655 (read at 750 and 780); first_index also
    * takes the boss wall at 1100. At 505, second_index holds an inertia value instead of a slot.
    */
   private static int first_index;
   private static int second_index;

   public static int Advance ()
   {
      switch (G.world_location)
      {
         case 0:
            G.camera_inertia_x = 4;
            G.altitude = 0;
            G.altitude_target = 0;
            // Only colour indexes 0, 1, 2, 5 and 8 are written; 3, 4, 6 and 7 keep their earlier
            // values.
            G.color_ceiling[0] = 255;
            G.color_ceiling[1] = 102;
            G.color_ceiling[2] = 102;
            G.color_ceiling[5] = 63;
            G.color_ceiling[8] = 55;
            G.color_ground[0] = 255;
            G.color_ground[1] = 102;
            G.color_ground[2] = 102;
            G.color_ground[5] = 63;
            G.color_ground[8] = 55;
            return 0;

         case 99:
         case 740:
            // At both 99 and 740, ceiling and ground start at spawn_x and end 250 past it.
            G.ceiling_start = spawn_x;
            G.ground_start = spawn_x;
            G.ceiling_end = spawn_x + 250;
            G.ground_end = spawn_x + 250;
            return 0;
         
         case 140:
         case 1300:
            spawned_index = GameCore.SpawnThing (G.pf_ship_fighter_02, spawn_x, 44);
            G.t_inertia_x[spawned_index] = -4;
            return 0;
         
         case 150:
            // Both slots are kept so that case 180 can raise their speed from -4 to -5.
            first_index = GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 10);
            G.t_inertia_x[first_index] = -4;
            G.t_arg_1[first_index] = 1;
            second_index = GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 79);
            G.t_inertia_x[second_index] = -4;
            G.t_arg_1[second_index] = 1;
            return 0;
            
         case 180:
            // Each slot is checked first because by 180 it may hold a different prefab.
            if (G.t_active[first_index] == G.pf_ship_fighter_01)
               G.t_inertia_x[first_index] = -5;
            if (G.t_active[second_index] == G.pf_ship_fighter_01)
               G.t_inertia_x[second_index] = -5;
            return 0;
         
         case 20:
         case 50:
         case 80:
            spawned_index = GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 55);
            // Fighters alternate between y 35 with t_inertia_y -2 (at 5, 35 and 65) and y 55 with
            // +2 (at 20, 50 and 80).
            G.t_inertia_y[spawned_index] = 2;
            return 0;
         
         case 5:
         case 35:
         case 65:
            spawned_index = GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 35);
            G.t_inertia_y[spawned_index] = -2;
            return 0;
            
         case 300:
         case 325:
            GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 30);
            return 0;
            
         case 640:
         case 660:
            GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 44);
            return 0;
            
         case 100:
         case 400:
            GameCore.SpawnThing (G.pf_part_square_01, spawn_x, 27);
            GameCore.SpawnThing (G.pf_part_square_01, spawn_x, 62);
            return 0;
            
         case 190:
         case 320:
         case 555:
            GameCore.SpawnThing (G.pf_part_horz_06, spawn_x, 44);
            return 0;

         case 235:
            GameCore.SpawnThing (G.pf_part_vert_02, spawn_x, 12);
            GameCore.SpawnThing (G.pf_part_vert_02, spawn_x, 76);
            // Fall through: also spawn the middle pair
         case 170:
            // Case 170 spawns only these two, at y 37 and y 52; 235 spawns four parts by adding y
            // 12 and y 76.
            GameCore.SpawnThing (G.pf_part_vert_02, spawn_x, 37);
            GameCore.SpawnThing (G.pf_part_vert_02, spawn_x, 52);
            return 0;
            
         case 240:
            spawned_index = GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 25);
            G.t_inertia_x[spawned_index] = -5;
            G.t_arg_1[spawned_index] = 1;
            spawned_index = GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 65);
            G.t_inertia_x[spawned_index] = -5;
            G.t_arg_1[spawned_index] = 1;
            return 0;
            
         case 260:
            spawned_index = GameCore.SpawnThing (G.pf_ship_carrier_01_m, spawn_x, 44);
            G.t_inertia_x[spawned_index] = -4;
            return 0;
            
         case 830:
            GameCore.SpawnThing (G.pf_ship_carrier_02_l, spawn_x, 44);
            return 0;

         case 475:
            // second_index was last set at 255, to the tank, so this acts on that slot only if it
            // now holds pf_plat_g02; case 505 overwrites second_index later.
            if (G.t_active[second_index] == G.pf_plat_g02)
               G.t_inertia_x[second_index] = -4;
            return 0;
      
         case 250:
            first_index = GameCore.SpawnThing (G.pf_mobile_turret_c02, spawn_x, 10);
            // This turret and the tank at 255 both get t_timer_1 = 1.
            G.t_timer_1[first_index] = 1;
            return 0;
            
         case 255:
            second_index = GameCore.SpawnThing (G.pf_tank_t2, spawn_x, 85);
            G.t_timer_1[second_index] = 1;
            return 0;

         case 200:
            // Sky target index 2 goes to 47 here and back to 0 at 1375.
            G.color_sky_target[2] = 47;
            spawned_index = GameCore.SpawnThing (G.pf_mobile_turret_g01, spawn_x, 35);
            G.t_inertia_x[spawned_index] = 2;
            spawned_index = GameCore.SpawnThing (G.pf_mobile_turret_c01, spawn_x, 55);
            G.t_inertia_x[spawned_index] = 1;
            return 0;
         
         case 655:
            // The bracket slots are kept for 750 and 780, which set their vertical inertia to +4
            // and -4 and then to 0, without checking t_active.
            first_index = GameCore.SpawnThing (G.pf_part_bracket_01, spawn_x, 2);
            second_index = GameCore.SpawnThing (G.pf_part_bracket_02, spawn_x, 87);
            spawned_index = GameCore.SpawnThing (G.pf_mobile_turret_c01, spawn_x, 10);
            G.t_inertia_x[spawned_index] = 1;
            spawned_index = GameCore.SpawnThing (G.pf_mobile_turret_g01, spawn_x, 80);
            G.t_inertia_x[spawned_index] = 1;
            return 0;
            
         case 780:
            G.t_inertia_y[first_index] = 0;
            G.t_inertia_y[second_index] = 0;
            return 0;
         
         case 750:
            G.t_inertia_y[first_index] = 4;
            G.t_inertia_y[second_index] = -4;
            return 0;

         case 630:
            GameCore.SpawnThing (G.pf_part_horz_03, spawn_x, 2);
            GameCore.SpawnThing (G.pf_part_horz_03, spawn_x, 23);
            GameCore.SpawnThing (G.pf_part_horz_03, spawn_x, 65);
            GameCore.SpawnThing (G.pf_part_horz_03, spawn_x, 87);
            return 0;
            
         case 704:
            GameCore.SpawnThing (G.pf_part_horz_03, spawn_x, 32);
            GameCore.SpawnThing (G.pf_part_horz_03, spawn_x, 57);
            return 0;
            
         case 800:
            GameCore.SpawnThing (G.pf_part_horz_03, spawn_x, 15);
            GameCore.SpawnThing (G.pf_part_horz_03, spawn_x, 30);
            GameCore.SpawnThing (G.pf_part_horz_03, spawn_x, 44);
            GameCore.SpawnThing (G.pf_part_horz_03, spawn_x, 60);
            GameCore.SpawnThing (G.pf_part_horz_03, spawn_x, 75);
            return 0;
         
         case 505:
            // second_index holds the shared vertical inertia here
            second_index = ((GameCore.Rand (2) == 0) ? -4 : 4);
            spawned_index = GameCore.SpawnThing (G.pf_part_bracket_01, spawn_x, 30);
            G.t_arg_1[spawned_index] = 1;
            G.t_inertia_y[spawned_index] = second_index;

            spawned_index = GameCore.SpawnThing (G.pf_part_bracket_02, spawn_x, 60);
            G.t_arg_1[spawned_index] = 1;
            G.t_inertia_y[spawned_index] = second_index;

            spawned_index = GameCore.SpawnThing (G.pf_mobile_turret_g01, spawn_x, 56);
            G.t_inertia_x[spawned_index] = 1;
            G.t_inertia_y[spawned_index] = second_index;
            return 0;
            
         case 530:
            // No case between 250 and here assigns first_index, so this is the turret slot from
            // 250; only a pf_plat_c01 there gets t_inertia_x -4.
            if (G.t_active[first_index] == G.pf_plat_c01)
               G.t_inertia_x[first_index] = -4;
            return 0;
            
         case 1000:
         case 1260:
            GameCore.SpawnThing (G.pf_part_vert_02, spawn_x, 12);
            GameCore.SpawnThing (G.pf_part_vert_02, spawn_x, 76);
            return 0;
            
         case 654:
         case 1285:
            spawned_index = 0;
            // Scans every slot without stopping at a match, so each pf_plat_c01 or pf_plat_g01
            // gets t_inertia_x -4 and t_timer_1 0. Case 1090 repeats the same body.
            while (spawned_index < G.max_things)
            {
               if ((G.t_active[spawned_index] == G.pf_plat_c01) ||
                   (G.t_active[spawned_index] == G.pf_plat_g01))
               {
                  G.t_inertia_x[spawned_index] = -4;
                  G.t_timer_1[spawned_index] = 0;
               }

               spawned_index++;
            }
            return 0;
            
         case 1090:
            spawned_index = 0;
            while (spawned_index < G.max_things)
            {
               if ((G.t_active[spawned_index] == G.pf_plat_c01) ||
                   (G.t_active[spawned_index] == G.pf_plat_g01))
               {
                  G.t_inertia_x[spawned_index] = -4;
                  G.t_timer_1[spawned_index] = 0;
               }

               spawned_index++;
            }
            return 0;
            
         case 920:
            GameCore.SpawnThing (G.pf_part_rectangle_01, spawn_x, 44);
            // Adds 200 to the current ends, so spawn_x + 250 from 740 becomes spawn_x + 450.
            G.ceiling_end += 200;
            G.ground_end += 200;
            return 0;
            
         case 1100:
            first_index = GameCore.SpawnThing (G.pf_boss_wall_01, spawn_x + 30, 44);
            return 0;
            
         case 470:
            // spawned_index still holds the carrier slot from 260, and that thing is sped to -4
            // only if the slot holds pf_ship_carrier_01.
            if (G.t_active[spawned_index] == G.pf_ship_carrier_01)
               G.t_inertia_x[spawned_index] = -4;
            return 0;
            
         case 1250:
            spawned_index = 0;
            // Stops at the first slot whose t_active lies from 500 to 599: values of 499 or 600
            // are skipped, and 500 stops the loop.
            while ((spawned_index < G.max_things) && ((G.t_active[spawned_index] < 500) ||
                                            (G.t_active[spawned_index] >= 600)))
               spawned_index++;

            // When such a thing remains, the ends shrink to spawn_x + 150 and the location goes
            // back to 1200; no case lies between 1200 and 1250, so this check is all that runs
            // again.
            if (spawned_index < G.max_things)
            {
               G.ceiling_end = spawn_x + 150;
               G.ground_end = spawn_x + 150;
               G.world_location = 1200; // Restart
            }
            return 0;
            
         case 1375:
            G.color_sky_target[2] = 0;
            return 0;
            
         case 1525:
            return 1;
      }
      
      return 0;
   }
}
