/*
 * MyBatis mapper for evaluation entities that adds nothing to the CRUD operations inherited from
 * the framework base mapper.
 */
package com.lorlalio.business.proexpert.expertEvaluation.mapper;

import com.lorlalio.business.proexpert.expertEvaluation.bean.ExpertEvaluationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExpertEvaluationMapper extends BaseCrudMapper<ExpertEvaluationEntity> {

}
