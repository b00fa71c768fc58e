/*
 * Mapper for payment application entities on top of base CRUD. Two queries take a contract flag,
 * payee and project and return a single Date. A list query takes supplier and org id lists, bound
 * as suplyIds and orgIds.
 */
package com.lorlalio.business.steelstructure.finance.mapper;

import com.lorlalio.business.profinance.bean.PaymentApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PaymentApplyMapper extends BaseCrudMapper<PaymentApplyEntity> {


    Date selectMaxPaymentApplyDate(Integer paymentContractFlag, Long payeeId, Long projectId);

    Date selectMaxDate(Integer paymentContractFlag, Long payeeId, Long projectId);

    List<PaymentApplyEntity> querySumMny(@Param(value = "suplyIds") List<Long> suplyIds, @Param(value = "orgIds") List<Long> orgIds);
}
