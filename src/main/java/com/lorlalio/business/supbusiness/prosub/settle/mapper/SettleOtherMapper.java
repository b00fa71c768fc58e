/*
 * MyBatis mapper for SettleOtherEntity with the framework CRUD methods, plus deleteBySettleId
 * taking a settle id bound as settleId.
 */
package com.lorlalio.business.supbusiness.prosub.settle.mapper;

import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettleOtherMapper extends BaseCrudMapper<SettleOtherEntity> {

    void deleteBySettleId(@Param("settleId") Long settleId);
}
