/*
 * MyBatis mapper for material apply detail entities; all data access comes from BaseCrudMapper,
 * and it adds nothing of its own.
 */
package com.lorlalio.business.material.mapper;

import com.lorlalio.business.material.bean.MaterialApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialApplyDetailMapper extends BaseCrudMapper<MaterialApplyDetailEntity> {

}
