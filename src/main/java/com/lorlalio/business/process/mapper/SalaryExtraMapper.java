/*
 * Declares the SalaryExtraEntity mapper for MyBatis, adding no methods to what BaseCrudMapper
 * already provides.
 */
package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.SalaryExtraEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SalaryExtraMapper extends BaseCrudMapper<SalaryExtraEntity> {

}
