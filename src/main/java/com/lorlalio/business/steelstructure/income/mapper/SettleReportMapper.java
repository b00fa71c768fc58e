/*
 * MyBatis mapper of SettleReportEntity rows; it declares no queries of its own beyond
 * BaseCrudMapper.
 */
package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.SettleReportEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SettleReportMapper extends BaseCrudMapper<SettleReportEntity> {

}
