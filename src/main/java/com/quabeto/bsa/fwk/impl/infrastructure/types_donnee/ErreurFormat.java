package com.quabeto.bsa.fwk.impl.infrastructure.types_donnee;

/**
 * Le format donné n'est pas valide
 */
public class ErreurFormat extends Exception {

	/**
	 * Checked, raised while a format is being built, before any text is read.
	 */
	public ErreurFormat(String message) {
		super(message);
	}
}
