/*
 * A MySql under its own type; the constructor passes the three settings straight through.
 */
package ru.ObnoLio.utils;

public class SqlEconomy extends MySql {

  public SqlEconomy(String url, String user, String password) {
    super(url, user, password);
  }
}
