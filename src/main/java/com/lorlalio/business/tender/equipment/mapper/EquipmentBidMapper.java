/*
 * MyBatis mapper for EquipmentBidEntity that also reads the bid detail table to sum quantities per
 * supplier for one bid.
 */
package com.lorlalio.business.tender.equipment.mapper;

import com.lorlalio.business.tender.equipment.bean.EquipmentBidDetailEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentBidEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface EquipmentBidMapper extends BaseCrudMapper<EquipmentBidEntity> {
    /**
     * Groups the detail rows of bid id by bid_supplier_id and adds up tender_num, so rows of 3 and
     * 5 for one supplier give one entity with tender_num 8. Only those two columns are filled, and
     * a bid with no detail rows yields an empty list.
     */
    @Select("SELECT sum(tender_num) as tender_num,bid_supplier_id FROM `ejc_tender_equipment_bid_detail` WHERE bid_id = #{id} GROUP BY bid_supplier_id ")
    List<EquipmentBidDetailEntity> selectBidSupplier(Long id);
}
