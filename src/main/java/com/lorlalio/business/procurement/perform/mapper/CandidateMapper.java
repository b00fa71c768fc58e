/*
 * MyBatis mapper for CandidateEntity headers; it has no statements of its own beyond
 * BaseCrudMapper.
 */
package com.lorlalio.business.procurement.perform.mapper;

import com.lorlalio.business.procurement.perform.bean.CandidateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CandidateMapper extends BaseCrudMapper<CandidateEntity> {
}
