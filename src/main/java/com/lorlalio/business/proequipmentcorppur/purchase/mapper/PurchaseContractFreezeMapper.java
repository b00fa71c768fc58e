/*
 * MyBatis mapper for contract freeze records that adds, beside the inherited BaseCrudMapper
 * operations, one lookup returning a single freeze entity for a contract id.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.mapper;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractFreezeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseContractFreezeMapper extends BaseCrudMapper<PurchaseContractFreezeEntity> {

    /**
     * 根据合同id 关联日期最大的合同冻结数据
     * @param id
     * @return
     */
    PurchaseContractFreezeEntity selectMaxDateFreeze(Long id);
}
