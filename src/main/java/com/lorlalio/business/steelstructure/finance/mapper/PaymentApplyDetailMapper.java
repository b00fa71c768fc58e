/*
 * Mapper for payment apply detail entities; it adds nothing to the inherited base CRUD operations.
 */
package com.lorlalio.business.steelstructure.finance.mapper;

import com.lorlalio.business.profinance.bean.PaymentApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PaymentApplyDetailMapper extends BaseCrudMapper<PaymentApplyDetailEntity> {

}
