/*
 * Service contract for contracts, layered on the generic base service. Control checks take a
 * ContractVO and return ParamsCheckVO lists. Other methods save contracts and supplements, delete
 * records and files, build links, query settlement and payment reports, and push data to target
 * cost and the contract pool. A sync call and separate completion and cancellation updates keep
 * electronic-signing status in line with contract state.
 */
package com.lorlalio.business.prosub.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.vo.ContractPaymentResultVO;
import com.lorlalio.business.prosub.vo.ContractSettleDetailsReportVO;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @Description: 合同主表服务接口
 */
public interface IContractService extends IBaseService<ContractEntity> {



	/**
	 * Each check returns a list rather than a single verdict, so one call can report several
	 * ParamsCheckVO findings for the same contract.
	 */
	List<ParamsCheckVO> supplementMnyCtrl(ContractVO data);

	List<ParamsCheckVO> planNumCtrlContractNum(ContractVO data);

	List<ParamsCheckVO> planMnyCtrlContractMny(ContractVO data);

    List<ParamsCheckVO> contractionMnyCtrlLabConMny(ContractVO data);

    boolean updatePerformanceStatusById(Long projectId);

	/**
	 * Returns a ContractVO after the update, whereas updatePerformanceStatusById returns only a
	 * boolean.
	 */
	ContractVO updatePerformanceStatusByContractId(ContractVO contractVO);

	ContractVO insertOrUpdate(ContractVO masterData, String formId, Boolean updateImplementStatus);

	String getLinkUrl(ContractVO vo);

    /**
     * This overload of getLinkUrl takes only a contract id instead of a ContractVO.
     */
    String getLinkUrl(Long id);

    Map<String, Object> countContractAmount(QueryParam queryParam);

    ContractVO queryDetail(Long id);

	ContractVO querySupplementRecord(Long id);

	/**
	 * confirmSupply is a Boolean object, so callers can pass null as well as true or false.
	 */
	ContractVO saveOrUpdateSupplement(ContractVO supplementVO, Boolean confirmSupply);

	String getSupplementLinkUrl(ContractVO vo);

	/**
	 * Takes only an id here, while the change service's method of the same name also takes a
	 * fileSignForm.
	 */
	ContractVO addConvertByConId(Long id);

	Boolean addSupplementFlag(Long id);

	Boolean delContractFile(Long id, String type);

	/**
	 * 合同删除
	 * @param contractVOS
	 */
	CommonResponse<String> deleteByIds(List<ContractVO> contractVOS);

	/**
	 * 合同审批流程推送目标成本
	 * @param contractVO 合同
	 * @param operationType save：保存操作，submit：提交操作
	 * @param approvalType 处理批量审批流程多变量，1：通过approveAction(resultType,billId) 2：通过listener(ApproveResult approveResult)
	 * @param taskCode 审批任务编码taskCode
	 */
    ExecutionVO targetCost(ContractVO contractVO, String operationType, Integer approvalType, String taskCode);

    boolean pushContract(ContractVO contractVO);

    String delContractFromPool(Long id);

    Integer deleteContractFileById(Long id);

    IPage<ContractSettleDetailsReportVO> queryLabProSettleDetails(QueryParam queryParam, boolean isSearchCount);

    /**
     * Tenant, contract and login ids are Integer here while projectId is Long, so callers holding
     * Long ids must convert them.
     */
    IPage<ContractSettleDetailsReportVO> queryLabProSettleDetailsList(Integer contractType, Integer tenantId, Long projectId, Integer contractId, Integer loginId, String conCode, String conName);

    ContractPaymentResultVO queryPaymentApplyList(Long id);

    boolean delWatermarkContractFile(Long id);

    /**
     * Takes only the contract id, unlike targetCost, which needs the full ContractVO, operation
     * type, approval type and task code.
     */
    void pushTargetCost(Long conId);

    String changePerformanceStatus(Long contractId, String status);

	List<SignContractVo> queryContractByTargetResultId(List<String> ids);

    /**
     * 获取合同归档类型配置
     */
    String getFilingTypeConfig();

    /**
     * 合同归档类型校验
     * @param id 合同id
     * @param apptype 父应用app
     */
    Boolean checkFilingType(Long id, String apptype);

    /**
     * 历史价格控制合同价格
     * @param contractVO 合同
     */
    List<ParamsCheckVO> historyPriceCtrlContractPrice(ContractVO contractVO);

    /**
     * 目标成本价格控制合同价格
     * @param contractVO 合同
     */
    List<ParamsCheckVO> targetCostPriceCtrlContractPrice(ContractVO contractVO);

    /**
     * 同步电子签约中合同的签署状态
     */
    void syncSignStatus();

    /**
     * 电子签约完成后更新合同状态
     * @param signId 签署合同id
     */
    void updateBillStatus(Long signId);

    /**
     * 电子签约撤回后清除合同的签约
     * @param signIds 签署合同id
     */
    void updateSignStatusWhenCancel(List<Long> signIds);

    /**
     * 合同明细导入
     * @param detailList 卡片上已有的明细（JSON 数组）
     */
    CommonResponse<JSONObject> contractDetailImportForDocItem(HttpServletRequest request, HttpServletResponse response, String detailList);
}
