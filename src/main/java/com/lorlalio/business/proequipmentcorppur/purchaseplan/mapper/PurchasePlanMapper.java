package com.lorlalio.business.proequipmentcorppur.purchaseplan.mapper;

import com.lorlalio.business.proequipmentcorppur.purchaseplan.bean.PurchasePlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 集采 集采采购清单：用于上报采购申请，以及采购合同签订 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PurchasePlanMapper extends BaseCrudMapper<PurchasePlanEntity> {

}
