/*
 * MyBatis mapper for settlement entities that adds three custom queries to the inherited CRUD set:
 * a source summary per contract, settlement totals and a report list.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.mapper;

import com.lorlalio.business.proequipmentcorppur.settlement.bean.PurchaseSettlementEntity;
import com.lorlalio.business.proequipmentcorppur.settlement.vo.PurConSettleReportVO;
import com.lorlalio.business.proequipmentcorppur.settlement.vo.SourceBliVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PurchaseSettlementMapper extends BaseCrudMapper<PurchaseSettlementEntity> {
    SourceBliVO getSourceBliVO (Long contractId, List<Long> sourceOrgIds, String taxRateIsNull);

    /**
     * Because the map is bound as paramMap, the SQL reads its keys as paramMap.key; pageList below
     * follows the same rule.
     */
    Map<String, Object> countSettleInfo (@Param("paramMap")Map<String, Object> params);

    List<PurConSettleReportVO> pageList(@Param("paramMap")Map<String, Object> queryParam);
}
