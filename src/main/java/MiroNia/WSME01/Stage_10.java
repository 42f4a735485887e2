/*
 * Scripts one stage as a timeline keyed on G.world_location. Each Advance call looks up the
 * current location and then spawns things through GameCore.SpawnThing, retunes spawned things
 * through the shared G arrays, or sets camera, terrain and colour targets. Before that lookup, a
 * 20-call countdown drives repeating tree spawns in two location bands. The slots n and p carry
 * spawn indices from one location to later ones, so the order in which locations are reached
 * matters, and case 0 resets the tree state. Advance returns 1 only at location 1550; at 1300 it
 * may rewind the location to 1200.
 */
package MiroNia.WSME01;

public class Stage_10{

   /**
    * Fifteen units past G.screen_width; most spawns use it, or an offset from it, as their x, and
    * case 370 derives ground_end from it.
    */
   private static final int spawn_x = G.screen_width + 15;

   //used internally for advance()
   private static int p;
   /**
    * Slot of the latest tracked spawn, read back by later cases: the carrier spawned at 301 is
    * adjusted at 311 through 601 because no case in between reassigns n. Cases 945 and 1300 also
    * reuse it as a loop counter.
    */
   private static int n;
   /**
    * Counts 19 down to 0; the band checks spawn a tree on the call where it reaches 0.
    */
   private static int tree_timer;
   /**
    * Flips between 151 and 152 and is passed directly as the spawn type in the 450–899 band.
    */
   private static int tree_size;
   /**
    * t_timer_d given to each trunk spawned in the 900–1099 band; it starts at 65 and drops by 6
    * per spawn, giving 65, 59, 53 and so on.
    */
   private static int tree_destruct;

//========================================================================================   
   public static int Advance(){
      // Decrement to 0, then reload 19 on the next call. From 0 the calls give 19, 18, …, 1, 0, so
      // the band checks fire on every 20th call. Case 0 runs after this and forces the timer back
      // to 0, restarting the cycle.
      if(tree_timer > 0){
         tree_timer--;
      }
      else{
         tree_timer = 19;
      }

      // These band checks run before the switch on every call, so a tree tick and a scripted case
      // at the same location both take effect. In this band, successive trees alternate between
      // the two types.
      if((tree_timer == 0)&&(G.world_location >= 450)&&(G.world_location < 900)){
         if(tree_size == 151){
            tree_size = 152;
         }
         else{
            tree_size = 151;
         }
         GameCore.SpawnThing(tree_size, spawn_x, 79);
      }

      if((tree_timer == 0)&&(G.world_location >= 900)&&(G.world_location < 1100)){
         // The trunk's slot lands in n; cases 900, 910 and 920 spawn again and overwrite it at
         // those locations.
         n = GameCore.SpawnThing(G.pf_tree_01, spawn_x, 79);
         G.t_timer_d[n] = tree_destruct;
         tree_destruct -= 6;
      }

      // Most groups end in return 0, but 120 and 210 have no return and fall through into the next
      // case's spawn.
      switch (G.world_location){
         // Start-of-stage setup: camera speed, ground colour elements 0, 1, 3, 4, 6 and 7, and the
         // tree state, so the countdown, type flip and trunk timers begin from known values.
         // Elements 2, 5 and 8 keep their previous values.
         case 0:
            G.camera_inertia_x = 4;
            G.color_ground[0] = 63;
            G.color_ground[1] = 127;
            G.color_ground[3] = 255;
            G.color_ground[4] = 255;
            G.color_ground[6] = 255;
            G.color_ground[7] = 127;
            tree_timer = 0;
            tree_size = 151;
            tree_destruct = 65;
            return 0;
         case 5:
            // Spawned at x -5 with x inertia 6. Cases 30 to 70 then rewrite this slot's x inertia
            // to 4, 3, 1, -1 and -2. Cases 55 and 65 spawn without touching n, so the slot stays
            // tracked.
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, -5, 10);
            G.t_inertia_x[n] = 6;
            return 0;
         case 30:  
            G.t_inertia_x[n] = 4;
            return 0;   
         case 40: 
            G.t_inertia_x[n] = 3;
            return 0;
         case 50:
            G.t_inertia_x[n] = 1;
            return 0;
         case 55:
         case 425:
         case 475:
            GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 20);
            return 0;
         case 60:
            G.t_inertia_x[n] = -1;
            return 0;
         case 65:
         case 90:
         case 450:
            GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 40);
            return 0;
         case 70:
            G.t_inertia_x[n] = -2;
            return 0;
         case 80:
            GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 70);
            return 0;
         // Without a return, location 120 also runs case 130's spawn. Both 120 and 130 therefore
         // produce a fighter at y 50 with x inertia -5, and only 120 changes the camera speed.
         case 120:
            G.camera_inertia_x = 5;
         case 130:
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 50);
            G.t_inertia_x[n] = -5;
            return 0;
         case 150:
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 30);
            G.t_inertia_x[n] = -5;
            return 0;
         case 160:
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 70);
            G.t_inertia_x[n] = -5;
            return 0;         
         case 170:
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 44);
            G.t_inertia_x[n] = -5;
            return 0;
         // Falls through to 220 as 120 does, so both 210 and 220 spawn a fighter at y 35.
         case 210:
            G.camera_inertia_x = 5;
         case 220:
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 35);
            G.t_inertia_x[n] = -6;
            G.t_inertia_y[n] = -1;
            return 0;
         case 230:
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 55);
            G.t_inertia_x[n] = -6;
            G.t_inertia_y[n] = -1;
            return 0;
         case 240:
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 75);
            G.t_inertia_x[n] = -6;
            G.t_inertia_y[n] = -2;
            return 0;
         case 252:
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 55);
            G.t_inertia_x[n] = -6;
            G.t_inertia_y[n] = -2;
            return 0;
         case 262:
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 75);
            G.t_inertia_x[n] = -6;
            G.t_inertia_y[n] = -3;
            return 0;
         case 272:
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 95);
            G.t_inertia_x[n] = -6;
            G.t_inertia_y[n] = -3;
            return 0;
         case 275:
            G.color_sky_target[0] = 96;
            return 0;
         case 278:
            n = GameCore.SpawnThing(G.pf_tree_top_01, spawn_x, 109);
            G.t_inertia_y[n] = -2;
            return 0;
         case 301:
            // This slot stays in n through 601; t_arg_1 and y inertia are set right at spawn.
            n = GameCore.SpawnThing(G.pf_ship_carrier_01_t, spawn_x, 80);
            G.t_arg_1[n] = 1;
            G.t_inertia_y[n] = -1;
            return 0;
         case 311:
         case 321:
         case 331:
         case 341:
         case 511:
            // Each of these five locations adds 1 to the x inertia, but only while slot n holds
            // type G.pf_ship_carrier_01; any other type in that slot is left alone.
            if(G.t_active[n] == G.pf_ship_carrier_01){ //"engine"
               G.t_inertia_x[n]++;
            }
            return 0;
         case 370:
            // Opens the ground from 0 to 5000 past spawn_x with altitude target 0, then places
            // four pieces at y 129, from 50 left to 100 right of spawn_x.
            G.ground_start = 0;
            G.ground_end = spawn_x + 5000;
            G.altitude_target = 0;
           
            GameCore.SpawnThing(G.pf_tree_02, spawn_x - 50, 129);
            GameCore.SpawnThing(G.pf_tree_03, spawn_x - 25, 129);
            GameCore.SpawnThing(G.pf_tree_02, spawn_x + 50, 129);
            GameCore.SpawnThing(G.pf_tree_01, spawn_x + 100, 129);
            return 0;  
         case 375:
            G.color_sky_target[0] = 192;
            G.color_sky_target[1] = 96;
            return 0;
         //same thing 3 times
         case 500:
         case 650:
         case 1395:
            GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x, 30);
            return 0;
         //same thing 3x
         case 510:
         case 690:
         case 870:
            GameCore.SpawnThing(G.pf_tree_04, spawn_x, 79);
            return 0;

         //same thing x4
         case 531:
         case 541:
         case 551:
         case 561:
            // Same guard as above; it lowers y inertia by 1 at each of four locations, 4 in total.
            if(G.t_active[n] == G.pf_ship_carrier_01){ //"engine"
               G.t_inertia_y[n]--;
            }
            return 0;
         case 575:
            GameCore.SpawnThing(G.pf_ship_carrier_01_m, spawn_x, 55);
            return 0;
         case 601:
            if(G.t_active[n] == G.pf_ship_carrier_01){ //"engine"
               // Assigns -2 outright, replacing the x inertia reached through the +1 steps at
               // 311–511.
               G.t_inertia_x[n] = -2;
            }
            return 0;
         case 630:
         case 745:
            GameCore.SpawnThing(G.pf_tree_05, spawn_x, 79);
            return 0;
         case 660:
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 10);
            G.t_inertia_x[n] = -5;
            return 0;
         case 680:
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 40);
            G.t_inertia_x[n] = -5;
            return 0;
         case 740:
            G.color_sky_target[1] = 0;
            return 0;
         case 750:
         case 760:
         case 770:
         case 780:
         case 790:
         case 800:
            // Six passes from 750 to 800 move the ground colours away from the case-0 values.
            // Element 0 goes 63→3, element 1 goes 127→247, elements 3 and 6 go 255→3, element 4
            // goes 255→159 and element 7 goes 127→79, staying within 0–255 when each pass runs
            // once.
            G.color_ground[0] -= 10;
            G.color_ground[1] += 20;
            G.color_ground[3] -= 42;
            G.color_ground[4] -= 16;
            G.color_ground[6] -= 42;
            G.color_ground[7] -= 8;
            return 0;
         case 775:
            G.color_sky_target[0] = 96;
            return 0;
         case 785:
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 30);
            G.t_inertia_x[n] = -6;
            return 0;
         case 810:  
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 50);
            G.t_inertia_x[n] = -6;
            return 0;
         case 830:
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 30);
            G.t_inertia_x[n] = -6;
            return 0;
         case 850:
         case 900:
         case 910:
         case 920:
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x, 10);
            G.t_inertia_x[n] = -6;
            return 0;
         case 945:
            // p keeps this boss slot for case 1050, which leaves n free for the loop below.
            p = GameCore.SpawnThing(G.pf_boss_snake_01, -20, 65);
            G.t_inertia_x[p] = 4; // defines how fast it's gonna arrive to destination
            n = 0;
            // Visits every slot and gives each thing of the four listed types a t_timer_s of 225
            // plus GameCore.Rand(25); n ends at G.max_things.
            while(n < G.max_things){
               switch(G.t_active[n]){
                  case G.pf_turret_01: //"enemy tree"
                  case G.pf_laser_left_01: //"meteor 1" 
                  case G.pf_laser_left_down_01: //"meteor 2" 
                  case G.pf_laser_left_up_01: //"meteor 3" 
                     G.t_timer_s[n] = (225 + GameCore.Rand(25));
               }
               n++;
            }
            return 0;
         case 1050:
            // Relies on p still holding the boss slot from 945.
            G.t_arg_1[p] = 1;     //instructs acceleration
            G.t_inertia_y[p] = -2;
            return 0;
         case 1150:
            GameCore.SpawnThing(G.pf_tree_01, spawn_x, 80);
            GameCore.SpawnThing(G.pf_tree_02, spawn_x + 40, 80);
            G.altitude_target = 50;
            return 0;
         case 1300:
            n = 0;
            // Stops at the first slot whose t_active lies in 500–599; n reaches G.max_things only
            // when no slot does.
            while((n < G.max_things)&&(G.t_active[n] < 500 || G.t_active[n] >= 600)){
               n++;
            }
            // While such a thing remains, the location is rewound to 1200, so this scan is reached
            // again as the location advances. Once none is left, altitude and its target are both
            // set to 15.
            if(n < G.max_things){
               G.world_location = 1200;
            }
            else{
               G.altitude = 15;
               G.altitude_target = 15; 
            }
            return 0;
         case 1310:
            GameCore.SpawnThing(G.pf_tree_top_01, spawn_x, 84);
            return 0;
         case 1330:  
            GameCore.SpawnThing(G.pf_tree_top_01, spawn_x, 89);
            return 0;
         case 1350: 
         case 1390: 
            GameCore.SpawnThing(G.pf_tree_01, spawn_x, 84);
            return 0;
         case 1370:
            GameCore.SpawnThing(G.pf_tree_02, spawn_x, 84);
            return 0;
         case 1400:      
            G.color_sky_target[0] = 0;
            G.color_sky_target[1] = 0;
            G.color_sky_target[2] = 0;
            G.altitude_target = 50;
            return 0;
         case 1550:
            // The only non-zero result of Advance.
            return 1;
         default:
            return 0;
      }
   }
}
