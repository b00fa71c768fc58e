package com.lorlalio.business.payment.mapper;

import com.lorlalio.business.payment.bean.PaymentApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis mapper of PaymentApplyEntity; only the inherited operations.
 */
@Mapper
public interface PaymentApplyMapper extends BaseCrudMapper<PaymentApplyEntity> {
}
