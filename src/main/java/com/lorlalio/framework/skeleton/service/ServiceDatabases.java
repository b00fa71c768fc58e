/*
 * At startup init() works through each service that names a database: it claims for that database
 * the packages no other service lists, creates the database and its schema tables, and records
 * which tables it holds. interceptor() builds a MyBatis-Plus dynamic-table-name interceptor that
 * reads those two maps when a statement runs. The statement's mapped id is matched against the
 * claimed packages. On a match, the id is parked in a thread-local while the library rewrites
 * table names, and the handler prefixes only tables that exist in that database. The maps are
 * filled in init and only read afterwards.
 */
package com.lorlalio.framework.skeleton.service;

import com.baomidou.mybatisplus.core.toolkit.PluginUtils;
import com.baomidou.mybatisplus.extension.plugins.inner.DynamicTableNameInnerInterceptor;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.sql.DataSource;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.executor.statement.StatementHandler;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.stereotype.Component;

/**
 * The databases of the services that kept one of their own, as deployed (a row of
 * {@code common.services} with {@code database}): at the start the database gets the tables of the
 * service's {@code schema-locations}; then a statement of a mapper in the service's own packages
 * (those no other service scans) reads and writes a table of that database when it is one of its
 * tables, else the program's database (the platform's tables).
 */
@Component
public class ServiceDatabases {

    /**
     * Holds the id of the statement being rewritten, because the table-name handler receives only
     * the SQL and a table name; it is set just around the library call and removed in a finally,
     * so a pooled thread carries no stale id into its next statement.
     */
    private static final ThreadLocal<String> STATEMENT = new ThreadLocal<>();

    /** The database of each service's own package, and the tables of each database. */
    private final Map<String, String> packageDatabases = new LinkedHashMap<>();
    /**
     * Table names are kept lower case without backticks, the same form the handler reduces each
     * SQL table name to before the lookup.
     */
    private final Map<String, Set<String>> databaseTables = new LinkedHashMap<>();

    @Autowired
    private ServiceContexts.Properties properties;

    @Autowired
    private DataSource dataSource;

    /**
     * Any SQL failure here stops the bean, and so the program, from starting.
     */
    @PostConstruct
    void init() throws SQLException {
        List<ServiceContexts.Service> services = properties.getServices();
        for (ServiceContexts.Service service : services) {
            String database = service.getDatabase();
            if (database == null) {
                continue;
            }
            for (String pack : service.getPackages()) {
                // A package that another service also lists stays on the program's database, since
                // its statements could belong to either service.
                if (services.stream().filter(other -> other != service).noneMatch(other -> other.getPackages().contains(pack))) {
                    // The trailing dot keeps package com.a.bill from claiming statements of
                    // com.a.billing; statement ids look like
                    // com.a.bill.mapper.BillMapper.selectById.
                    packageDatabases.put(pack + ".", database);
                }
            }
            try (Connection connection = dataSource.getConnection()) {
                // The connection comes from the shared pool, so its original catalog is restored
                // in the finally below.
                String home = connection.getCatalog();
                try (Statement statement = connection.createStatement()) {
                    statement.execute("CREATE DATABASE IF NOT EXISTS `" + database + "` DEFAULT CHARACTER SET utf8mb4");
                }
                // The scripts' unqualified CREATE TABLE statements land in the service's database
                // because the connection's catalog points at it while they run.
                connection.setCatalog(database);
                try {
                    ResourceDatabasePopulator populator = new ResourceDatabasePopulator();
                    for (String location : service.getSchemaLocations()) {
                        populator.addScripts(resources(location));
                    }
                    populator.populate(connection);
                } finally {
                    connection.setCatalog(home);
                }
            }
            // Read after the scripts, so both the tables they create and tables already there
            // count; a table added later by other means is not seen until the next start.
            List<String> tables = new JdbcTemplate(dataSource).queryForList(
                    "SELECT table_name FROM information_schema.tables WHERE table_schema = ?", String.class, database);
            Set<String> names = new HashSet<>();
            tables.forEach(table -> names.add(table.toLowerCase(Locale.ROOT)));
            databaseTables.put(database, names);
        }
    }

    /**
     * Expands a location pattern into its resources, rethrowing the checked IOException unchecked
     * so it can be called inside the loop.
     */
    private static Resource[] resources(String location) {
        try {
            return new PathMatchingResourcePatternResolver().getResources(location);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The interceptor that points the tables of a service's own statements at its database.
     */
    public DynamicTableNameInnerInterceptor interceptor() {
        DynamicTableNameInnerInterceptor interceptor = new DynamicTableNameInnerInterceptor() {
            @Override
            public void beforeQuery(Executor executor, MappedStatement ms, Object parameter, RowBounds rowBounds,
                                    ResultHandler resultHandler, BoundSql boundSql) throws SQLException {
                // Statements outside the claimed packages never reach the library's rewrite, so
                // their SQL stays as written.
                if (database(ms.getId()) != null) {
                    STATEMENT.set(ms.getId());
                    try {
                        super.beforeQuery(executor, ms, parameter, rowBounds, resultHandler, boundSql);
                    } finally {
                        STATEMENT.remove();
                    }
                }
            }

            @Override
            public void beforePrepare(StatementHandler sh, Connection connection, Integer transactionTimeout) {
                // The prepare step has no MappedStatement argument, so the id is read from the
                // statement handler's meta object.
                String id = PluginUtils.mpStatementHandler(sh).mappedStatement().getId();
                if (database(id) != null) {
                    STATEMENT.set(id);
                    try {
                        super.beforePrepare(sh, connection, transactionTimeout);
                    } finally {
                        STATEMENT.remove();
                    }
                }
            }
        };
        // Example: database bill_db, a statement in a claimed package, table `ejc_bill` reduced to
        // ejc_bill, which bill_db holds, becomes `bill_db`.`ejc_bill`; a table bill_db lacks keeps
        // its name and so reads the program's database.
        interceptor.setTableNameHandler((sql, tableName) -> {
            String database = database(STATEMENT.get());
            String name = tableName.replace("`", "").toLowerCase(Locale.ROOT);
            return database != null && databaseTables.get(database).contains(name) ? "`" + database + "`." + tableName : tableName;
        });
        return interceptor;
    }

    /**
     * Returns the database of the first claimed package that prefixes the id, in the order
     * services and packages were listed; returns null for a null id or an id in no claimed
     * package.
     */
    private String database(String statement) {
        if (statement != null) {
            for (Map.Entry<String, String> entry : packageDatabases.entrySet()) {
                if (statement.startsWith(entry.getKey())) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }
}
