/*
 * Declares the MyBatis mapper for equipment detail rows, adding one batch delete by id list to the
 * inherited base mapper.
 */
package com.lorlalio.business.proequipmentcorppur.purchase.mapper;

import com.lorlalio.business.proequipmentcorppur.purchase.bean.EquipmentDetailedEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 物资采购-设备明细清单
 */
@Mapper
public interface EquipmentDetailedMapper extends BaseCrudMapper<EquipmentDetailedEntity> {

    /**
     * The id list is bound under the name ids, which is how the mapped statement refers to it.
     */
    void deleteByIds(@Param("ids") List<Long> ids);
}
