/*
 * MyBatis mapper for SettleSalaryEntity with the framework CRUD methods, plus deleteBySettleId
 * taking a settle id bound as settleId.
 */
package com.lorlalio.business.supbusiness.prosub.settle.mapper;

import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleSalaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettleSalaryMapper extends BaseCrudMapper<SettleSalaryEntity> {

    void deleteBySettleId(@Param("settleId") Long settleId);
}
