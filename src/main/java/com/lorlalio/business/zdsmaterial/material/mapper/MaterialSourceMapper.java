/*
 * MyBatis mapper for MaterialSourceEntity adding a bulk delete by id list.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialSourceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialSourceMapper extends BaseCrudMapper<MaterialSourceEntity> {

    /**
     * The Java argument existIds is bound as sourceIds, the name the statement sees.
     */
    void deleteBySourceIds(@Param("sourceIds") List<Long> existIds);

}
