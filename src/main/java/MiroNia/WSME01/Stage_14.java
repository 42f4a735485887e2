/*
 * Scripts a stage along G.world_location: case 20 sets sky, ground and camera and places the first
 * trees, then later locations spawn trees, turrets, tanks, fighters and carriers at given x and y.
 * Two locations hold the stage by moving G.world_location backward: 1025 goes back to 835 while a
 * pf_turret_g01 is active, and 1800 goes back to 1705 while a pf_core_tank_mini_02 or
 * pf_ship_carrier_01 remains. spawned_index is shared by all cases, so case 1350 acts on whatever
 * slot the last assignment left. Advance returns 1 at 1900, otherwise 0.
 */
package MiroNia.WSME01;

// Stage script: spawns things as the world location advances
public class Stage_14
{
   private final static int spawn_x = G.screen_width + 15;
   /**
    * Holds the slot from the last case that stored one; only some spawns store it, and case 1350
    * reads it without setting it.
    */
   private static int spawned_index;

   public static int Advance ()
   {
      switch (G.world_location)
      {
         // There is no case 0 here, so setup happens at 20. Ground runs from 0 to spawn_x + 1500,
         // and four trees are placed at y 129 around spawn_x, at offsets -90, -60, -40 and +25.
         case 20:
            G.color_sky_target[1] = 63;
            G.color_ground[1] = 255;
            G.color_ground[4] = 191;
            G.color_ground[7] = 127;
            G.ground_start = 0;
            G.ground_end = spawn_x + 1500;
            G.altitude_target = 0;
            G.camera_inertia_x = 4;
            GameCore.SpawnThing (G.pf_tree_03, spawn_x - 90, 129);
            GameCore.SpawnThing (G.pf_tree_01, spawn_x - 60, 129);
            GameCore.SpawnThing (G.pf_tree_02, spawn_x - 40, 129);
            GameCore.SpawnThing (G.pf_tree_04, spawn_x + 25, 129);
            return 0;
         
         case 100:
         case 300:
         case 410:
         case 750:
         case 1500:
            // Single trees stand at y 79, like the other tree kinds at nearby locations.
            GameCore.SpawnThing (G.pf_tree_01, spawn_x, 79);
            return 0;
            
         case 140:
         case 380:
         case 450:
         case 830:
            GameCore.SpawnThing (G.pf_tree_02, spawn_x, 79);
            return 0;
            
         case 1180:
            spawned_index = GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 5);
            // Fighters at 1180 and 1210 start high, at y 5 and y 10, with t_inertia_y 2.
            G.t_inertia_y[spawned_index] = 2;
            return 0;
         
         case 290:
            GameCore.SpawnThing (G.pf_mobile_turret_g01, spawn_x, 82);
            return 0;
         
         case 480:
            GameCore.SpawnThing (G.pf_mobile_turret_g01, spawn_x, 82);
            return 0;
         
         case 800:
            GameCore.SpawnThing (G.pf_tank_t2_cu, spawn_x, 81);
            return 0;

         case 700:
            GameCore.SpawnThing (G.pf_tank_t2_s, spawn_x, 81);
            return 0;
            
         case 225:
         case 370:
         case 635:
            GameCore.SpawnThing (G.pf_tree_03, spawn_x, 79);
            return 0;
            
         case 330:
         case 780:
            GameCore.SpawnThing (G.pf_tree_04, spawn_x, 79);
            return 0;

         case 60:
            GameCore.SpawnThing (G.pf_ship_carrier_01_m, spawn_x, 70);
            return 0;
            
         case 220:
         case 280:
            // One body serves two locations: 220 gives y 30 and 280 gives 30 + 10 = 40.
            GameCore.SpawnThing (G.pf_ship_fighter_02, spawn_x, 30 +
               ((G.world_location == 280) ? 10 : 0));
            return 0;
            
         case 200:
            GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 50);
            return 0;
            
         case 250:
            GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 60);
            return 0;
            
         case 265:
            GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 70);
            return 0;
            
         case 400:
            GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 40);
            return 0;
            
         case 420:
            GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 60);
            return 0;
            
         case 470:
            GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 75);
            return 0;
            
         case 1210:
            spawned_index = GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 10);
            G.t_inertia_y[spawned_index] = 2;
            return 0;
         
         case 500:
            GameCore.SpawnThing (G.pf_ship_carrier_01_m, spawn_x, 50);
            return 0;
            
         case 560:
            GameCore.SpawnThing (G.pf_ship_fighter_02, spawn_x, 50);
            return 0;
            
         case 650:
         case 1525:
            GameCore.SpawnThing (G.pf_tree_05, spawn_x, 79);
            return 0;
            
         case 950:
            // The prefab id is pf_tree_01 offset by GameCore.Rand(2), so the tree kind depends on
            // that roll.
            GameCore.SpawnThing (G.pf_tree_01 + GameCore.Rand (2), spawn_x, 79);
            return 0;
            
         case 1175:
            GameCore.SpawnThing (G.pf_tree_01, spawn_x, 83);
            return 0;
         
         case 1190:
            GameCore.SpawnThing (G.pf_tree_top_01, spawn_x, 80);
            return 0;
            
         case 1220:
            GameCore.SpawnThing (G.pf_tree_plat_01, spawn_x, 83);
            return 0;
            
         case 1221:
            GameCore.SpawnThing (G.pf_mobile_turret_g02, spawn_x, 60);
            return 0;  
            
         case 1250:
            GameCore.SpawnThing (G.pf_tree_01, spawn_x, 83);
            return 0;
            
         case 1280:
            GameCore.SpawnThing (G.pf_tree_plat_03, spawn_x, 83);
            return 0;
            
         case 1281:
            spawned_index = GameCore.SpawnThing (G.pf_mobile_turret_g02, spawn_x, 40);
            // Unlike the same turret at 1221, this one gets t_timer_1 = 1.
            G.t_timer_1[spawned_index] = 1;
            return 0;
            
         case 1470:
            GameCore.SpawnThing (G.pf_tree_02, spawn_x, 94);
            return 0;
            
         case 1810:
            GameCore.SpawnThing (G.pf_tree_01, spawn_x, 79);
            GameCore.SpawnThing (G.pf_tree_03, spawn_x + 20, 79);
            GameCore.SpawnThing (G.pf_tree_02, spawn_x + 40, 79);
            GameCore.SpawnThing (G.pf_tree_02, spawn_x + 80, 70);
            return 0;
            
         case 1025:
            // Pulls the ground end in to spawn_x + 1000 from the spawn_x + 1500 set at 20.
            G.ground_end = spawn_x + 1000;
            spawned_index = 0;
            // Linear scan for the first slot holding pf_turret_g01; when none is found,
            // spawned_index ends equal to G.max_things and the stage goes on.
            while ((spawned_index < G.max_things) &&
                   (G.t_active[spawned_index] != G.pf_turret_g01))
               spawned_index++;

            // When a match is found the location goes back to 835, so the tree at 950 spawns again
            // and this check repeats each time 1025 comes round, until no such turret is active.
            if (spawned_index < G.max_things)
               G.world_location = 835;
            return 0;
            
         case 1030:
            GameCore.SpawnThing (G.pf_tree_02, spawn_x, 79);
            GameCore.SpawnThing (G.pf_tree_plat_03, spawn_x + 35, 79);
            GameCore.SpawnThing (G.pf_tree_04, spawn_x + 60, 79);
            return 0;
            
         case 1070:
            // The altitude target steps to 25 here, back to 0 at 1460, then to 50 at 1850.
            G.altitude_target = 25;
            return 0;
            
         case 1075:
            GameCore.SpawnThing (G.pf_ship_fighter_02, spawn_x, 25);
            return 0;
            
         case 1100:
            spawned_index = GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 25);
            G.t_inertia_x[spawned_index] = -1;
            return 0;
            
         case 1135:
            GameCore.SpawnThing (G.pf_ship_carrier_01_l, spawn_x, 70);
            return 0;
            
         case 1335:
            GameCore.SpawnThing (G.pf_tree_plat_03, spawn_x, 103);
            return 0;
            
         case 1350:
            // No case between 1281 and here assigns spawned_index, so this tests the turret slot
            // from 1281 and writes t_timer_1 = 4 only if that slot now holds pf_plat_g01.
            if (G.t_active[spawned_index] == G.pf_plat_g01)
               G.t_timer_1[spawned_index] = 4;
            return 0;
            
         case 1450:
            G.color_sky_target[0] = 63;
            G.color_sky_target[1] = 0;
            return 0;
            
         case 1460:
            G.altitude_target = 0;
            // Sets the ground colour as three triples at indexes 0-2, 3-5 and 6-8, the same values
            // Stage_16 sets at its case 0.
            G.color_ground[0] = 255;
            G.color_ground[1] = 204;
            G.color_ground[2] = 153;
            G.color_ground[3] = 204;
            G.color_ground[4] = 153;
            G.color_ground[5] = 102;
            G.color_ground[6] = 99;
            G.color_ground[7] = 66;
            G.color_ground[8] = 33;
            return 0;
            
         case 1520:
            spawned_index = GameCore.SpawnThing (G.pf_ship_fighter_02, spawn_x, 30);
            // Fighters from 1520 to 1600 get t_inertia_y -2, at y 30, 60, 65 and 70.
            G.t_inertia_y[spawned_index] = -2;
            return 0;
            
         case 1550:
            spawned_index = GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 60);
            G.t_inertia_y[spawned_index] = -2;
            return 0;
            
         case 1575:
            spawned_index = GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 65);
            G.t_inertia_y[spawned_index] = -2;
            return 0;
            
         case 1600:
            spawned_index = GameCore.SpawnThing (G.pf_ship_fighter_01, spawn_x, 70);
            G.t_inertia_y[spawned_index] = -2;
            return 0;
            
         case 1650:
            spawned_index = GameCore.SpawnThing (G.pf_ship_carrier_02_l, spawn_x + 100, 40);
            // These carriers start beyond spawn_x (+100 here, +150 at 1670) and get t_inertia_x -2
            // and t_arg_1 1.
            G.t_inertia_x[spawned_index] = -2;
            G.t_arg_1[spawned_index] = 1;
            return 0;
            
         case 1670:
            spawned_index = GameCore.SpawnThing (G.pf_ship_carrier_01_t, spawn_x + 150, 15);
            G.t_inertia_x[spawned_index] = -2;
            G.t_arg_1[spawned_index] = 1;
            return 0;
            
         case 1675:
            spawned_index = GameCore.SpawnThing (G.pf_boss_tank_mini_02, spawn_x + 30, 69);
            return 0;
            
         case 1800:
            // Rewritten on every pass of the hold below.
            G.ground_end = spawn_x + 200;
            spawned_index = 0;
            while (spawned_index < G.max_things)
            {
               // The first slot holding either prefab sends the location back to 1705 and spawns
               // one tree trunk, and the early return keeps it to one trunk per pass. With no
               // match the loop ends and the trees at 1810 come next.
               if ((G.t_active[spawned_index] == G.pf_core_tank_mini_02) ||
                   (G.t_active[spawned_index] == G.pf_ship_carrier_01))
               {
                  G.world_location = 1705;
                  GameCore.SpawnThing (G.pf_tree_trunk_01, spawn_x, 79);
                  return 0;
               }

               spawned_index++;
            }
            return 0;
            
         case 1850:
            // Clears sky target index 0 and raises the altitude target to 50 before the stage ends
            // at 1900.
            G.color_sky_target[0] = 0;
            G.altitude_target = 50;
            return 0;
            
         case 1900:
            return 1;
      }
      
      return 0;
   }
}
