/*
 * Manages change bills for a contract across their lifecycle. A draft change is built from the
 * contract and saved with its tree-shaped detail rows, and the contract row is marked as changing.
 * Target-cost aggregates are pushed or deleted through executionApi whenever a change is created
 * or removed. The service compares a change against its prior state and checks cumulative change
 * amounts against configured limits. On final approval it snapshots the contract into a record,
 * copies attachments and overwrites the contract from the change. The contract's changeId,
 * changingMny, changeStatus and changeVersion fields are the state shared between saving, deleting
 * and approving.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.contractbase.api.IParamCheckApi;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ChangeDetailEntity;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ChangeEntity;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ChangeOtherCostEntity;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractClauseEntity;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractDetailEntity;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractEntity;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractOtherCostEntity;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractPaymentEntity;
import com.lorlalio.business.proequipmentcorprent.ac.bean.RecordEntity;
import com.lorlalio.business.proequipmentcorprent.ac.enums.BillTypeEnum;
import com.lorlalio.business.proequipmentcorprent.ac.enums.ChangeStatusEnum;
import com.lorlalio.business.proequipmentcorprent.ac.enums.ChangeTypeEnum;
import com.lorlalio.business.proequipmentcorprent.ac.enums.DraftTypeEnum;
import com.lorlalio.business.proequipmentcorprent.ac.mapper.ChangeMapper;
import com.lorlalio.business.proequipmentcorprent.ac.service.IChangeAsyncService;
import com.lorlalio.business.proequipmentcorprent.ac.service.IChangeService;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractClauseService;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractPaymentService;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractService;
import com.lorlalio.business.proequipmentcorprent.ac.service.IRecordService;
import com.lorlalio.foundation.share.utils.TreeNodeBUtil;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ChangeClauseVO;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ChangeCompareVO;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ChangeDetailVO;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ChangeOtherCostVO;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ChangePaymentVO;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ChangeVO;
import com.lorlalio.business.proequipmentcorprent.ac.vo.ContractVO;
import com.lorlalio.business.proequipmentcorprent.rent.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.SignatureStatusEnum;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 大型设备安拆合同变更表 服务实现类
 *
 */
@Service("changeService")
public class ChangeServiceImpl extends BaseServiceImpl<ChangeMapper, ChangeEntity> implements IChangeService {

    /**
     * Supplies the user code and name that effectiveSaveWriteContract stamps on a change when
     * commitState is true.
     */
    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IContractService contractService;

    /**
     * Several methods call list, selectById, saveOrUpdate, queryDetail and targetCost through this
     * injected bean rather than through this, so those calls go through whatever IChangeService
     * bean is wired here.
     */
    @Autowired
    private IChangeService changeService;

    @Autowired
    private IRecordService recordService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IContractClauseService contractClauseService;

    @Autowired
    private IContractPoolApi contractPoolApi;

    @Autowired
    private IContractPaymentService contractPaymentService;
    @Autowired
    private ChangeMapper changeMapper;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IParamCheckApi paramCheckApi;

    /**
     * Fallback host for building frontend link URLs, used whenever refer.base-host is blank or
     * unset.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * Defaults to the literal text "null" when the property is missing, which is why every caller
     * checks both isNotBlank and the string "null" before choosing it over baseHost.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;

    @Autowired
    private IExecutionApi executionApi;

    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * Parameter code that checkParamsMny looks up per organization to get the cumulative
     * change-amount limits and their control types.
     */
    private static final String CHECK_PARAM_CODE = "P-r5n4tW71";

    @Autowired
    ISignatureCommonApi signatureCommonApi;

    @Autowired
    private IChangeAsyncService changeAsyncService;

    /**
     * System parameter code read by asyncWatermarkById; only a value of "0" turns on watermark
     * processing.
     */
    private static final String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";

    //合同附件管理
    private final String CONTRACT_FILE_SOURCE_TYPE = "subContractFile";
    //附件管理
    private final String CONTRACT_ATTACH_SOURCE_TYPE = "subContractBill";


    private static final String BILL_TYPE = "EJCBT202204000008";

    /**
     * Bill type code passed to the watermark configuration lookup for change contracts.
     */
    private static final String CHANGE_BILL_TYPE = "EJCBT202204000010";

    //大型设备安拆合同
    private final String LABORSUB_Bill_CODE = "EJCBT202204000008";

    //大型设备安拆合同记录
    private final String LABORSUB_RECORD_Bill_CODE = "EJCBT202207000037";

    /**
     * 详情页查询合同变更的信息
     * @param id
     * @return
     */
    @Override
    public ChangeVO queryDetailRecord(Long id) {
        // The id here is a contract id, not a change id; the returned ChangeVO carries it as its
        // own id together with the contract's base and contract amounts, with nulls shown as zero.
        ContractEntity contractEntity = contractService.selectById(id);
        ChangeVO changeVO = new ChangeVO();
        changeVO.setId(id);
        changeVO.setBaseTaxMny(contractEntity.getBaseTaxMny() == null ? BigDecimal.ZERO:contractEntity.getBaseTaxMny());
        changeVO.setContractTaxMny(contractEntity.getContractTaxMny() == null ? BigDecimal.ZERO : contractEntity.getContractTaxMny());
        // Restricts both the aggregate and the list below to changes of this contract that are
        // 履约中, newest change date first, with create time breaking ties.
        QueryParam param = new QueryParam();
        param.getParams().put("contract_id", new Parameter("eq", id));
        param.getParams().put("performance_status", new Parameter("eq",PerformanceStatusEnum.履约中.getCode()));
        param.getOrderMap().put("change_date","desc");
        param.getOrderMap().put("create_time","desc");

        Map<String,Object> resp = new HashMap<>();
        // The same QueryParam is turned into a wrapper whose select list is replaced by two
        // aggregates, so getMap returns a single row holding sumChangeMoney and changeNum.
        QueryWrapper wrapper = changeToQueryWrapper(param);
        wrapper.select("sum(change_mny) as sumChangeMoney, count(*) as changeNum");
        resp = super.getMap(wrapper);
        // queryList reuses the same filters and ordering, so the list shown agrees with the totals
        // computed from the aggregate row.
        changeVO.setChangeList(BeanMapper.mapList(queryList(param), ChangeVO.class));
        // 获取的字段值包是否为空,判断是否为空即可
        BigDecimal sumChangeMoney = null != resp.get("sumChangeMoney") ? new BigDecimal(resp.get("sumChangeMoney").toString()): BigDecimal.ZERO;
        // The rate stays zero unless the base amount is present and positive, which avoids
        // dividing by zero or by null.
        BigDecimal changeAmtRate = BigDecimal.ZERO;
        if(null != contractEntity.getBaseTaxMny() && contractEntity.getBaseTaxMny().compareTo(BigDecimal.ZERO) > 0){
            // Yields a percentage. For example, sumChangeMoney 50,000 over a base of 1,000,000
            // gives 0.05000000 at eight places, and multiplying by 100 gives 5.00000000.
            changeAmtRate = sumChangeMoney.divide(contractEntity.getBaseTaxMny(), 8, BigDecimal.ROUND_HALF_DOWN).multiply(new BigDecimal(100));
        }
        changeVO.setAllChangeMny(sumChangeMoney);
        Long changeNum = (Long) resp.get("changeNum");
        // The count goes through String.valueOf to become an Integer; a missing count is reported
        // as 0 changes.
        changeVO.setChangeNum(changeNum != null ? Integer.valueOf(String.valueOf(changeNum)) : 0);
        changeVO.setChangeMnyRate(changeAmtRate);
        changeVO.setSupplementFlag(contractEntity.getSupplementFlag());
        changeVO.setAddType(contractEntity.getAddType());
        changeVO.setContractType(contractEntity.getContractType());
        // New changes may only be added when the contract itself is signed, is in the passed or
        // committed bill state, and is neither 已作废 nor 已冻结. Even then, editChangeFlag must find no
        // pending change.
        if(SignatureStatusEnum.已签章.getCode().equals(contractEntity.getSignatureStatus())
                && (BillStateEnum.PASSED_STATE.getBillStateCode().equals(contractEntity.getBillState())
                || BillStateEnum.COMMITED_STATE.getBillStateCode().equals(contractEntity.getBillState()))
                && !PerformanceStatusEnum.已作废.getCode().equals(contractEntity.getPerformanceStatus())
                && !PerformanceStatusEnum.已冻结.getCode().equals(contractEntity.getPerformanceStatus())){
            // Only when the contract qualifies does the extra query for pending changes run.
            changeVO.setEditFlag(editChangeFlag(id));
        }else{
            changeVO.setEditFlag(false);
        }
        return changeVO;
    }

    /**
     * 是否允许新增变更数据
     * @param contractId
     * @return
     */
    @Override
    public Boolean editChangeFlag(Long contractId) {
        // Returns false as soon as the contract has any change that is either not 已签章 or whose
        // bill state is outside passed and committed, that is, a change not yet in force. It
        // returns true when there are no changes or all of them are signed and passed or
        // committed.
        LambdaQueryWrapper<ChangeEntity> lambda = new LambdaQueryWrapper<ChangeEntity>();
        lambda.eq(ChangeEntity::getContractId,contractId);
        // Wrapping the OR in and() keeps it parenthesized, so the contract_id condition applies to
        // both branches instead of being bypassed by the second one.
        lambda.and(l ->
                l.ne(ChangeEntity::getSignatureStatus,SignatureStatusEnum.已签章.getCode())
                        .or(c -> c.notIn(ChangeEntity::getBillState,BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode()))
        );
        List<ChangeEntity> changeList = super.list(lambda);
        if(changeList.size() > 0){
            return false;
        }
        return true;
    }

    /**
     * 新增变更单据，变更成功需要更新主合同数据
     *
     * @param changeVO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ChangeVO insertOrUpdate(ChangeVO changeVO) {
        // Chooses the frontend host for link URLs: the refer host when it is set to something
        // other than "null", otherwise the common base host.
        String frontendBaseHost = "";
        if (StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)) {
            frontendBaseHost = BASE_HOST_FRONTEND;
        } else {
            frontendBaseHost = baseHost;
        }

        // The contract is loaded here because its file id must be kept out of the change's
        // attachment list and later its fields feed target cost.
        ContractEntity contract = contractService.selectById(changeVO.getContractId());
        if(CollectionUtils.isNotEmpty(changeVO.getAttachIds()) && null != contract.getContractFileId()){
            // Removes the contract's own file id so it is not saved as an attachment of the
            // change.
            changeVO.getAttachIds().remove(contract.getContractFileId());
        }
        ChangeEntity changeEntity = BeanMapper.map(changeVO, ChangeEntity.class);

        // Uses the same pending-change test as editChangeFlag, but excludes the change being
        // saved. Re-saving an existing pending change passes, while creating a second pending
        // change for the contract is rejected.
        LambdaQueryWrapper<ChangeEntity> lambdachange = Wrappers.lambdaQuery();
        lambdachange.eq(ChangeEntity::getContractId,changeVO.getContractId());
        if(changeVO.getId() != null) {
            lambdachange.ne(BaseEntity::getId,changeVO.getId());
        }
        lambdachange.and(l ->
                l.ne(ChangeEntity::getSignatureStatus,SignatureStatusEnum.已签章.getCode())
                        .or(c -> c.notIn(ChangeEntity::getBillState,BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode()))
        );
        int num = (int) super.count(lambdachange);
        if (num > 0) {
            throw new BusinessException("该合同已存在未生效的变更单!");
        }

        // Only a new change gets initial states and a suffixed bill code. An existing change keeps
        // the states and code it already has.
        if (changeEntity.getId() == null) {
            changeEntity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
            changeEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            changeEntity.setPerformanceStatus(PerformanceStatusEnum.未签订.getCode());
            // Pads single-digit versions to two digits. Version 3 turns code X into X-1-03, while
            // version 12 gives X-1-12.
            if (changeEntity.getChangeVersion() < 10) {
                changeEntity.setBillCode(changeEntity.getBillCode() + "-1-0" + changeEntity.getChangeVersion());
            } else {
                changeEntity.setBillCode(changeEntity.getBillCode() + "-1-" + changeEntity.getChangeVersion());
            }
        }
        //处理明细行树形数据
        List<ChangeDetailEntity> beforeDetails = changeEntity.getDetailList();
        // Detail rows arrive flat with client-side tid and tpid keys. The first pass fixes ids and
        // maps each tid to its id. The second pass turns tpid into parentId, and two passes are
        // needed because a child may precede its parent.
        if(CollectionUtils.isNotEmpty(beforeDetails)) {
            Map<String, Long> idMap = new HashMap<>();
            for (ChangeDetailEntity detail : beforeDetails) {
                // On a new change every row gets a fresh id, even one copied from the contract. On
                // an existing change, only rows without an id get one.
                if (null == changeVO.getId() || null == detail.getId()) {
                    detail.setId(IdWorker.getId());
                }
                idMap.put(detail.getTid(), detail.getId());
                // Parents are reset first so rows whose tpid is empty, or names no row in this
                // list, end up as roots.
                detail.setParentId(null);
            }
            for (ChangeDetailEntity detail : beforeDetails) {
                if (StringUtils.isNotEmpty(detail.getTpid())) {
                    // Example: row A with tid "a" gets id 101, and row B with tpid "a" therefore
                    // gets parentId 101.
                    detail.setParentId(idMap.get(detail.getTpid()));
                }
            }
        }
        changeEntity.setFilingRef(0);
        // Only on the first save of a change is the current latest target-cost aggregate deleted
        // before this change's aggregate is pushed. That latest aggregate belongs to the newest
        // existing change, or to the contract itself when there is none.
        if(changeVO.getId() == null) {
            QueryWrapper<ChangeEntity> wrapper = new QueryWrapper<ChangeEntity>();
            wrapper.eq("contract_id", changeVO.getContractId())
                    .eq("dr", 0)
                    .orderByDesc("create_time");
            // Ordered newest first, so get(0) is the change most recently created for the
            // contract.
            List<ChangeEntity> list = changeService.list(wrapper);
            List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
            ExecutionVO executionVO1;
            if(list.size()>0){
                ChangeEntity changeEntity1 = list.get(0);
                String changeLinkUrl = frontendBaseHost + "ejc-proequipment-frontend/#/otherSubList/changeCard?id=" + changeEntity1.getId() + "&cardType=otherSubCard";
                executionVO1 = contractService.targetCost(BeanMapper.map(changeEntity1, ContractVO.class), changeLinkUrl, changeEntity1.getContractType());
            }else{
                ContractEntity contractEntity = contractService.selectById(changeVO.getContractId());
                String linkUrl = frontendBaseHost + "ejc-proequipment-frontend/#/otherSubList/card?id=" + contractEntity.getId() + "&cardType=otherSubDirectCard";
                executionVO1 = contractService.targetCost(BeanMapper.map(contractEntity, ContractVO.class), linkUrl, contractEntity.getContractType());

            }
            totalExecutionVOList.add(executionVO1.getTotalVO());
            logger.info("目标成本推送数据" + JSON.toJSONString(totalExecutionVOList));
            // A failed delete throws a BusinessException. Under rollbackFor = Exception.class this
            // rolls back the database writes of this transaction, and the push below is never
            // reached.
            CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
            if (!response.isSuccess()) {
                throw new BusinessException("目标成本推送失败," + response.getMsg());
            }
        }
        // The change must be saved before saveWriteContract so that a new change already has the
        // id written onto the contract.
        super.saveOrUpdate(changeEntity, false);
        saveWriteContract(changeEntity);
        String changeLinkUrl = frontendBaseHost + "ejc-proequipment-frontend/#/otherSubList/changeCard?id=" + changeEntity.getId() + "&cardType=otherSubCard";
        // The change is mapped to ContractVO so that contractService.targetCost can build its
        // aggregate. The link points to this change's card page.
        ExecutionVO executionVO = contractService.targetCost(BeanMapper.map(changeEntity, ContractVO.class),changeLinkUrl, changeEntity.getContractType());
        logger.info("目标成本推送数据" + JSON.toJSONString(executionVO));
        CommonResponse<String> response = executionApi.aggPush(executionVO);
        if (!response.isSuccess()) {
            throw new BusinessException("目标成本推送失败," + response.getMsg());
        }
        // Reloads the saved change so the caller receives stored ids and the rebuilt detail tree
        // rather than the flat input.
        return queryDetail(changeEntity.getId());
    }

    /**
     * Marks the contract as changing by copying the pending change's id, code, version, amounts,
     * date, draft type, signature status, file and name onto the contract row. This state stays in
     * place until approval or deletion replaces it.
     */
    private void saveWriteContract(ChangeEntity changeEntity) {
        //保存后回写原合同的变更中信息：变更单id、变更金额、变更流水号、变更版本号、变更状态、变更日期
        LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(ContractEntity::getChangeId, changeEntity.getId());
        // The untaxed changing amount is changeMny minus changeTax, for example 11,300 − 1,300 =
        // 10,000. If either value is null, that column is not set by this update.
        if(null != changeEntity.getChangeMny() && null != changeEntity.getChangeTax()) {
            updateWrapper.set(ContractEntity::getChangingMny,changeEntity.getChangeMny().subtract(changeEntity.getChangeTax()));
        }
        // changeMny is stored as the tax-inclusive changing amount.
        updateWrapper.set(ContractEntity::getChangingTaxMny, changeEntity.getChangeMny());
        updateWrapper.set(ContractEntity::getChangeCode, changeEntity.getBillCode());
        updateWrapper.set(ContractEntity::getChangeVersion, changeEntity.getChangeVersion());
        updateWrapper.set(ContractEntity::getChangeStatus, ChangeStatusEnum.变更中.getCode());
        updateWrapper.set(ContractEntity::getChangeDate, changeEntity.getChangeDate());

        //变更单草稿类型、签署状态、变更文件及合同名称
        updateWrapper.set(ContractEntity::getChangeDraftType, changeEntity.getChangeDraftType());
        updateWrapper.set(ContractEntity::getChangeContractSignatureStatus, Integer.valueOf(changeEntity.getSignatureStatus()));
        updateWrapper.set(ContractEntity::getChangeFileId, changeEntity.getChangeFileId());
        updateWrapper.set(ContractEntity::getChangeContractName, changeEntity.getContractName());

        // The update is keyed on the contract id. The entity loaded just before it is the object
        // passed to contractService.update alongside the wrapper.
        updateWrapper.eq(BaseEntity::getId, changeEntity.getContractId());
        contractService.update(contractService.selectById(changeEntity.getContractId()), updateWrapper, false);
    }

    /**
     * Loads a change with its detail and other-cost rows ordered by treeIndex. If the id is not
     * found, it returns an empty ChangeVO with no rows.
     */
    @Override
    public ChangeVO queryDetail(Long id) {
        //查询是有序的
        Map<String, LinkedHashMap<String, String>> orderMap = new HashMap<>();
        // A single LinkedHashMap supplies the treeIndex ordering for both child lists.
        LinkedHashMap<String, String> orderParams = new LinkedHashMap<>();
        orderParams.put("treeIndex", "asc");
        orderMap.put("detailList", orderParams);
        orderMap.put("otherCostList", orderParams);
        ChangeEntity changeEntity = super.selectById(id, orderMap);
        ChangeVO changeVO = new ChangeVO();
        if(null != changeEntity) {
            changeVO = BeanMapper.map(changeEntity, ChangeVO.class);
        }
        List<Long> srcTblIdList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(changeVO.getDetailList())) {
            for (ChangeDetailVO detail : changeVO.getDetailList()) {
                // Writes ids back into the tid and tpid strings that insertOrUpdate resolves
                // parents from, so a load-edit-save round trip keeps the hierarchy.
                detail.setTid(detail.getId().toString());
                detail.setTpid(detail.getParentId() != null ? detail.getParentId().toString() : null);
                srcTblIdList.add(detail.getSrcTblId());
            }
            // TreeNodeBUtil nests children under their parents, so the returned detail list holds
            // only the top-level rows.
            changeVO.setDetailList(TreeNodeBUtil.buildTree(changeVO.getDetailList()));
        }
        return changeVO;
    }


    /**
     * 下推生成合同变更时，判断该合同是否需要发起变更，如不需要，则直接返回合同对应的变更，如无变更，则自动生成合同变更单(带入原合同数据)
     * @param contractId
     * @param changeId
     * @return
     */
    @Override
    public ChangeVO addConvertByConId(Long contractId, Long changeId) {
        Map<String, LinkedHashMap<String, String>> orderMap = new HashMap<>();
        LinkedHashMap<String, String> orderParams = new LinkedHashMap<>();
        orderParams.put("treeIndex", "asc");
        orderMap.put("detailList", orderParams);
        orderMap.put("otherCostList", orderParams);
        ContractEntity contractEntity = contractService.selectById(contractId,orderMap);
        // If the contract already has a change in progress and the caller names no change, that
        // pending change is returned instead of a fresh draft. In every other case a new draft is
        // built from the contract.
        if(ChangeStatusEnum.变更中.getCode().equals(contractEntity.getChangeStatus()) && null == changeId){
            return queryDetail(contractEntity.getChangeId());
        } else {
            // The draft starts as a copy of the contract, including child lists loaded in
            // treeIndex order, and the following lines strip what must not carry over.
            ChangeVO changeVO = BeanMapper.map(contractEntity, ChangeVO.class);
            changeVO.setBillState(null);
            // The before-change fields capture the contract's current amounts and name so they can
            // be compared later.
            changeVO.setBeforeChangeMny(contractEntity.getContractMny());
            changeVO.setBeforeChangeTaxMny(contractEntity.getContractTaxMny());
            changeVO.setBeforeContractName(contractEntity.getContractName());
            changeVO.setChangeDraftType(DraftTypeEnum.上传合同.getCode().toString());
            changeVO.setContractId(contractId);
            // The version follows the contract's counter: null gives 1, and n gives n + 1.
            changeVO.setChangeVersion(contractEntity.getChangeVersion() == null ? 1 : contractEntity.getChangeVersion() + 1);
            changeVO.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
            contractEntity.setChangingMny(BigDecimal.ZERO);
            contractEntity.setChangingTaxMny(BigDecimal.ZERO);
            changeVO.setCreateUserCode(null);
            changeVO.setCreateTime(null);
            changeVO.setUpdateUserCode(null);
            changeVO.setUpdateTime(null);
            changeVO.setChangeDate(new Date());
            // Clearing the id, audit, commit, effective-date and file fields makes the draft save
            // as a new change with its own file.
            changeVO.setId(null);
            changeVO.setCommitDate(null);
            changeVO.setCommitUserCode(null);
            changeVO.setCommitUserName(null);
            changeVO.setEffectiveDate(null);
            changeVO.setChangeFileId(null);
            changeVO.setChangeFilePath(null);
            changeVO.setChangeFilingStatus(FilingStatusEnum.未归档.getTypeCode());
            resetSub(changeVO);
            return changeVO;
        }
    }


    /**
     * Turns copied contract or record rows into change rows. Each row's own id becomes srcTblId,
     * linking it to its source. The current values are saved as before-values. Detail and
     * other-cost rows are marked "edit", while clauses and payments are marked "add".
     */
    private void resetSub(ChangeVO changeVO) {

        List<ChangeDetailVO> changeDetailList = changeVO.getDetailList();
        List<Long> srcTblIdList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(changeDetailList)){
            changeDetailList.forEach(changeDetailVO -> {
                //记录原始表id
                changeDetailVO.setSrcTblId(changeDetailVO.getId());
                changeDetailVO.setBeforeChangeNum(changeDetailVO.getDetailNum());
                changeDetailVO.setBeforeChangePrice(changeDetailVO.getDetailPrice());
                changeDetailVO.setBeforeChangeRate(changeDetailVO.getDetailTaxRate());
                // Detail rows keep their original id here. Because the draft has no change id,
                // insertOrUpdate later replaces every row id with a fresh one while srcTblId still
                // points to the source.
                changeDetailVO.setTid(changeDetailVO.getId().toString());
                // The tid and tpid strings are built before the tree is formed, so that both
                // buildTree here and insertOrUpdate later can link children to their parents.
                changeDetailVO.setTpid(changeDetailVO.getParentId() != null ? changeDetailVO.getParentId().toString() : null);
                changeDetailVO.setRowState("edit");
                srcTblIdList.add(changeDetailVO.getSrcTblId());
            });
        }
        changeVO.setDetailList(TreeNodeBUtil.buildTree(changeDetailList));

        //费用
        List<ChangeOtherCostVO> changeOtherCostVOList = changeVO.getOtherCostList();
        if (CollectionUtils.isNotEmpty(changeOtherCostVOList)){
            changeOtherCostVOList.forEach(changeOtherCostVO -> {
                //记录原始表id信息
                changeOtherCostVO.setSrcTblId(changeOtherCostVO.getId());
                changeOtherCostVO.setBeforeChangeCostNum(changeOtherCostVO.getCostNum());
                changeOtherCostVO.setBeforeChangeCostPrice(changeOtherCostVO.getCostPrice());
                changeOtherCostVO.setBeforeChangeCostRate(changeOtherCostVO.getCostTaxRate());
                changeOtherCostVO.setRowState("edit");
            });
        }

        List<ChangeClauseVO> changeClauseList = changeVO.getClauseList();
        if(CollectionUtils.isNotEmpty(changeClauseList)){
            changeClauseList.forEach(changeClauseVO -> {
                changeClauseVO.setRowState("add");
                //记录原始表id信息
                changeClauseVO.setSrcTblId(changeClauseVO.getId());
                // The clause content at copy time is kept so queryChangeCompare can detect edited
                // clause text.
                changeClauseVO.setBeforeClauseContent(changeClauseVO.getClauseContent());
            });
        }

        //付款阶段
        List<ChangePaymentVO> payList = changeVO.getPaymentList();
        if (CollectionUtils.isNotEmpty(payList)){
            payList.forEach(item -> {
                item.setRowState("add");
                item.setSrcTblId(item.getId());
                // The payment scale at copy time is kept so queryChangeCompare can detect a
                // changed scale.
                item.setBeforePaymentScale(item.getPaymentScale());
            });
        }

    }

    @Override
    public CommonResponse<String> deleteById(Long changeBillId) {
        String frontendBaseHost = "";
        if (StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)) {
            frontendBaseHost = BASE_HOST_FRONTEND;
        } else {
            frontendBaseHost = baseHost;
        }
        // The change is loaded first because its fields drive both the target-cost removal and the
        // later contract reset.
        ChangeEntity entity = super.selectById(changeBillId);
        List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
        List<ContractEntity> contractEntityList = new ArrayList<>();
        // Builds this change's aggregate, without a link, solely so its total can be deleted from
        // target cost.
        ExecutionVO executionVO = contractService.targetCost(BeanMapper.map(entity,ContractVO.class),"", entity.getContractType());
        totalExecutionVOList.add(executionVO.getTotalVO());
        contractEntityList.add(contractService.selectById(entity.getContractId()));

        logger.info("目标成本删除数据" + JSON.toJSONString(totalExecutionVOList));
        CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
        if (!response.isSuccess()) {
            throw new BusinessException("目标成本推送失败," + response.getMsg());
        }

        // The list holds only the change's own contract, so the loop body runs once.
        for(ContractEntity contractEntity : contractEntityList) {
            // Newest first, and the change being deleted has not yet been removed at this point.
            // When it is the newest, index 0 is the change itself and index 1 is the one before
            // it.
            List<ChangeEntity> contractChangeEntityList = changeService.list(new QueryWrapper<ChangeEntity>()
                    .eq("contract_id", contractEntity.getId())
                    .eq("dr", 0)
                    .orderByDesc("create_time"));
            ExecutionVO executionVO1;

            // Re-pushes the previous state. With changes C3, C2 and C1 and C3 being deleted, C2 is
            // pushed; if only one change exists, the contract itself is pushed.
            if(contractChangeEntityList.size() > 1){
                String changeLinkUrl = frontendBaseHost + "ejc-proequipment-frontend/#/otherSubList/changeCard?id=" + contractChangeEntityList.get(1).getId() + "&cardType=otherSubCard";
                executionVO1 = contractService.targetCost(BeanMapper.map(contractChangeEntityList.get(1),ContractVO.class), changeLinkUrl,contractChangeEntityList.get(1).getContractType());

            }else{
                String linkUrl = frontendBaseHost + "ejc-proequipment-frontend/#/otherSubList/card?id=" + contractEntity.getId() + "&cardType=otherSubDirectCard";
                executionVO1 = contractService.targetCost(BeanMapper.map(contractEntity,ContractVO.class), linkUrl,contractEntity.getContractType());

            }
            logger.info("目标成本推送数据" + JSON.toJSONString(executionVO1));
            CommonResponse<String> response1 = executionApi.aggPush(executionVO1);
            if (!response1.isSuccess()) {
                throw new BusinessException("目标成本推送失败," + response1.getMsg());
            }
        }
        // The contract is reloaded so the reset below starts from its stored state.
        ContractEntity contractEntity = contractService.selectById(entity.getContractId());
        QueryWrapper<ChangeEntity> query = new QueryWrapper<ChangeEntity>();
        query.eq("contract_id", contractEntity.getId());
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.ne("id", changeBillId);
        // Counts the other live changes of the contract, ignoring the one being deleted.
        int count = (int) super.count(query);

        // Undoes the version step made when the draft was created and clears every pending-change
        // field. For example, version 3 with two other changes left becomes version 2 with status
        // 已变更, while no remaining changes gives 未变更.
        contractEntity.setChangeVersion(contractEntity.getChangeVersion() - 1);
        contractEntity.setChangeStatus(count > 0 ? ChangeStatusEnum.已变更.getCode() : ChangeStatusEnum.未变更.getCode());
        contractEntity.setChangingMny(BigDecimal.ZERO);
        contractEntity.setChangingTaxMny(BigDecimal.ZERO);
        contractEntity.setChangeCode(null);
        contractEntity.setChangeId(null);
        contractEntity.setChangeDate(null);
        contractEntity.setChangeDraftType(null);
        contractEntity.setChangeContractSignatureStatus(null);
        contractEntity.setChangeFileId(null);
        contractEntity.setChangeContractName(null);
        contractService.update(contractEntity, new QueryWrapper<ContractEntity>().eq("id", contractEntity.getId()), false);
        // The change is removed only after target cost and the contract have been updated; any
        // earlier exception leaves it in place.
        super.removeById(changeBillId, false);
        return CommonResponse.success("删除成功！");
    }

    /**
     * Returns a map with "newData" holding only the rows that differ and "oldData" holding the
     * state before the change. Each row is labelled 增补项 for added, 内容变更 for changed or 删除项 for
     * removed.
     */
    @Override
    public Map<String, Object> queryChangeCompare(Long id) {
        LinkedHashMap<String, String> orderByParams = new LinkedHashMap<>();
        orderByParams.put("treeIndex", "asc");
        Map<String, LinkedHashMap<String, String>> orders = new HashMap<>();
        orders.put("detailList", orderByParams);
        ChangeEntity changeEntity = super.selectById(id, orders);
        //变更单数据
        ChangeCompareVO changeCompareVO = BeanMapper.map(changeEntity, ChangeCompareVO.class);
        ContractEntity contractEntity = contractService.selectById(changeEntity.getContractId());
        //变更前数据
        ChangeCompareVO beforeChangeVO = new ChangeCompareVO();
        Map<Long, ChangeDetailVO> beforeDetailMap = new HashMap<>();
        Map<Long, ChangeOtherCostVO> beforeFeeMap = new HashMap<>();
        Map<Long, ChangeClauseVO> beforeClauseMap = new HashMap<>();
        Map<Long, ChangePaymentVO> beforeStageMap = new HashMap<>();

        // For a passed change, the before state is the newest record snapshot saved for that
        // change, keyed by srcTblId. Otherwise it is the live contract, keyed by its own row ids.
        // Either way the keys match the change rows' srcTblId. If no record exists, the maps stay
        // empty.
        if (BillStateEnum.PASSED_STATE.getBillStateCode().equals(changeEntity.getBillState())) {
            //生效单据
            LambdaQueryWrapper<RecordEntity> lambda = Wrappers.lambdaQuery();
            lambda.eq(RecordEntity::getChangeId, id).eq(RecordEntity::getContractId, changeEntity.getContractId()).orderByDesc(BaseEntity::getCreateTime);
            List<RecordEntity> recordList = recordService.list(lambda);
            if (recordList != null && recordList.size() > 0 && recordList.get(0) != null) {
                beforeChangeVO = BeanMapper.map(recordList.get(0), ChangeCompareVO.class);
                // When two rows share a key, the later one wins rather than raising a
                // duplicate-key error.
                beforeDetailMap = beforeChangeVO.getDetailList().stream().collect(Collectors.toMap(ChangeDetailVO::getSrcTblId, detail -> detail, (v1,v2)->v2));
                beforeFeeMap = beforeChangeVO.getOtherCostList().stream().collect(Collectors.toMap(ChangeOtherCostVO::getSrcTblId, fee -> fee, (v1,v2)->v2));
                beforeClauseMap = beforeChangeVO.getClauseList().stream().collect(Collectors.toMap(ChangeClauseVO::getSrcTblId, clause -> clause, (v1,v2)->v2));
                beforeStageMap = beforeChangeVO.getPaymentList().stream().collect(Collectors.toMap(ChangePaymentVO::getSrcTblId, item -> item, (v1,v2)->v2));
            }
        } else {
            beforeChangeVO = BeanMapper.map(contractEntity, ChangeCompareVO.class);
            beforeDetailMap = beforeChangeVO.getDetailList().stream().collect(Collectors.toMap(ChangeDetailVO::getId, detail -> detail, (v1,v2)->v2));
            beforeFeeMap = beforeChangeVO.getOtherCostList().stream().collect(Collectors.toMap(ChangeOtherCostVO::getId, fee -> fee, (v1,v2)->v2));
            beforeClauseMap = beforeChangeVO.getClauseList().stream().collect(Collectors.toMap(ChangeClauseVO::getId, clause -> clause, (v1,v2)->v2));
            beforeStageMap = beforeChangeVO.getPaymentList().stream().collect(Collectors.toMap(ChangePaymentVO::getId, item -> item, (v1,v2)->v2));
        }
        Map<String, Object> returnMap = new HashMap<>();
        if(changeCompareVO != null && beforeChangeVO !=null) {
            //清单行
            List<ChangeDetailVO> newDetail = new ArrayList<>();
            Map<Long, ChangeDetailVO> finalBeforeDetailMap = beforeDetailMap;
            if (CollectionUtils.isNotEmpty(changeCompareVO.getDetailList())) {
                changeCompareVO.getDetailList().stream().forEach(detail -> {
                    // Detail rows whose changeType is 未变更 are dropped. A row without a source id
                    // is new and labelled 增补项. A linked row is kept only if its source exists in
                    // the before map.
                    if (!String.valueOf(ChangeTypeEnum.未变更.getCode()).equals(detail.getChangeType())) {
                        if (detail.getSrcTblId() == null) {
                            //前后无关联id，新增项
                            detail.setChangeType("增补项");
                            newDetail.add(detail);
                        } else if (finalBeforeDetailMap.containsKey(detail.getSrcTblId())) {
                            //前后单据有关联id
                            newDetail.add(detail);
                            // Each matched source is removed from the map. For details and other
                            // costs, sources left in the map are not reported as deleted.
                            finalBeforeDetailMap.remove(detail.getSrcTblId());
                        }
                    }
                });
            }
            changeCompareVO.setDetailList(newDetail);
            //其他费用
            List<ChangeOtherCostVO> newFee = new ArrayList<>();
            Map<Long, ChangeOtherCostVO> finalBeforeFeeMap = beforeFeeMap;
            if (CollectionUtils.isNotEmpty(changeCompareVO.getOtherCostList())) {
                changeCompareVO.getOtherCostList().stream().forEach(fee -> {
                    if (!String.valueOf(ChangeTypeEnum.未变更.getCode()).equals(fee.getChangeType())) {
                        if (fee.getSrcTblId() == null) {
                            fee.setChangeType("增补项");
                            newFee.add(fee);
                        } else if (finalBeforeFeeMap.containsKey(fee.getSrcTblId())) {
                            newFee.add(fee);
                            finalBeforeFeeMap.remove(fee.getSrcTblId());
                        }
                    }
                });
            }
            changeCompareVO.setOtherCostList(newFee);
            //条款
            List<ChangeClauseVO> newClauses = new ArrayList<>();
            Map<Long, ChangeClauseVO> finalBeforeClauseMap = beforeClauseMap;
            if (CollectionUtils.isNotEmpty(changeCompareVO.getClauseList())) {
                changeCompareVO.getClauseList().stream().forEach(clause -> {
                    // Clauses carry no changeType filter. They are compared directly by content
                    // instead.
                    if (clause.getSrcTblId() == null) {
                        clause.setChangeType("增补项");
                        newClauses.add(clause);
                    } else if (finalBeforeClauseMap.containsKey(clause.getSrcTblId())) {
                        // A linked clause is listed only when its text differs from the text saved
                        // at copy time. Its source is removed from the map whether or not it
                        // changed.
                        if (!clause.getClauseContent().equals(clause.getBeforeClauseContent())) {
                            clause.setChangeType("内容变更");
                            newClauses.add(clause);
                        }
                        finalBeforeClauseMap.remove(clause.getSrcTblId());
                    }
                });
            }
            // Sources not matched by any current clause were removed in the change, so they are
            // added with the label 删除项.
            if (MapUtils.isNotEmpty(finalBeforeClauseMap)) {
                finalBeforeClauseMap.values().forEach(c -> {
                    c.setChangeType("删除项");
                    newClauses.add(c);
                });
            }
            changeCompareVO.setClauseList(newClauses);
            //付款阶段
            List<ChangePaymentVO> newStageList = new ArrayList<>();
            Map<Long, ChangePaymentVO> finalBeforeStageMap = beforeStageMap;
            if (CollectionUtils.isNotEmpty(changeCompareVO.getPaymentList())) {
                for (ChangePaymentVO curItem : changeCompareVO.getPaymentList()) {
                    if (curItem.getSrcTblId() == null) {
                        //变更增补项
                        curItem.setChangeType("增补项");
                        newStageList.add(curItem);
                    } else {
                        //判断前后变更付款信息是否发生改变
                        if (finalBeforeStageMap.containsKey(curItem.getSrcTblId())) {
                            // Uses compareTo, so a scale of 30 and one of 30.00 count as
                            // unchanged.
                            if (curItem.getPaymentScale().compareTo(curItem.getBeforePaymentScale()) != 0) {
                                //相同id出现的内容变更
                                curItem.setChangeType("内容变更");
                                newStageList.add(curItem);
                            }
                            //集合中删除已经比较过的项
                            finalBeforeStageMap.remove(curItem.getSrcTblId());
                        }
                    }
                }
            }
            // Payment stages still in the map have no counterpart in the change and are reported
            // as 删除项.
            if (MapUtils.isNotEmpty(finalBeforeStageMap)) {
                //删除项
                finalBeforeStageMap.values().forEach(c -> {
                    c.setChangeType("删除项");
                    newStageList.add(c);
                });
            }

            changeCompareVO.setPaymentList(newStageList);
            returnMap.put("newData", changeCompareVO);
            returnMap.put("oldData", beforeChangeVO);
        }
        return returnMap;
    }

    /**
     * Returns the newest record snapshot for this contract and change, reshaped by resetSub into
     * draft form. If no record exists, an empty ChangeVO still goes through resetSub.
     */
    @Override
    public ChangeVO queryChangeRecord(Long contractId, Long changeId) {
        ContractEntity contractEntity = contractService.selectById(contractId);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contract_id",new Parameter("eq", contractEntity.getId()));
        queryParam.getParams().put("change_id",new Parameter("eq", changeId));
        queryParam.getOrderMap().put("createTime","desc");


        List<RecordEntity> recordList = recordService.queryList(queryParam);
        ChangeVO changeVO = new ChangeVO();
        if(CollectionUtils.isNotEmpty(recordList)) {
             changeVO = BeanMapper.map(recordList.get(0), ChangeVO.class);
        }
        if(changeVO != null) {
            resetSub(changeVO);
        }
        return changeVO;
    }

    /**
     * Applies an approved change. In order, it snapshots the current contract into a new record,
     * copies attachments, marks the change signed and in force, then overwrites the contract's
     * header and child tables from the change, pushes the contract and updates the pool totals.
     */
    @Override
    public CommonResponse<String> effectiveSaveWriteContract(Long changeBillId,String billTypeCode, Boolean commitState, Boolean filingFlag) {
        CommonResponse<String> resp = null;
        ChangeEntity changeEntity = changeService.selectById(changeBillId);
        //field :: commitDate,commitUserCode,commitUserName
        // 变更单提交、终审审核通过，相应字段赋值
        if (commitState){
            changeEntity.setCommitDate(new Date());
            changeEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
            changeEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
        }
        //field:: changeFilingStatus,filingRef
        if (filingFlag){
            changeEntity.setChangeFilingStatus(FilingStatusEnum.已归档.getTypeCode());
            changeEntity.setFilingRef(0);
        }
        logger.info("进入变更终审！变更表数据------------->: {}", JSONObject.toJSONString(changeEntity));

        // The contract is read before any overwrite, so the record below holds the pre-change
        // state.
        ContractVO contractVO = contractService.queryDetail(changeEntity.getContractId());
        //原合同有id，设置为原合同id
        QueryWrapper<RecordEntity> countQuery = new QueryWrapper<RecordEntity>();
        countQuery.eq("contract_id", contractVO.getId());
        countQuery.eq("dr", BaseVO.DR_UNDELETE);
        // The record version is the count of the contract's live records plus one. With two
        // records already present, this snapshot becomes version 3.
        int curRecordVersion = (int) recordService.count(countQuery);
        Map<Long,Integer> contIdVersionMap = new HashMap<>();
        Map<Long,Integer> contOtherCostIdVersionMap = new HashMap<>();
        RecordEntity recordEntity = BeanMapper.map(contractVO, RecordEntity.class);
        // The contract id is copied into contractId before the id is cleared, so the record saves
        // as a new row that still points at its contract.
        recordEntity.setContractId(recordEntity.getId());
        recordEntity.setChangeVersion(curRecordVersion + 1);    //变更(第几版次)
        //重新生成id置为空
        recordEntity.setId(null);
        //原合同所有子表对应id的version,key对应用于找原合同存储是id
        logger.info("变更前主合同数据: {}",JSONObject.toJSONString(contractVO));
        logger.info("变更前主合同子表detail数据: {}",JSONObject.toJSONString(contractVO.getDetailList()));
        logger.info("记录表从主合同表复制的数据: {}",JSONObject.toJSONString(recordEntity));
        logger.info("记录表从主合同表复制的数据的子表detail数据: {}",JSONObject.toJSONString(recordEntity.getDetailList()));
        // Each child row keeps its contract row id in srcTableId and loses its own id, so it is
        // inserted as a new record row. Detail and other-cost versions are saved by contract row
        // id so they can be put back onto the rewritten contract rows later.
        if (CollectionUtils.isNotEmpty(recordEntity.getDetailList())){
            recordEntity.getDetailList().forEach(vo->{
                contIdVersionMap.put(vo.getId(),vo.getVersion());
                vo.setSrcTableId(vo.getId());
                //新增id，设置相应id为空
                vo.setId(null);
            });
        }
        if (CollectionUtils.isNotEmpty(recordEntity.getClauseList())){
            recordEntity.getClauseList().forEach(vo->{
                vo.setSrcTableId(vo.getId());
                //新增id，设置相应id为空
                vo.setId(null);
            });
        }
        if (CollectionUtils.isNotEmpty(recordEntity.getOtherCostList())){
            recordEntity.getOtherCostList().forEach(vo->{
                contOtherCostIdVersionMap.put(vo.getId(),vo.getVersion());
                vo.setSrcTableId(vo.getId());
                //新增id，设置相应id为空
                vo.setId(null);
            });
        }
        if (CollectionUtils.isNotEmpty(recordEntity.getPaymentList())){
            recordEntity.getPaymentList().forEach(vo->{
                vo.setSrcTableId(vo.getId());
                //新增id，设置相应id为空
                vo.setId(null);
            });
        }
        logger.info("记录表从主合同表复制的数据的子表detail数据，设置id后的值: {}",JSONObject.toJSONString(recordEntity.getDetailList()));
        // 直接保存合同变更记录表
        recordService.saveOrUpdate(recordEntity,false);

        logger.info("审批-变更记录表保存主合同数据成功！");
        String srcBillCode = LABORSUB_Bill_CODE;
        String targetBillCode = LABORSUB_RECORD_Bill_CODE;
        /**
         *   复制合同管理中合同附件到记录中的合同附件
         */
        //合同管理中：合同附件（附件管理），记录管理中：对应附件管理中
        resp = copyFile(contractVO.getId().toString(), srcBillCode, recordEntity.getId().toString(), targetBillCode, CONTRACT_ATTACH_SOURCE_TYPE, true);
        if(resp != null){
            logger.error("同步原合同附件到记录单据失败，失败原因：{}",JSONObject.toJSONString(resp));
        }
        logger.info("更新变更数据到主合同表,contractVO---------------->: {}",JSONObject.toJSONString(contractVO));
        // The contract entity is built from the pre-change snapshot, and then header, party,
        // qualification, schedule and amount fields are taken from the change.
        ContractEntity contractEntity = BeanMapper.map(contractVO, ContractEntity.class);
        contractEntity.setContractName(changeEntity.getContractName());
        contractEntity.setFirstPartyId(changeEntity.getFirstPartyId());
        contractEntity.setFirstPartyName(changeEntity.getFirstPartyName());
        contractEntity.setSupplierId(changeEntity.getSupplierId());
        contractEntity.setSupplierName(changeEntity.getSupplierName());
        contractEntity.setSignDate(changeEntity.getSignDate());
        contractEntity.setSignPlace(changeEntity.getSignPlace());
        contractEntity.setTaxRate(changeEntity.getTaxRate());
        contractEntity.setDraftType(changeEntity.getDraftType());
        contractEntity.setContractFilePath(changeEntity.getContractFilePath());//合同文件路径
        contractEntity.setContractFileId(changeEntity.getContractFileId());//合同文件id
        contractEntity.setContractTemplateId(changeEntity.getContractTemplateId());
        contractEntity.setContractTemplateName(changeEntity.getContractTemplateName());
        contractEntity.setContractFileVersionId(changeEntity.getContractFileVersionId());//合同文件版本id
        contractEntity.setContractFileVersion(changeEntity.getContractFileVersion());//合同文件版本号
        contractEntity.setProjectAddress(changeEntity.getProjectAddress());
        contractEntity.setInvoiceTypeId(changeEntity.getInvoiceTypeId());
        contractEntity.setInvoiceTypeName(changeEntity.getInvoiceTypeName());
        contractEntity.setQualifyId(changeEntity.getQualifyId());
        contractEntity.setQualifyName(changeEntity.getQualifyName());
        contractEntity.setQualifyCertifyNo(changeEntity.getQualifyCertifyNo());
        contractEntity.setQualifyLicenceIssuingAuthority(changeEntity.getQualifyLicenceIssuingAuthority());
        contractEntity.setQualifyGrantDate(changeEntity.getQualifyGrantDate());
        contractEntity.setQualifyValidTillDate(changeEntity.getQualifyValidTillDate());
        contractEntity.setSafetyProductionLicenseNo(changeEntity.getSafetyProductionLicenseNo());
        contractEntity.setSafetyCertifyGrantDate(changeEntity.getSafetyCertifyGrantDate());
        contractEntity.setSafetyCertifyValidTillDate(changeEntity.getSafetyCertifyValidTillDate());
        contractEntity.setProjectStartDate(changeEntity.getProjectStartDate());
        contractEntity.setPlannedFinishDate(changeEntity.getPlannedFinishDate());
        contractEntity.setContractDaysLimit(changeEntity.getContractDaysLimit());
        contractEntity.setFirstPartyProjectManagerId(changeEntity.getFirstPartyProjectManagerId());
        contractEntity.setFirstPartyProjectManagerLink(changeEntity.getFirstPartyProjectManagerLink());
        contractEntity.setFirstPartyProjectManagerName(changeEntity.getFirstPartyProjectManagerName());
        contractEntity.setFirstPartyProjectManagerPost(changeEntity.getFirstPartyProjectManagerPost());
        contractEntity.setSupplierProjectManagerId(changeEntity.getSupplierProjectManagerId());
        contractEntity.setSupplierProjectManagerIdCard(changeEntity.getSupplierProjectManagerIdCard());
        contractEntity.setSupplierProjectManagerLink(changeEntity.getSupplierProjectManagerLink());
        contractEntity.setSupplierProjectManagerName(changeEntity.getSupplierProjectManagerName());
        contractEntity.setSupplierProjectManagerPost(changeEntity.getSupplierProjectManagerPost());
        contractEntity.setContractTaxMny(changeEntity.getContractTaxMny());
        contractEntity.setContractMny(changeEntity.getContractMny());
        contractEntity.setContractTax(changeEntity.getContractTax());
        contractEntity.setSubContractTaxMny(changeEntity.getSubContractTaxMny());
        contractEntity.setSubContractMny(changeEntity.getSubContractMny());
        contractEntity.setSubContractTax(changeEntity.getSubContractTax());
        contractEntity.setOtherCostMny(changeEntity.getOtherCostMny());
        contractEntity.setOtherCostTaxMny(changeEntity.getOtherCostTaxMny());

        contractEntity.setOtherCostTaxMny(changeEntity.getOtherCostTaxMny());
        // The contract becomes 已变更, and its changing amounts are cleared because the change is no
        // longer pending.
        contractEntity.setChangeStatus(ChangeStatusEnum.已变更.getCode());
        contractEntity.setChangingMny(null);
        contractEntity.setChangingTaxMny(null);
        logger.info("1212-进入变更终审审核完回调------>合同提交，线下签订直接修改签章状态");

        // The change itself is marked 已签章 and 履约中, and its effective date is now.
        changeEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
        changeEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
        changeEntity.setEffectiveDate(new Date());

        //变更单中的变更合同文件同步到原合同
        resp = copyFile(changeBillId.toString(),billTypeCode, contractEntity.getId().toString(), srcBillCode, "subChangeContractFile", false);
        if(resp != null){
            logger.error("同步变更附件到原合同失败，失败原因：{}",JSONObject.toJSONString(resp));
            throw new BusinessException(resp.getMsg());
        }

        changeService.saveOrUpdate(changeEntity);
        logger.info("更新变更表合同状态和数据,changeEntity---------->： {}",JSONObject.toJSONString(changeEntity));

        // 更新主合同表
        logger.info("更新变更表数据到主合同开始----------->" + contractEntity.getChangeStatus());
        // The approved change is mapped to ContractEntity so that its child lists arrive already
        // typed as contract rows, still carrying the change row ids.
        ContractEntity contractChangeEntity = BeanMapper.map(changeEntity, ContractEntity.class);
        List<ChangeDetailEntity> changeDetailList = changeEntity.getDetailList();
        Map<Long,Long> changDetailIdMap = new HashMap<>();
        Map<Long,Long> changeParentIdMap = new HashMap<>();
        // Maps each change detail id to the contract row id it will become: its srcTblId for a row
        // copied from the contract, or a fresh id for a new row. For example, change row 501 with
        // source 101 maps to 101, while row 502 with no source gets a new id.
        if (CollectionUtils.isNotEmpty(changeDetailList)){
            //变更id--->原合同id || 新id
            changeDetailList.forEach(changeDetailEntity -> changDetailIdMap.put(changeDetailEntity.getId(),changeDetailEntity.getSrcTblId() != null ? changeDetailEntity.getSrcTblId() : IdWorker.getId()));
            //id--父级id
            changeDetailList.forEach(changeDetailEntity -> {
                if (changeDetailEntity.getParentId() != null){
                    changeParentIdMap.put(changeDetailEntity.getId(),changDetailIdMap.get(changeDetailEntity.getParentId()));
                }
            });
        }
        List<ContractDetailEntity> contractDetailList = contractChangeEntity.getDetailList();
        if (CollectionUtils.isNotEmpty(contractDetailList)){
            Long contractBid = null;
            // Each row takes its target id from the map and keeps its change row id in changeBid.
            // Its parent is translated through the same map, so the tree survives the id swap. Its
            // version is restored from the snapshot, which leaves null for new rows.
            for (ContractDetailEntity contractDetailEntity : contractDetailList) {
                //id,parent_id,change_bid,version
                contractBid = changDetailIdMap.get(contractDetailEntity.getId());
                contractDetailEntity.setContractId(changeEntity.getContractId());
                //变更的详情id
                contractDetailEntity.setChangeBid(contractDetailEntity.getId());
                //设置父级id,可能为null
                if (null != contractDetailEntity.getParentId()){
                    contractDetailEntity.setParentId(changDetailIdMap.get(contractDetailEntity.getParentId()));
                }
                contractDetailEntity.setId(contractBid);
                contractDetailEntity.setVersion(contIdVersionMap.get(contractBid));
                contractDetailEntity.setChangeType(null);
            }
        }
        contractEntity.setDetailList(contractDetailList);

        /**
         * 处理其他费用子表
         */
        List<ChangeOtherCostEntity> changeOtherCostList = changeEntity.getOtherCostList();
        Map<Long,Long> changOtherCostIdMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(changeOtherCostList)){
            changeOtherCostList.forEach(changeOtherCostEntity -> changOtherCostIdMap.put(changeOtherCostEntity.getId(),changeOtherCostEntity.getSrcTblId()));
        }
        List<ContractOtherCostEntity> contractOtherCostList = contractChangeEntity.getOtherCostList();
        if (CollectionUtils.isNotEmpty(contractOtherCostList)){
            Long contractBid = null;
            for (ContractOtherCostEntity contractOtherCostEntity:contractOtherCostList){
                contractBid = changOtherCostIdMap.get(contractOtherCostEntity.getId());
                contractOtherCostEntity.setChangeBid(contractOtherCostEntity.getId());
                contractOtherCostEntity.setId(contractBid);
                contractOtherCostEntity.setVersion(contOtherCostIdVersionMap.get(contractBid));
                contractOtherCostEntity.setContractId(contractEntity.getId());
            }
        }
        contractEntity.setOtherCostList(contractOtherCostList);

        /**
         * 处理主合同条款页签
         */
        List<ContractClauseEntity> contractClauseList = contractEntity.getClauseList();
        List<ContractClauseEntity> contractChangeClauseList = contractChangeEntity.getClauseList();

        if (CollectionUtils.isNotEmpty(contractClauseList)){
            //获取主合同条款子表
            logger.info("删除合同条款子表数据: {}",JSONObject.toJSONString(contractClauseList));
            contractClauseService.deleteByIds(contractClauseList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        }
        if (CollectionUtils.isNotEmpty(contractChangeClauseList)){
            //设置为新增
            contractChangeClauseList.forEach(clauseEntity->{
                clauseEntity.setChangeBid(clauseEntity.getId());
                clauseEntity.setId(null);
                clauseEntity.setRowState("add");
                clauseEntity.setContractId(contractEntity.getId());
            });
        }
        contractEntity.setClauseList(contractChangeClauseList);

        // Payment stages are replaced the same way as clauses: the old rows are deleted, and the
        // change's stages are inserted with changeBid set.
        List<ContractPaymentEntity> contractPayList = contractEntity.getPaymentList();
        List<ContractPaymentEntity> pList = contractChangeEntity.getPaymentList();
        if (CollectionUtils.isNotEmpty(contractPayList)){
            //获取子表List数据
            logger.info("删除合同付款阶段子表数据: {}",JSONObject.toJSONString(contractPayList));
            contractPaymentService.deleteByIds(contractPayList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        }
        if (CollectionUtils.isNotEmpty(pList)){
            pList.forEach(item->{
                item.setChangeBid(item.getId());
                item.setId(null);
                item.setRowState("add");
                item.setContractId(contractEntity.getId());
            });
        }
        contractEntity.setPaymentList(pList);
        // Saves the contract header together with the rewritten detail, other-cost, clause and
        // payment lists.
        contractService.saveOrUpdate(contractEntity, false);

        // 推送合同，成功后更新合同池累计变更数据
        boolean pushFlag = contractService.pushContract(BeanMapper.map(contractEntity, ContractVO.class));
        if (pushFlag) {
            updateTotalChangeDataByContractId(changeEntity, "approve");
        }
        logger.info("更新合同表数据成功,contractEntity---------->: {}",JSONObject.toJSONString(contractEntity));

        return CommonResponse.success("变更单生效，回写合同成功！");
    }

    /**
     * 更新合同池中的累计变更金额（含税、无税、税额）和累计变更比例
     * @param changeEntity
     * @param type 为back时排除当前变更单
     */
    @Override
    public void updateTotalChangeDataByContractId(ChangeEntity changeEntity, String type) {
        // Recomputes cumulative change totals from live changes of the contract in the current
        // tenant that are 履约中. With type "back" the given change is excluded; any other type
        // counts it if it qualifies.
        logger.info("合同变更" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计变更金额（含税、无税、税额）和累计变更比例，开始，changeEntity={}，type={}",JSONObject.toJSONString(changeEntity),type);
        /**
         * 查询条件：dr=0、租户id、合同id、履约状态=履约中；撤回时排除当前变更单
         * 计算：累计变更比例 = 累计变更金额（含税）/ 合同初始金额（含税）
         */
        QueryWrapper<ChangeEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("dr", 0)
                .eq("tenant_id", InvocationInfoProxy.getTenantid())
                .eq("contract_id", changeEntity.getContractId())
                .eq("performance_status",PerformanceStatusEnum.履约中.getCode());
        if ("back".equals(type)) {
            wrapper.ne("id",changeEntity.getId());
        }
        // Nulls count as zero, and the untaxed sum is change_mny minus change_tax. For example,
        // changes of 11,300/1,300 and 5,650/650 give 16,950 tax-inclusive, 15,000 untaxed and
        // 1,950 tax.
        wrapper.select("sum(ifnull(change_mny, 0)) as totalChangeTaxMny, sum(ifnull(change_mny, 0) - ifnull(change_tax, 0)) as totalChangeMny, sum(ifnull(change_tax, 0)) as totalChangeTax");

        Map<String, Object> totalChangeMap = super.getMap(wrapper);
        if(totalChangeMap == null){
            totalChangeMap = new HashMap<>();
        }
        logger.info("查询当前合同的本次变更金额（含税、无税、税额）的累加值作为累计变更金额（含税、无税、税额），查询结果：{}",totalChangeMap);
        BigDecimal totalChangeTaxMny = BigDecimal.ZERO;
        BigDecimal totalChangeMny = BigDecimal.ZERO;
        BigDecimal totalChangeTax = BigDecimal.ZERO;
        BigDecimal totalChangeRate = BigDecimal.ZERO;
        // A query that returns no map counts as zero totals.
        if(totalChangeMap != null) {
            totalChangeTaxMny = totalChangeMap.get("totalChangeTaxMny") == null ? BigDecimal.ZERO : new BigDecimal(totalChangeMap.get("totalChangeTaxMny").toString());
            totalChangeMny = totalChangeMap.get("totalChangeMny") == null ? BigDecimal.ZERO : new BigDecimal(totalChangeMap.get("totalChangeMny").toString());
            totalChangeTax = totalChangeMap.get("totalChangeTax") == null ? BigDecimal.ZERO : new BigDecimal(totalChangeMap.get("totalChangeTax").toString());
            // The rate is computed against the change's base amount and stays zero when that base
            // is null or not positive. Continuing the example, 16,950 over 339,000 gives 5
            // percent.
            if(null != changeEntity.getBaseTaxMny() && changeEntity.getBaseTaxMny().compareTo(BigDecimal.ZERO) > 0){
                totalChangeRate = (totalChangeTaxMny).divide(changeEntity.getBaseTaxMny(), 8, BigDecimal.ROUND_HALF_DOWN).multiply(new BigDecimal(100));
            }
            logger.info("计算：累计变更比例 = 累计变更金额（含税） / 合同初始金额（含税） = {}",totalChangeRate);
            ContractPoolVO contractPoolVO = new ContractPoolVO();
            contractPoolVO.setTotalChangeTaxMny(totalChangeTaxMny);
            contractPoolVO.setTotalChangeMny(totalChangeMny);
            contractPoolVO.setTotalChangeTax(totalChangeTax);
            contractPoolVO.setTaotalChangeScale(totalChangeRate);
            // The pool entry is addressed by the contract id as sourceId. The response is only
            // logged, so a failed update does not stop the caller.
            contractPoolVO.setSourceId(changeEntity.getContractId());
            CommonResponse<ContractPoolVO> saveAfterChangeRes = contractPoolApi.saveOrUpdateContract(contractPoolVO);
            logger.info("合同变更" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计变更金额（含税、无税、税额）和累计变更比例，结束，接口返回结果：{}",JSONObject.toJSONString(saveAfterChangeRes));
        }
    }

    /**
     * 复制单据附件接口封装
     * @param srcBillId 源单据业务id
     * @param srcBillTypeCode 源单据类型编码
     * @param targetBillId 目标单据业务id
     * @param targetBillTypeCode 目标单据类型编码
     * @param srcAttachSourceType  源附件分类
     * @param copyContractFile  是否同时复制合同文件
     * @return
     */
    private CommonResponse copyFile(String srcBillId,String srcBillTypeCode,String targetBillId,String targetBillTypeCode,String srcAttachSourceType,boolean copyContractFile){
        // Returns null on success and an error response on the first failure. The first copy moves
        // the given source category into the target's attachment category. Only if it succeeds and
        // copyContractFile is set does a second copy move the contract-file category into the same
        // category on the target.
        CommonResponse copyContractAttachResp = attachmentApi.copyFilesFromSourceBillToTargetBill(srcBillId,srcBillTypeCode,srcAttachSourceType,
                targetBillId,targetBillTypeCode,CONTRACT_ATTACH_SOURCE_TYPE);
        if(copyContractAttachResp.isSuccess()){
            if(copyContractFile){
                CommonResponse copyContractFileResp = attachmentApi.copyFilesFromSourceBillToTargetBill(srcBillId,srcBillTypeCode,CONTRACT_FILE_SOURCE_TYPE,
                        targetBillId,targetBillTypeCode,CONTRACT_FILE_SOURCE_TYPE);
                if(!copyContractFileResp.isSuccess()){
                    logger.info("同步合同文件失败--------------->srcBillId-{},srcBillTypeCode-{},srcSourceType-{},targetBillId-{},targetBillTypeCode-{},targetSourceType-{},：{}",
                            srcBillId,srcBillTypeCode,CONTRACT_FILE_SOURCE_TYPE,targetBillId, targetBillTypeCode,CONTRACT_FILE_SOURCE_TYPE,copyContractFileResp.getMsg());
                    return CommonResponse.error("审批失败，同步合同文件失败，错误信息："+copyContractFileResp.getMsg());
                }
            }

        }else {
            logger.info("同步合同文件失败--------------->srcBillId-{},srcBillTypeCode-{},srcSourceType-{},targetBillId-{},targetBillTypeCode-{},targetSourceType-{},：{}",
                    srcBillId,srcBillTypeCode,CONTRACT_ATTACH_SOURCE_TYPE,targetBillId, targetBillTypeCode,CONTRACT_ATTACH_SOURCE_TYPE,copyContractAttachResp.getMsg());
            logger.info("同步附件管理中的附件失败--------------->失败信息------------>：{}", copyContractAttachResp.getMsg());
            return CommonResponse.error("审批失败，同步附件失败，错误信息："+copyContractAttachResp.getMsg());
        }
        return null;
    }

    @Override
    public ParamsCheckVO targetCostCtrl(ChangeVO changeVO) {
        // Runs the control checks on unsaved form data. The link uses the entity's id, which is
        // null for a change that has never been saved.
        String frontendBaseHost = "";
        if (StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)) {
            frontendBaseHost = BASE_HOST_FRONTEND;
        } else {
            frontendBaseHost = baseHost;
        }
        ChangeEntity entity = BeanMapper.map(changeVO,ChangeEntity.class);
        String linkUrl = frontendBaseHost + "ejc-proequipment-frontend/#/otherSubList/changeCard?id=" + entity.getId() + "&cardType=otherSubCard";
        String billCodeAC = BillTypeEnum.安拆合同变更.getCode();
        // Builds the aggregate through targetCost below, which throws when the project or
        // organization is missing.
        ExecutionVO executionVO = changeService.targetCost(BeanMapper.map(entity, ChangeVO.class), linkUrl, entity.getContractType());
        logger.error("ss" + JSONObject.toJSONString(executionVO));
        // Target cost returns its own check result, which checkParams then merges with the
        // construction and change-amount checks.
        CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
        if (!response.isSuccess()) {
            throw new BusinessException("获取目标成本控制信息失败!" + response.getMsg());
        }
        return checkParams(changeVO,response.getData());
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long id) {
        String frontendBaseHost = "";
        if (StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)) {
            frontendBaseHost = BASE_HOST_FRONTEND;
        } else {
            frontendBaseHost = baseHost;
        }
        // Runs the same checks as targetCostCtrl, but on the stored change loaded by id.
        ChangeVO changeVO = changeService.queryDetail(id);
        String linkUrl = frontendBaseHost + "ejc-proequipment-frontend/#/otherSubList/changeCard?id=" + changeVO.getId() + "&cardType=otherSubCard";
        String billCodeAC = BillTypeEnum.安拆合同变更.getCode();
        ExecutionVO executionVO = changeService.targetCost(BeanMapper.map(changeVO, ChangeVO.class), linkUrl, changeVO.getContractType());
        logger.error("ss" + JSONObject.toJSONString(executionVO));
        CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
        if (!response.isSuccess()) {
            throw new BusinessException("获取目标成本控制信息失败!" + response.getMsg());
        }
        return checkParams(changeVO,response.getData());
    }


    /**
     * Builds a target-cost aggregate header for a change with an empty detail list. The money
     * fields carry the change's resulting contract amounts.
     */
    @Override
    public ExecutionVO targetCost(ChangeVO changeVO, String linkUrl,Integer contractType) {
        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        List<DetailExecutionVO> detailList = new ArrayList<>();
        totalVO.setSourceId(changeVO.getId());
        totalVO.setTenantId(changeVO.getTenantId());
        totalVO.setBillCode(changeVO.getBillCode());
        totalVO.setOrgId(changeVO.getOrgId());
        totalVO.setBillType(BillTypeEnum.安拆合同变更.getCode());
        totalVO.setBussinessType(BussinessTypeEnum.大型设备安拆合同.getCode());
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        // lastSourceId is the newest live change of the contract, which may be this change itself
        // once it is saved. When the contract has no change, it falls back to the contract id.
        QueryWrapper<ChangeEntity> wrapper = new QueryWrapper<ChangeEntity>();
        wrapper.eq("contract_id", changeVO.getContractId())
                .eq("dr", 0)
                .orderByDesc("create_time");
        List<ChangeEntity> list = changeService.list(wrapper);
        if (list.size() > 0) {
            totalVO.setLastSourceId(list.get(0).getId());
        } else {
            totalVO.setLastSourceId(changeVO.getContractId());
        }
        // Both project and organization are required, and a missing value stops the push with the
        // same message.
        if(changeVO.getProjectId() == null){
            throw new BusinessException("目标成本推送失败,请更换项目");
        }else {
            totalVO.setProjectId(changeVO.getProjectId());
        }
        if(changeVO.getOrgId() == null){
            throw new BusinessException("目标成本推送失败,请更换项目");
        }else{
            totalVO.setOrgId(changeVO.getOrgId());
        }
        totalVO.setMoney(changeVO.getContractMny());
        totalVO.setTaxMoney(changeVO.getContractTaxMny());
        totalVO.setLinkUrl(linkUrl);
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    /**
     * Merges several check results into one. The construction checks, the change-amount checks and
     * the optional target-cost result are grouped by warnType, and the most severe group that has
     * entries is returned.
     */
    @Override
    public ParamsCheckVO checkParams(ChangeVO vo, ParamsCheckVO paramsCheckVO2) {
        List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        paramsCheckVO.setWarnType("none");
        if(CollectionUtils.isNotEmpty(checkParamsConstruction(vo))){
            paramsCheckVOS.addAll(checkParamsConstruction(vo));
        }
        paramsCheckVOS.addAll(checkParamsMny(vo));
        if(paramsCheckVO2 != null ){
            paramsCheckVOS.add(paramsCheckVO2);
        }
        // Results sharing a warnType have their data sources appended into the first list seen for
        // that type.
        Map<String,List<ParamsCheckDsVO>> map = new HashMap<>();
        String[] paramsArray = {"alert","warn", "none"};
        if(CollectionUtils.isNotEmpty(paramsCheckVOS)) {
            for (ParamsCheckVO checkVO : paramsCheckVOS) {
                String warnType = checkVO.getWarnType();
                if(map.containsKey(warnType)){
                    List<ParamsCheckDsVO> checkDsVOS = map.get(warnType);
                    checkDsVOS.addAll(checkVO.getDataSource());
                    map.put(warnType,checkDsVOS);
                }else {
                    map.put(warnType, checkVO.getDataSource());
                }
            }
        }
        // Severity runs alert, then warn, then none, and the first type present with a non-empty
        // data source wins. An empty group resets the type to none and the search continues. For
        // example, an empty alert group and a warn group with one item give warn.
        for(int i = 0; i < paramsArray.length; i++){
            if(map.containsKey(paramsArray[i])) {
                paramsCheckVO.setWarnType(paramsArray[i]);
                paramsCheckVO.setDataSource(map.get(paramsArray[i]));
                if (!CollectionUtils.isEmpty(paramsCheckVO.getDataSource())) {
                    break;
                }else {
                    paramsCheckVO.setWarnType("none");
                }
            }
        }
        return paramsCheckVO;
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(ChangeVO vo) {
        // The construction parameter check is driven by project, contract, the change's contract
        // tax amount and organization. A failed response throws.
        CommonResponse<List<ParamsCheckVO>> response = paramCheckApi.paramsCheck(vo.getProjectId(), vo.getContractId(), vo.getContractTaxMny(), vo.getOrgId());
        logger.info("施工合同控制信息返回：" + JSONObject.toJSONString(response.getData()));
        if(!response.isSuccess()){
            throw new BusinessException("获取施工参数控制信息失败!" + response.getMsg());
        }
        return response.getData();
    }

    @Override
    public List<ParamsCheckVO> checkParamsMny(ChangeVO vo) {
        // Null change and base amounts are treated as zero.
        BigDecimal changeMoney = vo.getChangeMny() == null ? BigDecimal.ZERO : vo.getChangeMny();
        BigDecimal contractTaxMny = vo.getBaseTaxMny() == null ? BigDecimal.ZERO : vo.getBaseTaxMny();
        // The total starts with this change and adds every other live, signed change of the
        // contract in bill_state 1 or 3.
        BigDecimal totalChangeMoney = changeMoney;
        // The current change is excluded by id so that it is not counted twice when it is already
        // saved.
        QueryWrapper<ChangeEntity> query = new QueryWrapper<>();
        query.eq("contract_id",vo.getContractId());
        if (vo.getId() != null) {
            query.ne("id", vo.getId());
        }
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.in("bill_state", 1, 3);
        query.eq("signature_status",SignatureStatusEnum.已签章.getCode());
        List<ChangeEntity> list = list(query);
        if(CollectionUtils.isNotEmpty(list)){
            for (ChangeEntity changeEntity : list) {
                totalChangeMoney = ComputeUtil.safeAdd(changeEntity.getChangeMny(), totalChangeMoney);
            }
        }
        // A parameter's controlType indexes this array, so 0 means none, 1 warn and 2 alert, and
        // only values from 0 to 2 are usable.
        String[] paramsArray = {"none","warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(CHECK_PARAM_CODE, vo.getOrgId());
        if(billParamByCode.isSuccess() && null != billParamByCode.getData()){
            List<BillParamVO> data = billParamByCode.getData();
            logger.info("累计变更金额控制信息返回：" + JSONObject.toJSONString(data));
            if(CollectionUtils.isNotEmpty(data)) {
                for (BillParamVO datum : data) {
                    ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                    List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                    BigDecimal roleValue = datum.getRoleValue();
                    // The limit is the base amount times roleValue percent, rounded to two places.
                    // For example, a base of 1,000,000 with roleValue 10 gives 100,000.00.
                    BigDecimal comMny = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(contractTaxMny, roleValue), new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
                    paramsCheckVO.setWarnType(paramsArray[datum.getControlType()]);
                    // Only a total strictly above the limit produces an entry. In the example, a
                    // total of 120,000 exceeds it by 20,000.00.
                    if(totalChangeMoney.compareTo(comMny) > 0){
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setOrgName(datum.getOrgName());
                        paramsCheckDsVO.setWarnItem("变更超合同金额");
                        paramsCheckDsVO.setWarnName("累计变更金额大于合同金额");
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("本次变更金额：").append(changeMoney.setScale(2, BigDecimal.ROUND_HALF_UP)).append("元，含本次累计变更金额：")
                                .append(totalChangeMoney.setScale(2, BigDecimal.ROUND_HALF_UP)).append("元，合同金额*").append(roleValue).append("%:")
                                .append(comMny.setScale(2, BigDecimal.ROUND_HALF_UP)).append("元。超出金额：").append(ComputeUtil.safeSub(totalChangeMoney, comMny).setScale(2, BigDecimal.ROUND_HALF_UP)).append("元");
                        paramsCheckDsVO.setContent(stringBuffer.toString());
                        checkDsVOS.add(paramsCheckDsVO);
                    }
                    // Every parameter row yields a result, even when the limit is not exceeded.
                    // Such a result has an empty data source, which checkParams treats as none.
                    paramsCheckVO.setDataSource(checkDsVOS);
                    paramsCheckVOList.add(paramsCheckVO);
                }
            }

        }else{
            logger.info(billParamByCode.getMsg());
            // A failed lookup or a null payload throws. An empty list simply yields no results.
            throw new BusinessException("获取控制参数失败");
        }
        return paramsCheckVOList;
    }

    /**
     * 获取水印配置信息，并添加异步任务，调用附件水印接口
     * @param id
     */
    @Override
    public void asyncWatermarkById(Long id) {
        // Watermarks the change's file. The parameter must be non-blank, and only the value "0"
        // starts the work; any other value returns without doing anything.
        ChangeEntity changeEntity = super.selectById(id);

        logger.info("开始获取水印参数信息，变更合同id：{}--------",id);
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
        logger.info("获取水印系统参数请求结果：{}", JSONObject.toJSONString(response));
        if (response.isSuccess() && response.getData() != null) {
            String valueData = response.getData().getValueData();
            Assert.hasText(valueData, "获取的水印系统参数不能为空!");
            if ("0".equals(valueData)) {
                //进行签章水印处理，获取水印配置
                String billType = CHANGE_BILL_TYPE;
                String sourceType = "contractAC";
                // Fetches the watermark configuration for the change file. A null configuration
                // fails the assertion.
                WatermarkVO watermarkVO = signatureCommonApi.fetchWatermarkConfig(changeEntity.getChangeFileId(), changeEntity.getId(), changeEntity.getBillCode(), billType, sourceType);
                Assert.notNull(watermarkVO, "获取水印系统参数失败!");
                //签章水印处理后续操作，请求水印配置附件
                HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authority", request.getHeader("authority"));
                headers.put("ejc-token", request.getHeader("ejc-token"));
                // Hands the work to the async service, so this method returns before the
                // watermarked attachment is fetched.
                changeAsyncService.fetchWatermarkAttachment(headers, watermarkVO);
            } else {
                //直接结束流程
                return;
            }
        }else {
            throw new BusinessException("获取水印系统参数请求失败，失败原因：" + response.getMsg());
        }
    }
}
