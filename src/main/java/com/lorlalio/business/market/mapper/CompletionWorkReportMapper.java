/*
 * Declares the MyBatis mapper for CompletionWorkReportEntity; @Mapper registers it, and it adds
 * nothing to BaseCrudMapper.
 */
package com.lorlalio.business.market.mapper;

import com.lorlalio.business.market.bean.CompletionWorkReportEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CompletionWorkReportMapper extends BaseCrudMapper<CompletionWorkReportEntity> {
}
