/*
 * Holds one card's id, name, rarity, display name, cost and its membership in twenty-two types,
 * stored twice: as a boolean flag per type and as a list of integer type ids. Each constructor
 * fills both together; the boolean constructor derives the list from the flags, and the string
 * constructor parses comma-separated type text into both at once. The setters change one side
 * only, so flags and list can differ after construction, and isType, getTypes and Affiliation read
 * only the list. Cards print and sort by completeName.
 */
package es.jalnetor.supportdeskcreatorforswfc;

import java.util.ArrayList;
import java.util.List;

public class Card implements Comparable<Card> {
	/**
	 * Type ids in the order they were added; starts empty, so a card from the no-argument
	 * constructor has no types until setTypes is called.
	 */
	protected List<Integer> types = new ArrayList<>();
	private int uniqueId;
	private String name;
	/**
	 * Protected so Affiliation can copy it; the string constructor stores the number followed by
	 * an asterisk, e.g. 5 becomes "5*".
	 */
	protected String rarity;
	/*Name (With rarity!)*/
	private String completeName;
	private String cost;
	/**
	 * One flag per type; each matches an id in types only as far as a constructor set them
	 * together.
	 */
	private boolean male;
	private boolean female;
	private boolean galacticRepublic;
	private boolean separatist;
	private boolean rebel;
	private boolean empire;
	private boolean jedi;
	private boolean sith;
	private boolean bountyHunter;
	private boolean jabbasCrimeSindicate;
	private boolean podracer;
	private boolean senator;
	private boolean beast;
	private boolean cloneTrooper;
	private boolean droid;
	private boolean ewok;
	private boolean gungan;
	private boolean wookie;
	private boolean nabooan;
	private boolean tatooinian;
	private boolean resistance;
	private boolean firstOrder;

	// TYPES OF CARD
	public static final int TYPE_JEDI = 0;
	public static final String TYPE_JEDI_STR = "Jedi";

	public static final int TYPE_GUNGAN = 1;
	public static final String TYPE_GUNGAN_STR = "Gungan";

	public static final int TYPE_FEMALE = 2;
	public static final String TYPE_FEMALE_STR = "Female";

	public static final int TYPE_JABBA = 3;
	public static final String TYPE_JABBA_STR = "Jabba";

	public static final int TYPE_EMPIRE = 4;
	public static final String TYPE_EMPIRE_STR = "Empire";

	public static final int TYPE_REBEL = 5;
	public static final String TYPE_REBEL_STR = "Rebel";

	public static final int TYPE_SENATOR = 6;
	public static final String TYPE_SENATOR_STR = "Senator";

	public static final int TYPE_SITH = 7;
	public static final String TYPE_SITH_STR = "Sith";

	public static final int TYPE_DROID = 8;
	public static final String TYPE_DROID_STR = "Droid";

	public static final int TYPE_EWOK = 9;
	public static final String TYPE_EWOK_STR = "Ewok";

	public static final int TYPE_MALE = 10;
	public static final String TYPE_MALE_STR = "Male";

	public static final int TYPE_GALACTIC_REPUBLIC = 11;
	public static final String TYPE_GALACTIC_REPUBLIC_STR = "Republic";

	public static final int TYPE_SEPARATIST = 12;
	public static final String TYPE_SEPARATIST_STR = "Separatist";

	public static final int TYPE_BOUNTY_HUNTER = 13;
	public static final String TYPE_BOUNTY_HUNTER_STR = "Bounty";

	public static final int TYPE_PODRACER = 14;
	public static final String TYPE_PODRACER_STR = "Pod";

	public static final int TYPE_BEAST = 15;
	public static final String TYPE_BEAST_STR = "Beast";

	public static final int TYPE_CLONE = 16;
	public static final String TYPE_CLONE_STR = "Clone";

	public static final int TYPE_WOOKIE = 17;
	public static final String TYPE_WOOKIE_STR = "Wookie";

	public static final int TYPE_NABOOAN = 18;
	public static final String TYPE_NABOOAN_STR = "Nabooan";
	
	public static final int TYPE_TATOOINIAN = 19;
	public static final String TYPE_TATOOINIAN_STR = "Tatooinian";
	
	public static final int TYPE_FIRST_ORDER = 20;
	public static final String TYPE_FIRST_ORDER_STR = "First";
	
	public static final int TYPE_RESISTANCE = 21;
	public static final String TYPE_RESISTANCE_STR = "Resistance";

	/**
	 * Leaves every field at its default: no types, and null name, rarity and completeName, so
	 * toString returns null and compareTo throws NullPointerException until completeName is set.
	 */
	public Card() {

	}

	/**
	 * Copies every argument as given, then builds types from the flags in a fixed alphabetical
	 * order, so two cards with the same flags get identical lists. The flags are not checked
	 * against each other, so male and female may both be true.
	 */
	public Card(int uniqueId, String name, String rarity, String completeName, String cost, boolean male, boolean female, boolean galacticRepublic, boolean separatist, boolean rebel, boolean empire,
			boolean jedi, boolean sith, boolean bountyHunter, boolean jabbasCrimeSyndicate, boolean podracer, boolean senator, boolean beast, boolean cloneTrooper,
			boolean droid, boolean ewok, boolean gungan, boolean wookie, boolean nabooan, boolean tatooinian, boolean resistance, boolean firstOrder) {
		this.uniqueId = uniqueId;
		this.name = name;
		this.rarity = rarity;
		this.completeName = completeName;
		this.cost = cost;
		this.male = male;
		this.female = female;
		this.galacticRepublic = galacticRepublic;
		this.separatist = separatist;
		this.rebel = rebel;
		this.empire = empire;
		this.jedi = jedi;
		this.sith = sith;
		this.bountyHunter = bountyHunter;
		this.jabbasCrimeSindicate = jabbasCrimeSyndicate;
		this.podracer = podracer;
		this.senator = senator;
		this.beast = beast;
		this.cloneTrooper = cloneTrooper;
		this.droid = droid;
		this.ewok = ewok;
		this.gungan = gungan;
		this.wookie = wookie;
		this.nabooan = nabooan;
		this.tatooinian = tatooinian;
		this.resistance = resistance;
		this.firstOrder = firstOrder;
		if (isBeast())
			types.add(TYPE_BEAST);
		if (isBountyHunter())
			types.add(TYPE_BOUNTY_HUNTER);
		if (isCloneTrooper())
			types.add(TYPE_CLONE);
		if (isDroid())
			types.add(TYPE_DROID);
		if (isEmpire())
			types.add(TYPE_EMPIRE);
		if (isEwok())
			types.add(TYPE_EWOK);
		if (isFemale())
			types.add(TYPE_FEMALE);
		if (isFirstOrder())
			types.add(TYPE_FIRST_ORDER);
		if (isGalacticRepublic())
			types.add(TYPE_GALACTIC_REPUBLIC);
		if (isGungan())
			types.add(TYPE_GUNGAN);
		if (isJabbasCrimeSindicate())
			types.add(TYPE_JABBA);
		if (isJedi())
			types.add(TYPE_JEDI);
		if (isMale())
			types.add(TYPE_MALE);
		if (isNabooan())
			types.add(TYPE_NABOOAN);
		if (isPodracer())
			types.add(TYPE_PODRACER);
		if (isRebel())
			types.add(TYPE_REBEL);
		if (isResistance())
			types.add(TYPE_RESISTANCE);
		if (isSenator())
			types.add(TYPE_SENATOR);
		if (isSeparatist())
			types.add(TYPE_SEPARATIST);
		if (isSith())
			types.add(TYPE_SITH);
		if (isTatooinian())
			types.add(TYPE_TATOOINIAN);
		if (isWookie())
			types.add(TYPE_WOOKIE);
	}

	/**
	 * Builds a card from text values; Integer.parseInt throws NumberFormatException when uniqueId
	 * is not a decimal integer, before any other field is set.
	 */
	public Card(String uniqueId, String name, int rarity, String cost, String types) {
		this.uniqueId = Integer.parseInt(uniqueId);
		// Ids below 100000 are raised by 100000: "42" becomes 100042, while "123456" stays as it
		// is.
		if (this.uniqueId < 100000)
			this.uniqueId += 100000;
		this.name = name;
		this.rarity = rarity + "*";
		// completeName is rarity, a space and the name, e.g. rarity 3 and name "Name" give "3*
		// Name"; this is the text compareTo sorts on.
		this.completeName = this.rarity + " " + name;
		this.cost = cost;

		// Tokens are not trimmed, so from "Jedi, Male" the second token " Male" matches no prefix
		// and is dropped, while "Jedi,Male" yields both types.
		String[] typesList = types.split(",");
		// Each token sets at most one type: the first prefix that matches in this chain wins,
		// tokens matching nothing are ignored, and a repeated token adds its id to types twice
		// while its flag simply stays true.
		for (String type : typesList) {
			if (type.startsWith(TYPE_BEAST_STR)) {
				beast = true;
				this.types.add(TYPE_BEAST);
			} else if (type.startsWith(TYPE_BOUNTY_HUNTER_STR)) {
				bountyHunter = true;
				this.types.add(TYPE_BOUNTY_HUNTER);
			} else if (type.startsWith(TYPE_CLONE_STR)) {
				cloneTrooper = true;
				this.types.add(TYPE_CLONE);
			} else if (type.startsWith(TYPE_DROID_STR)) {
				droid = true;
				this.types.add(TYPE_DROID);
			} else if (type.startsWith(TYPE_EMPIRE_STR)) {
				empire = true;
				this.types.add(TYPE_EMPIRE);
			} else if (type.startsWith(TYPE_EWOK_STR)) {
				ewok = true;
				this.types.add(TYPE_EWOK);
			} else if (type.startsWith(TYPE_FEMALE_STR)) {
				female = true;
				this.types.add(TYPE_FEMALE);
			} else if (type.startsWith(TYPE_FIRST_ORDER_STR)) {
				firstOrder = true;
				this.types.add(TYPE_FIRST_ORDER);
			} else if (type.startsWith(TYPE_GALACTIC_REPUBLIC_STR)) {
				galacticRepublic = true;
				this.types.add(TYPE_GALACTIC_REPUBLIC);
			} else if (type.startsWith(TYPE_GUNGAN_STR)) {
				gungan = true;
				this.types.add(TYPE_GUNGAN);
			} else if (type.startsWith(TYPE_JABBA_STR)) {
				jabbasCrimeSindicate = true;
				this.types.add(TYPE_JABBA);
			} else if (type.startsWith(TYPE_JEDI_STR)) {
				jedi = true;
				this.types.add(TYPE_JEDI);
			} else if (type.startsWith(TYPE_MALE_STR)) {
				male = true;
				this.types.add(TYPE_MALE);
			} else if (type.startsWith(TYPE_NABOOAN_STR)) {
				nabooan = true;
				this.types.add(TYPE_NABOOAN);
			} else if (type.startsWith(TYPE_PODRACER_STR)) {
				podracer = true;
				this.types.add(TYPE_PODRACER);
			} else if (type.startsWith(TYPE_REBEL_STR)) {
				rebel = true;
				this.types.add(TYPE_REBEL);
			} else if (type.startsWith(TYPE_RESISTANCE_STR)) {
				resistance = true;
				this.types.add(TYPE_RESISTANCE);
			} else if (type.startsWith(TYPE_SENATOR_STR)) {
				senator = true;
				this.types.add(TYPE_SENATOR);
			} else if (type.startsWith(TYPE_SEPARATIST_STR)) {
				separatist = true;
				this.types.add(TYPE_SEPARATIST);
			} else if (type.startsWith(TYPE_SITH_STR)) {
				sith = true;
				this.types.add(TYPE_SITH);
			} else if (type.startsWith(TYPE_TATOOINIAN_STR)) {
				tatooinian = true;
				this.types.add(TYPE_TATOOINIAN);
			} else if (type.startsWith(TYPE_WOOKIE_STR)) {
				wookie = true;
				this.types.add(TYPE_WOOKIE);
			}
		}
	}

	public int getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(int uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getRarity() {
		return rarity;
	}

	/**
	 * Changes only rarity; completeName keeps its earlier text, so sorting and toString still show
	 * the old rarity.
	 */
	public void setRarity(String rarity) {
		this.rarity = rarity;
	}

	public String getCompleteName() {
		return completeName;
	}

	public void setCompleteName(String completeName) {
		this.completeName = completeName;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public boolean isMale() {
		return male;
	}

	/**
	 * Like every flag setter here, this leaves types unchanged, so isType, getTypes and any
	 * Affiliation built later from this card's list still report the old membership, while a new
	 * Affiliation reads the flags.
	 */
	public void setMale(boolean male) {
		this.male = male;
	}

	public boolean isFemale() {
		return female;
	}

	public void setFemale(boolean female) {
		this.female = female;
	}

	public boolean isGalacticRepublic() {
		return galacticRepublic;
	}

	public void setGalacticRepublic(boolean galacticRepublic) {
		this.galacticRepublic = galacticRepublic;
	}

	public boolean isSeparatist() {
		return separatist;
	}

	public void setSeparatist(boolean separatist) {
		this.separatist = separatist;
	}

	public boolean isRebel() {
		return rebel;
	}

	public void setRebel(boolean rebel) {
		this.rebel = rebel;
	}

	public boolean isEmpire() {
		return empire;
	}

	public void setEmpire(boolean empire) {
		this.empire = empire;
	}

	public boolean isJedi() {
		return jedi;
	}

	public void setJedi(boolean jedi) {
		this.jedi = jedi;
	}

	public boolean isSith() {
		return sith;
	}

	public void setSith(boolean sith) {
		this.sith = sith;
	}

	public boolean isBountyHunter() {
		return bountyHunter;
	}

	public void setBountyHunter(boolean bountyHunter) {
		this.bountyHunter = bountyHunter;
	}

	public boolean isJabbasCrimeSindicate() {
		return jabbasCrimeSindicate;
	}

	public void setJabbasCrimeSindicate(boolean jabbasCrimeSindicate) {
		this.jabbasCrimeSindicate = jabbasCrimeSindicate;
	}

	public boolean isPodracer() {
		return podracer;
	}

	public void setPodracer(boolean podracer) {
		this.podracer = podracer;
	}

	public boolean isSenator() {
		return senator;
	}

	public void setSenator(boolean senator) {
		this.senator = senator;
	}

	public boolean isBeast() {
		return beast;
	}

	public void setBeast(boolean beast) {
		this.beast = beast;
	}

	public boolean isCloneTrooper() {
		return cloneTrooper;
	}

	public void setCloneTrooper(boolean cloneTrooper) {
		this.cloneTrooper = cloneTrooper;
	}

	public boolean isDroid() {
		return droid;
	}

	public void setDroid(boolean droid) {
		this.droid = droid;
	}

	public boolean isEwok() {
		return ewok;
	}

	public void setEwok(boolean ewok) {
		this.ewok = ewok;
	}

	public boolean isGungan() {
		return gungan;
	}

	public void setGungan(boolean gungan) {
		this.gungan = gungan;
	}

	public boolean isWookie() {
		return wookie;
	}

	public void setWookie(boolean wookie) {
		this.wookie = wookie;
	}

	public boolean isNabooan() {
		return nabooan;
	}

	public void setNabooan(boolean nabooan) {
		this.nabooan = nabooan;
	}

	public boolean isTatooinian() {
		return tatooinian;
	}

	public void setTatooinian(boolean tatooinian) {
		this.tatooinian = tatooinian;
	}

	public boolean isResistance() {
		return resistance;
	}

	public void setResistance(boolean resistance) {
		this.resistance = resistance;
	}

	public boolean isFirstOrder() {
		return firstOrder;
	}

	public void setFirstOrder(boolean firstOrder) {
		this.firstOrder = firstOrder;
	}

	/**
	 * Searches the id list, not the boolean flags, so the answer follows whatever list a
	 * constructor built or setTypes last installed; an empty list gives false.
	 */
	public boolean isType(Integer type) {
		for (Integer t : types) {
			if (t == type)
				return true;
		}
		return false;
	}

	/**
	 * Returns the list itself, so changes made by the caller alter this card's types directly.
	 */
	public List<Integer> getTypes() {
		return types;
	}

	/**
	 * Stores the given reference as it is; the boolean flags are not updated to match it.
	 */
	public void setTypes(List<Integer> types) {
		this.types = types;
	}

	@Override
	public String toString() {
		return completeName;
	}

	@Override
	public int compareTo(Card o) {
		return getCompleteName().compareTo(o.getCompleteName());
	}

}
