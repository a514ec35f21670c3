package com.callatra.wpfxyj.mz;

public class HhMy {
  public boolean enabled = true;
  
  public static String fix_text(String paramString) {
    System.out.println("paramString:_" + paramString);
    if (paramString.equalsIgnoreCase("")) {
      paramString = "";
    }
    if (paramString.equalsIgnoreCase("Default")) {
      paramString = "";
    }
    if (paramString.equalsIgnoreCase("")) {
      paramString = "";
    }
    if (paramString.equalsIgnoreCase("Rush")) {
      paramString = "";
    }
    if (paramString.equalsIgnoreCase("Gunner")) {
      paramString = "";
    }
    if (paramString.equalsIgnoreCase("")) {
      paramString = "";
    }
    if (paramString.equalsIgnoreCase("50 gold")) {
      paramString = "50";
    }
    if (paramString.equalsIgnoreCase("")) {
      paramString = "\u738b\u724c\u98de\u884c\u8425\u6551";
    }
    if (paramString.equalsIgnoreCase("")) {
      paramString = "";
    }
    if (paramString.equalsIgnoreCase("")) {
      paramString = "";
    }
    return paramString.equalsIgnoreCase("") ? "" : paramString;
  }
  
  
  public static boolean is_hide(String s) {
     System.out.println("is_hideis_hide:_" + s);
    if (s.equals("Credits Button:Options Menu")) {
      return true;
    }
    return false;
  }
}
