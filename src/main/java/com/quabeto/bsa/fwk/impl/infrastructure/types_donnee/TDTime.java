package com.quabeto.bsa.fwk.impl.infrastructure.types_donnee;

import java.util.Calendar;

/**
 * Classe interne d'une heure de la journée
 */
public class TDTime {
	/** Cette heure, un jour quelconque (le 01/01/1970) */
	private final TDTimestamp timestamp;

	/**
	 * Créer une heure (de 0 à 23)<p/>
	 * Générer une exception de type RuntimeException si l'heure est invalide<p/>
	 */
	public TDTime(int heure, int minute, int seconde, int milliseconde) {
		// Only the hour, minutes, seconds and milliseconds matter; 01/01/1970 is a fixed day to
		// hold them.
		timestamp = new TDTimestamp(1, 1, 1970, heure, minute, seconde, milliseconde);
	}

	/**
	 * Renvoyer un nouveau <code>Calendar</code> dont l'heure, les minutes, les secondes et
	 * les millisecondes sont celles de cette heure
	 */
	public Calendar toCalendar() {
		return timestamp.toCalendar();
	}
}
