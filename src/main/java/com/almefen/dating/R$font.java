/*
 * Holds the app's single font resource ID in an uninstantiable class.
 */
package com.almefen.dating;

public final class R$font
{
	private R$font()
	{
	}
	public static final int roboto_medium_numbers= 2131296256;
}
