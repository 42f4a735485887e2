/*
 * Runs a short looping stage: location 1 sets the ground colors and a ground strip 200 pixels past
 * the spawn edge, locations 10 and 50 spawn a carrier at a random height and a tree trunk at a
 * random x, and location 125 sends world_location back to 0.
 */
package MiroNia.WSME01;

public class Stage_18  {
    private static int spawned;

    private static final int spawn_x = G.screen_width + 15;

    public static int Advance(){
        switch (G.world_location) {
            case 1: {
                // Nine ground color entries are set here; only case 1 touches them.
                G.color_ground[0] = 0xff;
                G.color_ground[1] = 0xcc;
                G.color_ground[2] = 0x99;
                G.color_ground[3] = 0xcc;
                G.color_ground[4] = 0x99;
                G.color_ground[5] = 0x66;
                G.color_ground[6] = 0x63;
                G.color_ground[7] = 0x42;
                G.color_ground[8] = 0x21;

                G.camera_inertia_x = 4;
                G.ground_start = 0;
                G.ground_end = spawn_x + 200;
                G.altitude = 0;
                G.altitude_target = 0;
                return 0;
            }
            case 10: {
                GameCore.SpawnThing(G.pf_ship_carrier_02_l, spawn_x, 20 + GameCore.Rand(50));
                return 0;
            }
            case 50: {
                GameCore.SpawnThing(G.pf_tree_trunk_01, spawn_x + GameCore.Rand(50), 79);
                return 0;
            }
            case 125: {
                // Advance never returns 1 here, so this reset is the stage's only change to its
                // own progress.
                G.world_location = 0;
                return 0;
            }
        }
        return 0;
    }

}
