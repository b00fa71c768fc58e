/*
 * Standalone connectivity check that opens a plain JDBC connection to a PostgreSQL database, runs
 * one query and prints the server version. Its printed messages separate a network or database
 * failure from pool or sharding configuration. It runs only through main and uses no Spring beans.
 */
package com.lorlalio.business.suppliercn15.service.impl;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

public class JdbcTest {

    public static void main(String[] args) {
        String url = "jdbc:postgresql://203.0.113.10:9079/demodb?currentSchema=ejc-suppliercn15&allowEncodingChanges=true&characterEncoding=utf8&ssl=false";
        String user = "demo_user";
        String password = "<password>";

        try {
            System.out.println("正在加载驱动...");
            // Loading the driver class by name registers it with DriverManager before
            // getConnection looks for a driver that accepts the jdbc:postgresql URL.
            Class.forName("org.postgresql.Driver");
            
            System.out.println("正在尝试建立连接...");
            Connection conn = DriverManager.getConnection(url, user, password);
            
            System.out.println("✅ 【重大突破】原生 JDBC 连接成功！");
            
            Statement stmt = conn.createStatement();
            ResultSet rs = stmt.executeQuery("SELECT version()");
            if (rs.next()) {
                System.out.println("数据库版本: " + rs.getString(1));
            }
            rs.close();
            stmt.close();
            conn.close();
            
            System.out.println("------------------------------------------------");
            System.out.println("结论：数据库网络没问题，问题出在 Druid 或 ShardingSphere 配置上。");

        } catch (Exception e) {
            // Any failure lands here, from a missing driver class to a refused connection or a
            // failed query, and is reported the same way.
            System.out.println("❌ 原生 JDBC 也连不上，这是底层问题。");
            e.printStackTrace();
        }
    }
}
