/*
 * MyBatis mapper for ExpertExtractionSuperviseEntity rows; it declares nothing itself, so its
 * operations all come from BaseCrudMapper.
 */
package com.lorlalio.business.procurement.perform.mapper;

import com.lorlalio.business.procurement.perform.bean.ExpertExtractionSuperviseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExpertExtractionSuperviseMapper extends BaseCrudMapper<ExpertExtractionSuperviseEntity> {
}
