/*
 * MyBatis mapper for SalaryDetailEntity; it inherits every operation from BaseCrudMapper and adds
 * none.
 */
package com.lorlalio.business.process.mapper;

import com.lorlalio.business.process.bean.SalaryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SalaryDetailMapper extends BaseCrudMapper<SalaryDetailEntity> {

}
