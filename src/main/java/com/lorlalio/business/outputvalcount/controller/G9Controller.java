/*
 * Sums the F_JE column of one SQL Server table for the current calendar year, over rows with
 * F_STATE 3 whose department is not 10304, and returns the total as a BigDecimal. It falls back to
 * 0.00 when the connection or query fails or when no row matches.
 */
package com.lorlalio.business.outputvalcount.controller;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class G9Controller{


	public  BigDecimal getG9Money() {


		try {
			// If the driver fails to load, the method only prints and goes on, so the connection
			// attempt below then fails into the SQLException handler and 0.00 is returned.
			Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
			System.out.println("连接成功1");
		} catch (Exception e) {
			System.out.println("连接失败1");
		}
		String connectionUrl = "jdbc:sqlserver://172.16.1.242:1433;databaseName=master;user=sa;password=YOUR_PASSWORD;";
		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;
		BigDecimal bigDecimal=new BigDecimal("0.00");
		try {
			con = DriverManager.getConnection(connectionUrl);
			System.out.println("连接成功2");
			Calendar date = Calendar.getInstance();
			// The year is taken from the server clock and concatenated into the WHERE clause as a
			// bare number.
			String year = String.valueOf(date.get(Calendar.YEAR));


			String SQL = "SELECT SUM(F_JE) as je FROM [gtp-default].[dbo].[PG7ZZ_XMGLZFGSYY_ZFGSCZTJ]\n" +
					"where F_TJNF ="+year+"\n" +
					"and F_STATE = 3\n" +
					"and F_DEPT_ID not in (10304)\n" +
					"GROUP BY F_TJNF ";
			stmt = con.createStatement();
			rs = stmt.executeQuery(SQL);
			// Filtering on one year and grouping by that year gives at most one row, so the loop
			// assigns at most once.
			while (rs.next()) {
				bigDecimal = rs.getBigDecimal("je");
			}
			// Close the connections
			con.close();
		} catch (SQLException e) {
			System.out.println("请输入正确的表名" + e);
			System.out.println("连接失败2");
		} finally {
			// Each close has its own try so that a failure closing one resource does not skip the
			// others.
			try { if (rs != null) rs.close(); } catch (SQLException ignored) { }
			try { if (stmt != null) stmt.close(); } catch (SQLException ignored) { }
			try { if (con != null) con.close(); } catch (SQLException ignored) { }
		}
		return bigDecimal;
	}
}
