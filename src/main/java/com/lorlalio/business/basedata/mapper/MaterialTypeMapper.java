/*
 * MyBatis mapper for MaterialTypeEntity; its empty body means BaseCrudMapper supplies every
 * operation.
 */
package com.lorlalio.business.basedata.mapper;

import com.lorlalio.business.basedata.bean.MaterialTypeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialTypeMapper extends BaseCrudMapper<MaterialTypeEntity> {
}
