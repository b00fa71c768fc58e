/*
 * MyBatis mapper for MaterialDynamicOutEntity, with the BaseCrudMapper operations plus one list
 * query.
 */
package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.MaterialDynamicOutEntity;
import com.lorlalio.business.cost.vo.MaterialDynamicOutVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialDynamicOutMapper extends BaseCrudMapper<MaterialDynamicOutEntity> {

    /**
     * Despite the In in its name, rows map to MaterialDynamicOutVO; no rows gives an empty list.
     */
    List<MaterialDynamicOutVO> queryMaterialDynamicInTotal(Map<String,Object> param);
}
