package com.lorlalio.business.settle.service;

import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.vo.SettleDeductVO;
import com.lorlalio.business.settle.vo.SettleRecordVO;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.targetcost.vo.CostCtrlVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Central settlement service. Queries, contract pool updates, supplier-center pushes and cost
 * pushes are all declared here.
 */
public interface ISettleService extends IBaseService<SettleEntity> {

    /**
     * 结算合同未结算判断首次结算;
     * 返回数据为提示信息和入参结算VO
     *
     * @param contractId
     * @param settleDate
     * @param bizcode
     * @return
     */
    CommonResponse<SettleVO> queryUnusedContract(Long contractId, Date settleDate, Integer bizcode, Long projectId);


    /**
     * 最大结算时间 接口
     *
     * @param contractId
     * @return
     */
    Date queryMaxSettleDate(Long contractId);


    SettleEntity querySubTableList(Integer settleType, Long contractId, Date settleDate);

    /**
     * selectPickingProcessTaxMny, selectOddjobProcessTaxMny and selectOtherProcessTaxMny each
     * return one SettleVO for a contract. Each matches a same-named SettleMapper query with the
     * same contractId parameter.
     */
    SettleVO selectPickingProcessTaxMny(Long contractId);


    SettleVO selectOddjobProcessTaxMny(Long contractId);


    /**
     * Returns VOs, not entities, for the contract's deductions. It mirrors
     * SettleMapper.selectDeductList.
     */
    List<SettleDeductVO> selectDeductList(Long contractId);

    SettleVO selectOtherProcessTaxMny(Long contractId);


    /**
     * 推送单据到供方中心
     *
     * @param settle
     * @param billId
     * @param cooperate
     * @return
     */
    Boolean pushBillToSupCenter(SettleEntity settle, String billId, CooperateVO cooperate);


    /**
     * 更新签章信息  接口
     *
     * @param request
     * @return
     */
    String updateBillSupSignSyncInfo(HttpServletRequest request);

    /**
     * 审批不通过删除 中间库
     *
     * @param settle
     * @param srcBillId
     * @return
     */
    boolean delPushBill(SettleEntity settle, String srcBillId);


    String delCheck(List<Long> delIdList);


    /**
     * 新增累计施工产值反填拆分界面
     *
     * @param contractId
     * @param bizCode
     * @return
     */
    SettleRecordVO queryDetailRecord(Long contractId, Integer bizCode);

    /**
     * 新增结算前校验
     *
     * @param contractId
     * @param bizcode
     * @return
     */
    String beforeNewSettleCheck(Long contractId, Integer bizcode);

    /**
     * 可用余额校验
     *
     * @param contractId
     * @param id         单据id 刚开始单据保存为 null
     * @return
     */
    SettleVO queryTotalNodeAndFin(Long contractId, Long id);

    /**
     * Returns nothing and fills the SettlePoolVO passed in. The caller must supply a non-null
     * target.
     */
    void convertSettleVOToSettlePoolVO(SettleVO settle, SettlePoolVO settleContractPoolVO);

    /**
     * 更新合同
     */
    void executeUpdatePool(Long contractType, Boolean contractId);


    /**
     * 推送 合同池
     *
     * @param changeDetailVO
     * @return
     */
    String pushSettleToPool(SettleVO changeDetailVO);

    /**
     * 审批后删除合同池
     *
     * @param changeId
     * @return
     */
    String delSettleFromPool(Long changeId);

    /**
     * biz_code is a String here, while the other methods take the biz code as an Integer.
     */
    ExecutionVO targetCost(ContractVO contract, String biz_code, Integer state);



    /**
     * 查询合同历史已结算含税总金额
     *
     * @param contractId
     * @return
     */

     BigDecimal getLastTaxMny(Long contractId, Integer bizcode, BigDecimal taxMny, Boolean saveFlag);


     /**
      * Both this method and getContractTaxMny take the previous total first and the current amount
      * second. BigDecimal keeps the arithmetic exact.
      */
     BigDecimal getOverTaxMny(BigDecimal lastTaxMny, BigDecimal taxMny);


     BigDecimal getContractTaxMny(BigDecimal lastTaxMny, BigDecimal taxMny);

    /**
     * 成本发送
     *
     * @param settleEntity
     */
    void costPush(SettleEntity settleEntity);

    /**
     * 超时自动结算推送成本
     *
     * @param idList
     * @return
     */
    List<Long> autoPushCost(List<Long> idList);


    /**
     * 成本发送删除推送
     *
     * @param settleEntity
     */
    void costDeletePush(SettleEntity settleEntity);

    /**
     * 结算推送成本保存更新,但是不发送，在保存校验最后调用发送方法
     *
     * @param singleVO
     * @return
     */
    CommonResponse<SettleVO> pushCost(SettleVO singleVO);

    /**
     * 更新相应模式的合同拨款使用的结算金额信息
     *
     * @param settleEntity
     * @param metaformCode 模式编码
     */
    boolean updateContractPoolTotalSettleMnyAfterSettle(SettleEntity settleEntity, String metaformCode);

    /**
     * 工资发放参数控制
     *
     * @return
     */
    String salaryParameterFlag();

    /**
     * 填充结算池其他属性
     *
     * @param settleEntity
     * @param settleContractPoolVO
     */
    void fillOtherSettlePoolAttr(SettleEntity settleEntity, SettlePoolVO settleContractPoolVO);

    /**
     * 查询合同的节点非终期的结算次数
     *
     * @param contractId
     * @return
     */
    int queryContractSettleNumOfNode(Long contractId);

    /**
     * 结算信息推送成本
     *
     * @param settleID
     */
    void pushSettle2TargetCost(Long settleID);

    /**
     * Overload of the id-based pushSettle2TargetCost for callers that already hold the entity.
     */
    void pushSettle2TargetCost(SettleEntity settleEntity);

    /**
     * Takes a batch of settlement ids rather than an entity.
     */
    void delSettleTargetCostInfo(List<Long> idList);

    /**
     * 准备推送目标成本的执行信息
     *
     * @param settleEntity
     * @return
     */
    ExecutionVO prepareExecutionVO(SettleEntity settleEntity);

    /**
     * 结算数据推送成本，返回org用于查询成本接口是否推送处理成功
     *
     * @param singleVO
     * @return
     */
    CostCtrlVO sjCost(SettleVO singleVO);

    /**
     * 数据保存后，推送org给成本
     * 结算成功则更新结算表
     *
     * @param settleEntity
     * @param ordType
     */
    boolean saveCost(SettleEntity settleEntity, int ordType);

    /**
     * Takes settlement ids rather than an entity, unlike costDeletePush.
     */
    void delSettleCostInfo(List<Long> idList);
}
