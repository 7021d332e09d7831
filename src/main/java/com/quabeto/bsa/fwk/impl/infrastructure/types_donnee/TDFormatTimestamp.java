package com.quabeto.bsa.fwk.impl.infrastructure.types_donnee;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Format d'un timestamp sous la forme d'une <code>String</code> :<p/>
 * <code>JJ</code> jour, <code>MM</code> mois (compté à partir de 1), <code>AAAA</code> année sur 4 chiffres,
 * <code>hh</code> heure de 00 à 23, <code>mm</code> minutes, <code>ss</code> secondes,
 * <code>SSS</code> millisecondes.<p/>
 * Tout autre caractère qui n'est pas une lettre est repris tel quel (format par défaut :
 * <code>JJ/MM/AAAA hh:mm:ss.SSS</code>) ; toute autre lettre rend le format invalide.
 */
public class TDFormatTimestamp {
	/** Éléments du format et leur équivalent pour <code>SimpleDateFormat</code> */
	private static final String[][] ELEMENTS = {
		{ "JJ", "dd" }, { "MM", "MM" }, { "AAAA", "yyyy" }, { "hh", "HH" },
		{ "mm", "mm" }, { "ss", "ss" }, { "SSS", "SSS" } };

	/** Format tel qu'il a été donné */
	private final String format;
	/** Format traduit pour <code>SimpleDateFormat</code>, strict */
	private final SimpleDateFormat formatJava;

	/**
	 * @throws ErreurFormat si le format contient une lettre qui n'est pas l'un de ses éléments
	 */
	public TDFormatTimestamp(String format) throws ErreurFormat {
		// Each element is searched at every position, so a longer run like SSSSSS is read as SSS
		// followed by SSS.
		this.format = format;
		StringBuilder motif = new StringBuilder();
		int i = 0;
		while (i < format.length()) {
			int n = 0;
			// The first element that starts at i wins; none is a prefix of another, since the case
			// differs between MM and mm.
			while (n < ELEMENTS.length && !format.startsWith(ELEMENTS[n][0], i))
				n++;
			if (n < ELEMENTS.length) {
				motif.append(ELEMENTS[n][1]);
				i += ELEMENTS[n][0].length();
			} else if (Character.isLetter(format.charAt(i))) {
				throw new ErreurFormat(
					"Lettre '" + format.charAt(i) + "' inconnue dans le format " + format);
			} else {
				// l'apostrophe est le seul caractère que SimpleDateFormat ne reprend pas tel quel
				motif.append(format.charAt(i) == '\'' ? "''" : String.valueOf(format.charAt(i)));
				i++;
			}
		}
		// Each element maps to the same number of letters, so a formatted text has the width of
		// the given format.
		formatJava = new SimpleDateFormat(motif.toString());
		// Strict parsing rejects 31/02/2026 instead of rolling it over to early March.
		formatJava.setLenient(false);
	}

	/**
	 * Convertir une <code>String</code> qui suit entièrement ce format en <code>Date</code>
	 * @throws ErreurConversion si le texte ne suit pas le format ou donne une date impossible
	 */
	public Date toDate(String texte) throws ErreurConversion {
		// With a ParsePosition, parse returns null on failure and may stop before the end of the
		// text without an error.
		Date date = formatJava.parse(texte, new ParsePosition(0));
		// relu à l'identique : tout le texte, chaque élément sur sa largeur
		if (date == null || !format(date).equals(texte))
			throw new ErreurConversion(
				"Le texte " + texte + " ne suit pas le format " + format);
		// The reread check above rejects trailing text and short fields: "1/12/2026 ..." is
		// written back as "01/12/2026 ...".
		return date;
	}

	/**
	 * Écrire la date donnée selon ce format
	 */
	public String format(Date date) {
		return formatJava.format(date);
	}
}
