package com.quabeto.bsa.fwk.impl.infrastructure.types_donnee;

import java.util.Calendar;

/**
 * Classe interne d'une date (jour, mois et année)
 */
public class TDDate {
	/** Ce jour à 00:00:00.000 */
	private final TDTimestamp timestamp;

	/**
	 * Créer une date (le mois est compté à partir de 1)<p/>
	 * Générer une exception de type RuntimeException si la date est invalide<p/>
	 */
	public TDDate(int day, int month, int year) {
		// Midnight of the given day; an impossible date such as 29/02/2026 throws here.
		timestamp = new TDTimestamp(day, month, year, 0, 0, 0, 0);
	}

	/**
	 * Renvoyer un nouveau <code>Calendar</code> de ce jour à 00:00:00.000
	 */
	public Calendar toCalendar() {
		return timestamp.toCalendar();
	}
}
