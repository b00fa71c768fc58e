package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.mapper;

import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.bean.SettlePaymentDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName:SettlePaymentDetailMapper
 */
@Mapper
public interface SettlePaymentDetailMapper extends BaseCrudMapper<SettlePaymentDetailEntity> {

}
