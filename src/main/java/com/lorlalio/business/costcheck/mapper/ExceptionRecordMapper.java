/*
 * MyBatis mapper for ExceptionRecordEntity; every method it has is inherited from BaseCrudMapper.
 */
package com.lorlalio.business.costcheck.mapper;

import com.lorlalio.business.costcheck.bean.ExceptionRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExceptionRecordMapper extends BaseCrudMapper<ExceptionRecordEntity> {

}
