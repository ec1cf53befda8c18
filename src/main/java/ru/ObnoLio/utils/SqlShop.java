package ru.ObnoLio.utils;

/**
 * Adds nothing to MySql; all three arguments pass through unchanged.
 */
public class SqlShop extends MySql {

  public SqlShop(String iP, String u, String p) {
    super(iP, u, p);
  }
  
}
