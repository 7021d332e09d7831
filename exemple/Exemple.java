import com.quabeto.bsa.fwk.impl.infrastructure.types_donnee.ErreurTDTimestamp;
import com.quabeto.bsa.fwk.impl.infrastructure.types_donnee.TDTimestamp;

/**
 * Exemple : construire un <code>TDTimestamp</code> à partir d'un texte et, s'il est donné,
 * de son format (sinon <code>JJ/MM/AAAA hh:mm:ss.SSS</code>), puis l'écrire sous ses différentes formes
 */
public class Exemple {

	public static void main(String[] args) {
		TDTimestamp ts;
		try {
			// At least one argument is required; a second argument is taken as the format of the
			// first.
			ts = args.length > 1 ? new TDTimestamp(args[0], args[1]) : new TDTimestamp(args[0]);
		} catch (ErreurTDTimestamp erreur) {
			System.err.println(erreur.getMessage());
			System.exit(1);
			// System.exit does not return, but the compiler needs this return to treat ts as
			// assigned below.
			return;
		}
		System.out.println("toString()                      : " + ts);
		System.out.println("toStringJJMMAAAAHHMMSS('/', ':') : " + ts.toStringJJMMAAAAHHMMSS('/', ':'));
		System.out.println("AAAA-MM-JJ-hh.mm.ss.SSSSSS       : " + ts.toString("AAAA-MM-JJ-hh.mm.ss.SSSSSS"));
		System.out.println("asSeconds()                      : " + ts.asSeconds());
		System.out.println("asMilliseconds()                 : " + ts.asMilliseconds());
	}
}
