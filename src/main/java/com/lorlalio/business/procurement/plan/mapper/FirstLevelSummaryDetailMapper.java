/*
 * Declares the MyBatis mapper for FirstLevelSummaryDetailEntity; all of its data access is
 * inherited from BaseCrudMapper, with nothing added.
 */
package com.lorlalio.business.procurement.plan.mapper;

import com.lorlalio.business.procurement.plan.bean.FirstLevelSummaryDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FirstLevelSummaryDetailMapper extends BaseCrudMapper<FirstLevelSummaryDetailEntity> {

}
