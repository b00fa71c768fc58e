/*
 * MyBatis mapper for payment-application detail rows, declaring no methods beyond those inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.pay.mapper;

import com.lorlalio.business.pay.bean.PaymentApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PaymentApplyDetailMapper extends BaseCrudMapper<PaymentApplyDetailEntity> {

}
