/*
 * MyBatis mapper for SupplementClauseEntity; it declares no statements and inherits whatever
 * BaseCrudMapper provides.
 */
package com.lorlalio.business.other.mapper;

import com.lorlalio.business.other.bean.SupplementClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplementClauseMapper extends BaseCrudMapper<SupplementClauseEntity> {

}
