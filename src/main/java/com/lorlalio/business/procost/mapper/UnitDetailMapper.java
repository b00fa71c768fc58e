/*
 * MyBatis mapper for UnitDetailEntity; every query comes from BaseCrudMapper, and @Mapper
 * registers it.
 */
package com.lorlalio.business.procost.mapper;

import com.lorlalio.business.procost.bean.UnitDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UnitDetailMapper extends BaseCrudMapper<UnitDetailEntity> {

}
