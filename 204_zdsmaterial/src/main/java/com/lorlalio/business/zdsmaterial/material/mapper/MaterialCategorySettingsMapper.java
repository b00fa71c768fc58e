/*
 * MyBatis mapper for MaterialCategorySettingsEntity: inherits its operations from BaseCrudMapper
 * and adds one count query driven by a settings VO.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategorySettingsEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategorySettingsVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialCategorySettingsMapper extends BaseCrudMapper<MaterialCategorySettingsEntity> {

    /**
     * The VO is bound as params, so the statement reads its fields as params.field; the result is
     * a row count.
     */
    long betweenMinAndMaxRation(@Param("params") MaterialCategorySettingsVO categorySettingsVO);
}
