/*
 * Serves the rows of dispose bills under the bean name disposeDetailService, which DisposeEntity's
 * @SubEntity refers to. Three lookups pass a query wrapper or ids straight to mapper queries. The
 * other two build MyBatis-Plus queries here that keep only rows whose dr equals
 * BaseVO.DR_UNDELETE. Both of those return an empty collection at once for a null or empty id
 * list, so no query with an empty IN clause is sent.
 */
package com.lorlalio.business.zdsmaterial.out.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.out.bean.DisposeDetailEntity;
import com.lorlalio.business.zdsmaterial.out.mapper.DisposeDetailMapper;
import com.lorlalio.business.zdsmaterial.out.service.IDisposeDetailService;
import com.lorlalio.business.zdsmaterial.out.vo.DisposeDetailVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Service;

/**
 * 材料处置明细
 */
@Service("disposeDetailService")
public class DisposeDetailServiceImpl extends BaseServiceImpl<DisposeDetailMapper, DisposeDetailEntity> implements IDisposeDetailService {

    @Override
    public List<DisposeDetailVO> getMaterialDetail(QueryWrapper wrapper) {
        return baseMapper.getMaterialDetail(wrapper);
    }

    @Override
    public List<DisposeDetailVO> getDisposeDetail(String ids, QueryWrapper wrapper) {
        return baseMapper.getDisposeDetail(ids, wrapper);
    }

    @Override
    public List<DisposeDetailVO> getDisposeDetails(String ids, Long id) {
        return baseMapper.getDisposeDetails(ids, id);
    }

    /**
     * The rows of the given dispose bills, by bill id.
     */
    @Override
    public Map<Long, List<DisposeDetailEntity>> getAllBySettleIds(List<Long> billIds) {
        if (CollectionUtils.isEmpty(billIds)) {
            return new HashMap<>();
        }
        QueryWrapper<DisposeDetailEntity> query = new QueryWrapper<>();
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.in("dispose_id", billIds);
        query.orderByAsc("id");
        // Because the query sorts by id, each bill's list keeps its rows in id order. A bill with
        // no live rows is absent from the map rather than mapped to an empty list.
        return super.list(query).stream().collect(Collectors.groupingBy(DisposeDetailEntity::getDisposeId));
    }

    /**
     * The dispose bills with a row of one of the material categories.
     */
    @Override
    public List<Long> getDispostIdsByCategoryIds(List<Long> categoryIds) {
        if (CollectionUtils.isEmpty(categoryIds)) {
            return new ArrayList<>();
        }
        QueryWrapper<DisposeDetailEntity> query = new QueryWrapper<>();
        query.select("distinct dispose_id");
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.in("material_type_id", categoryIds);
        // The distinct select yields a single column, and listObjs turns each value into a Long
        // through its text form. For example, 42 read back as an Integer or a Long becomes 42L.
        return super.listObjs(query, id -> Long.valueOf(id.toString()));
    }
}
