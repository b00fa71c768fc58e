package com.lorlalio.business.steelstructure.finance.mapper;

import com.lorlalio.business.profinance.bean.PaymentApplyInvoiceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * The invoices of a payment apply (the sub-entity list of the payment apply entity).
 */
@Mapper
public interface PaymentApplyInvoiceMapper extends BaseCrudMapper<PaymentApplyInvoiceEntity> {
}
