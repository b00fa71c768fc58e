package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.mapper;

import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.bean.SettlePaymentPickingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName:SettlePaymentPickingMapper
 */
@Mapper
public interface SettlePaymentPickingMapper extends BaseCrudMapper<SettlePaymentPickingEntity> {

}
