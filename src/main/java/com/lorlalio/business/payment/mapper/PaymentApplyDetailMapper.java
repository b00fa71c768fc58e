package com.lorlalio.business.payment.mapper;

import com.lorlalio.business.payment.bean.PaymentApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper of PaymentApplyDetailEntity; only the inherited operations.
 */
@Mapper
public interface PaymentApplyDetailMapper extends BaseCrudMapper<PaymentApplyDetailEntity> {
}
