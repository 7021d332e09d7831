package com.quabeto.bsa.fwk.impl.infrastructure.types_donnee;

/**
 * Erreur de création d'un <code>TDTimestamp</code> (format invalide ou texte qui ne le suit pas)
 */
public class ErreurTDTimestamp extends RuntimeException {

	/**
	 * Unchecked, so it can leave a constructor without a throws clause; the cause keeps the
	 * underlying error.
	 */
	public ErreurTDTimestamp(String message, Throwable cause) {
		super(message, cause);
	}
}
