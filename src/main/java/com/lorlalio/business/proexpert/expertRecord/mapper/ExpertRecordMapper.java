/*
 * Declares the MyBatis mapper for ExpertRecordEntity and adds nothing beyond what it inherits from
 * BaseCrudMapper.
 */
package com.lorlalio.business.proexpert.expertRecord.mapper;

import com.lorlalio.business.proexpert.expertRecord.bean.ExpertRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExpertRecordMapper extends BaseCrudMapper<ExpertRecordEntity> {
}
