/*
 * MyBatis mapper for MaterialDynamicInEntity, with the BaseCrudMapper operations plus one list
 * query.
 */
package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.MaterialDynamicInEntity;
import com.lorlalio.business.cost.vo.MaterialDynamicInVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialDynamicInMapper extends BaseCrudMapper<MaterialDynamicInEntity> {


    /**
     * Maps each row of the same-named statement to a VO; no rows gives an empty list, not null.
     */
    List<MaterialDynamicInVO> queryMaterialDynamicInTotal(Map<String, Object> param);
}
