/*
 * MyBatis mapper for RiskresultEntity with no methods of its own, so all CRUD access to
 * ejc_bid_riskresult comes from BaseCrudMapper.
 */
package com.lorlalio.business.airisk.mapper;

import com.lorlalio.business.airisk.bean.RiskresultEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RiskresultMapper extends BaseCrudMapper<RiskresultEntity> {

}
