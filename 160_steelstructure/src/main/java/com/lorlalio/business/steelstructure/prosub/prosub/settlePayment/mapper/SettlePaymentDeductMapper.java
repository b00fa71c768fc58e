package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.mapper;

import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.bean.SettlePaymentDeductEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName:SettlePaymentDeductMapper
 */
@Mapper
public interface SettlePaymentDeductMapper extends BaseCrudMapper<SettlePaymentDeductEntity> {

}
