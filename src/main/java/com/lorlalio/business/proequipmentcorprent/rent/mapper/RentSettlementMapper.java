/*
 * MyBatis mapper for settlement header rows that also reads rental registration rows and
 * settlement report data; queryRental carries its SQL inline, while the two map-driven queries
 * take theirs from elsewhere.
 */
package com.lorlalio.business.proequipmentcorprent.rent.mapper;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementEntity;
import com.lorlalio.business.proequipmentcorprent.settle.vo.RentInConSettleReportVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * 结算主表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentSettlementMapper extends BaseCrudMapper<RentSettlementEntity> {
    /**
     * Compares rental_date formatted as yyyy-MM-dd with settleDate as text, so settleDate must be
     * in that zero-padded form; rows must also have bill_state 1 or 3, settlement_state 1 and dr
     * 0.
     */
    @Select("SELECT * FROM `ejc_proequipmentcorp_rent_rental` WHERE DATE_FORMAT(rental_date,'%Y-%m-%d') <= #{settleDate} and contract_id = #{contractId} and bill_state in (1,3) and settlement_state=1 and dr = 0 ")
    List<RentRentalEntity> queryRental(@Param("contractId") Long contractId, @Param("settleDate") String settleDate);

    /**
     * All filters arrive in one map, referenced as paramMap in the SQL, and the result is a single
     * row as a column-to-value map.
     */
    Map<String, Object> countSettleInfo(@Param("paramMap") Map<String, Object> paramMap);

    /**
     * Uses the same paramMap binding as countSettleInfo, mapping each row to a report VO.
     */
    List<RentInConSettleReportVO> pageList(@Param("paramMap") Map<String, Object> paramMap);
}
