/*
 * MyBatis mapper for PurchaseContractEntity, with all its statements inherited from
 * BaseCrudMapper; PurchaseContractServiceImpl uses it through BaseServiceImpl.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.mapper;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseContractMapper extends BaseCrudMapper<PurchaseContractEntity> {

}
