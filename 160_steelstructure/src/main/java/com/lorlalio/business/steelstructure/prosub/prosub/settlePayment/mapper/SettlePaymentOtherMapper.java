package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.mapper;

import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.bean.SettlePaymentOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName:SettlePaymentOtherMapper
 */
@Mapper
public interface SettlePaymentOtherMapper extends BaseCrudMapper<SettlePaymentOtherEntity> {

}
