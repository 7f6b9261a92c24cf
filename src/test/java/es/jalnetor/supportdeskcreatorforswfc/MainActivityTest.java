/*
 * Drives the real MainActivity under Robolectric: it sets spinners by skill index, clicks Search
 * and waits for the result text. Waiting means sleeping and idling the main looper, so the text
 * posted from the search thread gets applied, until the text is no longer the searching message.
 * The tests then parse decks out of the text or compare it with a prompt or message.
 */
package es.jalnetor.supportdeskcreatorforswfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * One deck in the result text: seven "N* name" lines, two blank lines, a COST line, then one
	 * or more "skill: digit" lines; group 2 holds the skill levels.
	 */
	private static final Pattern DECK = Pattern.compile("((?:\\d\\* [^\\n]+\\n){7})\\n\\nCOST: \\d+\\n\\n((?:[^\\n]+: \\d\\n)+)\\n");

	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	private String search(int... skillLevels) throws InterruptedException {
		LinearLayout skills = activity.findViewById(R.id.skills);
		// Arguments come in pairs of skill index and spinner position; child 1 of each row is the
		// spinner that onCreate adds after the label.
		for (int i = 0; i < skillLevels.length; i += 2) {
			((Spinner) ((LinearLayout) skills.getChildAt(skillLevels[i])).getChildAt(1)).setSelection(skillLevels[i + 1]);
		}
		activity.findViewById(R.id.search).performClick();
		TextView result = activity.findViewById(R.id.result);
		String searching = activity.getString(R.string.searching);
		// Polls at most 300 times 50 ms, about 15 seconds, and stops as soon as the text changes.
		for (int i = 0; i < 300 && result.getText().toString().equals(searching); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return result.getText().toString();
	}

	@Test
	public void searchShowsDecksReachingEveryChosenLevel() throws InterruptedException {
		// Asks for Prep Skill Trigger Up and Battle Reward Credit Up, both at level 1.
		String result = search(CardsUtil.SKILL_PREP_UP, 1, CardsUtil.SKILL_REWARD_UP, 1);
		Matcher deck = DECK.matcher(result);
		int decks = 0;
		for (; deck.find(); decks++) {
			assertTrue(result, deck.group(2).matches("(?s).*Prep Skill Trigger Up: [1-5]\n.*"));
			assertTrue(result, deck.group(2).matches("(?s).*Battle Reward Credit Up: [1-5]\n.*"));
		}
		// Exactly five decks must match the pattern.
		assertEquals(result, 5, decks);
	}

	@Test
	public void searchAsksForAnAbilityWhenNoneIsChosen() throws InterruptedException {
		// With no arguments every spinner stays at position 0.
		assertEquals(activity.getString(R.string.choose_ability), search());
	}

	/**
	 * Expects the result to begin with "No results found" when a level no deck can reach is asked
	 * for.
	 */
	@Test
	public void searchSaysWhenNoDeckReachesTheLevel() throws InterruptedException {
		// Nullification has no level above 1.
		assertTrue(search(CardsUtil.SKILL_NULL, 2).startsWith("No results found"));
	}
}
