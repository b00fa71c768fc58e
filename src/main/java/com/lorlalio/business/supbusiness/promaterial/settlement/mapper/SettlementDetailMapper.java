/*
 * MyBatis mapper for settlement detail rows, inheriting all CRUD operations from BaseCrudMapper
 * and declaring no SQL of its own.
 */
package com.lorlalio.business.supbusiness.promaterial.settlement.mapper;

import com.lorlalio.business.supbusiness.promaterial.settlement.bean.SettlementDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SettlementDetailMapper extends BaseCrudMapper<SettlementDetailEntity> {
}
