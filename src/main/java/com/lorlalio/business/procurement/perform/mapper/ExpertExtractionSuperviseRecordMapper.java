/*
 * MyBatis mapper for ExpertExtractionSuperviseRecordEntity rows; it declares no statements, so
 * every operation is inherited from BaseCrudMapper.
 */
package com.lorlalio.business.procurement.perform.mapper;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionSuperviseRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExpertExtractionSuperviseRecordMapper extends BaseCrudMapper<ExpertExtractionSuperviseRecordEntity> {
}
