/*
 * MyBatis mapper for schedule change bills, inheriting all CRUD from BaseCrudMapper and declaring
 * none.
 */
package com.lorlalio.business.scene.mapper;

import com.lorlalio.business.scene.bean.SceneChangeplanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SceneChangeplanMapper extends BaseCrudMapper<SceneChangeplanEntity> {

}
