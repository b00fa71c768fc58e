/*
 * Declares the main settle service over SettleEntity: lookups by project, contract and settle
 * date, per-settle amount summaries, the pushes of a settle and their undo, and the tax amount
 * helpers. Several methods report failure through their return value instead of an exception. The
 * approval callbacks treat a blank String from the pool methods as success, and a false Boolean
 * from delPushBill as failure.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service;

import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.settle.vo.SettleDeductVO;
import com.lorlalio.business.settle.vo.SettleRecordVO;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface ISettleService extends IBaseService<SettleEntity> {
    CommonResponse<SettleVO> queryUnusedContract(Long projectId, Date settleDate, Integer type, Long orgId);

    Date queryMaxSettleDate(Long projectId);

    SettleEntity querySubTableList(Integer type,Long contractId, Date settleDate);

    SettleVO selectPickingProcessTaxMny(Long settleId);

    SettleVO selectOddjobProcessTaxMny(Long settleId);

    List<SettleDeductVO> selectDeductList(Long settleId);

    SettleVO selectOtherProcessTaxMny(Long settleId);

    /**
     * The approval callback calls this only after the cooperate lookup for billTypeCode succeeded,
     * passing a BeanMapper-mapped entity and the returned CooperateVO. It does not check the
     * Boolean result.
     */
    Boolean pushBillToSupCenter(SettleEntity settleEntity, String billTypeCode, CooperateVO cooperateVO);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    /**
     * bpmBackCheck calls this only for a bill whose billPushFlag is 推送成功. A false result makes it
     * return an error before the flag is reset.
     */
    boolean delPushBill(SettleEntity settleEntity, String billTypeCode);

    String delCheck(List<Long> ids);

    SettleRecordVO queryDetailRecord(Long projectId, Integer type);

    String beforeNewSettleCheck(Long contractId, Integer type);

    SettleVO queryTotalNodeAndFin(Long projectId, Long orgId);

    void convertSettleVOToSettlePoolVO(SettleVO settleVO, SettlePoolVO settlePoolVO);

    void executeUpdatePool(Long settleId, Boolean isAdd);

    /**
     * 将结算单推送结算池
     *
     * @param settleVO
     * @return
     */
    String pushSettleToPool(SettleVO settleVO);

    /**
     * 将结算单数据从结算池删除
     *
     * @param settleId
     */
    String delSettleFromPool(Long settleId);

    /**
     * 目标成本推送
     * @param contractVO
     * @return
     */
    ExecutionVO targetCost(ContractVO contractVO,String billTypeCode, Integer businessType);


    BigDecimal getLastTaxMny(Long contractId, Integer businessType, BigDecimal mny, Boolean isPass);

    BigDecimal getOverTaxMny(BigDecimal taxMny, BigDecimal taxMny2);

    BigDecimal getContractTaxMny(BigDecimal taxMny, BigDecimal HTJSMny);


    void costPush(SettleEntity resTaxMny);

    List<Long> autoPushCost(List<Long> settleCostList);

    /**
     * bpmBackCheck calls this only when the bill's relationFlag is the string "1".
     */
    void costDeletePush(SettleEntity settleEntity);

    /**
     * 推送相关联的结算单目标成本
     *
     * @param settleVO
     * @return
     */
    CommonResponse<SettleVO> pushCost(SettleVO settleVO);



    /**
     * The finish-settle callback passes "approve" after final approval and "back" before a
     * withdrawal or abstain. A false result is only logged.
     */
    boolean updateContractPoolTotalSettleMnyAfterSettle(SettleEntity settleEntity,String type);

    String salaryParameterFlag();

    /**
     * 填充其他结算池属性
     *
     * @param settleEntity
     * @param settlePoolVO
     */
    void fillOtherSettlePoolAttr(SettleEntity settleEntity, SettlePoolVO settlePoolVO);

    int queryContractSettleNumOfNode(Long id);

}
