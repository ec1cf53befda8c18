package ru.ObnoLio.utils;

/**
 * Adds nothing to MySql; all three arguments pass through unchanged.
 */
public class SqlEconomy extends MySql {

  public SqlEconomy(String iP, String u, String p) {
    super(iP, u, p);
  }
}
