/*
 * MyBatis mapper for ScenePlanDetailEntity rows, with only the CRUD operations that BaseCrudMapper
 * provides.
 */
package com.lorlalio.business.scene.mapper;

import com.lorlalio.business.scene.bean.ScenePlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ScenePlanDetailMapper extends BaseCrudMapper<ScenePlanDetailEntity> {

}
