/*
 * Reads contract-level settle figures. These are the latest settle date, tax-inclusive amounts for
 * picking, odd-job and other work, the deduction list, node settle totals, a node settle count and
 * the ids of bills ready for a cost push. Each method maps by name to a MyBatis statement that
 * returns a single VO, a list, a date or a count.
 */
package com.lorlalio.business.settle.mapper;

import com.lorlalio.business.prosub.settlePayment.SettlePaymentVO;
import com.lorlalio.business.prosub.vo.SourceBliVO;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.vo.SettleDeductVO;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SettleMapper extends BaseCrudMapper<SettleEntity> {

    /**
     * Returns a single Date, and MyBatis yields null when no row matches, so callers must check
     * before comparing.
     */
    Date selectMaxSettleDate(@Param("contractId") Long contractId);

    SettleVO selectPickingProcessTaxMny(@Param("contractId") Long contractId);

    SettleVO selectOddjobProcessTaxMny(@Param("contractId") Long contractId);

    List<SettleDeductVO> selectDeductList(@Param("contractId") Long contractId);

    SettleVO selectOtherProcessTaxMny(@Param("contractId") Long contractId);

    /**
     * 根据供应商、组织和日期获取来源单据
     *
     * @param supplierId
     * @param orgIds
     * @param dateIn
     * @return
     */
    SourceBliVO getSourceBliVO(@Param("supplierId") Long supplierId, @Param("orgIds") List<Long> orgIds, @Param("dateIn") String dateIn);

    /**
     * 查询可以发送成本的结算单ID
     *
     * @return
     */
    List<Long> queryCanCostPush();

    /**
     * 查询合同的节点非终期的结算次数
     *
     * @param contractId
     * @return
     */
    int queryContractSettleNumOfNode(@Param("contractId") Long contractId);

    SettlePaymentVO selectTotalNodeSettleMny(@Param("contractId") Long contractId);
}
