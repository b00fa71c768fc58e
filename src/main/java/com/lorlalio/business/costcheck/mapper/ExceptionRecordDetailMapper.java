/*
 * MyBatis mapper for ExceptionRecordDetailEntity; every method it has is inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.costcheck.mapper;

import com.lorlalio.business.costcheck.bean.ExceptionRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExceptionRecordDetailMapper extends BaseCrudMapper<ExceptionRecordDetailEntity> {

}
