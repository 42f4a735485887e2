/*
 * Drives a scripted stage: Advance switches on G.world_location and, only at the listed locations,
 * sets camera, altitude and colour globals or spawns things through GameCore.SpawnThing. Vertical
 * parts alternate between y 8 and y 80 every 20 locations, fighters come in among them, and a boss
 * is placed at 85. At 130 the script checks the boss slot and moves G.world_location back to 90
 * while that slot holds pf_core_stress_01. Advance returns 1 at 275 and 0 everywhere else.
 */
package MiroNia.WSME01;

// Stage script: spawns things as the world location advances
public class Stage_13
{
   private final static int spawn_x = G.screen_width + 15;
   private static int spawned_index;
   /**
    * Slot returned for the boss at 85 and read at 130, so it means something only once case 85 has
    * run.
    */
   private static int target_index;
   /**
    * Static, so case 0 resets it. It stays 0 until case 130 sets 25 without rewinding, so only
    * the spawns from 140 on get the delay.
    */
   private static int timer_delay = 0;

   public static int Advance ()
   {
      switch (G.world_location)
      {
         // Each colour array is filled as three triples at indexes 0-2, 3-5 and 6-8, with the same
         // values for ceiling and ground; both spans run 500 from spawn_x.
         case 0:
            G.camera_inertia_x = 6;
            timer_delay = 0;
            G.altitude = 0;
            G.altitude_target = 0;

            G.color_ceiling[0] = 128;
            G.color_ceiling[1] = 128;
            G.color_ceiling[2] = 163;
         
            G.color_ceiling[3] = 72;
            G.color_ceiling[4] = 72;
            G.color_ceiling[5] = 112;
         
            G.color_ceiling[6] = 56;
            G.color_ceiling[7] = 56;
            G.color_ceiling[8] = 80;
         
            G.color_ground[0] = 128;
            G.color_ground[1] = 128;
            G.color_ground[2] = 163;
         
            G.color_ground[3] = 72;
            G.color_ground[4] = 72;
            G.color_ground[5] = 112;
         
            G.color_ground[6] = 56;
            G.color_ground[7] = 56;
            G.color_ground[8] = 80;

            G.ceiling_start = spawn_x;
            G.ground_start = spawn_x;

            G.ceiling_end = spawn_x + 500;
            G.ground_end = spawn_x + 500;
            
            return 0;
         
         case 20:
         case 60:
         case 100:
         case 140:
         case 180:
            spawned_index = GameCore.SpawnThing (G.pf_part_vert_01, spawn_x, 8);
            G.t_timer_d[spawned_index] = timer_delay;
            return 0;
         
         case 40:
         case 80:
         case 120:
         case 160:
         case 200:
            spawned_index = GameCore.SpawnThing (G.pf_part_vert_01, spawn_x, 80);
            G.t_timer_d[spawned_index] = timer_delay;
            return 0;
         
         case 5:
         case 45:
            GameCore.SpawnThing (G.pf_ship_fighter_01_tg, G.screen_width + 10, 20);
            return 0;

         case 25:
         case 65:
            GameCore.SpawnThing (G.pf_ship_fighter_01_tg, G.screen_width + 10, 69);
            return 0;
            
         case 75:
            spawned_index = GameCore.SpawnThing (G.pf_ship_fighter_02, G.screen_width + 10, 44);
            return 0;
            
         case 85:
            target_index = GameCore.SpawnThing (G.pf_boss_stress_01, spawn_x + 70, 44);
            return 0;
            
         case 130:
            // Going back to 90 makes cases 100, 120 and 130 run again, so another pair of parts
            // spawns with the delay still 0 and then the boss slot is checked again. The end
            // values below are rewritten on each pass.
            if (G.t_active[target_index] == G.pf_core_stress_01)
               G.world_location = 90; // Restart
            else
               timer_delay = 25;

            G.ceiling_end = spawn_x + 200;
            G.ground_end = spawn_x + 230;
            return 0;
            
         case 184:
         case 224:
            // Current and target altitude move together, by 2 at 184 and 2 more at 224.
            G.altitude_target += 2;
            G.altitude += 2;
            return 0;
            
         case 210:
            G.color_sky_target[2] = 0;
            return 0;
            
         case 275:
            // The only case that returns 1.
            return 1;
      }
      
      return 0;
   }
}
