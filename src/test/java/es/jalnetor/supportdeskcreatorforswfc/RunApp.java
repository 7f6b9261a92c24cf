package es.jalnetor.supportdeskcreatorforswfc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric (its host here), chooses the levels and options given as -D properties on
 * the screen, presses Search and prints the screen. Not a test: the default test run skips it (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	/** One property a row, in CardsUtil.SKILL_* order; its value is the level, 1 to 5. */
	private static final String[] SKILL_PROPERTIES = {
		"prepUp", "nullification", "callLight", "lureDark", "proxAlarm", "ambush", "hpUp", "rewardUp", "undercover", "alt", "penaltyRed"
	};
	private static final String[] OPTION_PROPERTIES = {"onlyCheap", "includeBasic", "noTimeLimit"};
	private static final int[] OPTION_IDS = {R.id.only_cheap, R.id.include_basic, R.id.no_time_limit};

	@Test
	public void run() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		LinearLayout skills = activity.findViewById(R.id.skills);
		for (int skill = 0; skill < SKILL_PROPERTIES.length; skill++) {
			LinearLayout row = (LinearLayout) skills.getChildAt(skill);
			Spinner level = (Spinner) row.getChildAt(1);
			level.setSelection(Integer.getInteger(SKILL_PROPERTIES[skill], 0));
			System.out.println(((TextView) row.getChildAt(0)).getText() + ": " + level.getSelectedItem());
		}
		for (int i = 0; i < OPTION_IDS.length; i++) {
			CheckBox option = activity.findViewById(OPTION_IDS[i]);
			option.setChecked(Boolean.getBoolean(OPTION_PROPERTIES[i]));
			System.out.println((option.isChecked() ? "[x] " : "[ ] ") + option.getText());
		}

		activity.findViewById(R.id.search).performClick();
		TextView result = activity.findViewById(R.id.result);
		System.out.println("[" + result.getText() + "]");
		while (result.getText().toString().equals(activity.getString(R.string.searching))) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println();
		System.out.println(result.getText());
	}
}
