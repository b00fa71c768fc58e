package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.mapper;

import com.lorlalio.business.prosub.settlePayment.bean.SettlePaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName:SettlePaymentMapper
 */
@Mapper
public interface SettlePaymentMapper extends BaseCrudMapper<SettlePaymentEntity> {

}
