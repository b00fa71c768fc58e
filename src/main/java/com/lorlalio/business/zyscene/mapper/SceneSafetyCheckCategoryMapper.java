/*
 * MyBatis mapper for SceneSafetyCheckCategoryEntity, with the shared CRUD operations plus a list
 * query returning VOs.
 */
package com.lorlalio.business.zyscene.mapper;

import com.lorlalio.business.zyscene.bean.SceneSafetyCheckCategoryEntity;
import com.lorlalio.business.zyscene.vo.SceneSafetyCheckCategoryVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SceneSafetyCheckCategoryMapper extends BaseCrudMapper<SceneSafetyCheckCategoryEntity> {

    List<SceneSafetyCheckCategoryVO> queryList(Map<String, Object> params);
}
