/*
 * MyBatis mapper for SceneSafetyCheckCategoryEntity rows; the safety category service builds its
 * code and subtree queries on it.
 */
package com.lorlalio.business.scene.mapper;

import com.lorlalio.business.zyscene.bean.SceneSafetyCheckCategoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SceneSafetyCheckCategoryMapper extends BaseCrudMapper<SceneSafetyCheckCategoryEntity> {

}
