package com.quabeto.bsa.fwk.impl.infrastructure.types_donnee;

/**
 * Le texte ne suit pas le format donné, ou donne une date ou une heure impossible
 */
public class ErreurConversion extends Exception {

	/**
	 * Checked, so callers of toDate and toTimestamp must handle a text that does not match.
	 */
	public ErreurConversion(String message) {
		super(message);
	}
}
