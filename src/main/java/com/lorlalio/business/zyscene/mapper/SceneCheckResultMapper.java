/*
 * MyBatis mapper with one query that returns a list of SceneCheckEntity. It does not extend
 * BaseCrudMapper, and its parameters carry no @Param names.
 */
package com.lorlalio.business.zyscene.mapper;

import com.lorlalio.business.zyscene.bean.SceneCheckEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SceneCheckResultMapper {
    List<SceneCheckEntity> queryCheckResultList(Long id, List<Long> orgIds, String projectId, List<String> strings, List<String> strings1);
}
