package com.quabeto.bsa.fwk.impl.infrastructure.types_donnee;

import java.util.Arrays;

/**
 * Classe utilitaire pour String
 * 
 */

public class UTLString {
	/** Compléter à droite par le caractère ch pour avoir une chaine de taille longueurTotale */
	public static String completerDroite(
		String s,
		int longueurTotale,
		char ch) throws RuntimeException{
		// A string longer than the target size throws, and one of equal length is returned
		// unchanged. For example, ("ab", 5, '*') gives "ab***".
		int lg = longueurTotale - s.length();
		if(lg>0){
			char[] buffer = new char[longueurTotale];
			s.getChars(0,s.length(),buffer,0);
			Arrays.fill(buffer,s.length(),longueurTotale,ch);
			return new String(buffer);
		}else if(lg==0){
			return s;
		}else{
			throw new RuntimeException("chaine trop grande pour la zone du buffer");
		}
	}

	/**
	 * Compléter à GAUCHE par le caractère ch pour avoir une chaine de taille longeurTotale
	 */
	public static String completerGauche(
		String s,
		int longeurTotale,
		char ch) {
		int lg = longeurTotale - s.length();
		if(lg>0){
			char[] buffer = new char[longeurTotale];
			// The padding goes before the text. For example, ("42", 5, '0') gives "00042".
			Arrays.fill(buffer,0,lg,ch);
			s.getChars(0,s.length(),buffer,lg);
			return new String(buffer);
		}else if(lg==0){
			return s;
		}else{
			throw new RuntimeException("chaine trop grande pour la zone buffer");
		}
	}

	
	public static String formatterString(String aString, int longueur) {
		return UTLString.completerDroite(aString, longueur, ' ');
	}

	/**
	 * Formatter un entier de longueur donnée par des zéros
	 * @param unEntier un entier
	 * @param longueur est la longueur finale désirée de entier String
	 */
	public static String formatterEntier(int unEntier, int longueur) {
		// The sign is padded like any character, so (-7, 4) gives "00-7".
		return UTLString.completerGauche(Integer.toString(unEntier), longueur, '0');
	}
	
	public static String formatterEntier(String aString, int longueur) {
		return UTLString.completerGauche(aString, longueur, '0');
	}
	
	/**
	 * A negative length makes the array creation throw NegativeArraySizeException.
	 */
	public static String newString(int longueur, char fillChar) {
		char[] data = new char[longueur];
		Arrays.fill(data, fillChar);
		return new String(data);		
	}
}
