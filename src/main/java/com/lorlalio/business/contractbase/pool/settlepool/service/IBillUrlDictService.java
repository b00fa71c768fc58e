/*
 * Service contract for BillUrlDictEntity that extends the base service with a lookup keyed by
 * source type.
 */
package com.lorlalio.business.contractbase.pool.settlepool.service;

import com.lorlalio.business.contractbase.pool.settlepool.bean.BillUrlDictEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * 数据池单据明细跳转路径 Service
 *
 */

public interface IBillUrlDictService extends IBaseService<BillUrlDictEntity> {

    /**
     * Takes a list of source type strings and returns a map whose keys and values are strings.
     */
    Map<String,String> getDictMapBySourceTypes(List<String> sourceTypes);

}
