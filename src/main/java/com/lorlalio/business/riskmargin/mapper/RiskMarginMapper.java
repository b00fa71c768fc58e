/*
 * MyBatis mapper for RiskMarginEntity records, adding nothing to the CRUD operations inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.riskmargin.mapper;

import com.lorlalio.business.riskmargin.bean.RiskMarginEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RiskMarginMapper extends BaseCrudMapper<RiskMarginEntity> {

}
