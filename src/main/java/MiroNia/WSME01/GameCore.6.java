package MiroNia.WSME01;
import java.util.TimerTask;

// A composite thing is spawned as a root thing with children attached to it;
// each child is spawned with the index of its parent and an offset from it.

class GameCore extends TimerTask
{
    // Spawns a thing of the given type at (x, y) and returns the index of its root thing
    public static int SpawnThing(int type, int x, int y)
    {
        // Every composite case spawns its root first with parent -1, then hangs children off it,
        // and returns the root's index. A parent index must come from an earlier SpawnThingCore
        // call, so nested calls are written inside-out: the innermost runs first and its result
        // becomes the parent of the call around it.
        switch (type)
        {
            case 66:
            {
                // Every composite case sets G.spawn_thing to 39 before its first SpawnThingCore
                // call. The default case leaves it unchanged.
                G.spawn_thing = 39;
                int root = SpawnThingCore(65, -1, x, y);
                int gun = SpawnThingCore(4, root, -10, 0);
                // These writes come after the gun is spawned, so they replace whatever
                // SpawnThingCore put in those slots for that index.
                G.t_arg_1[gun] = 71;
                G.t_direction_y[gun] = 4;
                G.t_rof[gun] = 150;
                return root;
            }
            case 67:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(65, -1, x, y);
                // The next two things take the comet's index as parent, not the root's, so their
                // offsets are measured from the comet.
                int comet = SpawnThingCore(92, root, -15, 0);
                SpawnThingCore(99, comet, -5, -7);
                SpawnThingCore(98, comet, -5, 7);
                return root;
            }
            case 69:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(10, -1, x, y);
                SpawnThingCore(90, root, 0, 4);
                return root;
            }
            case 70:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(10, -1, x, y);
                SpawnThingCore(90, root, -5, 4);
                SpawnThingCore(90, root, 5, 4);
                return root;
            }
            case 71:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(11, -1, x, y);
                // This is the same layout as case 69 with the child's y offset negated. Case 72
                // does the same for case 70.
                SpawnThingCore(90, root, 0, -4);
                return root;
            }
            case 72:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(11, -1, x, y);
                SpawnThingCore(90, root, -5, -4);
                SpawnThingCore(90, root, 5, -4);
                return root;
            }
            case 73:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(10, -1, x, y);
                SpawnThingCore(4, root, 0, 7);
                return root;
            }
            case 74:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(11, -1, x, y);
                SpawnThingCore(4, root, 0, -7);
                return root;
            }
            case 75:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(12, -1, x, y);
                SpawnThingCore(91, root, 0, -3);
                return root;
            }
            case 76:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(12, -1, x, y);
                SpawnThingCore(91, root, -5, -3);
                SpawnThingCore(91, root, 5, -3);
                return root;
            }
            case 77:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(12, -1, x, y);
                SpawnThingCore(91, root, -5, -3);
                SpawnThingCore(94, root, 5, -5);
                return root;
            }
            case 78:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(12, -1, x, y);
                SpawnThingCore(6, root, -5, -7);
                SpawnThingCore(94, root, 5, -5);
                return root;
            }
            case 79:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(12, -1, x, y);
                SpawnThingCore(91, root, -5, -3);
                SpawnThingCore(4, root, 5, -9);
                return root;
            }
            case 80:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(50, -1, x, y);
                SpawnThingCore(90, root, 6, 0);
                return root;
            }
            case 85:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(55, -1, x, y);
                SpawnThingCore(60, root, 4, -5);
                SpawnThingCore(60, root, 4, 5);
                return root;
            }
            case 86:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(55, -1, x, y);
                SpawnThingCore(6, root, 6, -9);
                SpawnThingCore(6, root, 6, 9);
                return root;
            }
            case 87:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(55, -1, x, y);
                SpawnThingCore(97, root, 6, -6);
                SpawnThingCore(97, root, 6, 6);
                return root;
            }
            case 88:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(55, -1, x, y);
                // The outer 97 hangs off the inner one. Adding the offsets gives (6, -6) + (0, -6)
                // = (6, -12) from the root; the next line mirrors this at (6, 12).
                SpawnThingCore(97, SpawnThingCore(97, root, 6, -6), 0, -6);
                SpawnThingCore(97, SpawnThingCore(97, root, 6, 6), 0, 6);
                return root;
            }
            case 89:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(55, -1, x, y);
                SpawnThingCore(90, root, 8, -6);
                SpawnThingCore(90, root, 8, 6);
                return root;
            }
            case 151:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(250, -1, x, y);
                SpawnThingCore(251, root, 0, -13);
                // Only the root gets the negated camera inertia, and only after its children
                // exist. The children's inertia is not touched here.
                G.t_inertia_x[root] = -G.camera_inertia_x;
                return root;
            }
            case 152:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(250, -1, x, y);
                // Each extra 250 in the chain is 9 further up than its parent. Here the 251 ends
                // at 0 - 9 - 13 = -22 from the root; cases 153, 154 and 155 put it at -31, -40 and
                // -49.
                SpawnThingCore(251, SpawnThingCore(250, root, 0, -9), 0, -13);
                G.t_inertia_x[root] = -G.camera_inertia_x;
                return root;
            }
            case 153:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(250, -1, x, y);
                SpawnThingCore(251, SpawnThingCore(250, SpawnThingCore(250, root, 0, -9), 0, -9), 0, -13);
                G.t_inertia_x[root] = -G.camera_inertia_x;
                return root;
            }
            case 154:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(250, -1, x, y);
                SpawnThingCore(251,
                        SpawnThingCore(250, SpawnThingCore(250, SpawnThingCore(250, root, 0, -9), 0, -9), 0, -9), 0,
                        -13);
                G.t_inertia_x[root] = -G.camera_inertia_x;
                return root;
            }
            case 155:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(250, -1, x, y);
                SpawnThingCore(251,
                        SpawnThingCore(250,
                        SpawnThingCore(250, SpawnThingCore(250, SpawnThingCore(250, root, 0, -9), 0, -9), 0, -9), 0,
                        -9), 0, -13);
                G.t_inertia_x[root] = -G.camera_inertia_x;
                return root;
            }
            case 161:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(250, -1, x, y);
                SpawnThingCore(252, root, -4, -9);
                G.t_inertia_x[root] = -G.camera_inertia_x;
                return root;
            }
            case 162:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(250, -1, x, y);
                // The 252 is offset from the inner 250, giving (-4, -18) from the root. Case 163
                // adds one more 250 and moves it to (-4, -27).
                SpawnThingCore(252, SpawnThingCore(250, root, 0, -9), -4, -9);
                G.t_inertia_x[root] = -G.camera_inertia_x;
                return root;
            }
            case 163:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(250, -1, x, y);
                SpawnThingCore(252, SpawnThingCore(250, SpawnThingCore(250, root, 0, -9), 0, -9), -4, -9);
                G.t_inertia_x[root] = -G.camera_inertia_x;
                return root;
            }
            case 170:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(232, -1, x, y);
                int child = SpawnThingCore(224, root, -10, -25);
                // The child's t_parent_lost is cleared after the spawn. Case 171 is the same with
                // the y offset negated.
                G.t_parent_lost[child] = 0;
                return root;
            }
            case 171:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(232, -1, x, y);
                int child = SpawnThingCore(224, root, -10, 25);
                G.t_parent_lost[child] = 0;
                return root;
            }
            case 300:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(500, -1, x, y);
                SpawnThingCore(222, root, 1, 0);
                SpawnThingCore(6, root, -25, 0);
                // The lower half below mirrors this upper half: y offsets are negated, and types
                // 212/211 and 98/99 swap places.
                int upper = SpawnThingCore(212, root, -6, -12);
                SpawnThingCore(90, upper, -8, 4);
                int upperArm = SpawnThingCore(231, upper, -18, -6);
                SpawnThingCore(98, upperArm, 0, 6);
                SpawnThingCore(90, upperArm, -9, 5);
                int upperSeg1 = SpawnThingCore(247, upperArm, -16, -4);
                // Timers along each chain rise by 20 per segment (160, 180, 200). The upper
                // chain's segments get t_arg_1 = 2, the lower chain's 3.
                G.t_timer_1[upperSeg1] = 160;
                G.t_arg_1[upperSeg1] = 2;
                int upperSeg2 = SpawnThingCore(247, upperSeg1, -7, -4);
                G.t_timer_1[upperSeg2] = 180;
                G.t_arg_1[upperSeg2] = 2;
                int upperSeg3 = SpawnThingCore(247, upperSeg2, -7, -4);
                G.t_timer_1[upperSeg3] = 200;
                G.t_arg_1[upperSeg3] = 2;
                int upperGun = SpawnThingCore(92, upperSeg3, -15, 0);
                // The gun at the tip of the chain keeps the root's index in t_arg_1. This works
                // because root was assigned before any child was spawned.
                G.t_arg_1[upperGun] = root;
                int lower = SpawnThingCore(211, root, -6, 12);
                SpawnThingCore(90, lower, -8, -4);
                int lowerArm = SpawnThingCore(231, lower, -18, 6);
                SpawnThingCore(99, lowerArm, 0, -6);
                SpawnThingCore(90, lowerArm, -9, -5);
                int lowerSeg1 = SpawnThingCore(247, lowerArm, -16, 4);
                G.t_timer_1[lowerSeg1] = 160;
                G.t_arg_1[lowerSeg1] = 3;
                int lowerSeg2 = SpawnThingCore(247, lowerSeg1, -7, 4);
                G.t_timer_1[lowerSeg2] = 180;
                G.t_arg_1[lowerSeg2] = 3;
                int lowerSeg3 = SpawnThingCore(247, lowerSeg2, -7, 4);
                G.t_timer_1[lowerSeg3] = 200;
                G.t_arg_1[lowerSeg3] = 3;
                int lowerGun = SpawnThingCore(92, lowerSeg3, -15, 0);
                G.t_arg_1[lowerGun] = root;
                return root;
            }
            case 301:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(501, -1, x, y);
                int left = SpawnThingCore(211, root, -10, -8);
                int right = SpawnThingCore(212, root, -10, 8);
                SpawnThingCore(90, left, -12, 1);
                SpawnThingCore(90, right, -12, -1);
                // The 221 is spawned first as a child of left. The arm is attached to that 221,
                // not directly to left.
                int leftArm = SpawnThingCore(231, SpawnThingCore(221, left, 5, -8), -7, -7);
                SpawnThingCore(90, leftArm, -15, 0);
                int leftBlade = SpawnThingCore(222, leftArm, 9, -10);
                // Both blades get t_arg_1 = 1 after their spawn.
                G.t_arg_1[leftBlade] = 1;
                SpawnThingCore(90, SpawnThingCore(232, leftBlade, -34, -5), -10, 6);
                int rightArm = SpawnThingCore(231, SpawnThingCore(221, right, 5, 8), -7, 7);
                SpawnThingCore(90, rightArm, -15, 0);
                int rightBlade = SpawnThingCore(222, rightArm, 9, 10);
                G.t_arg_1[rightBlade] = 1;
                SpawnThingCore(90, SpawnThingCore(232, rightBlade, -34, 5), -10, -6);
                return root;
            }
            case 302:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(502, -1, x, y);
                SpawnThingCore(241, root, -8, -9);
                SpawnThingCore(242, root, -8, 9);
                int upper = SpawnThingCore(222, root, -16, -12);
                int shot1 = SpawnThingCore(97, upper, -6, -5);
                // Each 97, 98 and 99 in this case gets t_rof = 50 one by one, right after its own
                // spawn.
                G.t_rof[shot1] = 50;
                int shot2 = SpawnThingCore(97, upper, -6, 5);
                G.t_rof[shot2] = 50;
                int upperMount = SpawnThingCore(212, SpawnThingCore(221, upper, 0, -12), -7, -7);
                int shot3 = SpawnThingCore(98, upperMount, -6, 5);
                G.t_rof[shot3] = 50;
                SpawnThingCore(90, upperMount, -12, -1);
                int lower = SpawnThingCore(222, root, -16, 12);
                int shot4 = SpawnThingCore(97, lower, -6, -5);
                G.t_rof[shot4] = 50;
                int shot5 = SpawnThingCore(97, lower, -6, 5);
                G.t_rof[shot5] = 50;
                int lowerMount = SpawnThingCore(211, SpawnThingCore(221, lower, 0, 12), -7, 7);
                int shot6 = SpawnThingCore(99, lowerMount, -6, -5);
                G.t_rof[shot6] = 50;
                SpawnThingCore(90, lowerMount, -12, 1);
                return root;
            }
            case 303:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(503, -1, x, y);
                int left = SpawnThingCore(211, root, -9, -8);
                int right = SpawnThingCore(212, root, -9, 8);
                int shot1 = SpawnThingCore(97, left, -13, 1);
                // In this case every shot, at any depth, holds the root's index in t_arg_1.
                G.t_arg_1[shot1] = root;
                int shot2 = SpawnThingCore(97, right, -13, -1);
                G.t_arg_1[shot2] = root;
                int upper = SpawnThingCore(222, left, 8, -12);
                int shot3 = SpawnThingCore(97, upper, -6, -5);
                G.t_arg_1[shot3] = root;
                int shot4 = SpawnThingCore(97, upper, -6, 5);
                G.t_arg_1[shot4] = root;
                int shot5 = SpawnThingCore(98, SpawnThingCore(231, upper, -3, -11), -16, 2);
                G.t_arg_1[shot5] = root;
                int lower = SpawnThingCore(222, right, 8, 12);
                int shot6 = SpawnThingCore(97, lower, -6, -5);
                G.t_arg_1[shot6] = root;
                int shot7 = SpawnThingCore(97, lower, -6, 5);
                G.t_arg_1[shot7] = root;
                int shot8 = SpawnThingCore(99, SpawnThingCore(231, lower, -3, 11), -16, -2);
                G.t_arg_1[shot8] = root;
                return root;
            }
            case 304:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(504, -1, x, y);
                SpawnThingCore(90, root, -20, 0);
                int upper = SpawnThingCore(245, root, -13, -9);
                SpawnThingCore(97, upper, -12, 0);
                int upperArm = SpawnThingCore(212, upper, -5, -11);
                SpawnThingCore(98, upperArm, -13, 1);
                SpawnThingCore(90, SpawnThingCore(231, SpawnThingCore(6, upperArm, -4, -8), 0, -7), -15, 0);
                int lower = SpawnThingCore(245, root, -13, 9);
                SpawnThingCore(97, lower, -12, 0);
                int lowerArm = SpawnThingCore(211, lower, -5, 11);
                SpawnThingCore(99, lowerArm, -13, -1);
                SpawnThingCore(90, SpawnThingCore(231, SpawnThingCore(6, lowerArm, -4, 8), 0, 7), -15, 0);
                return root;
            }
            case 305:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(505, -1, x, y);
                SpawnThingCore(97, SpawnThingCore(241, root, -4, -9), -10, -5);
                SpawnThingCore(97, SpawnThingCore(242, root, -4, 9), -10, 5);
                int seg1 = SpawnThingCore(247, root, -13, -4);
                G.t_arg_1[seg1] = 1;
                // All four segments get the same three writes (t_arg_1 = 1, t_inertia_y = -4,
                // t_direction_y = 0). Each joint between them gets t_hp = 10.
                G.t_inertia_y[seg1] = -4;
                G.t_direction_y[seg1] = 0;
                int joint1 = SpawnThingCore(221, seg1, -7, 0);
                G.t_hp[joint1] = 10;
                SpawnThingCore(99, joint1, -2, -8);
                SpawnThingCore(98, joint1, -2, 8);
                int seg2 = SpawnThingCore(247, joint1, -7, -2);
                G.t_arg_1[seg2] = 1;
                G.t_inertia_y[seg2] = -4;
                G.t_direction_y[seg2] = 0;
                int joint2 = SpawnThingCore(221, seg2, -7, 0);
                G.t_hp[joint2] = 10;
                SpawnThingCore(90, joint2, 0, -7);
                SpawnThingCore(90, joint2, 0, 7);
                int seg3 = SpawnThingCore(247, joint2, -7, 0);
                G.t_arg_1[seg3] = 1;
                G.t_inertia_y[seg3] = -4;
                G.t_direction_y[seg3] = 0;
                int joint3 = SpawnThingCore(221, seg3, -7, 0);
                G.t_hp[joint3] = 10;
                SpawnThingCore(97, joint3, -2, -6);
                SpawnThingCore(97, joint3, -2, 6);
                // The last segment is offset 4 down from its joint, while the others use 0 or -2.
                int seg4 = SpawnThingCore(247, joint3, -7, 4);
                G.t_arg_1[seg4] = 1;
                G.t_inertia_y[seg4] = -4;
                G.t_direction_y[seg4] = 0;
                SpawnThingCore(90, seg4, -7, 0);
                return root;
            }
            case 306:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(506, -1, x, y);
                int upper = SpawnThingCore(231, root, -4, -6);
                SpawnThingCore(97, upper, -16, 0);
                int upper2 = SpawnThingCore(231, SpawnThingCore(221, upper, 2, -6), 7, -6);
                SpawnThingCore(97, upper2, -16, 0);
                // This 97 is three levels below upper2: a 221, then a 211, then the 97. The 211
                // sits at (-2, -6) + (5, -7) = (3, -13) from upper2.
                SpawnThingCore(97, SpawnThingCore(211, SpawnThingCore(221, upper2, -2, -6), 5, -7), -13, 1);
                int lower = SpawnThingCore(231, root, -4, 6);
                SpawnThingCore(97, lower, -16, 0);
                int lower2 = SpawnThingCore(231, SpawnThingCore(221, lower, 2, 6), 7, 6);
                SpawnThingCore(97, lower2, -16, 0);
                SpawnThingCore(97, SpawnThingCore(212, SpawnThingCore(221, lower2, -2, 6), 5, 7), -13, -1);
                return root;
            }
            case 307:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(507, -1, x, y);
                int upper = SpawnThingCore(231, root, -4, -6);
                int lower = SpawnThingCore(231, root, -4, 6);
                SpawnThingCore(90, upper, -15, 0);
                SpawnThingCore(90, lower, -15, 0);
                SpawnThingCore(97, upper, 0, -5);
                int upperGun = SpawnThingCore(92, SpawnThingCore(221, upper, 7, -6), 2, -7);
                G.t_arg_1[upperGun] = root;
                SpawnThingCore(97, lower, 0, 5);
                int lowerGun = SpawnThingCore(92, SpawnThingCore(221, lower, 7, 6), 2, 7);
                G.t_arg_1[lowerGun] = root;
                return root;
            }
            case 308:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(508, -1, x, y);
                // Child 1
                int mount = SpawnThingCore(245, root, 9, -8);
                SpawnThingCore(97, mount, -12, 0);
                SpawnThingCore(91, mount, 0, -7);
                // Child 2
                int shield = SpawnThingCore(12, mount, 0, 12);
                // The shield keeps the root's index, t_hp = 1000, a cleared t_parent_lost and
                // t_timer_1 = 20.
                G.t_arg_1[shield] = root;
                G.t_hp[shield] = 1000;
                G.t_parent_lost[shield] = 0;
                G.t_timer_1[shield] = 20;
                // Gun
                SpawnThingCore(93, SpawnThingCore(12, shield, -26, 0), -3, -7);
                return root;
            }
            case 309:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(509, -1, x, y);
                // Child 1
                int mount = SpawnThingCore(246, root, -10, 6);
                // The root keeps the mount's index in t_arg_1. The shield below keeps the root's
                // index, so the two refer to each other.
                G.t_arg_1[root] = mount;
                // Child 2
                int weak = SpawnThingCore(12, mount, -12, 5);
                // The weak thing gets -1 in t_arg_1 where the shield gets the root index. Its t_hp
                // is 20 against the shield's 1000.
                G.t_arg_1[weak] = -1;
                G.t_hp[weak] = 20;
                // Child 3
                int shield = SpawnThingCore(12, mount, 12, 5);
                G.t_arg_1[shield] = root;
                G.t_hp[shield] = 1000;
                // This timer is written on the mount, not on the shield.
                G.t_timer_1[mount] = 20;
                int shot = SpawnThingCore(94, SpawnThingCore(241, root, 6, -1), -10, -5);
                G.t_rof[shot] = 75;
                // Gun
                SpawnThingCore(90, SpawnThingCore(94, SpawnThingCore(93, weak, -1, -11), 9, -6), -7, -1);
                return root;
            }
            case 310:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(510, -1, x, y);
                int body = SpawnThingCore(231, root, -20, 0);
                SpawnThingCore(90, body, -15, 0);
                SpawnThingCore(97, body, -9, -5);
                SpawnThingCore(97, body, -9, 5);
                SpawnThingCore(99, body, 8, -6);
                SpawnThingCore(98, body, 8, 6);
                // Upper fortress
                int upper = SpawnThingCore(222, SpawnThingCore(221, root, -4, -7), 0, -11);
                SpawnThingCore(97, upper, -5, 0);
                SpawnThingCore(90, upper, 0, -11);
                int upperGun = SpawnThingCore(4, upper, 6, 0);
                G.t_arg_1[upperGun] = 69;
                G.t_direction_x[upperGun] = 1;
                G.t_direction_y[upperGun] = -4;
                // The upper and lower guns share t_rof = 500 but start with different t_timer_s
                // (500 and 250).
                G.t_rof[upperGun] = 500;
                G.t_timer_s[upperGun] = 500;
                // Lower fortress
                int lower = SpawnThingCore(222, SpawnThingCore(221, root, -4, 7), 0, 11);
                SpawnThingCore(97, lower, -5, 0);
                SpawnThingCore(90, lower, 0, 11);
                int lowerGun = SpawnThingCore(4, lower, 6, 0);
                G.t_arg_1[lowerGun] = 71;
                G.t_direction_x[lowerGun] = 1;
                G.t_direction_y[lowerGun] = 4;
                G.t_rof[lowerGun] = 500;
                G.t_timer_s[lowerGun] = 250;
                return root;
            }
            case 311:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(511, -1, x, y);
                // The root's t_hp is overwritten with 22 after its spawn. The two 511 children
                // below keep what SpawnThingCore gave them.
                G.t_hp[root] = 22;
                SpawnThingCore(6, root, -20, 0);
                int upper = SpawnThingCore(511, root, -2, -25);
                // The rocket's offset cancels its parent's y offset: (-2, -25) + (-10, 25) = (-12,
                // 0) from the root. The lower rocket lands at the same point.
                int upperRocket = SpawnThingCore(247, upper, -10, 25);
                G.t_arg_1[upperRocket] = 1;
                G.t_inertia_y[upperRocket] = -4;
                int upperGun = SpawnThingCore(4, upper, -4, -9);
                G.t_arg_1[upperGun] = 70;
                G.t_rof[upperGun] = 400;
                // The upper gun starts with t_timer_s = 220 and the lower one with 20; both have
                // t_rof = 400.
                G.t_timer_s[upperGun] = 220;
                SpawnThingCore(6, upper, -19, -1);
                SpawnThingCore(90, SpawnThingCore(231, upper, -11, 6), -15, 0);
                int lower = SpawnThingCore(511, root, -2, 25);
                int lowerRocket = SpawnThingCore(247, lower, -10, -25);
                G.t_arg_1[lowerRocket] = 1;
                G.t_inertia_y[lowerRocket] = 4;
                int lowerGun = SpawnThingCore(4, lower, -4, 9);
                G.t_arg_1[lowerGun] = 72;
                G.t_rof[lowerGun] = 400;
                G.t_timer_s[lowerGun] = 20;
                // Only the lower gun gets a t_direction_y write here.
                G.t_direction_y[lowerGun] = 4;
                SpawnThingCore(6, lower, -19, 1);
                SpawnThingCore(90, SpawnThingCore(231, lower, -11, -6), -15, 0);
                SpawnThingCore(90, SpawnThingCore(212, root, -10, -8), -12, -1);
                SpawnThingCore(90, SpawnThingCore(211, root, -10, 8), -12, 1);
                return root;
            }
            case 312:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(512, -1, x, y);
                SpawnThingCore(90, root, 14, 0);
                SpawnThingCore(97, root, -12, 0);
                SpawnThingCore(90, SpawnThingCore(241, root, 5, -6), 5, 0);
                SpawnThingCore(90, SpawnThingCore(242, root, 5, 6), 5, 0);
                int upper = SpawnThingCore(221, root, -4, -8);
                int upperGun = SpawnThingCore(92, upper, 2, -7);
                G.t_arg_1[upperGun] = root;
                SpawnThingCore(97, upper, -6, 0);
                int lower = SpawnThingCore(221, root, -4, 8);
                int lowerGun = SpawnThingCore(92, lower, 2, 7);
                G.t_arg_1[lowerGun] = root;
                SpawnThingCore(97, lower, -6, 0);
                return root;
            }
            case 313:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(513, -1, x, y);
                int gun = SpawnThingCore(4, root, 8, 0);
                G.t_rof[gun] = 150;
                // Both direction fields are written, including the zero, after the spawn.
                G.t_direction_x[gun] = -4;
                G.t_direction_y[gun] = 0;
                int upper = SpawnThingCore(212, root, 1, -10);
                SpawnThingCore(98, upper, -13, 1);
                int upperWing = SpawnThingCore(222, upper, 6, -12);
                SpawnThingCore(97, upperWing, -6, -5);
                SpawnThingCore(97, upperWing, -6, 5);
                int lower = SpawnThingCore(211, root, 1, 10);
                SpawnThingCore(99, lower, -13, -1);
                int lowerWing = SpawnThingCore(222, lower, 6, 12);
                SpawnThingCore(97, lowerWing, -6, 5);
                SpawnThingCore(97, lowerWing, -6, -5);
                // The tail is a child of the root. The six things after it are offset from the
                // tail, which is 15 behind the root.
                int tail = SpawnThingCore(514, root, -15, 0);
                SpawnThingCore(245, tail, 10, 0);
                SpawnThingCore(6, tail, -15, 0);
                SpawnThingCore(97, SpawnThingCore(231, tail, -9, -7), -15, 0);
                SpawnThingCore(97, SpawnThingCore(231, tail, -9, 7), -15, 0);
                SpawnThingCore(97, SpawnThingCore(222, tail, 14, -22), -6, 0);
                SpawnThingCore(97, SpawnThingCore(222, tail, 14, 22), -6, 0);
                return root;
            }
            case 315:
            {
                G.spawn_thing = 39;
                int root = SpawnThingCore(515, -1, x, y);
                // Only the root gets t_inertia_x = -2. The rear part is a separate child of the
                // same type 515.
                G.t_inertia_x[root] = -2;
                int front = SpawnThingCore(211, root, -9, -8);
                int turret = SpawnThingCore(93, SpawnThingCore(6, front, 6, -9), -3, -9);
                int gun = SpawnThingCore(4, turret, 16, 0);
                G.t_direction_x[gun] = -4;
                G.t_direction_y[gun] = -4;
                G.t_rof[gun] = 100;
                SpawnThingCore(94, turret, 5, -6);
                SpawnThingCore(90, front, -5, -4);
                SpawnThingCore(90, front, -11, 1);
                // The shield is attached to a 241 at (15, 6) from front. The 12 spawned after it
                // is parented to the shield, not to front.
                int shield = SpawnThingCore(12, SpawnThingCore(241, front, 15, 6), 5, 10);
                G.t_hp[shield] = 1000;
                SpawnThingCore(99, SpawnThingCore(12, shield, -25, 0), -4, -8);
                // rear is a second 515 hanging off the root at -39. Its children are offset from
                // rear.
                int rear = SpawnThingCore(515, root, -39, 0);
                SpawnThingCore(12, rear, -9, 8);
                SpawnThingCore(97, rear, -12, 0);
                SpawnThingCore(94, rear, -4, -6);
                SpawnThingCore(245, rear, 8, 3);
                return root;
            }
            default:
                // This is the only case that spawns a single thing of the requested type directly.
                // Its index is both the root and the result.
                return SpawnThingCore(type, -1, x, y);
        }
    }
}
