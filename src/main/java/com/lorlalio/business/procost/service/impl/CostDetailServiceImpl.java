/*
 * Keeps the actual-cost rows that bills push, keyed by sourceId. A save deletes a bill's old rows
 * and inserts its new ones in one transaction, a delete or status change acts on every row of a
 * bill, and the monthly report sums a project's effective rows per month.
 */
package com.lorlalio.business.procost.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.procost.bean.CostDetailEntity;
import com.lorlalio.business.procost.mapper.CostDetailMapper;
import com.lorlalio.business.procost.service.ICostDetailService;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("costDetailService")
public class CostDetailServiceImpl extends BaseServiceImpl<CostDetailMapper, CostDetailEntity> implements ICostDetailService {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveCostDetail(List<CostDetailVO> voList) {
        // Collects each distinct non-null sourceId so a bill sending many rows is deleted once;
        // rows whose sourceId is null are inserted without replacing anything.
        List<Long> sourceIds = voList.stream().map(CostDetailVO::getSourceId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        if (!sourceIds.isEmpty()) {
            // Removing before saving makes a repeated push replace rather than add: a bill pushed
            // twice with 3 rows keeps 3 rows, not 6.
            remove(Wrappers.<CostDetailEntity>lambdaQuery().in(CostDetailEntity::getSourceId, sourceIds));
        }
        List<CostDetailEntity> rows = BeanMapper.mapList(voList, CostDetailEntity.class);
        // Clearing ids lets every row get a new id on insert instead of carrying one the caller
        // sent.
        rows.forEach(row -> row.setId(null));
        saveBatch(rows);
    }

    @Override
    public void deleteBySourceId(Long sourceId) {
        remove(Wrappers.<CostDetailEntity>lambdaQuery().eq(CostDetailEntity::getSourceId, sourceId));
    }

    @Override
    public void updateEffectiveStatus(Long sourceId, Integer effectiveStatus) {
        LambdaUpdateWrapper<CostDetailEntity> update = new LambdaUpdateWrapper<>();
        // If no row matches the sourceId, nothing is updated and no error is raised.
        update.set(CostDetailEntity::getEffectiveStatus, effectiveStatus).eq(CostDetailEntity::getSourceId, sourceId);
        update(update);
    }

    @Override
    public Map<String, BigDecimal> getCostMonth(Long projectId) {
        QueryWrapper<CostDetailEntity> query = new QueryWrapper<>();
        // A row's month is its period when set, otherwise its happen_date as yyyy-MM; only
        // effective_status 1 rows of the project are summed, and ifnull turns an all-null sum into
        // 0.
        query.select("ifnull(period, date_format(happen_date, '%Y-%m')) as month", "ifnull(sum(happen_mny), 0) as mny")
                .eq("project_id", projectId).eq("effective_status", 1).groupBy("month");
        // TreeMap orders keys as strings, which for yyyy-MM is also time order.
        Map<String, BigDecimal> result = new TreeMap<>();
        for (Map<String, Object> row : listMaps(query)) {
            // Skips the group of rows that have neither period nor happen_date, since its month
            // key is null.
            if (row.get("month") != null) {
                // The sum arrives as a generic number, so it is rebuilt from its string form into
                // a BigDecimal.
                result.put(row.get("month").toString(), new BigDecimal(row.get("mny").toString()));
            }
        }
        return result;
    }
}
