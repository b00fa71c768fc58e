/*
 * Handles the workflow callbacks for purchase acceptance bills. Most hooks simply return success;
 * the approval, post-approval and withdrawal hooks create or undo the records an acceptance
 * produces. Before approval, asset cards are generated or reused. When both flags are 0, one
 * out-rent parameter ledger record is also built per sub row, using the acceptance, that sub row,
 * the linked out-rent contract and the first asset card. After approval, the matching purchase
 * contract detail line's acceptance quantity goes up by one. Withdrawal undoes these steps, but
 * first refuses if downstream bills reference the bill, its asset cards or its ledger records.
 */
package com.lorlalio.business.proequipmentcorppur.acceptance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.proequipmentcorpout.constants.RentOutParamSourceBillTypeEnum;
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractEntity;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractService;
import com.lorlalio.business.proequipmentcorpout.outLedger.bean.OutRentParameterDetailEntity;
import com.lorlalio.business.proequipmentcorpout.outLedger.bean.OutRentParameterEntity;
import com.lorlalio.business.proequipmentcorpout.outLedger.service.IOutRentParameterDetailService;
import com.lorlalio.business.proequipmentcorpout.outLedger.service.IOutRentParameterService;
import com.lorlalio.business.proequipmentcorpout.outLedger.vo.OutRentParameterDetailVO;
import com.lorlalio.business.proequipmentcorpout.outLedger.vo.OutRentParameterVO;
import com.lorlalio.business.proequipmentcorpout.outrent.Enums.OutRentEquipmentStateEnum;
import com.lorlalio.business.proequipmentcorppur.acceptance.bean.PurchaseAcceptanceEntity;
import com.lorlalio.business.proequipmentcorppur.acceptance.bean.PurchaseAcceptanceSubEntity;
import com.lorlalio.business.proequipmentcorppur.acceptance.service.IPurchaseAcceptanceService;
import com.lorlalio.business.proequipmentcorppur.acceptance.service.IPurchaseAcceptanceSubService;
import com.lorlalio.business.proequipmentcorppur.acceptance.vo.PurchaseAcceptanceSubVO;
import com.lorlalio.business.proequipmentcorppur.acceptance.vo.PurchaseAcceptanceVO;
import com.lorlalio.business.proequipmentcorppur.asset.bean.AssetEntity;
import com.lorlalio.business.proequipmentcorppur.asset.service.IAssetService;
import com.lorlalio.business.proequipmentcorppur.asset.vo.AssetVO;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractDetailedEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.bean.PurchaseContractEntity;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractDetailedService;
import com.lorlalio.business.proequipmentcorppur.purchase.service.IPurchaseContractService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The before/after submit, the bpm-back hooks, the in-approval-back hook and the before-withdrawal
 * hook do no work and always return success. Only the three hooks further down change data.
 */
@Service("purchaseAcceptance")
public class PurchaseAcceptanceBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IPurchaseAcceptanceService service;
    @Autowired
    private IPurchaseContractService contractService;
    @Autowired
    private IPurchaseContractDetailedService equipmentDetailedService;
    @Autowired
    private IPurchaseAcceptanceSubService subService;
    @Autowired
    private IAssetService assetService;
    @Autowired
    private IOutRentParameterService outRentParameterService;
    @Autowired
    private IOutRentParameterDetailService outRentParameterDetailService;
    @Autowired
    private IOutRentContractService outRentContractService;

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

    /**
     * With rollbackFor = Exception.class, any exception thrown here rolls back the asset push and
     * the ledger save together, including the BusinessException for a missing contract.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        PurchaseAcceptanceEntity acc = service.selectById(billId);
        // Stays null when the acceptance has no out-rent contract id. That is tolerated until a
        // ledger record actually has to be built below.
        OutRentContractEntity contract = null;
        if (null != acc.getOutRentContractId()) {
            contract = outRentContractService.selectById(acc.getOutRentContractId());
        }
        // 查询资产卡片是否已生成
        QueryWrapper<AssetEntity> queryWrapper = new QueryWrapper<>();
        // Finds asset cards already linked to this acceptance, so a repeated approval call does
        // not push a second set.
        queryWrapper.eq("purchase_acceptance_id", billId);
        List<AssetEntity> list = assetService.list(queryWrapper);
        AssetVO pushAssetVO = null;
        // Only when no card exists does pushAsset create one, with the possibly null contract.
        // Otherwise the first existing card is mapped to a VO, and only its id is used later as
        // equipLedgerId.
        if (CollectionUtils.isEmpty(list)) {
            pushAssetVO = assetService.pushAsset(billId,  contract);
        } else {
            pushAssetVO = BeanMapper.map(list.get(0), AssetVO.class);
        }

        // 非工程设备 && 非按标准组数验收
        if(acc.getAcceptanceStandardSectionFlag() == 0 && acc.getAcceptanceType()==0){
            // The sub rows are read from this mapped VO, so ledger records come only from sub rows
            // present on the loaded entity. An empty or absent list saves nothing.
            PurchaseAcceptanceVO assetVO = BeanMapper.map(acc, PurchaseAcceptanceVO.class);
            if (CollectionUtils.isNotEmpty(assetVO.getPurchaseAcceptanceSubList())) {
                // Records are collected and saved in one saveOrUpdateOutRentParams call after the
                // loop, so nothing is written unless every sub row converts.
                List<OutRentParameterVO> saveList = new ArrayList<>();
                for(PurchaseAcceptanceSubVO subVo : assetVO.getPurchaseAcceptanceSubList()){
                    OutRentParameterVO pushParamVO = null;
                    // A missing out-rent contract fails only once there is at least one sub row to
                    // push. The throw aborts the whole approval.
                    if (null == contract) {
                        throw new BusinessException("未查询到id-[" + subVo.getContractId() + "]匹配的租出合同信息！");
                    }
                    try {
                        // Starts from a conversion of the whole acceptance VO. The setters below
                        // then overwrite the equipment, project, organisation, contract and source
                        // fields per sub row.
                        pushParamVO = BeanConvertorUtil.convert(assetVO, OutRentParameterVO.class);
                        this.logger.info("pushParamVO: {}", JSONObject.toJSONString(pushParamVO));
                    } catch (Exception e) {
                        this.logger.error("出库单推送租出设备台账失败, 出库转换台账单异常: ", e);
                        // A conversion failure returns an error response instead of throwing, and
                        // stops processing the remaining sub rows.
                        return CommonResponse.error("出库单推送租出设备台账失败！");
                    }
                    pushParamVO.setCategoryId(subVo.getEquipmentTypeId());
                    pushParamVO.setCategoryName(subVo.getEquipmentType());
                    pushParamVO.setEquipmentId(subVo.getEquipmentId());
                    pushParamVO.setEquipmentCode(subVo.getEquipmentCode());
                    pushParamVO.setEquipmentName(subVo.getEquipmentName());
                    pushParamVO.setUnitName(subVo.getCompany());
                    pushParamVO.setProductionManufactor(subVo.getManufacturer());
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
                    // The record is saved with bill state 1 and equipment state taken from
                    // OutRentEquipmentStateEnum. Its rent start date equals the acceptance date,
                    // so renting is metered from acceptance.
                    pushParamVO.setBillState(1);
                    pushParamVO.setMeterRentDate(assetVO.getAcceptanceDate());
                    pushParamVO.setMeterRentType(contract.getMeterRentType());
                    pushParamVO.setRentHarborType(contract.getRentHarborType());
                    pushParamVO.setEquipmentState(OutRentEquipmentStateEnum.启用.getCode());
                    pushParamVO.setEquipmentStateName(OutRentEquipmentStateEnum.启用.getDescription());
                    // Use type 2 is set here, and the use-project fields are copied from the
                    // project just taken from the contract.
                    pushParamVO.setUseType(2);
                    pushParamVO.setUseProjectCode(pushParamVO.getProjectCode());
                    pushParamVO.setUseProjectId(pushParamVO.getProjectId());
                    pushParamVO.setUseProjectName(pushParamVO.getProjectName());
                    pushParamVO.setUseOrgCode(pushParamVO.getUseOrgCode());
                    pushParamVO.setUseOrgName(pushParamVO.getUseOrgName());
                    pushParamVO.setUseOrgId(pushParamVO.getUseOrgId());
                    pushParamVO.setOrgId(contract.getOrgId());
                    pushParamVO.setOrgName(contract.getOrgName());
                    pushParamVO.setOrgCode(contract.getOrgCode());
                    pushParamVO.setContractId(contract.getId());
                    pushParamVO.setContractName(contract.getContractName());
                    pushParamVO.setContractCode(contract.getContractCode());
                    pushParamVO.setContractTaxRate(contract.getContractTax());
                    pushParamVO.setSupplierId(contract.getSupplierId());
                    pushParamVO.setSupplierName(contract.getSupplierName());
                    // The acceptance id is stored as sourceId, with the source bill type code from
                    // RentOutParamSourceBillTypeEnum. afterAbstainingProcessor looks up records by
                    // source_id = billId and removes them by this same id and code.
                    pushParamVO.setSourceId(acc.getId());
                    pushParamVO.setSourceBillType(RentOutParamSourceBillTypeEnum.设备验收直入直出.getCode());
                    pushParamVO.setFactoryCode(subVo.getEquipmentFactoryCode());
                    // Every record from one acceptance points at the same asset card: the first
                    // found or the single one just pushed.
                    pushParamVO.setEquipLedgerId(pushAssetVO.getId());
                    pushParamVO.setEquipLedgerFactoryCode(subVo.getEquipmentFactoryCode());
                    pushParamVO.setAcceptanceId(acc.getId());
                    pushParamVO.setAcceptanceDetailId(subVo.getId());
                    pushParamVO.setAcceptanceDate(acc.getAcceptanceDate());
                    pushParamVO.setOutstoreDate(acc.getAcceptanceDate());
                    // Each ledger record gets exactly one detail row, with source type "4" and the
                    // sub row id as its source. On withdrawal, any detail whose source type is not
                    // "4" counts as downstream business.
                    OutRentParameterDetailVO paramDetailVO = new OutRentParameterDetailVO();
                    paramDetailVO.setEquipmentState(OutRentEquipmentStateEnum.启用.getCode());
                    paramDetailVO.setOperationDate(assetVO.getAcceptanceDate());
                    paramDetailVO.setSourceId(subVo.getId());
                    paramDetailVO.setSourceType("4");
                    List<OutRentParameterDetailVO> paramSubList = new ArrayList<>();
                    paramSubList.add(paramDetailVO);
                    pushParamVO.setRentParameterDetailList(paramSubList);
                    this.logger.info("pushParamVO: {}", JSONObject.toJSONString(pushParamVO));
                    saveList.add(pushParamVO);
                }
                outRentParameterService.saveOrUpdateOutRentParams(saveList);
            }
        }
        return CommonResponse.success();
    }

    /**
     * Not transactional. It assumes the bill has at least one sub row, because get(0) on an empty
     * list throws IndexOutOfBoundsException.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        PurchaseAcceptanceEntity e = this.service.selectById(billId);
        QueryParam params = new QueryParam();
        params.getParams().put("pid", new Parameter("eq", billId));
        List<PurchaseAcceptanceSubEntity> subEntityList = subService.queryList(params);
        logger.info("11111111111111---------->: {}", JSONObject.toJSONString(subEntityList));
        // Only the first sub row's equipment type and equipment id are used to find the contract
        // detail line, however many sub rows the bill has.
        PurchaseAcceptanceSubEntity subEntity = subEntityList.get(0);
        logger.info("22222222222222---------->: {}", JSONObject.toJSONString(subEntity));

        // 非按标准组数验收
        if(e.getAcceptanceStandardSectionFlag()==0){
            // 当前为设备验收单，更新合同下设备合同台账验收数量
            PurchaseContractEntity contractEntity = this.contractService.selectById(e.getContractId());
            logger.info("当前为设备验收单，更新合同【{}】下设备的验数量", JSONObject.toJSONString(contractEntity));
            QueryParam param = new QueryParam();
            // The detail line is matched on contract id, doc category id (equipment type) and doc
            // id (equipment). The first match is taken, and an empty result makes get(0) throw.
            param.getParams().put("contractId", new Parameter("eq", contractEntity.getId()));
            param.getParams().put("docCategoryId",new Parameter("eq", subEntity.getEquipmentTypeId()));
            param.getParams().put("docId",new Parameter("eq", subEntity.getEquipmentId()));
            List<PurchaseContractDetailedEntity> equipmentList = this.equipmentDetailedService.queryList(param);
            PurchaseContractDetailedEntity equipmentDetailedEntity = equipmentList.get(0);
            logger.info("合同下要更新的设备---------->: {}", JSONObject.toJSONString(equipmentDetailedEntity));
            // Each approval adds exactly one, whatever the sub row count. For example, a null
            // quantity becomes 1 and a quantity of 3 becomes 4. afterAbstainingProcessor subtracts
            // the same one.
            if(equipmentDetailedEntity.getAcceptanceQuantity()==null){
                equipmentDetailedEntity.setAcceptanceQuantity(1);
            }
            else{
                equipmentDetailedEntity.setAcceptanceQuantity(equipmentDetailedEntity.getAcceptanceQuantity()+1);
            }
            this.equipmentDetailedService.saveOrUpdate(equipmentDetailedEntity);
        }
        return CommonResponse.success("使用记录审批回调处理成功！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * This is the reverse of the two approval hooks. A failed reference check, downstream ledger
     * use, an in-use asset or a referenced asset card each return an error before later steps run.
     * Steps that already completed are not undone.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // checkQuote fails when other bills reference this acceptance. Its message is appended to
        // the refusal.
        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        if (!resp.isSuccess()) {
            return CommonResponse.error("无法撤回！" + resp.getMsg());
        }
        PurchaseAcceptanceEntity e = this.service.selectById(billId);
        QueryParam params = new QueryParam();
        params.getParams().put("pid", new Parameter("eq", billId));
        List<PurchaseAcceptanceSubEntity> subEntityList = subService.queryList(params);
        logger.info("11111111111111---------->: {}", JSONObject.toJSONString(subEntityList));
        // These lookups run before the branch, so both branches require at least one sub row and a
        // matching contract detail line. Otherwise get(0) throws.
        PurchaseAcceptanceSubEntity subEntity = subEntityList.get(0);
        logger.info("22222222222222---------->: {}", JSONObject.toJSONString(subEntity));

        this.sessionManager.getUserContext();
        PurchaseContractEntity contractEntity = this.contractService.selectById(e.getContractId());
        logger.info("333333333333333---------->: {}", JSONObject.toJSONString(contractEntity));
        QueryParam param = new QueryParam();

        // Uses the same contract, category and equipment match as afterApprovalProcessor, so the
        // decrement below hits the line that approval incremented.
        param.getParams().put("contractId", new Parameter("eq", contractEntity.getId()));
        param.getParams().put("docCategoryId",new Parameter("eq", subEntity.getEquipmentTypeId()));
        param.getParams().put("docId",new Parameter("eq", subEntity.getEquipmentId()));
        List<PurchaseContractDetailedEntity> equipmentList = this.equipmentDetailedService.queryList(param);
        logger.info("4444444444444444---------->: {}", JSONObject.toJSONString(equipmentList));
        PurchaseContractDetailedEntity equipmentDetailedEntity = equipmentList.get(0);
        logger.info("555555555555555555---------->: {}", JSONObject.toJSONString( equipmentDetailedEntity));

        // 非按标准组数验收
        if(e.getAcceptanceStandardSectionFlag()==0){
            // 非设备累计验收
            if(e.getAcceptanceType()==0){
                // Finds the ledger records pushed before approval, through source_id equal to this
                // bill id. Rows flagged as deleted are skipped.
                QueryWrapper<OutRentParameterEntity> query = new QueryWrapper<>();
                query.eq("source_id", billId);
                query.eq("dr", BaseVO.DR_UNDELETE);
                List<OutRentParameterEntity> outRentParameterEntitys = outRentParameterService.list(query);

                QueryWrapper<OutRentParameterDetailEntity> detailQuery = new QueryWrapper<>();
                detailQuery.in("parameter_id", outRentParameterEntitys.stream().map(BaseEntity::getId).collect(Collectors.toList()));
                // Details created at approval carry source type "4". Any other detail on those
                // records means a later operation used the equipment, so withdrawal is refused.
                detailQuery.ne("source_type", "4");
                List<OutRentParameterDetailEntity> list = outRentParameterDetailService.list(detailQuery);
                if(CollectionUtils.isNotEmpty(list)){
                    return CommonResponse.error("弃审失败，设备已进行下游业务！");
                }

                // removeBySourceId reports failure as a non-blank message and success as blank.
                // The id and code match those set when the records were pushed.
                String result = this.outRentParameterService.removeBySourceId(e.getId(), RentOutParamSourceBillTypeEnum.设备验收直入直出.getCode());
                if (StringUtils.isNotBlank(result)) {
                    return CommonResponse.error("弃审失败，删除租出台账失败，原因：" + result);
                }
            }
            // 查询资产卡片是否已引用
            QueryWrapper<AssetEntity> queryWrapper = new QueryWrapper<>();
            // Asset cards are handled for both acceptance types in this branch. The ledger cleanup
            // above runs only for type 0.
            queryWrapper.eq("purchase_acceptance_id", billId);
            List<AssetEntity> list = assetService.list(queryWrapper);
            List<Long> assetIds = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(list)) {
                for(AssetEntity assetEntity : list){
                    // Equipment status 1 blocks withdrawal and names the factory code. A null
                    // status is allowed through.
                    if(assetEntity.getEquipmentStatus()!=null && assetEntity.getEquipmentStatus()==1 ){
                        return CommonResponse.error("弃审失败，有在用的设备：出厂编码——"+assetEntity.getLeaveFactoryCode()+"!");
                    }
                    // Each card is checked for references under the fixed bill type code passed
                    // here. A referenced card aborts the withdrawal, but ledger records removed
                    // earlier stay removed.
                    CommonResponse<String> response = billTypeApi.checkQuote("EJCBT202206000070", assetEntity.getId());
                    if (!response.isSuccess()) {
                        return CommonResponse.error("验收生成的固定资产卡片被下游引用无法撤回！" + response.getMsg());
                    }
                    assetIds.add(assetEntity.getId());
                }
                if(CollectionUtils.isNotEmpty(assetIds)){
                    // Cards are removed only after every card has passed both checks, so either
                    // all are removed or none are.
                    assetService.removeByIds(assetIds, false);
                }
            }
            // Mirrors the +1 made at approval. For example, 4 becomes 3, while a null quantity is
            // reset to 0 rather than going negative.
            if (equipmentDetailedEntity.getAcceptanceQuantity() == null) {
                equipmentDetailedEntity.setAcceptanceQuantity(0);
            } else {
                equipmentDetailedEntity.setAcceptanceQuantity(equipmentDetailedEntity.getAcceptanceQuantity() - 1);
            }
            this.equipmentDetailedService.saveOrUpdate(equipmentDetailedEntity);
        }else{
            // 当前为按标准组数验收，处理设备台账生成的固定资产卡片
            QueryWrapper<AssetEntity> dbQuery = new QueryWrapper<>();
            // In this branch, cards are matched by leave_factory_code against the factory codes of
            // the sub rows on the loaded entity. Nothing is deleted here; their standard counts
            // are reduced instead.
            dbQuery.in("leave_factory_code", e.getPurchaseAcceptanceSubList().stream().map(PurchaseAcceptanceSubEntity::getEquipmentFactoryCode).collect(Collectors.toList()));
            List<AssetEntity> dbEntitys = this.assetService.list(dbQuery);
            // No matching card at all throws instead of returning an error response.
            if (CollectionUtils.isEmpty(dbEntitys)) {
                throw new BusinessException("没找到出厂编码匹配的设备，操作失败！");
            }
            for(AssetEntity assetEntity : dbEntitys){
                if(assetEntity.getEquipmentStatus()!=null && assetEntity.getEquipmentStatus()==1 ){
                    return CommonResponse.error("弃审失败，有在用的设备：出厂编码——"+assetEntity.getLeaveFactoryCode()+"!");
                }
            }
            // Collectors.toMap throws IllegalStateException if two cards share a factory code.
            // Each sub row must then find its card in this map, or the withdrawal throws.
            Map<String, AssetEntity> dbEntityMap = dbEntitys.stream().collect(Collectors.toMap(item -> item.getLeaveFactoryCode(), item -> item));
            AssetEntity dbEntity = null;

            for (PurchaseAcceptanceSubEntity sub : e.getPurchaseAcceptanceSubList()) {
                dbEntity = dbEntityMap.get(sub.getEquipmentFactoryCode());
                if (null == dbEntity) {
                    throw new BusinessException("没找到出厂编码["+ sub.getEquipmentFactoryCode() +"]匹配的设备，操作失败！");
                }
                // Null counts are treated as 0. For example, a card with 10 standard sections and
                // a sub row accepting 4 drops to 6.
                dbEntity.setEquipmentStandardNum((null != dbEntity.getEquipmentStandardNum() ? dbEntity.getEquipmentStandardNum() : 0 ) - (null != sub.getCurAcceptStandardSectionNum() ?  sub.getCurAcceptStandardSectionNum() : 0));
                // The in-use standard count is reduced only for acceptance type 0, by the same sub
                // row amount.
                if (e.getAcceptanceType() == 0) {
                    dbEntity.setUseEquipmentStandardNum((null != dbEntity.getUseEquipmentStandardNum() ? dbEntity.getUseEquipmentStandardNum() : 0 ) - (null != sub.getCurAcceptStandardSectionNum() ?  sub.getCurAcceptStandardSectionNum() : 0));
                }
            }
            // All matched cards are written in one batch sized to the list, including cards whose
            // counts did not change.
            this.assetService.saveOrUpdateBatch(dbEntitys, dbEntitys.size(),false);
        }
        return CommonResponse.success("采购验收处理成功！");
    }
}
