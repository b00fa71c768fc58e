/*
 * MyBatis mapper for PlanHistoryEntity; it declares nothing beyond the inherited CRUD methods.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.lorlalio.business.promaterial.plan.bean.PlanHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PlanHistoryMapper extends BaseCrudMapper<PlanHistoryEntity> {

}
