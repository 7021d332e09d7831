/*
 * Tests that UTLDates.dateToCalendar keeps a Date's instant, turns a TDDate into its midnight, and
 * returns null for null input.
 */
package com.quabeto.bsa.fwk.impl.infrastructure.types_donnee;

import static org.junit.Assert.*;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class UTLDatesTest {

	@Test
	public void dateToCalendar() {
		Date date = new Date(1234567890123L);
		assertEquals(date, UTLDates.dateToCalendar(date).getTime());
		Calendar calendar = UTLDates.dateToCalendar(new TDDate(29, 2, 2024));
		assertEquals("29/02/2024 00:00:00.000", new TDTimestamp(calendar).toString());
		// The casts pick which overload receives the null.
		assertNull(UTLDates.dateToCalendar((Date) null));
		assertNull(UTLDates.dateToCalendar((TDDate) null));
	}
}
