/*
 * MyBatis mapper for PaymentEntity that, besides what BaseCrudMapper supplies, declares a set of
 * named queries that all return lists of PaymentDetailVO. Most take a projectId and contractId
 * pair, two take only projectId, and one takes a paymentId with a search text. Each argument
 * carries @Param, so the bound SQL statement refers to it by exactly that name, and renaming a
 * @Param value breaks the statement that uses it.
 */
package com.lorlalio.business.bedget.mapper;

import com.lorlalio.business.bedget.bean.PaymentEntity;
import com.lorlalio.business.bedget.vo.PaymentDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PaymentMapper extends BaseCrudMapper<PaymentEntity> {

    /**
     * Takes only the project id, unlike the paired project and contract queries that follow.
     */
    List<PaymentDetailVO> queryOutcontractList(@Param("projectId") Long projectId);

    List<PaymentDetailVO> querySettlementBookList(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    List<PaymentDetailVO> queryPurchaseSettlementList(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    List<PaymentDetailVO> queryLeaseSettLementList(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    List<PaymentDetailVO> queryMachinerySettlementList(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    List<PaymentDetailVO> queryDesignSettlementList(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    List<PaymentDetailVO> queryConsultotherfinalList(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    List<PaymentDetailVO> querySubcontractingvolume(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    List<PaymentDetailVO> queryPurchasesettlement(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    List<PaymentDetailVO> queryRevolvinglease(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    List<PaymentDetailVO> queryMechanicallease(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    List<PaymentDetailVO> queryDesignsubcontractnode(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    List<PaymentDetailVO> queryConsultother(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    /**
     * From here, most methods are Amount variants of the list queries above with the same stem,
     * for example querySettlementBookList and querySettlementBookListAmount; they keep the same
     * two-argument signature and PaymentDetailVO result type.
     */
    List<PaymentDetailVO> querySettlementBookListAmount(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    List<PaymentDetailVO> queryPurchaseSettlementListAmount(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    List<PaymentDetailVO> queryPurchaseList(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    List<PaymentDetailVO> queryLeaseSettLementListAmount(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    List<PaymentDetailVO> queryMachinerySettlementListAmount(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    List<PaymentDetailVO> queryDesignSettlementListAmount(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    List<PaymentDetailVO> queryConsultotherfinalListAmount(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

    /**
     * The second query keyed by projectId alone; any filtering by contract must happen in the
     * caller.
     */
    List<PaymentDetailVO> queryDetailVOList(@Param("projectId") Long projectId);

    /**
     * The only query keyed by paymentId rather than by project; searchText goes to the statement
     * as a named parameter, and how a null value is handled depends on that statement.
     */
    List<PaymentDetailVO> queryDetailListParams(@Param("paymentId") Long paymentId, @Param("searchText") String searchText);

    List<PaymentDetailVO> querySettlementList(@Param("projectId") Long projectId,@Param("contractId")Long contractId);

}
