/*
 * Holds every on-screen string as constants, plus a six-line help buffer that Help fills for a
 * numbered topic. Topics 0-5 describe main menu entries, 9-13 pause menu entries and 19-20 options
 * entries, and the lines stay in help_message for whoever reads them next.
 */
package MiroNia.WSME01;

public class S {
	
	/*
	 *  Text Translation
	 *  All displayed text is kept in this file to make it easier to translate.
	 *  When translating, change only the text between the quotes;
	 *  don't rename or remove any of these lines.
	 */ 

	public static final String language = "en";
	
	/**
	 * Mode names in the same order as the game_rules values 0 to 3 listed in G, followed by the
	 * dev mode name.
	 */
	public static final String mode_cast = "Cast Mode";
	public static final String mode_survival = "Survival";
	public static final String mode_random = "Random Mode";
	public static final String mode_boss = "Boss Battle";
	public static final String mode_dev = "Dev Mode";
	
	public static final String current_map = "Current Map";
	public static final String pause_menu = "Pause Menu";
	public static final String hide_menu = "Hide Menu";
	public static final String quit_to_main = "Quit To Main";
	public static final String exit_game = "Exit Game";
	
	public static final String credits = "Credits";
	public static final String design = "Design";
	public static final String programming = "Programming";
	public static final String graphics = "Graphics";
	public static final String audio = "Sound";
	public static final String scripting = "Stage Scripting";
	
	public static final String difficulty_up = "Difficulty Up";
	public static final String difficulty_down = "Difficulty Down";
	public static final String help = "Help";
	public static final String final_results = "Final Results";
	public static final String feature = "Feature";
	public static final String unlocked = "Unlocked";
	public static final String rank = "Rank";
	public static final String stage = "Stage";
	public static final String passed = "Passed";
	public static final String score = "Score";
	public static final String time = "Time";
	public static final String high_score = "High Score!";
	public static final String high_scores = "High Scores";
	public static final String options = "Options";
	public static final String about = "About";
	public static final String loading = "Loading";
	public static final String saving = "Saving";
	
	public static final String locked = "Locked";
	public static final String complete = "Complete";
	
	
	/**
	 * Uppercase labels, several of them capitalised forms of the mixed-case strings above, such as
	 * SCORE and score.
	 */
	public static final String BACK = "BACK";
	public static final String NEXT = "NEXT";
	public static final String EXIT = "EXIT";
	public static final String SELECT = "SELECT";
	public static final String MAIN = "MAIN";
	public static final String RESUME = "RESUME";
	public static final String LOCKED = "LOCKED";
	public static final String HELP = "HELP";
	public static final String PLAY = "PLAY";
	public static final String STEP = "STEP";
	public static final String END = "END";
	public static final String SAVE = "SAVE";
	public static final String ALT_FIRE = "ALT.FIRE";
	public static final String SCORE = "SCORE";
	public static final String SCORES = "SCORES";
	public static final String OPTIONS = "OPTIONS";
	public static final String PASSED = "PASSED";
	public static final String PAUSE = "PAUSE";
	
	public static String[] help_message = new String[6];
	
	/**
	 * Topics 14 to 18, and any id with no case, such as 6 to 8 or 21, write nothing and leave the
	 * buffer exactly as the previous call left it.
	 */
	public static void Help (int topic) {
		
		switch (topic) {
		
		// Main Menu Descriptions
		case 0:
			// Each of topics 0-3 fills all six lines, overwriting anything a shorter topic left
			// behind.
			help_message[0] = "Cast Mode:";
			help_message[1] = "Completing a stage";
			help_message[2] = "advances to a";
			help_message[3] = "harder stage. Being";
			help_message[4] = "shot down advances";
			help_message[5] = "to an easier stage.";
			break;
		case 1:
			help_message[0] = "Survival:";
			help_message[1] = "Get one ship to";
			// The 17 here matches G.max_stages, the length of G.stage_list.
			help_message[2] = "complete 17 stages";
			help_message[3] = "which are in order";
			help_message[4] = "of difficulty.";
			help_message[5] = "Game over if shot!";
			break;
		case 2:
			help_message[0] = "Random Mode:";
			help_message[1] = "Get one ship with";
			help_message[2] = "additional armor";
			help_message[3] = "to complete 17";
			help_message[4] = "stages in random";
			help_message[5] = "order.";
			break;
		case 3:
			help_message[0] = "Boss Battle:";
			help_message[1] = "With one ship and";
			help_message[2] = "extra armor, fight";
			help_message[3] = "all of the bosses.";
			help_message[4] = "This mode's rank";
			help_message[5] = "is based on time.";
			break;
		case 4:
			help_message[0] = "High Scores:";
			help_message[1] = "View the Top Scores";
			help_message[2] = "for each game mode.";
			break;
		case 5:
			help_message[0] = "Options:";
			help_message[1] = "View About";
			help_message[2] = "and Credits";
			help_message[3] = "screens.";
			break;
		
		// Pause Menu Descriptions
		case 9:
			help_message[0] = "Pause (Hidden Menu)";
			help_message[1] = "Currently the game";
			help_message[2] = "is paused.";
			break;
		case 10:
			help_message[0] = "Current Map:";
			help_message[1] = "A map showing";
			help_message[2] = "the stages and";
			help_message[3] = "your current";
			help_message[4] = "position.";
			break;
		case 11:
			help_message[0] = "Hide Menu:";
			help_message[1] = "Hides the Pause Menu";
			help_message[2] = "";
			break;
		case 12:
			help_message[0] = "Quit To Main:";
			help_message[1] = "Returns you to the";
			help_message[2] = "Main Menu.";
			break;
		case 13:
			help_message[0] = "Exit Game:";
			help_message[1] = "Closes the game.";
			help_message[2] = "";
			break;
		case 14:
			break;
		case 15:
			break;
		case 16:
			break;
		case 17:
			break;
		case 18:
			break;
		
		// Options Menu Descriptions
		case 19:
			help_message[0] = "About:";
			help_message[1] = "Displays the";
			help_message[2] = "version number.";
			break;
		case 20:
			help_message[0] = "Credits:";
			help_message[1] = "Displays the Credits";
			help_message[2] = "";
			break;
		}
	}
	

}
