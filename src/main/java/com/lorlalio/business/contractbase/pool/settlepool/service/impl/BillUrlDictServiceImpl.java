/*
 * Maps each requested settlement source type to the URL stored for it in the bill URL dictionary,
 * reading all requested types with one IN query through the inherited base service list method.
 */
package com.lorlalio.business.contractbase.pool.settlepool.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.contractbase.pool.settlepool.bean.BillUrlDictEntity;
import com.lorlalio.business.contractbase.pool.settlepool.mapper.BillUrlDictMapper;
import com.lorlalio.business.contractbase.pool.settlepool.service.IBillUrlDictService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据池单据明细跳转路径
 */
@Service("billUrlDictService")
public class BillUrlDictServiceImpl extends BaseServiceImpl<BillUrlDictMapper, BillUrlDictEntity> implements IBillUrlDictService {

    @Override
    public Map<String, String> getDictMapBySourceTypes(List<String> sourceTypes) {
        Map<String, String> map = new HashMap<>();
        // A null or empty list returns an empty map at once, so no query runs and the IN clause
        // never gets an empty value list.
        if (CollectionUtils.isEmpty(sourceTypes)) {
            return map;
        }
        // Types with no row are absent from the map, so get returns null for them; if two rows
        // share a type, the row read later wins.
        for (BillUrlDictEntity dict : super.list(new QueryWrapper<BillUrlDictEntity>().in("source_type", sourceTypes))) {
            map.put(dict.getSourceType(), dict.getUrl());
        }
        return map;
    }
}
