/*
 * Service contract for change records, layered on the generic base service. It exposes control
 * checks that return ParamsCheckVO lists, detail and record queries, save, delete and
 * effectiveness operations, link building, and a push into target cost that returns an
 * ExecutionVO. The two selections by source-table id have the same signatures as the same-named
 * ChangeMapper queries.
 */
package com.lorlalio.business.prosub.service;

import com.lorlalio.business.prosub.bean.ChangeEntity;
import com.lorlalio.business.prosub.vo.ChangeDetailVO;
import com.lorlalio.business.prosub.vo.ChangeVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * @Description: 变更、签证表服务接口
 */
public interface IChangeService extends IBaseService<ChangeEntity> {

	/**
	 * Each check takes the change being saved and returns a list, so one call can report several
	 * ParamsCheckVO findings.
	 */
	List<ParamsCheckVO> planNumCtrlContractNum(ChangeVO data);

	List<ParamsCheckVO> planMnyCtrlContractMny(ChangeVO data);

    List<ParamsCheckVO> changeMnyCtrl(ChangeVO data);

	ChangeVO queryDetailRecord(Long id);

	Boolean editChangeFlag(Long id);

	ChangeVO addConvertByConId(Long id, Long fileSignForm);

	ChangeVO insertOrUpdate(ChangeVO masterData, Boolean updateImplementStatus);

	String getLinkUrl(ChangeVO vo);

	ChangeVO queryDetail(Long id);

	CommonResponse<String> deleteById(Long id);

    Map<String, Object> queryChangeCompare(Long id);

    ChangeVO queryChangeRecord(Long id, Long relationId);

    CommonResponse<String> effectiveSaveWriteContract(Long id, String updateBillState, Boolean confirmSupply, boolean isSupplement);

	void updateTotalChangeDataByContractId(ChangeEntity changeVO, String jobInfo);

	List<ChangeDetailVO> selectUsefulByIds(List<Long> srcTblIdList);

	List<ChangeDetailVO> selectMinDetailNumByIds(List<Long> srcTblIdList);

	/**
	 * 变更签证推送目标成本
	 * @param changeVO 变更签证
	 * @param operationType save：保存操作，submit：提交操作
	 * @param approvalType 处理批量审批流程多变量，1：通过approveAction(resultType,billId) 2：通过listener(ApproveResult approveResult)
	 * @param taskCode 审批任务编码taskCode
	 * @param isBatchApprove true：批量审批，false：非批量审批
	 */
	ExecutionVO targetCost(ChangeVO changeVO, String operationType, Integer approvalType,String taskCode, boolean isBatchApprove);

    List<ParamsCheckVO> historyPriceCtrlContractPrice(ChangeVO changeVO);

    /**
     * Unlike the other checks, this returns a wildcard collection, so callers can read its
     * elements as ParamsCheckVO but cannot add to it.
     */
    Collection<? extends ParamsCheckVO> targetCostPriceCtrlContractPrice(ChangeVO changeVO);
}
