/*
 * MyBatis mapper for TemporaryUseApplyEntity; its CRUD methods come from BaseCrudMapper, and
 * @Mapper marks it for mapper scanning.
 */
package com.lorlalio.business.temporary.useapply.mapper;

import com.lorlalio.business.temporary.useapply.bean.TemporaryUseApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TemporaryUseApplyMapper extends BaseCrudMapper<TemporaryUseApplyEntity> {
}
