/*
 * Scripts a short stage: case 0 sets ground colours and camera, starts altitude at 50 with a
 * target of 0, and spawns a trunk, a turret and a crush boss whose slot goes in aux_index. Later
 * cases change the boss's horizontal inertia (5 at spawn, 0 at 55, -2 at 270), and 350 goes back
 * to 275 while that slot holds pf_core_crush_01. Advance returns 1 at 450.
 */
package MiroNia.WSME01;

// Stage script: spawns things as the world location advances
public class Stage_16
{
   private final static int spawn_x = G.screen_width + 15;
   private static int spawned_index;
   private static int aux_index;

   public static int Advance ()
   {
      switch (G.world_location)
      {
         case 0:
            G.color_ground[0] = 255;
            G.color_ground[1] = 204;
            G.color_ground[2] = 153;
            G.color_ground[3] = 204;
            G.color_ground[4] = 153;
            G.color_ground[5] = 102;
            G.color_ground[6] = 99;
            G.color_ground[7] = 66;
            G.color_ground[8] = 33;
            G.camera_inertia_x = 4;
            G.color_sky_target[0] = 63;
            G.ground_start = 0;
            G.ground_end = spawn_x + 500;
            G.altitude = 50;
            G.altitude_target = 0;
            GameCore.SpawnThing (G.pf_tree_trunk_01, spawn_x - 15, 129);
            spawned_index = GameCore.SpawnThing (G.pf_mobile_turret_g01, spawn_x - 50, 132);
            G.t_inertia_x[spawned_index] = -2;
            G.t_timer_1[spawned_index] = 0;
            aux_index = GameCore.SpawnThing (G.pf_boss_crush_01, spawn_x - 40, 122);
            G.t_inertia_x[aux_index] = 5;
            return 0;
            
         case 40:
         case 60:
         case 80:
         case 100:
         case 120:
            GameCore.SpawnThing (G.pf_ship_fighter_01_tg, spawn_x, 25);
            return 0;
            
         case 50:
            spawned_index = GameCore.SpawnThing (G.pf_mobile_turret_g02, spawn_x, 82);
            G.t_inertia_x[spawned_index] = -2;
            G.t_timer_1[spawned_index] = 0;
            return 0;
            
         case 55:
            G.t_inertia_x[aux_index] = 0;
            return 0;
         
         case 140:
         case 220:
         case 300:
            GameCore.SpawnThing (G.pf_tree_trunk_01, spawn_x, 79);
            return 0;
         
         case 270:
            G.t_inertia_x[aux_index] = -2;
            return 0;
            
         case 350:
            G.ground_end = spawn_x + 500;
            
            // Going back to 275 lets the trunk at 300 spawn again before this check repeats, and
            // the ground end is reset on each pass.
            if (G.t_active[aux_index] == G.pf_core_crush_01)
               G.world_location = 275;

            return 0;
         
         case 400:
            G.altitude_target = 50;
            return 0;
            
         case 450:
            return 1;
      }
      
      return 0;
   }
}
