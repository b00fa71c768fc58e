/*
 * Reads measure detail rows to find, for a contract list item, the cumulative measured quantity
 * from its newest row, either for one item or for many items in a single query. Both queries sort
 * by create_time then id, descending, so the newest row comes first and id breaks ties between
 * rows created at the same time.
 */
package com.lorlalio.business.process.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.process.bean.MeasureDetailEntity;
import com.lorlalio.business.process.mapper.MeasureDetailMapper;
import com.lorlalio.business.process.service.IMeasureDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 分包计量明细：合同清单的末次工程量（其最近一次计量的累计计量）
 */
@Service("measureDetailService")
public class MeasureDetailServiceImpl extends BaseServiceImpl<MeasureDetailMapper, MeasureDetailEntity> implements IMeasureDetailService {

    @Override
    public BigDecimal queryLastWorkNum(Long relationId, Long relationDetailId) {
        // Filters on both the contract and the list item and keeps only the newest row through
        // limit 1. The result is null when that pair has no rows.
        List<MeasureDetailEntity> rows = list(new QueryWrapper<MeasureDetailEntity>().eq("list_contract_id", relationId)
                .eq("list_id", relationDetailId).orderByDesc("create_time", "id").last("limit 1"));
        return rows.isEmpty() ? null : rows.get(0).getTotalMeasure();
    }

    @Override
    public Map<Long, BigDecimal> queryLastWorkNumByIds(List<Long> ids) {
        Map<Long, BigDecimal> result = new HashMap<>();
        // Unlike the single lookup, this one does not filter by contract. Rows arrive newest
        // first, so putIfAbsent keeps the first total seen per list_id: list 7 with totals 30
        // (newest) and 20 maps to 30. Ids with no rows are absent from the map.
        for (MeasureDetailEntity row : list(new QueryWrapper<MeasureDetailEntity>().in("list_id", ids).orderByDesc("create_time", "id"))) {
            result.putIfAbsent(row.getListId(), row.getTotalMeasure());
        }
        return result;
    }
}
