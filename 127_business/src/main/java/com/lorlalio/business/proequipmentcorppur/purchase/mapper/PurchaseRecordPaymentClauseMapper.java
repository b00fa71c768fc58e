/*
 * Declares the MyBatis mapper for purchase-record payment clause rows, adding nothing beyond what
 * the inherited base mapper provides.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.mapper;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseRecordPaymentClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseRecordPaymentClauseMapper extends BaseCrudMapper<PurchaseRecordPaymentClauseEntity> {

}
