/*
 * MyBatis mapper for DatasummaryEntity, with the BaseCrudMapper operations plus one summary query.
 */
package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.DatasummaryEntity;
import com.lorlalio.business.cost.vo.MaterialUseTotalVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DatasummaryMapper extends BaseCrudMapper<DatasummaryEntity> {

    /**
     * Bound by name to a mapped statement; returns null when that statement yields no row.
     */
    MaterialUseTotalVO queryMaterialUseTotal(Map<String, String> param);
}
