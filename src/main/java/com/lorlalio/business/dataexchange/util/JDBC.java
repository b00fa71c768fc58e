/*
 * Standalone main program that checks that SQL Server can be reached. It loads a JDBC driver class
 * by name and opens a connection with fixed settings. It then queries two columns of the
 * vw_elhr_RYYJ view, filtered by a LIKE pattern on abdac, and prints success when a result set
 * comes back. Each caught exception is only printed as a stack trace.
 */
package com.lorlalio.business.dataexchange.util;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class JDBC {
    public static void main(String[] arg) {
        //加载驱动和连接数据库使用的参数
        String driverName = "com.microsoft.jdbc.sqlserver.SQLServerDriver";
        String dburl = "jdbc:sqlserver://172.16.1.235:1433;DatabaseName=ykchr";
        String user = "sa";
        String pwd = "<password>";
        ResultSet resultSet =null;
        try{
            // Loading the class is what registers the driver with DriverManager. newInstance also
            // builds an instance, which is why InstantiationException and IllegalAccessException
            // are caught.
            Class.forName(driverName).newInstance();
            Connection connection = DriverManager.getConnection(dburl, user, pwd);
            //创建数据库操作对象Statement
            Statement statement = connection.createStatement();
            resultSet = statement.executeQuery("SELECT A0101,codeitemdesc FROM [ykchr].[dbo].[vw_elhr_RYYJ] WHERE abdac like '%建造师%'");
            if (resultSet != null){
                System.out.println("success");
            }
        } catch (ClassNotFoundException | SQLException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }
}
