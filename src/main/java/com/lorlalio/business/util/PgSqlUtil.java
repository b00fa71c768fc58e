package com.lorlalio.business.util;

import com.lorlalio.framework.core.exception.BusinessException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

/**
 * Reads the PostgreSQL database of the data-exchange platform (its cjc_pull2push_log table). The
 * address comes from the system property or environment variable pgsql.url / PG_URL (user
 * pgsql.username / PG_USER, password pgsql.password / PG_PASSWORD), by default a database ejc on
 * this machine.
 */
public final class PgSqlUtil {

    private PgSqlUtil() {
    }

    public static ResultSet selectData(String sql) {
        return selectDataWithParams(sql);
    }

    /**
     * Runs the query with the parameters in order and returns its rows, read whole, so the
     * connection is closed on return.
     */
    public static ResultSet selectDataWithParams(String sql, Object... params) {
        try (Connection conn = DriverManager.getConnection(setting("pgsql.url", "PG_URL", "jdbc:postgresql://127.0.0.1:5432/ejc"),
                setting("pgsql.username", "PG_USER", "ejc"), setting("pgsql.password", "PG_PASSWORD", "ejc"));
             PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
                rows.populate(rs);
                return rows;
            }
        } catch (SQLException e) {
            throw new BusinessException("查询PostgreSQL数据失败：" + e.getMessage(), e);
        }
    }

    private static String setting(String property, String env, String defaultValue) {
        String value = System.getProperty(property, System.getenv(env));
        return value != null ? value : defaultValue;
    }
}
