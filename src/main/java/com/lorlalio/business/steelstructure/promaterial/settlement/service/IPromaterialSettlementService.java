/*
 * Declares the settlement service contract. It extends the generic IBaseService operations on
 * PromaterialSettlementEntity, such as the list(wrapper) call that ProMaterialSettleApi uses. It
 * adds save, delete, push, check and query operations keyed on settlement VOs, entities or ids.
 * Some of these return a CommonResponse wrapper, while others return booleans, VOs or lists
 * directly.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.service;

import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialSettlementEntity;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialContractSettlementRecordVO;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialPrintSettlementDetailVO;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialPrintSettlementFeeVO;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialSettlementRecordVO;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialSettlementVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface IPromaterialSettlementService extends IBaseService<PromaterialSettlementEntity> {

    /**
     * The saved VO comes back inside a CommonResponse together with its status and message.
     */
    CommonResponse<PromaterialSettlementVO> saveOrUpdate(PromaterialSettlementVO settlementVo);

    CommonResponse<Map> getDateMny(Long id);

    /**
     * Takes a list of VOs, so several settlements can be handed over in one call.
     */
    CommonResponse<String> delete(List<PromaterialSettlementVO> list);

    boolean pushBillToSupCenter(PromaterialSettlementEntity model, String orgId);

    /**
     * Unlike pushBillToSupCenter, this method also takes a ucId and reports its outcome as a
     * CommonResponse instead of a boolean.
     */
    CommonResponse<String> updatePushBill(PromaterialSettlementEntity model, String orgId, String ucId);

    /**
     * Receives the raw servlet request, so reading the incoming call is left to the
     * implementation, which answers with a plain string.
     */
    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean pushSettleToPool(PromaterialSettlementVO settlementVO);

    boolean delSettleFromPool(Long contractId);

    /**
     * The resource type code and bill state travel beside the VO, and the result is the
     * target-cost ExecutionVO.
     */
    ExecutionVO targetCost(PromaterialSettlementVO vo, String resourceTypeCode, Integer billState);

    PromaterialSettlementRecordVO querySettleRecord(Long settlementId);

    ParamsCheckVO checkParams(PromaterialSettlementVO vo);

    PromaterialContractSettlementRecordVO queryDetailRecord(Long settlementId);

    /**
     * allowThreshold is a boxed Boolean, so callers can pass null, and the implementation decides
     * what null means.
     */
    void updateContractPoolSettle(PromaterialSettlementVO settlementVO, Boolean allowThreshold);

    void costPush(PromaterialSettlementEntity entity);

    CommonResponse<PromaterialSettlementVO> pushCost(PromaterialSettlementVO vo);

    List<PromaterialSettlementVO> querySettlementByContractId(PromaterialSettlementVO settlementVO);

    /**
     * Returns a list of ParamsCheckVO, whereas checkParams returns a single one for the same VO
     * type.
     */
    List<ParamsCheckVO> checkParamsMny(PromaterialSettlementVO settlementVO);

    List<ParamsCheckVO> checkParamsMnyBySupplier(PromaterialSettlementVO settlementVO);

    List<ParamsCheckVO> checkParamsConstruction(PromaterialSettlementVO settlementVO);

    List<PromaterialPrintSettlementDetailVO> queryPrintSettlementDetail(PromaterialSettlementVO settlementVO);

    List<PromaterialPrintSettlementFeeVO> queryPrintSettlementFee(PromaterialSettlementVO settlementVO);

    PromaterialSettlementVO getDetailListData(PromaterialSettlementVO settlementVO);
}
