/*
 * MyBatis mapper for ReceiveEntity that adds five named-parameter queries returning ReceiveVO
 * results.
 */
package com.lorlalio.business.promaterial.finance.mapper;

import com.lorlalio.business.promaterial.finance.bean.ReceiveEntity;
import com.lorlalio.business.promaterial.finance.vo.ReceiveVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ReceiveMapper extends BaseCrudMapper<ReceiveEntity> {

    List<ReceiveVO> queryProjectReceiveMny(@Param("projectIds") List<Long> projectIds);

    /**
     * Takes both a quote id and a contract id, and may yield several rows.
     */
    List<ReceiveVO> queryInfoQuoteId(@Param("quoteId") Long quoteId, @Param("contractId") Long contractId);

    /**
     * Declared to return a single ReceiveVO, so the statement must yield at most one row or
     * MyBatis throws.
     */
    ReceiveVO queryInfoContractId(@Param("contractId") Long contractId);

    List<ReceiveVO> queryTotalReceiveMny(@Param("quoteIds") List<Long> quoteIds);

    /**
     * Also a single-row result, bound by projectId.
     */
    ReceiveVO queryInfoProjectId(@Param("projectId") Long projectId);
}
