/*
 * MyBatis mapper for settlement fee rows, inheriting all CRUD operations from BaseCrudMapper and
 * declaring no SQL of its own.
 */
package com.lorlalio.business.supbusiness.promaterial.settlement.mapper;

import com.lorlalio.business.supbusiness.promaterial.settlement.bean.SettlementFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SettlementFeeMapper extends BaseCrudMapper<SettlementFeeEntity> {
}
