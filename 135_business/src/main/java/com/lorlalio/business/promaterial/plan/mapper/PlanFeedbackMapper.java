/*
 * MyBatis mapper for PlanFeedbackEntity with only the inherited CRUD methods.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.lorlalio.business.promaterial.plan.bean.PlanFeedbackEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlanFeedbackMapper extends BaseCrudMapper<PlanFeedbackEntity> {

}
