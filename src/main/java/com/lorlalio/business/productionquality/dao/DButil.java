package com.lorlalio.business.productionquality.dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Connects to the database that holds the mixing plants' production data (hz_base_production). The
 * address comes from the system property or environment variable productionquality.db.url /
 * PRODUCTION_DB_URL (user productionquality.db.username / PRODUCTION_DB_USER, password
 * productionquality.db.password / PRODUCTION_DB_PASSWORD). That database is SQL Server's (the warning
 * analysis asks it in that dialect) and outside the program: by default its stand-in is an in-memory H2 in
 * MSSQLServer mode, whose table comes from db/production/hz_base_production.sql.
 */
public class DButil {

    private static final String PRODUCTION_DB_STAND_IN = "jdbc:h2:mem:production;MODE=MSSQLServer;DATABASE_TO_LOWER=TRUE;"
            + "DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:db/production/hz_base_production.sql'";

    public Connection getConn() throws SQLException {
        return DriverManager.getConnection(setting("productionquality.db.url", "PRODUCTION_DB_URL", PRODUCTION_DB_STAND_IN),
                setting("productionquality.db.username", "PRODUCTION_DB_USER", "ejc"),
                setting("productionquality.db.password", "PRODUCTION_DB_PASSWORD", "ejc"));
    }

    private static String setting(String property, String env, String defaultValue) {
        String value = System.getProperty(property, System.getenv(env));
        return value != null ? value : defaultValue;
    }
}
