package com.quabeto.bsa.fwk.impl.infrastructure.types_donnee;

import java.sql.Timestamp;

/**
 * Format d'un timestamp avec microsecondes : la syntaxe de {@link TDFormatTimestamp}, où
 * <code>SSSSSS</code> donne les microsecondes sur 6 chiffres
 * (par exemple <code>AAAA-MM-JJ-hh.mm.ss.SSSSSS</code>)
 */
public class TDFormatTimestampMicro {
	/** Élément des microsecondes */
	private static final String MICRO = "SSSSSS";
	/** Élément des millisecondes, qui le remplace pour TDFormatTimestamp */
	private static final String MILLI = "SSS";

	/** Format tel qu'il a été donné */
	private final String format;
	/** Position des microsecondes, dans le format comme dans le texte (chaque élément a une largeur fixe) */
	private final int position;
	/** Le format où les microsecondes sont réduites aux millisecondes <code>SSS</code> */
	private final TDFormatTimestamp formatMilli;

	/**
	 * @throws ErreurFormat si le reste du format n'est pas valide
	 */
	public TDFormatTimestampMicro(String format) throws ErreurFormat {
		this.format = format;
		// Every element has a fixed width, so this index is the same in the text, e.g. 20 in
		// "AAAA-MM-JJ-hh.mm.ss.SSSSSS".
		position = format.indexOf(MICRO);
		// The six micro letters become SSS, so the rest of the format is checked and parsed as
		// usual.
		formatMilli = new TDFormatTimestamp(
			format.substring(0, position) + MILLI + format.substring(position + MICRO.length()));
	}

	/**
	 * @return vrai si le format donné contient les microsecondes <code>SSSSSS</code>
	 */
	public static boolean estformatMicro(String format) {
		// Decides which of the two format classes applies to a format.
		return format.contains(MICRO);
	}

	/**
	 * Convertir une <code>String</code> qui suit entièrement ce format en <code>Timestamp</code>
	 * @throws ErreurConversion si le texte ne suit pas le format ou donne une date impossible
	 */
	public Timestamp toTimestamp(String texte) throws ErreurConversion {
		int fin = position + MICRO.length();
		// The six digits must be present and numeric; "12345x", or a text that ends before them,
		// is refused.
		if (texte.length() < fin || !texte.substring(position, fin).matches("[0-9]+"))
			throw new ErreurConversion(
				"Le texte " + texte + " ne suit pas le format " + format);
		// Only the first three micro digits go to the milli parse, followed by whatever comes
		// after the six.
		Timestamp timestamp = new Timestamp(
			formatMilli.toDate(texte.substring(0, position + MILLI.length()) + texte.substring(fin)).getTime());
		// setNanos replaces the whole fraction of a second: "123456" gives 123456000 nanoseconds.
		timestamp.setNanos(Integer.parseInt(texte.substring(position, fin)) * 1000);
		return timestamp;
	}

	/**
	 * Écrire le timestamp donné selon ce format
	 */
	public String format(Timestamp timestamp) {
		// The milli text holds three digits at position; they are swapped for six.
		String texte = formatMilli.format(timestamp);
		// Nanoseconds are cut to microseconds: 123456789 is written 123456, and 42000 is written
		// 000042.
		return texte.substring(0, position)
			+ UTLString.formatterEntier(timestamp.getNanos() / 1000, MICRO.length())
			+ texte.substring(position + MILLI.length());
	}
}
