/*
 * MyBatis mapper for nonconformity entities; it declares no methods and relies wholly on
 * BaseCrudMapper.
 */
package com.lorlalio.business.quatity.mapper;

import com.lorlalio.business.quatity.entity.NonConformityEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface NonConformityMapper extends BaseCrudMapper<NonConformityEntity> {

}
