/*
 * MyBatis mapper for ScenePlanEntity rows, with only the CRUD operations that BaseCrudMapper
 * provides.
 */
package com.lorlalio.business.scene.mapper;

import com.lorlalio.business.scene.bean.ScenePlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ScenePlanMapper extends BaseCrudMapper<ScenePlanEntity> {

}
