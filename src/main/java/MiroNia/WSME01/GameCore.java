package MiroNia.WSME01;

import java.util.Random;
import java.util.TimerTask;

import javax.microedition.rms.RecordStore;

class GameCore extends TimerTask {
	//Screen Dimensions
	protected static final int screen_width = G.screen_width;
	protected static final int screen_height = G.screen_height;
	protected static final int p_player_reserved = 22;

	//Stage Script Instances
	Stage_00 stage_script_00 = null;
	Stage_01 stage_script_01 = null;
	Stage_02 stage_script_02 = null;
	Stage_03 stage_script_03 = null;
	Stage_04 stage_script_04 = null;
	Stage_05 stage_script_05 = null;
	Stage_06 stage_script_06 = null;
	Stage_07 stage_script_07 = null;
	Stage_08 stage_script_08 = null;
	Stage_09 stage_script_09 = null;
	Stage_10 stage_script_10 = null;
	Stage_11 stage_script_11 = null;
	Stage_12 stage_script_12 = null;
	Stage_13 stage_script_13 = null;
	Stage_14 stage_script_14 = null;
	Stage_15 stage_script_15 = null;
	Stage_16 stage_script_16 = null;
	Stage_17 stage_script_17 = null;
	Stage_18 stage_script_18 = null;

	//Random Instance
	static Random random = new Random(System.currentTimeMillis());

	//Framerate Limiter Instance
	long framerate_limiter_time;
	
	//Record Store Instances
	static RecordStore rs = null;
	
	public static void RecordStoreSave(int rule_number) {
		String rec_name = RecordStoreSetName(rule_number);
		// Deleting first makes record IDs restart at 1; the failure is ignored because the store
		// may not exist yet.
		try { RecordStore.deleteRecordStore(rec_name); } catch (Exception error) { }
		try { rs = RecordStore.openRecordStore(rec_name, true); }
		catch (Exception error) { throw new RuntimeException("Failed Opening Record Store: "+ rec_name +" : "+ error); }
		
		// This layout must match RecordStoreLoad exactly: prefs hold four unlock flags and then
		// the name; a table holds 15 records, being name, arg 1 and arg 2 for each of five rows.
		if (rule_number == -1) {
			RecordWrite(G.game_unlocked[0]+"");
			RecordWrite(G.game_unlocked[1]+"");
			RecordWrite(G.game_unlocked[2]+"");
			RecordWrite(G.game_unlocked[3]+"");
			RecordWrite(G.prev_name);
		} else {
			for (int i = 0; i < 5; i++) {
				RecordWrite(G.record_name[rule_number][i]);
				RecordWrite(G.record_arg_1[rule_number][i]);
				RecordWrite(G.record_arg_2[rule_number][i]);
			}
		}
		try{ rs.closeRecordStore(); }
		catch(Exception err) { throw new RuntimeException("Close Failed:"+ err); }
	}
	
	public static void RecordStoreLoad(int rule_number) {
		String rec_name = RecordStoreSetName(rule_number);
		try{ rs = RecordStore.openRecordStore(rec_name, false); }
		catch(Exception err) {
			// A missing store yields defaults, with "-1" marking an empty row. Unlock flags keep
			// their current values.
			if (rule_number == -1) {
				G.prev_name = "AAA";
			} else {
				for (int i = 0; i < 5; i++) {
					G.record_name[rule_number][i] = "---";
					G.record_arg_1[rule_number][i] = "-1";
					G.record_arg_2[rule_number][i] = "-1";
				}
			}
			return;
		}
		
		int RecID = 0;
		if (rule_number == -1) {
			G.game_unlocked[0] = Integer.parseInt(RecordRead(RecID));
			RecID++;
			G.game_unlocked[1] = Integer.parseInt(RecordRead(RecID));
			RecID++;
			G.game_unlocked[2] = Integer.parseInt(RecordRead(RecID));
			RecID++;
			G.game_unlocked[3] = Integer.parseInt(RecordRead(RecID));
			RecID++;
			G.prev_name = RecordRead(RecID);
			RecID++;
		} else {
			for (int i = 0; i < 5; i++) {
				G.record_name[rule_number][i] = RecordRead(RecID);
				RecID++;
				G.record_arg_1[rule_number][i] = RecordRead(RecID);
				RecID++;
				G.record_arg_2[rule_number][i] = RecordRead(RecID);
				RecID++;
			}
		}
		try{ rs.closeRecordStore(); }
		catch(Exception err) { throw new RuntimeException("Close Failed:"+ err); }
	}
	
	public static String RecordStoreSetName(int rule_number){
		switch (rule_number){
		case -1:
			return "WSME01_Prefs";
		case 0:
			return "WSME01_Cast";
		case 1:
			return "WSME01_Survival";
		case 2:
			return "WSME01_Random";
		case 3:
			return "WSME01_oss";
		default:
			System.out.println("Record Store #: "+rule_number+" is invalid\n");
		}
		// Unknown rule numbers give null.
		return null;
	}
	
	public static void RecordWrite(String st){
		byte[] bt = st.getBytes();
		try { rs.addRecord(bt, 0, bt.length); }
		catch (Exception err) { throw new RuntimeException("Failed Writing Data: "+st+" : "+err); }
	}
	
	/**
	 * Returns "?" when the record can't be read.
	 */
	public static String RecordRead(int ID){
		int size = 0;
		// Record IDs start at 1, so read position 0 maps to ID 1. This only lines up because
		// saving deletes the store and re-adds every record in order.
		try { size = rs.getRecordSize(ID+1); }
		catch (Exception err) {}
		
		byte[] bt = new byte[size];
		int rsize;
		try { rsize = rs.getRecord(ID+1, bt, 0); }
		catch (Exception err) { System.out.println("Failed Reading ID: "+ID+":"+err); return "?"; }

		return new String(bt, 0, rsize);
	}
		
	public static void CheckHighScore(){
		int rule_number = G.game_rules;
		int i = 0;
		
		// Find the first table slot that the current result beats
		for (i = 0; i < 5; i++){
			// Rules 0 and 2 rank by score and rule 1 by stage, then score. Rule 3 ranks by fewest
			// minutes, then seconds, and any empty row (negative minutes) is beaten. Ties land
			// below existing rows. i ends at 5 when no row is beaten.
			if (rule_number == 0) { if (G.score <= Integer.parseInt(G.record_arg_2[rule_number][i])) 
			{ continue; } else break; }
			else if (rule_number == 1) { if (G.stage <= Integer.parseInt(G.record_arg_1[rule_number][i])) 
			{ if (G.stage == Integer.parseInt(G.record_arg_1[rule_number][i]) && G.score > Integer.parseInt(G.record_arg_2[rule_number][i])) break; else continue; }
			else break; }
			else if (rule_number == 2) { if (G.score <= Integer.parseInt(G.record_arg_2[rule_number][i])) 
			{ continue; } else break; }
			else { if (Integer.parseInt(G.record_arg_1[rule_number][i]) >= 0) 
			{ if (G.game_minutes >= Integer.parseInt(G.record_arg_1[rule_number][i])) 
			{ if (G.game_minutes == Integer.parseInt(G.record_arg_1[rule_number][i]) && G.game_seconds < Integer.parseInt(G.record_arg_2[rule_number][i])) break; else continue; }
			else break; }
			else break; }
		}
		
		// Rule 3 results only count when the player survived.
		if (i < 5 && (G.game_rules < 3 || G.t_hp[G.player] > 0)){
			// Rows shift down from the bottom, so the fifth row is dropped.
			for (int k = 4; k > i; k--) {
				G.record_name[rule_number][k] = G.record_name[rule_number][k-1];
				G.record_arg_1[rule_number][k] = G.record_arg_1[rule_number][k-1];
				G.record_arg_2[rule_number][k] = G.record_arg_2[rule_number][k-1];
			}
			
			switch (rule_number) {
			case 0:
				G.record_arg_1[rule_number][i] = "0";
				G.record_arg_2[rule_number][i] = G.score+"";
				break;
			case 1:
				G.record_arg_1[rule_number][i] = G.stage+"";
				G.record_arg_2[rule_number][i] = G.score+"";
				break;
			case 2:
				G.record_arg_1[rule_number][i] = "0";
				G.record_arg_2[rule_number][i] = G.score+"";
				break;
			case 3:
				G.record_arg_1[rule_number][i] = G.game_minutes+"";
				G.record_arg_2[rule_number][i] = G.game_seconds+"";
				break;
			}
			
			// Name entry starts from the last used name.
			G.entry_name = G.prev_name.toCharArray();
			G.entry_cursor = 0;
			G.menu_cursor = i;
			
			GameState(15);
		} else {
			GameState(1);
			G.menu_cursor = G.game_rules;
			G.canvas.repaint();
		}
		ClearKeys();
	}

	public void CheckUnlock() {
		ClearKeys();
		G.entry_cursor = 0;
		// Rule sets above 3 and god mode skip both unlocks and high scores.
		if (G.game_rules > 3 || G.god_mode != 0) {
			G.menu_cursor = 0;
			GameState(1);
			G.canvas.repaint();
			return;
		}
		
		switch (G.game_rules) {
		case 0:
			if (G.t_hp[G.player] > 0) if (G.game_unlocked[2] == 0) if (G.stage == 8 || G.stage == 13 || G.stage == 16) {
				G.menu_cursor = 2;
				GameState(14);
				return;
			}
			break;
		case 1:
			if (G.t_hp[G.player] > 0) {
				G.menu_cursor = 4;
				GameState(14);
				return;
			}
			break;
		case 3:
			if (G.t_hp[G.player] > 0) if (G.game_unlocked[1] == 0) {
				G.menu_cursor = 1;
				GameState(14);
				return;
			}
			break;
		case 2:
			if (G.game_unlocked[3] == 0) if(G.stage_random >= 17) {
				G.menu_cursor = 3;
				GameState(14);
				return;
			}
			break;
		}
		
		CheckHighScore();
	}
	
	/**
	 * The remainder can be negative, so abs keeps the result in 0..spread-1. For example, -7 % 5 =
	 * -2 gives 2. A spread of 0 throws ArithmeticException.
	 */
	public static int Rand(int spread) { return Math.abs(random.nextInt() % spread); }
	
	/**
	 * Busy-waits until G.fps_cap milliseconds have passed since the previous frame.
	 */
	public void FramerateLimiter(){
		while(System.currentTimeMillis() - framerate_limiter_time < G.fps_cap);
		framerate_limiter_time = System.currentTimeMillis();
	}
	
	public static void RegulateFrameskipping(){
		// Hysteresis: skipping turns on below 7 fps and off above 8. The target stays at 0 or 1,
		// and 7 or 8 fps leaves it unchanged.
		if (G.fps < 7 && G.frameskip_target < 1) G.frameskip_target++;
		else if (G.fps > 8 && G.frameskip_target > 0) G.frameskip_target--;
	}
	
	public static void GameState(int new_state){
		// Keys are cleared first so a press from the old state can't act in the new one.
		ClearKeys();
		G.game_state = new_state;
		switch (new_state){
		case 1:
			G.game_running = 0;
			G.menu_cursor = G.game_rules;
			G.god_mode = 0;
			G.canvas.repaint();
			break;
		case 2:
			G.menu_cursor = 0;
			break;
		case 3:
		case 4:
			G.hud_refresh = 1;
			G.hud_target = 20;
			G.hud_timer = 35;
			break;
		case 5:
			G.game_running = 1;
			G.hud_refresh = 1;
			G.hud_target = 10;
			G.hud_timer = 0;
			G.hud_offset = 10;
			break;
		case 6:
			G.canvas.repaint();
			break;
		case 10:
			G.game_running = 0;
			break;
		}
	}
}
