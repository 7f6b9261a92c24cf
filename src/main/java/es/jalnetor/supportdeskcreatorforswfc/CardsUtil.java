/*
 * Builds random seven-card decks that reach chosen support-skill levels, and loads the card data
 * those decks are drawn from. For each desired skill, search picks one support card from that
 * skill's roster and records the types the card scales on. It fills the remaining slots with
 * affiliation entries that have at least one of those types, then scores every skill with
 * skillLevel and keeps decks that meet all requested levels. Kept decks are formatted by mostrar,
 * which swaps each affiliation entry for a concrete card with the same type set and rarity.
 * loadCards reads a tab-separated asset and an HTML asset parsed with Jsoup, and loadAffiliations
 * groups the cards by type set and rarity. One static Random drives every draw.
 */
package es.jalnetor.supportdeskcreatorforswfc;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class CardsUtil {

	/**
	 * Skill codes that callers put in desiredSkills; randomFrom and skillLevel branch on them, and
	 * any value outside 0..10 matches no branch.
	 */
	public static final int SKILL_PREP_UP = 0;
	public static final int SKILL_NULL = 1;
	public static final int SKILL_CALL_LIGHT = 2;
	public static final int SKILL_LURE_DARK = 3;
	public static final int SKILL_PROX_ALARM = 4;
	public static final int SKILL_AMBUSH = 5;
	public static final int SKILL_HP_UP = 6;
	public static final int SKILL_REWARD_UP = 7;
	public static final int SKILL_UNDERCOVER = 8;
	public static final int SKILL_ALT = 9;
	
	public static final int SKILL_PENALTY_RED = 10;
	
	/**
	 * Unique ids of support cards, compared with Card.getUniqueId in hasCards and filtrar; each
	 * one sits in exactly one per-skill roster below.
	 */
	private static final int SUPPORT_ACKBAR = 1;
	private static final int SUPPORT_KOLAR = 110;
	private static final int SUPPORT_SOLO = 157;
	private static final int SUPPORT_GALLIA = 109;
	private static final int SUPPORT_NASS = 121;
	private static final int SUPPORT_BIB = 118;
	private static final int SUPPORT_JAMILIA = 187;
	private static final int SUPPORT_APAILANA = 186;
	private static final int SUPPORT_KENOBI = 116;
	private static final int SUPPORT_JABBA_4 = 163;
	private static final int SUPPORT_GREEDO = 280;
	private static final int SUPPORT_UMBARAN = 208;
	private static final int SUPPORT_DEXTER = 269;
	private static final int SUPPORT_LANDO = 168;
	private static final int SUPPORT_BOSSK = 122;
	private static final int SUPPORT_MOORE = 342;
	private static final int SUPPORT_DOOKU = 270;
	private static final int SUPPORT_ANI_SITH = 221;
	private static final int SUPPORT_MOTHMA = 306;
	private static final int SUPPORT_VADER_DS = 143;
	private static final int SUPPORT_UNDULI = 174;
	private static final int SUPPORT_YODA_COUNCIL = 305;
	private static final int SUPPORT_BOUSHH = 123;
	private static final int SUPPORT_DRK1 = 271;
	private static final int SUPPORT_CEEL = 276;
	private static final int SUPPORT_SHADOW = 198;
	private static final int SUPPORT_WICKET = 210;
	private static final int SUPPORT_CHIRPA = 248;
	private static final int SUPPORT_LACHICHUK = 288;
	private static final int SUPPORT_BIBBLE = 424;
	private static final int SUPPORT_HILL = 420;
	private static final int SUPPORT_GARINDAN = 387;
	private static final int SUPPORT_SHU_MAI = 423;
	private static final int SUPPORT_RABE = 414;
	private static final int SUPPORT_SHMI = 422;
	private static final int SUPPORT_LOGRAY = 296;
	private static final int SUPPORT_TARKIN = 56;
	private static final int SUPPORT_OBI_PAD = 181;
	private static final int SUPPORT_CLONE_501 = 256;
	private static final int SUPPORT_OBI_JK = 313;
	private static final int SUPPORT_FIVES = 112;
	private static final int SUPPORT_JABBA_5 = 61;
	
	private static final String SEPARATOR = ",";
	private static final String NEW_LINE = "\n";
	
	/**
	 * Added to the star count of every matching card in countCardsValues; at 0.0 a type count is
	 * just the sum of the stars.
	 */
	private static final double ADDED_FACTOR = 0.0;
	
	private static final String FILE = "C:\\temp\\swfc-support.csv";
	
	/**
	 * Shared by search, randomFrom and getCardFromAffiliation, so every deck draw and substitution
	 * comes from this single sequence.
	 */
	private static Random rnd = new Random();
	
	private static final int LIM_COMBINACIONES = 10000;
	
	/**
	 * Union of all the per-skill rosters below, 42 ids in all; filtrar uses it to keep low-rarity
	 * cards that are supports.
	 */
	private static final int[] SUPPORT_LIST = {
		SUPPORT_NASS, SUPPORT_JABBA_4, SUPPORT_JAMILIA, SUPPORT_APAILANA, SUPPORT_MOTHMA, SUPPORT_MOORE, SUPPORT_LOGRAY,
		SUPPORT_TARKIN, SUPPORT_ACKBAR, SUPPORT_OBI_PAD, SUPPORT_BOSSK, SUPPORT_CHIRPA, SUPPORT_GALLIA, SUPPORT_KENOBI,
		SUPPORT_YODA_COUNCIL, SUPPORT_VADER_DS, SUPPORT_ANI_SITH, SUPPORT_DOOKU, SUPPORT_UNDULI, SUPPORT_BOUSHH, SUPPORT_DRK1,
		SUPPORT_CEEL, SUPPORT_KOLAR, SUPPORT_SHADOW, SUPPORT_WICKET, SUPPORT_LACHICHUK, SUPPORT_DEXTER, SUPPORT_RABE,
		SUPPORT_SHU_MAI, SUPPORT_SHMI, SUPPORT_LANDO, SUPPORT_BIB, SUPPORT_SOLO, SUPPORT_GREEDO, SUPPORT_HILL,
		SUPPORT_BIBBLE, SUPPORT_CLONE_501, SUPPORT_OBI_JK, SUPPORT_GARINDAN, SUPPORT_FIVES, SUPPORT_UMBARAN, SUPPORT_JABBA_5
	};
	
	/**
	 * Per-skill rosters: randomFrom draws one id uniformly from the roster that matches the
	 * requested skill.
	 */
	private static final int[] SUPPORT_PREP_UP = {
		SUPPORT_NASS, SUPPORT_JABBA_4, SUPPORT_JAMILIA, SUPPORT_APAILANA, SUPPORT_MOTHMA, SUPPORT_MOORE, SUPPORT_LOGRAY
	};
	
	private static final int[] SUPPORT_NULL = {
		SUPPORT_TARKIN, SUPPORT_ACKBAR, SUPPORT_OBI_PAD, SUPPORT_BOSSK, SUPPORT_CHIRPA
	};
	
	private static final int[] SUPPORT_CALL_LIGHT = {
		SUPPORT_GALLIA, SUPPORT_KENOBI, SUPPORT_YODA_COUNCIL
	};
	
	private static final int[] SUPPORT_LURE_DARK = {
		SUPPORT_VADER_DS, SUPPORT_ANI_SITH, SUPPORT_DOOKU
	};
	
	private static final int[] SUPPORT_PROX_ALARM = {
		SUPPORT_UNDULI, SUPPORT_BOUSHH, SUPPORT_DRK1, SUPPORT_CEEL
	};
	
	private static final int[] SUPPORT_AMBUSH = {
		SUPPORT_KOLAR, SUPPORT_SHADOW, SUPPORT_WICKET, SUPPORT_LACHICHUK
	};
	
	private static final int[] SUPPORT_HP_UP = {
		SUPPORT_DEXTER, SUPPORT_RABE, SUPPORT_SHU_MAI, SUPPORT_SHMI
	};
	
	private static final int[] SUPPORT_REWARD_UP = {
		SUPPORT_LANDO, SUPPORT_BIB, SUPPORT_SOLO, SUPPORT_GREEDO, SUPPORT_HILL, SUPPORT_BIBBLE
	};
	
	private static final int[] SUPPORT_UNDERCOVER = {
		SUPPORT_CLONE_501, SUPPORT_OBI_JK, SUPPORT_GARINDAN
	};
	
	private static final int[] SUPPORT_ALT = {
		SUPPORT_FIVES, SUPPORT_UMBARAN
	};
	
	private static final int[] SUPPORT_PENALTY_RED = {
		SUPPORT_JABBA_5
	};
	
	/**
	 * Each pass of the loop makes one candidate deck, so the result holds at most maxNumber decks,
	 * each separated by a blank line. The time check runs only at the top of a pass. With
	 * maxSeconds 5, no new pass starts once more than 5000 ms have gone by, but the pass already
	 * running still finishes. With maxSeconds null the loop runs until maxNumber decks qualify.
	 * The context parameter is not read here.
	 */
	public static String search(List<Card> cards, List<Card> affiliations, List<Integer> desiredSkills, List<Integer> desiredLevels, int maxNumber, Integer maxSeconds, boolean onlyCheap, boolean includeBasic, Context context) {
		String resultado = "";
		List<Card> combinacion;
		List<Integer> requiredTypes;
		List<Card> cartasFiltradas;
		long t1 = System.currentTimeMillis();
		
		// Index of the full card list by unique id, so the support id that randomFrom returns can
		// be turned into a Card; if two cards share an id, the later one is kept.
		Map<Integer, Card> cardsMap = new HashMap<Integer, Card>();
		
		for (Card card : cards) {
			cardsMap.put(card.getUniqueId(), card);
		}
		
		int encontradas = 0;
		
		while (encontradas < maxNumber && (maxSeconds == null || System.currentTimeMillis() - t1 <= maxSeconds * 1000)) {
			combinacion = new ArrayList<Card>();
			
			// Reset on every attempt, because randomFrom appends the types of each support it
			// picks, and those types must reflect only this deck's supports.
			requiredTypes = new ArrayList<Integer>();
			for (int desiredSkill : desiredSkills) {
				// One support per entry in desiredSkills, so a skill listed twice puts two
				// supports from its roster into the deck.
				combinacion.add(cardsMap.get(randomFrom(desiredSkill, requiredTypes)));
			}
			
			// Candidates for the free slots are affiliation entries having at least one type that
			// the chosen supports scale on. The list must not be empty, because Random.nextInt(0)
			// throws IllegalArgumentException.
			cartasFiltradas = filtrar(affiliations, requiredTypes, onlyCheap, includeBasic);
			
			// Decks have seven cards: with three desired skills, four slots are filled at random.
			// With more than seven skills this count is negative and nothing is added.
			int faltanPorAnadir = 7 - combinacion.size();
			for (int j = 0; j < faltanPorAnadir; j++) {
				combinacion.add(cartasFiltradas.get(rnd.nextInt(cartasFiltradas.size())));
			}
			
			int skillsQueCumplen = 0;
			// desiredLevels is read by the same index as desiredSkills, so it must be at least as
			// long as that list.
			for (int k = 0; k < desiredSkills.size(); k++) {
				if (skillLevel(combinacion, desiredSkills.get(k)) >= desiredLevels.get(k)) {
					skillsQueCumplen++;
				}
			}
			// A deck is kept only when every desired skill reaches its level; partial matches are
			// thrown away.
			if (skillsQueCumplen == desiredSkills.size()) {
				resultado += generar(combinacion, cards) + NEW_LINE;
				encontradas++;
			}
		}
		
		// An empty result string means no deck qualified, and this message replaces it.
		if (resultado.equals("")) {
			resultado = "No results found. Please try with 'No time limit' option or with other set of abilities";
		}
		
		return resultado;
	}
	
	private static String generar(List<Card> combinacion, List<Card> cards) {
		return mostrar(combinacion, cards);
	}

	/**
	 * Builds a separate list rather than changing comb, so the deck that search checked stays as
	 * it was. Every skill level is worked out again on the concrete cards, and only skills with a
	 * level above zero are printed, in a fixed order starting with Anti Lightsaber Tactics.
	 */
	private static String mostrar(List<Card> comb, List<Card> cards) {
		List<Card> combinacion = new ArrayList<Card>();
		StringBuilder sb = new StringBuilder();
		int cost = 0;
		
		for (Card card : comb) {
			// Entries named with the "Aff" prefix stand for a whole group; each is replaced by a
			// random real card from cards that has the same types and rarity.
			if (card.getName().startsWith("Aff")) {
				card = getCardFromAffiliation(card, cards);
			}
			combinacion.add(card);
		}
		
		// Sorting relies on Card's natural ordering, so the printed order does not depend on the
		// order in which the deck was drawn.
		Collections.sort(combinacion);
		for (Card card : combinacion) {
			sb.append(card.toString()).append("\n");
			// getCost must hold a plain integer string, or parseInt throws NumberFormatException;
			// the total is the sum over all seven cards.
			cost += Integer.parseInt(card.getCost());
		}
		sb.append("\n").append("\n");
		sb.append("COST: ").append(cost).append("\n").append("\n");
		
		//abilities
		int levelALT = skillLevel(combinacion, SKILL_ALT);
		int levelUndercover = skillLevel(combinacion, SKILL_UNDERCOVER);
		int levelNullify = skillLevel(combinacion, SKILL_NULL);
		int levelPrepUp = skillLevel(combinacion, SKILL_PREP_UP);
		int levelCallLight = skillLevel(combinacion, SKILL_CALL_LIGHT);
		int levelLureDark = skillLevel(combinacion, SKILL_LURE_DARK);
		int levelProxAlarm = skillLevel(combinacion, SKILL_PROX_ALARM);
		int levelAmbush = skillLevel(combinacion, SKILL_AMBUSH);
		int levelCharHPUp = skillLevel(combinacion, SKILL_HP_UP);
		int levelRewardUp = skillLevel(combinacion, SKILL_REWARD_UP);
		int levelPenaltyRed = skillLevel(combinacion, SKILL_PENALTY_RED);
		
		if (levelALT > 0) {
			sb.append("Anti Lightsaber Tactics: ").append(levelALT).append("\n");
		}
		if (levelUndercover > 0) {
			sb.append("Undercover: ").append(levelUndercover).append("\n");
		}
		if (levelNullify > 0) {
			sb.append("Prep Skill Nullification: ").append(levelNullify).append("\n");
		}
		if (levelPrepUp > 0) {
			sb.append("Prep Skill Trigger Up: ").append(levelPrepUp).append("\n");
		}
		if (levelCallLight > 0) {
			sb.append("Call of the Light Side: ").append(levelCallLight).append("\n");
		}
		if (levelLureDark > 0) {
			sb.append("Lure of the Dark Side: ").append(levelLureDark).append("\n");
		}
		if (levelProxAlarm > 0) {
			sb.append("Proximity Alarm: ").append(levelProxAlarm).append("\n");
		}
		if (levelAmbush > 0) {
			sb.append("Ambush: ").append(levelAmbush).append("\n");
		}
		if (levelCharHPUp > 0) {
			sb.append("Character Card HP Up: ").append(levelCharHPUp).append("\n");
		}
		if (levelRewardUp > 0) {
			sb.append("Battle Reward Credit Up: ").append(levelRewardUp).append("\n");
		}
		if (levelPenaltyRed > 0) {
			sb.append("Battle Penalty Reduction: ").append(levelPenaltyRed).append("\n");
		}
		
		return sb.toString();
	}

	/**
	 * Rejection sampling: it draws random cards from the full list until findAffiliation accepts
	 * one. The loop ends only if at least one card matches the type set and rarity of aff.
	 */
	private static Card getCardFromAffiliation(Card aff, List<Card> cards) {
		// findAffiliation takes a list, so aff is wrapped in a one-element list to test a single
		// group.
		List<Card> affs = new ArrayList<>();
		affs.add(aff);
		
		Card card;
		do {
			card = cards.get(rnd.nextInt(cards.size()));
		} while(!findAffiliation(card, affs));
		
		return card;
	}

	/**
	 * Three filters run in turn. Without underpoweredCards, 1*, 2* and 3* cards are dropped unless
	 * their id is in SUPPORT_LIST. With cheapCards, 5* cards are dropped unless their complete
	 * name contains "limited". Last, a card is kept only if it has at least one required type. For
	 * example, a 3* card with SUPPORT_BIB's id passes the first filter, while any other 3* card is
	 * dropped.
	 */
	private static List<Card> filtrar(List<Card> cards, List<Integer> requiredTypes, boolean cheapCards, boolean underpoweredCards) {
		List<Card> resultado = new ArrayList<Card>();
		
		for (Card card : cards) {
			if (!underpoweredCards) {
				if (card.getRarity().equals("1*") || card.getRarity().equals("2*") || card.getRarity().equals("3*")) {
					//low rarity cards are only kept if they are support cards
					boolean descartar = true;
					for (int supCard : SUPPORT_LIST) {
						if (card.getUniqueId() == supCard) {
							descartar = false;
							break;
						}
					}
					
					if (descartar) {
						continue;
					}
				}
			}
			
			if (cheapCards) {
				if (card.getRarity().equals("5*") && !card.getCompleteName().contains("limited")) {
					continue;
				}
			}
			
			// The break makes sure a card matching several required types is added only once.
			for (Integer type : requiredTypes) {
				if (card.isType(type)) {
					resultado.add(card);
					break;
				}
			}
		}
		
		return resultado;
	}
	
	/**
	 * Builds a map from unique id to card for the cards that have the given type; a later card
	 * with the same id replaces an earlier one.
	 */
	private static Map<Integer, Card> cardsOfType(List<Card> cards, int type) {
		Map<Integer, Card> result = new HashMap<Integer, Card>();
		
		for (Card card : cards) {
			if (card.isType(type)) {
				result.put(card.getUniqueId(), card);
			}
		}
		
		return result;
	}
	
	/**
	 * skill must be one of the SKILL_ constants, otherwise listaCartas stays null and the indexing
	 * below throws. The types added to requiredTypes for each support are exactly the types that
	 * skillLevel checks for that support. As a side effect, this makes filtrar offer cards that
	 * can raise those counts.
	 */
	private static int randomFrom(int skill, List<Integer> requiredTypes) {
		int[] listaCartas = null;
		
		if (skill == SKILL_PREP_UP) {
			listaCartas = SUPPORT_PREP_UP;
		}
		else if (skill == SKILL_NULL) {
			listaCartas = SUPPORT_NULL;
		}
		else if (skill == SKILL_CALL_LIGHT) {
			listaCartas = SUPPORT_CALL_LIGHT;
		}
		else if (skill == SKILL_LURE_DARK) {
			listaCartas = SUPPORT_LURE_DARK;
		}
		else if (skill == SKILL_PROX_ALARM) {
			listaCartas = SUPPORT_PROX_ALARM;
		}
		else if (skill == SKILL_AMBUSH) {
			listaCartas = SUPPORT_AMBUSH;
		}
		else if (skill == SKILL_HP_UP) {
			listaCartas = SUPPORT_HP_UP;
		}
		else if (skill == SKILL_REWARD_UP) {
			listaCartas = SUPPORT_REWARD_UP;
		}
		else if (skill == SKILL_UNDERCOVER) {
			listaCartas = SUPPORT_UNDERCOVER;
		}
		else if (skill == SKILL_ALT) {
			listaCartas = SUPPORT_ALT;
		}
		else if (skill == SKILL_PENALTY_RED) {
			listaCartas = SUPPORT_PENALTY_RED;
		}
		
		// Uniform draw from the skill's roster; for SKILL_PENALTY_RED the roster has a single
		// card, so SUPPORT_JABBA_5 is always the one chosen.
		int carta = listaCartas[rnd.nextInt(listaCartas.length)];
		if (carta == SUPPORT_NASS) {
			//0 and 1
			requiredTypes.add(Card.TYPE_JEDI);
			requiredTypes.add(Card.TYPE_GUNGAN);
		}
		else if (carta == SUPPORT_JABBA_4) {
			//2 and 3
			requiredTypes.add(Card.TYPE_FEMALE);
			requiredTypes.add(Card.TYPE_JABBA);
		}
		else if (carta == SUPPORT_JAMILIA) {
			//2,0,18
			requiredTypes.add(Card.TYPE_FEMALE);
			requiredTypes.add(Card.TYPE_JEDI);
			requiredTypes.add(Card.TYPE_NABOOAN);
		}
		else if (carta == SUPPORT_APAILANA) {
			//2,4,18
			requiredTypes.add(Card.TYPE_FEMALE);
			requiredTypes.add(Card.TYPE_EMPIRE);
			requiredTypes.add(Card.TYPE_NABOOAN);
		}
		else if (carta == SUPPORT_MOTHMA) {
			//5 and 6
			requiredTypes.add(Card.TYPE_REBEL);
			requiredTypes.add(Card.TYPE_SENATOR);
		}
		else if (carta == SUPPORT_MOORE) {
			//7 and 6
			requiredTypes.add(Card.TYPE_SITH);
			requiredTypes.add(Card.TYPE_SENATOR);
		}
		else if (carta == SUPPORT_LOGRAY) {
			//8 and 9
			requiredTypes.add(Card.TYPE_DROID);
			requiredTypes.add(Card.TYPE_EWOK);
		}
		else if (carta == SUPPORT_TARKIN) {
			//4 and 16
			requiredTypes.add(Card.TYPE_EMPIRE);
			requiredTypes.add(Card.TYPE_CLONE);
		}
		else if (carta == SUPPORT_ACKBAR) {
			//5 and 1
			requiredTypes.add(Card.TYPE_REBEL);
			requiredTypes.add(Card.TYPE_GUNGAN);
		}
		else if (carta == SUPPORT_OBI_PAD) {
			//11 and 19
			requiredTypes.add(Card.TYPE_GALACTIC_REPUBLIC);
			requiredTypes.add(Card.TYPE_TATOOINIAN);
		}
		else if (carta == SUPPORT_BOSSK) {
			//13 and 17
			requiredTypes.add(Card.TYPE_BOUNTY_HUNTER);
			requiredTypes.add(Card.TYPE_WOOKIE);
		}
		else if (carta == SUPPORT_CHIRPA) {
			//15 and 9
			requiredTypes.add(Card.TYPE_BEAST);
			requiredTypes.add(Card.TYPE_EWOK);
		}
		else if (carta == SUPPORT_GALLIA || carta == SUPPORT_KENOBI || carta == SUPPORT_YODA_COUNCIL) {
			//0 and 7
			requiredTypes.add(Card.TYPE_JEDI);
			requiredTypes.add(Card.TYPE_SITH);
		}
		else if (carta == SUPPORT_VADER_DS || carta == SUPPORT_ANI_SITH || carta == SUPPORT_DOOKU) {
			//0 and 7
			requiredTypes.add(Card.TYPE_JEDI);
			requiredTypes.add(Card.TYPE_SITH);
		}
		else if (carta == SUPPORT_UNDULI) {
			//12 and 0
			requiredTypes.add(Card.TYPE_SEPARATIST);
			requiredTypes.add(Card.TYPE_JEDI);
		}
		else if (carta == SUPPORT_BOUSHH) {
			//13 and 15
			requiredTypes.add(Card.TYPE_BOUNTY_HUNTER);
			requiredTypes.add(Card.TYPE_BEAST);
		}
		else if (carta == SUPPORT_DRK1) {
			//7 and 19
			requiredTypes.add(Card.TYPE_SITH);
			requiredTypes.add(Card.TYPE_TATOOINIAN);
		}
		else if (carta == SUPPORT_CEEL) {
			//8 and 1
			requiredTypes.add(Card.TYPE_DROID);
			requiredTypes.add(Card.TYPE_GUNGAN);
		}
		else if (carta == SUPPORT_KOLAR) {
			//0 and 16
			requiredTypes.add(Card.TYPE_JEDI);
			requiredTypes.add(Card.TYPE_CLONE);
		}
		else if (carta == SUPPORT_SHADOW) {
			//4 and 8
			requiredTypes.add(Card.TYPE_EMPIRE);
			requiredTypes.add(Card.TYPE_DROID);
		}
		else if (carta == SUPPORT_WICKET) {
			//5 and 9
			requiredTypes.add(Card.TYPE_REBEL);
			requiredTypes.add(Card.TYPE_EWOK);
		}
		else if (carta == SUPPORT_LACHICHUK) {
			//16 and 17
			requiredTypes.add(Card.TYPE_CLONE);
			requiredTypes.add(Card.TYPE_WOOKIE);
		}
		else if (carta == SUPPORT_DEXTER) {
			//10 and 11
			requiredTypes.add(Card.TYPE_MALE);
			requiredTypes.add(Card.TYPE_GALACTIC_REPUBLIC);
		}
		else if (carta == SUPPORT_RABE) {
			//2 and 18
			requiredTypes.add(Card.TYPE_FEMALE);
			requiredTypes.add(Card.TYPE_NABOOAN);
		}
		else if (carta == SUPPORT_SHU_MAI) {
			//2 and 12
			requiredTypes.add(Card.TYPE_FEMALE);
			requiredTypes.add(Card.TYPE_SEPARATIST);
		}
		else if (carta == SUPPORT_SHMI) {
			//2 and 19
			requiredTypes.add(Card.TYPE_FEMALE);
			requiredTypes.add(Card.TYPE_TATOOINIAN);
		}
		else if (carta == SUPPORT_LANDO) {
			//5 and 4
			requiredTypes.add(Card.TYPE_REBEL);
			requiredTypes.add(Card.TYPE_EMPIRE);
		}
		else if (carta == SUPPORT_BIB) {
			//3 and 15
			requiredTypes.add(Card.TYPE_JABBA);
			requiredTypes.add(Card.TYPE_BEAST);
		}
		else if (carta == SUPPORT_SOLO) {
			//5 and 17
			requiredTypes.add(Card.TYPE_REBEL);
			requiredTypes.add(Card.TYPE_WOOKIE);
		}
		else if (carta == SUPPORT_GREEDO) {
			//5 and 13
			requiredTypes.add(Card.TYPE_REBEL);
			requiredTypes.add(Card.TYPE_BOUNTY_HUNTER);
		}
		else if (carta == SUPPORT_HILL) {
			//12 and 8
			requiredTypes.add(Card.TYPE_SEPARATIST);
			requiredTypes.add(Card.TYPE_DROID);
		}
		else if (carta == SUPPORT_BIBBLE) {
			//6 and 18
			requiredTypes.add(Card.TYPE_SENATOR);
			requiredTypes.add(Card.TYPE_NABOOAN);
		}
		else if (carta == SUPPORT_CLONE_501) {
			//11 and 12
			requiredTypes.add(Card.TYPE_GALACTIC_REPUBLIC);
			requiredTypes.add(Card.TYPE_SEPARATIST);
		}
		else if (carta == SUPPORT_OBI_JK) {
			//0 and 13
			requiredTypes.add(Card.TYPE_JEDI);
			requiredTypes.add(Card.TYPE_BOUNTY_HUNTER);
		}
		else if (carta == SUPPORT_GARINDAN) {
			//4 and 19
			requiredTypes.add(Card.TYPE_EMPIRE);
			requiredTypes.add(Card.TYPE_TATOOINIAN);
		}
		else if (carta == SUPPORT_FIVES) {
			//0 and 13 and 16
			requiredTypes.add(Card.TYPE_JEDI);
			requiredTypes.add(Card.TYPE_BOUNTY_HUNTER);
			requiredTypes.add(Card.TYPE_CLONE);
		}
		else if (carta == SUPPORT_UMBARAN) {
			//12 and 7 and 13
			requiredTypes.add(Card.TYPE_SEPARATIST);
			requiredTypes.add(Card.TYPE_SITH);
			requiredTypes.add(Card.TYPE_BOUNTY_HUNTER);
		}
		else if (carta == SUPPORT_JABBA_5) {
			requiredTypes.add(Card.TYPE_JABBA);
		}
		
		return carta;
	}

	/**
	 * Every card in the combination, the support itself included, adds its stars to the count of
	 * each type it has. Each skill then takes the highest level among those of its supports that
	 * are present. Supports with stepped thresholds go through getSupportLevelForCard or
	 * getSupportLevelForCard2, while the others give a level of 0 or 1 from fixed minimum counts.
	 * A skill code that matches no branch returns 0.
	 */
	public static int skillLevel(List<Card> combination, int skill) {
		int level = 0;
		
		//rarity sums of the combination for each type
		double maleCount = countCardsValues(combination, Card.TYPE_MALE);
		double femaleCount = countCardsValues(combination, Card.TYPE_FEMALE);
		double galacticRepublicCount = countCardsValues(combination, Card.TYPE_GALACTIC_REPUBLIC);
		double separatistCount = countCardsValues(combination, Card.TYPE_SEPARATIST);
		double rebelCount = countCardsValues(combination, Card.TYPE_REBEL);
		double empireCount = countCardsValues(combination, Card.TYPE_EMPIRE);
		double jediCount = countCardsValues(combination, Card.TYPE_JEDI);
		double sithCount = countCardsValues(combination, Card.TYPE_SITH);
		double bountyHunterCount = countCardsValues(combination, Card.TYPE_BOUNTY_HUNTER);
		double jabbaCount = countCardsValues(combination, Card.TYPE_JABBA);
		countCardsValues(combination, Card.TYPE_PODRACER);
		double senatorCount = countCardsValues(combination, Card.TYPE_SENATOR);
		double beastCount = countCardsValues(combination, Card.TYPE_BEAST);
		double cloneCount = countCardsValues(combination, Card.TYPE_CLONE);
		double droidCount = countCardsValues(combination, Card.TYPE_DROID);
		double ewokCount = countCardsValues(combination, Card.TYPE_EWOK);
		double gunganCount = countCardsValues(combination, Card.TYPE_GUNGAN);
		double wookieCount = countCardsValues(combination, Card.TYPE_WOOKIE);
		double nabooCount = countCardsValues(combination, Card.TYPE_NABOOAN);
		double tatooinianCount = countCardsValues(combination, Card.TYPE_TATOOINIAN);
		
		
		if (skill == SKILL_PREP_UP) {
			//Boss Nass
			int bossNassLevel = getSupportLevelForCard(combination, SUPPORT_NASS, jediCount, gunganCount, new int[]{3, 6, 9, 12, 15});
			
			//Jabba4
			int jabbaLevel = getSupportLevelForCard(combination, SUPPORT_JABBA_4, femaleCount, jabbaCount, new int[]{3, 6, 9, 12, 15});
			
			//Jamilia
			int jamiliaLevel = getSupportLevelForCard2(combination, SUPPORT_JAMILIA, femaleCount, jediCount, nabooCount, new int[]{3, 5, 8, 11, 14});
			
			//Apailana
			int apailanaLevel = getSupportLevelForCard2(combination, SUPPORT_APAILANA, femaleCount, empireCount, nabooCount, new int[]{3, 5, 8, 11, 14});
			
			//Mothma
			int mothmaLevel = getSupportLevelForCard(combination, SUPPORT_MOTHMA, rebelCount, senatorCount, new int[]{3, 6, 9, 12, 15});
			
			//Moore
			int mooreLevel = getSupportLevelForCard(combination, SUPPORT_MOORE, sithCount, senatorCount, new int[]{3, 6, 9, 12, 15});
			
			//Logray
			int lograyLevel = getSupportLevelForCard(combination, SUPPORT_LOGRAY, droidCount, ewokCount, new int[]{3, 6, 9, 12, 15});
			
			// Several Prep Skill Trigger Up supports can be in one deck; the skill level is the
			// best single one, and levels are not added together.
			level = Math.max(bossNassLevel, Math.max(jabbaLevel, Math.max(jamiliaLevel, Math.max(apailanaLevel, Math.max(mothmaLevel, Math.max(mooreLevel, lograyLevel))))));
		}
		else if (skill == SKILL_NULL) {
			/*Tarkin
			Ackbar
			Obi Padme
			Bossk
			Chirpa*/
			
			//Tarkin emp - clones
			int level1 = 0;
			// Nullification is only 0 or 1. For example, a Tarkin deck with empire stars 12 and
			// clone stars 9 gets 0, because clones must reach 10 as well.
			if (hasCards(combination, SUPPORT_TARKIN) && empireCount >= 10 && cloneCount >= 10) {
				level1 = 1;				
			}
			
			//Ackbar rebel - gungans
			int level2 = 0;
			if (hasCards(combination, SUPPORT_ACKBAR) && rebelCount >= 10 && gunganCount >= 10) {
				level2 = 1;				
			}
			
			//Obi Padme - tatooinian republic
			int level3 = 0;
			if (hasCards(combination, SUPPORT_OBI_PAD) && galacticRepublicCount >= 9 && tatooinianCount >= 9) {
				level3 = 1;				
			}
			
			//Bossk bounty hunters - wookies
			int level4 = 0;
			if (hasCards(combination, SUPPORT_BOSSK) && bountyHunterCount >= 9 && wookieCount >= 9) {
				level4 = 1;				
			}
			
			//Chirpa bf - ewoks
			int level5 = 0;
			if (hasCards(combination, SUPPORT_CHIRPA) && beastCount >= 7 && ewokCount >= 7) {
				level5 = 1;				
			}
			
			level = Math.max(level1, Math.max(level2, Math.max(level3, Math.max(level4, level5))));
		}
		else if (skill == SKILL_CALL_LIGHT) {
			/*Gallia
			Kenobi
			Yoda*/
			
			int level1 = 0;
			// Any one of the three supports is enough, and they all use the same test: both the
			// jedi and sith star sums must be at least 4.
			if (hasCards(combination, SUPPORT_GALLIA) || hasCards(combination, SUPPORT_KENOBI) || hasCards(combination, SUPPORT_YODA_COUNCIL)) {
				if (jediCount >= 4 && sithCount >= 4) {
					level1 = 1;				
				}
			}
			
			level = level1;
		}
		else if (skill == SKILL_LURE_DARK) {
			/*Vader
			Ani
			Doku*/
			int level1 = 0;
			if (hasCards(combination, SUPPORT_VADER_DS) || hasCards(combination, SUPPORT_ANI_SITH) || hasCards(combination, SUPPORT_DOOKU)) {
				if (jediCount >= 4 && sithCount >= 4) {
					level1 = 1;				
				}
			}
			
			level = level1;
		}
		else if (skill == SKILL_PROX_ALARM) {
			/*Undulli
			Boushh
			DRK1
			Ceel*/
			
			//Undulli
			int unduliLevel = getSupportLevelForCard(combination, SUPPORT_UNDULI, separatistCount, jediCount, new int[]{6, 9, 13});
			
			//Boushh
			int boushhLevel = getSupportLevelForCard(combination, SUPPORT_BOUSHH, bountyHunterCount, beastCount, new int[]{6, 9, 13});
			
			//DRK1
			int drk1Level = getSupportLevelForCard(combination, SUPPORT_DRK1, sithCount, tatooinianCount, new int[]{5, 8, 12});
			
			//Ceel
			int ceelLevel = getSupportLevelForCard(combination, SUPPORT_CEEL, droidCount, gunganCount, new int[]{5, 8, 12});
			
			level = Math.max(unduliLevel, Math.max(boushhLevel, Math.max(drk1Level, ceelLevel)));
		}
		else if (skill == SKILL_AMBUSH) {
			/*Kolar
			Shadow
			Wicket
			Lachichuk*/
			
			//Kolar
			int kolarLevel = getSupportLevelForCard(combination, SUPPORT_KOLAR, jediCount, cloneCount, new int[]{6, 9, 13});
			
			//Shadow
			int shadowLevel = getSupportLevelForCard(combination, SUPPORT_SHADOW, empireCount, droidCount, new int[]{6, 9, 13});
			
			//Wicket
			int wicketLevel = getSupportLevelForCard(combination, SUPPORT_WICKET, rebelCount, ewokCount, new int[]{5, 8, 12});
			
			//Lachickuk
			int lachichukLevel = getSupportLevelForCard(combination, SUPPORT_LACHICHUK, cloneCount, wookieCount, new int[]{5, 8, 12});
			
			level = Math.max(kolarLevel, Math.max(shadowLevel, Math.max(wicketLevel, lachichukLevel)));
			
		}
		else if (skill == SKILL_HP_UP) {
			/*
			Dexter
			Rabe
			Shu Mai
			ShmiSkywalker
			*/
			
			//Dexter
			int dexterLevel = getSupportLevelForCard(combination, SUPPORT_DEXTER, maleCount, galacticRepublicCount, new int[]{3, 5, 7, 9, 12});
			
			//Rabe
			int rabeLevel = getSupportLevelForCard(combination, SUPPORT_RABE, femaleCount, nabooCount, new int[]{3, 5, 7, 9, 12});
			
			//Shu Mai
			int shuMaiLevel = getSupportLevelForCard(combination, SUPPORT_SHU_MAI, femaleCount, separatistCount, new int[]{3, 5, 7, 9, 12});
			
			//Shmi
			int shmiLevel = getSupportLevelForCard(combination, SUPPORT_SHMI, femaleCount, tatooinianCount, new int[]{3, 5, 7, 9, 12});
			
			level = Math.max(dexterLevel, Math.max(rabeLevel, Math.max(shuMaiLevel, shmiLevel)));
			
		}
		else if (skill == SKILL_REWARD_UP) {
			//Lando
			int landoLevel = getSupportLevelForCard(combination, SUPPORT_LANDO, rebelCount, empireCount, new int[]{4, 7, 11, 14});
			
			//Bib
			int bibLevel = getSupportLevelForCard(combination, SUPPORT_BIB, jabbaCount, beastCount, new int[]{4, 8, 11, 15});
			
			//Solo
			int soloLevel = getSupportLevelForCard(combination, SUPPORT_SOLO, rebelCount, wookieCount, new int[]{4, 8, 11, 15});
			
			//Greedo
			int greedoLevel = getSupportLevelForCard(combination, SUPPORT_GREEDO, rebelCount, bountyHunterCount, new int[]{4, 7, 11, 14});
			
			//Hill
			int hillLevel = getSupportLevelForCard(combination, SUPPORT_HILL, separatistCount, droidCount, new int[]{4, 8, 12, 16});
			
			//Bibble
			int bibbleLevel = getSupportLevelForCard(combination, SUPPORT_BIBBLE, senatorCount, nabooCount, new int[]{4, 8, 12, 16});
			
			level = Math.max(landoLevel, Math.max(bibLevel, Math.max(soloLevel, Math.max(greedoLevel, Math.max(hillLevel, bibbleLevel)))));
			
		}
		else if (skill == SKILL_UNDERCOVER) {
			//Clone501
			int clone501Level = getSupportLevelForCard(combination, SUPPORT_CLONE_501, galacticRepublicCount, separatistCount, new int[]{3, 6, 9});
			
			//Obi JK
			int obiJKLevel = getSupportLevelForCard(combination, SUPPORT_OBI_JK, jediCount, bountyHunterCount, new int[]{4, 7, 10});
			
			//Garindan
			int garindanLevel = getSupportLevelForCard(combination, SUPPORT_GARINDAN, empireCount, tatooinianCount, new int[]{4, 7, 10});
			
			level = Math.max(clone501Level, Math.max(obiJKLevel, garindanLevel));
		}
		else if (skill == SKILL_ALT) {
			/*Fives - jedi hunter clones
			Umbaran  - separatis sith hunters*/
			
			int level1 = 0;
			// ALT needs three type sums at 4 or more each, beside the support card; either support
			// alone can give level 1.
			if (hasCards(combination, SUPPORT_FIVES) && jediCount >= 4 && bountyHunterCount >= 4 && cloneCount >= 4) {
				level1 = 1;				
			}
			
			int level2 = 0;
			if (hasCards(combination, SUPPORT_UMBARAN) && separatistCount >= 4 && sithCount >= 4 && bountyHunterCount >= 4) {
				level2 = 1;				
			}
			
			level = Math.max(level1, level2);
		}
		else if (skill == SKILL_PENALTY_RED) {
			//Jabba
			level = getSupportLevelForCard(combination, SUPPORT_JABBA_5, jabbaCount, jabbaCount, new int[]{6, 9, 13, 17, 22});
		}
		
		return level;
	}

	/**
	 * Scans the thresholds from the highest down and returns the position plus one of the first
	 * threshold that both counts reach. Without the support card the result is 0. For example,
	 * with {3, 6, 9, 12, 15}, count1 10 and count2 7: 15, 12 and 9 all fail because of count2, 6
	 * passes, so the level is 2.
	 */
	private static int getSupportLevelForCard(List<Card> combination, int card, double count1, double count2, int[] numbers) {
		int result = 0;
		if (hasCards(combination, card)) {
			for (int i = numbers.length - 1; i >= 0; i--) {
				if (count1 >= numbers[i] && count2 >= numbers[i]) {
					result = i + 1;
					break;
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Same scan as getSupportLevelForCard, but all three counts must reach the threshold; with {3,
	 * 5, 8, 11, 14} and counts 9, 6, 5 the result is 2.
	 */
	private static int getSupportLevelForCard2(List<Card> combination, int card, double count1, double count2, double count3, int[] numbers) {
		int result = 0;
		if (hasCards(combination, card)) {
			for (int i = numbers.length - 1; i >= 0; i--) {
				if (count1 >= numbers[i] && count2 >= numbers[i] && count3 >= numbers[i]) {
					result = i + 1;
					break;
				}
			}
		}
		
		return result;
	}

	/**
	 * Takes the first character of the rarity as the star count, so rarity strings must start with
	 * a digit. Two matching cards rated "5*" and "3*" give 8.0.
	 */
	private static double countCardsValues(List<Card> combination, int type) {
		double result = 0.0;
		
		for (Card card : combination) {
			if (card.isType(type)) {
				//each card counts as many stars as its rarity
				result += ADDED_FACTOR + Integer.parseInt(card.getRarity().substring(0, 1));
			}
		}

		return result;
	}

	/**
	 * Returns true as soon as any card's id equals any of the given ids; an empty combination or
	 * an empty ids list returns false.
	 */
	public static boolean hasCards(List<Card> combination, int... ids) {
		for (Card card : combination) {
			for (int id : ids) {
				if (card.getUniqueId() == id) {
					return true;
				}
			}
		}
		
		return false;
	}

	/**
	 * Order matters: the tab-separated asset is read first, and the HTML loader skips any card
	 * whose complete name is already among those cards.
	 */
	public static List<Card> loadCards(Context context) {
		List<Card> cards = new ArrayList<Card>();
		
		cards.addAll(loadCardsFromCsv(context));
		cards.addAll(loadCardsFromFile(cards, context));
		
		return cards;
	}

	/**
	 * Matches on complete name without regard to case, not on unique id.
	 */
	private static boolean existsCard(List<Card> cards, Card card) {
		for (Card existingCard : cards) {
			if (existingCard.getCompleteName().equalsIgnoreCase(card.getCompleteName())) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Each line is split on tabs into 27 fields: an integer id, four strings, and 22 flags.
	 * Boolean.parseBoolean returns true only for "true", ignoring case, and false for anything
	 * else. A line with fewer fields throws ArrayIndexOutOfBoundsException.
	 */
	private static List<Card> loadCardsFromCsv(Context context) {
		List<Card> cards = new ArrayList<Card>();
		
		String csvContents = null;
			
		try {
			csvContents = readFile("cards.csv", context);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		//first line is the header
		int index = csvContents.indexOf('\n');
		csvContents = csvContents.substring(index + 1);
		
		index = csvContents.indexOf('\n');
		
		String line;
		while (true) {
			line = csvContents.substring(0, index);
			csvContents = csvContents.substring(index + 1);
			
			String[] fields = line.split("\t");
			
			Card card = new Card(Integer.parseInt(fields[0]), fields[1], fields[2], fields[3], fields[4], 
					Boolean.parseBoolean(fields[5]), Boolean.parseBoolean(fields[6]), 
					Boolean.parseBoolean(fields[7]), Boolean.parseBoolean(fields[8]),
					Boolean.parseBoolean(fields[9]), Boolean.parseBoolean(fields[10]),
					Boolean.parseBoolean(fields[11]), Boolean.parseBoolean(fields[12]),
					Boolean.parseBoolean(fields[13]), Boolean.parseBoolean(fields[14]), 
					Boolean.parseBoolean(fields[15]), Boolean.parseBoolean(fields[16]), 
					Boolean.parseBoolean(fields[17]), Boolean.parseBoolean(fields[18]), 
					Boolean.parseBoolean(fields[19]), Boolean.parseBoolean(fields[20]), 
					Boolean.parseBoolean(fields[21]), Boolean.parseBoolean(fields[22]), 
					Boolean.parseBoolean(fields[23]), Boolean.parseBoolean(fields[24]),
					Boolean.parseBoolean(fields[25]), Boolean.parseBoolean(fields[26])
			);
			
			cards.add(card);
			
			// The loop stops once no newline remains. readFile ends every line with a newline, so
			// the last data line is still read. For example, "A\nB\n" yields A, leaves "B\n",
			// yields B, leaves "" and stops.
			index = csvContents.indexOf('\n');
			
			if (line == null || line.equals("") || index == -1) {
				break;
			}
		}
		
		return cards;
	}

	/**
	 * The three tables are read in the order 5*, 4*, 3*; each table's id sets the rarity given to
	 * generateCard for its rows.
	 */
	private static List<Card> loadCardsFromFile(List<Card> existingCards, Context context) {
		List<Card> cards = new ArrayList<Card>();
		
		String htmlContents = null;
		
		try {
			htmlContents = readFile("cardinfo.php.html", context);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		Document doc = Jsoup.parse(htmlContents);
		// Only the direct rows of tbody elements with class list inside the element whose id is
		// fiveStar count as cards.
		Elements cardList = doc.getElementById("fiveStar").select("tbody.list > tr");
		for (Element element : cardList) {
			Card card = generateCard(element, 5);
			if (!existsCard(existingCards, card)) {
				cards.add(card);
			}
		}
		
		cardList = doc.getElementById("fourStar").select("tbody.list > tr");
		for (Element element : cardList) {
			Card card = generateCard(element, 4);
			if (!existsCard(existingCards, card)) {
				cards.add(card);
			}
		}
		
		cardList = doc.getElementById("threeStar").select("tbody.list > tr");
		for (Element element : cardList) {
			Card card = generateCard(element, 3);
			if (!existsCard(existingCards, card)) {
				cards.add(card);
			}
		}
		
		return cards;
	}
	
	/**
	 * Reads a file from the app's assets with the platform default charset. It ends every line,
	 * the last one included, with "\n", whatever line endings the file had. Closing the reader in
	 * try-with-resources also closes the asset stream.
	 */
	private static String readFile(String path, Context context) throws IOException {

		AssetManager assets = context.getAssets();
		InputStream inputStream = assets.open(path);
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
			StringBuilder buf = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
			    buf.append(line).append("\n");
			}
			return buf.toString();
		}
	}

	/**
	 * Reads one card from the first nested table of a row. The id comes from an anchor's name, or
	 * else from the image file name without its extension, so ".../abc.png" gives "abc". The name
	 * comes from the bold text in that anchor, or else from the first bold header cell.
	 */
	private static Card generateCard(Element cardElem, int rarity) {
		Element dataTable = cardElem.select("table").first();
		
		String uniqueId = dataTable.select("a[name]").attr("name");
		if (uniqueId.equals("")) {
			String[] parts = dataTable.select("img[onmouseover]").first().attr("src").split("/");
			uniqueId = parts[parts.length - 1];
			uniqueId = uniqueId.substring(0, uniqueId.indexOf('.'));
		}
		
		String name = dataTable.select("a[name] > b").text();
		if (name.equals("")) {
			name = dataTable.select("table > tbody > tr > th b").first().text();
		}
		// The cost is taken from the second cell of the second row, and the two characters after
		// the colon, the colon and one space, are skipped: "Cost: 12" becomes "12".
		String cost = dataTable.select("tr").get(1).select("td").get(1).text();
		cost = cost.substring(cost.indexOf(":") + 2);
		String types = "";
		Elements typesElems = dataTable.select("tr > th > img[title]");
		for (Element typesElem : typesElems) {
			types += typesElem.attr("title") + ",";
		}
		// Type titles are joined with commas and the last comma is cut off; at least one titled
		// header image is needed, or lastIndexOf returns -1 and substring throws.
		types = types.substring(0, types.lastIndexOf(','));
		
		Card card = new Card(uniqueId, name, rarity, cost, types);
		
		return card;
	}

	/**
	 * Keeps one Affiliation per distinct pair of type set and rarity, made from the first card
	 * seen in each group. Name and complete name are both set from its toString, so existsCard and
	 * mostrar compare that text.
	 */
	public static List<Card> loadAffiliations(List<Card> cards) {
		List<Card> affiliations = new ArrayList<Card>();
		
		Affiliation aff;
		for (Card card : cards) {
			if (!findAffiliation(card, affiliations)) {
				aff = new Affiliation(card);
				aff.setName(aff.toString());
				aff.setCompleteName(aff.toString());
				affiliations.add(aff);
			}
		}
		
		return affiliations;
	}
	
	/**
	 * Two type lists match when they have the same size and every type of the card is in the
	 * affiliation's list; the rarity strings must also be equal. found is reset for each group
	 * that does not match, so it is true only if the loop broke out on a match, and an empty list
	 * returns false.
	 */
	private static boolean findAffiliation(Card card, List<Card> affiliations) {
		List<Integer> cardTypes = card.getTypes();
		List<Integer> affiliationTypes;
		
		boolean found = false;
		
		for (Card aff : affiliations) {
			affiliationTypes = aff.getTypes();
			
			if (cardTypes.size() == affiliationTypes.size()) {
				for (Integer cardType : cardTypes) {
					if (affiliationTypes.contains(cardType)) {
						found = true;
					}
					else {
						found = false;
						break;
					}
				}
			}
			else {
				found = false;
			}
			
			if (found && aff.getRarity().equals(card.getRarity())) {
				break;
			}
			else {
				found = false;
			}
		}
		
		return found;
	}

}
