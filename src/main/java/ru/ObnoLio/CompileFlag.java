/*
 * Holds one compile-time constant, FOR_SERVER, which is fixed at false.
 */
package ru.ObnoLio;

public class CompileFlag {
  public static final boolean FOR_SERVER = false;

}
