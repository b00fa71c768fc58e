package com.lorlalio.business.zdsmaterial.erp.mapper;

import com.lorlalio.business.zdsmaterial.erp.bean.DeliveryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DeliveryMapper extends BaseCrudMapper<DeliveryEntity> {

    /** Removes the delivery a void of the suppliers' side names. */
    @Delete("delete from ejc_material_delivery where id = #{deliveryId}")
    void deleteByDeliveryId(Long deliveryId);
}
