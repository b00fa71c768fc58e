/*
 * Exposes the inherited BaseCrudMapper operations for MonthlyStatisticsPlanPartEntity records and
 * declares no queries of its own.
 */
package com.lorlalio.business.outputvalcount.mapper;

import com.lorlalio.business.outputvalcount.bean.MonthlyStatisticsPlanPartEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MonthlyStatisticsPlanPartMapper extends BaseCrudMapper<MonthlyStatisticsPlanPartEntity> {

}
