/*
 * Builds one grouped SQL query over the output value table and turns each returned row map into an
 * org id to sum entry.
 */
package com.lorlalio.business.outputvalcount.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.outputvalcount.bean.OutputValueEntity;
import com.lorlalio.business.outputvalcount.mapper.OutputValueMapper;
import com.lorlalio.business.outputvalcount.service.IOutputValueService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

@Service("outputValueService")
public class OutputValueServiceImpl extends BaseServiceImpl<OutputValueMapper, OutputValueEntity> implements IOutputValueService {

    @Override
    public HashMap<Long, BigDecimal> getSumByOrgIds(Integer year, List<Long> orgIds) {
        HashMap<Long, BigDecimal> result = new HashMap<>();
        // An empty or null id list returns an empty map without running the query.
        if (CollectionUtils.isEmpty(orgIds)) {
            return result;
        }
        QueryWrapper<OutputValueEntity> query = new QueryWrapper<>();
        // Only rows with dr 0 count. The year condition is added only when year is non-null and
        // non-zero; otherwise every year of an org is summed. ifnull turns a group whose values
        // are all null into 0.
        query.select("org_id as orgId", "ifnull(sum(output_value), 0) as outputValue").eq("dr", 0).in("org_id", orgIds)
                .eq(year != null && year != 0, "year", year).groupBy("org_id");
        for (Map<String, Object> row : listMaps(query)) {
            // orgId is read through Number so any numeric column type the driver returns works,
            // and the sum goes through toString into an exact BigDecimal. An org with no rows has
            // no entry in the map.
            result.put(((Number) row.get("orgId")).longValue(), new BigDecimal(row.get("outputValue").toString()));
        }
        return result;
    }
}
