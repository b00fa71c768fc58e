/*
 * MyBatis mapper for SealTypeEntity; it declares nothing, so every method comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.cefoc.test.mapper;

import com.lorlalio.business.cefoc.test.bean.SealTypeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SealTypeMapper extends BaseCrudMapper<SealTypeEntity> {

}
