/*
 * Supplies two static text filters that print their input and decide, by exact string match, how a
 * UI label is rewritten and whether a named button is hidden.
 */
package com.callatra.wpfxyj.mz;

public class HhMy {
  public boolean enabled = true;
  
  /**
   * Runs the label through a fixed chain of case-insensitive comparisons in order, and each later
   * test sees the possibly rewritten text; for example "50 gold" becomes "50", and "GUNNER" is
   * replaced by a constant. A null argument throws NullPointerException at the first
   * equalsIgnoreCase.
   */
  public static String fix_text(String text) {
    System.out.println("paramString:_" + text);
    if (text.equalsIgnoreCase("")) {
      text = "";
    }
    if (text.equalsIgnoreCase("Default")) {
      text = "";
    }
    if (text.equalsIgnoreCase("")) {
      text = "";
    }
    if (text.equalsIgnoreCase("Rush")) {
      text = "";
    }
    if (text.equalsIgnoreCase("Gunner")) {
      text = "";
    }
    if (text.equalsIgnoreCase("")) {
      text = "";
    }
    if (text.equalsIgnoreCase("50 gold")) {
      text = "50";
    }
    if (text.equalsIgnoreCase("")) {
      text = "\u738b\u724c\u98de\u884c\u8425\u6551";
    }
    if (text.equalsIgnoreCase("")) {
      text = "";
    }
    if (text.equalsIgnoreCase("")) {
      text = "";
    }
    return text.equalsIgnoreCase("") ? "" : text;
  }
  
  
  /**
   * The match is exact and case-sensitive, so only "Credits Button:Options Menu" returns true; a
   * null name throws NullPointerException.
   */
  public static boolean is_hide(String buttonName) {
     System.out.println("is_hideis_hide:_" + buttonName);
    if (buttonName.equals("Credits Button:Options Menu")) {
      return true;
    }
    return false;
  }
}
