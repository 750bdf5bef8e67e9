/*
 * Empty type with no fields or methods, so it carries no data of its own.
 */
package com.evnora.playlet.services.entity.s2c;

public class S2CTheaterRecommendTitle {
}
