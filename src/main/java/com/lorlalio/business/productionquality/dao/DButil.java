package com.lorlalio.business.productionquality.dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Connects to the database that holds the mixing plants' production data (hz_base_production). The
 * address comes from the system property or environment variable productionquality.db.url /
 * PRODUCTION_DB_URL (user productionquality.db.username / PRODUCTION_DB_USER, password
 * productionquality.db.password / PRODUCTION_DB_PASSWORD), by default the program's database ejc on
 * this machine.
 */
public class DButil {

    public Connection getConn() throws SQLException {
        return DriverManager.getConnection(setting("productionquality.db.url", "PRODUCTION_DB_URL", "jdbc:mariadb://127.0.0.1:3306/ejc"),
                setting("productionquality.db.username", "PRODUCTION_DB_USER", "ejc"),
                setting("productionquality.db.password", "PRODUCTION_DB_PASSWORD", "ejc"));
    }

    private static String setting(String property, String env, String defaultValue) {
        String value = System.getProperty(property, System.getenv(env));
        return value != null ? value : defaultValue;
    }
}
