/*
 * Builds a random opaque color string of the form #RRGGBB with uppercase hex digits.
 */
package com.obvomex.hermes.utils;

import java.util.Random;

/**
 * <p>Description 随机色 </p>
 */

public class RandomColor {

  public static String getRandColor() {
    String r,g,b;
    Random random = new Random();
    r = Integer.toHexString(random.nextInt(256)).toUpperCase();
    g = Integer.toHexString(random.nextInt(256)).toUpperCase();
    b = Integer.toHexString(random.nextInt(256)).toUpperCase();

    // Single hex digits are zero-padded so each channel takes two characters: 10 becomes "A" and
    // then "0A".
    r = r.length()==1 ? "0" + r : r ;
    g = g.length()==1 ? "0" + g : g ;
    b = b.length()==1 ? "0" + b : b ;

    return "#"+r+g+b;
  }

}
