/*
 * Tests the UTLString helpers: padding on the left or right to a width, space padding for strings,
 * zero padding for integers, and repeated characters.
 */
package com.quabeto.bsa.fwk.impl.infrastructure.types_donnee;

import static org.junit.Assert.*;

import org.junit.Test;

public class UTLStringTest {

	@Test
	public void completer() {
		assertEquals("ab...", UTLString.completerDroite("ab", 5, '.'));
		assertEquals("...ab", UTLString.completerGauche("ab", 5, '.'));
		// A string already at the width comes back unchanged.
		assertEquals("ab", UTLString.completerGauche("ab", 2, '.'));
		assertEquals("ab   ", UTLString.formatterString("ab", 5));
		assertEquals("00042", UTLString.formatterEntier(42, 5));
		assertEquals("00042", UTLString.formatterEntier("42", 5));
		assertEquals("xxx", UTLString.newString(3, 'x'));
		// Text longer than the width is an error rather than being cut.
		assertThrows(RuntimeException.class, () -> UTLString.completerDroite("abc", 2, ' '));
		assertThrows(RuntimeException.class, () -> UTLString.completerGauche("abc", 2, ' '));
	}
}
