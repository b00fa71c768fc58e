/*
 * Declares the MyBatis mapper for PromaterialSettlementEntity, adding one custom query to the
 * inherited BaseCrudMapper methods.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.mapper;

import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialSettlementEntity;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialSettlementDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PromaterialSettlementMapper extends BaseCrudMapper<PromaterialSettlementEntity> {
    /**
     * Both ids are bound under the names contractId and settlementId, which the mapped statement
     * must use, and the rows come back as detail VOs.
     */
    List<PromaterialSettlementDetailVO> getDetail(@Param("contractId") Long contractId, @Param("settlementId") Long settlementId);
}
