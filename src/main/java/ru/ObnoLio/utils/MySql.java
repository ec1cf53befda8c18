package ru.ObnoLio.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class MySql {
	private String url,user,pass;
	private int id;
	/**
	 * Static, so shared by every MySql and subclass instance.
	 */
	private static int ID_=0;
	private Connection conn=null;
	private Statement stat=null;

	/**
	 * url is the database's address as "host:port/database".
	 */
	public MySql(String url, String user, String password) {
		this.url = url;
		this.user = user;
		this.pass = password;
	}

	public void onConnect() {
		try {
			conn = DriverManager.getConnection("jdbc:mysql://" + url, user, pass);
			stat = conn.createStatement();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void closeConnection() {
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null until onConnect succeeds.
	 */
	public Connection getConnection() {
		return this.conn;
	}

	public void run(String s) {
		try {
			stat.executeUpdate(s);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The statement is shared, so the result is good until the next run or get.
	 */
	public ResultSet get(String q) {
		try {
			return stat.executeQuery(q);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}
  
	
	@SuppressWarnings("unused")
	private void start() {}
	
	@SuppressWarnings("unused")
	private void str(){}
	
}
