package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.mapper;

import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.bean.SettlePaymentOddjobEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName:SettlePaymentOddjobMapper
 */
@Mapper
public interface SettlePaymentOddjobMapper extends BaseCrudMapper<SettlePaymentOddjobEntity> {

}
