/*
 * MyBatis mapper giving SceneDailyEntity the shared BaseCrudMapper CRUD operations and nothing
 * more.
 */
package com.lorlalio.business.zyscene.mapper;

import com.lorlalio.business.zyscene.bean.SceneDailyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SceneDailyMapper extends BaseCrudMapper<SceneDailyEntity> {

}
