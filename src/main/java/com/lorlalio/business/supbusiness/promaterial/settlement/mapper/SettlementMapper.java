/*
 * MyBatis mapper for settlement header rows, adding to BaseCrudMapper's CRUD one delete that
 * removes a settlement with its child rows.
 */
package com.lorlalio.business.supbusiness.promaterial.settlement.mapper;

import com.lorlalio.business.supbusiness.promaterial.settlement.bean.SettlementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: SettlementMapper
 */
@Mapper
public interface SettlementMapper extends BaseCrudMapper<SettlementEntity> {

    /**
     * Removes the header by id, then its collect, detail and fee rows by settlement_id, as several
     * semicolon-separated statements in one call, which the JDBC connection must allow.
     */
    @Delete("delete from ejc_promaterial_settlement where id = #{id} ;" +
            "delete from ejc_promaterial_settlement_collect where settlement_id = #{id};"+
            "delete from ejc_promaterial_settlement_detail where settlement_id = #{id};"+
            "delete from ejc_promaterial_settlement_fee where settlement_id = #{id}")
    boolean deleteSettlement(Long id);

}
