/*
 * Declares a public class with no fields or methods.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.utils;

public class SizeUtils {
}
