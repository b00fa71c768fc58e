/*
 * MyBatis mapper for settlement rows that also reads the rental rows eligible for a contract's
 * settlement.
 */
package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentRentalEntity;
import com.lorlalio.business.rent.bean.RentSettlementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface RentSettlementMapper extends BaseCrudMapper<RentSettlementEntity> {

    /**
     * Keeps the contract's rows with bill_state 1 or 3, settlement_state 1 and dr 0 whose
     * rental_date, formatted as %Y-%m-%d, is on or before settleDate; this is a string comparison,
     * so settleDate must use the same zero-padded form.
     */
    @Select("SELECT * FROM `ejc_proequipment_rent_rental` WHERE DATE_FORMAT(rental_date,'%Y-%m-%d') <= #{settleDate} and contract_id = #{contractId} and bill_state in (1,3) and settlement_state=1 and dr = 0 ")
    public List<RentRentalEntity> queryRental(@Param("contractId") Long contractId, @Param("settleDate") String settleDate);

    public Boolean delById(@Param("id") Long id);
}
