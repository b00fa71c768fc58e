/*
 * Declares the MyBatis mapper for DirectMarginStandardEntity, taking its methods from
 * BaseCrudMapper and adding none.
 */
package com.lorlalio.business.jltest.margin.mapper;

import com.lorlalio.business.jltest.margin.bean.DirectMarginStandardEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DirectMarginStandardMapper extends BaseCrudMapper<DirectMarginStandardEntity> {

}
