/*
 * MyBatis mapper for SupplementDetailEntity; it declares no statements of its own and relies on
 * BaseCrudMapper.
 */
package com.lorlalio.business.other.mapper;

import com.lorlalio.business.other.bean.SupplementDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplementDetailMapper extends BaseCrudMapper<SupplementDetailEntity> {

}
