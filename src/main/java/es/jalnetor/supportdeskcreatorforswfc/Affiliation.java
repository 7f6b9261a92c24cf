/*
 * Builds a reduced card that keeps only another card's type ids and rarity, so cards can be
 * compared by the types they share. The constructor reads each flag of the source card and adds
 * the matching id to the inherited types list, and hasType then answers by scanning that list.
 */
package es.jalnetor.supportdeskcreatorforswfc;

public class Affiliation extends Card {

	/**
	 * Only types and rarity are filled in; id, names, cost and every boolean flag keep their
	 * defaults, so on an Affiliation ask hasType rather than isJedi or the other flag getters,
	 * which return false. The ids are added in the same fixed order that Card's boolean
	 * constructor uses.
	 */
	public Affiliation(Card card) {
		if (card.isBeast())
			types.add(Card.TYPE_BEAST);
		if (card.isBountyHunter())
			types.add(Card.TYPE_BOUNTY_HUNTER);
		if (card.isCloneTrooper())
			types.add(Card.TYPE_CLONE);
		if (card.isDroid())
			types.add(Card.TYPE_DROID);
		if (card.isEmpire())
			types.add(Card.TYPE_EMPIRE);
		if (card.isEwok())
			types.add(Card.TYPE_EWOK);
		if (card.isFemale())
			types.add(Card.TYPE_FEMALE);
		if (card.isFirstOrder())
			types.add(Card.TYPE_FIRST_ORDER);
		if (card.isGalacticRepublic())
			types.add(Card.TYPE_GALACTIC_REPUBLIC);
		if (card.isGungan())
			types.add(Card.TYPE_GUNGAN);
		if (card.isJabbasCrimeSindicate())
			types.add(Card.TYPE_JABBA);
		if (card.isJedi())
			types.add(Card.TYPE_JEDI);
		if (card.isMale())
			types.add(Card.TYPE_MALE);
		if (card.isNabooan())
			types.add(Card.TYPE_NABOOAN);
		if (card.isPodracer())
			types.add(Card.TYPE_PODRACER);
		if (card.isRebel())
			types.add(Card.TYPE_REBEL);
		if (card.isResistance())
			types.add(Card.TYPE_RESISTANCE);
		if (card.isSenator())
			types.add(Card.TYPE_SENATOR);
		if (card.isSeparatist())
			types.add(Card.TYPE_SEPARATIST);
		if (card.isSith())
			types.add(Card.TYPE_SITH);
		if (card.isTatooinian())
			types.add(Card.TYPE_TATOOINIAN);
		if (card.isWookie())
			types.add(Card.TYPE_WOOKIE);
		this.rarity = card.getRarity();
	}

	/**
	 * Linear scan of the types list; an empty list gives false, and an id present twice still just
	 * gives true.
	 */
	public boolean hasType(int type) {
		for (int t : types) {
			if (t == type)
				return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return "Affiliation [types=" + types + ", rarity=" + rarity + "]";
	}

}
