/*
 * Maps rent settlement rows through the generic CRUD base, adding one delete that clears a
 * settlement and its rows in five child tables keyed by settlement_id.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.mapper;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.RentSettlementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁结算 Mapper 接口
 *
 */
@Mapper
public interface RentSettlementMapper extends BaseCrudMapper<RentSettlementEntity> {

    /**
     * Six semicolon-separated statements run in one call, so the connection must accept multiple
     * statements; a new child table needs its own statement added here.
     */
    @Delete("delete from ejc_proequipment_rent_settlement where id = #{id} ;"
            + "delete from ejc_proequipment_rent_settlement_day where settlement_id = #{id};"
            + "delete from ejc_proequipment_rent_settlement_fee where settlement_id = #{id};"
            + "delete from ejc_proequipment_rent_settlement_month where settlement_id = #{id};"
            + "delete from ejc_proequipment_rent_settlement_quantities where settlement_id = #{id};"
            + "delete from ejc_proequipment_rent_settlement_rental where settlement_id = #{id}")
    boolean deleteSettlement(Long id);
}
