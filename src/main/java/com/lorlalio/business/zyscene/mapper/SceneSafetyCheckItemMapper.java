/*
 * MyBatis mapper giving SceneSafetyCheckItemEntity the shared BaseCrudMapper CRUD operations, with
 * no extra statements.
 */
package com.lorlalio.business.zyscene.mapper;

import com.lorlalio.business.zyscene.bean.SceneSafetyCheckItemEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SceneSafetyCheckItemMapper extends BaseCrudMapper<SceneSafetyCheckItemEntity> {

}
