/*
 * Scripts a stage built around one boss. Advance spawns paired fighters, emitters and wall pieces,
 * and from location 500 steers the boss kept in slot b by rewriting its inertia at fixed
 * locations. From 695 on, several locations check whether slot b holds G.pf_core_wraith_01. When
 * it does not, the script either jumps to 1350 and cuts the ground and ceiling at spawn_x, or
 * returns 1. At 1425 the location loops back to 1400 while slot b's type is non-zero.
 */
package MiroNia.WSME01;

public class Stage_12{

   /**
    * Fifteen units past G.screen_width; spawn x, and the edge that ground and ceiling spans are
    * measured from.
    */
   private static final int spawn_x = G.screen_width + 15;

   //used internally for advance()
   private static int n;
   /**
    * Boss slot from 500. Later cases write its inertia without checking its type; only 695–1325
    * and 1425 test the type.
    */
   private static int b;


   public static int Advance(){
      switch (G.world_location){
         case 0:
            // Ground and ceiling begin 300 past spawn_x and end 1000 past it. With no return, this
            // setup falls through into the fighter pair below.
            G.camera_inertia_x = 6;
            G.altitude = 0;      
            G.altitude_target = 0;
            G.color_ceiling[0] = 200;
            G.color_ceiling[1] = 80;
            G.color_ceiling[2] = 80;
            G.color_ceiling[3] = 112;
            G.color_ceiling[4] = 72;
            G.color_ceiling[5] = 72;
            G.color_ceiling[6] = 80;
            G.color_ceiling[7] = 56;
            G.color_ceiling[8] = 56;
            G.color_ground[0] = 200;  
            G.color_ground[1] = 80;
            G.color_ground[2] = 80;
            G.color_ground[3] = 112;
            G.color_ground[4] = 72;
            G.color_ground[5] = 72;
            G.color_ground[6] = 80;
            G.color_ground[7] = 56;
            G.color_ground[8] = 56;
            G.ground_start = spawn_x + 300;
            G.ceiling_start = spawn_x + 300;
            G.ground_end = spawn_x + 1000;
            G.ceiling_end = spawn_x + 1000;
         // Reached directly at 30 and 60 and by fallthrough from 0, so a pair appears at each of
         // those three locations.
         case 30:
         case 60:
            // One fighter starts at y -10 with y inertia +2, the other at y 99 with -2. Both have
            // x inertia 1 and t_timer_d 450.
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x - 110, -10);
            G.t_inertia_x[n] = 1;
            G.t_inertia_y[n] = 2;
            G.t_timer_d[n] = 450;
            n = GameCore.SpawnThing(G.pf_ship_fighter_01, spawn_x - 80, 99);
            G.t_inertia_x[n] = 1;
            G.t_inertia_y[n] = -2;
            G.t_timer_d[n] = 450;
            return 0;
         case 100:
            GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x, 34);
            GameCore.SpawnThing(G.pf_ship_fighter_02, spawn_x + 40, 54);
            return 0;
         case 130:
         case 730:
            G.color_sky_target[0] = 64;
            G.color_sky_target[1] = 32;
            G.color_sky_target[2] = 32;
            return 0;
         case 150:
         case 200:
         case 250:
         case 300:
         case 350:
         case 400:
         case 450:
         case 755:
         case 780:
         case 805:
            GameCore.SpawnThing(G.pf_part_vert_02, spawn_x, 12);
            GameCore.SpawnThing(G.pf_part_vert_02, spawn_x, 76);
            return 0;
         case 203:
         case 303:
         case 403:
            // Two emitters at top and bottom with mirrored y direction and equal fire rate; the
            // second's t_timer_s of 11 staggers its shots against the first.
            n = GameCore.SpawnThing(G.pf_spawn_01, spawn_x, 10);
            G.t_direction_x[n] = 2;
            G.t_direction_y[n] = 2;
            G.t_rof[n] = 12;
            n = GameCore.SpawnThing(G.pf_spawn_01, spawn_x, 78);
            G.t_direction_x[n] = 2;
            G.t_direction_y[n] = -2;
            G.t_rof[n] = 12;
            G.t_timer_s[n] = 11; //shoot a bit later than the first one
            return 0;
         case 470:
         case 480:
         case 490:
            n = 0;
            // Three passes each subtract 2 from every G.pf_ship_fighter_01's x inertia, so a
            // fighter spawned with 1 ends at -5 after all three.
            while(n < G.max_things){
               if(G.t_active[n] == G.pf_ship_fighter_01){//"bulco"
                  G.t_inertia_x[n] -= 2;
               }
               n++;
            }
            return 0;
         case 475:
         case 1360:
            G.color_sky_target[0] = 0;
            G.color_sky_target[1] = 0;
            G.color_sky_target[2] = 0; 
            return 0;
         case 500:
            b = GameCore.SpawnThing(G.pf_boss_wraith_01, spawn_x - 80, 120);
            G.t_inertia_x[b] = -1;
            G.t_inertia_y[b] = -2;
            return 0;
         case 695: 
         case 1200:
         case 1225:
         case 1250:
         case 1275:
         case 1300:
         case 1325:
            // If the core is gone and the ground still extends past spawn_x, jump to 1350 and cut
            // ground and ceiling there; if the ground is already cut, end with 1. At 695
            // ground_end is still spawn_x + 1000 from case 0, so that branch jumps.
            if(G.t_active[b] != G.pf_core_wraith_01){
               if(G.ground_end > spawn_x){
                  G.world_location = 1350;
                  G.ground_end = spawn_x;
                  G.ceiling_end = spawn_x;                
                  return 0;
               }
               return 1;
            }
            // With the core present, 695 stops here, while 1200–1325 go on to spawn a column.
            if(G.world_location < 1200){
               return 0;
            }
            n = GameCore.SpawnThing(G.pf_part_vert_02, spawn_x, G.t_world_y[b]);
            // Timers scale with the boss's distance from spawn_x divided by 4 through >> 2. A gap
            // of 100 gives 25, so this piece gets 28 and the inner pair get 32 and 31. A negative
            // gap rounds down, so -10 gives -3.
            G.t_timer_d[n] = ((spawn_x - G.t_world_x[b]) >> 2) + 3;
         //fallthrough
         case 830:
         case 855:
         case 880:
         case 905:
         case 930:
         case 955:
         case 980:
         case 1005:
            // Four-piece column at the boss's y: outer G.pf_part_vert_04 pieces at -37 and +38
            // with no timer set, and inner G.pf_part_vert_02 pieces at ±15 with distance timers.
            GameCore.SpawnThing(G.pf_part_vert_04, spawn_x, G.t_world_y[b] - 37);
            n = GameCore.SpawnThing(G.pf_part_vert_02, spawn_x, G.t_world_y[b] - 15);
            G.t_timer_d[n] = ((spawn_x - G.t_world_x[b]) >> 2) + 7;
            n = GameCore.SpawnThing(G.pf_part_vert_02, spawn_x, G.t_world_y[b] + 15);
            G.t_timer_d[n] = ((spawn_x - G.t_world_x[b]) >> 2) + 6;
            GameCore.SpawnThing(G.pf_part_vert_04, spawn_x, G.t_world_y[b] + 38);
            return 0;
         case 700:
            G.ground_start = spawn_x;
            G.ceiling_start = spawn_x;
            G.ground_end = spawn_x + 1800;
            G.ceiling_end = spawn_x + 1800;
            return 0;          
         case 725:
         case 1330:
            // Boss x inertia is zeroed at 725, rises by 1 at 1070 and again at 1100 to reach 2,
            // and is zeroed again at 1330.
            G.t_inertia_x[b] = 0;
            return 0;
         case 775:
         case 890:
         case 1030:
         case 1180:
            // Boss y inertia cycles through 0, +1, 0, -1: 775→0, 785→+1, 890→0, 900→-1, 1030→0,
            // 1045→+1, 1180→0, 1190→-1.
            G.t_inertia_y[b] = 0;
            return 0;
         case 785:
         case 1045:
            G.t_inertia_y[b] = 1;
            return 0;
         case 900:
         case 1190:
            G.t_inertia_y[b] = -1;
            return 0;
         case 1050:
            GameCore.SpawnThing(G.pf_part_bracket_02, spawn_x, 59);
            return 0;
         case 1070:
         case 1100:
            G.t_inertia_x[b]++;
            return 0;
         case 1120:
            n = GameCore.SpawnThing(G.pf_part_bracket_01, spawn_x, 30);
            G.t_timer_d[n] = 35;
            return 0;
         case 1223:
         case 1269:
         case 1313:
            n = 0;
            while(n < G.max_things){
               // Explodes only the first G.pf_turret_01 found, so at most one per location.
               if(G.t_active[n] == G.pf_turret_01){//enemy tree
                  GameCore.ThingExplode(n);
                  break;
               }
               n++;
            }
            return 0;
         case 1260:
            G.t_arg_1[b] = 1;
            return 0;
         case 1425: 
            // While slot b's type is non-zero, the location is rewound 25 steps to 1400 and this
            // check is reached again; once it reads 0, Advance returns 1.
            if(G.t_active[b] != 0){
               G.world_location = 1400;
               return 0;
            }
            return 1;
         default:
            return 0;
      }
   }
}
