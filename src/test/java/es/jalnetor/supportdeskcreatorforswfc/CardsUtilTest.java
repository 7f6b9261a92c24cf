package es.jalnetor.supportdeskcreatorforswfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardsUtilTest {

	/** Card.TYPE_* codes in the order of the CSV's flag columns. */
	private static final int[] CSV_TYPES = {
		Card.TYPE_MALE, Card.TYPE_FEMALE, Card.TYPE_GALACTIC_REPUBLIC, Card.TYPE_SEPARATIST, Card.TYPE_REBEL, Card.TYPE_EMPIRE,
		Card.TYPE_JEDI, Card.TYPE_SITH, Card.TYPE_BOUNTY_HUNTER, Card.TYPE_JABBA, Card.TYPE_PODRACER, Card.TYPE_SENATOR,
		Card.TYPE_BEAST, Card.TYPE_CLONE, Card.TYPE_DROID, Card.TYPE_EWOK, Card.TYPE_GUNGAN, Card.TYPE_WOOKIE,
		Card.TYPE_NABOOAN, Card.TYPE_TATOOINIAN, Card.TYPE_RESISTANCE, Card.TYPE_FIRST_ORDER
	};

	private final List<Card> cards = CardsUtil.loadCards(RuntimeEnvironment.getApplication());

	@Test
	public void loadsEveryCsvRowWithItsFieldsAndTypes() throws Exception {
		BufferedReader csv = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("cards.csv")));
		csv.readLine();
		int row = 0;
		for (String line = csv.readLine(); line != null; line = csv.readLine(), row++) {
			String[] fields = line.split("\t");
			Card card = cards.get(row);
			assertEquals(Integer.parseInt(fields[0]), card.getUniqueId());
			assertEquals(Arrays.asList(fields).subList(1, 5), Arrays.asList(card.getName(), card.getRarity(), card.getCompleteName(), card.getCost()));
			Set<Integer> types = new HashSet<Integer>();
			for (int i = 0; i < CSV_TYPES.length; i++) {
				if (fields[5 + i].equals("true"))
					types.add(CSV_TYPES[i]);
			}
			assertEquals(card.getCompleteName(), types, new HashSet<Integer>(card.getTypes()));
		}
		assertEquals(57, row);
	}

	@Test
	public void keepsOneAffiliationPerTypeSetAndRarity() {
		Set<String> expected = new HashSet<String>();
		for (Card card : cards)
			expected.add(new HashSet<Integer>(card.getTypes()) + card.getRarity());
		Set<String> found = new HashSet<String>();
		for (Card aff : CardsUtil.loadAffiliations(cards)) {
			assertTrue(aff.getName().startsWith("Aff"));
			assertTrue(found.add(new HashSet<Integer>(aff.getTypes()) + aff.getRarity()));
		}
		assertEquals(expected, found);
	}
}
