/*
 * MyBatis mapper for SettlePaymentEntity rows. It declares no queries, so all of them come from
 * BaseCrudMapper.
 */
package com.lorlalio.business.prosub.settlePayment.mapper;

import com.lorlalio.business.prosub.settlePayment.bean.SettlePaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SettlePaymentMapper extends BaseCrudMapper<SettlePaymentEntity> {
}
