/*
 * Draws every screen of the game onto an MIDP Canvas from the shared state in class G, and turns
 * key presses and releases into G action flags. paint dispatches on G.game_state. During title
 * loading it loads one image per painted frame and advances a progress bar. During play it draws
 * the sky and ground bands, the projectile slots, the target slots and a HUD strip that slides
 * toward a target offset. The constructor must run before the first paint, because it fills in the
 * static screen geometry and HUD positions that every drawing step uses. The instance field
 * counter is reused as the loader step, as a running text y position and as a loop index, so each
 * state sets it before use.
 */
package MiroNia.WSME01;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Game canvas that holds the sprite images, palette, fonts and layout values as statics shared
 * with the other game classes. It reads game state from G and writes input state back to G, and it
 * asks GameCore for state changes and record loads.
 */
class CanvasCore extends Canvas 
{

    /**
     * Set by the constructor and used only by GameExit, so GameExit needs a CanvasCore to have
     * been constructed first.
     */
    private static MIDlet midlet;
	//  GRAPHICS
    int counter = 0;
	/**
	 * X positions are fixed once in the constructor from the capped screen width. The
	 * forward-weapon icon is right-aligned at this x.
	 */
	int hud_icon_forward_x;                         // position of HUD elements
	int hud_icon_missle_x;
	int hud_text_missle_x;
	int hud_ammo_missle_x;
    
    /**
     * Recomputed as hud_top minus G.hud_offset, but only on frames where the HUD redraws.
     * Otherwise it keeps its last value, which the static HP line, the charge line and the debug
     * overlays still use.
     */
    int hud_y;                                          // current y offset
    /**
     * Top edge of the HUD strip, 11 pixels above hud_bottom. The play field is clipped to end
     * here.
     */
    int hud_top;                                        // top of HUD
    int hud_text_top;
    int hud_icons_y;                                    // top of HUD icons
    /**
     * Set to the smaller of the screen height and 100, so on tall screens the HUD sits at a fixed
     * height rather than at the bottom edge.
     */
    int hud_bottom;                                     // bottom of HUD

    /**
     * Recomputed every drawn gameplay frame as G.altitude + 84. All three ground bands are offset
     * from it.
     */
    int bg_ground_y;                                   // position of background ground level
    
	// SCREEN
	protected static int screen_width;                  // width of the device's screen
	/**
	 * Only the width is capped, at 130 pixels in the constructor. The height is the full canvas
	 * height.
	 */
	protected static int screen_height;                 // height of the device's screen
	/**
	 * The half, quarter and three-quarter values come from shifts of the capped width and height.
	 * For a 176 x 208 canvas, the width is capped to 130, giving 65, 32 and 97 across and 104, 52
	 * and 156 down.
	 */
	protected static int screen_width_2;                // half screen width
    protected static int screen_height_2;               // half screen height
	protected static int screen_width_1;                // fourth screen width
    protected static int screen_height_1;               // fourth screen height
	protected static int screen_width_3;                // three quarter width
    protected static int screen_height_3;               // three quarter height
	/**
	 * Uncapped canvas width. The strip between screen_width and this edge lies outside the game
	 * area and is painted gray[1].
	 */
	protected static int full_screen_width;                   // for painting soft keys
	/**
	 * One eighth of the screen height, used as the row spacing of menus and score tables. A
	 * 208-pixel-tall screen gives 26.
	 */
	protected static int text_offset;                   // spacing of on screen text
	
	//							***	IMAGES ***
	//	TITLE
	protected static Image i_title_logo = null;
	/**
	 * The title images are loaded at loader steps 0 and 27 and are set back to null when loading
	 * finishes. They are only valid during the title_load state.
	 */
	protected static Image i_title_text = null;
	protected static Image i_title_ship = null;
	protected static Image i_copyright = null;
	/**
	 * Loaded at step 4. It is drawn at the left edge of any main menu row whose game_unlocked
	 * entry is 0.
	 */
	protected static Image i_lock_01 = null;
    //  TURRET
    protected static Image i_beam_left_01 = null;
    /**
     * The weapon sprites are loaded at steps 5 to 10. Each is drawn for one target type code from
     * 92 to 99.
     */
    protected static Image i_cannon_left_01 = null;
    protected static Image i_cannon_up_02 = null;
    protected static Image i_gun_down_01 = null;
    protected static Image i_gun_left_01 = null;
    protected static Image i_gun_up_01 = null;
    protected static Image i_laser_left_01 = null;
    protected static Image i_laser_left_down_01 = null;
    protected static Image i_laser_left_up_01 = null;
    //  CORE
    protected static Image i_core_01 = null;
    /**
     * Loaded at steps 11 to 15. The core image is picked from a target's hit points shifted right
     * by 3.
     */
    protected static Image i_core_02 = null;
    protected static Image i_core_03 = null;
    protected static Image i_core_04 = null;
    protected static Image i_core_05 = null;
    
	//	BLOCK
	protected static Image i_plat_c01 = null;
	/**
	 * Platform blocks, loaded at steps 16 to 18 and drawn for target codes 10, 11 and 12.
	 */
	protected static Image i_plat_g01 = null;
	protected static Image i_plat_g02 = null;
    //  SHIP
    protected static Image i_ship_fighter_01 = null;
    /**
     * The fighter and carrier sprites are loaded at steps 63 to 65. The ship_as pair comes from
     * steps 54 and 55, spawn from step 53 and tug from step 85.
     */
    protected static Image i_ship_fighter_02 = null;
    protected static Image i_ship_carrier_01 = null;
	protected static Image i_ship_as_01 = null;
	protected static Image i_ship_as_02 = null;
	protected static Image i_spawn_01 = null;
	protected static Image i_tug_01 = null;
	//  TURRET
	protected static Image i_turret_00 = null;
	/**
	 * The numbered turret sprites are loaded at steps 37 to 52. Target code 90 picks one by
	 * t_arg_1 from 1 to 16.
	 */
	protected static Image i_turret_01 = null;
	protected static Image i_turret_02 = null;
	protected static Image i_turret_03 = null;
	protected static Image i_turret_04 = null;
	protected static Image i_turret_05 = null;
	protected static Image i_turret_06 = null;
	protected static Image i_turret_07 = null;
	protected static Image i_turret_08 = null;
	protected static Image i_turret_09 = null;
	protected static Image i_turret_10 = null;
	protected static Image i_turret_11 = null;
	protected static Image i_turret_12 = null;
	protected static Image i_turret_13 = null;
	protected static Image i_turret_14 = null;
	protected static Image i_turret_15 = null;
	protected static Image i_turret_16 = null;
	// GUNS
	protected static Image i_turret_g01 = null;
	/**
	 * Loaded at steps 71 to 79 and drawn bottom-anchored for target code 91, picked by t_arg_1.
	 */
	protected static Image i_turret_g02 = null;
	protected static Image i_turret_g03 = null;
	protected static Image i_turret_g04 = null;
	protected static Image i_turret_g05 = null;
	protected static Image i_turret_g06 = null;
	protected static Image i_turret_g07 = null;
	protected static Image i_turret_g08 = null;
	protected static Image i_turret_g09 = null;
	//  LAUNCHER
	protected static Image i_launcher_01 = null;
    // PART
	protected static Image i_part_hull_01 = null;
	/**
	 * The structural parts are loaded at steps 19 to 26, with the box and joint at steps 93 and
	 * 94. Several target codes combine repeated copies of them.
	 */
	protected static Image i_part_hull_02 = null;
	protected static Image i_part_vert_01 = null;
	protected static Image i_part_vert_02 = null;
	protected static Image i_part_horz_03 = null;
	protected static Image i_part_mount_01 = null;
    protected static Image i_part_box_01 = null;
    protected static Image i_part_step_01 = null;
    protected static Image i_part_step_02 = null;
    protected static Image i_part_joint_01 = null;
    //  TREE
    protected static Image i_tree_top_01 = null;
    /**
     * Decoration sprites, loaded at steps 89 to 92 and drawn for target codes 250 to 253.
     */
    protected static Image i_tree_top_plat_01 = null;
    protected static Image i_tree_trunk_01 = null;
    protected static Image i_tree_horz_03 = null;
    
	//	EFFECTS
	protected static Image i_explosion_01 = null;
	/**
	 * The explosion loads at step 2, the hp tick at 3, the round at 30, the cannon ball at 31 and
	 * the hit spark at 36. Fields a step never assigns stay null.
	 */
	protected static Image i_beam_01 = null;
	protected static Image i_round_01 = null;
	protected static Image i_cannon_ball_01 = null;
	protected static Image i_hp_tick_01 = null;
	protected static Image i_hit_spark_01 = null;
	//  PROJECTILE
	protected static Image i_shot_01 = null;
	/**
	 * Player shot sprites, loaded at steps 56 to 58. They are drawn for projectile codes 1 to 3
	 * and as the HUD forward-weapon icon.
	 */
	protected static Image i_shot_02 = null;
	protected static Image i_shot_03 = null;
	//	MISSLE
	protected static Image i_bomb_01 = null;
	/**
	 * Loaded at steps 59 to 62. They serve as projectile sprites for codes 10 to 13, as missile
	 * powerup overlays and as the HUD missile icon.
	 */
	protected static Image i_drum_01 = null;
	protected static Image i_hawk_01 = null;
	protected static Image i_crow_01 = null;
	
	//	POWERUP
	protected static Image i_pow_shot_01 = null;
	/**
	 * Powerup boxes, loaded at steps 28 and 29 and drawn for target codes 600 and 601.
	 */
	protected static Image i_pow_missle_01 = null;
	
	// MISSLE ANIMATION
	protected static Image i_missle_left_01 = null;
	/**
	 * Loaded at steps 87 and 88. The afterburn sprite is drawn 9 pixels right of the missile body.
	 */
	protected static Image i_afterburn_01 = null;
	
	// COLORS
	protected static int gray[] = {		
							0x000000,
							0x555555,
							0xAAAAAA,
							0xFFFFFF
	};
	/**
	 * Title and soft-key colour. The constructor copies it into G.red after the colour-mode
	 * switch.
	 */
	protected static int red = 0xFF0000;
	/**
	 * Toggled between red and gray[3] on every high-score frame so the newly entered row blinks.
	 */
	protected static int flashing_white_red = red;
	
	// FONT
	protected static Font font_small = Font.getFont(
				Font.FACE_PROPORTIONAL,
			    Font.STYLE_PLAIN, 
				Font.SIZE_SMALL);
	/**
	 * Font.getFont(0, 0, 0) is the system face, plain style, medium size.
	 */
	protected static Font font_medium = Font.getFont(0, 0, 0);
    /**
     * Monospace face, plain and medium, so the score and time columns line up.
     */
    protected static Font font_fixed = Font.getFont(Font.FACE_MONOSPACE, 0, 0);
	protected static Font font_large = Font.getFont(
                Font.FACE_PROPORTIONAL, 
                Font.STYLE_BOLD, 
                Font.SIZE_LARGE);
	/**
	 * Style 1 is bold: the system face, bold, medium size. It is used for every screen title.
	 */
	protected static Font font_title = Font.getFont(0, 1, 0);
	
	/**
	 * notifyDestroyed tells the application manager the MIDlet has entered the destroyed state.
	 * The MIDlet's destroyApp is not called by this step.
	 */
	public static void GameExit()
	{
		midlet.notifyDestroyed();
	}
	
	/**
	 * Stores the MIDlet, finishes the version string, and derives every layout value from the
	 * canvas size as it is at construction time. Later size changes are not picked up.
	 */
	public CanvasCore(MIDlet m)
	{
		midlet = m;                                     // get reference to app
		
		// colour mode: 0 = colour, 1 = gray, 2 = monochrome
		switch ( 0 )
		{
		// The switch tests the constant 0, so only this colour branch runs. The grey and
		// monochrome branches would change the palette before it is copied to G.
		case 0:
			G.version += ".c";
			break;
		case 1:
			G.version += ".g";
			red = 0xAAAAAA;
			break;
		case 2:
			G.version += ".i";
			// In monochrome mode the gray table is reversed, so index 0 stays the background and
			// index 3 stays the foreground even though the shades swap.
			gray[0] = 0xFFFFFF;
			gray[1] = 0xAAAAAA;
			gray[2] = 0x555555;
			gray[3] = 0x000000;
			red = 0x555555;
			break;
		} // end switch()
		
		G.version += ".en";
		// DisplaySoftKeys draws with G.red, so this copy must follow the colour-mode switch to
		// pick up any change made to red.
		G.red = red;
		
		// The real width is saved in full_screen_width before G.screen_width is capped. The margin
		// strip can then be painted out to the true edge.
		G.screen_width = getWidth();
		G.screen_height = getHeight();
		full_screen_width = G.screen_width;
		// A 176-pixel-wide screen ends up with screen_width 130, and the 46-pixel margin to its
		// right is filled by DisplaySoftKeys.
		if ( G.screen_width > 130 )
			G.screen_width = 130;
		
		screen_width = G.screen_width;
		screen_height = G.screen_height;
		// The quarter values come from halving the halves, so rounding down compounds. A width of
		// 130 gives 65 and then 32, not 32.5.
		screen_width_2 = (screen_width >> 1);
		screen_height_2 = (screen_height >> 1);
		screen_width_1 = (screen_width_2 >> 1);
	    screen_height_1 = (screen_height_2 >> 1);
		screen_width_3 = (screen_width_2 + screen_width_1);
	    screen_height_3 = (screen_height_2 + screen_height_1);
	    
	  // The shift by 3 divides by 8. A 160-pixel-tall screen gives 20-pixel menu rows.
	  text_offset = (screen_height >> 3);
	  
	  // With the width capped at 130, the forward icon sits at x 50, the missile icon at 95, and
	  // the ammo count and charge line start at 100.
	  hud_icon_forward_x = (screen_width_2 - 15);
	  hud_icon_missle_x = screen_width - 35;
	  hud_ammo_missle_x = screen_width - 30;
		
	  // Caps the HUD bottom at 100 so the strip does not drift to the bottom of tall screens.
	  if ( screen_height >= 100 )
		  hud_bottom = 100;
	  else
		  hud_bottom = screen_height;
	  
	  // With hud_bottom at 100, the HUD starts at y 89.
	  hud_top = (hud_bottom - 11);
	}
	
	// Display loading bar
	protected static void ShowLoading( Graphics g, int loading_progress )
	{
        // The bar is 100 pixels wide, centred, 12 pixels above the bottom. Black is drawn from the
        // progress point to the right end first, then white from the left end to the progress
        // point. At progress 40 on a 130-wide screen, white runs from x 15 to 55 and black from 55
        // to 115.
        g.setColor( 0 );
		g.drawLine( screen_width_2 - 50 + loading_progress, screen_height - 12, 
				screen_width_2 + 50,                  screen_height - 12 );
		g.setColor( 0xFFFFFF );
		g.drawLine( screen_width_2 - 50,    screen_height - 12, 
				screen_width_2 - 50 + loading_progress, screen_height - 12 );
	}
	
	// Load an image resource, failing hard if it is missing
	protected static Image ImageLoad( String file_name )
	{
		try
		{
			// Resource paths start with a slash and are resolved from the application's root. An
			// IOException becomes an unchecked RuntimeException that names the file, so loading
			// stops at the first missing image.
			return Image.createImage(file_name);
		}
		catch (IOException e)
		{
			throw new RuntimeException("Failed to load: " + file_name + " -" + e);
		}
	}
	
	protected void paint (Graphics g)
	{
        // Counts calls to paint, not only drawn frames, because it runs before frame skipping.
        // Once a second has passed, the count becomes G.fps and restarts. The paint that closes
        // the second is not itself counted.
        if ( (System.currentTimeMillis() - G.time_old) >= 1000 )
        {
            G.fps = (int)G.frames;
            G.frames = 0;
            G.time_old = System.currentTimeMillis();
        }
        else
        {
            G.frames++;
        }
        
		// frame skipping
        if ( G.game_state == G.state_gameplay )
        {
            // Frame skipping applies only in state_gameplay. A positive timer is decremented and
            // paint returns without drawing. At zero it is reloaded from frameskip_target, so a
            // target of 2 draws on one paint in three.
            if ( G.frameskip_timer > 0 )
            {
                G.frameskip_timer--;
                return;
            }
            else
            {
                G.frameskip_timer = G.frameskip_target;
            }
        } // end if( game_state == G.state_gameplay )
        
		// While G.help is non-zero, the help page replaces the current screen and paint returns
		// early. The debug overlays at the end are not drawn on help pages.
		if ( G.help != 0 )
		{
			g.setColor(gray[0]);
			g.fillRect(0, 0, screen_width, screen_height);
			g.setColor(red);
			g.setFont(font_title);
			g.drawString( "Help", screen_width_2, 0, g.HCENTER | g.TOP);
			g.setFont(font_medium);
			g.setColor(gray[3]);
			
			// All six lines are reset on every help frame before the topic is chosen. Because of
			// that, the Locked suffix is added once per frame rather than piling up, and any state
			// or cursor without a case shows this default text.
			S.help_message[0] = "No information is";
			S.help_message[1] = "availible for this";
			S.help_message[2] = "item.";
			S.help_message[3] = "";
			S.help_message[4] = "";
			S.help_message[5] = "";
			switch ( G.game_state )
			{
			case G.state_menu_main: // MAIN TITLE
				// Main-menu cursors 0 to 3 are the four game modes and also index game_unlocked.
				// Cursors 4 and 5, high scores and options, have no lock check.
				switch ( G.menu_cursor )
				{
				case 0:
					S.Help(0);
					if ( G.game_unlocked[0] == 0 )
						S.help_message[0] += " (Locked)";
					break;
				case 1:
					S.Help(1);
					if ( G.game_unlocked[1] == 0 )
						S.help_message[0] += " (Locked)";
					break;
				case 2:
					S.Help(2);
					if ( G.game_unlocked[2] == 0 )
						S.help_message[0] += " (Locked)";
					break;
				case 3:
					S.Help(3);
					if ( G.game_unlocked[3] == 0 )
						S.help_message[0] += " (Locked)";
					break;
				case 4:
					S.Help(4);
					break;
				case 5:
					S.Help(5);
					break;
				} // end switch()
				break;
			case G.state_menu_pause: // PAUSE MENU
				switch ( G.menu_cursor )
				{
				case 0:
					S.Help(10);
					break;
				case 1:
					S.Help(11);
					break;
				case 2:
					// The pause menu's Options entry shares topic 5 with the main menu's Options
					// entry.
					S.Help(5);
					break;
				case 3:
					S.Help(12);
					break;
				case 4:
					S.Help(13);
					break;
				} // end switch()
				break;
			case G.state_gameplay_paused: // PAUSE 
				S.Help(9);
				break;
			case G.state_menu_options: // OPTIONS
				// Only the About and Credits rows, cursors 3 and 4, have topics. The three blank
				// rows fall back to the default text.
				switch ( G.menu_cursor )
				{
				case 3:
					S.Help(19);
					break;
				case 4:
					S.Help(20);
					break;
				} // end switch()
				break;
			} // end switch()
				
			g.setFont(font_small);
			// The six help lines are drawn 10 pixels apart from y 15 down to y 65 in the small
			// font.
			g.drawString( S.help_message[0], 0,  15, g.LEFT | g.TOP);
			g.drawString( S.help_message[1], 0,  25, g.LEFT | g.TOP);
			g.drawString( S.help_message[2], 0,  35, g.LEFT | g.TOP);
			g.drawString( S.help_message[3], 0,  45, g.LEFT | g.TOP);
			g.drawString( S.help_message[4], 0,  55, g.LEFT | g.TOP);
			g.drawString( S.help_message[5], 0,  65, g.LEFT | g.TOP);
			// Every help page offers only a left BACK soft key.
			DisplaySoftKeys( "BACK", null, null, g );
			
			return;
		} // end help
		
		switch (G.game_state)
		{
		case G.state_title_load:
			// Each painted frame runs one loader step chosen by counter, then draws the bar and
			// increments counter. Loading therefore spreads across many frames, and the screen is
			// only fully redrawn at steps 0 and 27.
			switch (counter)
			{
			case 0:
				i_title_logo = ImageLoad( "/title_logo.png" );
				i_copyright = ImageLoad( "/copyright.png" );
				g.setColor( gray[1] );
				// The width argument reaches out to full_screen_width, so the area right of the
				// capped game width is painted gray[1].
				g.fillRect(screen_width, 0, full_screen_width, screen_height);
				g.setColor( 0 );
          g.fillRect(0, 0, screen_width, screen_height);

				g.drawImage( i_title_logo, screen_width_2,  screen_height_2,   Graphics.VCENTER | Graphics.HCENTER);
				g.drawImage( i_copyright,  screen_width_2,  screen_height,     Graphics.BOTTOM  | Graphics.HCENTER);
				break;
			case 27:
				i_title_text = ImageLoad( "/title_text.png" );
				i_title_ship = ImageLoad( "/title_ship.png" );
				
				g.fillRect( 0, 0, screen_width, screen_height );
				g.drawImage( i_title_ship, screen_width_2, screen_height_2 + 12,  Graphics.VCENTER | Graphics.HCENTER);;
				g.drawImage( i_title_text, screen_width_2, 0,                     Graphics.TOP |     Graphics.HCENTER);
				g.drawImage( i_copyright,  screen_width_2, screen_height,           Graphics.BOTTOM  | Graphics.HCENTER);
				
				// The save records are loaded with argument -1 and then 0 to 3, in that order,
				// before the main menu can show scores.
				GameCore.RecordStoreLoad( -1 );
				GameCore.RecordStoreLoad(0);
				GameCore.RecordStoreLoad(1);
				GameCore.RecordStoreLoad(2);
				GameCore.RecordStoreLoad(3);
			// Step 27 has no break and falls into this case, so the Loading label is redrawn over
			// the freshly painted title screen. Step 1 draws the label over the logo screen.
			case 1:
				g.setFont( font_small );
				g.setColor( gray[3] );
				g.drawString("Loading", screen_width_2, screen_height - 12, Graphics.BOTTOM | Graphics.HCENTER );
				break;
        case 2:
            // Steps 2 to 26 each load one image and draw nothing else apart from the progress bar.
            i_explosion_01 = ImageLoad( "/explosion_01.png" );
            break;
			case 3:
				i_hp_tick_01 = ImageLoad( "/hp_tick_01.png" );
				break;
      case 4:
        i_lock_01 = ImageLoad( "/lock_01.png" );
        break;
     case 5:
       i_beam_left_01 = ImageLoad( "/beam_left_01.png" );
       break;
     case 6:
       i_cannon_left_01 = ImageLoad( "/cannon_left_01.png" );
       break;
     case 7:
       i_cannon_up_02 = ImageLoad( "/cannon_up_02.png" );
       break;
     case 8:
       i_laser_left_01 = ImageLoad( "/laser_left_01.png" );
       break;
     case 9:
       i_laser_left_down_01 = ImageLoad( "/laser_left_down_01.png" );
       break;
     case 10:
       i_laser_left_up_01 = ImageLoad( "/laser_left_up_01.png" );
       break;
     case 11:
       i_core_01 = ImageLoad( "/core_01.png" );
       break;
     case 12:
       i_core_02 = ImageLoad( "/core_02.png" );
       break;
     case 13:
       i_core_03 = ImageLoad( "/core_03.png" );
       break;
     case 14:
       i_core_04 = ImageLoad( "/core_04.png" );
       break;
     case 15:
       i_core_05 = ImageLoad( "/core_05.png" );
       break;
			case 16:
				i_plat_c01 = ImageLoad( "/plat_c01.png" );
				break;
			case 17:
				i_plat_g01 = ImageLoad( "/plat_g01.png" );
				break;
			case 18:
				i_plat_g02 = ImageLoad( "/plat_g02.png" );
				break;
			case 19:
				i_part_hull_01 = ImageLoad( "/part_hull_01.png" );
				break;
			case 20:
				i_part_hull_02 = ImageLoad( "/part_hull_02.png" );
				break;
			case 21:
				i_part_vert_01 = ImageLoad( "/part_vert_01.png" );
				break;
			case 22:
				i_part_vert_02 = ImageLoad( "/part_vert_02.png" );
				break;
			case 23:
				i_part_horz_03 = ImageLoad( "/part_horz_03.png" );
				break;
			case 24:
				i_part_mount_01 = ImageLoad( "/part_mount_01.png" );
				break;
			case 25:
				i_part_step_01 = ImageLoad( "/part_step_01.png" );
				break;
			case 26:
				i_part_step_02 = ImageLoad( "/part_step_02.png" );
				break;
			
			// counter 27 shows the title screen and loads the records
			
			case 28:
				i_pow_shot_01 = ImageLoad( "/pow_shot_01.png" );
				break;
			case 29:
				i_pow_missle_01 = ImageLoad( "/pow_missle_01.png" );
				break;
			case 30:
				i_round_01 = ImageLoad( "/round_01.png" );
				break;
			case 31:
				i_cannon_ball_01 = ImageLoad( "/cannon_ball_01.png" );
				break;
			case 32:
				// Step 32 jumps counter to 36 and falls through to load the hit spark. The bar
				// then jumps, and steps 33 to 35 are never run.
				counter = 36;
			case 36:
				i_hit_spark_01 = ImageLoad( "/hit_spark_01.png" );
				break;
			case 37:
				i_turret_01 = ImageLoad( "/turret_01.png" );
				break;
			case 38:
				i_turret_02 = ImageLoad( "/turret_02.png" );
				break;
				case 39:
				i_turret_03 = ImageLoad( "/turret_03.png" );
				break;
			case 40:
				i_turret_04 = ImageLoad( "/turret_04.png" );
				break;
			case 41:
				i_turret_05 = ImageLoad( "/turret_05.png" );
				break;
			case 42:
				i_turret_06 = ImageLoad( "/turret_06.png" );
				break;
			case 43:
				i_turret_07 = ImageLoad( "/turret_07.png" );
				break;
			case 44:
				i_turret_08 = ImageLoad( "/turret_08.png" );
				break;
			case 45:
				i_turret_09 = ImageLoad( "/turret_09.png" );
				break;
			case 46:
				i_turret_10 = ImageLoad( "/turret_10.png" );
				break;
			case 47:
				i_turret_11 = ImageLoad( "/turret_11.png" );
				break;
			case 48:
				i_turret_12 = ImageLoad( "/turret_12.png" );
				break;
			case 49:
				i_turret_13 = ImageLoad( "/turret_13.png" );
				break;
			case 50:
				i_turret_14 = ImageLoad( "/turret_14.png" );
				break;
			case 51:
				i_turret_15 = ImageLoad( "/turret_15.png" );
				break;
			case 52:
				i_turret_16 = ImageLoad( "/turret_16.png" );
				break;
			case 53:
				i_spawn_01 = ImageLoad( "/spawn_01.png" );
				break;
			case 54:
				i_ship_as_01 = ImageLoad( "/ship_as_01.png" );
				break;
			case 55:
				i_ship_as_02 = ImageLoad( "/ship_as_02.png" );
				break;
			case 56:
				i_shot_01 = ImageLoad( "/shot_01.png" );
				break;
			case 57:
				i_shot_02 = ImageLoad( "/shot_02.png" );
				break;
			case 58:
				i_shot_03 = ImageLoad( "/shot_03.png" );
				break;
			case 59:
				i_bomb_01 = ImageLoad( "/bomb_01.png" );
				break;
			case 60:
				i_drum_01 = ImageLoad( "/drum_01.png" );
				break;
			case 61:
				i_hawk_01 = ImageLoad( "/hawk_01.png" );
				break;
			case 62:
				i_crow_01 = ImageLoad( "/crow_01.png" );
				break;
			case 63:
				i_ship_fighter_01 = ImageLoad( "/ship_fighter_01.png" );
				break;
			case 64:
				i_ship_fighter_02 = ImageLoad( "/ship_fighter_02.png" );
				break;
			case 65:
				i_ship_carrier_01 = ImageLoad( "/ship_carrier_01.png" );
				break;
			case 66:
				// Jumps counter to 71, skipping steps 67 to 70, and falls through into the first
				// gun load.
				counter = 71;
			case 71:
				i_turret_g01 = ImageLoad( "/turret_g01.png" );
				break;
			case 72:
				i_turret_g02 = ImageLoad( "/turret_g02.png" );
				break;
			case 73:
				i_turret_g03 = ImageLoad( "/turret_g03.png" );
				break;
			case 74:
				i_turret_g04 = ImageLoad( "/turret_g04.png" );
				break;
			case 75:
				i_turret_g05 = ImageLoad( "/turret_g05.png" );
				break;
			case 76:
				i_turret_g06 = ImageLoad( "/turret_g06.png" );
				break;
			case 77:
				i_turret_g07 = ImageLoad( "/turret_g07.png" );
				break;
			case 78:
				i_turret_g08 = ImageLoad( "/turret_g08.png" );
				break;
			case 79:
				i_turret_g09 = ImageLoad( "/turret_g09.png" );
				break;
			case 80:
				// Jumps counter to 85, skipping steps 81 to 84, and falls through to load the tug
				// sprite.
				counter = 85;
			case 85:
				i_tug_01 = ImageLoad( "/tug_01.png" );
				break;
			case 86:
				i_launcher_01 = ImageLoad( "/launcher_01.png" );
				break;
			case 87:
				i_afterburn_01 = ImageLoad( "/afterburn_01.png" );
				break;
			case 88:
				i_missle_left_01 = ImageLoad( "/missle_left_01.png" );
				break;
      case 89:
				i_tree_top_01 = ImageLoad( "/tree_top_01.png" );
				break;
      case 90:
				i_tree_top_plat_01 = ImageLoad( "/tree_top_plat_01.png" );
				break;
      case 91:
				i_tree_trunk_01 = ImageLoad( "/tree_trunk_01.png" );
				break;
      case 92:
				i_tree_horz_03 = ImageLoad( "/tree_horz_03.png" );
				break;
      case 93:
				i_part_box_01 = ImageLoad( "/part_box_01.png" );
				break;
      case 94:
				i_part_joint_01 = ImageLoad( "/part_joint_01.png" );
				break;
			default:
				// Reached once counter passes the last image step, at 95. It switches to the main
				// menu and drops the four title images so memory can be reclaimed. The main menu
				// then resets counter, so re-entering title_load would start again at step 0.
				GameCore.GameState( G.state_menu_main );
				i_title_logo = null;
				i_title_ship = null;
				i_title_text = null;
				i_copyright = null;
				System.gc();
				break;
			}
			// The bar shows the step just run. Step 94 fills 94 of its 100 pixels before the
			// default case ends loading.
			ShowLoading( g, counter );
			counter++;
			break;
			
		// MAIN MENU
		case G.state_menu_main:
			g.setColor( gray[0] );
			g.fillRect( 0, 0, screen_width, screen_height );
			// counter becomes the y of the current menu row. Each row adds text_offset before
			// drawing, so with a 26-pixel offset the six rows sit at y 26, 52, 78, 104, 130 and
			// 156.
			counter = 0;
			
			// title
			g.setColor( red );
			g.setFont( font_title );
			g.drawString( "Wicked Steel", screen_width_2, 0,
					Graphics.TOP | Graphics.HCENTER );
			
			// cycle through the menu
			g.setFont(font_medium);
							
			counter += text_offset;
			// The selected row uses gray[3]. Other rows use a fixed mid grey that does not come
			// from the palette table.
			if ( G.menu_cursor == 0 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );
			g.drawString( "Cast Mode",  screen_width_2, counter,
					Graphics.TOP | Graphics.HCENTER );
			// The lock icon marks a mode whose game_unlocked entry is 0, left-aligned on the same
			// row as the mode name.
			if ( G.game_unlocked[ 0 ] == 0 )
				g.drawImage( i_lock_01, 0, counter, Graphics.TOP | Graphics.LEFT );
			
            counter += text_offset;
			if ( G.menu_cursor == 1 )
				g.setColor(gray[3]);
			else
				g.setColor( 0x7F7F7F );
			g.drawString( "Survival",  screen_width_2, counter,
					Graphics.TOP | Graphics.HCENTER );
			if ( G.game_unlocked[ 1 ] == 0 )
				g.drawImage( i_lock_01, 0, counter, Graphics.TOP | Graphics.LEFT );
            
			counter += text_offset;
			if ( G.menu_cursor == 2 )
				g.setColor( gray[3] );
			else				
				g.setColor( 0x7F7F7F);
			if ( G.game_unlocked[ 2 ] == 0 )
				g.drawImage( i_lock_01, 0, counter, Graphics.TOP | Graphics.LEFT );
			g.drawString( "Random Mode",      screen_width_2, counter, 
					Graphics.TOP | Graphics.HCENTER );
            
			counter += text_offset;
			if ( G.menu_cursor == 3 )
				g.setColor( gray[3] );
			else				
				g.setColor( 0x7F7F7F );
			if ( G.game_unlocked[ 3 ] == 0 )
				g.drawImage( i_lock_01, 0, counter, Graphics.TOP | Graphics.LEFT );
			g.drawString( "Boss Battle",      screen_width_2, counter, 
					Graphics.TOP | Graphics.HCENTER );
						
			counter += text_offset;
			if ( G.menu_cursor == 4 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );
			g.drawString( "High Scores",      screen_width_2, counter, 
					Graphics.TOP | Graphics.HCENTER );
			
            counter += text_offset;
            if ( G.menu_cursor == 5 )
                g.setColor( gray[3] );
            else
                g.setColor( 0x7F7F7F );
            g.drawString( "Options",        screen_width_2, counter, 
                    Graphics.TOP | Graphics.HCENTER );
            
			// soft keys
			DisplaySoftKeys( "EXIT", "HELP", null, g );
			
			// action
			if ( G.menu_cursor < 4 )
			{
				// A second DisplaySoftKeys call passes only a right label, so it adds the action
				// key without redrawing EXIT and HELP. Cursors 0 to 3 show LOCKED or PLAY by that
				// mode's unlock flag, 4 shows SCORES, and anything higher shows OPTIONS.
				if ( G.game_unlocked[ G.menu_cursor ] == 0 ) 
				{
					DisplaySoftKeys( null, null, "LOCKED", g );
				}
				else
				{
					DisplaySoftKeys( null, null, "PLAY", g );
				}
			}
			else if ( G.menu_cursor == 4 )
				DisplaySoftKeys( null, null, "SCORES", g );
			else
				DisplaySoftKeys( null, null, "OPTIONS", g );
			break;
			
		// PAUSE MENU
		case G.state_menu_pause:
			g.setColor(gray[0]);
			g.fillRect(0, 0, screen_width, screen_height);
			g.setColor(red);
			g.setFont(font_title);
			g.drawString( "Pause Menu", screen_width_2, 0, Graphics.HCENTER | Graphics.TOP);
			g.setFont(font_medium);
			// Rows start one text_offset below the top and step by text_offset, the same spacing
			// as the main menu.
			counter = text_offset;
			if ( G.menu_cursor == 0 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );
			g.drawString( "Current Map", screen_width_2, counter, Graphics.HCENTER | Graphics.TOP);
			counter += text_offset;
			if ( G.menu_cursor == 1 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );
			g.drawString( "Hide Menu", screen_width_2, counter, Graphics.HCENTER | Graphics.TOP);
			counter += text_offset;
			if ( G.menu_cursor == 2 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );
			g.drawString( "Options", screen_width_2, counter, Graphics.HCENTER | Graphics.TOP);
			counter += text_offset;
			if ( G.menu_cursor == 3 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );			
			g.drawString( "Quit To Main", screen_width_2, counter, Graphics.HCENTER | Graphics.TOP);
			counter += text_offset;
			if ( G.menu_cursor == 4 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );			
			g.drawString( "Exit Game", screen_width_2, counter, Graphics.HCENTER | Graphics.TOP);

			DisplaySoftKeys( "RESUME", "HELP", "SELECT", g );
			break;
		case G.state_gameplay_suspend:
		case G.state_gameplay_paused:
		case G.state_gameplay:
			// While hud_timer is above zero it counts down once per drawn frame. At zero,
			// hud_target is forced back to 10 on every frame, which pulls the HUD back to its
			// status row.
			if ( G.hud_timer > 0 )
				G.hud_timer--;
			else
				G.hud_target = 10;
			
			// ********************************
			//		Draw field
			// ********************************
			g.setClip(0, 0, screen_width, hud_top );
			
			// The field is clipped to end at hud_top so nothing drawn here spills into the HUD.
			// The ground level follows G.altitude with a fixed 84-pixel offset.
			bg_ground_y = G.altitude + 84;
			// CLOUDS
			g.setColor( G.color_sky[0], G.color_sky[1], G.color_sky[2] );                          // light sky
			// The top 12 rows are painted in order: sky left of ceiling_start, three cloud tones
			// starting at y 0, 5 and 9, then sky from ceiling_end. Each later fill covers part of
			// the earlier ones.
			g.fillRect( 0, 0, G.ceiling_start, 12                 );
			
			g.setColor( G.color_ceiling[0], G.color_ceiling[1], G.color_ceiling[2] );              // lightest cloud
			g.fillRect( G.ceiling_start, 0,                         G.ceiling_end, 5                );
			g.setColor( G.color_ceiling[3], G.color_ceiling[4], G.color_ceiling[5] );              // light cloud
			g.fillRect( G.ceiling_start, 5,                         G.ceiling_end, 9                );
			g.setColor( G.color_ceiling[6], G.color_ceiling[7], G.color_ceiling[8] );              // dark cloud
			g.fillRect( G.ceiling_start, 9,                         G.ceiling_end, 12               );
			
			g.setColor( G.color_sky[0], G.color_sky[1], G.color_sky[2] );                          // light sky
			g.fillRect( G.ceiling_end, 0,                         screen_width, 12                  );
		
          // SKY / GROUND
			g.setColor( G.color_sky[0], G.color_sky[1], G.color_sky[2] );                          // light sky
			// The main sky fill starts at row 12 and is followed by the ground bands, so later
			// fills overwrite the sky where they overlap.
			g.fillRect( 0, 12,                         screen_width, bg_ground_y - 7   );
			
			g.setColor( G.color_sky[0], G.color_sky[1], G.color_sky[2] );                          // light sky
			g.fillRect( 0, bg_ground_y - 7, G.ground_start, hud_top             );  // left
			g.setColor( G.color_ground[6], G.color_ground[7], G.color_ground[8] );                 // light ground
			// The ground bands start 7, 4 and 0 pixels above bg_ground_y. With altitude 0, light
			// ground starts at y 77, mid ground at 80 and dark ground at 84, running down to
			// hud_top.
			g.fillRect( G.ground_start, bg_ground_y - 7, G.ground_end, bg_ground_y - 4         );
			g.setColor( G.color_ground[3], G.color_ground[4], G.color_ground[5] );                 // ground
			g.fillRect( G.ground_start, bg_ground_y - 4, G.ground_end, bg_ground_y             );
			g.setColor( G.color_ground[0], G.color_ground[1], G.color_ground[2] );                 // dark ground
			g.fillRect( G.ground_start, bg_ground_y,         G.ground_end, hud_top             );
			g.setColor( G.color_sky[0], G.color_sky[1], G.color_sky[2] );                          // light sky
			g.fillRect( G.ground_end, bg_ground_y - 7,         screen_width, hud_top             ); // right

     // Projectile slots are drawn from 29 down to 0, so lower slot numbers land on top. Code 0 and
     // any code not listed draw nothing.
     for ( counter = 29; counter >= 0; counter-- )
			{
				switch ( G.p_active[counter] )
				{
				// PLAYER SHOTS
				case 1:
					g.drawImage( i_shot_01, G.p_x[counter], G.p_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 2:
					g.drawImage( i_shot_02, G.p_x[counter], G.p_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 3:
					g.drawImage( i_shot_03, G.p_x[counter], G.p_y[counter], g.HCENTER | g.VCENTER );
					break;
				// PLAYER MISSLES
				case 10:
					g.drawImage( i_bomb_01, G.p_x[counter], G.p_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 11:
					g.drawImage( i_hawk_01, G.p_x[counter], G.p_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 12:
					g.drawImage( i_drum_01, G.p_x[counter], G.p_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 13:
					g.drawImage( i_crow_01, G.p_x[counter], G.p_y[counter], g.HCENTER | g.VCENTER );
					break;
                    
				// BEAM
				case 20:
					g.setColor( gray[3] );
					// A beam is a line from the projectile back along its inertia. At (60, 40)
					// with inertia (8, -2), it runs to (52, 42).
					g.drawLine( G.p_x[counter], G.p_y[counter], G.p_x[counter] - G.p_inertia_x[counter], G.p_y[counter] - G.p_inertia_y[counter] );
					break;
				// ROUND
				case 21:
					g.drawImage( i_round_01,      G.p_x[counter], G.p_y[counter], g.HCENTER | g.VCENTER );
					break;
                // CANNON BALL
				case 22:
					g.drawImage( i_cannon_ball_01, G.p_x[counter], G.p_y[counter], g.HCENTER | g.VCENTER );
					break;
 
				// MISSLE
				case 60:
					// The missile body is left-anchored at its position, and the afterburn is
					// drawn 9 pixels to its right.
					g.drawImage( i_missle_left_01, G.p_x[counter], G.p_y[counter], g.VCENTER | g.LEFT );
					g.drawImage( i_afterburn_01,   G.p_x[counter] + 9, G.p_y[counter], g.VCENTER | g.LEFT );
					break;
				} // end switch(  )
			} // end for( projectiles )
	
			// HIT
			if ( G.hit_spark_x != 0 )
			{
				// The spark shows for one drawn frame and is then cleared. An x of 0 means no
				// spark, so a spark at exactly x 0 is not drawn.
				g.drawImage( i_hit_spark_01, G.hit_spark_x, G.hit_spark_y, g.HCENTER | g.VCENTER );
				G.hit_spark_x = 0;
			}
           	
			// TERRAIN / TARGETS
			for ( counter = 39; counter >= 0; counter-- )
			{
				// Targets are drawn after projectiles and so cover them. Slots run from 39 down to
				// 0, so lower slots end on top. Code 0 is an empty slot.
				switch ( G.t_active[counter] )
				{
				case 0:
					break;     
				case 1:
					g.drawImage( i_explosion_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				// SPAWN
				case 4:
					g.drawImage( i_spawn_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
                // SHIP
				case 5:
					// A non-zero t_timer_1 shows the alternate ship sprite. The renderer counts
					// the timer down, so it only falls on drawn frames, not on skipped ones.
					if ( G.t_timer_1[counter] == 0 )
					{
						g.drawImage( i_ship_as_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					}
					else
					{
						g.drawImage( i_ship_as_02, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						G.t_timer_1[counter]--;
					}
					break;
				case 6:
					g.drawImage( i_launcher_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 10:
					g.drawImage( i_plat_c01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 11:
					g.drawImage( i_plat_g01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 12:
					g.drawImage( i_plat_g02, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
                // FIGHTER
				case 50:
					g.drawImage( i_ship_fighter_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 51:
					g.drawImage( i_ship_fighter_02, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
					// MOTHER SHIP
				case 55:
					g.drawImage( i_ship_carrier_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				// MISSLE
				case 60:
					g.drawImage( i_missle_left_01, G.t_world_x[counter], G.t_world_y[counter], g.VCENTER | g.LEFT );
					break;
                
				// TUG BOAT 65
					case 65:
					g.drawImage( i_tug_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
					
				// TURRETS 90
				case 90:
					// Only t_arg_1 values 1 to 16 draw a turret. Any other value leaves the slot
					// invisible.
					switch ( G.t_arg_1[counter] )
					{
					case 1:
						g.drawImage( i_turret_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					case 2:
						g.drawImage( i_turret_02, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					case 3:
						g.drawImage( i_turret_03, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					case 4:
						g.drawImage( i_turret_04, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					case 5:
						g.drawImage( i_turret_05, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					case 6:
						g.drawImage( i_turret_06, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					case 7:
						g.drawImage( i_turret_07, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					case 8:
						g.drawImage( i_turret_08, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					case 9:
						g.drawImage( i_turret_09, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					case 10:
						g.drawImage( i_turret_10, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					case 11:
						g.drawImage( i_turret_11, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					case 12:
						g.drawImage( i_turret_12, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					case 13:
						g.drawImage( i_turret_13, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					case 14:
						g.drawImage( i_turret_14, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					case 15:
						g.drawImage( i_turret_15, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					case 16:
						g.drawImage( i_turret_16, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;

					}
					break;
				// GUNS 91
				case 91:
					switch ( G.t_arg_1[counter] )
					{
					// The default label shares case 1, so any t_arg_1 outside 2 to 9 draws the
					// first gun sprite. Guns are bottom-anchored, so world_y is their base.
					default:
					case 1:
						g.drawImage( i_turret_g01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.BOTTOM );
						break;
					case 2:
						g.drawImage( i_turret_g02, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.BOTTOM );
						break;
					case 3:
						g.drawImage( i_turret_g03, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.BOTTOM );
						break;
					case 4:
						g.drawImage( i_turret_g04, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.BOTTOM );
						break;
					case 5:
						g.drawImage( i_turret_g05, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.BOTTOM );
						break;
					case 6:
						g.drawImage( i_turret_g06, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.BOTTOM );
						break;
					case 7:
						g.drawImage( i_turret_g07, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.BOTTOM );
						break;
					case 8:
						g.drawImage( i_turret_g08, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.BOTTOM );
						break;
					case 9:
						g.drawImage( i_turret_g09, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.BOTTOM );
						break;
					}
					break;
				// BEAM CANNON - draws the beam while firing
				case 92:
					// While t_timer_s is positive, the cannon fires a beam from the left screen
					// edge to its own x. The beam is a white centre line with blue lines one pixel
					// above and below. The cannon sprite is drawn over the beam's end.
					if ( G.t_timer_s[counter] > 0 )
					{
						g.setColor( gray[3] );
						g.drawLine( 0, G.t_world_y[counter],     G.t_world_x[counter], G.t_world_y[counter] );
						g.setColor( 0x0088FF );
						g.drawLine( 0, G.t_world_y[counter] - 1, G.t_world_x[counter], G.t_world_y[counter] - 1 );
						g.drawLine( 0, G.t_world_y[counter] + 1, G.t_world_x[counter], G.t_world_y[counter] + 1 );
					}
					g.drawImage( i_beam_left_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 93:
					g.drawImage( i_cannon_left_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 94:
					g.drawImage( i_cannon_up_02, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 97:
					g.drawImage( i_laser_left_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 98:
					g.drawImage( i_laser_left_down_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 99:
					g.drawImage( i_laser_left_up_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;

				// HULL SHELLS
				case 211:
					g.drawImage( i_part_hull_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 212:
					g.drawImage( i_part_hull_02, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
                // VERTICALS
				case 221:
					g.drawImage( i_part_vert_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 222:
					g.drawImage( i_part_vert_02, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 223:
					// Code 223 stacks two vertical parts, one ending at the point and one starting
					// there.
					g.drawImage( i_part_vert_02, G.t_world_x[counter], G.t_world_y[counter], g.BOTTOM | g.HCENTER );
					g.drawImage( i_part_vert_02, G.t_world_x[counter], G.t_world_y[counter], g.TOP | g.HCENTER );
					break;
				case 224:
					// Code 224 stacks three vertical parts: one ending 7 pixels above the point,
					// one centred on it and one starting 8 pixels below.
					g.drawImage( i_part_vert_02, G.t_world_x[counter], G.t_world_y[counter] - 7, g.BOTTOM | g.HCENTER );
					g.drawImage( i_part_vert_02, G.t_world_x[counter], G.t_world_y[counter],     g.HCENTER | g.VCENTER );
					g.drawImage( i_part_vert_02, G.t_world_x[counter], G.t_world_y[counter] + 8, g.TOP | g.HCENTER );
					break;
                // HORIZONTALS
				case 231:
					g.drawImage( i_part_horz_03, G.t_world_x[counter], G.t_world_y[counter],     g.HCENTER | g.VCENTER );
					break;
				case 232:
					g.drawImage( i_part_horz_03, G.t_world_x[counter],       G.t_world_y[counter],     g.HCENTER | g.VCENTER );
					// Code 232 is two horizontal parts side by side, their centres 24 pixels
					// apart.
					g.drawImage( i_part_horz_03, G.t_world_x[counter] + 24, G.t_world_y[counter],     g.HCENTER | g.VCENTER );
					break;
				case 233:
					// Code 233 is a left-anchored frame: horizontal parts 10 pixels above and
					// below the point, and verticals at x and x + 20.
					g.drawImage( i_part_horz_03, G.t_world_x[counter],       G.t_world_y[counter] - 10, g.VCENTER   | g.LEFT );
					g.drawImage( i_part_vert_02, G.t_world_x[counter],       G.t_world_y[counter],      g.VCENTER   | g.LEFT );
					g.drawImage( i_part_vert_02, G.t_world_x[counter] + 20, G.t_world_y[counter],      g.VCENTER   | g.LEFT );
					g.drawImage( i_part_horz_03, G.t_world_x[counter],       G.t_world_y[counter] + 10, g.VCENTER   | g.LEFT );
					break;
				case 234:
					// Code 234 is a wider frame of the same kind, with two horizontal parts 25
					// pixels apart on each edge and verticals at x and x + 45.
					g.drawImage( i_part_horz_03, G.t_world_x[counter],       G.t_world_y[counter] - 10, g.VCENTER   | g.LEFT );
					g.drawImage( i_part_horz_03, G.t_world_x[counter] + 25, G.t_world_y[counter] - 10, g.VCENTER   | g.LEFT );
					g.drawImage( i_part_vert_02, G.t_world_x[counter],       G.t_world_y[counter],      g.VCENTER   | g.LEFT );
					g.drawImage( i_part_vert_02, G.t_world_x[counter] + 45, G.t_world_y[counter],      g.VCENTER   | g.LEFT );
					g.drawImage( i_part_horz_03, G.t_world_x[counter],       G.t_world_y[counter] + 10, g.VCENTER   | g.LEFT );
					g.drawImage( i_part_horz_03, G.t_world_x[counter] + 25, G.t_world_y[counter] + 10, g.VCENTER   | g.LEFT );
					break;
				case 241:
					g.drawImage( i_part_step_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 242:
					g.drawImage( i_part_step_02, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 245:
					g.drawImage( i_part_box_01,   G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 246:
					g.drawImage( i_part_mount_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 247:
					g.drawImage( i_part_joint_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;

                // DECORATION
                case 250:
                    g.drawImage( i_tree_trunk_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
                    break;
                case 251:
                    g.drawImage( i_tree_top_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
                    break;
                case 252:
                    g.drawImage( i_tree_top_plat_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
                    break;
                case 253:
                    g.drawImage( i_tree_horz_03, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
                    break;
				
				// POWERUPS
				case 600:
					g.drawImage( i_pow_shot_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					break;
				case 601:
					g.drawImage( i_pow_missle_01,   G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
					// The missile powerup draws its box first and then overlays the icon for
					// t_arg_1. These are the same codes 10 to 13 used by weapon_missle and missile
					// projectiles.
					switch ( G.t_arg_1[counter] )
					{
					case 10:
						g.drawImage( i_bomb_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					case 11:
						g.drawImage( i_hawk_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					case 12:
						g.drawImage( i_drum_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					case 13:
						g.drawImage( i_crow_01, G.t_world_x[counter], G.t_world_y[counter], g.HCENTER | g.VCENTER );
						break;
					}
					break;

				// Every non-zero code not listed above is drawn as a core, right-anchored at its
				// position. The image is chosen by hit points divided by 8: hp 0 to 7 gives
				// core_01, 8 to 23 core_02, 24 to 31 core_03, 32 to 39 core_04, and 40 or more, or
				// any negative hp, core_05. For example, hp 20 shifts to 2 and gives core_02.
				default:
						// COREs
					switch ( G.t_hp[counter] >> 3)
					{
					case 0:
						g.drawImage( i_core_01, G.t_world_x[counter], G.t_world_y[counter], Graphics.VCENTER | Graphics.RIGHT);
						break;
					case 1:
					case 2:
						g.drawImage( i_core_02, G.t_world_x[counter], G.t_world_y[counter], Graphics.VCENTER | Graphics.RIGHT);
						break;
					case 3:
						g.drawImage( i_core_03, G.t_world_x[counter], G.t_world_y[counter], Graphics.VCENTER | Graphics.RIGHT);
						break;
					case 4:
						g.drawImage( i_core_04, G.t_world_x[counter], G.t_world_y[counter], Graphics.VCENTER | Graphics.RIGHT);
						break;
					default:
						g.drawImage( i_core_05, G.t_world_x[counter], G.t_world_y[counter], Graphics.VCENTER | Graphics.RIGHT);
						break;
					}
					break;
				}
				
			} // end for( targets )
	
			// ********************************
			//   Code for the updating
			//   HUD is hardly changing
			//   So only update when needed
			// ********************************
			g.setClip(0, hud_top, screen_width, hud_bottom );
			// The HUD is redrawn only while a refresh is requested or the offset is still moving.
			// The offset moves one pixel per drawn frame toward its target. The request is cleared
			// on the frame the target is reached, after that last redraw.
			if ( G.hud_refresh != 0 || G.hud_offset != G.hud_target )
			{
				if ( G.hud_offset < G.hud_target )
				{
					G.hud_offset++;
				}
				else if ( G.hud_offset > G.hud_target )
				{
					G.hud_offset--;
				}
				else
				{
					G.hud_refresh = 0;
				}
				// A larger offset moves the content up past the clipped top edge. Offset 0 shows
				// the message row, 10 shows the status row, and 20 shows the soft-key label row at
				// hud_top.
				hud_y = hud_top - G.hud_offset;
				
				// bar
				g.setColor( gray[0] );
				// Clears the whole strip before drawing. Only the region inside the HUD clip is
				// affected.
				g.fillRect( 0, hud_top, screen_width,  screen_height); // BAR
				
				// message
				if ( G.hud_offset < 10 ) 
				{
					g.setColor( gray[3] );
					g.setFont( font_small );
					// The message row is drawn only while the offset is below 10. At 10 or more it
					// would lie entirely above the clip.
					g.drawString( G.hud_message, screen_width_2, hud_y, Graphics.HCENTER | Graphics.TOP);
				}
				// full hud
				
				if ( G.hud_offset < 20 )
				{
					// One tick per hit point of the player's target slot, placed 4 pixels apart.
					// With hp 12, ticks start at x 0 through x 44.
					for ( counter = 0; counter < G.t_hp[G.player]; counter++ )
					{
						g.drawImage( i_hp_tick_01, (counter << 2),
								        hud_y + 20,  g.BOTTOM | g.LEFT);
					}
					switch ( G.weapon_forward )
					{
					case 1:
						g.drawImage( i_shot_01, hud_icon_forward_x,
										    hud_y + 16, g.RIGHT | g.VCENTER );
						break;
					case 2:
						g.drawImage( i_shot_02, hud_icon_forward_x, 
											hud_y + 16, g.RIGHT | g.VCENTER );
						break;
					case 3:
						g.drawImage( i_shot_03, hud_icon_forward_x,
								            hud_y + 16, g.RIGHT | g.VCENTER );
						break;
					}
					g.setColor( gray[3] );
					g.setFont( font_small );
					// The forward weapon level is shown as text in the centre, beside its icon.
					g.drawString( "L-" + G.weapon_forward, screen_width_2, hud_y + 12, Graphics.HCENTER | Graphics.TOP);
			
				// ammo
					if ( G.ammo_missle > 0 )
					{
					switch ( G.weapon_missle )
					{
					case 10:
						g.drawImage( i_bomb_01, hud_icon_missle_x,
							            hud_y + 16,   Graphics.RIGHT | Graphics.VCENTER );
						break;
					case 11:
						g.drawImage( i_hawk_01, hud_icon_missle_x,
							            hud_y + 16,   Graphics.RIGHT | Graphics.VCENTER );
						break;
					case 12:
						g.drawImage( i_drum_01, hud_icon_missle_x,
							            hud_y + 16,   Graphics.RIGHT | Graphics.VCENTER );
						break;
					case 13:
						g.drawImage( i_crow_01, hud_icon_missle_x,
							            hud_y + 16,   Graphics.RIGHT | Graphics.VCENTER );
						break;
					} // end switch(  )
					// The count follows the missile icon and is drawn only when ammo is positive,
					// so an empty launcher shows neither.
					g.drawString( "x" + G.ammo_missle, hud_ammo_missle_x,
							       hud_y + 12,        Graphics.LEFT | Graphics.TOP);
					}
					
				} // end if( full hud )
				
				// fast display HUD
				if ( G.hud_offset > 10 )
				{
				// Drawn only when the offset is above 10. The labels sit at hud_y + 20, which
				// lines up with hud_top at offset 20. Each gameplay state lists its own key
				// actions.
				counter = hud_y + 20;
					g.setColor( red );
					g.setFont( font_small );
					switch ( G.game_state )
					{
					case G.state_gameplay_suspend:
						g.drawString( "RESUME", 0, counter, Graphics.TOP | Graphics.LEFT );
						break;
					case G.state_gameplay_paused:
						g.drawString( "RESUME", 0, counter,         Graphics.TOP | Graphics.LEFT );
						g.drawString( "HELP",   screen_width_2, counter, Graphics.TOP | Graphics.HCENTER );
						g.drawString( "STEP",   screen_width,   counter, Graphics.TOP | Graphics.RIGHT );
						break;
					case G.state_gameplay:
						g.drawString( "PAUSE",     0, counter,         Graphics.TOP | Graphics.LEFT );
						g.drawString( "ALT.FIRE",  screen_width, counter, Graphics.TOP | Graphics.RIGHT );
						break;
					}
				}
				
				// clear bottom of status bar
				g.setColor(gray[0]);
				// Paints background below hud_bottom inside the HUD clip, covering anything drawn
				// past the bar.
				g.fillRect( 0, hud_bottom, screen_width,  screen_height);
				
			} // end hud updating
			
			// HUD STATIC
			// ************************************
			//		always display health and charge
			// ************************************
			
			// HP light
			counter = hud_y + 10;
			// Drawn on every drawn frame, even without a HUD refresh. The red part grows leftward
			// from the right edge by hit_hp pixels. On a 130-wide screen, hit_hp 30 gives white
			// from 0 to 100 and red from 100 to 130.
			if ( G.hit_hp == 0 )
			{
				g.setColor(gray[3]);
				g.drawLine( 0, counter, screen_width, counter );
			}
			else
			{
				g.setColor(gray[3]);
				g.drawLine( 0,        counter, screen_width - G.hit_hp,     counter );
				g.setColor(red);
				g.drawLine( screen_width - G.hit_hp , counter, screen_width, counter );
			}
			
			// Charge light
			if ( G.hud_offset == 10 ) 
			{
				// The charge line is drawn only when the offset is exactly 10, at the status row.
				// The white part is t_timer_2 of the player's slot. At x 100 with a timer of 12,
				// it is white from 100 to 112 and gray[1] to the edge.
				counter = hud_y + 20;
				if ( G.ammo_missle > 0 )
				{
					g.setColor( gray[3] );
					g.drawLine( hud_ammo_missle_x,                          counter, hud_ammo_missle_x + G.t_timer_2[G.player], counter );
					g.setColor( gray[1] );
					g.drawLine( hud_ammo_missle_x + G.t_timer_2[G.player], counter, screen_width,                   counter );
				}
				else
				{
					g.setColor( gray[1] );
					g.drawLine( hud_ammo_missle_x, counter, screen_width, counter );
				}
			}
			// Restores the full clip so the overlays after the switch can draw anywhere.
			g.setClip(0, 0, screen_width, screen_height);
			break;
			
		// GAME OPTIONS
		case G.state_menu_options:
			g.setColor( gray[0] );
			g.fillRect( 0, 0, screen_width, screen_height );
			g.setColor( red );
			g.setFont( font_title );
			g.drawString( "Options", screen_width_2, 0, Graphics.TOP | Graphics.HCENTER );
			
            g.setFont(font_medium);
			counter = text_offset;
			if ( G.menu_cursor == 0 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );
			// The first three option rows show a single space. The cursor can still rest on them,
			// but nothing visible changes.
			g.drawString( " ",     screen_width_2, counter, Graphics.TOP | Graphics.HCENTER );
			
			counter += text_offset;
			if ( G.menu_cursor == 1 )
				g.setColor( gray[3] );
			else 
				g.setColor( 0x7F7F7F );
			g.drawString( " ",   screen_width_2, counter, Graphics.TOP | Graphics.HCENTER );
            
			counter += text_offset;
			if ( G.menu_cursor == 2 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );
			g.drawString( " ",  screen_width_2, counter, Graphics.TOP | Graphics.HCENTER );
            
			counter += text_offset;
			if ( G.menu_cursor == 3 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );
			g.drawString( "About", screen_width_2, counter, Graphics.TOP | Graphics.HCENTER );
			
			counter += text_offset;
			if ( G.menu_cursor == 4 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );
			g.drawString( "Credits", screen_width_2, counter, Graphics.TOP | Graphics.HCENTER );
			
			// While a game is running, the left key reads RESUME. Otherwise it reads MAIN.
			if ( G.game_running != 0 )
			{
				DisplaySoftKeys( "RESUME", "HELP", "SELECT", g );
			}
			else
			{
				DisplaySoftKeys( "MAIN", "HELP", "SELECT", g );
			}
			break;
		// ABOUT
		case G.state_about:
			g.setColor( gray[0] );
			g.fillRect( 0, 0, screen_width, screen_height );
			g.setColor( red );
			g.setFont( font_title );
			g.drawString( "About", screen_width_2, 0, Graphics.TOP | Graphics.HCENTER );
			g.setFont( font_small );
			g.setColor( gray[3] );
			g.drawString( "Wicked Steel,", 0, 25, Graphics.TOP | Graphics.LEFT );
			// Shows the version string built in the constructor, with its colour-mode and language
			// suffixes.
			g.drawString( "Version - " + G.version,         0, 35, Graphics.TOP | Graphics.LEFT );
			g.drawString( "\u00a9Sample Studio 2004", 0, 45, Graphics.TOP | Graphics.LEFT );
			DisplaySoftKeys( "BACK", null, null, g );
			break;
		// CREDITS
		case G.state_credits:
			g.setColor( gray[0] );
			g.fillRect( 0, 0, screen_width, screen_height );
			g.setColor( red );
			g.setFont( font_title );
			g.drawString( "Wicked Steel", screen_width_2, 0, Graphics.TOP | Graphics.HCENTER );
			g.setFont( font_small );
			g.setColor( gray[3] );
			// G.text holds one name, which is drawn under all four role labels. The labels and
			// names alternate every 10 pixels from y 15.
			G.text = "Alex Sample";
			g.drawString( "Design:",           0,  15, Graphics.TOP | Graphics.LEFT );
			g.drawString( G.text,          screen_width_2,  25, Graphics.TOP | Graphics.HCENTER );
			g.drawString( "Programming:",      0,  35, Graphics.TOP | Graphics.LEFT );
			g.drawString( G.text,          screen_width_2,  45, Graphics.TOP | Graphics.HCENTER );
            g.drawString( "Stage Scripting:",  0,  55, Graphics.TOP | Graphics.LEFT );
			g.drawString( G.text,          screen_width_2,  65, Graphics.TOP | Graphics.HCENTER );
			g.drawString( "Graphics:",         0,  75, Graphics.TOP | Graphics.LEFT );
			g.drawString( G.text,          screen_width_2,  85, Graphics.TOP | Graphics.HCENTER );
			DisplaySoftKeys( "BACK", null, null, g );
			break;
		// LOCKED MESSAGE
		case G.state_help_locked:
			g.setColor( gray[0] );
			g.fillRect( 0, 0, screen_width, screen_height );
			g.setColor( red );
			g.setFont( font_title );
			g.drawString( "Locked", screen_width_2, 0, Graphics.TOP | Graphics.HCENTER );
			g.setFont( font_medium );
			g.setFont( font_small );
			g.setColor( gray[3] );
			g.drawString( "Complete", 0, 15, Graphics.TOP | Graphics.LEFT );
			// The cursor selects which mode name appears under Complete. Cursor 1 shows Boss
			// Battle, 2 Cast Mode, 3 Random Mode, and any other value shows question marks.
			switch ( G.menu_cursor )
			{
			case 1:
				g.drawString( "Boss Battle", 0, 25, Graphics.TOP | Graphics.LEFT );
				break;
			case 2:
				g.drawString( "Cast Mode", 0, 25, Graphics.TOP | Graphics.LEFT );
				break;
			case 3:
				g.drawString( "Random Mode", 0, 25, Graphics.TOP | Graphics.LEFT );
				break;
			default:
				g.drawString( "???", 0, 25, Graphics.TOP | Graphics.LEFT );
				break;
			}
			DisplaySoftKeys( "BACK", null, null, g );
			break;
		// DEBRIEFING
		case G.state_results:
			// Cursor 0 leaves the screen unpainted on this frame. Any other value shows the final
			// map with a single END key.
			if ( G.menu_cursor == 0 )
			{
				// the first page draws nothing
			}
			else
			{
				g.setColor( gray[0] );
				g.fillRect( 0, 0, screen_width, screen_height );
				g.setColor( red );
				g.setFont( font_title );
				g.drawString( "Final Results:", screen_width_2, 0, Graphics.TOP | Graphics.HCENTER );
				
				DisplayMap( g );
				DisplaySoftKeys( null, null, "END", g );
			}
			break;
		// HIGH SCORES
		case G.state_scores:
			// The blink colour swaps on every paint, so its rate follows the paint rate.
			if ( flashing_white_red == red )
				flashing_white_red = gray[3];
			else
				flashing_white_red = red;
			g.setColor( gray[0] );
			g.fillRect( 0, 0, screen_width, screen_height );
			g.setColor( red );
			g.setFont( font_title );
			// Only four tables exist, for modes 0 to 3, so a cursor past 3 wraps to 0 before it is
			// used as an array index.
			if ( G.menu_cursor > 3 )
				G.menu_cursor = 0;
				
			counter = (G.menu_cursor * 5);
			// The generic title shows until cycle_2 reaches 25, counting one per paint. This code
			// never resets it, so afterwards the mode name shows on every page.
			if ( G.cycle_2 < 25 )
			{
				G.cycle_2++;
				G.text = "High Scores";
			}
			else
			{
				switch ( G.menu_cursor )
				{
				case 0:
					G.text = "Cast Mode";
					break;
				case 1:
					G.text = "Survival";
					break;
				case 2:
					G.text = "Random Mode";
					break;
                case 3:
                    G.text = "Boss Battle";
                    break;
				}
			}
			g.drawString( G.text, screen_width_2, 0, Graphics.TOP | Graphics.HCENTER );
			g.setColor( gray[3] );
			g.setFont( font_small );
			g.drawString( "Rank:", 0, 17, Graphics.TOP | Graphics.LEFT );
			
			// Modes 0 to 2 show a score column, and mode 1 adds a Passed column. A row's value is
			// drawn only when it parses to zero or more, so empty slots stored as negative numbers
			// stay blank. parseInt throws on text that is not a number.
			if ( G.menu_cursor < 3 )
			{
                if ( G.menu_cursor == 1 )
                    g.drawString( "Passed:",  screen_width_2, 17, Graphics.TOP  | Graphics.HCENTER );
                g.drawString( "Score: ", screen_width, 17, Graphics.TOP  | Graphics.RIGHT );
                g.setFont( font_fixed );
                for ( counter = 0; counter < 5; counter++ )
                {
                    // A row blinks only on the table of the mode just played, G.game_rules, and
                    // only at the row given by entry_cursor.
                    if ( (G.menu_cursor == G.game_rules) && (counter == G.entry_cursor) )
                    {
                        g.setColor( flashing_white_red );
                    }
                    else
                    {
                        g.setColor( gray[3] );
                    }
                    if ( ( G.menu_cursor == 1 ) && ( Integer.parseInt( G.record_arg_1[ G.menu_cursor ][counter] ) >= 0 ) )
                    {
                        g.drawString( G.record_arg_1[ G.menu_cursor ][counter], screen_width_2,  30 + (counter * text_offset), Graphics.TOP | Graphics.HCENTER );
                    }
                    if ( Integer.parseInt( G.record_arg_2[ G.menu_cursor ][counter] ) >= 0 )
                    {					
                        g.drawString( G.record_arg_2[ G.menu_cursor ][counter], screen_width,  30 + (counter * text_offset), Graphics.TOP | Graphics.RIGHT );
                    }
                }
			}
			else if ( G.menu_cursor == 3 )
			{
				g.drawString( "Time: ", screen_width, 17, Graphics.TOP  | Graphics.RIGHT );
				g.setFont( font_fixed );
				for ( counter = 0; counter < 5; counter++ )
				{
					if ( (G.menu_cursor == G.game_rules) && (counter == G.entry_cursor) )
					{
						g.setColor( flashing_white_red );
					}
					else
					{
						g.setColor( gray[3] );
					}
					// The Boss Battle table keeps minutes in record_arg_1 and seconds in
					// record_arg_2. A row is shown when either part is non-negative.
					if ( ( Integer.parseInt( G.record_arg_1[ G.menu_cursor ][counter] ) >= 0 ) 
					  || ( Integer.parseInt( G.record_arg_2[ G.menu_cursor ][counter] ) >= 0 ) )
					{
						g.drawString( TimeString( Integer.parseInt( G.record_arg_1[ G.menu_cursor ][counter] ),
								 Integer.parseInt( G.record_arg_2[G.menu_cursor][counter] ) ),
						screen_width, 30 + (counter * text_offset), Graphics.TOP | Graphics.RIGHT );
					}
				}
			}
			
			for ( counter = 0; counter < 5; counter++ )
			{
				if ( (G.menu_cursor == G.game_rules) && (counter == G.entry_cursor) )
				{
					g.setColor( flashing_white_red );
				}
				else
				{
					g.setColor( gray[3] );
				}
				// Rank numbers 1 to 5 are centred at x 6 and names start at x 15. The rows share
				// the same y as the value columns.
				g.drawString( "" + (counter + 1), 6, 30 + (counter * text_offset), Graphics.TOP | Graphics.HCENTER );
				g.drawString( "" + G.record_name[ G.menu_cursor ][counter], 15, 30 + (counter * text_offset), Graphics.TOP | Graphics.LEFT );
			}
			
			// The NEXT key pages between tables. Paging happens outside this method and is
			// reflected here in menu_cursor.
			DisplaySoftKeys( "MAIN", null, "NEXT", g );
			break;
		// DEV MODE
		case G.state_menu_dev:
			g.setColor( gray[0] );
			g.fillRect( 0, 0, screen_width, screen_height );
			g.setColor( red );
			g.setFont( font_title );
			g.drawString( "Dev Mode", screen_width_2, 0, Graphics.TOP | Graphics.HCENTER );
			g.setFont( font_small );
			
			// Dev rows are 10 pixels apart, with labels at x 20 and values at the three-quarter
			// width.
			counter = text_offset;
            if ( G.menu_cursor == 0 )
            {
                g.setColor( gray[3] );
            }
            else
                g.setColor( 0x7F7F7F );
            g.drawString( "Counts", 20, counter, Graphics.TOP | Graphics.LEFT );
			if ( G.display_counts == 0 )
			{
                g.drawString( "Hide", screen_width_3, counter, Graphics.TOP | Graphics.LEFT );
			}
			else
			{
                g.drawString( "Show", screen_width_3, counter, Graphics.TOP | Graphics.LEFT );
			}
            
			counter += 10;
			if ( G.menu_cursor == 1 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );
			g.drawString( "FPS", 20, counter, Graphics.TOP | Graphics.LEFT );
			if ( G.display_fps == 0 )
			{
				g.drawString( "Hide", screen_width_3,   counter, Graphics.TOP | Graphics.LEFT );
			}
			else
			{
				g.drawString( "Show", screen_width_3,   counter, Graphics.TOP | Graphics.LEFT );
			}
			
			counter += 10;
			if ( G.menu_cursor == 2 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );
			g.drawString( "Input", 20, counter, Graphics.TOP | Graphics.LEFT );
			if ( G.display_input == 0 )
			{
				g.drawString( "Hide",   screen_width_3, counter, Graphics.TOP | Graphics.LEFT );
			}
			else
			{
				g.drawString( "Show",   screen_width_3, counter, Graphics.TOP | Graphics.LEFT );
			}
			
			counter += 10;
			if ( G.menu_cursor == 3 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );
			g.drawString( "Location", 20, counter, Graphics.TOP | Graphics.LEFT );
			if ( G.display_location == 0 )
			{
				g.drawString( "Hide",   screen_width_3, counter, Graphics.TOP | Graphics.LEFT );
			}
			else
			{
				g.drawString( "Show",   screen_width_3, counter, Graphics.TOP | Graphics.LEFT );
			}
			
			counter += 10;
			if ( G.menu_cursor == 4 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );
			g.drawString( "Speed Cap", 20, counter, Graphics.TOP | Graphics.LEFT );
			g.drawString( "" + G.fps_cap,    screen_width_3,             counter, Graphics.TOP | Graphics.LEFT );
		
			counter += 10;
			if ( G.menu_cursor == 5 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );
			g.drawString( "God Mode", 20, counter, Graphics.TOP | Graphics.LEFT );
			if ( G.god_mode == 0 )
			{
				g.drawString( "Off",  screen_width_3,   counter, Graphics.TOP | Graphics.LEFT );
			}
			else
			{
				g.drawString( "On",  screen_width_3,   counter, Graphics.TOP | Graphics.LEFT );
			}
			
			counter += 10;
			if ( G.menu_cursor == 6 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );
			g.drawString( "Forward", 20,   counter, Graphics.TOP | Graphics.LEFT );
			g.drawString( "L" + G.weapon_forward,  screen_width_3,   counter, Graphics.TOP | Graphics.LEFT );
		
			counter += 10;
			if ( G.menu_cursor == 7 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );
			// A weapon_missle outside 10 to 13 leaves G.text unchanged, so the row shows whatever
			// text was last stored there.
			switch ( G.weapon_missle )
			{
			case 10:
				G.text = "Bomb";
				break;
			case 11:
				G.text = "Hawk";
				break;
			case 12:
				G.text = "Drum";
				break;
			case 13:
				G.text = "Crow";
				break;
			}
			g.drawString( "Missle", 20,   counter, Graphics.TOP | Graphics.LEFT );
			g.drawString( G.text,   screen_width_3,   counter, Graphics.TOP | Graphics.LEFT );
		
			counter += 10;
			if ( G.menu_cursor == 8 )
				g.setColor( gray[3] );
			else
				g.setColor( 0x7F7F7F );
			g.drawString( "Stage", 20,   counter, Graphics.TOP | Graphics.LEFT );
			g.drawString( "" + G.stage_select,   screen_width_3,   counter, Graphics.TOP | Graphics.LEFT );
				
			// The left key resumes a running game, or returns to the main menu when no game is
			// running.
			if ( G.game_running != 0 )
			{ 
				DisplaySoftKeys( "RESUME", null, "SELECT", g );
			}
			else
			{
				DisplaySoftKeys( "MAIN", null, "SELECT", g );
			}						
			break;
		// CURRENT MAP
		case G.state_current_map:
			// label
			g.setColor( gray[0] );
			g.fillRect( 0, 0, screen_width, screen_height );
			g.setColor( red );
			g.setFont( font_title );
			g.drawString( "Current Map:", screen_width_2, 0, Graphics.TOP | Graphics.HCENTER );
		
			DisplayMap( g );
			
			// With a game running, the map offers BACK on the left. Otherwise RESUME goes on the
			// right.
			if ( G.game_running != 0 )
				DisplaySoftKeys( "BACK", null, null, g );
			else
				DisplaySoftKeys( null, null, "RESUME", g );
			break;
		// FEATURE UNLOCKED
		case G.state_unlock_feature:
			g.setColor( gray[0] );
			g.fillRect( 0, 0, screen_width, screen_height );
			g.setColor( red );
			g.setFont( font_title );
			g.drawString( "Feature", screen_width_2, 0, Graphics.TOP | Graphics.HCENTER );
			g.drawString( "Unlocked:", screen_width_2, 15, Graphics.TOP | Graphics.HCENTER );
			
			// Cursor 0 to 4 names the unlocked feature. Other values leave G.text unchanged. For
			// Dev Mode, two extra small-font lines show the options hint below the name.
			switch ( G.menu_cursor )
			{
			case 0:
				G.text = "Cast Mode";
				break;
			case 1:
				G.text = "Survival";
				break;
			case 2:
				G.text = "Random Mode";
				break;
            case 3:
                G.text = "Boss Battle";
                break;
            case 4:
                G.text = "Dev Mode";
                break;
			}
			
			g.setColor( gray[3] );
			g.drawString( G.text, screen_width_2, screen_height_2, Graphics.BASELINE | Graphics.HCENTER );
			if ( G.menu_cursor == 4 )
			{
				g.setFont( font_small );
				g.drawString( "OPTIONS",  screen_width_2,     screen_height_2 + 7,  Graphics.TOP | Graphics.HCENTER );
				g.drawString( "4, 6, 4, 6", screen_width_2, screen_height_2 + 17, Graphics.TOP | Graphics.HCENTER );
			}
			
			// A positive entry_cursor means saving has started, so the Saving label is shown.
			if ( G.entry_cursor > 0 )
			{
				g.setFont( font_small );
				g.setColor( gray[3] );
				g.drawString( "Saving",              screen_width_2, screen_height - 12, Graphics.BOTTOM | Graphics.HCENTER  );
			}
			
			DisplaySoftKeys( null, null, "SAVE", g );
			break;
		// ENTER NAME
		case G.state_highscore:
			g.setColor( gray[0] );
			g.fillRect( 0, 0, screen_width, screen_height );
			g.setColor( red );
			g.setFont( font_title );
			g.drawString( "High Score!", screen_width_2, 0, Graphics.TOP | Graphics.HCENTER );
			
			g.setColor( gray[3] );
			// The entry row uses the same y formula as the score table, 30 + rank × text_offset.
			// Rank 3, cursor 2, with a 26-pixel offset lands at y 82. The three letters sit right
			// of, centred on and left of screen_width_2, each 5 pixels apart.
			counter = 30 + ( G.menu_cursor * text_offset );
			g.drawString( "" + (G.menu_cursor + 1)           , 10,           counter, Graphics.TOP | Graphics.RIGHT  );
			g.drawString( "" + G.entry_name[0], screen_width_2 - 5,  counter, Graphics.TOP | Graphics.RIGHT  );
			g.drawString( "" + G.entry_name[1], screen_width_2,      counter, Graphics.TOP | Graphics.HCENTER  );
			g.drawString( "" + G.entry_name[2], screen_width_2 + 5,  counter, Graphics.TOP | Graphics.LEFT   );
			
			if ( (G.entry_cursor > 2) )
			{
				g.setFont( font_small );
				g.setColor( gray[3] );
				g.drawString( "Saving",              screen_width_2, screen_height - 12, Graphics.BOTTOM | Graphics.HCENTER  );
			}
			else
			{
				// The underscore is drawn one pixel lower under the letter picked by entry_cursor
				// 0 to 2. The soft keys change so that the last letter offers SAVE.
				counter++;
				switch ( G.entry_cursor )
				{
				case 0:
					g.drawString( "_", screen_width_2 - 5, counter,        Graphics.TOP | Graphics.RIGHT   );
					DisplaySoftKeys( null, null, ">>>>", g );
					break;
				case 1:
					g.drawString( "_", screen_width_2,     counter, Graphics.TOP | Graphics.HCENTER  );
					DisplaySoftKeys( "<<<<", null, ">>>>", g );
					break;
				case 2:
					g.drawString( "_", screen_width_2 + 5,      counter, Graphics.TOP | Graphics.LEFT  );
					DisplaySoftKeys( "<<<<", null, "SAVE", g );
					break;
				}
			}
			break;
		} // end switch
		
		// These overlays run after every state except help pages and skipped gameplay frames. They
		// draw in white on top of everything.
		if ( G.error_count > 0 )
		{
			g.setFont( font_small );
			g.setColor( 0xFFFFFF );
			g.drawString( "" + G.error_count + "ERR:" + G.error_message, 0, 0, Graphics.TOP | Graphics.LEFT );
		} 
		
		if ( G.display_counts != 0 )
		{
			g.setFont( font_small );
			g.setColor( 0xFFFFFF );
			g.drawString( "" + G.t_count, 0, 0,  Graphics.TOP | Graphics.LEFT );
			g.drawString( "" + G.p_count, 0, 12, Graphics.TOP | Graphics.LEFT );
		}
		
		if ( G.display_fps != 0 )
		{
			g.setFont( font_small );
			g.setColor( 0xFFFFFF );
			g.drawString( "" + G.fps       , screen_width, 0,  Graphics.RIGHT | Graphics.TOP );
			g.drawString( "" + G.frameskip_target , screen_width, 12, Graphics.RIGHT | Graphics.TOP );
		}
		
		// The input and location overlays use hud_y, the last HUD position, in every state,
		// including menus.
		if ( G.display_input != 0 )
		{
			g.setFont( font_small );
			g.setColor( 0xFFFFFF );
			g.drawString( "" + G.keycode, screen_width_2, hud_y, Graphics.BOTTOM | Graphics.HCENTER );
		}
		
		if ( G.display_location != 0 )
		{
			g.setFont( font_small );
			g.setColor( 0xFFFFFF );
			g.drawString( G.stage + ":" + G.world_location, 0,            hud_y, Graphics.BOTTOM | Graphics.LEFT );
			g.drawString( G.game_minutes + ":" + G.game_seconds, screen_width, hud_y, Graphics.BOTTOM | Graphics.RIGHT );
		}
	}
	
	protected static String TimeString( int min, int sec )
	{
		// Only seconds below 10 are zero-padded. (3, 7) gives "3:07" and (12, 45) gives "12:45".
		// Minutes are never padded.
		if ( sec < 10 )
			return min + ":0" + sec;
		else
			return min + ":" + sec;
	}
	
	/**
	 * Draws the progress map for G.game_rules, places a marker at the current stage, and adds the
	 * score line. It is used by both the results and current map screens.
	 */
	protected static void DisplayMap( Graphics g )
	{
		int arrow_x = 0;
		int arrow_y = 0;
		int x;
		int y;
		int y2;
		int i;
		int line_y;
		g.setFont( font_small );
		g.setColor( gray[3] );
		switch ( G.game_rules )
		{
		case 0:
			g.drawString( "Cast Mode",  screen_width_2, text_offset, Graphics.TOP | Graphics.HCENTER );
			
			// Cast Mode draws a branching tree from (5, half height). Each column of forks is 20
			// pixels further right, with spreads of 20, 10, 5 and 2 pixels.
			x = 5;
			y = screen_height_2;
                
			// Each fork is coloured by one stage_list entry. A positive value makes the upper
			// branch white and the lower red. Zero makes the upper red and the lower white. A
			// negative value makes both red.
			if ( G.stage_list[ 5 ] > 0 )
				g.setColor( gray[3] );
			else 
				g.setColor( red );
			g.drawLine( x, y,      x,      y - 20 );
			g.drawLine( x, y - 20, x + 20, y - 20 );
			if ( G.stage_list[ 5 ] == 0 )
				g.setColor( gray[3] );
			else
				g.setColor( red );
			g.drawLine( x, y,      x,      y + 20 );
			g.drawLine( x, y + 20, x + 20, y + 20 );


			if ( G.stage_list[ 9 ] > 0 )
				g.setColor( gray[3] );
			else 
				g.setColor( red );
			g.drawLine( x + 20, y - 20, x + 20, y - 30 );
			g.drawLine( x + 20, y - 30, x + 40, y - 30 );
			if ( G.stage_list[ 9 ] == 0 )
				g.setColor( gray[3] );
      else
				g.setColor( red );
      g.drawLine( x + 20, y - 20, x + 20, y - 10 );
      g.drawLine( x + 20, y - 10, x + 40, y - 10 );
      
      if ( G.stage_list[ 1 ] > 0 )
				g.setColor( gray[3] );
      else 
				g.setColor( red );
      g.drawLine( x + 20, y + 20, x + 20, y + 10 );
      g.drawLine( x + 20, y + 10, x + 40, y + 10 );
			if ( G.stage_list[ 1 ] == 0 )
				g.setColor( gray[3] );
			else
				g.setColor( red );
			g.drawLine( x + 20, y + 20, x + 20, y + 30 );
      g.drawLine( x + 20, y + 30, x + 40, y + 30 );
			
			
			if ( G.stage_list[ 14 ] > 0 )
				g.setColor( gray[3] );
      else 
				g.setColor( red );
      g.drawLine( x + 40, y - 30, x + 40, y - 35 );
      g.drawLine( x + 40, y - 35, x + 60, y - 35 );
			if ( G.stage_list[ 14 ] == 0 )
				g.setColor( gray[3] );
			else
				g.setColor( red );
			g.drawLine( x + 40, y - 30, x + 40, y - 25 );
			g.drawLine( x + 40, y - 25, x + 60, y - 25 );

			if ( G.stage_list[ 7 ] > 0 )
				g.setColor( gray[3] );
      else 
				g.setColor( red );
      g.drawLine( x + 40, y - 10, x + 40, y - 15 );
      g.drawLine( x + 40, y - 15, x + 60, y - 15 );
			if ( G.stage_list[ 7 ] == 0 )
				g.setColor( gray[3] );
			else
				g.setColor( red );
      g.drawLine( x + 40, y - 10, x + 40, y - 5 );
      g.drawLine( x + 40, y - 5,  x + 60, y - 5 );
			
			if ( G.stage_list[ 6 ] > 0 )
				g.setColor( gray[3] );
      else 
				g.setColor( red );
      g.drawLine( x + 40, y + 10, x + 40, y + 5 );
      g.drawLine( x + 40, y + 5,  x + 60, y + 5 );
      if ( G.stage_list[ 6 ] == 0 )
				g.setColor( gray[3] );
			else
				g.setColor( red );
      g.drawLine( x + 40, y + 10, x + 40, y + 15 );
      g.drawLine( x + 40, y + 15, x + 60, y + 15 );
			
			if ( G.stage_list[ 0 ] > 0 )
			{
				g.setColor( gray[3] );
			} else {
				g.setColor( red );
			}
			g.drawLine( x + 40, y + 30, x + 40, y + 25 );
			g.drawLine( x + 40, y + 25, x + 60, y + 25 );

			if ( G.stage_list[ 15 ] > 0 )
				g.setColor( gray[3] );
      else 
				g.setColor( red );
      g.drawLine( x + 60, y - 35, x + 60, y - 37 );
      g.drawLine( x + 60, y - 37, x + 80, y - 37 );
			if ( G.stage_list[ 15 ] == 0 )
				g.setColor( gray[3] );
			else
				g.setColor( red );
      g.drawLine( x + 60, y - 35, x + 60, y - 33 );
      g.drawLine( x + 60, y - 33, x + 80, y - 33 );
			
			if ( G.stage_list[ 12 ] > 0 )
				g.setColor( gray[3] );
      else 
				g.setColor( red );
			g.drawLine( x + 60, y - 25, x + 60, y - 27 );
      g.drawLine( x + 60, y - 27, x + 80, y - 27 );
			if ( G.stage_list[ 12 ] == 0 )
				g.setColor( gray[3] );
			else
				g.setColor( red );
			g.drawLine( x + 60, y - 25, x + 60, y - 23 );
			g.drawLine( x + 60, y - 23, x + 80, y - 23 );
		
			if ( G.stage_list[ 11 ] > 0 )
				g.setColor( gray[3] );
      else 
				g.setColor( red );
			g.drawLine( x + 60, y - 15, x + 60, y - 17 );
      g.drawLine( x + 60, y - 17, x + 80, y - 17 );
			if ( G.stage_list[ 11 ] == 0 )
				g.setColor( gray[3] );
			else
				g.setColor( red );
			g.drawLine( x + 60, y - 15, x + 60, y - 13 );
			g.drawLine( x + 60, y - 13, x + 80, y - 13 );
		
			if ( G.stage_list[ 4 ] > 0 )
				g.setColor( gray[3] );
      else 
				g.setColor( red );
			g.drawLine( x + 60, y - 5, x + 60, y - 7 );
      g.drawLine( x + 60, y - 7, x + 80, y - 7 );
			if ( G.stage_list[ 4 ] == 0 )
				g.setColor( gray[3] );
			else
				g.setColor( red );
			g.drawLine( x + 60, y - 5, x + 60, y - 3 );
			g.drawLine( x + 60, y - 3, x + 80, y - 3 );
		
			if ( G.stage_list[ 10 ] > 0 )
				g.setColor( gray[3] );
      else 
				g.setColor( red );
			g.drawLine( x + 60, y + 5, x + 60, y + 3 );
      g.drawLine( x + 60, y + 3, x + 80, y + 3 );
			if ( G.stage_list[ 10 ] == 0 )
				g.setColor( gray[3] );
			else
				g.setColor( red );
			g.drawLine( x + 60, y + 5, x + 60, y + 7 );
			g.drawLine( x + 60, y + 7, x + 80, y + 7 );

			// In the last column, stages 3 and 2 draw only their upper branch, coloured by the
			// same positive test.
			if ( G.stage_list[ 3 ] > 0 )
				g.setColor( gray[3] );
      else 
				g.setColor( red );
			g.drawLine( x + 60, y + 15, x + 60, y + 13 );
      g.drawLine( x + 60, y + 13, x + 80, y + 13 );
			
			if ( G.stage_list[ 2 ] > 0 )
				g.setColor( gray[3] );
      else 
				g.setColor( red );
			g.drawLine( x + 60, y + 25, x + 60, y + 23 );
      g.drawLine( x + 60, y + 23, x + 80, y + 23 );
			
			// bosses
			if ( G.stage_list[ 16 ] > 0 )
				g.setColor( gray[3] );
			else
				g.setColor( red );
			// The three boss labels sit 15 pixels from the right edge at heights y - 20, y and y +
			// 20. Each is white when its stage_list entry is positive and red otherwise.
			g.drawString( "B3", screen_width - 15, y - 20, Graphics.BOTTOM | Graphics.LEFT );
			if ( G.stage_list[ 13 ] > 0 )
				g.setColor( gray[3] );                     
			else                                           
				g.setColor( red );
			g.drawString( "B2", screen_width - 15, y,      Graphics.BOTTOM | Graphics.LEFT );
			if ( G.stage_list[ 8 ]  > 0 )
			{
				g.setColor( gray[3] );
			}
			else
			{
				g.setColor( red );
			}
			g.drawString( "B1", screen_width - 15, y + 20, Graphics.BOTTOM | Graphics.LEFT );

			// YOU ARE HERE			
			switch ( G.stage )
			{
			// This table places the marker at the fork or branch end for each Cast Mode stage.
			// Stage 5 is the root at (x, y), and stages 1 and 9 are the second-column forks.
			case 0:
				arrow_x = x + 40;
				arrow_y = y + 30;
				break;
			case 1:
				arrow_x = x + 20;
				arrow_y = y + 20;
				break;
			case 2:
				arrow_x = x + 60;
				arrow_y = y + 27;
				break;
			case 3:
				arrow_x = x + 60;
				arrow_y = y + 17;
				break;
			case 4:
				arrow_x = x + 60;
				arrow_y = y - 3;
				break;
			case 5:
				arrow_x = x;
				arrow_y = y;
				break;
			case 6:
				arrow_x = x + 40;
				arrow_y = y + 10;
				break;
			case 7:
				arrow_x = x + 40;
				arrow_y = y - 10;
				break;
			case 8:
				// Boss stages 8, 13 and 16 put the marker beside their labels at the right edge
				// instead of on the tree.
				arrow_x = screen_width - 15;
				arrow_y = y + 12;
				break;
			case 9:
				arrow_x = x + 20;
				arrow_y = y - 20;
				break;
			case 10:
				arrow_x = x + 60;
				arrow_y = y + 7;
				break;
			case 11:
				arrow_x = x + 60;
				arrow_y = y - 13;
				break;
			case 12:
				arrow_x = x + 60;
				arrow_y = y - 23;
				break;
			case 13:
				arrow_x = screen_width - 15;
				arrow_y = y - 8;
				break;
			case 14:
				arrow_x = x + 40;
				arrow_y = y - 30;
				break;
			case 15:
				arrow_x = x + 60;
				arrow_y = y - 33;
				break;
			case 16:
				arrow_x = screen_width - 15;
				arrow_y = y - 28;
				break;
			}
			break;
		case 1:
			// Survival draws one step per stage, each 5 pixels right and 4 up, starting 43 pixels
			// left of centre and 35 below the middle. With a half width of 65, it starts at x 22.
			x = screen_width_2 - 43;
			y = screen_height_2 + 35;
			g.drawString( "Survival", screen_width_2, text_offset, Graphics.TOP | Graphics.HCENTER );
			for ( i = 0; i < G.max_stages; i++ )
			{
				if ( G.stage == i )
				{
					// The colour is not reset inside the loop, so the current stage's step and
					// every step after it are drawn red. The marker goes at the start of the
					// current step.
					g.setColor( red ); // LAST LOCATION
					arrow_x = x;
					arrow_y = y;
				}
				g.drawLine( x, y,     x,     y - 4 );
				g.drawLine( x, y - 4, x + 5, y - 4 );
				x += 5;
				y -= 4;
			}
			break;
		case 2:
			// Random Mode steps rise or fall to a height set by stage_list: each unit is 5 pixels
			// above the baseline. The first step starts at the height of entry 0.
			i = 0;
			y = screen_height_2 + 35 - (G.stage_list[ i ] * 5);
			x = screen_width_2 - 43;
			g.drawString( "Random Mode", screen_width_2, text_offset, Graphics.TOP | Graphics.HCENTER );
			for ( ; i < G.max_stages; i++ )
			{
				// y2 is the new step's height. The vertical segment joins the previous height to
				// it before the 5-pixel run.
				y2 = (screen_height_2 + 35) - (G.stage_list[ i ] * 5);
				if ( G.stage_random == i )
				{
					g.setColor( red ); // LAST LOCATION
					arrow_x = x;
					arrow_y = y;
				}
				g.drawLine( x, y,     x,     y2 );
				g.drawLine( x, y2, x + 5, y2 );
				y = y2;
				x += 5;
			}
			break;
		case 3:
			g.drawString( "Boss Battle", screen_width_2, text_offset, Graphics.TOP | Graphics.HCENTER );
			g.setFont( font_large );
			g.setColor( gray[3] );
			// Boss Battle shows the elapsed time in the large font at the middle of the screen,
			// with the marker near the lower right.
			g.drawString( TimeString( G.game_minutes, G.game_seconds  ), screen_width_2, screen_height_2, Graphics.BASELINE | Graphics.HCENTER );
			arrow_x = screen_width - 27;
			arrow_y = screen_height - 25;
			break;
		default: // dev mode
			g.drawString( "Dev Mode", screen_width_2, text_offset, Graphics.TOP | Graphics.HCENTER );
			break;
		}
		
		// column for the values next to the labels
		if ( font_small.stringWidth( "SCORE" ) > font_small.stringWidth( "PASSED" ) )
			i = font_small.stringWidth( "SCORE" ) + 8;
		else
			i = font_small.stringWidth( "PASSED" ) + 8;
		// i is reused as the x of the value column: the wider of the two labels plus 8 pixels, so
		// both the score and passed values line up.
		g.setFont( font_small );
		g.setColor( gray[3] );
		// The score line sits 10 pixels above the bottom edge. When there is room, the passed line
		// is placed 10 pixels above it.
		line_y = screen_height - 10;
		g.drawString( "SCORE:" ,    0, line_y, Graphics.LEFT   | Graphics.BOTTOM );
		g.drawString( G.score + "", i, line_y, Graphics.LEFT   | Graphics.BOTTOM );
		
		// When the player's hit points are zero or below, and this is not the current map screen,
		// the marker is an explosion and KIA is shown. The current map always shows the ship,
		// raised 2 pixels.
		if ( (G.t_hp[G.player] <= 0) && (G.game_state != G.state_current_map) )
		{
			g.drawImage( i_explosion_01, arrow_x, arrow_y, Graphics.VCENTER | Graphics.RIGHT );
			g.drawString( "KIA", screen_width - 40, line_y, g.LEFT | g.BOTTOM );
		}
		else
		{
			g.drawImage( i_ship_as_01, arrow_x, arrow_y - 2, Graphics.VCENTER | Graphics.RIGHT );
		}
		
		// The passed count is shown only on screens taller than 110 pixels, and only for Survival
		// (G.stage) and Random Mode (G.stage_random).
		if ( screen_height > 110 )
		{	
			line_y -= 10;
			switch ( G.game_rules )
			{
			case 1:
				g.drawString( "PASSED:", 0, line_y, g.LEFT | g.BOTTOM );
				g.drawString( G.stage + "/17", i, line_y, g.LEFT | g.BOTTOM );
				break;
			case 2:
				g.drawString( "PASSED:", 0, line_y, g.LEFT | g.BOTTOM );
				g.drawString( G.stage_random + "/17", i, line_y, g.LEFT | g.BOTTOM );
				break;
			}
		}
	}

	/**
	 * Clears the action flag whose key bindings match the released key. Each action has two
	 * binding slots. The tests run in order, so a keycode bound to two actions only clears the
	 * first match.
	 */
	protected void keyReleased(int keycode)
	{
		if ( ( keycode == G.button_up[0]              ) ||
				 ( keycode == G.button_up[1]              )    )
		{
			G.action_up = 0;
		}
		else if ( ( keycode == G.button_down[0]              ) ||
							( keycode == G.button_down[1]              )	   )
		{
			G.action_down = 0;
		}
		else if ( ( keycode == G.button_left[0]              ) ||
				 ( keycode == G.button_left[1]              )	  )
		{
			G.action_left = 0;
		}
		else if ( ( keycode == G.button_right[0]              ) ||
							( keycode == G.button_right[1]              )    )
		{
			G.action_right = 0;
		}
		else if ( ( keycode == G.button_accept[0]              ) ||
							( keycode == G.button_accept[1]              ) ||
							( keycode == G.canvas.KEY_POUND         )
					 ) 
		{
			// Accept also answers to the pound key, back to the star key, and the menu action to
			// key 0, in addition to their binding slots.
			G.action_accept = 0;
		}
		else if ( ( keycode == G.button_back[0]              ) ||
							( keycode == G.button_back[1]              ) ||
							( keycode == G.canvas.KEY_STAR         )
					 ) 
		{
			G.action_back = 0;
		}
		else if ( ( keycode == G.button_help[0]              ) ||
							( keycode == G.button_help[1]              ) ||
							( keycode == G.canvas.KEY_NUM0         )
					 ) 
		{
			G.action_menu = 0;
		}
		else if ( ( keycode == G.button_up_left[0]              ) ||
							( keycode == G.button_up_left[1]              )	  )
		{
			G.action_up_left = 0;
		}
		else if ( ( keycode == G.button_up_right[0]              ) ||
							( keycode == G.button_up_right[1]              )	  )
		{
			G.action_up_right = 0;
		}
		else if ( ( keycode == G.button_down_left[0]              ) ||
							( keycode == G.button_down_left[1]              )	  )
		{
			G.action_down_left = 0;
		}
		else if ( ( keycode == G.button_down_right[0]              ) ||
							( keycode == G.button_down_right[1]              )	  )
		{
			G.action_down_right = 0;
		}
		else
		{
			// Any key not matched above clears the fire flag. Releasing one unmapped key therefore
			// stops firing even if another unmapped key is still held.
			G.action_fire = 0;
		}
	}

	/**
	 * Mirrors keyReleased: it sets to 1 the same flag that keyReleased clears, with the same match
	 * order. The flags are plain on/off levels that other code polls.
	 */
	protected void keyPressed(int keycode)
	{
		// Stores the raw code before mapping so the input overlay can show keys that match no
		// binding.
		G.keycode = keycode;
		if ( ( keycode == G.button_up[0]              ) ||
				 ( keycode == G.button_up[1]              )    )
		{
			G.action_up = 1;
		}
		else if ( ( keycode == G.button_down[0]              ) ||
							( keycode == G.button_down[1]              )	   )
		{
			G.action_down = 1;
		}
		else if ( ( keycode == G.button_left[0]              ) ||
				 ( keycode == G.button_left[1]              )	  )
		{
			G.action_left = 1;
		}
		else if ( ( keycode == G.button_right[0]              ) ||
							( keycode == G.button_right[1]              )    )
		{
			G.action_right = 1;
		}
		else if ( ( keycode == G.button_accept[0]              ) ||
							( keycode == G.button_accept[1]              ) ||
							( keycode == G.canvas.KEY_POUND         )
					 ) 
		{
			G.action_accept = 1;
		}
		else if ( ( keycode == G.button_back[0]              ) ||
							( keycode == G.button_back[1]              ) ||
							( keycode == G.canvas.KEY_STAR         )
					 ) 
		{
			G.action_back = 1;
		}
		else if ( ( keycode == G.button_help[0]              ) ||
							( keycode == G.button_help[1]              ) ||
							( keycode == G.canvas.KEY_NUM0         )
					 ) 
		{
			G.action_menu = 1;
		}
		else if ( ( keycode == G.button_up_left[0]              ) ||
							( keycode == G.button_up_left[1]              )	  )
		{
			G.action_up_left = 1;
		}
		else if ( ( keycode == G.button_up_right[0]              ) ||
							( keycode == G.button_up_right[1]              )	  )
		{
			G.action_up_right = 1;
		}
		else if ( ( keycode == G.button_down_left[0]              ) ||
							( keycode == G.button_down_left[1]              )	  )
		{
			G.action_down_left = 1;
		}
		else if ( ( keycode == G.button_down_right[0]              ) ||
							( keycode == G.button_down_right[1]              )	  )
		{
			G.action_down_right = 1;
		}
		else
		{
			// Every unmapped key counts as fire, so any spare key on the keypad fires.
			G.action_fire = 1;
		}
	}

	/**
	 * Draws up to three soft-key labels along the bottom edge and repaints the margin right of the
	 * game area. Null labels are skipped, which lets callers add one label per call.
	 */
	protected static void DisplaySoftKeys( String soft_left, String soft_center, String soft_right, Graphics g )
	{
		int soft_y = screen_height;
		
		// During play with the HUD offset below 10, the labels are pushed down by 10 minus the
		// offset, so they slide off the screen. Offset 0 puts them at the screen height plus 10,
		// and offset 9 at the screen height plus 1.
		if ( ( G.game_state == G.state_gameplay ) && ( G.hud_offset < 10 ) )
		{
			soft_y = (soft_y + 10) - G.hud_offset;
		}
		
		g.setColor( gray[1] );
		// The margin strip is repainted on every call, so it is restored on any screen that shows
		// soft keys.
		g.fillRect(screen_width, 0, full_screen_width, screen_height);
		// Uses G.red, the copy made in the constructor, rather than this class's own red field.
		g.setColor( G.red );
		g.setFont( font_small );
		// Each label also needs its display_softkey flag in G to be non-zero, so a label can be
		// hidden even when a caller supplies one.
		if ( ( G.display_softkey_left != 0 ) && ( soft_left != null ) ) {
			g.drawString( soft_left,   0,    soft_y, g.BOTTOM | g.LEFT );
		}
		if ( ( G.display_softkey_center != 0 ) && ( soft_center != null ) ) {
			g.drawString( soft_center, screen_width_2, soft_y, g.BOTTOM | g.HCENTER );
		}
		if ( ( G.display_softkey_right != 0 ) && ( soft_right != null ) ) {
			g.drawString( soft_right,  screen_width,    soft_y, g.BOTTOM | g.RIGHT );
		}
		
		// Restores the medium font afterwards, so callers that keep drawing text are back on the
		// default menu font.
		g.setFont( font_medium );
	}
}
