/*
 * MyBatis mapper for SettleEntity with the framework CRUD methods, plus deleteBySettleId taking a
 * settle id bound as settleId.
 */
package com.lorlalio.business.supbusiness.prosub.settle.mapper;

import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettleMapper extends BaseCrudMapper<SettleEntity> {

    void deleteBySettleId(@Param("settleId") Long settleId);
}
