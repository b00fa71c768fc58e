/*
 * MyBatis mapper for material apply entities, inheriting every operation from BaseCrudMapper and
 * declaring none itself.
 */
package com.lorlalio.business.material.mapper;

import com.lorlalio.business.material.bean.MaterialApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialApplyMapper extends BaseCrudMapper<MaterialApplyEntity> {

}
