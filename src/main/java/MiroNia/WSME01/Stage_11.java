/*
 * Scripts another stage as a location-keyed timeline. For each location, Advance spawns things,
 * adjusts their motion and timers in the shared G arrays, or sets colours, camera speed and ground
 * and ceiling spans. Slot indices kept in n and b1–b5 let a spawn at one location be acted on at
 * later ones. The b fields are reassigned to different things at 211, 355, 550, 820 and 1090. At
 * 1125 and 1500 the location can be moved, skipping ahead to 1325 or rewinding to 1390, and
 * Advance returns 1 only at 1800.
 */
package MiroNia.WSME01;

public class Stage_11{

   /**
    * Fifteen units past G.screen_width; it serves as the spawn x and as the reference for ground
    * and ceiling edges.
    */
   private static final int spawn_x = G.screen_width + 15;

   //used internally for advance()
   private static int n;
   /**
    * At 211, b1–b5 take the slots of the five middle pieces of a row. Cases 350–430 release them
    * one at a time in the order b2, b3, b1, b4, b5, each with t_timer_d 85 and y inertia 4.
    */
   private static int b1;
   private static int b2;
   private static int b3;
   private static int b4;
   private static int b5;


   public static int Advance(){
      switch (G.world_location){
         // Sets all nine ceiling colour elements but only ground elements 0, 1, 2, 5 and 8; case
         // 370 fills the rest of the ground colours.
         case 0:
            G.camera_inertia_x = 4;
            G.color_ceiling[0] = 159;
            G.color_ceiling[1] = 127;
            G.color_ceiling[2] = 93;
            G.color_ceiling[3] = 127;
            G.color_ceiling[4] = 93;
            G.color_ceiling[5] = 63;
            G.color_ceiling[6] = 93;
            G.color_ceiling[7] = 63;
            G.color_ceiling[8] = 31;
            G.color_ground[0] = 159;
            G.color_ground[1] = 127;
            G.color_ground[2] = 93;
            G.color_ground[5] = 159;
            G.color_ground[8] = 159;
            return 0;
         case 5:
            GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 30);
            return 0;
         case 25:  
            GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 60);
            return 0;
         case 45:  
            GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 20);
            return 0;
         case 75:
            G.color_sky_target[2] = 159;
            return 0;
         case 100:
            G.altitude_target = 0;
            G.ground_start = 0;
            G.ground_end = spawn_x + 100;
            GameCore.SpawnThing(G.pf_tree_01, spawn_x - 60, 129);
            GameCore.SpawnThing(G.pf_tree_02, spawn_x + 20, 129);
            // The new turret is tuned immediately: x inertia -1, y inertia 0, t_arg_1 -1,
            // t_timer_1 0.
            n = GameCore.SpawnThing(G.pf_mobile_turret_g02, spawn_x - 75, 130);
            G.t_inertia_x[n] = -1;
            G.t_inertia_y[n] = 0;   
            G.t_arg_1[n] = -1;
            G.t_timer_1[n] = 0;
            return 0;
         case 170:
         case 210:
            n = GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x, -10);
            G.t_inertia_y[n] = 4;
            return 0;
         case 211:
            // Builds a row at y 87, with the last two pieces at y 90; b1–b4 sit 25 apart from +75
            // to +150, and b5 sits at +177.
            GameCore.SpawnThing(G.pf_part_horz_06, spawn_x + 1, 87);
            GameCore.SpawnThing(G.pf_part_horz_03, spawn_x + 50, 87);
            b1 = GameCore.SpawnThing(G.pf_part_horz_03, spawn_x + 75, 87);
            b2 = GameCore.SpawnThing(G.pf_part_horz_03, spawn_x + 100, 87);
            b3 = GameCore.SpawnThing(G.pf_part_horz_03, spawn_x + 125, 87);
            b4 = GameCore.SpawnThing(G.pf_part_horz_03, spawn_x + 150, 87);
            b5 = GameCore.SpawnThing(G.pf_part_horz_03, spawn_x + 177, 90);
            GameCore.SpawnThing(G.pf_part_horz_06, spawn_x + 202, 90);
            // n keeps this turret slot until 455 reassigns it, so cases 350 and 400 act on it.
            n = GameCore.SpawnThing(G.pf_mobile_turret_g01, spawn_x - 5, 81);
            G.t_inertia_x[n] = -1;
            G.t_inertia_y[n] = 0;
            G.t_arg_1[n] = -1;
            G.t_timer_1[n] = 0;
            return 0;
         case 350:
            // b2 is released first. The slot in n gets the same downward inertia only if it holds
            // G.pf_plat_g01.
            G.t_timer_d[b2] = 85;
            G.t_inertia_y[b2] = 4;
            if(G.t_active[n] == G.pf_plat_g01){//rover
               G.t_inertia_y[n] = 4;
            }
            return 0;
         case 355:
            // b2 is pointed at a new turret once its old piece has been released.
            b2 = GameCore.SpawnThing(G.pf_mobile_turret_g01, spawn_x, 150);
            G.t_timer_d[b2] = 110;
            return 0;
         case 360:
            G.t_timer_d[b3] = 85;
            G.t_inertia_y[b3] = 4;
            return 0;
         case 370:
            // Altitude 90 with target 0, and the ground extends 1100 past spawn_x. Ground colour
            // elements 1–8 are filled, so element 0 keeps 159 from case 0.
            G.altitude = 90;
            G.altitude_target = 0;
            G.ground_start = 0;
            G.ground_end = spawn_x + 1100;
            G.color_ground[1] = 127;
            G.color_ground[2] = 93;
            G.color_ground[3] = 127;
            G.color_ground[4] = 93;
            G.color_ground[5] = 63;
            G.color_ground[6] = 93;
            G.color_ground[7] = 63;
            G.color_ground[8] = 31;
            return 0;
         case 380:
            G.t_timer_d[b1] = 85;
            G.t_inertia_y[b1] = 4;
            return 0;
         case 390:
            G.t_timer_d[b4] = 85;
            G.t_inertia_y[b4] = 4;
            return 0;
         case 400:
            if(G.t_active[n] == G.pf_plat_g01){//rover
               // If slot n holds G.pf_plat_g01, its t_arg_1 is set to its own slot index.
               G.t_arg_1[n] = n;
            }
            return 0;
         case 410:
            G.color_sky_target[2] = 63;
            return 0;
         case 420:
            G.color_sky_target[1] = 63;
            return 0;
         case 430:
            G.t_timer_d[b5] = 85;
            G.t_inertia_y[b5] = 4;
            return 0;
         case 440: 
         case 470: 
            GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 30);
            return 0;
         case 450:
            G.ceiling_start = spawn_x;
            G.ceiling_end = spawn_x + 1000;
            return 0;
         case 455:
         case 485:
            // Lowers the new fighter's x inertia by 1 from whatever the spawn gave it.
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 50);
            G.t_inertia_x[n]--;
            return 0;
         case 550:
            GameCore.SpawnThing(G.pf_tree_horz_03, spawn_x + 10, 29);
            // b1, b2 and b3 form a parent chain: b2's parent is b1 and b3's is b2. Both children
            // spawn at (0, -9) before the parent is assigned, and their x inertia is zeroed.
            b1 = GameCore.SpawnThing(G.pf_tree_trunk_01, spawn_x + 5, 55);
            b2 = GameCore.SpawnThing(G.pf_tree_trunk_01, 0, -9);
            G.t_parent[b2] = b1;
            G.t_inertia_x[b2] = 0;
            b3 = GameCore.SpawnThing(G.pf_tree_trunk_01, 0, -9);
            G.t_parent[b3] = b2;
            G.t_inertia_x[b3] = 0;
            GameCore.SpawnThing(G.pf_tree_horz_03, spawn_x , 63);
            return 0;
         case 555:
            n = GameCore.SpawnThing(G.pf_mobile_turret_g01, spawn_x, 20);
            G.t_inertia_x[n] = 1;
            return 0;
         case 575:
            GameCore.SpawnThing(G.pf_ship_carrier_01_l, spawn_x, 75);
            return 0;
         case 675:
            GameCore.SpawnThing(G.pf_mobile_spawn_c01, spawn_x, 10);
            return 0;
         case 700:
         case 900:
         case 1100:
         case 1505:
         case 1600:
         case 1725:
            n = GameCore.SpawnThing(G.pf_tree_trunk_01, spawn_x, 79);
            return 0;
         case 725:
         case 875:
            GameCore.SpawnThing(G.pf_tree_horz_03, spawn_x, 44);
            return 0;
         case 730:
            n = GameCore.SpawnThing(G.pf_mobile_turret_g01, spawn_x, 40);
            G.t_inertia_x[n] = 1;
            return 0;
         case 760:
            GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x, 25);
            return 0;
         case 800:
         case 1000:
         case 1200:
            n = GameCore.SpawnThing(G.pf_tree_trunk_01, spawn_x, 10);
            return 0;
         case 820:
            // b1 now tracks this spawn; case 1125 tests it against G.pf_tug_01.
            b1 = GameCore.SpawnThing(G.pf_tug_01_b, spawn_x - 150, 70);
            return 0;
         case 880:
            n = GameCore.SpawnThing(G.pf_mobile_turret_c01, spawn_x, 50);
            G.t_inertia_x[n] = 1;
            return 0;
         case 1090:
            b2 = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 35);
            return 0;
         case 1125:
            // If slot b1 holds G.pf_tug_01, it gets y inertia -2 and t_timer_d 250. Otherwise the
            // location jumps to 1325, skipping the cases at 1140 and 1150.
            if(G.t_active[b1] == G.pf_tug_01){
               G.t_inertia_y[b1] = -2;
               G.t_timer_d[b1] = 250;
            }        
            else{
               G.world_location = 1325;
            } 
            return 0;
         case 1140:
            // b2 is the type 50 spawn from 1090. It is stopped only if it still holds type 50.
            if(G.t_active[b2] == G.pf_ship_fighter_01){
               G.t_inertia_x[b2] = 0;
            }        
            return 0;
         case 1150:
            n = 0;
            // Every slot of type G.pf_beam_left_01 gets t_timer_s 200; n ends at G.max_things.
            while(n < G.max_things){
               if(G.t_active[n] == G.pf_beam_left_01){//stationary heavy
                  G.t_timer_s[n] = 200;
               }
               n++;
            }
            return 0;
         case 1340:
            GameCore.SpawnThing(G.pf_boss_cross_01, spawn_x + 30, 50);
            return 0;
         case 1400:
            G.ceiling_end = spawn_x + 150;
            G.ground_end = spawn_x + 800;
            return 0;
         case 1500:
            n = 0;
            // Finds the first slot with t_active in 500–599. If one exists, the location rewinds
            // to 1390, just below 1400, so case 1400 is reached again on the next pass and sets
            // ceiling_end and ground_end relative to spawn_x once more.
            while((n < G.max_things)&&(G.t_active[n] < 500 || G.t_active[n] >= 600)){
               n++;
            }
            if(n < G.max_things){
               G.world_location = 1390;
            }
            return 0;
         case 1570:
            n = 0;
            while(n < G.max_things){
               // Only slots with zero y inertia are touched. G.pf_plat_c01 gets x inertia equal to
               // minus the camera speed, which is -4 with the 4 set at case 0. Both listed types
               // get t_timer_1 reset to 0.
               if(G.t_inertia_y[n] == 0){
                  if(G.t_active[n] == G.pf_plat_c01){//rolling
                     G.t_inertia_x[n] = -G.camera_inertia_x;
                     G.t_timer_1[n] = 0;
                  }
                  else if(G.t_active[n] == G.pf_plat_g01){//rover
                     G.t_timer_1[n] = 0;
                  }
               }
               n++;
            }
            return 0;
         case 1575:
            G.color_sky_target[0] = 0;
            G.color_sky_target[1] = 0;         
            G.color_sky_target[2] = 159;
            return 0;
         case 1750:
            G.altitude_target = 50;
            return 0;
         case 1800:
            // The only non-zero result of Advance.
            return 1;
         default:
            return 0;
      }
   }
}
