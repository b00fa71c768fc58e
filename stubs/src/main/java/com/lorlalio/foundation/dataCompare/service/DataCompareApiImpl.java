/*
 * Runs one query per app id and keys each target code by the app id joined with its source code.
 */
package com.lorlalio.foundation.dataCompare.service;

import com.lorlalio.foundation.dataCompare.api.IDataCompareApi;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's data compare service: the compare rows of ejc_datacompare_detail.
 */
@Service
public class DataCompareApiImpl implements IDataCompareApi {

    @Autowired
    private NamedParameterJdbcTemplate jdbcTemplate;

    @Override
    public CommonResponse<Map<String, String>> getAppDataMap(Map<Long, List<String>> appCodes) {
        Map<String, String> map = new HashMap<>();
        appCodes.forEach((appId, codes) -> jdbcTemplate.query("select src_code, target_code from ejc_datacompare_detail where app_id = :appId and src_code in (:codes)",
                new MapSqlParameterSource("appId", appId).addValue("codes", codes),
                rs -> {
                    map.put(appId + rs.getString("src_code"), rs.getString("target_code"));
                }));
        return CommonResponse.success("查询成功", map);
    }
}
