/*
 * A MySql under its own type; the constructor passes the three settings straight through.
 */
package ru.ObnoLio.utils;

public class SqlShop extends MySql {

  public SqlShop(String url, String user, String password) {
    super(url, user, password);
  }
  
}
