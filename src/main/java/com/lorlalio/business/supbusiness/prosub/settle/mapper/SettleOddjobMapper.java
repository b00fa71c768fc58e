/*
 * MyBatis mapper for SettleOddjobEntity with the framework CRUD methods, plus deleteBySettleId
 * taking a settle id bound as settleId.
 */
package com.lorlalio.business.supbusiness.prosub.settle.mapper;

import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleOddjobEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettleOddjobMapper extends BaseCrudMapper<SettleOddjobEntity> {

    void deleteBySettleId(@Param("settleId") Long settleId);
}
