/*
 * MyBatis mapper giving BondUpEntity the generic CRUD of BaseCrudMapper and adding no queries of
 * its own.
 */
package com.lorlalio.business.profinance.mapper;

import com.lorlalio.business.profinance.bean.BondUpEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BondUpMapper extends BaseCrudMapper<BondUpEntity> {
}
