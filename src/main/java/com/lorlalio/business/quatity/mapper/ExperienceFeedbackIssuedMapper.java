/*
 * MyBatis mapper for issued experience-feedback entities, adding nothing beyond what
 * BaseCrudMapper declares for that entity type.
 */
package com.lorlalio.business.quatity.mapper;

import com.lorlalio.business.quatity.entity.ExperienceFeedbackIssuedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExperienceFeedbackIssuedMapper extends BaseCrudMapper<ExperienceFeedbackIssuedEntity> {

}
