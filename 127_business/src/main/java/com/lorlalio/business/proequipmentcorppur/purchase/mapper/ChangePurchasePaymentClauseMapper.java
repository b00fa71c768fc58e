package com.lorlalio.business.proequipmentcorppur.purchase.mapper;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangePurchasePaymentClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *   物资采购-付款条款信息
 */
@Mapper
public interface ChangePurchasePaymentClauseMapper extends BaseCrudMapper<ChangePurchasePaymentClauseEntity> {

}
