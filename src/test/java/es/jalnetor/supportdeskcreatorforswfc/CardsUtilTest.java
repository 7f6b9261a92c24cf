/*
 * Robolectric tests of CardsUtil against the app's real card data. They check that every data row
 * of the cards.csv asset loads in order with its fields and type flags, and that the extra cards
 * are appended after those rows. They also check that affiliations are unique per type set and
 * rarity, and that skillLevel reaches the expected levels for decks built from card ids. The last
 * test runs search with each option to see which rarities appear in its text.
 */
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

	/**
	 * Loaded again for each test instance, from the application's assets.
	 */
	private final List<Card> cards = CardsUtil.loadCards(RuntimeEnvironment.getApplication());

	@Test
	public void loadsEveryCsvRowWithItsFieldsAndTypes() throws Exception {
		BufferedReader csv = new BufferedReader(new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("cards.csv")));
		// Skips the header row.
		csv.readLine();
		int row = 0;
		// `row` is also the index into `cards`, so the loaded list must keep the CSV order for the
		// first rows.
		for (String line = csv.readLine(); line != null; line = csv.readLine(), row++) {
			String[] fields = line.split("\t");
			Card card = cards.get(row);
			assertEquals(Integer.parseInt(fields[0]), card.getUniqueId());
			assertEquals(Arrays.asList(fields).subList(1, 5), Arrays.asList(card.getName(), card.getRarity(), card.getCompleteName(), card.getCost()));
			Set<Integer> types = new HashSet<Integer>();
			// Flag columns start at field 5, in CSV_TYPES order; any value other than exactly
			// "true" means the type is absent.
			for (int i = 0; i < CSV_TYPES.length; i++) {
				if (fields[5 + i].equals("true"))
					types.add(CSV_TYPES[i]);
			}
			// Compared as sets, so the order of getTypes does not matter; the complete name
			// identifies a failing row.
			assertEquals(card.getCompleteName(), types, new HashSet<Integer>(card.getTypes()));
		}
		// The CSV holds 57 data rows, so any card from index 57 on comes from elsewhere.
		assertEquals(57, row);
	}

	@Test
	public void keepsOneAffiliationPerTypeSetAndRarity() {
		// Key is the type set printed as text plus the rarity; equal Integer sets print
		// identically, so equal keys mean equal set and rarity.
		Set<String> expected = new HashSet<String>();
		for (Card card : cards)
			expected.add(new HashSet<Integer>(card.getTypes()) + card.getRarity());
		Set<String> found = new HashSet<String>();
		for (Card aff : CardsUtil.loadAffiliations(cards)) {
			assertTrue(aff.getName().startsWith("Aff"));
			// add returns false on a repeated key, so two affiliations sharing a type set and
			// rarity fail here.
			assertTrue(found.add(new HashSet<Integer>(aff.getTypes()) + aff.getRarity()));
		}
		// Every card's type set and rarity needs an affiliation, and no affiliation may have a
		// combination that no card has.
		assertEquals(expected, found);
	}

	@Test
	public void addsTheCardInfoPageCardsMissingFromTheCsv() {
		List<String> pageCards = new ArrayList<String>();
		// Each extra card is printed as id, complete name, cost and types in getTypes order, so
		// the order of types is checked as well.
		for (Card card : cards.subList(57, cards.size()))
			pageCards.add(card.getUniqueId() + " " + card.getCompleteName() + " " + card.getCost() + " " + card.getTypes());
		assertEquals(Arrays.asList(
				"100601 5* Clone Marshal 18 [16, 11, 10]",
				"100602 4* Wookie Scout 11 [17, 10]",
				"100603 3* Pod Racer 6 [14, 19, 10]"), pageCards);
		assertTrue(cards.get(57).isCloneTrooper());
	}

	/**
	 * Builds a deck in argument order; a repeated id adds the card again, and an id with no card
	 * adds nothing.
	 */
	private List<Card> deck(int... ids) {
		List<Card> deck = new ArrayList<Card>();
		for (int id : ids) {
			for (Card card : cards) {
				if (card.getUniqueId() == id)
					deck.add(card);
			}
		}
		return deck;
	}

	@Test
	public void skillLevelCountsStarsOfTheSupportCardsTypes() {
		// Dexter (4* male) needs male and republic: 4* Jedi Knight (907) is both; levels at 3, 5, 7, 9, 12.
		assertEquals(0, CardsUtil.skillLevel(deck(269), CardsUtil.SKILL_HP_UP));
		assertEquals(1, CardsUtil.skillLevel(deck(269, 907), CardsUtil.SKILL_HP_UP));
		// Adding a second 907 moves the level from 1 to 3, so one card can cross more than one
		// threshold.
		assertEquals(3, CardsUtil.skillLevel(deck(269, 907, 907), CardsUtil.SKILL_HP_UP));
		// Without its support card a skill has no level, whatever the counts.
		assertEquals(0, CardsUtil.skillLevel(deck(907, 907, 907), CardsUtil.SKILL_HP_UP));
		// Jamilia (4* female nabooan) needs jedi too.
		assertEquals(0, CardsUtil.skillLevel(deck(187, 909), CardsUtil.SKILL_PREP_UP));
		assertEquals(1, CardsUtil.skillLevel(deck(187, 907), CardsUtil.SKILL_PREP_UP));
		// Rabe and Shmi each give level 1: the highest counts, not the sum.
		assertEquals(1, CardsUtil.skillLevel(deck(414, 422), CardsUtil.SKILL_HP_UP));
		// Tarkin needs 10 empire and 10 clone stars.
		assertEquals(0, CardsUtil.skillLevel(deck(56, 902, 902), CardsUtil.SKILL_NULL));
		assertEquals(1, CardsUtil.skillLevel(deck(56, 902, 902, 902), CardsUtil.SKILL_NULL));
		// 5* Jabba counts 5 jabba stars, and 4* Jabba Guard 4 more: levels at 6, 9, 13.
		assertEquals(0, CardsUtil.skillLevel(deck(61), CardsUtil.SKILL_PENALTY_RED));
		// 5 + 4 = 9 jabba stars reaches the second threshold (9) but not the third (13), giving
		// level 2.
		assertEquals(2, CardsUtil.skillLevel(deck(61, 909), CardsUtil.SKILL_PENALTY_RED));
		assertTrue(CardsUtil.hasCards(deck(61, 909), 1, 909));
		// Called with no further arguments, hasCards returns false on this deck.
		assertFalse(CardsUtil.hasCards(deck(61, 909)));
	}

	@Test
	public void searchOptionsChooseTheFillerRarities() {
		List<Card> affiliations = CardsUtil.loadAffiliations(cards);
		List<Integer> hpUp = Arrays.asList(CardsUtil.SKILL_HP_UP);
		List<Integer> level1 = Arrays.asList(1);
		// Asks for HP Up at level 1 with 100 decks and no time limit; the only difference between
		// the two calls is the cheap and basic flags.
		String cheap = CardsUtil.search(cards, affiliations, hpUp, level1, 100, null, true, false, RuntimeEnvironment.getApplication());
		// (?s) lets .* span lines, and (^|\n) anchors at a line start: no line may start with 1 to
		// 3 stars, or with 5 stars unless that line mentions limited.
		assertFalse(cheap, cheap.matches("(?s).*(^|\n)([123]\\*|5\\* (?![^\n]*limited)).*"));
		String basic = CardsUtil.search(cards, affiliations, hpUp, level1, 100, null, false, true, RuntimeEnvironment.getApplication());
		// With basic cards included, both low-star and 5-star lines must appear somewhere in the
		// output.
		assertTrue(basic, basic.matches("(?s).*(^|\n)[123]\\* .*"));
		assertTrue(basic, basic.matches("(?s).*(^|\n)5\\* .*"));
	}
}
