/*
 * Gives MyBatis access to settlement records through BaseCrudMapper and adds three queries: a
 * rent-bill lookup by contract and cutoff date, a summed settlement amount, and a report list.
 * Both the amount query and the report list take a single map bound under the name paramMap.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.mapper;

import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.vo.OutRentConSettleReportVO;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface OutRentSettlementMapper extends BaseCrudMapper<OutRentSettlementEntity> {
    /**
     * 查询合同下截至结算日期、尚未结算的有效租金单
     */
    @Select("SELECT * FROM `ejc_proequipmentcorp_rent_rental` WHERE DATE_FORMAT(rental_date,'%Y-%m-%d') <= #{settleDate} " +
            "and contract_id = #{contractId} and bill_state in (1,3) and settlement_state=1 and dr = 0 ")
    List<RentRentalEntity> queryRental(@Param("contractId") Long contractId, @Param("settleDate") String settleDate);

    /**
     * @param paramMap
     * @Descripiton: 合并结算金额
     */
    Map<String, Object> countSettleInfo(@Param("paramMap") Map<String, Object> paramMap);

    List<OutRentConSettleReportVO> pageList(@Param("paramMap") Map<String, Object> paramMap);
}
