package com.lorlalio.business.promaterial.settlement.mapper;

import com.lorlalio.business.promaterial.settlement.bean.SettlementEntity;
import com.lorlalio.business.promaterial.settlement.vo.SettlementDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettlementMapper extends BaseCrudMapper<SettlementEntity> {

    /**
     * The material rows of the contract's other settlements (all but settlementId), to add the current bill to.
     */
    List<SettlementDetailVO> getDetail(@Param("contractId") Long contractId, @Param("settlementId") Long settlementId);
}
