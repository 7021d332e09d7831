package com.quabeto.bsa.fwk.impl.infrastructure.types_donnee;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/**
 * Classe interne d'une zone horodatée (date et heure associées)
 */
public class TDTimestamp implements Comparable, Serializable {
	/** Numéro de version de cette classe */
	private static final long serialVersionUID = 1L;

	/** Timestamp géré par ce TDTimestamp */
	private Timestamp timestamp;
	/**
	 * Set only by a micro-second format or by a java.sql.Timestamp argument; when true, toString()
	 * uses the format AAAA-MM-JJ-hh.mm.ss.SSSSSS.
	 */
	private boolean estMicro = false;

	public TDTimestamp() {
		timestamp = new Timestamp(Calendar.getInstance().getTimeInMillis());
	}

	/**
	 * Créer un timestamp (le mois est compté à partir de 1)<p/>
	 * Générer une exception de type RuntimeException si il y une date invalide<p/>
	 *
	 */
	public TDTimestamp(
		int day,
		int month,
		int year,
		int heure,
		int minute,
		int seconde,
		int milliseconde) {
		this();
		Calendar calendar = Calendar.getInstance();
		// With strict checking, an out-of-range field such as day 30 with month 2 makes
		// getTimeInMillis() throw instead of rolling over into March.
		calendar.setLenient(false);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		// The caller counts months from 1 and Calendar counts from 0, so 12 becomes 11.
		calendar.set(Calendar.MONTH, month - 1);
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.HOUR_OF_DAY, heure);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, seconde);
		calendar.set(Calendar.MILLISECOND, milliseconde);
		// Checking of the fields happens here, at the first computation, not at each set().
		timestamp = new Timestamp(calendar.getTimeInMillis());
	}

	/**
	 * Créer un timestamp à partir d'une <code>String</code> dont la syntaxe est (JJ/MM/AAAA hh:mm:ss.SSS)
	 */
	public TDTimestamp(String aString) {
		this(aString, "JJ/MM/AAAA hh:mm:ss.SSS");
	}

	/**
	 * 
	 * Créer un <code>TDTimestamp</code> à partir d'une <code>String</code> selon le format donné
	 * @see TDFormatTimestamp pour la syntaxe à respecter 
	 * @see TDFormatTimestampMicro pour la syntaxe à respecter lorsque l'on a recours aux microsecondes
	 * @throws ErreurTDTimestamp si un problème (que ce soit de formatage ou de conversion) est détecté
	 */
	public TDTimestamp(String tsString, String format)
		throws ErreurTDTimestamp {
		// The value set by this() is always replaced, or an exception is thrown.
		this();
		try {
			if (TDFormatTimestampMicro.estformatMicro(format)) {
				timestamp =
					(new TDFormatTimestampMicro(format)).toTimestamp(
						tsString);
				estMicro = true;
			} else {
				timestamp =
					new Timestamp(
						(new TDFormatTimestamp(format))
							.toDate(tsString)
							.getTime());
			}
		} catch (ErreurFormat cause) {
			// The trace is printed before wrapping, so each failure is logged even when the caller
			// handles it.
			cause.printStackTrace();
			throw new ErreurTDTimestamp(
				"Erreur lors de la création d'un TDTimestamp à partir de "
					+ tsString
					+ " et "
					+ format,
				cause);
		} catch (ErreurConversion cause) {
			cause.printStackTrace();
			throw new ErreurTDTimestamp(
				"Erreur lors de la création d'une TDTimestamp à partir de "
					+ tsString
					+ " et "
					+ format,
				cause);
		}
	}

	/**
	 * Créer un <code>TDTimestamp</code> à partir de l'objet <code>Calendar</code> donné
	 */
	public TDTimestamp(Calendar unCalendar) {
		this();
		timestamp = new Timestamp(unCalendar.getTimeInMillis());
	}

	/**
	 * Créer un <code>TDTimestamp</code> à partir de l'objet Date donné
	 */
	public TDTimestamp(Date uneDate) {
		// There is no null check here, unlike UTLDates.dateToCalendar.
		this(dateToCalendar(uneDate));
	}

	/**
	 * Créer un <code>TDTimestamp</code> à partir d'un <code>TDDate</code> et d'un
	 * <code>TDTime</code>
	 */
	public TDTimestamp(TDDate date, TDTime time) {

		// The date part, including the time zone, comes from date. Only the four time fields are
		// copied from time.
		Calendar cd = date.toCalendar();
		Calendar ct = time.toCalendar();
		cd.set(Calendar.HOUR_OF_DAY, ct.get(Calendar.HOUR_OF_DAY));
		cd.set(Calendar.MINUTE, ct.get(Calendar.MINUTE));
		cd.set(Calendar.SECOND, ct.get(Calendar.SECOND));
		cd.set(Calendar.MILLISECOND, ct.get(Calendar.MILLISECOND));
		timestamp = new Timestamp(cd.getTimeInMillis());

	}

	/**
	 * Créer un <code>TDTimestamp</code> à partir d'un nombre de millisecondes
	 */
	public TDTimestamp(long ms) {
		this();
		timestamp = new Timestamp(ms);
	}
	
	/**
	 * Créer un <code>TDTimestamp</code> à partir d'un Timestamp
	 */
	public TDTimestamp(Timestamp ts) {
		// The reference is kept as is, so later changes the caller makes to ts show here. Its
		// nanoseconds are also kept for equals and compareTo.
		timestamp = ts;
		estMicro = true;
	}

	/**
	 * Date to calendar
	 */
	private static Calendar dateToCalendar(Date uneDate) {
		Calendar cal = Calendar.getInstance(); // init
		cal.setTime(uneDate);
		return cal;
	}

	/**
	 * Renvoyer une vue <code>Calendar</code> de cette valeur temporelle
	 */
	public Calendar toCalendar() {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timestamp.getTime());
		return cal;
	}

	/**
	 * Renvoyer le <code>Timestamp</code> associé
	 */
	public Timestamp toTimestamp() {
		// A clone is returned so callers cannot change the internal value through it.
		return (Timestamp)timestamp.clone();
	}

	/**
	 * Renvoyer une <code>String</code> dont la syntaxe est JJ(/unSep)MM(/unSep)AAAA
	 * hh(unTimeSep)mm(unTimeSep)ss
	 */
	public String toStringJJMMAAAAHHMMSS(char dateSep, char timeSep) {
		// The buffer starts as all '0' and each digit is added to it. For example, 5 March 2024
		// 14:07:09 with '/' and ':' gives "05/03/2024 14:07:09".
		char[] data = new char[19];
		Calendar calendar = this.toCalendar();
		Arrays.fill(data, '0');
		int n = calendar.get(Calendar.DAY_OF_MONTH);
		data[0] += n / 10;
		data[1] += n % 10;
		data[2] = dateSep;
		// java.util.Calendar commence à compter les mois à partir de 0 ...
		n = calendar.get(Calendar.MONTH) + 1;
		data[3] += n / 10;
		data[4] += n % 10;
		data[5] = dateSep;
		n = calendar.get(Calendar.YEAR);
		// The year is written from the right, and only four digits are kept: 12345 gives "2345"
		// and 987 gives "0987".
		data[9] += n % 10;
		n /= 10;
		data[8] += n % 10;
		n /= 10;
		data[7] += n % 10;
		n /= 10;
		data[6] += n % 10;

		data[10] = ' ';

		n = calendar.get(Calendar.HOUR_OF_DAY);
		data[11] += n / 10;
		data[12] += n % 10;
		data[13] = timeSep;
		n = calendar.get(Calendar.MINUTE);
		data[14] += n / 10;
		data[15] += n % 10;
		data[16] = timeSep;
		n = calendar.get(Calendar.SECOND);
		data[17] += n / 10;
		data[18] += n % 10;

		return new String(data);
	}

	/**
	 * Renvoyer une <code>String</code> dont la syntaxe est JJ(/unSep)MM(/unSep)AAAA
	 * hh(unTimeSep)mm(unTimeSep)ss.MMM<br/>
	 * Pour l'instant ceci ne marche que si pour le timestamp est compris entre 9999 et 1000
	 */
	public String toStringJJMMAAAAHHMMSSMMM(char dateSep, char timeSep) {
		char[] data = new char[23];
		Calendar calendar = this.toCalendar();
		Arrays.fill(data, '0');
		int n = calendar.get(Calendar.DAY_OF_MONTH);
		data[0] += n / 10;
		data[1] += n % 10;
		data[2] = dateSep;
		// java.util.Calendar commence à compter les mois à partir de 0 ...
		n = calendar.get(Calendar.MONTH) + 1;
		data[3] += n / 10;
		data[4] += n % 10;
		data[5] = dateSep;
		n = calendar.get(Calendar.YEAR);
		data[9] += n % 10;
		n /= 10;
		data[8] += n % 10;
		n /= 10;
		data[7] += n % 10;
		n /= 10;
		data[6] += n % 10;

		data[10] = ' ';

		n = calendar.get(Calendar.HOUR_OF_DAY);
		data[11] += n / 10;
		data[12] += n % 10;
		data[13] = timeSep;
		n = calendar.get(Calendar.MINUTE);
		data[14] += n / 10;
		data[15] += n % 10;
		data[16] = timeSep;
		n = calendar.get(Calendar.SECOND);
		data[17] += n / 10;
		data[18] += n % 10;

		data[19] = '.';

		n = calendar.get(Calendar.MILLISECOND);
		// The milliseconds are written from the right with three digits, so 7 gives "007".
		data[22] += n % 10;
		n /= 10;
		data[21] += n % 10;
		n /= 10;
		data[20] += n % 10;

		return new String(data);
	}

	/**
	 * Identique à toStringJJMMAAAAHHMMSSMMM('/', ':') dans le cas
	 * classique ou à {@link #toString(String) } dans le cas où on a créé un 
	 * TDTimestamp à partir d'un vrai Timestamp
	 */
	public String toString() {
		return estMicro ? toString("AAAA-MM-JJ-hh.mm.ss.SSSSSS") : toStringJJMMAAAAHHMMSSMMM('/', ':');
	}

	/**
	 * Formate ce TDTimestamp à l'aide du format TDFormatTimestamp
	 * @param format déterminant la façon dont le timestamp sera formaté
	 */
	public String toString(String format) {
		String s = null;
		try {
			if (TDFormatTimestampMicro.estformatMicro(format)) {
				s = (new TDFormatTimestampMicro(format)).format(timestamp);
			} else {
				// This path goes through a Date, so any precision below the millisecond is lost.
				s = (new TDFormatTimestamp(format)).format(this.toDate());
			}
		} catch (ErreurFormat cause) {
			cause.printStackTrace();
			throw new RuntimeException(
				"Erreur lors du formatage du timestamp "
					+ this.toDate()
					+ " à l'aide du format "
					+ format,
				cause);
		}
		return s;
	}

	/**
	 * @return Date équivalente à ce TDTimestamp
	 */
	public Date toDate() {
		return this.toCalendar().getTime();
	}

	/** Deux TDTimestamp sont égaux si et seulement si la valeur de timestamp égale 
	 * 	(ie == renverra faux)*/
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!(obj instanceof TDTimestamp))
			return false;
		// Timestamp.equals also compares nanoseconds, and estMicro plays no part.
		return getTimestamp().equals(((TDTimestamp) obj).getTimestamp());
	}

	/** Deux TDTimestamp égaux ont le même code de hachage, celui de leur timestamp */
	public int hashCode() {
		return getTimestamp().hashCode();
	}

	/**
	 * Comparer des TDTimestamp suivant leur ordre chronologique<br/>
	 * Ceci utilise la méthode java.sql.Timestamp#compareTo(java.sql.Timestamp).<br/>
	 * Should be consistent with {@link #equals(Object)}<br/>
	 * Une ClassCast exception sera levée si unTDTimestamp n'est pas de la classe
	 * TDTimestamp
	 */
	public int compareTo(Object unTDTimestamp) {

		// A null argument fails with an exception, just as an argument of another class does.
		TDTimestamp ts = (TDTimestamp) unTDTimestamp;
		return getTimestamp().compareTo(ts.getTimestamp());
	}

	/**
	 * Renvoyer ce TDTimestamp sous la forme d'un nombre de secondes depuis le 01/01/1901 00:00:00.0
	 */
	public long asSeconds() {
		Calendar calendar = toCalendar();
		// The day count uses leap years of the Gregorian calendar. Year 1905 gives 4*365+1 = 1461
		// days, and year 2001 gives 36500+25+1-1 = 36525 days.
		int yearIndex = calendar.get(Calendar.YEAR) - 1901;
		long result =
			(yearIndex * 365)
				+ (yearIndex / 4)
				+ ((yearIndex + 300) / 400)
				- (yearIndex / 100)
				+ calendar.get(Calendar.DAY_OF_YEAR)
				- 1;
		// There are 86400 seconds in a day. The fields are local wall-clock fields, so the result
		// depends on the default time zone.
		result *= 24 * 3600;
		result += calendar.get(Calendar.HOUR_OF_DAY) * 3600;
		result += calendar.get(Calendar.MINUTE) * 60;
		result += calendar.get(Calendar.SECOND);
		return result;
	}

	/**
	 * Renvoyer ce TDTimestamp sous la forme d'un nombre de millisecondes depuis le 01/01/1901 00:00:00.0
	 */
	public long asMilliseconds() {
		return (asSeconds() * 1000) + toCalendar().get(Calendar.MILLISECOND);
	}

	/**
	 * @return timestamp
	 */
	protected Timestamp getTimestamp() {
		// This returns the internal reference, not a copy.
		return timestamp;
	}

	/**
	 * @param timestamp est le timestamp à affecter.
	 */
	protected void setTimestamp(Timestamp timestamp) {
		this.timestamp = timestamp;
	}

}
