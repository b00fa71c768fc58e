/*
 * MyBatis mapper giving SalaryEntity the generic CRUD of BaseCrudMapper and adding no queries of
 * its own.
 */
package com.lorlalio.business.profinance.mapper;

import com.lorlalio.business.profinance.bean.SalaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SalaryMapper extends BaseCrudMapper<SalaryEntity> {
}
