/*
 * MyBatis mapper for experience-feedback issued detail entities, with no queries of its own; every
 * operation comes from BaseCrudMapper.
 */
package com.lorlalio.business.quatity.mapper;

import com.lorlalio.business.quatity.entity.ExperienceFeedbackIssuedDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExperienceFeedbackIssuedDetailMapper extends BaseCrudMapper<ExperienceFeedbackIssuedDetailEntity> {

}
