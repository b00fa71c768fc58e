/*
 * MyBatis mapper for PlanHistoryDetailEntity, relying entirely on the inherited CRUD methods.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.lorlalio.business.promaterial.plan.bean.PlanHistoryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlanHistoryDetailMapper extends BaseCrudMapper<PlanHistoryDetailEntity> {

}
