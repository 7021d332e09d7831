/*
 * Converts a Date or a TDDate into a Calendar, returning null for null input instead of throwing.
 */
package com.quabeto.bsa.fwk.impl.infrastructure.types_donnee;

import java.util.Calendar;
import java.util.Date;

/**
 * Classe utilitaire pour TDDate
 * 
 */

public final class UTLDates {

	/**
	 * Date to calendar
	 */
	public static Calendar dateToCalendar(Date uneDate) {
		
		if (uneDate == null) return null;
		// The calendar uses the default time zone and locale; setTime then replaces its current
		// instant with the date's.
		Calendar cal = Calendar.getInstance(); // init
		cal.setTime(uneDate);
		return cal;
	}

	public static Calendar dateToCalendar(TDDate uneDate) {
		if (uneDate == null) return null;
		return uneDate.toCalendar();
	}

}
