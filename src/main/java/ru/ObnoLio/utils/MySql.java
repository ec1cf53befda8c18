package ru.ObnoLio.utils;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class MySql {
	private String ip,user,pass;
	private int id;
	/**
	 * Static, so shared by every MySql and subclass instance.
	 */
	private static int ID_=0;
	private Connection conn=null;
	private Statement stat=null;

	public MySql(String iP, String u, String p) {
	}

	public void onConnect() {}

	public void closeConnection() {}

	/**
	 * conn starts null and no method here assigns it, so this returns null.
	 */
	public Connection getConectrion() {
		return this.conn;
	}

	public void run(String s){}
  
	/**
	 * Always returns null.
	 */
	public ResultSet get(String q) {return null;}
  
	
	@SuppressWarnings("unused")
	private void start() {}
	
	@SuppressWarnings("unused")
	private void str(){}
	
}
