/*
 * Pushes a labor settlement bill to the external ERP as a payable order, changing the related
 * purchase order first when needed. The settlement and its subcontract are loaded, and a
 * single-entry payable DTO is built whose quantity is the amount added by this settlement. That
 * amount is measured against either the confirmed progress value or the previous settlement. The
 * contract API is then called to change the purchase order and to save the payable. Returned ids
 * and numbers are written back to the settlement row, and a push status is recorded.
 */
package com.lorlalio.business.kingdee.service;

import cn.hutool.core.date.DateUtil;
import cn.hutool.json.JSONUtil;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.kingdee.vo.KingdeeCustomizeResultVO;
import com.lorlalio.business.kingdee.vo.KingdeeStandardResultVO;
import com.lorlalio.business.kingdee.vo.LabSettle2NeedPayOrderResultVO;
import com.lorlalio.business.labor.bean.LaborSettlementEntity;
import com.lorlalio.business.labor.service.ILaborSettlementService;
import com.lorlalio.business.sub.api.ISubContractApi;
import com.lorlalio.business.sub.dto.LaborSettleChangePurchaseOrderDTO;
import com.lorlalio.business.sub.dto.NeedPayOrderDTO;
import com.lorlalio.business.sub.dto.NeedPayOrderEntryDTO;
import com.lorlalio.business.sub.vo.ContractVO;
import com.lorlalio.business.sub.vo.NeedPayOrderNeedReturnDataVO;
import com.lorlalio.framework.core.exception.BusinessException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class KingdeeService {

    @Autowired
    private ILaborSettlementService labSettleService;

    @Autowired
    private ISubContractApi contractService;

    /**
     * 劳务结算推送应付单
     */
    public LabSettle2NeedPayOrderResultVO saveLabSettle2NeedPayOrder(Long billId){
        // Starts as failed; the final flag is only set after every remote step has run, and an
        // exception thrown earlier leaves no result returned at all.
        LabSettle2NeedPayOrderResultVO res = new LabSettle2NeedPayOrderResultVO();
        res.setSuccess(false);
        // 查询结算单
        LaborSettlementEntity labSettle =  labSettleService.getById(billId);
        // 查询分包合同
        ContractVO contractEntity = contractService.getById(labSettle.getContentId()).getData();
        // Precondition: the subcontract must carry an ERP id, otherwise the push aborts with the
        // contract code before any remote call or database update.
        if(ObjectUtils.isEmpty(contractEntity.getKingdeeId())){
            throw new BusinessException("分包合同未关联金蝶KingdeeId【" + contractEntity.getBillCode() + "】");
        }
        // 结算单金额
        BigDecimal settleTaxMny = labSettle.getCbFinalMoney();
        // 封装应付单DTO
        NeedPayOrderDTO needPayOrderDTO = new NeedPayOrderDTO();
        needPayOrderDTO.setBillId(billId);
        needPayOrderDTO.setDate(DateUtil.formatDate(new Date()));
        NeedPayOrderEntryDTO tNeedPayOrderEntryDTO = new NeedPayOrderEntryDTO();
        // The detail id and the special material detail id must both be non-null, since toString
        // is called on each.
        tNeedPayOrderEntryDTO.setEntryID(contractEntity.getKingdeeDetailId().toString());
        // The price is fixed at 1 while the money difference for this settlement is placed into
        // Qty below.
        tNeedPayOrderEntryDTO.setTaxPrice(BigDecimal.valueOf(1));
        tNeedPayOrderEntryDTO.setTaxRate(contractEntity.getTaxRate());
        tNeedPayOrderEntryDTO.setXgmxId(contractEntity.getSpecialMaterialDetailId().toString());
        // Takes the two newest settlements of the same contract created up to this bill, by creation
        // time. Index 0 is taken as this bill and index 1 as the previous one, so a size of 1 means
        // this is the first settlement.
        List<LaborSettlementEntity> dbLastLabSettleList = labSettleService.lambdaQuery().eq(LaborSettlementEntity::getContentId, labSettle.getContentId())
                .le(LaborSettlementEntity::getCreateTime, labSettle.getCreateTime())
                .orderByDesc(LaborSettlementEntity::getCreateTime)
                .last("limit 2")
                .list();
        // Controls whether the purchase order change is requested. It is cleared when a first
        // settlement equals the contract amount, when a later settlement equals the previous one,
        // or when no rows are found.
        Boolean toChangeFlag = true;
        if(dbLastLabSettleList.size() == 1){
            // 本条即为首条结算单
            BigDecimal laborConfirmSumProgress = contractService.getLaborConfirmSumProgress(labSettle.getContentId()).getData();
            if(ObjectUtils.isEmpty(laborConfirmSumProgress)){
                tNeedPayOrderEntryDTO.setQty(settleTaxMny);
            }else {
                // Progress is a percentage turned into a fraction with four decimals. For example,
                // 35 becomes 0.3500, so a contract of 100000 gives 35000 confirmed, and a
                // settlement of 50000 gives Qty 15000.
                laborConfirmSumProgress = laborConfirmSumProgress.divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP);
                BigDecimal confirmMny = contractEntity.getContractTaxMny().multiply(laborConfirmSumProgress);
                tNeedPayOrderEntryDTO.setQty(settleTaxMny.subtract(confirmMny));
            }

            // compareTo is used so that amounts differing only in scale, such as 100.00 and 100,
            // still count as equal.
            if(settleTaxMny.compareTo(contractEntity.getContractTaxMny()) == 0){
                toChangeFlag = false;
            }
        }else if(dbLastLabSettleList.size() == 2){
            // Settlement money is cumulative here, so only the increase is pushed. For example, a
            // previous 30000 and a current 45000 give Qty 15000, while equal amounts give 0, which
            // also skips the payable save below.
            BigDecimal preLaborSettle = dbLastLabSettleList.get(1).getCbFinalMoney();// 上一条结算单金额
            tNeedPayOrderEntryDTO.setQty(settleTaxMny.subtract(preLaborSettle));
            if(settleTaxMny.compareTo(dbLastLabSettleList.get(1).getCbFinalMoney()) == 0){
                toChangeFlag = false;
            }
        }else {
            toChangeFlag = false;
        }
        needPayOrderDTO.setEntryList(Arrays.asList(tNeedPayOrderEntryDTO));


        // Defaults to true so that a skipped change step does not block saving the payable.
        Boolean toChangeSuccessFlag = true;
        // 调用采购订单变更
        if(toChangeFlag){
            // 封装参数
            LaborSettleChangePurchaseOrderDTO laborSettleChangePurchaseOrderDTO = new LaborSettleChangePurchaseOrderDTO();
            laborSettleChangePurchaseOrderDTO.setContractId(labSettle.getContentId());
            laborSettleChangePurchaseOrderDTO.setBillId(billId);
            laborSettleChangePurchaseOrderDTO.setSettleTaxMny(settleTaxMny);
            KingdeeCustomizeResultVO changePurchaseOrderResultVO = contractService.laborSettle2changePurchaseOrder(
                    JSONUtil.toJsonStr(laborSettleChangePurchaseOrderDTO)).getData();
            res.setChangePurchaseOrderResult(changePurchaseOrderResultVO);
            // A missing result counts as a failed change, just like an explicit unsuccessful one.
            toChangeSuccessFlag = !ObjectUtils.isEmpty(changePurchaseOrderResultVO) && changePurchaseOrderResultVO.isSuccess();

            // 更新金蝶返回的变更采购订单号码
            if(!ObjectUtils.isEmpty(changePurchaseOrderResultVO) &&
                    !ObjectUtils.isEmpty(changePurchaseOrderResultVO.getKingdeeStandardResultVO()) &&
                    changePurchaseOrderResultVO.isSuccess() ){
                // New ids and codes are appended comma-separated to any stored earlier, so
                // repeated pushes accumulate; for example "101" becomes "101,205".
                String kingdeePurchaseChangeIds = ObjectUtils.isEmpty(labSettle.getKingdeePurchaseChangeIds()) ?
                        changePurchaseOrderResultVO.getKingdeeStandardResultVO().getId().toString() :
                        (labSettle.getKingdeePurchaseChangeIds() + "," + changePurchaseOrderResultVO.getKingdeeStandardResultVO().getId().toString());
                String kingdeePurchaseChangeCodes = ObjectUtils.isEmpty(labSettle.getKingdeePurchaseChangeCodes()) ?
                        changePurchaseOrderResultVO.getKingdeeStandardResultVO().getNumber().toString() :
                        (labSettle.getKingdeePurchaseChangeCodes() + "," + changePurchaseOrderResultVO.getKingdeeStandardResultVO().getNumber().toString());
                labSettleService.lambdaUpdate().eq(LaborSettlementEntity::getId, billId)
                        .set(LaborSettlementEntity::getKingdeePurchaseChangeIds, kingdeePurchaseChangeIds)
                        .set(LaborSettlementEntity::getKingdeePurchaseChangeCodes, kingdeePurchaseChangeCodes)
                        .update();
            }
        }


        Boolean toSaveNeedPayOrderFlag = true;
        // 调用保存应付单
        if((tNeedPayOrderEntryDTO.getQty().compareTo(BigDecimal.ZERO) != 0) && toChangeSuccessFlag){
            KingdeeStandardResultVO needPayOrderResultVO = contractService.saveNeedPayOrder(
                    JSONUtil.toJsonStr(needPayOrderDTO)).getData();
            res.setNeedPayOrderResultVO(needPayOrderResultVO);
            // A missing result counts as a failed save.
            toSaveNeedPayOrderFlag = ObjectUtils.isEmpty(needPayOrderResultVO) ? false : needPayOrderResultVO.getResponseStatus().getSuccessFlag();

            // 更新金蝶返回的应付单号码
            if(!ObjectUtils.isEmpty(needPayOrderResultVO) && needPayOrderResultVO.getResponseStatus().getSuccessFlag()){

                // The untyped return data is round-tripped through JSON into typed objects. Only
                // the entry id of the first detail of the first element is kept, and it stays null
                // if either list is empty.
                List<NeedPayOrderNeedReturnDataVO> needPayOrderNeedReturnDataVOList = JSONObject.parseArray(
                        JSONObject.toJSONString(needPayOrderResultVO.getNeedReturnData()), NeedPayOrderNeedReturnDataVO.class);

                String kingdeeItemId = null;
                if(!ObjectUtils.isEmpty(needPayOrderNeedReturnDataVOList) &&
                        !ObjectUtils.isEmpty(needPayOrderNeedReturnDataVOList.get(0).getEntityDetailList())){
                    kingdeeItemId = needPayOrderNeedReturnDataVOList.get(0).getEntityDetailList().get(0).getEntryId();
                }

                // Stores the payable's id, number and entry id on the settlement so later steps
                // can refer to the created payable.
                labSettleService.lambdaUpdate().eq(LaborSettlementEntity::getId, billId)
                        .set(LaborSettlementEntity::getKingdeeId, needPayOrderResultVO.getId())
                        .set(LaborSettlementEntity::getKingdeeCode, needPayOrderResultVO.getNumber())
                        .set(LaborSettlementEntity::getKingdeeItemId, kingdeeItemId)
                        .update();
            }
        }
        // 更新推送标识
        labSettleService.lambdaUpdate().eq(LaborSettlementEntity::getId, billId)
                .set(LaborSettlementEntity::getKingdeePushStatus, toChangeSuccessFlag && toSaveNeedPayOrderFlag ? 1 : 2)
                .update();
        // Matches the status just written: status 1 goes with true and status 2 with false, both
        // requiring the change and save steps to have succeeded or been skipped.
        res.setSuccess(toChangeSuccessFlag && toSaveNeedPayOrderFlag);
        return res;
    }
}
