/*
 * Exposes the inherited BaseCrudMapper operations for MonthlyStatisticsPayDetailEntity records and
 * declares no queries of its own.
 */
package com.lorlalio.business.outputvalcount.mapper;

import com.lorlalio.business.outputvalcount.bean.MonthlyStatisticsPayDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MonthlyStatisticsPayDetailMapper extends BaseCrudMapper<MonthlyStatisticsPayDetailEntity> {

}
