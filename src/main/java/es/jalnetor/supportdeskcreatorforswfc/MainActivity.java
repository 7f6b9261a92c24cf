/*
 * Runs a support deck search from a screen with one level choice per skill and three option boxes.
 * onCreate loads the cards, derives the affiliation list from them and builds one label and
 * spinner row per skill name, keeping the spinners in `levels`. The Search button calls search(),
 * which turns every spinner set above 0 into a parallel skill id and level pair and reads the
 * option boxes. It then runs CardsUtil.search on a new thread and posts the returned text back to
 * the result view. search() relies on `cards`, `affiliations` and `levels` having been filled by
 * onCreate first.
 */
package es.jalnetor.supportdeskcreatorforswfc;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The deck search screen: a level choice for each ability, the search options and the decks found.
 */
public class MainActivity extends Activity {

	/**
	 * Passed to CardsUtil.search as the deck count; MainActivityTest expects exactly this many
	 * decks in the result text.
	 */
	private static final int MAX_DECKS = 5;
	/**
	 * Time limit passed to the search unless the no-time-limit box is ticked, in which case null
	 * is passed instead.
	 */
	private static final int MAX_SECONDS = 5;

	private List<Card> cards;
	private List<Card> affiliations;
	/**
	 * Indexed by skill id, since rows are added in the order of the skills array; search() reads
	 * the chosen positions from here.
	 */
	private final List<Spinner> levels = new ArrayList<Spinner>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		cards = CardsUtil.loadCards(this);
		affiliations = CardsUtil.loadAffiliations(cards);

		// The names are in SKILL_* order, so a row's index is its skill id.
		LinearLayout skills = findViewById(R.id.skills);
		for (String skill : getResources().getStringArray(R.array.skills)) {
			LinearLayout row = new LinearLayout(this);
			TextView label = new TextView(this);
			label.setText(skill);
			// Width 0 with weight 1 gives the label all the row width the spinner does not take.
			row.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			Spinner level = new Spinner(this);
			ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.levels, android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			level.setAdapter(adapter);
			row.addView(level);
			skills.addView(row);
			levels.add(level);
		}

		Button search = findViewById(R.id.search);
		search.setOnClickListener(v -> search());
	}

	private void search() {
		final TextView result = findViewById(R.id.result);
		final List<Integer> desiredSkills = new ArrayList<Integer>();
		final List<Integer> desiredLevels = new ArrayList<Integer>();
		for (int skill = 0; skill < levels.size(); skill++) {
			// Position 0 means the skill is not wanted; any other position is passed as the level
			// itself, so position 3 asks for level 3.
			int level = levels.get(skill).getSelectedItemPosition();
			if (level > 0) {
				// Parallel lists: entry i of each describes the same wanted skill.
				desiredSkills.add(skill);
				desiredLevels.add(level);
			}
		}
		// With every spinner at 0 no thread is started and only the prompt is shown.
		if (desiredSkills.isEmpty()) {
			result.setText(R.string.choose_ability);
			return;
		}

		final boolean onlyCheap = ((CheckBox) findViewById(R.id.only_cheap)).isChecked();
		final boolean includeBasic = ((CheckBox) findViewById(R.id.include_basic)).isChecked();
		final Integer maxSeconds = ((CheckBox) findViewById(R.id.no_time_limit)).isChecked() ? null : MAX_SECONDS;
		result.setText(R.string.searching);
		// The search runs off the UI thread so the searching text can be shown meanwhile; the view
		// is only updated through runOnUiThread.
		new Thread(() -> {
			final String decks = CardsUtil.search(cards, affiliations, desiredSkills, desiredLevels, MAX_DECKS, maxSeconds, onlyCheap, includeBasic, this);
			runOnUiThread(() -> result.setText(decks));
		}).start();
	}

}
