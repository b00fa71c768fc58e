package com.lorlalio.business.proequipmentcorppur.purchaseplan.mapper;

import com.lorlalio.business.proequipmentcorppur.purchaseplan.bean.PurchasePlanDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 集采 产品明细表：存储具体货品信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PurchasePlanDetailedMapper extends BaseCrudMapper<PurchasePlanDetailedEntity> {

}
