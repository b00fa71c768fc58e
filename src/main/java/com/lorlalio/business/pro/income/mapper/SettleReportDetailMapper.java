/*
 * Marks the persistence interface for SettleReportDetailEntity as a MyBatis mapper, adding nothing
 * beyond BaseCrudMapper.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.SettleReportDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SettleReportDetailMapper extends BaseCrudMapper<SettleReportDetailEntity> {

}
