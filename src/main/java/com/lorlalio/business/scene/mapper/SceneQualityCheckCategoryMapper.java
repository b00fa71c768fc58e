/*
 * MyBatis mapper for SceneQualityCheckCategoryEntity rows; the quality category service builds its
 * code and subtree queries on it.
 */
package com.lorlalio.business.scene.mapper;

import com.lorlalio.business.zyscene.bean.SceneQualityCheckCategoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SceneQualityCheckCategoryMapper extends BaseCrudMapper<SceneQualityCheckCategoryEntity> {

}
