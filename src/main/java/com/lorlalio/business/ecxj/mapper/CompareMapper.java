/*
 * MyBatis mapper for CompareEntity, exposing only the CRUD methods inherited from BaseCrudMapper.
 */
package com.lorlalio.business.ecxj.mapper;

import com.lorlalio.business.ecxj.bean.CompareEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CompareMapper extends BaseCrudMapper<CompareEntity> {
}
