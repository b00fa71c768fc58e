/*
 * Declares the MyBatis mapper for MaterialtypeEntity; it adds no statements beyond those inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.productionquality.mapper;

import com.lorlalio.business.productionquality.bean.MaterialtypeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialtypeMapper extends BaseCrudMapper<MaterialtypeEntity>{

}
