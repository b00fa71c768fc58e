/*
 * MyBatis mapper for MaterialUseEntity, with the BaseCrudMapper operations plus one totals query.
 */
package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.MaterialUseEntity;
import com.lorlalio.business.cost.vo.MaterialUseTotalVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialUseMapper extends BaseCrudMapper<MaterialUseEntity> {

    /**
     * The map supplies named statement parameters; a single-object return gives null when no row
     * comes back.
     */
    MaterialUseTotalVO queryMaterialUseTotal(Map<String,String> params);
}
