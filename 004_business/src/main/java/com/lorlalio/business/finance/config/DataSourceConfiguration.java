/*
 * Builds the application's primary DataSource as a dynamic routing source whose default target is
 * an injected sharding data source, alongside the data sources configured in the
 * dynamic-datasource properties. Before the provider is returned, every configured entry whose key
 * contains "extra" is removed from the properties' map. Only the entry for the active profile is
 * re-added, under the plain name "extra". The provider bean is then passed into the routing data
 * source bean, which is marked primary.
 */
package com.lorlalio.business.finance.config;

import com.baomidou.dynamic.datasource.DynamicRoutingDataSource;
import com.baomidou.dynamic.datasource.provider.AbstractDataSourceProvider;
import com.baomidou.dynamic.datasource.provider.DynamicDataSourceProvider;
import com.baomidou.dynamic.datasource.spring.boot.autoconfigure.DataSourceProperty;
import com.baomidou.dynamic.datasource.spring.boot.autoconfigure.DynamicDataSourceAutoConfiguration;
import com.baomidou.dynamic.datasource.spring.boot.autoconfigure.DynamicDataSourceProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.annotation.Primary;

@Configuration
@AutoConfigureBefore(value = {DynamicDataSourceAutoConfiguration.class, SpringBootConfiguration.class})
public class DataSourceConfiguration {

    public static final String SHARDING_DATA_SOURCE_NAME = "sharding";
    public static final String EXTRA_DATA_SOURCE_NAME = "extra";

    @Autowired
    private DynamicDataSourceProperties dynamicDataSourceProperties;

    // @Lazy injects a resolution proxy, so the sharding DataSource is only looked up when it is
    // first used in loadDataSources.
    @Lazy
    @Autowired
    private DataSource shardingDataSource;

    // Selects which profile-specific extra entry survives; it falls back to "whhktest" when the
    // property is unset.
    @Value("${spring.cloud.config.profile:whhktest}")
    private String profile;

    @Bean
    public DynamicDataSourceProvider dynamicDataSourceProvider() {
        Map<String, DataSourceProperty> datasourceMap = dynamicDataSourceProperties.getDatasource();
        // Read before the removal loop because this key itself contains "extra" and is deleted
        // below; with profile "whhktest" the key is "whhktest_extra".
        DataSourceProperty extraDataSourceProperty = datasourceMap.get(profile + "_" + EXTRA_DATA_SOURCE_NAME);

        // 删除所有添加额外数据源
        List<String> toDelList = new ArrayList<>();
        // Keys are collected first and removed afterwards, since removing while iterating keySet
        // would trip the fail-fast iterators of standard maps.
        for (String key: datasourceMap.keySet()) {
            // Substring match, so keys such as "dev_extra" or "extra" itself are all removed.
            if(key.contains(EXTRA_DATA_SOURCE_NAME)) {
                toDelList.add(key);
            }
        }
        if(!toDelList.isEmpty()) {
            for (String key: toDelList) {
                datasourceMap.remove(key);
            }
        }
        // Without a profile-specific entry, no "extra" source is registered at all.
        if (extraDataSourceProperty != null) {
            datasourceMap.put(EXTRA_DATA_SOURCE_NAME, extraDataSourceProperty);
        }

        return new AbstractDataSourceProvider() {
            @Override
            public Map<String, DataSource> loadDataSources() {
                Map<String, DataSource> dataSourceMap = createDataSourceMap(datasourceMap);
                // Added after the configured sources, so it replaces any configured entry also
                // named "sharding".
                dataSourceMap.put(SHARDING_DATA_SOURCE_NAME, shardingDataSource);
                return dataSourceMap;
            }
        };
    }

    @Primary
    @Bean
    public DataSource iDataSource(DynamicDataSourceProvider dynamicDataSourceProvider) {
        DynamicRoutingDataSource dataSource = new DynamicRoutingDataSource();
        // Must match the key that loadDataSources uses for the sharding source.
        dataSource.setPrimary(SHARDING_DATA_SOURCE_NAME);
        dataSource.setStrategy(dynamicDataSourceProperties.getStrategy());
        dataSource.setProvider(dynamicDataSourceProvider);
        dataSource.setP6spy(dynamicDataSourceProperties.getP6spy());
        return dataSource;
    }
}
