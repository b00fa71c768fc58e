/*
 * Mapper for payment clause rows. Along with the inherited CRUD operations, it declares
 * deleteByIds, whose list argument is exposed to the SQL under the parameter name "ids".
 */
package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentContractPaymentClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 设备租赁付款单款项条款 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentContractPaymentClauseMapper extends BaseCrudMapper<RentContractPaymentClauseEntity> {
    void deleteByIds(@Param(value ="ids")List<Long> nneIds);
}
