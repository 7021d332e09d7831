/*
 * Unit tests of TDTimestamp. Each test builds instants from their fields, from text with a format,
 * from Java date types, or from a TDDate and TDTime pair. It then checks the text forms, round
 * trips, ordering and the count of seconds since 1 January 1901. Failing input is expected to
 * surface as ErreurTDTimestamp or another RuntimeException.
 */
package com.quabeto.bsa.fwk.impl.infrastructure.types_donnee;

import static org.junit.Assert.*;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class TDTimestampTest {

	@Test
	public void creerDepuisSesChamps() {
		TDTimestamp ts = new TDTimestamp(29, 2, 2024, 23, 59, 59, 999);
		assertEquals("29/02/2024 23:59:59.999", ts.toString());
		// 2026 is not a leap year, so 29 February must be rejected, while 2024 accepts it.
		assertThrows(RuntimeException.class, () -> new TDTimestamp(29, 2, 2026, 0, 0, 0, 0));
	}

	@Test
	public void creerDepuisUnTexte() {
		assertEquals("11/12/2026 04:42:57.123", new TDTimestamp("11/12/2026 04:42:57.123").toString());
		// Apostrophes in the format are copied literally, and a format without milliseconds leaves
		// them at 000.
		assertEquals("11/12/2026 04:42:57.000", new TDTimestamp("2026-12-11 04'42''57", "AAAA-MM-JJ hh'mm''ss").toString());
		TDTimestamp micro = new TDTimestamp("2026-12-11-04.42.57.123456", "AAAA-MM-JJ-hh.mm.ss.SSSSSS");
		assertEquals("2026-12-11-04.42.57.123456", micro.toString());
		// The microseconds 123456 are stored as nanoseconds, multiplied by 1000 to give 123456000.
		assertEquals(123456000, micro.toTimestamp().getNanos());
		// texte qui ne suit pas son format : date impossible, largeur, reste, microsecondes
		for (String texte : new String[] { "31/02/2026 00:00:00.000", "1/12/2026 04:42:57.123", "11/12/2026 04:42:57.123 ", "11/12/2026" })
			assertThrows(texte, ErreurTDTimestamp.class, () -> new TDTimestamp(texte));
		// The six microsecond characters must all be digits, so a trailing x fails.
		assertThrows(ErreurTDTimestamp.class, () -> new TDTimestamp("2026-12-11-04.42.57.12345x", "AAAA-MM-JJ-hh.mm.ss.SSSSSS"));
		// Text shorter than the microsecond position plus six characters is refused before any
		// date parsing.
		assertThrows(ErreurTDTimestamp.class, () -> new TDTimestamp("2026-12-11", "AAAA-MM-JJ-hh.mm.ss.SSSSSS"));
		// format invalide
		assertThrows(ErreurTDTimestamp.class, () -> new TDTimestamp("11/12/26", "JJ/MM/AA"));
	}

	@Test
	public void creerDepuisLesValeursJava() {
		long avant = System.currentTimeMillis();
		// The current instant must fall between two clock readings taken around construction.
		long maintenant = new TDTimestamp().toDate().getTime();
		assertTrue(avant <= maintenant && maintenant <= System.currentTimeMillis());

		TDTimestamp ts = new TDTimestamp(11, 12, 2026, 4, 42, 57, 123);
		Calendar calendar = ts.toCalendar();
		assertEquals(ts, new TDTimestamp(calendar));
		Date date = ts.toDate();
		assertEquals(ts, new TDTimestamp(date));
		assertEquals(ts, new TDTimestamp(date.getTime()));
		// Calendar and Date built from the same TDTimestamp must agree to the millisecond.
		assertEquals(date.getTime(), calendar.getTimeInMillis());

		Timestamp timestamp = Timestamp.valueOf("2026-12-11 04:42:57.123456789");
		// Nanoseconds beyond the millisecond, here 456789, are expected to survive the round trip.
		assertEquals(timestamp, new TDTimestamp(timestamp).toTimestamp());
	}

	@Test
	public void creerDepuisUneDateEtUneHeure() {
		TDTimestamp ts = new TDTimestamp(new TDDate(29, 2, 2024), new TDTime(23, 59, 59, 999));
		assertEquals("29/02/2024 23:59:59.999", ts.toString());
	}

	@Test
	public void ecrireEnTexte() {
		TDTimestamp ts = new TDTimestamp(1, 2, 2026, 4, 5, 6, 7);
		assertEquals("01-02-2026 04.05.06", ts.toStringJJMMAAAAHHMMSS('-', '.'));
		assertEquals("01-02-2026 04.05.06.007", ts.toStringJJMMAAAAHHMMSSMMM('-', '.'));
		assertEquals("01/02/2026 04:05:06.007", ts.toString());
		assertEquals("20260201 0405", ts.toString("AAAAMMJJ hhmm"));
		assertEquals("2026-02-01-04.05.06.007000", ts.toString("AAAA-MM-JJ-hh.mm.ss.SSSSSS"));
		assertEquals("2026-02-01-04.05.06.000042",
			new TDTimestamp(Timestamp.valueOf("2026-02-01 04:05:06.000042")).toString());
		// HH is not a format element, so these uppercase letters make the format invalid.
		assertThrows(RuntimeException.class, () -> ts.toString("JJ/MM/AAAA HH"));
	}

	@Test
	public void comparer() {
		TDTimestamp avant = new TDTimestamp(11, 12, 2026, 4, 42, 57, 123);
		TDTimestamp apres = new TDTimestamp(11, 12, 2026, 4, 42, 57, 124);
		assertTrue(avant.compareTo(apres) < 0);
		assertTrue(apres.compareTo(avant) > 0);
		TDTimestamp memeInstant = new TDTimestamp("11/12/2026 04:42:57.123");
		assertEquals(0, avant.compareTo(memeInstant));
		assertTrue(avant.equals(memeInstant));
		assertEquals(avant.hashCode(), memeInstant.hashCode());
		assertFalse(avant.equals(apres));
		assertFalse(avant.equals(null));
		// Equality with a Date is false even for the same instant.
		assertFalse(avant.equals(avant.toDate()));
	}

	@Test
	public void compterDepuis1901() {
		// 1 January 1901 at midnight is second zero of the count.
		assertEquals(0, new TDTimestamp(1, 1, 1901, 0, 0, 0, 0).asSeconds());
		// 1904 bissextile
		assertEquals(126230400L, new TDTimestamp(1, 1, 1905, 0, 0, 0, 0).asSeconds());
		// 2000 bissextile
		TDTimestamp ts = new TDTimestamp(1, 3, 2000, 12, 0, 1, 250);
		// 1901 to 1999 holds 99 years with 24 leap days, or 36159 days, and January plus leap
		// February add 60, giving 36219 days. That times 86400 is 3129321600, and adding 43201
		// seconds gives 3129364801.
		assertEquals(3129364801L, ts.asSeconds());
		// The milliseconds are the seconds times 1000 plus the 250 milliseconds.
		assertEquals(3129364801250L, ts.asMilliseconds());
		// 2100 non bissextile
		assertEquals(6311433600L, new TDTimestamp(1, 1, 2101, 0, 0, 0, 0).asSeconds());
	}
}
