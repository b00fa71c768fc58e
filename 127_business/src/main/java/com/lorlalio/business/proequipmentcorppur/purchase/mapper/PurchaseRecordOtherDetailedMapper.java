/*
 * Declares the MyBatis mapper for purchase-record other-detail rows, adding nothing beyond what
 * the inherited base mapper provides.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.mapper;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseRecordOtherDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseRecordOtherDetailedMapper extends BaseCrudMapper<PurchaseRecordOtherDetailedEntity> {

}
