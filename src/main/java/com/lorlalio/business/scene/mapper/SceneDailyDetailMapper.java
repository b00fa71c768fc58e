/*
 * MyBatis mapper for the zyscene daily detail entity, inheriting all CRUD from BaseCrudMapper.
 */
package com.lorlalio.business.scene.mapper;

import com.lorlalio.business.zyscene.bean.SceneDailyDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SceneDailyDetailMapper extends BaseCrudMapper<SceneDailyDetailEntity> {

}
