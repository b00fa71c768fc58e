/*
 * MyBatis mapper for GeneralDetailEntity rows; it takes its operations from BaseCrudMapper and
 * declares none of its own.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.GeneralDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface GeneralDetailMapper extends BaseCrudMapper<GeneralDetailEntity> {

}
