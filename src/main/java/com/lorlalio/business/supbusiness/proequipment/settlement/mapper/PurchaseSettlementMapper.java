/*
 * Maps purchase settlement rows through the generic CRUD base, adding one delete that clears a
 * settlement together with its child rows.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.mapper;

import com.lorlalio.business.supbusiness.proequipment.settlement.bean.PurchaseSettlementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

/**
 * 采购结算 Mapper 接口
 *
 */
@Mapper
public interface PurchaseSettlementMapper extends BaseCrudMapper<PurchaseSettlementEntity> {

    /**
     * Three semicolon-separated statements run in one call, so the database connection must accept
     * multiple statements per execution.
     */
    @Delete("delete from ejc_proequipment_purchase_settlement where id = #{id} ;"
            + "delete from ejc_proequipment_purchase_settlement_detail where settlement_id = #{id};"
            + "delete from ejc_proequipment_purchase_settlement_fee where settlement_id = #{id}")
    boolean deleteSettlement(Long id);
}
