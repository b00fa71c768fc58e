/*
 * MyBatis mapper for SceneQualityCheckCategoryEntity, with the shared CRUD operations plus a list
 * query returning VOs.
 */
package com.lorlalio.business.zyscene.mapper;

import com.lorlalio.business.zyscene.bean.SceneQualityCheckCategoryEntity;
import com.lorlalio.business.zyscene.vo.SceneQualityCheckCategoryVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SceneQualityCheckCategoryMapper extends BaseCrudMapper<SceneQualityCheckCategoryEntity> {

    List<SceneQualityCheckCategoryVO> queryList(Map<String, Object> params);
}
