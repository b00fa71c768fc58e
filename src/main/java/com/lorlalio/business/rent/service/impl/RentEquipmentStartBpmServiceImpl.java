/*
 * Hooks for the approval workflow of an equipment start bill: each hook gets a bill id, loads the
 * RentEquipmentStartEntity with its sub rows, and returns a CommonResponse whose error stops the
 * step. Approval writes start dates and the 启用 state into the equipment ledger
 * (RentParameterEntity and its detail rows), then pushes the bill to the supplier side and saves
 * the push flag. Withdrawal checks ledger detail rows and settlements for later use, rolls the
 * ledger back and asks the supplier side to delete its copy. The entrance rent flag picks one of
 * two ledger paths in every ledger step.
 */
package com.lorlalio.business.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.rent.bean.RentAcceptanceEntity;
import com.lorlalio.business.rent.bean.RentEquipmentStartEntity;
import com.lorlalio.business.rent.bean.RentEquipmentStartSubEntity;
import com.lorlalio.business.rent.bean.RentParameterDetailEntity;
import com.lorlalio.business.rent.bean.RentParameterEntity;
import com.lorlalio.business.rent.bean.RentSettlementEntity;
import com.lorlalio.business.rent.enums.EntranceRentFlagEnum;
import com.lorlalio.business.rent.enums.RentEquipmentStateEnum;
import com.lorlalio.business.rent.enums.RentParameterTypeEnum;
import com.lorlalio.business.rent.service.IRentAcceptanceService;
import com.lorlalio.business.rent.service.IRentEquipmentStartService;
import com.lorlalio.business.rent.service.IRentParameterDetailService;
import com.lorlalio.business.rent.service.IRentParameterService;
import com.lorlalio.business.rent.service.IRentSettlementService;
import com.lorlalio.business.rent.vo.PushRentEquipmentStartSubVO;
import com.lorlalio.business.rent.vo.PushRentEquipmentStartVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Nothing is cached between hooks; each call reloads the bill by id, so hooks may run in any order
 * without sharing state.
 */
@Service("rentEquipmentStart")
public class RentEquipmentStartBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IRentEquipmentStartService rentEquipmentStartService;

    @Autowired
    private IRentParameterService rentParameterService;

    @Autowired
    private IShareCooperateApi shareCooperateApi;

    @Autowired
    private IRentParameterDetailService rentParameterDetailService;

    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private IRentAcceptanceService rentAcceptanceService;

    @Autowired
    private IRentSettlementService rentSettlementService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Fixed bill type code sent with both supplier calls; the cooperate configuration lookup uses
     * the billTypeCode argument instead, and this constant only appears in that lookup's error
     * log.
     */
    private static final String BILL_TYPE = "BT220221000000003";

    /**
     * Relative supplier-side paths: the save path is used after approval and the delete path below
     * after withdrawal.
     */
    private static final String PUSH_SAVE_URL = "/ejc-supbusiness-web/openapi/equipmentStart/saveStart";

    private final String PUSH_DELETE_URL = "/ejc-supbusiness-web/openapi/equipmentStart/deleteStart";

    /**
     * Operation code passed only to updateSupplierStatus during withdrawal.
     */
    private final String OPERATE = "RENT-PROEQUIPMENT-START";

    /**
     * The submit and back hooks, and beforeInApprovalBack, accept the step by returning success
     * with no side effects.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        RentEquipmentStartEntity entity = rentEquipmentStartService.selectById(billId);
        // A flag of 推送成功 left over from an earlier approval is reset to 未成功推送 here, so after
        // approval the flag shows 推送成功 only if this round's push succeeded.
        if (BillPushStatusEnum.推送成功.getStatus().equals(entity.getBillPushFlag())) {
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            rentEquipmentStartService.saveOrUpdate(entity, false);
        }
        return CommonResponse.success();
    }

    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        RentEquipmentStartEntity startEntity = rentEquipmentStartService.selectById(billId);
        // True only when the bill's flag equals the 是 code; a null or any other value takes the
        // non-entrance path.
        Boolean entranceRentFlag = false;
        if (EntranceRentFlagEnum.是.getCode().equals(startEntity.getEntranceRentFlag())) {
            entranceRentFlag = true;
        }
        List<RentEquipmentStartSubEntity> subEntityList = startEntity.getRentEquipmentStartSubList();
        List<RentParameterEntity> parameterList = new ArrayList<>();
        // Builds one ledger update per sub row, keyed by the sub row's sourceId, which is the
        // ledger equipment id, and marks it 启用.
        for (RentEquipmentStartSubEntity subEntity : subEntityList) {
            RentParameterEntity parameterEntity = new RentParameterEntity();
            parameterEntity.setId(subEntity.getSourceId());
            parameterEntity.setStartDate(subEntity.getTypeDate());
            parameterEntity.setOperationDate(new Date());
            parameterEntity.setEquipmentState(RentEquipmentStateEnum.启用.getCode());
            // Non-entrance bills attach one new detail row, typed 启用单 and sourced from this bill,
            // dated with the sub row's typeDate; withdrawal later finds that row by this bill's
            // id.
            if (!entranceRentFlag) {
                List<RentParameterDetailEntity> parameterDetailList = new ArrayList<>();
                RentParameterDetailEntity detailEntity = new RentParameterDetailEntity();
                detailEntity.setSourceType(RentParameterTypeEnum.启用单.getCode());
                detailEntity.setSourceId(startEntity.getId());
                detailEntity.setOperationDate(subEntity.getTypeDate());
                detailEntity.setEquipmentState(RentEquipmentStateEnum.启用.getCode());
                detailEntity.setParameterId(subEntity.getSourceId());
                parameterDetailList.add(detailEntity);
                parameterEntity.setRentParameterDetailList(parameterDetailList);
            } else {
                // Entrance bills add no detail row: the sub row's typeDate becomes the meter rent
                // date, while the start date set above is overwritten with the current time.
                parameterEntity.setMeterRentDate(subEntity.getTypeDate());
                parameterEntity.setOperationDate(new Date());
                parameterEntity.setStartDate(new Date());
            }
            parameterList.add(parameterEntity);
        }

        // On entrance bills the existing detail rows of the same equipment are re-dated to the sub
        // row's typeDate instead of getting a new row; the entrance withdrawal path clears these
        // dates again.
        if (entranceRentFlag) {
            List<Long> parameterIdList = subEntityList.stream()
                    .map(RentEquipmentStartSubEntity::getSourceId)
                    .collect(Collectors.toList());

            // The merge function keeps the later sub row when two share an equipment id: rows (7,
            // D1) then (7, D2) give the map 7→D2, while the id list holds 7 twice.
            Map<Long, Date> startSubDateMap = subEntityList.stream()
                    .collect(Collectors.toMap(RentEquipmentStartSubEntity::getSourceId, RentEquipmentStartSubEntity::getTypeDate, (key1, key2) -> key2));
            logger.info("获取设备子表集合：{}", JSONObject.toJSONString(startSubDateMap));
            logger.info("获取台账设备id集合：{}", JSONObject.toJSONString(parameterIdList));
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("parameterId", new Parameter("in", parameterIdList));
            List<RentParameterDetailEntity> detailEntityList = rentParameterDetailService.queryList(queryParam);
            logger.info("获取台账设备子表集合：{}", JSONObject.toJSONString(detailEntityList));
            if (CollectionUtils.isNotEmpty(detailEntityList)) {
                for (RentParameterDetailEntity detailEntity : detailEntityList) {
                    if (startSubDateMap.containsKey(detailEntity.getParameterId())) {
                        detailEntity.setOperationDate(startSubDateMap.get(detailEntity.getParameterId()));
                    }
                }
            }
            // Every detail row found is saved back, including rows whose date was not changed; the
            // batch size equals the list size.
            rentParameterDetailService.saveOrUpdateBatch(detailEntityList, detailEntityList.size(), false);
        }

        logger.info("推送台账数据parameterList：{}", JSONObject.toJSONString(parameterList));
        // Applies the ledger updates built above, tagged with the 启用单 type code.
        rentParameterService.changeParameter(parameterList, RentParameterTypeEnum.启用单.getCode());

        //推送供方
        PushRentEquipmentStartVO supplierPushCheckVO = BeanMapper.map(startEntity, PushRentEquipmentStartVO.class);
        supplierPushCheckVO.setSourceId(startEntity.getId());
        // Each pushed sub row carries the bill id as sourceId, its own local id moved into
        // sourceDetailId, and a cleared id.
        List<PushRentEquipmentStartSubVO> pushRentEquipmentStartSubVOS = BeanMapper.mapList(startEntity.getRentEquipmentStartSubList(), PushRentEquipmentStartSubVO.class);
        for (PushRentEquipmentStartSubVO supplierPushCheckDetailVO : pushRentEquipmentStartSubVOS) {
            supplierPushCheckDetailVO.setSourceId(startEntity.getId());
            supplierPushCheckDetailVO.setSourceDetailId(supplierPushCheckDetailVO.getId());
            supplierPushCheckDetailVO.setId(null);
        }
        supplierPushCheckVO.setEquipmentStartDetailList(pushRentEquipmentStartSubVOS);
        // Each failure on the push path (system code, cooperate configuration, push call) is only
        // logged; approval still succeeds and the flag stays 未成功推送.
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("获取当前系统编码失败" + ejcCloudSystemCode.getMsg());
        } else {
            supplierPushCheckVO.setSystemId(ejcCloudSystemCode.getData());
            String dataInfo = JSONObject.toJSONString(supplierPushCheckVO);
            CommonResponse<CooperateVO> cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(billTypeCode);
            if (!cooperateResp.isSuccess()) {
                logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", BILL_TYPE, cooperateResp.getMsg());
            } else {
                boolean b = rentAcceptanceService.pushBillToSupCenter(dataInfo, startEntity.getSupplierId(), startEntity.getId(), BILL_TYPE, cooperateResp.getData(), PUSH_SAVE_URL);
                if (!b) {
                    logger.error("推送供方失败！单据信息：{}", dataInfo);
                } else {
                    // The flag is only set in memory here; the updateById after the branches saves
                    // it, and that save also runs when the push was skipped.
                    startEntity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
                }
            }
        }

        // 更新单据状态
        rentEquipmentStartService.updateById(startEntity);
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        RentEquipmentStartEntity startEntity = rentEquipmentStartService.selectById(billId);
        // Bills with rent type "1" are refused withdrawal before any ledger check.
        if (startEntity.getRentType().equals("1")) {
            return CommonResponse.error("内租合同不支持撤回");
        }

        List<RentEquipmentStartSubEntity> subEntityList = startEntity.getRentEquipmentStartSubList();
        RentAcceptanceEntity rentAcceptanceEntity = null;
        for (RentEquipmentStartSubEntity subEntity : subEntityList) {
            QueryParam queryParam = new QueryParam();
            // Example: bill 100 with one equipment whose newest dated row has sourceId 200 fails
            // on a non-entrance bill; on an entrance bill it passes only if acceptance 200 exists.
            // A newest row with sourceId 100 passes either way.
            queryParam.getParams().put("parameterId", new Parameter("eq", subEntity.getSourceId()));
            queryParam.getOrderMap().put("operationDate", "desc");
            queryParam.getOrderMap().put("createTime", "desc");
            // Ordering by operationDate and then createTime, both descending, decides which row
            // counts as the newest.
            List<RentParameterDetailEntity> detailEntityList = rentParameterDetailService.queryList(queryParam, false);
            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(detailEntityList)) {
                RentParameterDetailEntity detailEntity = detailEntityList.get(0);
                // Only the newest dated ledger row per equipment is checked. A dated row from
                // another bill blocks withdrawal, except on entrance bills whose row points to an
                // acceptance; that case moves on to check the next equipment row.
                if (null != detailEntity.getOperationDate() && !billId.equals(detailEntity.getSourceId())) {
                    if (EntranceRentFlagEnum.是.getCode().equals(startEntity.getEntranceRentFlag())) {
                        rentAcceptanceEntity = rentAcceptanceService.selectById(detailEntity.getSourceId());
                        if (null != rentAcceptanceEntity) {
                            continue;
                        }
                    }
                    return CommonResponse.error("弃审失败:该单据已存在下游单据或已做租金计算，请检查");
                }
            }
        }
        return CommonResponse.success();
    }

    /**
     * Runs the deeper checks and the rollback; an error returned before the ledger updates leaves
     * the ledger and the supplier side untouched.
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        RentEquipmentStartEntity startEntity = rentEquipmentStartService.selectById(billId);
        //校验是否被下游结算单引用
        QueryParam settlementQueryParam = new QueryParam();
        // Any settlement on the same contract blocks withdrawal, whatever equipment it covers.
        settlementQueryParam.getParams().put("contract_id", new Parameter("eq", startEntity.getContractId()));
        List<RentSettlementEntity> outRentSettlementEntityList = rentSettlementService.queryList(settlementQueryParam);
        if (org.apache.commons.collections.CollectionUtils.isNotEmpty(outRentSettlementEntityList)) {
            return CommonResponse.error("当前单据的设备，已被下游结算单引用，不能撤回！");
        }
        //查询台账设备子表数据
        List<RentEquipmentStartSubEntity> outRentEquipmentStartSubEntityList = startEntity.getRentEquipmentStartSubList();
        List<Long> outRentParameterIds = outRentEquipmentStartSubEntityList.stream().map(RentEquipmentStartSubEntity::getSourceId).collect(Collectors.toList());
        logger.info("推送台账数据parameterIdList：{}", JSONObject.toJSONString(outRentParameterIds));
        QueryParam param = new QueryParam();
        // Detail rows of all the bill's equipment are read together, newest created first, so the
        // checks below look only at the newest row across all equipment, not one row per
        // equipment.
        param.getParams().put("parameter_id", new Parameter("in", outRentParameterIds));
        param.getOrderMap().put("create_time", "desc");
        List<RentParameterDetailEntity> outRentParameterDetailEntityList = rentParameterDetailService.queryList(param);
        logger.info("查询台账子表数据outRentParameterDetailEntityList：{}", JSONObject.toJSONString(outRentParameterDetailEntityList));
        // Used only in the log line below.
        Long firstDetailSourceId = org.apache.commons.collections.CollectionUtils.isNotEmpty(outRentParameterDetailEntityList)
                ? outRentParameterDetailEntityList.get(0).getSourceId() : null;
        logger.info("entity.getId()：{}，billId：{}，sourceId：{}，entity：{}", startEntity.getId(), billId, firstDetailSourceId, JSONObject.toJSONString(startEntity));
        // Non-entrance: the newest row must come from this bill. Entrance: the newest row's
        // equipment state must still be 启用. A flag that is neither 否 nor 是 gets the entrance-style
        // check here but the cancelParameter rollback below.
        if (EntranceRentFlagEnum.否.getCode().equals(startEntity.getEntranceRentFlag())) {
            //判断是否被下游引用 ，如存在下游数据，则无法撤回
            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(outRentParameterDetailEntityList) && !startEntity.getId().equals(outRentParameterDetailEntityList.get(0).getSourceId())) {//排除自身之外的其他单据引用
                return CommonResponse.error("当前单据的设备，已被下游单据" + RentParameterTypeEnum.getEnumByCode(outRentParameterDetailEntityList.get(0).getSourceType()).getDescription() + "引用，不能撤回！");
            }
        } else {
            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(outRentParameterDetailEntityList) && !RentEquipmentStateEnum.启用.getCode().equals(outRentParameterDetailEntityList.get(0).getEquipmentState())) {
                return CommonResponse.error("当前单据的设备，已被下游单据" + RentParameterTypeEnum.getEnumByCode(outRentParameterDetailEntityList.get(0).getSourceType()).getDescription() + "引用，不能撤回！");
            }
        }
        // Entrance rollback returns the equipment to 待启用, clears the start and meter rent dates
        // set at approval and clears the operation date on every detail row of that equipment,
        // matching the re-dating done at approval.
        if (EntranceRentFlagEnum.是.getCode().equals(startEntity.getEntranceRentFlag())) {
            UpdateWrapper<RentParameterEntity> updateWrapper = new UpdateWrapper<>();
            updateWrapper.in("id", outRentParameterIds);
            updateWrapper.set("meter_rent_date", null);
            updateWrapper.set("start_date", null);
            updateWrapper.set("operation_date", new Date());
            updateWrapper.set("equipment_state", RentEquipmentStateEnum.待启用.getCode());
            rentParameterService.update(updateWrapper);

            UpdateWrapper<RentParameterDetailEntity> detailUpdateWrapper = new UpdateWrapper<>();
            detailUpdateWrapper.in("parameter_id", outRentParameterIds);
            detailUpdateWrapper.set("operation_date", null);
            rentParameterDetailService.update(detailUpdateWrapper);
        } else {
            // Non-entrance rollback passes the 启用单 type and this bill's id, the same pair stamped
            // on the detail rows made at approval.
            rentParameterService.cancelParameter(outRentParameterIds, RentParameterTypeEnum.启用单.getCode(), startEntity.getId());
        }

        //推送供方
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        // Unlike approval, supplier failures here throw BusinessException rather than only
        // logging, after the ledger updates above have already been issued.
        if (!ejcCloudSystemCode.isSuccess()) {
            throw new BusinessException("获取当前系统编码失败！");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("sourceId", billId);
        map.put("systemId", ejcCloudSystemCode.getData());
        String dataInfo = JSONObject.toJSONString(map);
        // The payload is only the bill id and this system's code; the supplier id is passed as a
        // string.
        Boolean updateSupplierStatus = rentAcceptanceService.updateSupplierStatus(billId, dataInfo, PUSH_DELETE_URL, RequestMethod.POST, startEntity.getSupplierId().toString(), OPERATE, BILL_TYPE);
        if (!updateSupplierStatus) {
            throw new BusinessException("单据推送失败！");
        }
        // Reset only after the delete call succeeds, so a later approval pushes the bill again and
        // sets 推送成功 only if that push works.
        startEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        rentEquipmentStartService.saveOrUpdate(startEntity, false);
        return CommonResponse.success();
    }

}
