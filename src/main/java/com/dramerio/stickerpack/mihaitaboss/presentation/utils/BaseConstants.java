/*
 * Declares one string constant; interface fields are implicitly public, static and final.
 */
package com.dramerio.stickerpack.mihaitaboss.presentation.utils;

public interface BaseConstants {

    String GOOGLE_ANALYTICS_ID = "UA-00000000-0";
}
