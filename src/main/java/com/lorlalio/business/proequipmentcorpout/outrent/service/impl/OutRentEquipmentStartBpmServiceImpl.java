/*
 * Runs the workflow callbacks for an outsourced-rental equipment start bill, registered as the
 * bean "outRentEquipmentStart". Every hook except the two after-approval and after-abstain hooks
 * returns success with no action. After approval, the bill's sub lines become ledger changes that
 * mark each referenced equipment as 启用. When rentHarborType is 1, the bill is also synced to the
 * project side. After abstaining, the hook validates that withdrawal is allowed, resets or cancels
 * those ledger changes in the opposite way, and asks the project side to delete its copy.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.order.api.IRentReceiptsApi;
import com.lorlalio.business.order.enums.RentReceiptsEnum;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractEntity;
import com.lorlalio.business.proequipmentcorpout.contract.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorpout.contract.enums.RentParameterTypeEnum;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractService;
import com.lorlalio.business.proequipmentcorpout.outLedger.bean.OutRentParameterDetailEntity;
import com.lorlalio.business.proequipmentcorpout.outLedger.bean.OutRentParameterEntity;
import com.lorlalio.business.proequipmentcorpout.outLedger.service.IOutRentParameterDetailService;
import com.lorlalio.business.proequipmentcorpout.outLedger.service.IOutRentParameterService;
import com.lorlalio.business.proequipmentcorpout.outrent.Enums.OutRentEquipmentStateEnum;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentEquipmentStartEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentEquipmentStartSubEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentEquipmentStartService;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentSettlementService;
import com.lorlalio.business.proequipmentcorpout.outrent.vo.OutRentEquipmentStartSubVO;
import com.lorlalio.business.proequipmentcorpout.outrent.vo.OutRentEquipmentStartVO;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetService;
import com.lorlalio.business.proequipmentcorprent.rent.enums.EntranceRentFlagEnum;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentAcceptanceService;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 描述：外租设备启用单审批
 */
@Service("outRentEquipmentStart")
public class OutRentEquipmentStartBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IOutRentEquipmentStartService outRentEquipmentStartService;
    @Autowired
    private IOutRentParameterService outRentParameterService;
    @Autowired
    private IOutRentParameterDetailService outRentParameterDetailService;
    @Autowired
    private IShareCooperateApi shareCooperateApi;
    @Autowired
    private IRentReceiptsApi receiptsApi;
    @Autowired
    private IAssetService assetService;
    @Autowired
    private IOutRentContractService contractService;
    @Autowired
    private IOutRentSettlementService outRentSettlementService;
    @Autowired
    private IRentAcceptanceService rentAcceptanceService;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private static final String BILL_TYPE = "BT220221000000003";
    private static final String PUSH_SAVE_URL = "/ejc-supbusiness-web/openapi/equipmentStart/saveStart";
    private final String PUSH_DELETE_URL = "/ejc-supbusiness-web/openapi/equipmentStart/deleteStart";
    private final String OPERATE = "RENT-PROEQUIPMENT-START";

    /**
     * Pass-through hook: submission proceeds with no check.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Applies the approved bill to the ledger in three steps: build one change per sub line,
     * adjust existing detail dates for entrance rent, then push. The project-side sync runs only
     * after the ledger change has been requested.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill must exist, because the result is dereferenced immediately.
        OutRentEquipmentStartEntity entity = outRentEquipmentStartService.selectById(billId);
        // Only an exact match with EntranceRentFlagEnum.是 counts, so a null or any other flag
        // takes the non-entrance path.
        Boolean entranceRentFlag = false;
        if (EntranceRentFlagEnum.是.getCode().equals(entity.getEntranceRentFlag())) {
            entranceRentFlag = true;
        }
        List<OutRentParameterEntity> parameterList = new ArrayList<>();
        List<OutRentEquipmentStartSubEntity> startSubEntityList = entity.getOutRentEquipmentStartSubList();
        for (OutRentEquipmentStartSubEntity subEntity : startSubEntityList) {
            OutRentParameterEntity parameterEntity = new OutRentParameterEntity();
            // Each sub line's sourceId is the ledger parameter id, so the change is keyed by that
            // ledger row. The line's typeDate becomes the start date, while the operation date is
            // the approval time.
            parameterEntity.setId(subEntity.getSourceId());
            parameterEntity.setStartDate(subEntity.getTypeDate());
            parameterEntity.setOperationDate(new Date());
            parameterEntity.setEquipmentState(OutRentEquipmentStateEnum.启用.getCode());
            parameterEntity.setEquipmentStateName(OutRentEquipmentStateEnum.启用.getDescription());
            // Without entrance rent, a fresh 启用单 detail record is attached, with this bill's id as
            // its sourceId and typeDate as its operation date. The abstain check later compares
            // that sourceId with billId.
            if (!entranceRentFlag) {
                List<OutRentParameterDetailEntity> parameterDetailList = new ArrayList<>();
                OutRentParameterDetailEntity detailEntity = new OutRentParameterDetailEntity();
                detailEntity.setSourceType(RentParameterTypeEnum.启用单.getCode());
                detailEntity.setSourceId(entity.getId());
                detailEntity.setOperationDate(subEntity.getTypeDate());
                detailEntity.setEquipmentState(OutRentEquipmentStateEnum.启用.getCode());
                detailEntity.setParameterId(subEntity.getSourceId());
                parameterDetailList.add(detailEntity);
                parameterEntity.setRentParameterDetailList(parameterDetailList);
            } else {
                // With entrance rent, no new detail is created. Instead typeDate becomes the meter
                // rent date, and existing details are re-dated in the block below.
                parameterEntity.setMeterRentDate(subEntity.getTypeDate());
            }
            parameterList.add(parameterEntity);
        }
        if (entranceRentFlag) {
            List<Long> parameterIdList = startSubEntityList.stream().map(OutRentEquipmentStartSubEntity::getSourceId).collect(Collectors.toList());
            // When several lines reference the same ledger id, the later line's date wins. For
            // example, lines for ledger 7 dated A then B give 7→B. Every typeDate must be
            // non-null, because Collectors.toMap rejects null values.
            Map<Long, Date> startSubDateMap = startSubEntityList.stream().collect(Collectors.toMap(OutRentEquipmentStartSubEntity::getSourceId, OutRentEquipmentStartSubEntity::getTypeDate, (key1, key2) -> key2));
            logger.info("获取设备子表集合：{}", JSONObject.toJSONString(startSubDateMap));
            logger.info("获取台账设备id集合：{}", JSONObject.toJSONString(parameterIdList));
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("parameterId", new Parameter("in", parameterIdList));
            // Fetches every existing detail of the referenced ledger rows, not only those tied to
            // this bill.
            List<OutRentParameterDetailEntity> detailEntityList = outRentParameterDetailService.queryList(queryParam);
            logger.info("获取台账设备子表集合：{}", JSONObject.toJSONString(detailEntityList));
            if(CollectionUtils.isNotEmpty(detailEntityList)) {
                for (OutRentParameterDetailEntity detailEntity : detailEntityList) {
                    // A detail takes its ledger's start date as its operation date.
                    // afterAbstainingProcessor later clears this column for the same ledgers.
                    if (startSubDateMap.containsKey(detailEntity.getParameterId())) {
                        detailEntity.setOperationDate(startSubDateMap.get(detailEntity.getParameterId()));
                    }
                }
            }
            // Writes back every fetched detail in one batch, since the batch size is the list
            // size. The call is made even when nothing was fetched.
            outRentParameterDetailService.saveOrUpdateBatch(detailEntityList,detailEntityList.size(), false);
        }
        logger.info("推送台账数据parameterList：{}", JSONObject.toJSONString(parameterList));
        // Hands all per-line changes to the ledger service, tagged with the 启用单 source type.
        outRentParameterService.changeParameter(parameterList, RentParameterTypeEnum.启用单.getCode());
        logger.info("推送项目方数据entity：{}", JSONObject.toJSONString(entity));
        // rentHarborType must be non-null, since comparing it with 1 unboxes it.
        if(entity.getRentHarborType() == 1){
            // The project side receives org fields taken from the out-org values and company
            // fields taken from the parent org, with the bill's creation time as its organization
            // date.
            OutRentEquipmentStartVO startVO = BeanMapper.map(entity, OutRentEquipmentStartVO.class);
            startVO.setOrgId(entity.getOutOrgId());
            startVO.setOrgName(entity.getOutOrgName());
            startVO.setOrgCode(entity.getOutOrgCode());
            startVO.setCompanyId(entity.getParentOrgId());
            startVO.setCompanyName(entity.getParentOrgName());
            startVO.setOrganizationDate(entity.getCreateTime());
            logger.info("startVO：{}", JSONObject.toJSONString(startVO));
            // The sub lines are mapped into the VO's own list here.
            startVO.setRentEquipmentStartSubList(BeanMapper.mapList(entity.getOutRentEquipmentStartSubList(),OutRentEquipmentStartSubVO.class));
            for (OutRentEquipmentStartSubVO startSubVO:startVO.getRentEquipmentStartSubList()){
                // Copies equipmentType into categoryName and equipmentName into name, the field
                // names this payload carries.
                startSubVO.setCategoryName(startSubVO.getEquipmentType());
                startSubVO.setName(startSubVO.getEquipmentName());
            }
            // A failed sync is turned into a BusinessException carrying the remote message, rather
            // than an error response.
            CommonResponse<String> response = receiptsApi.receiptsSync((JSONObject) JSONObject.toJSON(startVO), RentReceiptsEnum.启用单.getName());
            if (!response.isSuccess()) {
                throw new BusinessException(response.getMsg());
            }
            logger.info("推送项目方数据成功，结果信息：{}", JSONObject.toJSONString(response.getMsg()));
        }
        return CommonResponse.success("审批回调成功！");

    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Withdraws approval after four checks in order: ledger validity, signature, contract state
     * and downstream records. Only then are the approval's ledger effects undone and the
     * project-side copy deleted. A signed bill throws, while the contract and downstream checks
     * return an error response.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // 校验是否存在无效数据
        OutRentEquipmentStartEntity entity = outRentEquipmentStartService.selectById(billId);
        List<Long> parameterIdList = entity.getOutRentEquipmentStartSubList().stream().map(OutRentEquipmentStartSubEntity::getSourceId).collect(Collectors.toList());
        outRentParameterService.checkNoEffectData(parameterIdList, billId, entity.getContractId());
        // signStatus is unboxed here, so it must be non-null.
        if (entity.getSignStatus() == 1) {
            throw new BusinessException("已签字不能撤回！");
        }
        OutRentContractEntity contractEntity = contractService.selectById(entity.getContractId());
        // 合同已终止则不允许撤回
        if(contractEntity != null && PerformanceStatusEnum.已终止.getCode().equals(contractEntity.getContractPerformanceState())){
            // Terminated contracts block withdrawal. A missing contract does not.
            return CommonResponse.error("合同已终止，该单据不能撤回！");
        }
        // 校验台账明细是否已存在下游单据
        List<OutRentEquipmentStartSubEntity> outRentEquipmentStartSubEntityList = entity.getOutRentEquipmentStartSubList();
        List<Long> outRentParameterIds = outRentEquipmentStartSubEntityList.stream().map(OutRentEquipmentStartSubEntity::getSourceId).collect(Collectors.toList());
        logger.info("推送台账数据parameterIdList：{}", JSONObject.toJSONString(outRentParameterIds));
        // Each line is checked on its own, and the first blocked line stops the method before
        // anything is changed.
        for (OutRentEquipmentStartSubEntity subEntity : outRentEquipmentStartSubEntityList) {
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("parameterId", new Parameter("eq", subEntity.getSourceId()));
            // Newest operation date first, so element 0 is the latest detail for that ledger row.
            queryParam.getOrderMap().put("operationDate", "desc");
            List<OutRentParameterDetailEntity> detailEntityList = outRentParameterDetailService.queryList(queryParam, false);
            if (CollectionUtils.isNotEmpty(detailEntityList)) {
                OutRentParameterDetailEntity detailEntity = detailEntityList.get(0);
                // 如果存在两条数据以上，并且不是此单据的数据则提示不能弃审
                if (detailEntityList.size() > 1 && !billId.equals(detailEntity.getSourceId())){
                    return CommonResponse.error("弃审失败:该单据已存在下游单据或已做租金计算，请检查");
                }
            }
        }
        // 进场计租：重置台账启用信息并同步设备状态；否则撤销台账启用记录
        if (EntranceRentFlagEnum.是.getCode().equals(entity.getEntranceRentFlag())) {
            // Reverses the entrance-rent approval on the ledger rows. Meter rent date and start
            // date are cleared, the state returns to 待启用, and the operation date is set to now.
            UpdateWrapper<OutRentParameterEntity> updateWrapper = new UpdateWrapper<>();
            updateWrapper.in("id", outRentParameterIds);
            updateWrapper.set("meter_rent_date", null);
            updateWrapper.set("start_date", null);
            updateWrapper.set("operation_date", new Date());
            updateWrapper.set("equipment_state", OutRentEquipmentStateEnum.待启用.getCode());
            updateWrapper.set("equipment_state_name", OutRentEquipmentStateEnum.待启用.getDescription());
            outRentParameterService.update(updateWrapper);
            // Clears operation_date on every detail of those ledgers, matching the re-dating done
            // in afterApprovalProcessor.
            UpdateWrapper<OutRentParameterDetailEntity> detailUpdateWrapper = new UpdateWrapper<>();
            detailUpdateWrapper.in("parameter_id", outRentParameterIds);
            detailUpdateWrapper.set("operation_date", null);
            outRentParameterDetailService.update(detailUpdateWrapper);

            // Re-reads the reset ledger rows so the equipment state sync sends their stored values
            // as a JSON array.
            QueryParam updateParam = new QueryParam();
            updateParam.getParams().put("id", new Parameter("in", outRentParameterIds));
            List<OutRentParameterEntity> updateList = outRentParameterService.queryList(updateParam, false);
            JSONArray jsonArray = JSONArray.parseArray(JSONObject.toJSONString(updateList));
            receiptsApi.updateEquipmentState(jsonArray, true);
        }else{
            // Non-entrance bills only added a detail at approval, so the ledger service cancels
            // the 启用单 change recorded under this bill id instead.
            outRentParameterService.cancelParameter(outRentParameterIds, RentParameterTypeEnum.启用单.getCode(), entity.getId());
        }
        // 通知项目方删除单据
        if(entity.getRentHarborType() == 1){
            CommonResponse<String> response = receiptsApi.delReceipts(entity.getId(), RentReceiptsEnum.启用单.getName());
            if (!response.isSuccess()) {
                throw new BusinessException(response.getMsg());
            }
            logger.info("推送项目方数据成功，结果信息：{}", JSONObject.toJSONString(response.getMsg()));
        }
        return CommonResponse.success("审批回调成功！");
    }



}
