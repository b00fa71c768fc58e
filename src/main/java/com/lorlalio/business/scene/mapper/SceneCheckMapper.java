/*
 * MyBatis mapper for the zyscene check entity, inheriting CRUD from BaseCrudMapper.
 */
package com.lorlalio.business.scene.mapper;

import com.lorlalio.business.zyscene.bean.SceneCheckEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SceneCheckMapper extends BaseCrudMapper<SceneCheckEntity> {

}
