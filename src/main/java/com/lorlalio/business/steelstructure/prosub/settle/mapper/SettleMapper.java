/*
 * MyBatis mapper for settle headers. Besides inherited CRUD it returns the latest settle date,
 * per-kind tax amount totals as SettleVO, deduction lists, a source bill view and an id list, each
 * bound by statement id.
 */
package com.lorlalio.business.steelstructure.prosub.settle.mapper;

import com.lorlalio.business.prosub.settlePayment.SettlePaymentVO;
import com.lorlalio.business.prosub.vo.SourceBliVO;
import com.lorlalio.business.settle.vo.SettleDeductVO;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettleMapper extends BaseCrudMapper<SettleEntity> {
    /**
     * Returns a single Date. When no row matches, MyBatis returns null for this object-typed
     * single result.
     */
    Date selectMaxSettleDate(@Param("contractId") Long contractId);

    SettleVO selectPickingProcessTaxMny(@Param("contractId") Long contractId);

    SettleVO selectOddjobProcessTaxMny(@Param("contractId") Long contractId);

    List<SettleDeductVO> selectDeductList(@Param("contractId") Long contractId);

    SettleVO selectOtherProcessTaxMny(@Param("contractId") Long contractId);

    SourceBliVO getSourceBliVO(@Param("supplierId") Long supplierId, @Param("orgIds") List<Long> orgIds, @Param("dateIn") String dateIn);

    List<Long> queryCanCostPush();

    /**
     * Declared as primitive int, so the SQL must yield one non-null number; a null result makes
     * MyBatis throw instead of returning zero.
     */
    int queryContractSettleNumOfNode(@Param("contractId") Long contractId);

    SettlePaymentVO selectTotalNodeSettleMny(@Param("contractId") Long contractId);
}
