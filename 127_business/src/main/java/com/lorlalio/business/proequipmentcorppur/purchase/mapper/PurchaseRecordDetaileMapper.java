/*
 * Declares the MyBatis mapper for purchase-record detail rows; it adds nothing to the inherited
 * base mapper.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.mapper;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseRecordDetaileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseRecordDetaileMapper extends BaseCrudMapper<PurchaseRecordDetaileEntity> {

}
