/*
 * Reads the custom field JSON of many bills in one query, binding the id list as a named IN
 * parameter. The result is a map from business id to value object. Ids that have no row with dr =
 * 0 are simply absent from the map.
 */
package com.lorlalio.framework.skeleton.extdata.service.impl;

import com.lorlalio.foundation.metadata.vo.CustomBusinessDataVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.extdata.service.ICustomBusinessDataService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Reads the custom field data of bills from the table ejc_custom_business_data.
 */
@Service
public class CustomBusinessDataServiceImpl implements ICustomBusinessDataService {

    @Autowired
    private NamedParameterJdbcTemplate jdbcTemplate;

    @Override
    public CommonResponse<Map<Long, CustomBusinessDataVO>> queryCustomBusinessData(List<Long> businessIds) {
        Map<Long, CustomBusinessDataVO> data = new HashMap<>();
        // Returns an empty successful map without querying, because a null or empty list would
        // leave the IN clause with no values.
        if (businessIds == null || businessIds.isEmpty()) {
            return CommonResponse.success("查询成功", data);
        }
        jdbcTemplate.query("SELECT business_id, business_data FROM ejc_custom_business_data WHERE dr = 0 AND business_id IN (:ids)",
                new MapSqlParameterSource("ids", businessIds), rs -> {
                    CustomBusinessDataVO vo = new CustomBusinessDataVO();
                    vo.setBusinessId(rs.getLong("business_id"));
                    vo.setBusinessData(rs.getString("business_data"));
                    // If two rows share a business_id, the row read later replaces the earlier
                    // one, so each id keeps exactly one value object.
                    data.put(vo.getBusinessId(), vo);
                });
        return CommonResponse.success("查询成功", data);
    }
}
