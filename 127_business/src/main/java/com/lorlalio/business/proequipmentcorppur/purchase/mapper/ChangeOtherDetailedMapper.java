package com.lorlalio.business.proequipmentcorppur.purchase.mapper;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.ChangeOtherDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 物资采购-其他费用明细清单
 */
@Mapper
public interface ChangeOtherDetailedMapper extends BaseCrudMapper<ChangeOtherDetailedEntity> {

}
