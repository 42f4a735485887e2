package MiroNia.WSME01;
import java.util.TimerTask;

// major class for all main game functions

class GameCore extends TimerTask {

    /**
     * Claims a free thing slot, clears its per-slot state, sets its position relative to the
     * parent, and fills in the per-type hit points, hit box, score and timers. Returns the slot
     * index, or -1 when no slot is free.
     */
    public static int SpawnThingCore(int thing_type, int parent, int x, int y) {

        // search backwards through the thing slots for a free one
        int index = G.spawn_thing;
        // The search starts one below G.spawn_thing and wraps from -1 to 39, so all 40 slots are
        // visited and G.spawn_thing itself is checked last. With spawn_thing at 0 the order is 39,
        // 38, ... 0. G.spawn_thing must already hold 0..39, because the loop ends only when index
        // comes back round to that value.
        do {
            if (--index < 0)
                index = 39;
            if (G.t_active[index] == 0) {
                // Storing the claimed slot makes the next search start just below it, so
                // consecutive spawns into a free table take falling indices, for example 12, 11,
                // 10.
                G.spawn_thing = index;
                G.t_count++;
                // A slot counts as free only while t_active is 0, so thing_type must be nonzero.
                // With 0 the slot would still look free even though t_count has been raised.
                G.t_active[index] = thing_type;
                G.t_parent[index] = parent;
                // Only the fields reset here and the world position and inertia set below are
                // written for every type. t_hp, the rect and t_score are set per case.
                // t_direction_x and t_direction_y are set only by some cases, and types 600 and
                // 601 do not set t_score. Those fields keep whatever the slot's previous occupant
                // left in them.
                G.t_parent_lost[index] = 0;
                G.t_x[index] = x;
                G.t_y[index] = y;
                G.t_timer_1[index] = 0;
                G.t_timer_2[index] = 0;
                G.t_timer_d[index] = 0;
                G.t_arg_1[index] = 0;
                G.t_timer_s[index] = 0;
                G.t_rof[index] = 0;
                // Only -1 marks an unparented thing at this point, while cases 10, 11 and 12 test
                // parent < 0 instead.
                if (parent == -1) {
                    G.t_world_x[index] = x;
                    G.t_world_y[index] = y;
                    G.t_inertia_x[index] = -G.camera_inertia_x;  // world is always moving
                } else {
                    // The parent must be a live slot index that was spawned earlier. Its world
                    // position is read once, here, so the child starts at the parent's current
                    // world position plus the offset x, y.
                    G.t_world_x[index] = G.t_world_x[parent] + x;
                    G.t_world_y[index] = G.t_world_y[parent] + y;
                    // A parented thing starts with no horizontal inertia of its own, though some
                    // cases below, such as 50, 600 and 601, set inertia_x regardless of the
                    // parent.
                    G.t_inertia_x[index] = 0;
                }
                // inertia_y is cleared here for every type, so cases set it only when they need a
                // vertical drift.
                G.t_inertia_y[index] = 0;
                switch (thing_type) {
                    case 4:
                        G.t_hp[index] = 12;
                        G.t_rof[index] = 50;
                        G.t_rect_left[index] = -5; 
                        G.t_rect_top[index] = -5;
                        G.t_rect_right[index] = 5; 
                        G.t_rect_bottom[index] = 5;
                        G.t_arg_1[index] = 50;
                        G.t_timer_s[index] = 20;  // move delay
                        G.t_direction_x[index] = -1;
                        G.t_direction_y[index] = -2;
                        G.t_score[index] = 20;
                        break;
                    case 5:
                        G.t_hp[index] = 5;
                        G.t_rof[index] = 6;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -4;
                        G.t_rect_right[index] = 6;
                        G.t_rect_bottom[index] = 4;
                        G.t_inertia_y[index] = 0;
                        break;
                    case 6:
                        G.t_hp[index] = 10;
                        G.t_rof[index] = 24;
                        G.t_parent_lost[index] = 1;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -7;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 7;
                        // Even slots start timer_s at 0 and odd slots at rof / 2 = 12. Things of
                        // this type in neighbouring slots are therefore offset by 12 ticks in
                        // timer_s.
                        if (index % 2 == 0)
                            G.t_timer_s[index] = 0;
                        else
                            G.t_timer_s[index] = G.t_rof[index] / 2;
                        G.t_timer_1[index] = 0;
                        G.t_score[index] = 25;
                        break;
                    case 10:
                    case 11:
                        G.t_hp[index] = 4;
                        G.t_rof[index] = 20;
                        G.t_parent_lost[index] = 7;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -3;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 3;
                        // The slot index doubles as the phase, so things of this type in different
                        // slots get different phase values without any extra state.
                        G.t_arg_1[index] = index; // phase
                        // This tests the world y worked out above, which already includes any
                        // parent offset, so it must stay after the world position is set. The
                        // range is inclusive: a world y of 20 or 69 gives 4, and 19 or 70 gives 1.
                        if (G.t_world_y[index] >= 20 && G.t_world_y[index] <= 69)
                            G.t_timer_1[index] = 4;
                        else
                            G.t_timer_1[index] = 1;
                        G.t_timer_2[index] = G.t_rof[index]; // can shoot
                        if (parent < 0) {
                            // t_active already holds thing_type at this point. An unparented type
                            // 10 therefore gets inertia_y -4 and an unparented type 11 gets 4;
                            // parented ones keep 0.
                            if (G.t_active[index] == 10)
                                G.t_inertia_y[index] = -4;
                            else
                                G.t_inertia_y[index] = 4;
                        }
                        G.t_score[index] = 7;
                        break;
                    case 12:
                        G.t_hp[index] = 12;
                        G.t_rof[index] = 20;
                        G.t_parent_lost[index] = 7;
                        G.t_rect_left[index] = -11;
                        G.t_rect_top[index] = -4;
                        G.t_rect_right[index] = 11;
                        G.t_rect_bottom[index] = 3;
                        G.t_arg_1[index] = index; // phase
                        G.t_timer_1[index] = 2;
                        G.t_timer_2[index] = G.t_rof[index]; // can shoot
                        if (parent < 0) {
                            // In this case t_active is 12, so this test never holds and an
                            // unparented type 12 always gets inertia_y 4.
                            if (G.t_active[index] == 10)
                                G.t_inertia_y[index] = -4;
                            else
                                G.t_inertia_y[index] = 4;
                        }
                        G.t_score[index] = 10;
                        break;
                    case 50:
                        G.t_hp[index] = 1;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -5;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 5;
                        G.t_arg_1[index] = 0;
                        G.t_timer_1[index] = Rand(20);
                        G.t_timer_s[index] = 12; // start timer
                        G.t_inertia_x[index] = -4;
                        G.t_score[index] = 3;
                        break;
                    case 51:
                        G.t_hp[index] = 3;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -5;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 5;
                        G.t_arg_1[index] = 0;
                        G.t_inertia_x[index] = -3;
                        G.t_score[index] = 8;
                        break;
                    case 55:
                        G.t_hp[index] = 6;
                        G.t_rect_left[index] = -10;
                        G.t_rect_top[index] = -3;
                        G.t_rect_right[index] = 10;
                        G.t_rect_bottom[index] = 3;
                        G.t_arg_1[index] = 0;
                        G.t_timer_1[index] = Rand(10);
                        G.t_inertia_x[index] = -G.camera_inertia_x;
                        G.t_score[index] = 6;
                        break;
                    case 60:
                        G.t_hp[index] = 5;
                        G.t_rof[index] = 5;
                        G.t_parent_lost[index] = 1;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -2;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 2;
                        G.t_timer_1[index] = Rand(10);
                        G.t_score[index] = 12;
                        break;
                    case 65:
                        G.t_hp[index] = 10;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -8;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 8;
                        // x is the offset from the parent, or the world x when unparented. An x
                        // below 0 gives inertia_x 1; an x of 0 or more gives -1.
                        if (x < 0)
                            G.t_inertia_x[index] = 1;
                        else
                            G.t_inertia_x[index] = -1;
                        G.t_score[index] = 15;
                        break;
                    case 90:
                        G.t_hp[index] = 8;
                        G.t_rof[index] = 50;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -4;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 4;
                        G.t_timer_1[index] = Rand(20) + 50;
                        G.t_timer_s[index] = Rand(G.t_rof[index]); // shoot less often at first
                        G.t_arg_1[index] = 1;
                        G.t_direction_x[index] = -4;
                        G.t_direction_y[index] = 0;
                        G.t_score[index] = 10;
                        break;
                    case 91:
                        G.t_hp[index] = 20;
                        G.t_rof[index] = 100;
                        G.t_rect_left[index] = -6;
                        G.t_rect_top[index] = -9;
                        G.t_rect_right[index] = 6;
                        G.t_rect_bottom[index] = 0;
                        G.t_timer_1[index] = Rand(10) + 50;
                        G.t_timer_s[index] = Rand(G.t_rof[index]); // shoot less often at first
                        G.t_arg_1[index] = 5;
                        G.t_direction_x[index] = 0;
                        G.t_direction_y[index] = -4;
                        G.t_score[index] = 40;
                        break;
                    case 92:
                        G.t_hp[index] = 30;
                        G.t_parent_lost[index] = 8;
                        G.t_rect_left[index] = -10;
                        G.t_rect_top[index] = -4;
                        G.t_rect_right[index] = 10;
                        G.t_rect_bottom[index] = 4;
                        G.t_arg_1[index] = -1;
                        G.t_score[index] = 20;
                        break;
                    case 93:
                        G.t_hp[index] = 30;
                        G.t_rof[index] = 120;
                        G.t_rect_left[index] = -10;
                        G.t_rect_top[index] = -5;
                        G.t_rect_right[index] = 10;
                        G.t_rect_bottom[index] = 5;
                        G.t_direction_x[index] = -6;
                        G.t_direction_y[index] = 0;
                        G.t_score[index] = 10;
                        break;
                    case 94:
                        G.t_hp[index] = 15;
                        G.t_rof[index] = 100;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -4;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 4;
                        G.t_timer_s[index] = Rand(100);
                        G.t_direction_x[index] = -4;
                        G.t_direction_y[index] = -6;
                        G.t_score[index] = 15;
                        break;
                    case 97:
                    case 98:
                    case 99:
                        G.t_hp[index] = 12;
                        G.t_rof[index] = 30;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -5;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 5;
                        G.t_timer_s[index] = Rand(100);
                        G.t_arg_1[index] = -1;
                        G.t_score[index] = 9;
                        break;
                    case 211:
                    case 212:
                        G.t_hp[index] = 1000;
                        G.t_rect_left[index] = -10;
                        G.t_rect_top[index] = -4;
                        G.t_rect_right[index] = 10;
                        G.t_rect_bottom[index] = 4;
                        G.t_score[index] = 5;
                        break;
                    case 221:
                        G.t_hp[index] = 14;
                        G.t_rect_left[index] = -4;
                        G.t_rect_top[index] = -5;
                        G.t_rect_right[index] = 4;
                        G.t_rect_bottom[index] = 5;
                        G.t_score[index] = 1;
                        break;
                    case 222:
                        G.t_hp[index] = 1000;
                        G.t_parent_lost[index] = 2;
                        G.t_rect_left[index] = -4;
                        G.t_rect_top[index] = -9;
                        G.t_rect_right[index] = 4;
                        G.t_rect_bottom[index] = 9;
                        G.t_arg_1[index] = 0;
                        G.t_score[index] = 1;
                        break;
                    case 223:
                        G.t_hp[index] = 1000;
                        G.t_parent_lost[index] = 2;
                        G.t_rect_left[index] = -4;
                        G.t_rect_top[index] = -16;
                        G.t_rect_right[index] = 4;
                        G.t_rect_bottom[index] = 16;
                        G.t_score[index] = 1;
                        break;
                    case 224:
                        G.t_hp[index] = 1000;
                        G.t_parent_lost[index] = 2;
                        G.t_rect_left[index] = -4;
                        G.t_rect_top[index] = -25;
                        G.t_rect_right[index] = 4;
                        G.t_rect_bottom[index] = 25;
                        G.t_score[index] = 1;
                        break;
                    case 231:
                        G.t_hp[index] = 1000;
                        G.t_parent_lost[index] = 1;
                        G.t_rect_left[index] = -12;
                        G.t_rect_top[index] = -3;
                        G.t_rect_right[index] = 12;
                        G.t_rect_bottom[index] = 3;
                        G.t_score[index] = 1;
                        break;
                    case 232:
                        G.t_hp[index] = 1000;
                        G.t_parent_lost[index] = 1;
                        G.t_rect_left[index] = -12;
                        G.t_rect_top[index] = -3;
                        G.t_rect_right[index] = 36;
                        G.t_rect_bottom[index] = 3;
                        G.t_score[index] = 1;
                        break;
                    case 233:
                        G.t_hp[index] = 1000;
                        G.t_rect_left[index] = 0;
                        G.t_rect_top[index] = -13;
                        G.t_rect_right[index] = 25;
                        G.t_rect_bottom[index] = 13;
                        G.t_score[index] = 1;
                        break;
                    case 234:
                        G.t_hp[index] = 1000;
                        G.t_rect_left[index] = 0;
                        G.t_rect_top[index] = -13;
                        G.t_rect_right[index] = 50;
                        G.t_rect_bottom[index] = 13;
                        G.t_score[index] = 1;
                        break;
                    case 241:
                    case 242:
                        G.t_hp[index] = 1000;
                        G.t_rect_left[index] = -6;
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 6;
                        G.t_rect_bottom[index] = 6;
                        G.t_score[index] = 1;
                        break;
                    case 245:
                        G.t_hp[index] = 1000;
                        G.t_rect_left[index] = -8;
                        G.t_rect_top[index] = -8;
                        G.t_rect_right[index] = 8;
                        G.t_rect_bottom[index] = 8;
                        G.t_score[index] = 1;
                        break;
                    case 246:
                        G.t_hp[index] = 1000;
                        G.t_rect_left[index] = -13;
                        G.t_rect_top[index] = -2;
                        G.t_rect_right[index] = 13;
                        G.t_rect_bottom[index] = 2;
                        G.t_score[index] = 12;
                        break;
                    case 247:
                        G.t_hp[index] = 1000;
                        G.t_parent_lost[index] = 9;
                        G.t_rect_left[index] = -3;
                        G.t_rect_top[index] = -3;
                        G.t_rect_right[index] = 3;
                        G.t_rect_bottom[index] = 3;
                        G.t_arg_1[index] = 0;
                        // The spawn offset x, y is stored as the direction as well as being used
                        // for the position.
                        G.t_direction_x[index] = x;
                        G.t_direction_y[index] = y;
                        G.t_score[index] = 1;
                        break;
                    case 250:
                        G.t_hp[index] = 3;
                        G.t_parent_lost[index] = 6;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -5;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 5;
                        G.t_score[index] = 1;
                        break;
                    case 251:
                        G.t_hp[index] = 6;
                        G.t_parent_lost[index] = 6;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -5;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 10;
                        G.t_score[index] = 1;
                        break;
                    case 252:
                        G.t_hp[index] = 8;
                        G.t_parent_lost[index] = 6;
                        G.t_rect_left[index] = -12;
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 12;
                        G.t_rect_bottom[index] = 6;
                        G.t_score[index] = 1;
                        break;
                    case 253: 
                        G.t_hp[index] = 1000;
                        G.t_rect_left[index] = -12;
                        G.t_rect_top[index] = -3;
                        G.t_rect_right[index] = 12;
                        G.t_rect_bottom[index] = 3;
                        G.t_score[index] = 1;
                        break;
                    case 500:
                        G.t_hp[index] = 55;
                        G.t_rof[index] = 10;
                        // top, right and bottom are written after this call and replace whatever
                        // it stored in them. Of the rect fields, rect_left is the only one left as
                        // the call sets it. The same holds for every case that calls
                        // ThingSizeCore.
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_inertia_x[index] = -4;
                        G.t_timer_s[index] = 1;
                        G.t_score[index] = 30;
                        break;
                    case 501:
                        G.t_hp[index] = 60;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_inertia_x[index] = -2;
                        G.t_inertia_y[index] = 4;
                        G.t_score[index] = 30;
                        break;
                    case 502:
                    case 506:
                        G.t_hp[index] = 16;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_inertia_x[index] = -2;
                        if (Rand(2) == 0)
                            G.t_inertia_y[index] = -4;
                        else
                            G.t_inertia_y[index] = 4;
                        G.t_score[index] = 30;
                        break;
                    case 503:
                        G.t_hp[index] = 30;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_inertia_x[index] = -4;
                        G.t_timer_s[index] = 125;
                        G.t_score[index] = 30;
                        break;
                    case 504:
                    case 515:
                        G.t_hp[index] = 16;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_score[index] = 30;
                        break;
                    case 505:
                        G.t_hp[index] = 16;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_arg_1[index] = 0;
                        G.t_inertia_x[index] = 0;
                        G.t_score[index] = 30;
                        break;
                    case 507:
                        G.t_hp[index] = 35;
                        G.t_rof[index] = 90;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        if (Rand(2) == 0)
                            G.t_inertia_y[index] = -3;
                        else
                            G.t_inertia_y[index] = 3;
                        G.t_inertia_x[index] = -2;
                        G.t_timer_s[index] = 100;
                        G.t_score[index] = 20;
                        break;
                    case 508:
                        G.t_hp[index] = 18;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_score[index] = 30;
                        break;
                    case 509:
                        G.t_hp[index] = 25;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_inertia_x[index] = -2;
                        G.t_score[index] = 30;
                        break;
                    case 510:
                        G.t_hp[index] = 16;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_inertia_x[index] = -2;
                        G.t_inertia_y[index] = -2;
                        G.t_score[index] = 30;
                        break;
                    case 511:
                        G.t_hp[index] = 30;
                        G.t_rof[index] = 400;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_arg_1[index] = -1;
                        // Only a spawn y of exactly 44 gives this type inertia_x -3; any other y
                        // leaves it at 0.
                        if (y == 44)
                            G.t_inertia_x[index] = -3;
                        else
                            G.t_inertia_x[index] = 0;
                        G.t_timer_s[index] = 100;
                        G.t_timer_1[index] = 92;
                        G.t_score[index] = 30;
                        break;
                    case 512:
                        G.t_hp[index] = 20;
                        G.t_rof[index] = 100;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_arg_1[index] = 0;
                        G.t_timer_s[index] = 100;
                        G.t_inertia_x[index] = 0;
                        G.t_score[index] = 30;
                        break;
                    case 513:
                        G.t_hp[index] = 20;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_inertia_x[index] = -2;
                        if (Rand(2) == 0)
                            G.t_inertia_y[index] = -4;
                        else
                            G.t_inertia_y[index] = 4;
                        G.t_score[index] = 20;
                        break;
                    case 514:
                        G.t_hp[index] = 16;
                        ThingSizeCore(index);
                        G.t_rect_top[index] = -6;
                        G.t_rect_right[index] = 0;
                        G.t_rect_bottom[index] = 6;
                        G.t_inertia_x[index] = 0;
                        G.t_score[index] = 15;
                        break;
                    case 600:
                        G.t_hp[index] = 1000;
                        G.t_parent_lost[index] = 5;
                        G.t_rect_left[index] = -7;
                        G.t_rect_top[index] = -7;
                        G.t_rect_right[index] = 7;
                        G.t_rect_bottom[index] = 7;
                        G.t_inertia_x[index] = 4;
                        break;
                    case 601:
                        G.t_hp[index] = 1000;
                        G.t_rof[index] = 25;
                        G.t_parent_lost[index] = 5; 
                        G.t_rect_left[index] = -7;
                        G.t_rect_top[index] = -7;
                        G.t_rect_right[index] = 7;
                        G.t_rect_bottom[index] = 7;
                        // The value of G.weapon_missle is copied in at spawn time, so a later
                        // change to that field does not reach things that already exist.
                        G.t_arg_1[index] = G.weapon_missle;
                        G.t_inertia_x[index] = 4;
                        break;
                    default:
                        // An unknown type still claims the slot and returns a valid index, with hp
                        // 1000, a 10 by 10 box and score 0. Only the error count and message
                        // record that the type was not recognised.
                        G.error_count++;
                        G.error_message = "Generic T " + thing_type;
                        G.t_hp[index] = 1000;
                        G.t_rect_left[index] = -5;
                        G.t_rect_top[index] = -5;
                        G.t_rect_right[index] = 5;
                        G.t_rect_bottom[index] = 5;
                        G.t_score[index] = 0;
                        break;
                }
                return(index);
            }
        } while (index != G.spawn_thing);
        // When every slot is taken, spawn_thing is left unchanged and -1 is returned. Callers must
        // check for -1 before using the result as an index.
        G.error_count++;
        G.error_message = "Things Expired";
        return(-1);
    }

    /**
     * Unlike SpawnThingCore this is an instance method. It claims a projectile slot, stores the
     * given position and inertia, and returns the index or -1.
     */
    public int SpawnProjectile(int type, int parent, int x, int y, int inertia_x, int inertia_y) {

        // search backwards through the projectile slots for a free one
        int index = G.spawn_projectile;
        // This is the same backward search as for things, but over 30 slots. It wraps from -1 to
        // 29 and checks G.spawn_projectile last, so that field must hold 0..29 for the loop to
        // end.
        do {
            if (--index < 0)
                index = 29;
            if (G.p_active[index] == 0) {
                G.spawn_projectile = index;
                G.p_count++;
                G.p_active[index] = type;
                G.p_parent[index] = parent;
                G.p_x[index] = x;
                G.p_y[index] = y;
                G.p_inertia_x[index] = inertia_x;
                G.p_inertia_y[index] = inertia_y;
                // Every projectile starts with p_timer_1 at 3. Projectile fields not written here
                // keep the previous occupant's values.
                G.p_timer_1[index] = 3;
                return(index);
            }
        } while (index != G.spawn_projectile);
        // When all 30 slots are taken, spawn_projectile is left unchanged and -1 is returned.
        // Callers must check for -1 before indexing the projectile arrays.
        G.error_count++;
        G.error_message = "Projectiles Expired";
        return(-1);
    }

    void CodeDevMenu(int menu_item) {

        // key sequence left, right, left, right unlocks the developer rules
        if (G.menu_cursor == menu_item) {
            // game_unlocked[4] holds the progress through the sequence. Left moves it from 0 to 1
            // and from 2 to 3; right moves it from 1 to 2, and right at 3 completes it. A key
            // pressed at any other step drops progress to 0, so left pressed at 1 gives 0, not 1.
            // Keys count only while the cursor is on menu_item.
            if (G.action_left != 0) {
                if (G.game_unlocked[4] != 0 && G.game_unlocked[4] != 2)
                    G.game_unlocked[4] = 0;
                else
                    G.game_unlocked[4]++;
                ClearKeys();
            }
            // Left is handled before right, so pressing both in one tick at step 0 counts as left
            // then right and reaches step 2.
            if (G.action_right != 0) {
                if (G.game_unlocked[4] == 1)
                    G.game_unlocked[4]++;
                else {
                    if (G.game_unlocked[4] == 3) {
                        // Completing the sequence sets the rules to 4 and moves the cursor to the
                        // top before the state change.
                        G.game_rules = 4;
                        G.menu_cursor = 0;
                        GameState(12);
                    }
                    // Progress goes back to 0 after a completed sequence as well as after a wrong
                    // key, so the full sequence must be entered again each time.
                    G.game_unlocked[4] = 0;
                }
                ClearKeys();
            }
        }
    }

}
