/*
 * Runs the workflow hooks for the equipment acceptance bill; only the approval and abstain
 * (withdraw-approval) hooks do work, and the rest return success at once. After approval, each
 * acceptance line becomes one rent ledger record with one history detail row: records are saved
 * first so their ids can be set on the details. For store type "1" the method also writes one
 * out-rent ledger entry per line against the bill's out-rent contract, then sets the bill's check
 * state to 1. Before abstaining, a chain of checks must all pass; the first failure returns an
 * error or throws, and only then is the out-rent ledger removed. After abstaining, the ledger's
 * acceptance link is cleared.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.proequipmentcorpout.constants.RentOutParamSourceBillTypeEnum;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractEntity;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractService;
import com.lorlalio.business.proequipmentcorpout.outLedger.bean.OutRentParameterDetailEntity;
import com.lorlalio.business.proequipmentcorpout.outLedger.service.IOutRentParameterDetailService;
import com.lorlalio.business.proequipmentcorpout.outLedger.service.IOutRentParameterService;
import com.lorlalio.business.proequipmentcorpout.outLedger.vo.OutRentParameterDetailVO;
import com.lorlalio.business.proequipmentcorpout.outLedger.vo.OutRentParameterVO;
import com.lorlalio.business.proequipmentcorpout.outrent.Enums.OutRentEquipmentStateEnum;
import com.lorlalio.business.proequipmentcorprent.appearance.vo.PushAppearanceSubVO;
import com.lorlalio.business.proequipmentcorprent.appearance.vo.PushAppearanceVO;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentAcceptanceEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentAcceptanceSubEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStartEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentEquipmentStartSubEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentParameterDetailEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentParameterEntity;
import com.lorlalio.business.proequipmentcorprent.rent.enums.EntranceRentFlagEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.RentEquipmentStateEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.RentParameterTypeEnum;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentAcceptanceService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentEquipmentStartService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentEquipmentStartSubService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentParameterDetailService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentParameterService;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 租赁设备验收单-bpm
 */
@Service("rentAcceptance")
public class RentAcceptanceBpmServiceImpl implements ICommonBusinessService {

    /**
     * Loads the acceptance bill together with its line list, and persists the updated check state
     * after approval.
     */
    @Autowired
    private IRentAcceptanceService rentAcceptanceService;

    /**
     * Ledger service used to batch-save ledger records after approval and to clear their
     * acceptance link after abstaining.
     */
    @Autowired
    private IRentParameterService parameterService;

    private final static String BILL_TYPE_CODE = "BT220317000000015";

    private final String PUSH_SAVE_URL = "/ejc-supbusiness-web/openapi/rentAcceptance/saveCheck";
    private final String PUSH_DELETE_URL = "/ejc-supbusiness-web/openapi/rentAcceptance/deleteCheck";

    private final String OPERATE = "RENT-PROEQUIPMENT-ACCEPTANCE";


    /**
     * Returns success without checks, so submission is never blocked here.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * No work after submission; always succeeds.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * No check before a workflow return; always succeeds.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * No work after a workflow return; always succeeds.
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Always succeeds regardless of the sign value, so withdrawing during approval is never
     * blocked here.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * No precondition before approval; all approval work happens in afterApprovalProcessor.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Same service type as parameterService; this reference serves the abstain checks (listing by
     * source id and checkNoEffectData).
     */
    @Autowired
    private IRentParameterService rentParameterService;

    /**
     * Saves the history detail rows after approval and is queried for downstream rows before
     * abstaining.
     */
    @Autowired
    private IRentParameterDetailService parameterDetailService;

    /**
     * Supplies organisation fields and the rent harbor type after approval, and the performance
     * state checked before abstaining.
     */
    @Autowired
    private IRentContractService contractService;
    private Logger logger = LoggerFactory.getLogger( this.getClass() );

    /**
     * Only used after approval to fetch the system code; a failed response is logged and does not
     * stop the method.
     */
    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private IShareCooperateApi shareCooperateApi;

    /**
     * Out-rent ledger service, used only for store type "1": saves one entry per line after
     * approval and removes them by source before abstaining.
     */
    @Autowired
    private IOutRentParameterService outRentParameterService;

    /**
     * Loads the out-rent contract named by the bill's outContractId, which supplies project,
     * organisation, party and supplier fields.
     */
    @Autowired
    private IOutRentContractService outRentContractService;

    /**
     * Queried before abstaining for out-rent detail rows that came from later business rather than
     * from this bill.
     */
    @Autowired
    private IOutRentParameterDetailService outRentParameterDetailService;

    /**
     * Start bills of the same contract are searched before abstaining for any that reference this
     * bill's ledger records.
     */
    @Autowired
    private IRentEquipmentStartService startService;

    /**
     * Lines of those start bills, matched by pid; their sourceId is compared with ledger record
     * ids.
     */
    @Autowired
    private IRentEquipmentStartSubService startSubService;
    /**
     * Writes a ledger in three steps: rent ledger records, then their details, then (store type
     * "1") out-rent ledger entries, and finally marks the bill pushed. Any failure returns early
     * and leaves the earlier steps' writes as they are.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Collects one ledger record per acceptance line; the whole list is saved in one batch
        // after the loop.
        List<RentParameterEntity> parameterList = new ArrayList<>();
        //根据验收单id查询详情设备
        RentAcceptanceEntity rentAcceptanceEntity = rentAcceptanceService.selectById(billId);
        //明细
        List<RentAcceptanceSubEntity> acceptanceSubList = rentAcceptanceEntity.getRentAcceptanceSubList();
        // The contract is read for every line, so the loop expects it to exist whenever the bill
        // has lines.
        RentContractEntity contractEntity = contractService.selectById(rentAcceptanceEntity.getContractId());
        // Header fields come from the bill, organisation fields from the contract, and equipment,
        // price and date fields from the line.
        for (RentAcceptanceSubEntity e : acceptanceSubList){
            RentParameterEntity parameter = new RentParameterEntity();
            parameter.setContractId(rentAcceptanceEntity.getContractId());
            parameter.setContractName(rentAcceptanceEntity.getContractName());
            parameter.setContractCode(rentAcceptanceEntity.getContractCode());
            parameter.setEngineeringId(rentAcceptanceEntity.getEngineeringId());
            parameter.setEngineeringName(rentAcceptanceEntity.getEngineeringName());
            parameter.setSupplierId(rentAcceptanceEntity.getSupplierId());
            parameter.setSupplierName(rentAcceptanceEntity.getSupplierName());
            parameter.setProjectId(rentAcceptanceEntity.getRentProjectId());
            parameter.setProjectCode(rentAcceptanceEntity.getRentProjectCode());
            parameter.setProjectName(rentAcceptanceEntity.getRentProjectName());
            //验收相关数据
            parameter.setAcceptanceId(rentAcceptanceEntity.getId());
            parameter.setAcceptanceDate(rentAcceptanceEntity.getAcceptanceDate());
            // sourceId holds the bill id; beforeAbstainingProcessor finds these records again by
            // source_id equal to the bill id.
            parameter.setSourceId(rentAcceptanceEntity.getId());

            //组织信息
            parameter.setOrgId(contractEntity.getOrgId());
            // Owning organisation is the rent contract's, not the bill's.
            parameter.setOrgName(contractEntity.getOrgName());

            parameter.setParentOrgId(contractEntity.getParentOrgId());
            parameter.setParentOrgCode(contractEntity.getParentOrgCode());
            parameter.setParentOrgName(contractEntity.getParentOrgName());
            // "内租" maps to 1 and every other value maps to 2, so a contract with "外租" gets 2;
            // equals is called on the contract value, so it must be non-null.
            parameter.setRentHarborType(contractEntity.getRentHarborType().equals("内租")?1:2);

            // The ledger's acceptance name is the bill code.
            parameter.setAcceptanceName(rentAcceptanceEntity.getCode());

            parameter.setCheckBeforeId(e.getCheckBeforeId());
            parameter.setCheckBeforeName(e.getCheckBeforeName());
            parameter.setFactoryCode(e.getFactoryCode());
            parameter.setCategoryId(e.getCategoryId());
            parameter.setCategoryName(e.getCategoryName());

            parameter.setSpec(e.getSpecs());
            parameter.setUnitName(e.getUnitName());
            parameter.setInstallLocation(e.getInstallLocation());
            parameter.setPlanIntoDate(e.getPlanIntoDate());
            parameter.setPlanOutDate(e.getPlanOutDate());
            //生产厂家
            parameter.setProductionManufactor(e.getProductionManufactor());
            parameter.setMemo(e.getMemo());
            parameter.setEquipmentCode(e.getEquipmentCode());
            parameter.setEquipmentId(e.getEquipmentId());
            parameter.setName(e.getName());
            parameter.setNum(e.getNum());
            // rentNum starts equal to the accepted quantity from the line.
            parameter.setRentNum(e.getNum());
            parameter.setRentTypeId(e.getRentTypeId());
            parameter.setRentTypeName(e.getRentTypeName());
            //验收子表id
            parameter.setAcceptanceDetailId(e.getId());
            parameter.setEquipmentName(e.getName());
            //价格
            parameter.setPrice(e.getPrice());
            // The tax-inclusive and untaxed unit prices are both taken from the line unchanged.
            parameter.setNotTaxPrice(e.getNotTaxPrice());
            //此处判断是否直入直租，直入直租为是，进场日期为进场租赁时间，其他情况为null
            if (EntranceRentFlagEnum.是.getCode().equals(rentAcceptanceEntity.getEntranceRentFlag())) {
                // Only when the entrance-rent flag equals the 是 code do the metering and start
                // dates take the line's meter date; otherwise both stay null until set later.
                parameter.setMeterRentDate(e.getMeterRentDate());
                parameter.setStartDate(e.getMeterRentDate());
            } else {
                parameter.setMeterRentDate(null);
                parameter.setStartDate(null);
            }
            //操作时间
            parameter.setOperationDate(new Date());
            //品类预算数量
            parameter.setQuantitiesNum(e.getQuantitiesNum() == null ? BigDecimal.ZERO : e.getQuantitiesNum());
            // The single history row attached to this ledger record; its parameterId is filled
            // after the records are saved.
            RentParameterDetailEntity detailEntity = new RentParameterDetailEntity();
            //根据入库类型修改设备状态（0是 非直入直租；1是 直入直出）
            switch (rentAcceptanceEntity.getStoreType()){
                // Store type "0": use type 1, and the record is 启用 or 待启用 depending on the
                // entrance-rent flag, while the detail row gets 启用 in both branches. Any store
                // type other than "0" or "1" leaves use type and states unset.
                case "0":
                    parameter.setUseType(1);
                    if (EntranceRentFlagEnum.是.getCode().equals(rentAcceptanceEntity.getEntranceRentFlag())) {
                        //此处判断是否直入直租，直入直租为是，启用状态为启用
                        parameter.setEquipmentState(RentEquipmentStateEnum.启用.getCode());
                        detailEntity.setEquipmentState(RentEquipmentStateEnum.启用.getCode());
                    } else {
                        //此处判断是否直入直租，直入直租为否，启用状态为待启用
                        parameter.setEquipmentState(RentEquipmentStateEnum.待启用.getCode());
                        detailEntity.setEquipmentState(RentEquipmentStateEnum.启用.getCode());
                    }
                    break;
                // Store type "1" (straight in, straight out): use type 2 marks the equipment as on
                // site, and both record and detail are 启用.
                case "1":
                    parameter.setUseType(2);//在场状态
                    parameter.setEquipmentState(RentEquipmentStateEnum.启用.getCode());
                    detailEntity.setEquipmentState(RentEquipmentStateEnum.启用.getCode());
                    break;
            }
            // The detail's operation date follows the same flag rule as the metering date: the
            // line's meter date, or null.
            if (EntranceRentFlagEnum.是.getCode().equals(rentAcceptanceEntity.getEntranceRentFlag())) {
                //进场日期
                detailEntity.setOperationDate(e.getMeterRentDate());
            } else {
                detailEntity.setOperationDate(null);
            }
            // Ties the detail to this bill by id, with the 验收单 source type.
            detailEntity.setSourceId(rentAcceptanceEntity.getId());
            detailEntity.setSourceType(RentParameterTypeEnum.验收单.getCode());
            List<RentParameterDetailEntity> detailEntityList = new ArrayList<>();
            detailEntityList.add(detailEntity);
            parameter.setRentParameterDetailList(detailEntityList);
            parameterList.add(parameter);
        }
        logger.info("处理台账主表数据：{}", JSONObject.toJSONString(parameterList));
        // Records are saved before details because the batch save assigns the ids that the next
        // loop copies into parameterId.
        parameterService.saveOrUpdateBatch(parameterList);
        //添加主子表数据
        List<RentParameterDetailEntity> addParameterDetailList = new ArrayList<>();
        // Each detail list holds exactly one row, built above, so this links one detail per
        // record.
        for (RentParameterEntity entity : parameterList) {
            List<RentParameterDetailEntity> detailEntityList = entity.getRentParameterDetailList();
            for (RentParameterDetailEntity detailEntity : detailEntityList) {
                detailEntity.setParameterId(entity.getId());
            }
            addParameterDetailList.addAll(detailEntityList);
        }
        logger.info("处理台账子表数据：{}",JSONObject.toJSONString(addParameterDetailList));
        // Details are saved only after every record id is known.
        parameterDetailService.saveOrUpdateBatch(addParameterDetailList);
        // 处理租出台账：直入直出时生成租出台账
        if ("1".equals(rentAcceptanceEntity.getStoreType())) {
            // Maps the bill into a new RentAcceptanceEntity, which is the base converted into each
            // out-rent ledger VO below.
            RentAcceptanceEntity rentAcceptanceVO = BeanMapper.map(rentAcceptanceEntity, RentAcceptanceEntity.class);
            //根据id 查询合同
            OutRentContractEntity contract = outRentContractService.selectById(rentAcceptanceVO.getOutContractId());
            // A missing out-rent contract throws after the rent ledger records and details have
            // already been saved.
            if(null == contract) {
                throw new BusinessException("未查询到id-[" + rentAcceptanceVO.getOutContractId() + "]匹配的租出合同信息！");
            }
            // One out-rent ledger entry per acceptance line, each converted afresh from the header
            // so no line inherits another's values.
            for (RentAcceptanceSubEntity subVo : acceptanceSubList) {
                OutRentParameterVO pushParamVO = null;
                // A conversion failure returns an error response rather than throwing, after the
                // earlier saves and any entries already written in this loop.
                try {
                    pushParamVO = BeanConvertorUtil.convert(rentAcceptanceVO, OutRentParameterVO.class);
                    logger.info("pushParamVO: {}", JSONObject.toJSONString(pushParamVO));
                } catch (Exception e) {
                    logger.error("出库单推送租出设备台账失败, 出库转换台账单异常: ", e);
                    return CommonResponse.error("出库单推送租出设备台账失败！");
                }

                // Line-level equipment fields overwrite whatever the header conversion produced.
                pushParamVO.setCategoryId(subVo.getCategoryId());
                pushParamVO.setCategoryName(subVo.getCategoryName());
                pushParamVO.setEquipmentId(subVo.getEquipmentId());
                pushParamVO.setEquipmentCode(subVo.getEquipmentCode());
                pushParamVO.setEquipmentName(subVo.getName());
                pushParamVO.setUnitName(subVo.getUnitName());
                pushParamVO.setProductionManufactor(subVo.getProductionManufactor());

                // Project and organisation come from the out-rent contract, replacing the values
                // converted from the bill.
                pushParamVO.setProjectId(contract.getProjectId());
                pushParamVO.setProjectCode(contract.getProjectCode());
                pushParamVO.setProjectName(contract.getProjectName());
                pushParamVO.setOutOrgId(contract.getOutOrgId());
                pushParamVO.setOutOrgCode(contract.getOutOrgCode());
                pushParamVO.setOutOrgName(contract.getOutOrgName());
                pushParamVO.setParentOrgId(contract.getParentOrgId());
                pushParamVO.setParentOrgName(contract.getParentOrgName());
                pushParamVO.setParentOrgCode(contract.getParentOrgCode());
                pushParamVO.setFirstPartyId(contract.getPartyId());
                pushParamVO.setFirstPartyName(contract.getPartyName());
                // Entries are created with bill state 1.
                pushParamVO.setBillState(1);
                pushParamVO.setMeterRentDate(subVo.getMeterRentDate());

                // Metering type and harbor type are copied as stored on the out-rent contract,
                // unlike the 1/2 mapping used for the rent ledger.
                pushParamVO.setMeterRentType(contract.getMeterRentType());
                pushParamVO.setRentHarborType(contract.getRentHarborType());
                // 台账状态（默认为启用）
                pushParamVO.setEquipmentState(OutRentEquipmentStateEnum.启用.getCode());
                pushParamVO.setEquipmentStateName(OutRentEquipmentStateEnum.启用.getDescription());
                // 直租，即在场状态
                pushParamVO.setUseType(2);

                // 使用项目、使用单位
                pushParamVO.setUseProjectCode(pushParamVO.getProjectCode());
                // The use project copies the contract project just set above, so it must follow
                // those setters.
                pushParamVO.setUseProjectId(pushParamVO.getProjectId());
                pushParamVO.setUseProjectName(pushParamVO.getProjectName());
                pushParamVO.setUseOrgCode(contract.getOrgCode());
                pushParamVO.setUseOrgName(contract.getOrgName());
                pushParamVO.setUseOrgId(contract.getOrgId());

                // 所属组织 为租出合同组织
                pushParamVO.setOrgId(contract.getOrgId());
                pushParamVO.setOrgName(contract.getOrgName());
                pushParamVO.setOrgCode(contract.getOrgCode());

                // 租出合同信息
                pushParamVO.setContractId(contract.getId());
                // Contract tax rate is taken from the out-rent contract's contractTax.
                pushParamVO.setContractName(contract.getContractName());
                pushParamVO.setContractCode(contract.getContractCode());
                pushParamVO.setContractTaxRate(contract.getContractTax());
                // 合同供应商（设备供应商）
                pushParamVO.setSupplierId(contract.getSupplierId());
                // Supplier is the out-rent contract's supplier, not the bill's.
                pushParamVO.setSupplierName(contract.getSupplierName());

                // 来源单据
                pushParamVO.setSourceId(rentAcceptanceVO.getId());
                // 直入直出租出单
                pushParamVO.setSourceBillType(RentOutParamSourceBillTypeEnum.设备验收直入直出.getCode());
                // 出厂编码来源于验收子表
                pushParamVO.setFactoryCode(subVo.getFactoryCode());
                // 设备台账同步字段用于匹配
                pushParamVO.setEquipLedgerFactoryCode(subVo.getFactoryCode());

                // The acceptance date serves as both the acceptance date and the outstore date.
                pushParamVO.setAcceptanceId(rentAcceptanceVO.getId());
                pushParamVO.setAcceptanceDetailId(subVo.getId());
                pushParamVO.setAcceptanceDate(rentAcceptanceVO.getAcceptanceDate());
                pushParamVO.setOutstoreDate(rentAcceptanceVO.getAcceptanceDate());
                // 创建一条子表信息
                OutRentParameterDetailVO paramDetailVO = new OutRentParameterDetailVO();
                // The detail's sourceId is the acceptance line id and its sourceType is "4";
                // before abstaining, out-rent details are looked up by these line ids, and those
                // with type "4" are not counted as downstream.
                paramDetailVO.setEquipmentState(OutRentEquipmentStateEnum.启用.getCode());
                paramDetailVO.setOperationDate(rentAcceptanceVO.getAcceptanceDate());
                paramDetailVO.setSourceId(subVo.getId());
                paramDetailVO.setSourceType("4");
                List<OutRentParameterDetailVO> paramSubList = new ArrayList<>();
                paramSubList.add(paramDetailVO);
                pushParamVO.setRentParameterDetailList(paramSubList);
                logger.info("pushParamVO: {}", JSONObject.toJSONString(pushParamVO));
                // Each entry is saved on its own call, so a failure part-way leaves earlier lines
                // saved.
                outRentParameterService.saveOrUpdateOutRentParams(pushParamVO);
            }

        }
        // 更新设备验收单据的推送状态
        rentAcceptanceEntity.setCheckState(1);
        // Builds the supplier push view from the bill and its lines; each line's own id moves to
        // sourceDetailId and is then cleared, so the rows carry only source references.
        PushAppearanceVO supplierPushCheckVO = BeanMapper.map(rentAcceptanceEntity, PushAppearanceVO.class);
        List<PushAppearanceSubVO> pushAppearanceSubVOList = BeanMapper.mapList(rentAcceptanceEntity.getRentAcceptanceSubList(), PushAppearanceSubVO.class);
        supplierPushCheckVO.setRentAcceptanceDetailList(pushAppearanceSubVOList);
        supplierPushCheckVO.setSourceId(rentAcceptanceEntity.getId());
        List<PushAppearanceSubVO> checkDetailList = supplierPushCheckVO.getRentAcceptanceDetailList();
        for (PushAppearanceSubVO supplierPushCheckDetailVO : checkDetailList) {
            supplierPushCheckDetailVO.setSourceId(rentAcceptanceEntity.getId());
            supplierPushCheckDetailVO.setSourceDetailId(supplierPushCheckDetailVO.getId());
            supplierPushCheckDetailVO.setId(null);
        }

        // A failed lookup is only logged; the check state update below still runs.
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("获取当前系统编码失败" + ejcCloudSystemCode.getMsg());
        }
        // Persists checkState 1 set above; this runs only if every earlier step succeeded.
        rentAcceptanceService.updateById(rentAcceptanceEntity);
        return CommonResponse.success();
    }

    /**
     * Checks, in order: contract not terminated, no matching start bills via checkNoEffectData, no
     * on-site equipment, no downstream detail rows, no committed or passed start bill lines, no
     * line flagged for after-install acceptance. Only after all of them pass does it delete the
     * store-type "1" out-rent ledger.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        RentAcceptanceEntity entity = rentAcceptanceService.selectById(billId);
        //对应合同
        RentContractEntity contractEntity = contractService.selectById(entity.getContractId());
        // A terminated contract blocks withdrawal; if the contract is missing, this check is
        // skipped and the rest still run.
        if(contractEntity != null && PerformanceStatusEnum.已终止.getCode().equals(contractEntity.getContractPerformanceState())){
            return CommonResponse.error("合同已终止，该单据不能撤回！");
        }
        //按来源单据id查询台账
        QueryWrapper<RentParameterEntity> query = new QueryWrapper<>();
        // Matches the records written after approval (source id = bill id) on this contract that
        // are not marked deleted.
        query.eq("source_id",billId);
        query.eq("contract_id",entity.getContractId());
        query.eq("dr",BaseVO.DR_UNDELETE);
        List<RentParameterEntity> rentParameterEntityList = rentParameterService.list(query);
        logger.info("rentParameterEntityList------>{}", JSONObject.toJSONString(rentParameterEntityList));
        // May be empty; later steps guard against empty lists before building IN queries.
        List<Long> parameterIdList = rentParameterEntityList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        rentParameterService.checkNoEffectData(parameterIdList, billId, entity.getContractId());
        // Any record with use type 2 blocks withdrawal. Store type "1" approval writes use type 2,
        // so those records block here unless their use type has since changed.
        for (RentParameterEntity rentParameterEntity : rentParameterEntityList) {
            //在场状态，不能弃审
            if(rentParameterEntity.getUseType() != null &&  rentParameterEntity.getUseType() == 2){
                return CommonResponse.error("弃审失败，有在用的设备：出厂编码——"+rentParameterEntity.getFactoryCode()+"!");
            }
        }
        //台账中是否有下游业务
        QueryWrapper<RentParameterDetailEntity> parameterQuery = new QueryWrapper<>();
        // Details with a source type other than 4 count as downstream business on these records.
        parameterQuery.in("parameter_id", parameterIdList);
        parameterQuery.ne("source_type",4);
        // With no record ids the query is skipped and the list is empty, since an IN clause over
        // an empty list cannot be run.
        List<RentParameterDetailEntity> list = CollectionUtils.isEmpty(parameterIdList) ? new ArrayList<>() : parameterDetailService.list(parameterQuery);
        logger.info("list------>{}", JSONObject.toJSONString(list));
        if(CollectionUtils.isNotEmpty(list)){
            return CommonResponse.error("弃审失败，设备已进行下游业务！");
        }
        //查询该合同下启用单中是否存在该源单据的台账id
        QueryParam checkQueryParam = new QueryParam();
        // Only start bills of this contract in committed or passed state are examined; drafts do
        // not block.
        checkQueryParam.getParams().put("contractId",new Parameter("eq",entity.getContractId()));
        checkQueryParam.getParams().put("billState",new Parameter("in",Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        List<RentEquipmentStartEntity> startEntityList = startService.queryList(checkQueryParam, false);
        if (CollectionUtils.isNotEmpty(startEntityList)){
            for (RentEquipmentStartEntity rentEquipmentStartEntity : startEntityList) {
                QueryWrapper<RentEquipmentStartSubEntity> queryWrapper = new QueryWrapper<>();
                // Start bill lines point back to ledger records through sourceId, so a line whose
                // sourceId is one of this bill's record ids blocks withdrawal.
                queryWrapper.eq("pid", rentEquipmentStartEntity.getId());
                List<RentEquipmentStartSubEntity> rentEquipmentStartSubEntityList = startSubService.list(queryWrapper);
                logger.info("rentEquipmentStartSubEntityList:{}", JSONObject.toJSONString(rentEquipmentStartSubEntityList));
                for (RentEquipmentStartSubEntity rentEquipmentStartSubEntity : rentEquipmentStartSubEntityList) {
                    if (parameterIdList.contains(rentEquipmentStartSubEntity.getSourceId())){
                        // This check throws a BusinessException, while the other checks return an
                        // error response.
                        throw new BusinessException("存在生效的启用单，无法撤回单据！");
                    }
                }
            }
        }

        List<RentAcceptanceSubEntity> rentAcceptanceSubList = entity.getRentAcceptanceSubList();
        if (CollectionUtils.isNotEmpty(rentAcceptanceSubList)){
            for (RentAcceptanceSubEntity rentAcceptanceSubEntity : rentAcceptanceSubList) {
                // A line with checkAfterFlag 1 has already gone through after-install acceptance
                // and blocks withdrawal.
                if (rentAcceptanceSubEntity.getCheckAfterFlag() == 1){
                    return CommonResponse.error("弃审失败:有被安装后验收的明细！");
                }
            }
        }

        // 直入直出时，在单据弃审时处理 租出台账
        if ("1".equals(entity.getStoreType())) {
            // Out-rent details were keyed by acceptance line ids at approval, so the search uses
            // the line ids, not the bill id.
            List<Long> subIds = entity.getRentAcceptanceSubList().stream().map(BaseEntity::getId).collect(Collectors.toList());
            QueryWrapper<OutRentParameterDetailEntity> detailQuery = new QueryWrapper<>();
            // With no lines, neither the downstream check nor the removal runs.
            if (CollectionUtils.isNotEmpty(subIds)) {
                detailQuery.in("source_id", subIds);
                // Rows with source type other than "4" came from later out-rent business and block
                // removal.
                detailQuery.ne("source_type", "4");
                List<OutRentParameterDetailEntity> outRentParameterList = outRentParameterDetailService.list(detailQuery);
                if(CollectionUtils.isNotEmpty(outRentParameterList)){
                    return CommonResponse.error("弃审失败，设备已进行租出线下游业务！");
                }
                // 执行删除
                String result = outRentParameterService.removeBySourceId(entity.getId(), RentOutParamSourceBillTypeEnum.设备验收直入直出.getCode());
                if(StringUtils.isNotBlank(result)){
                    return CommonResponse.error("弃审失败，删除租出台账失败，原因：" + result);
                }
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Runs only after beforeAbstainingProcessor has passed, and passes the bill id on to the
        // ledger service.
        RentAcceptanceEntity entity = rentAcceptanceService.selectById(billId);
        // 弃审单据时 清空台账的单据id
        parameterService.deleteAcceptanceId(entity.getId());
        return CommonResponse.success();
    }
}
