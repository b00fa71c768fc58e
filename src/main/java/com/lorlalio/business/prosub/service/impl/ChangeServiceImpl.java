/*
 * Manages change bills for labour and professional subcontract contracts, from drafting a change
 * out of the live contract to writing the approved change back into it. A change is drafted from
 * the contract's current rows. It is then saved, either only checked when isControl is not false
 * or persisted and linked to the contract. On approval the contract is snapshotted into the record
 * table and overwritten with the change's header and child rows. The contract's changeId,
 * changeStatus and changeVersion fields carry the link between a contract and its open change, and
 * deleteById and saveWriteContract both adjust them. A group of control checks compares prices,
 * amounts and quantities against configured parameters and returns warning lists tagged none, warn
 * or alert.
 */
package com.lorlalio.business.prosub.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.plan.bean.PlanDetailEntity;
import com.lorlalio.business.plan.bean.PlanEntity;
import com.lorlalio.business.plan.service.IPlanDetailService;
import com.lorlalio.business.plan.service.IPlanService;
import com.lorlalio.business.prosub.bean.ChangeDetailEntity;
import com.lorlalio.business.prosub.bean.ChangeEntity;
import com.lorlalio.business.prosub.bean.ChangeOtherCostEntity;
import com.lorlalio.business.prosub.bean.ContractClauseEntity;
import com.lorlalio.business.prosub.bean.ContractDetailEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.bean.ContractOtherCostEntity;
import com.lorlalio.business.prosub.bean.ContractPaymentEntity;
import com.lorlalio.business.prosub.bean.RecordEntity;
import com.lorlalio.business.prosub.enums.ChangeStatusEnum;
import com.lorlalio.business.prosub.enums.ContractFilingTypeEnum;
import com.lorlalio.business.prosub.enums.DraftTypeEnum;
import com.lorlalio.business.prosub.enums.PerformanceStatusEnum;
import com.lorlalio.business.prosub.enums.ProsubBillTypeEnum;
import com.lorlalio.business.prosub.enums.SignatureStatusEnum;
import com.lorlalio.business.prosub.mapper.ChangeMapper;
import com.lorlalio.business.prosub.mapper.ContractMapper;
import com.lorlalio.business.prosub.service.IChangeService;
import com.lorlalio.business.prosub.service.IContractClauseService;
import com.lorlalio.business.prosub.service.IContractFileService;
import com.lorlalio.business.prosub.service.IContractPaymentService;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.prosub.service.IRecordService;
import com.lorlalio.business.prosub.util.ParamCtrlUtil;
import com.lorlalio.business.prosub.utils.TreeNodeBUtil;
import com.lorlalio.business.prosub.vo.ChangeClauseVO;
import com.lorlalio.business.prosub.vo.ChangeCompareVO;
import com.lorlalio.business.prosub.vo.ChangeDetailVO;
import com.lorlalio.business.prosub.vo.ChangeOtherCostVO;
import com.lorlalio.business.prosub.vo.ChangePaymentVO;
import com.lorlalio.business.prosub.vo.ChangeVO;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.targetcost.api.IDutyApi;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.share.api.IShareLabsubApi;
import com.lorlalio.foundation.share.vo.LabsubCategoryVO;
import com.lorlalio.foundation.share.vo.ProsubCategoryVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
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
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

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

/**
 * Spring bean for change bills. Because it extends BaseServiceImpl over ChangeMapper and
 * ChangeEntity, every super call (selectById, list, count, getMap, saveOrUpdate, removeById) reads
 * or writes the change table. Contract, record, clause, payment and attachment data are reached
 * only through the injected services and remote APIs.
 */
@Service("changeService")
public class ChangeServiceImpl extends BaseServiceImpl<ChangeMapper, ChangeEntity> implements IChangeService {
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IContractService contractService;
    /**
     * Reference to the IChangeService bean, which can be this same bean. selectById, list, getMap
     * and saveOrUpdate are called through it in getLastExecutionVO, insertOrUpdate,
     * effectiveSaveWriteContract and updateTotalChangeDataByContractId rather than on this.
     */
    @Autowired
    private IChangeService changeService;
    @Autowired
    private IContractFileService contractFileService;
    @Autowired
    private IRecordService recordService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IContractClauseService contractClauseService;
    @Autowired
    private IContractPaymentService contractPaymentService;
    @Autowired
    private ChangeMapper changeMapper;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IExecutionApi executionApi;
    @Autowired
    private IContractPoolApi contractPoolApi;

    /**
     * Host prefix for the approval links built by getLinkUrl. It is used whenever
     * BASE_HOST_FRONTEND is blank or holds the text null.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    /**
     * The default expression yields the literal string "null" when the property is absent, so
     * getLinkUrl checks for that text as well as for blank before using this host.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;

    /**
     * Attachment source type for the contract file itself. copyFile uses it on both the source and
     * target side, but only when it is asked to copy the contract file.
     */
    private final String CONTRACT_FILE_SOURCE_TYPE = "subContractFile";
    /**
     * Source type under which copyFile always stores copied bill attachments on the target bill,
     * whatever source type they had on the source bill.
     */
    private final String CONTRACT_ATTACH_SOURCE_TYPE = "subContractBill";
    /**
     * The four bill type codes below select the source and target bills when
     * effectiveSaveWriteContract copies attachments. The labour pair is used for contractType 0
     * and the professional pair for any other type.
     */
    private final String LABORSUB_Bill_CODE = "BT211108000000002";
    private final String LABORSUB_RECORD_Bill_CODE = "BT211108000000004";
    private final String PROSUB_Bill_CODE = "BT220216000000003";
    private final String PROSUB_RECORD_Bill_CODE = "BT220216000000005";

    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * Parameter codes handed to paramConfigApi.getBillParamByCodeAndOrgId. In each pair the LAB
     * code is read when contractType is 0 and the PRO code when it is 1.
     */
    private final String LAB_CHANGE_PARAM_CODE = "P-26y61564";
    private final String PRO_CHANGE_PARAM_CODE = "P-D73e5K68";
    private final String LAB_CHANGE_PLAN_NUM_CTRL_CON_NUM = "P-29O92c0105";
    private final String PRO_CHANGE_PLAN_NUM_CTRL_CON_NUM = "P-90sLe50106";
    private final String LAB_CHANGE_PLAN_MNY_CTRL_CON_MNY = "P-uOc2160107";
    private final String PRO_CHANGE_PLAN_MNY_CTRL_CON_MNY = "P-66ZB8r0108";
    private final String LAB_HISTORY_MAX_PRICE_CTRL_CON_PRICE = "P-51g2FF0175";
    private final String PRO_HISTORY_MAX_PRICE_CTRL_CON_PRICE = "P-66o3LH0177";
    private final String LAB_HISTORY_MIN_PRICE_CTRL_CON_PRICE = "P-sT2I640176";
    private final String PRO_HISTORY_MIN_PRICE_CTRL_CON_PRICE = "P-1L8c900178";
    private static final String PRICE_LIB_CHECK_TYPE = "P-5ukonG0162";
    private final String LAB_TARGET_COST_PRICE_CTRL_CON_PRICE = "P-1A7To00217";
    private final String PRO_TARGET_COST_PRICE_CTRL_CON_PRICE = "P-8YTKj60216";

    @Autowired
    private IPlanDetailService planDetailService;
    @Autowired
    private IPlanService planService;
    @Autowired
    private ContractMapper contractMapper;
    @Autowired
    private IShareLabsubApi shareLabsubApi;
    @Autowired
    private IDutyApi dutyApi;

    @Value("${contract.generateBillCodeType:common}")
    private String GenerateBillCodeType;

    @Override
    public ChangeVO queryDetailRecord(Long id) {
        ContractEntity contractEntity = contractService.selectById(id);
        ChangeVO changeVO = new ChangeVO();
        changeVO.setId(id);
        changeVO.setBaseTaxMny(contractEntity.getBaseTaxMny() == null ? BigDecimal.ZERO : contractEntity.getBaseTaxMny());
        changeVO.setContractTaxMny(contractEntity.getContractTaxMny() == null ? BigDecimal.ZERO : contractEntity.getContractTaxMny());

        QueryParam param = new QueryParam();
        // Only changes in 履约中 performance status are counted, and effectiveSaveWriteContract sets
        // that status when a change is approved. Drafts and changes under approval therefore stay
        // out of both the list and the totals.
        param.getParams().put("contract_id", new Parameter("eq", id));
        param.getParams().put("performance_status", new Parameter("eq", PerformanceStatusEnum.履约中.getCode()));
        param.getOrderMap().put("change_date", "desc");
        param.getOrderMap().put("create_time", "desc");
        Map<String, Object> resp = new HashMap<>();

        // The same QueryParam feeds both the aggregate and queryList. Its select is replaced by
        // the sum and count, so getMap returns a single row holding sumChangeMoney and changeNum.
        QueryWrapper wrapper = changeToQueryWrapper(param);
        wrapper.select("sum(change_mny) as sumChangeMoney, count(*) as changeNum");
        resp = super.getMap(wrapper);
        changeVO.setChangeList(BeanMapper.mapList(queryList(param), ChangeVO.class));
        //累计变更金额
        BigDecimal sumChangeMoney = null != resp.get("sumChangeMoney") ? new BigDecimal(resp.get("sumChangeMoney").toString()) : BigDecimal.ZERO;
        //累计变更比例
        BigDecimal changeAmtRate = BigDecimal.ZERO;
        // A missing or non-positive base amount leaves the rate at zero instead of dividing by it.
        if(null!=contractEntity.getBaseTaxMny() && contractEntity.getBaseTaxMny().compareTo(BigDecimal.ZERO)>0){
            // Rounding mode 5 is BigDecimal.ROUND_HALF_DOWN, applied at 8 decimals before scaling
            // to a percentage. Example: sum 50,000 over base 200,000 gives 0.25000000, times 100
            // gives 25.00000000.
            changeAmtRate = sumChangeMoney.divide(contractEntity.getBaseTaxMny(), 8,5).multiply(new BigDecimal(100));
        }

        changeVO.setAllChangeMny(sumChangeMoney);
        // The count arrives as an Object from the map. It is read as Long, passed through its
        // string form into an Integer, and becomes 0 when absent.
        Long changeNum = (Long) resp.get("changeNum");
        changeVO.setChangeNum(changeNum != null ? Integer.valueOf(String.valueOf(changeNum)) : 0);
        changeVO.setChangeMnyRate(changeAmtRate);
        changeVO.setSupplementFlag(contractEntity.getSupplementFlag());
        changeVO.setAddType(contractEntity.getAddType());
        changeVO.setContractType(contractEntity.getContractType());
        //若签了章，则判断合同状态，否则取消变更按钮
        if (SignatureStatusEnum.已签章.getCode().equals(contractEntity.getSignatureStatus()) &&
                (BillStateEnum.PASSED_STATE.getBillStateCode().equals(contractEntity.getBillState()) ||
                        BillStateEnum.COMMITED_STATE.getBillStateCode().equals(contractEntity.getBillState())) &&
                !PerformanceStatusEnum.已解除.getCode().equals(contractEntity.getPerformanceStatus()) &&
                !PerformanceStatusEnum.已冻结.getCode().equals(contractEntity.getPerformanceStatus())) {
            // Editing also needs the filing check for the subcontract-change filing type to pass,
            // on top of the signature, bill-state and performance-status conditions above.
            Boolean contractFilingFlag = contractService.checkFilingType(id, ContractFilingTypeEnum.分包合同变更.getTypeCode());
            // editChangeFlag is false while any open change exists, so only one change per
            // contract can be in progress at a time.
            if (editChangeFlag(id) && contractFilingFlag) {
                changeVO.setEditFlag(true);
            } else {
                changeVO.setEditFlag(false);
            }
        } else {
            changeVO.setEditFlag(false);
        }
        return changeVO;
    }

    @Override
    public Boolean editChangeFlag(Long contractId) {
        LambdaQueryWrapper<ChangeEntity> lambda = new LambdaQueryWrapper<>();
        //查询该合同未生效的变更单
        lambda.eq(ChangeEntity::getContractId, contractId);
        lambda.and(
                l -> l.ne(ChangeEntity::getSignatureStatus,SignatureStatusEnum.已签章.getCode())
                        .or(c -> c.notIn(ChangeEntity::getBillState,new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode()})));
        List<ChangeEntity> changeList = super.list(lambda);
        if (changeList.size() > 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public ChangeVO addConvertByConId(Long contractId, Long changeId) {
        //获取主合同
        Map<String, LinkedHashMap<String, String>> orderMap = new HashMap<>();
        LinkedHashMap<String, String> orderParams = new LinkedHashMap<>();
        // Detail and other-cost rows are loaded in ascending treeIndex order, so resetSub and
        // buildTree receive parents and children in display order.
        orderParams.put("treeIndex", "asc");
        orderMap.put("detailList", orderParams);
        orderMap.put("otherCostList", orderParams);

        ContractEntity contractEntity = contractService.selectById(contractId, orderMap);
        // A null changeId means the caller asks for a fresh draft. With an open change already
        // recorded on the contract, it gets that change back instead of a second draft.
        if(ChangeStatusEnum.变更中.getCode().equals(contractEntity.getChangeStatus()) && null == changeId){
            return queryDetail(contractEntity.getChangeId());
        }
        ChangeVO changeVO = BeanMapper.map(contractEntity, ChangeVO.class);
        //清空合同中不需带到变更中的信息
        changeVO.setBillState(null);
        //合同原金额
        changeVO.setBeforeChangeMny(contractEntity.getContractMny());
        changeVO.setBeforeChangeTaxMny(contractEntity.getContractTaxMny());
        changeVO.setBeforeContractName(contractEntity.getContractName());
        changeVO.setChangeDraftType(DraftTypeEnum.上传合同.getCode().toString());
        //关联主合同id
        changeVO.setContractId(contractId);
        //每变更一次，版本加1
        changeVO.setChangeVersion(contractEntity.getChangeVersion() == null ? 1 : contractEntity.getChangeVersion() + 1);
        // A new draft starts unsigned. effectiveSaveWriteContract switches it to signed when the
        // change is approved.
        changeVO.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
        contractEntity.setChangingMny(BigDecimal.ZERO);
        contractEntity.setChangingTaxMny(BigDecimal.ZERO);
        changeVO.setCreateUserCode(null);
        changeVO.setCreateTime(null);
        changeVO.setUpdateUserCode(null);
        changeVO.setUpdateTime(null);
        changeVO.setChangeDate(new Date());
        // A null id makes insertOrUpdate treat the VO as a new change and make fresh ids for it
        // and all its detail rows.
        changeVO.setId(null);
        changeVO.setCommitDate(null);
        changeVO.setCommitUserCode(null);
        changeVO.setCommitUserName(null);
        changeVO.setEffectiveDate(null);
        changeVO.setChangeFileId(null);
        changeVO.setChangeFilePath(null);
        changeVO.setChangeFilingStatus(FilingStatusEnum.未归档.getTypeCode());
        // Must run last. It copies each child row's id into srcTblId and its current values into
        // the before-change fields, and that link is what effectiveSaveWriteContract uses to match
        // change rows back to contract rows.
        resetSub(changeVO);
        return changeVO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ChangeVO insertOrUpdate(ChangeVO changeVO, Boolean isControl) {
        ContractEntity contract = contractService.selectById(changeVO.getContractId());
        // When the contract has a stored file id, that id is removed from the change's attachment
        // id list.
        if(CollectionUtils.isNotEmpty(changeVO.getAttachIds()) && null != contract.getContractFileId()){
            changeVO.getAttachIds().remove(contract.getContractFileId());
        }
        ChangeEntity changeEntity = BeanMapper.map(changeVO, ChangeEntity.class);

        LambdaQueryWrapper<ChangeEntity> lambdachange = Wrappers.lambdaQuery();
        // Collects the contract's other open changes, using the same predicate as editChangeFlag.
        // For an update the change's own row is excluded, so editing the open change does not
        // block itself.
        lambdachange.eq(ChangeEntity::getContractId, changeVO.getContractId());
        //更新数据时，将本身数据排除；
        if(changeVO.getId() != null){
            lambdachange.ne(BaseEntity::getId,changeVO.getId());
        }
        //查询该合同未生效的变更单
        lambdachange.and(
                l -> l.ne(ChangeEntity::getSignatureStatus, SignatureStatusEnum.已签章.getCode())
                        .or(c -> c.notIn(ChangeEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()})));
        // Any other open change aborts the save, so a contract has at most one non-effective
        // change.
        long num = super.count(lambdachange);
        if (num > 0) {
            throw new BusinessException("该合同已存在未生效的变更单!");
        }
        // A new change receives its id here, before the isControl branches. That is why the later
        // delete check finds no stored row for it.
        if (changeEntity.getId() == null) {
            changeEntity.setId(IdWorker.getId());
            //初始化未签章状态
            changeEntity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
            //设置初始状态
            changeEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            // New changes start as 未签订. They move to 履约中 only in effectiveSaveWriteContract, which
            // makes them count in queryDetailRecord and in the contract pool totals.
            changeEntity.setPerformanceStatus(PerformanceStatusEnum.未签订.getCode());
            //编码为空或与原合同相同时按变更版本生成编码，否则校验编码重复
            if (StringUtils.isBlank(changeEntity.getBillCode()) || contract.getBillCode().equals(changeEntity.getBillCode())) {
                // Example: contract code HT001 with change version 3 gives HT001-1-03, and version
                // 12 gives HT001-1-12. Versions below 10 are zero-padded to two digits.
                String type = "-1-";
                if (changeEntity.getChangeVersion() < 10) {
                    changeEntity.setBillCode(contract.getBillCode() + type + "0" + changeEntity.getChangeVersion());
                } else {
                    changeEntity.setBillCode(contract.getBillCode() + type + changeEntity.getChangeVersion());
                }
            } else {
                // A code the user typed that differs from the contract's code must be unique among
                // the tenant's changes.
                if (checkSameBillCode(changeEntity)) {
                    throw new BusinessException("编码重复，不允许保存!");
                }
            }
        }else{
            // On update a blank code keeps the stored code, and only a changed code is checked
            // again for duplicates.
            ChangeEntity dbEntity = super.selectById(changeEntity.getId());
            if(StringUtils.isBlank(changeEntity.getBillCode())){
                changeEntity.setBillCode(dbEntity.getBillCode());
            } else if (!dbEntity.getBillCode().equals(changeEntity.getBillCode()) && checkSameBillCode(changeEntity)){
                throw new BusinessException("编码重复，不允许保存!");
            }
        }
        // An archived filing status resets filingRef to 0, which effectiveSaveWriteContract also
        // does when it archives a change.
        if(changeEntity.getChangeFilingStatus() != null && FilingStatusEnum.已归档.getTypeCode() == changeEntity.getChangeFilingStatus()){
            changeEntity.setFilingRef(0);
        }

        //处理子表tid tpid
        List<ChangeDetailEntity> beforeDetails = changeEntity.getDetailList();
        // The client sends the detail tree with temporary tid and tpid strings. Real ids and
        // parent ids are assigned in two passes, so a child can point to a parent whether the
        // parent appears before or after it.
        if(CollectionUtils.isNotEmpty(beforeDetails)){
            // The key is tid concatenated with sourceType, so equal tids from different source
            // types map to different ids. Example: tid 101 with sourceType 2 gives key 1012.
            Map<String, Long> idMap = new HashMap<>();
            for(ChangeDetailEntity detail: beforeDetails){
                if(null==detail.getChangeId()){
                    detail.setChangeId(changeEntity.getId());
                }
                // Rows marked del keep their current id and parentId and are left out of the id
                // map, so no surviving row can be re-parented under a deleted one.
                if(!"del".equals(detail.getRowState())){
                    //新单据或没有id的行生成新id
                    if(null == changeVO.getId() || null == detail.getId()){
                        // A new change renumbers every row, including rows copied from the
                        // contract that still carry contract row ids. Their link to the contract
                        // stays in srcTblId.
                        detail.setId(IdWorker.getId());
                    }
                    idMap.put(detail.getTid().toString()+detail.getSourceType(), detail.getId());
                    detail.setParentId(null);
                }
            }
            // Second pass: each surviving row's tpid is resolved through the id map. A tpid with
            // no match leaves parentId null, because the first pass cleared it.
            for(ChangeDetailEntity detail: beforeDetails){
                if(!"del".equals(detail.getRowState()) && StringUtils.isNotEmpty(detail.getTpid())){
                    detail.setParentId(idMap.get(detail.getTpid().toString()+detail.getSourceType()));
                }
            }
        }
        //删除上一版本推送的目标成本
        if(Boolean.FALSE.equals(isControl)){
            // delFlag decides whether the target cost pushed for the previous version is deleted.
            // It is true for a change not yet in the table; a new change already has an id here,
            // so its lookup returns null.
            boolean delFlag = false;
            if (changeEntity.getId() == null) {
                delFlag = true;
            } else {
                ChangeEntity dbEntity = changeService.selectById(changeEntity.getId());
                delFlag = dbEntity == null;
            }

            // Changes with this fixed pricing type id skip both the target-cost delete and the
            // push. changeMnyCtrl excludes the same id.
            if(delFlag && !changeEntity.getPricingTypeId().equals(2026479390632300545L)){
            List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
                //请求目标成本
                ExecutionVO executionVO1 = getLastExecutionVO(changeEntity.getContractId());
                totalExecutionVOList.add(executionVO1.getTotalVO());
                logger.info("目标成本推送数据：{}", JSON.toJSONString(totalExecutionVOList, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
                // Deletes the target cost last pushed for this contract, from the latest change or
                // from the contract itself, before the new version is pushed below. A failed
                // response throws, which rolls back the whole transaction.
                CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
                if (!response.isSuccess()) {
                    throw new BusinessException("目标成本推送失败," + response.getMsg());
                }
            }
        }


        if(Boolean.FALSE.equals(isControl)){
            // Persistence happens only on this path. saveWriteContract must follow so that the
            // contract points at this change and shows 变更中.
            super.saveOrUpdate(changeEntity, false);
            //回写主合同
            saveWriteContract(changeEntity);
            //目标成本推送
            if(!changeEntity.getPricingTypeId().equals(2026479390632300545L)) {
                // The change is mapped to a ContractVO and pushed as a labour change bill when
                // contractType is 0, otherwise as a professional change bill. A failed aggPush
                // throws and undoes the change save and the contract write-back.
                String linkUrl = getLinkUrl(BeanMapper.map(changeEntity,ChangeVO.class));
                ExecutionVO executionVO = contractService.targetCost(BeanMapper.map(changeEntity,ContractVO.class),linkUrl,changeEntity.getContractType(),changeEntity.getContractType().equals(0)? ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode():ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode());
                logger.info("合同变更保存，目标成本推送数据： {}",JSON.toJSONString(executionVO));
                CommonResponse<String> response = executionApi.aggPush(executionVO);
                logger.info("合同变更保存，目标成本推送数据结果：{}",JSONObject.toJSONString(response));
                if (!response.isSuccess()) {
                    throw new BusinessException("目标成本推送失败,"+response.getMsg());
                }
            }
            // Re-reads the saved change so the caller gets the detail tree and the useNum and
            // minDetailNum flags that queryDetail adds.
            return queryDetail(changeEntity.getId());
        }
        // Control path: the unsaved entity is returned with its generated id and bill code and any
        // parent ids resolved.
        return BeanMapper.map(changeEntity, ChangeVO.class);
    }

    /**
     * Builds the target-cost payload that was last pushed for a contract. The newest change by
     * create_time is used, whatever its state, with the labour or professional change bill type.
     * When the contract has no change, the contract itself is used with the contract bill type.
     * The link URL is left empty because the payload is only used for aggDel and for lastSourceId.
     */
    private ExecutionVO getLastExecutionVO(Long contractId) {
        QueryWrapper<ChangeEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("contract_id", contractId).orderByDesc("create_time");
        List<ChangeEntity> list = changeService.list(wrapper);
        ChangeEntity delTargetEntity = null;
        ExecutionVO executionVO1;
        if (!list.isEmpty()) {
            delTargetEntity = list.get(0);
            executionVO1 = contractService.targetCost(BeanMapper.map(delTargetEntity,ContractVO.class),"",delTargetEntity.getContractType(),delTargetEntity.getContractType().equals(0)? ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode():ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode());
        }
        else {
            ContractEntity contractEntity = contractService.selectById(contractId);
            executionVO1 = contractService.targetCost(BeanMapper.map(contractEntity,ContractVO.class),"",contractEntity.getContractType(),contractEntity.getContractType().equals(0)? ProsubBillTypeEnum.劳务分包合同.getBillTypeCode():ProsubBillTypeEnum.专业分包合同.getBillTypeCode());
        }
        return executionVO1;
    }

    @Override
    public String getLinkUrl(ChangeVO cv){
        String frontendBaseHost = "";
        if(StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)){
            frontendBaseHost = BASE_HOST_FRONTEND;
        }else{
            frontendBaseHost = BASE_HOST;
        }
        String linkUrl;
        if(cv.getContractType().intValue()==0){
            if(cv.getAddType().intValue()==0){
                linkUrl = frontendBaseHost + "ejc-prosub-frontend/#/laborSubList/changeCard?id=" + cv.getId()+
                        "&supplementFlag="+ cv.getSupplementFlag()+"&routeType=" + 1 + "&cardType=laborSubCard" + "&performanceStatus=" + cv.getPerformanceStatus();
            }else{
                linkUrl = frontendBaseHost + "ejc-prosub-frontend/#/laborSubList/changeCard?id=" + cv.getId()+
                        "&supplementFlag="+ cv.getSupplementFlag()+"&routeType=" + 1 + "&cardType=laborSubDirectCard" + "&performanceStatus=" + cv.getPerformanceStatus();
            }
        }else{
            if(cv.getAddType().intValue()==0){
                linkUrl = frontendBaseHost + "ejc-prosub-frontend/#/proSubList/changeCard?id=" + cv.getId()+
                        "&supplementFlag="+ cv.getSupplementFlag()+"&routeType=" + 1 + "&cardType=proSubCard" + "&performanceStatus=" + cv.getPerformanceStatus();
            }else{
                linkUrl = frontendBaseHost + "ejc-prosub-frontend/#/proSubList/changeCard?id=" + cv.getId()+
                        "&supplementFlag="+ cv.getSupplementFlag()+"&routeType=" + 1 + "&cardType=proSubDirectCard" + "&performanceStatus=" + cv.getPerformanceStatus();
            }
        }
        return linkUrl;
    }

    /**
     * Returns true when another change in the current tenant already uses this bill code. The
     * change's own id is excluded only when it is positive, so a new change is compared against
     * every row.
     */
    private boolean checkSameBillCode(ChangeEntity changeEntity) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        LambdaQueryWrapper<ChangeEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(ChangeEntity::getBillCode, changeEntity.getBillCode());
        lambda.eq(ChangeEntity::getTenantId, tenantId);
        if (null != changeEntity.getId() && changeEntity.getId() > 0) {
            lambda.ne(ChangeEntity::getId, changeEntity.getId());
        }
        return super.list(lambda).size() > 0;
    }

    @Override
    public ChangeVO queryDetail(Long id) {
        //前端需要展示树形排序，需保持接口返回顺序
        Map<String, LinkedHashMap<String, String>> orderMap = new HashMap<>();
        LinkedHashMap<String, String> orderParams = new LinkedHashMap<>();
        orderParams.put("treeIndex", "asc");
        orderMap.put("detailList", orderParams);
        orderMap.put("otherCostList", orderParams);

        // Detail and other-cost rows come back in ascending treeIndex order, which buildTree keeps
        // when it nests them.
        ChangeEntity changeEntity = super.selectById(id,orderMap);
        ChangeVO changeVO = new ChangeVO();
        if (null != changeEntity) {
            changeVO = BeanMapper.map(changeEntity, ChangeVO.class);
        }
        //清单项目间相互影响：原清单项目金额 = 0, 则该原清单项目不允许删除
        List<Long> srcTblIdList = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(changeVO.getDetailList())){
            // String tid and tpid copies of id and parentId are what the client tree and
            // insertOrUpdate's second pass use to link children to parents.
            for(ChangeDetailVO detail: changeVO.getDetailList()){
                detail.setTid(detail.getId().toString());
                detail.setTpid(detail.getParentId() != null ? detail.getParentId().toString() : null);
                srcTblIdList.add(detail.getSrcTblId());
            }

            //判断主清单中被引用的原清单项目是否被用过
            List<ChangeDetailVO> usefulDetailList = selectUsefulByIds(changeVO.getDetailList().stream().map(ChangeDetailVO :: getSrcTblId).collect(
                    Collectors.toList()));
            Map<Long, Integer> usefulDetailMap = new HashMap<>();
            if(CollectionUtils.isNotEmpty(usefulDetailList)){
                for(ChangeDetailVO c: usefulDetailList){
                    usefulDetailMap.put(c.getSrcTblId(), c.getUseNum());
                }
            }
            // useNum is reduced to a flag: 1 when the source row appears in the mapper result with
            // a non-null count, otherwise null.
            for(ChangeDetailVO c: changeVO.getDetailList()){
                if(null != usefulDetailMap.get(c.getSrcTblId())){
                    c.setUseNum(1);
                }else{
                    c.setUseNum(null);
                }
            }

            //最小状态的原清单id
            List<ChangeDetailVO> minDetailNumList = selectMinDetailNumByIds(changeVO.getDetailList().stream().map(ChangeDetailVO::getSrcTblId).collect(
                    Collectors.toList()));
            // Each detail receives the smallest quantity the mapper reports for its source row, or
            // null when the mapper returns nothing for it.
            Map<Long, BigDecimal> minDetailNumMap = new HashMap<>();
            if(CollectionUtils.isNotEmpty(minDetailNumList)){
                for(ChangeDetailVO c: minDetailNumList){
                    minDetailNumMap.put(c.getSrcTblId(), c.getMinDetailNum());
                }
            }
            for(ChangeDetailVO c: changeVO.getDetailList()){
                if(null != minDetailNumMap.get(c.getSrcTblId())){
                    c.setMinDetailNum(minDetailNumMap.get(c.getSrcTblId()));
                }else{
                    c.setMinDetailNum(null);
                }
            }

            // Nesting happens after both flags are set, because the loops above walk the flat
            // list.
            changeVO.setDetailList(TreeNodeBUtil.buildTree(changeVO.getDetailList()));
        }
        return changeVO;
    }

    @Override
    public CommonResponse<String> deleteById(Long changeBillId) {
        ChangeEntity entity = super.selectById(changeBillId);
        ContractEntity contractEntity = contractService.selectById(entity.getContractId());
        //更新主表信息
        QueryWrapper<ChangeEntity> query = new QueryWrapper<>();
        // Counts the contract's other undeleted changes to decide the status left on the contract
        // once this change is gone.
        query.eq("contract_id",contractEntity.getId()).eq("dr", BaseVO.DR_UNDELETE).ne("id",changeBillId);
        long count = super.count(query);
        contractEntity.setChangeVersion(contractEntity.getChangeVersion()-1);
        contractEntity.setChangeStatus(count>0?ChangeStatusEnum.已变更.getCode():ChangeStatusEnum.未变更.getCode());
        contractEntity.setChangingMny(BigDecimal.ZERO);
        contractEntity.setChangingTaxMny(BigDecimal.ZERO);
        contractEntity.setChangeCode(null);
        contractEntity.setChangeId(null);
        contractEntity.setChangeDate(null);
        contractEntity.setChangeDraftType(null);
        contractEntity.setChangeContractSignatureStatus(null);
        contractEntity.setChangeFileId(null);
        contractEntity.setChangeContractName(null);
        // The contract is updated before the change is removed, so the contract no longer points
        // at a change that is gone.
        contractService.update(contractEntity, new QueryWrapper<ContractEntity>().eq("id", contractEntity.getId()), false);
        //删除变更单
        super.removeById(changeBillId, false);
        return CommonResponse.success("删除成功！");
    }

    @Override
    public Map<String, Object> queryChangeCompare(Long id) {
        LinkedHashMap<String, String> orderByParams = new LinkedHashMap<>();
        orderByParams.put("treeIndex","asc");
        Map<String, LinkedHashMap<String, String>> orders = new HashMap<>();
        orders.put("detailList", orderByParams);
        ChangeEntity changeEntity = super.selectById(id,orders);
        ChangeCompareVO changeCompareVO = BeanMapper.map(changeEntity, ChangeCompareVO.class);
        ContractEntity contractEntity = contractService.selectById(changeEntity.getContractId());
        ChangeCompareVO beforeChangeVO = new ChangeCompareVO();
        // At approval effectiveSaveWriteContract copies the contract, whose changeId
        // saveWriteContract has set to this change, into a record. So the newest record carrying
        // this change id holds the contract as it was just before the change took effect.
        if(BillStateEnum.PASSED_STATE.getBillStateCode().equals(changeEntity.getBillState())
            || BillStateEnum.COMMITED_STATE.getBillStateCode().equals(changeEntity.getBillState())){
            LambdaQueryWrapper<RecordEntity> lambda = Wrappers.lambdaQuery();
            lambda.eq(RecordEntity::getChangeId, id)
                    .eq(RecordEntity::getContractId, changeEntity.getContractId())
                    .orderByDesc(RecordEntity::getCreateTime);
            List<RecordEntity> recordList = recordService.list(lambda);
            // Without a matching record oldData stays as an empty ChangeCompareVO.
            if(recordList!=null && recordList.size()>0 && recordList.get(0)!=null){
                beforeChangeVO = BeanMapper.map(recordList.get(0), ChangeCompareVO.class);
            }
        }else{
            beforeChangeVO = BeanMapper.map(contractEntity, ChangeCompareVO.class);
        }
        Map<String, Object> returnMap = new HashMap<>();
        if (changeCompareVO != null && beforeChangeVO != null) {
            if (CollectionUtils.isNotEmpty(changeCompareVO.getDetailList())) {
                // Only detail rows with a change type are kept, and the tree is rebuilt from the
                // filtered rows.
                List<ChangeDetailVO> newDetailList = changeCompareVO.getDetailList().stream().filter(d -> StringUtils.isNotBlank(d.getChangeType())).collect(Collectors.toList());
                changeCompareVO.setDetailList(TreeNodeBUtil.buildTree(newDetailList));
            }
            if (CollectionUtils.isNotEmpty(changeCompareVO.getOtherCostList())) {
                changeCompareVO.setOtherCostList(changeCompareVO.getOtherCostList().stream().filter(d -> StringUtils.isNotBlank(d.getChangeType())).collect(Collectors.toList()));
            }
            if (CollectionUtils.isNotEmpty(changeCompareVO.getClauseList())) {
                // A clause is kept when it has no before-content or its content differs from it,
                // so clauses edited back to the original text drop out.
                changeCompareVO.setClauseList(changeCompareVO.getClauseList().stream().filter(clause -> (null == clause.getBeforeClauseContent() || !clause.getBeforeClauseContent().equals(clause.getClauseContent()))).collect(Collectors.toList()));
            }
            if (CollectionUtils.isNotEmpty(changeCompareVO.getPaymentList())) {
                // A payment term is kept when it has no before-scale or its scale differs.
                // BigDecimal.equals also compares scale, so 30 and 30.00 count as different.
                changeCompareVO.setPaymentList(changeCompareVO.getPaymentList().stream().filter(payment -> (null == payment.getBeforePaymentScale() || !payment.getBeforePaymentScale().equals(payment.getPaymentScale()))).collect(Collectors.toList()));
            }
            returnMap.put("newData", changeCompareVO);
            returnMap.put("oldData", beforeChangeVO);
        }
        return returnMap;
    }

    /**
     * Marks the contract as 变更中 and points it at this change: changeId, bill code, version, date,
     * draft type, signature status, file id, name and the amounts being changed. deleteById clears
     * these fields again and effectiveSaveWriteContract replaces them at approval.
     */
    private void saveWriteContract(ChangeEntity changeEntity) {
        //更新主表数据
        LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(ContractEntity::getChangeId, changeEntity.getId());
        // The change amount includes tax. Example: changeMny 1090 and changeTax 90 give
        // changingMny 1000 and changingTaxMny 1090. The untaxed amount is set only when both
        // values are present.
        if (null != changeEntity.getChangeMny() && null != changeEntity.getChangeTax()) {
            updateWrapper.set(ContractEntity::getChangingMny, changeEntity.getChangeMny().subtract(changeEntity.getChangeTax()));
        }
        updateWrapper.set(ContractEntity::getChangingTaxMny, changeEntity.getChangeMny());
        updateWrapper.set(ContractEntity::getChangeCode, changeEntity.getBillCode());
        updateWrapper.set(ContractEntity::getChangeVersion, changeEntity.getChangeVersion());
        updateWrapper.set(ContractEntity::getChangeStatus, ChangeStatusEnum.变更中.getCode());
        updateWrapper.set(ContractEntity::getChangeDate, changeEntity.getChangeDate());
        updateWrapper.set(ContractEntity::getChangeDraftType, changeEntity.getChangeDraftType());
        // The change stores its signature status in a form that is parsed into an Integer for the
        // contract column.
        updateWrapper.set(ContractEntity::getChangeContractSignatureStatus, Integer.valueOf(changeEntity.getSignatureStatus()));
        updateWrapper.set(ContractEntity::getChangeFileId, changeEntity.getChangeFileId());
        updateWrapper.set(ContractEntity::getChangeContractName, changeEntity.getContractName());
        updateWrapper.eq(BaseEntity::getId, changeEntity.getContractId());
        // The update wrapper's set clauses and id filter decide what is written, with the freshly
        // loaded contract passed as the entity argument.
        contractService.update(contractService.selectById(changeEntity.getContractId()), updateWrapper, false);
    }

    @Override
    public ChangeVO queryChangeRecord(Long contractId, Long changeId) {
        //获取合同信息
        ContractEntity contractEntity = contractService.selectById(contractId);
        //查询变更详情
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contract_id", new Parameter("eq", contractEntity.getId()));
        queryParam.getParams().put("change_id", new Parameter("eq", changeId));
        //按创建时间降序排列
        queryParam.getOrderMap().put("createTime", "desc");

        // Records are sorted by createTime descending, so the first element is the latest snapshot
        // taken for this change.
        List<RecordEntity> recordList = recordService.queryList(queryParam);
        ChangeVO changeVO = new ChangeVO();
        if (CollectionUtils.isNotEmpty(recordList)) {
            changeVO = BeanMapper.map(recordList.get(0), ChangeVO.class);
        }
        // resetSub turns the record's rows into change rows with before-values and add row state,
        // just as it does for contract rows in addConvertByConId.
        if (changeVO != null) {
            resetSub(changeVO);
        }
        return changeVO;
    }

    /**
     * Turns contract or record child rows inside a ChangeVO into rows of a new change. Each row
     * keeps its original id in srcTblId, copies current values into the before-change fields and
     * is marked add. Details also get tid and tpid, the useNum and minDetailNum flags and tree
     * nesting. Other costs, clauses and payments get their change type cleared. The rows keep
     * their original ids, which insertOrUpdate replaces because a new change has no id.
     */
    private void resetSub(ChangeVO changeVO) {
        List<ChangeDetailVO> changeDetailList = changeVO.getDetailList();
        //清单项目间相互影响：原清单项目金额 = 0, 则该原清单项目不允许删除; 选择原清单项目, 系统将该清单项目的金额回写到变更单里的原合同金额,不可修改
        if (CollectionUtils.isNotEmpty(changeDetailList)) {
            List<Long> srcTblIdList = new ArrayList<>();
            // The before fields freeze quantity, price, labour price and tax rate as they stood,
            // and queryChangeCompare and the control checks compare against them.
            changeDetailList.forEach(changeDetailVO -> {
                changeDetailVO.setSrcTblId(changeDetailVO.getId());
                changeDetailVO.setBeforeChangeNum(changeDetailVO.getDetailNum());
                changeDetailVO.setBeforeChangePrice(changeDetailVO.getDetailPrice());
                changeDetailVO.setBeforeChangeArtificialPrice(changeDetailVO.getDetailArtificialPrice());
                changeDetailVO.setBeforeChangeRate(changeDetailVO.getDetailTaxRate());
                // tid and tpid reproduce the original parent links as strings, so insertOrUpdate's
                // second pass can rebuild the hierarchy with new ids.
                changeDetailVO.setTid(changeDetailVO.getId().toString());
                changeDetailVO.setTpid(changeDetailVO.getParentId() != null ? changeDetailVO.getParentId().toString() : null);
                // add makes every copied row be saved as a new change row, even though it came
                // from an existing contract row.
                changeDetailVO.setRowState("add");
                srcTblIdList.add(changeDetailVO.getSrcTblId());
            });

            //判断主清单中被引用的原清单项目是否被用过
            List<ChangeDetailVO> usefulDetailList = selectUsefulByIds(changeDetailList.stream().map(ChangeDetailVO :: getSrcTblId).collect(
                    Collectors.toList()));
            LinkedHashMap<Long, Integer> usefulDetailMap = new LinkedHashMap<>();
            if(CollectionUtils.isNotEmpty(usefulDetailList)){
                for(ChangeDetailVO c: usefulDetailList){
                    usefulDetailMap.put(c.getSrcTblId(), c.getUseNum());
                }
            }
            // As in queryDetail, useNum becomes 1 for source rows the mapper reports as used and
            // null otherwise.
            for(ChangeDetailVO c: changeDetailList){
                if(null != usefulDetailMap.get(c.getSrcTblId())){
                    c.setUseNum(1);
                }else{
                    c.setUseNum(null);
                }
            }

            //最小状态的原清单id
            List<ChangeDetailVO> minDetailNumList = selectMinDetailNumByIds(changeVO.getDetailList().stream().map(ChangeDetailVO::getSrcTblId).collect(
                    Collectors.toList()));
            Map<Long, BigDecimal> minDetailNumMap = new HashMap<>();
            if(CollectionUtils.isNotEmpty(minDetailNumList)){
                for(ChangeDetailVO c: minDetailNumList){
                    minDetailNumMap.put(c.getSrcTblId(), c.getMinDetailNum());
                }
            }
            for(ChangeDetailVO c: changeVO.getDetailList()){
                if(null != minDetailNumMap.get(c.getSrcTblId())){
                    c.setMinDetailNum(minDetailNumMap.get(c.getSrcTblId()));
                }else{
                    c.setMinDetailNum(null);
                }
            }
        }
        // buildTree runs outside the isNotEmpty guard, so it also receives an empty or null list.
        changeVO.setDetailList(TreeNodeBUtil.buildTree(changeDetailList));
        List<ChangeOtherCostVO> changeOtherCostVOList = changeVO.getOtherCostList();
        //原合同其他费用的金额作为变更前金额带入
        if (CollectionUtils.isNotEmpty(changeOtherCostVOList)) {
            // Other-cost rows keep the contract's quantity, price and rate as before-values, and
            // the change type is cleared so they do not appear as changed until edited.
            changeOtherCostVOList.forEach(changeOtherCostVO -> {
                changeOtherCostVO.setSrcTblId(changeOtherCostVO.getId());
                changeOtherCostVO.setBeforeChangeCostNum(changeOtherCostVO.getCostNum());
                changeOtherCostVO.setBeforeChangeCostPrice(changeOtherCostVO.getCostPrice());
                changeOtherCostVO.setBeforeChangeCostRate(changeOtherCostVO.getCostTaxRate());
                // A null change type also keeps these rows out of queryChangeCompare's newData
                // until the user marks them.
                changeOtherCostVO.setChangeType(null);
                changeOtherCostVO.setRowState("add");
            });
        }
        List<ChangeClauseVO> changeClauseList = changeVO.getClauseList();
        //原合同条款的内容作为变更前内容带入
        if (CollectionUtils.isNotEmpty(changeClauseList)) {
            // A clause's current text becomes its before-content. queryChangeCompare later keeps
            // only clauses whose text no longer matches it.
            changeClauseList.forEach(changeClauseVO -> {
                changeClauseVO.setRowState("add");
                changeClauseVO.setSrcTblId(changeClauseVO.getId());
                changeClauseVO.setChangeType(null);
                changeClauseVO.setBeforeClauseContent(changeClauseVO.getClauseContent());
            });
        }
        List<ChangePaymentVO> payList = changeVO.getPaymentList();
        //原合同付款条款的比例作为变更前比例带入
        if (CollectionUtils.isNotEmpty(payList)) {
            payList.forEach(item -> {
                item.setRowState("add");
                item.setSrcTblId(item.getId());
                item.setChangeType(null);
                item.setBeforePaymentScale(item.getPaymentScale());
            });
        }
    }

    @Override
    public CommonResponse<String> effectiveSaveWriteContract(Long changeBillId,String billTypeCode,Boolean commitState, boolean filingFlag) {
        CommonResponse<String> resp = null;
        ChangeEntity changeEntity = changeService.selectById(changeBillId);
        // With commitState set, the commit date and the current session user's code and name are
        // stamped on the change.
        if(commitState){
            changeEntity.setCommitDate(new Date());
            changeEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
            changeEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
        }
        logger.info("进入变更终审！变更表数据------------->: {}",JSONObject.toJSONString(changeEntity));
        // queryDetail returns the contract with its child lists. Those lists are the source for
        // the snapshot and the base onto which the change is applied.
        ContractVO contractVO = contractService.queryDetail(changeEntity.getContractId());

        //查询该合同已有的记录数，得到本次记录的版本
        QueryWrapper<RecordEntity> countQuery = new QueryWrapper<>();
        // The record version is the contract's count of undeleted records plus one. Example: two
        // earlier records make this snapshot version 3.
        countQuery.eq("contract_id",contractVO.getId()).eq("dr", BaseVO.DR_UNDELETE);
        int curRecordVersion = (int) recordService.count(countQuery);
        //保存主合同子表原版本
        Map<Long, Integer> contIdVersionMap = new HashMap<>();
        //复制变更前主合同数据到变更记录表
        RecordEntity recordEntity = BeanMapper.map(contractVO, RecordEntity.class);
        // BeanMapper copied the contract id into the record's id. It moves to contractId and id is
        // cleared, so the save inserts a new record row.
        recordEntity.setContractId(recordEntity.getId());
        //记录表里是履约时显示版本
        //合同的初始版本为0需要加1
        recordEntity.setChangeVersion(curRecordVersion + 1);
        recordEntity.setId(null);
        logger.info("变更前主合同数据: {}",JSONObject.toJSONString(contractVO));
        logger.info("变更前主合同子表detail数据: {}",JSONObject.toJSONString(contractVO.getDetailList()));
        logger.info("记录表从主合同表复制的数据: {}",JSONObject.toJSONString(recordEntity));
        logger.info("记录表从主合同表复制的数据的子表detail数据: {}",JSONObject.toJSONString(recordEntity.getDetailList()));
        // Each detail and other-cost row's version is remembered by its contract row id before the
        // ids are cleared. The replacement contract rows later get those versions back through
        // contIdVersionMap.
        if(CollectionUtils.isNotEmpty(recordEntity.getDetailList())){
            recordEntity.getDetailList().forEach(vo -> {
                contIdVersionMap.put(vo.getId(),vo.getVersion());
                vo.setSrcTableId(vo.getId());
                vo.setId(null);});
        }
        if(CollectionUtils.isNotEmpty(recordEntity.getClauseList())){
            recordEntity.getClauseList().forEach(vo -> {vo.setSrcTableId(vo.getId());vo.setId(null);});
        }
        if(CollectionUtils.isNotEmpty(recordEntity.getOtherCostList())){
            recordEntity.getOtherCostList().forEach(vo -> {contIdVersionMap.put(vo.getId(),vo.getVersion());vo.setSrcTableId(vo.getId());vo.setId(null);});
        }
        if(CollectionUtils.isNotEmpty(recordEntity.getPaymentList())){
            recordEntity.getPaymentList().forEach(vo -> {vo.setSrcTableId(vo.getId());vo.setId(null);});
        }
        logger.info("记录表从主合同表复制的子表detail数据，设置id后的值: {}",JSONObject.toJSONString(recordEntity.getDetailList()));

        //保存主合同数据到记录表
        recordService.saveOrUpdate(recordEntity, false);
        // The record's id is filled by the save above. The attachment copy below needs it as the
        // target bill id.
        logger.info("审批-变更记录表保存主合同数据成功！");
        //变更前的单据编码
        String srcBillCode = PROSUB_Bill_CODE;
        //变更后停留在记录表的单据编码
        String targetBillCode = PROSUB_RECORD_Bill_CODE;
        // contractType 0 switches the source and target bill codes from the professional pair to
        // the labour pair.
        if(contractVO.getContractType().equals(0)){
            srcBillCode = LABORSUB_Bill_CODE;
            targetBillCode = LABORSUB_RECORD_Bill_CODE;
        }
        //同步变更前合同的附件至记录表对应单据
        resp = copyFile(contractVO.getId().toString(),srcBillCode,recordEntity.getId().toString(),targetBillCode,CONTRACT_ATTACH_SOURCE_TYPE,true);
        // A failure to copy the old contract's attachments to the record is only logged. The
        // approval continues.
        if(resp != null){
            logger.error("同步原合同附件到记录单据失败，失败原因：{}",JSONObject.toJSONString(resp));
        }

        //更新主合同表的合同状态
        logger.info("更新变更数据到主合同表,contractVO---------------->: {}", JSONObject.toJSONString(contractVO));
        // The contract's own fields, ids and child lists are kept, and only the header fields
        // listed below are replaced with the change's values.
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
        contractEntity.setContractFilePath(changeEntity.getContractFilePath());
        contractEntity.setContractFileId(changeEntity.getContractFileId());
        contractEntity.setContractTemplateId(changeEntity.getContractTemplateId());
        contractEntity.setContractTemplateName(changeEntity.getContractTemplateName());
        contractEntity.setContractFileVersionId(changeEntity.getContractFileVersionId());
        //注意是否合同文件版本同步
        contractEntity.setContractFileVersion(changeEntity.getContractFileVersion());
        contractEntity.setProjectAddress(changeEntity.getProjectAddress());
        contractEntity.setInvoiceTypeId(changeEntity.getInvoiceTypeId());
        contractEntity.setInvoiceTypeName(changeEntity.getInvoiceTypeName());
        contractEntity.setContractCategoryProperty(changeEntity.getContractCategoryProperty());
        contractEntity.setSubType(changeEntity.getSubType());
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

        // The contract becomes 已变更 and its in-progress amounts are cleared, ending the 变更中 state
        // that saveWriteContract set.
        contractEntity.setChangeStatus(ChangeStatusEnum.已变更.getCode());
        contractEntity.setChangingMny(null);
        contractEntity.setChangingTaxMny(null);
        logger.info("1212-进入变更终审审核完回调------>合同提交，线下签订直接修改签章状态");
        // Approval sets the change to signed and 履约中. Both queryDetailRecord and
        // updateTotalChangeDataByContractId select on the latter.
        changeEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
        changeEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
        //判断是否归档，如果归档修改changeEntity(原)合同变更归档信息
        if(filingFlag){
            // With filingFlag the change is marked archived and filingRef is reset to 0, as
            // insertOrUpdate does for archived changes.
            changeEntity.setChangeFilingStatus(FilingStatusEnum.已归档.getTypeCode());
            changeEntity.setFilingRef(0);
        }
        // The effective date is the approval time.
        changeEntity.setEffectiveDate(new Date());
        //同步变更附件至原合同中
        resp = copyFile(changeBillId.toString(),billTypeCode,contractEntity.getId().toString(),srcBillCode,"subChangeContractFile",false);
        // Change attachments of source type subChangeContractFile go to the contract bill under
        // the contract attachment source type. A failure fails the approval.
        if(resp != null){
            logger.error("同步变更附件到原合同失败，失败原因：{}",JSONObject.toJSONString(resp));
            throw new BusinessException(resp.getMsg());
        }

        // The change is saved before the contract so its new 履约中 status is already stored when the
        // pool totals are summed at the end.
        changeService.saveOrUpdate(changeEntity);
        // Signed-file information is updated only for changes drafted online or uploaded. Other
        // draft types skip it.
        if(DraftTypeEnum.线上起草.getCode().equals(changeEntity.getChangeDraftType()) || DraftTypeEnum.上传合同.getCode().equals(changeEntity.getChangeDraftType())){
            contractFileService.updateSignedFileInfo(changeBillId,"contractChange");
        }
        logger.info("更新变更表合同状态和数据,changeEntity---------->： {}",JSONObject.toJSONString(changeEntity));
        logger.info("更新变更表数据到主合同开始----------->" + contractEntity.getChangeStatus());

        // Mapping the change to a ContractEntity gives contract-typed child rows that still carry
        // change row ids. Those ids are translated below.
        ContractEntity contractChangeEntity = BeanMapper.map(changeEntity, ContractEntity.class);
        //清单list
        List<ChangeDetailEntity> changeDetailList = changeEntity.getDetailList();
        // Each change row id maps to its contract row id: the srcTblId of the contract row it came
        // from, or a new id for rows added in the change. Example: change row 900 with srcTblId
        // 100 maps to 100, and a new row 902 gets a fresh id.
        Map<Long, Long> changDetailIdMap = new HashMap<>();
        Map<Long, Long> changeParentIdMap = new HashMap<>();
        //处理新增的清单数据
        if(CollectionUtils.isNotEmpty(changeDetailList)) {
            // New rows receive their id in this single pass, so a child and its new parent resolve
            // to the same generated id below.
            changeDetailList.forEach(changeDetailEntity -> changDetailIdMap.put(changeDetailEntity.getId(), changeDetailEntity.getSrcTblId() != null ? changeDetailEntity.getSrcTblId() : IdWorker.getId()));
            changeDetailList.forEach(changeDetailEntity -> {
                if (changeDetailEntity.getParentId() != null) {
                    changeParentIdMap.put(changeDetailEntity.getId(), changDetailIdMap.get(changeDetailEntity.getParentId()));
                }
            });
        }

        List<ContractDetailEntity> contractDetailList = contractChangeEntity.getDetailList();
        Map<Long, ContractDetailEntity> oldContractDetailMap = new HashMap<>();
        // 仅在存在目标结果时才构造旧子表数据
        if (null != contractVO.getTargetResultId()) {
            // Only when the contract has a target result are its current detail rows loaded, so
            // their target result values survive the overwrite. Duplicate ids keep the later row.
            ContractEntity oldContractEnitity = contractService.selectById(contractVO.getId());
            List<ContractDetailEntity> oldContractDetailList = oldContractEnitity.getDetailList();
            if(CollectionUtils.isNotEmpty(oldContractDetailList)) {
                oldContractDetailMap = oldContractDetailList.stream().collect(
                        Collectors.toMap(BaseEntity::getId,
                                Function.identity(),
                                (key1, key2) -> key2));
                logger.info("变更合同生效回写数据-旧子表数据-oldContractDetailList：{}", JSONObject.toJSONString(oldContractDetailList));
                logger.info("变更合同生效回写数据-旧子表数据-oldContractDetailMap：{}", JSONObject.toJSONString(oldContractDetailMap));
            }
        }

        // Each change row is rewritten as a contract row: its own id goes to changeBid, its parent
        // id is translated through the same map, and the id becomes the mapped contract id.
        // Example: change row 900 under parent 901, with srcTblIds 100 and 101, becomes contract
        // row 100 under parent 101 with changeBid 900.
        if(CollectionUtils.isNotEmpty(contractDetailList)){
            Long contractBid = null;
            for (ContractDetailEntity contractDetailEntity : contractDetailList) {
                contractBid = changDetailIdMap.get(contractDetailEntity.getId());
                contractDetailEntity.setContractId(changeEntity.getContractId());
                contractDetailEntity.setChangeBid(contractDetailEntity.getId());
                if(null != contractDetailEntity.getParentId()){
                    // Parents are translated with the same map as ids, so the hierarchy keeps
                    // pointing at contract row ids.
                    contractDetailEntity.setParentId(changDetailIdMap.get(contractDetailEntity.getParentId()));
                }
                // 当生效目标成本没有目标结果的时候 不需要给大表中的目标结果设置值
                if (null != oldContractDetailMap && oldContractDetailMap.containsKey(contractBid)) {
                    // Target result quantity, price, base quantity and sell id come from the old
                    // contract row with the same id. New rows, which have fresh ids, get none.
                    contractDetailEntity.setDetailTargetResultNum(oldContractDetailMap.get(contractBid).getDetailTargetResultNum());
                    contractDetailEntity.setDetailTargetResultPrice(oldContractDetailMap.get(contractBid).getDetailTargetResultPrice());
                    contractDetailEntity.setDetailBaseTargetResultNum(oldContractDetailMap.get(contractBid).getDetailBaseTargetResultNum());
                    contractDetailEntity.setDetailTargetResultSellId(oldContractDetailMap.get(contractBid).getDetailTargetResultSellId());
                }
                contractDetailEntity.setId(contractBid);
                // Rows that existed get back their stored version. New rows get null.
                contractDetailEntity.setVersion(contIdVersionMap.get(contractBid));
                contractDetailEntity.setChangeType(null);
            }
        }
        // The translated list replaces the contract's detail list. The contract saveOrUpdate below
        // decides how rows missing from it are handled.
        contractEntity.setDetailList(contractDetailList);
        logger.info("变更合同生效回写数据-新子表数据：{}",JSONObject.toJSONString(contractDetailList));

        //其他费用list
        List<ChangeOtherCostEntity> changeOtherCostList = changeEntity.getOtherCostList();
        Map<Long, Long> changOtherCostIdMap = new HashMap<>();
        //处理新增的其他费用数据
        if(CollectionUtils.isNotEmpty(changeOtherCostList)) {
            // Other costs map only to srcTblId. A row added in the change has none, so its
            // contract id is null.
            changeOtherCostList.forEach(changeOtherCostEntity -> changOtherCostIdMap.put(changeOtherCostEntity.getId(), changeOtherCostEntity.getSrcTblId()));
        }
        List<ContractOtherCostEntity> contractOtherCostList = contractChangeEntity.getOtherCostList();
        if(CollectionUtils.isNotEmpty(contractOtherCostList)){
            Long contractBid = null;
            for (ContractOtherCostEntity contractOtherCostEntity : contractOtherCostList) {
                // Same translation as for details: the change row id moves to changeBid, and the
                // id and version come from the original contract row.
                contractBid = changOtherCostIdMap.get(contractOtherCostEntity.getId());
                //保存变更表id到合同子表
                contractOtherCostEntity.setChangeBid(contractOtherCostEntity.getId());
                contractOtherCostEntity.setId(contractBid);
                contractOtherCostEntity.setVersion(contIdVersionMap.get(contractBid));
                contractOtherCostEntity.setContractId(contractEntity.getId());
            }
        }
        contractEntity.setOtherCostList(contractOtherCostList);

        //条款list
        List<ContractClauseEntity> contractClauseList = contractEntity.getClauseList();
        // Clauses are replaced as a whole rather than matched row by row: every current contract
        // clause is deleted and the change's clauses are inserted as new rows.
        List<ContractClauseEntity> contractChangeClauseList = contractChangeEntity.getClauseList();
        if(CollectionUtils.isNotEmpty(contractClauseList)){
            //先删除主合同原条款数据(条款主要用删除或修改)
            logger.info("删除合同条款子表数据: {}",JSONObject.toJSONString(contractClauseList));
            // The old clauses are deleted by id before the contract save, so the new clause list
            // does not sit beside them.
            contractClauseService.deleteByIds(contractClauseList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        }
        if(CollectionUtils.isNotEmpty(contractChangeClauseList)){
            //设置新插入合同条款数据为新增
            contractChangeClauseList.forEach(clauseEntity -> {clauseEntity.setChangeBid(clauseEntity.getId());clauseEntity.setId(null);clauseEntity.setRowState("add");clauseEntity.setContractId(contractEntity.getId());});
        }
        // Clause rows arrive with null id, add row state, their change row id in changeBid and the
        // contract's id.
        contractEntity.setClauseList(contractChangeClauseList);

        //付款条款list
        List<ContractPaymentEntity> contractPayList = contractEntity.getPaymentList();
        List<ContractPaymentEntity> pList = contractChangeEntity.getPaymentList();
        // Payment terms are replaced the same way as clauses: old rows are deleted by id and the
        // change's rows are inserted as new, with the change row id in changeBid.
        if(CollectionUtils.isNotEmpty(contractPayList)){
            logger.info("删除合同付款阶段子表数据: {}",JSONObject.toJSONString(contractPayList));
            //删除原合同付款条款数据(主要用删除或修改)
            contractPaymentService.deleteByIds(contractPayList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        }
        if(CollectionUtils.isNotEmpty(pList)){
            //设置新插入合同条款数据为新增
            pList.forEach(item -> {item.setChangeBid(item.getId());item.setId(null);item.setRowState("add");item.setContractId(contractEntity.getId());});
        }
        contractEntity.setPaymentList(pList);
        // Saves the rebuilt contract with all four child lists in one call.
        contractService.saveOrUpdate(contractEntity, false);
        // 推送合同
        boolean pushContractRes = contractService.pushContract(BeanMapper.map(contractEntity,ContractVO.class));
        // The pool totals are refreshed only when pushContract reports success. Otherwise the
        // approval still returns success.
        if(pushContractRes){
            // 更新合同变更数据到合同池数据
            this.updateTotalChangeDataByContractId(changeEntity, "approve");
        }

        logger.info("更新合同表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(contractEntity));
        return CommonResponse.success("变更单生效，回写合同成功！");
    }

    @Override
    public void updateTotalChangeDataByContractId(ChangeEntity changeEntity, String type) {
        logger.info("合同变更"+("back".equals(type)?"撤回":"审批通过")+"后更新合同池累计变更金额（含税、无税、税额）和累计变更比例，开始，changeEntity={}，type={}", JSONObject.toJSONString(changeEntity),type);
        // 同一个合同对应多个变更 需要合计变更金额
        QueryWrapper<ChangeEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("dr",0).eq("tenant_id",InvocationInfoProxy.getTenantid())
                .eq("contract_id",changeEntity.getContractId())
                .eq("performance_status",PerformanceStatusEnum.履约中.getCode());
        // For type back this change is left out of the sums, so withdrawing it removes its amount.
        // For approve it is included, since it is already stored as 履约中.
        if("back".equals(type)){
            // 排除当前数据
            wrapper.ne("id",changeEntity.getId());
        }
        // ifnull turns missing amounts into 0. Example: changes of 10,000 (tax 900) and 5,000 (tax
        // 450) give 15,000 with tax, 13,650 without and 1,350 tax.
        wrapper.select("sum(ifnull(change_mny, 0)) as totalChangeTaxMny, " +
                "sum(ifnull(change_mny, 0) - ifnull(change_tax, 0)) as totalChangeMny, " +
                "sum(ifnull(change_tax, 0)) as totalChangeTax");
        Map<String, Object> totalChangeMap = changeService.getMap(wrapper);
        // A null map from getMap is replaced by an empty one, so all totals fall back to zero.
        if(totalChangeMap == null){
            totalChangeMap = new HashMap<>();
        }
        logger.info("查询当前合同的本次变更金额（含税、无税、税额）的累加值作为累计变更金额（含税、无税、税额），查询结果：{}",totalChangeMap);
        BigDecimal totalChangeTaxMny = BigDecimal.ZERO;
        BigDecimal totalChangeMny = BigDecimal.ZERO;
        BigDecimal totalChangeTax = BigDecimal.ZERO;
        BigDecimal totalChangeRate = BigDecimal.ZERO;
        // A query that returns no map counts as zero totals.
        if(totalChangeMap != null){
            totalChangeTaxMny = totalChangeMap.get("totalChangeTaxMny") == null ? BigDecimal.ZERO : new BigDecimal(totalChangeMap.get("totalChangeTaxMny").toString());
            totalChangeMny = totalChangeMap.get("totalChangeMny") == null ? BigDecimal.ZERO : new BigDecimal(totalChangeMap.get("totalChangeMny").toString());
            totalChangeTax = totalChangeMap.get("totalChangeTax") == null ? BigDecimal.ZERO : new BigDecimal(totalChangeMap.get("totalChangeTax").toString());
            // A missing or non-positive base amount leaves the rate at 0. Example: 15,000 over
            // 100,000 gives 0.15000000 at 8 decimals, rounded half down, times 100 gives
            // 15.00000000.
            if(null != changeEntity.getBaseTaxMny() && changeEntity.getBaseTaxMny().compareTo(BigDecimal.ZERO) > 0) {
                // 累计变更比例 = 累计变更金额（含税）/ 合同初始金额（含税）
                totalChangeRate = totalChangeTaxMny.divide(changeEntity.getBaseTaxMny(), 8, BigDecimal.ROUND_HALF_DOWN).multiply(new BigDecimal(100));
            }
            logger.info("计算：累计变更比例 = 累计变更金额（含税） / 合同初始金额（含税） = {}", totalChangeRate);
            ContractPoolVO contractPoolVO = new ContractPoolVO();
            contractPoolVO.setTotalChangeTaxMny(totalChangeTaxMny);
            contractPoolVO.setTotalChangeMny(totalChangeMny);
            contractPoolVO.setTotalChangeTax(totalChangeTax);
            contractPoolVO.setTaotalChangeScale(totalChangeRate);
            // sourceId carries the contract id, not the change id, so every change of the contract
            // updates the same pool entry.
            contractPoolVO.setSourceId(changeEntity.getContractId());
            CommonResponse<ContractPoolVO> saveAfterChangeRes = contractPoolApi.saveOrUpdateContract(contractPoolVO);
            logger.info("合同变更"+("back".equals(type)?"撤回":"审批通过")+"后更新合同池累计变更金额（含税、无税、税额）和累计变更比例，结束，接口返回结果：{}", JSONObject.toJSONString(saveAfterChangeRes));
        }
    }

    /**
     * Delegates to the mapper. queryDetail and resetSub read only srcTblId and useNum from its
     * rows.
     */
    @Override
    public List<ChangeDetailVO> selectUsefulByIds(List<Long> srcTblIdList) {
        return changeMapper.selectUsefulByIds(srcTblIdList);
    }

    /**
     * Delegates to the mapper. queryDetail and resetSub read only srcTblId and minDetailNum from
     * its rows.
     */
    @Override
    public List<ChangeDetailVO> selectMinDetailNumByIds(List<Long> srcTblIdList) {
        return changeMapper.selectMinDetailNumByIds(srcTblIdList);
    }

    @Override
    public ExecutionVO targetCost(ChangeVO contractVO, String linkUrl, Integer contractType, String billTypeCode, boolean lastSourceId)  {

        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        List<DetailExecutionVO> detailList = new ArrayList<>();
        totalVO.setSourceId(contractVO.getId());
        totalVO.setTenantId(contractVO.getTenantId());
        totalVO.setBillCode(contractVO.getBillCode());
        totalVO.setOrgId(contractVO.getOrgId());
        // With lastSourceId requested, the previous source id is set only for a change that is not
        // stored yet: a null id, or an id with no row. It is taken from getLastExecutionVO, which
        // gives the newest change or the contract.
        if(lastSourceId){
            //新变更单时，lastSourceId取上一版本的来源id
            if(null==contractVO.getId()){
                totalVO.setLastSourceId(getLastExecutionVO(contractVO.getContractId()).getTotalVO().getSourceId());
            }else {
                // An existing change id with a stored row leaves lastSourceId unset.
                ChangeEntity change = super.selectById(contractVO.getId());
                if (null == change) {
                    totalVO.setLastSourceId(getLastExecutionVO(contractVO.getContractId()).getTotalVO().getSourceId());
                }
            }
        }
        totalVO.setBillType(billTypeCode);
        //合同类型划分
        if (contractType == 0) {
            totalVO.setBussinessType(BussinessTypeEnum.劳务分包合同.getCode());
        } else {
            totalVO.setBussinessType(BussinessTypeEnum.专业分包合同.getCode());
        }
        //单据类型
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        totalVO.setProjectId(contractVO.getProjectId());
        totalVO.setOrgId(contractVO.getOrgId());
        totalVO.setMoney(contractVO.getContractMny());
        totalVO.setTaxMoney(contractVO.getContractTaxMny());
        totalVO.setLinkUrl(linkUrl);
        if (CollectionUtils.isNotEmpty(contractVO.getDetailList())) {
            // Rows with a null detailNum are left out. targetCostPriceCtrlContractPrice applies
            // the same filter.
            List<ChangeDetailVO> changeDetailVOS = contractVO.getDetailList().stream().filter(item -> item.getDetailNum() != null).collect(Collectors.toList());
            for (ChangeDetailVO contractDetailVO : changeDetailVOS) {
                DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                detailExecutionVO.setSourceId(contractDetailVO.getId());
                detailExecutionVO.setSourceBillId(contractDetailVO.getChangeId());
                detailExecutionVO.setCategoryId(contractDetailVO.getDocCategoryId());

                // categoryFlag is true exactly when the row has no docId.
                if(contractDetailVO.getDocId() == null){
                    detailExecutionVO.setCategoryFlag(true);
                }else{
                    detailExecutionVO.setCategoryFlag(false);
                }
                detailExecutionVO.setCode(contractDetailVO.getDetailCode());
                detailExecutionVO.setCategoryContainFlag(false);
                //查询档案分类的编码与内码
                Assert.notNull(contractDetailVO.getDocCategoryId(), "档案分类id不能为空");
                // Spring's Assert.notNull throws IllegalArgumentException, so a row without
                // docCategoryId stops the whole build before the category lookup.
                if (0 == contractType) {
                    CommonResponse<LabsubCategoryVO> res = shareLabsubApi.queryLabSubByCategoryId(contractDetailVO.getDocCategoryId());
                    // A failed or empty category response throws a BusinessException naming the
                    // labour or professional category.
                    if (!res.isSuccess() || res.getData() == null) {
                        logger.error("根据档案分类id查询劳务分包档案分类信息失败,档案分类ID:{}",contractDetailVO.getDocCategoryId());
                        throw new BusinessException("根据分类ID查询劳务分包档案分类信息失败!");
                    }
                    LabsubCategoryVO categoryVO = res.getData();
                    if (categoryVO == null) {
                        detailExecutionVO.setCategoryInnerCode(null);
                        detailExecutionVO.setCategoryCode(null);
                    } else {
                        detailExecutionVO.setCategoryInnerCode(categoryVO.getInnerCode());
                        detailExecutionVO.setCategoryCode(categoryVO.getCategoryCode());
                    }
                } else {
                    CommonResponse<ProsubCategoryVO> res = shareLabsubApi.queryMajorSubByCategoryId(contractDetailVO.getDocCategoryId());
                    if (!res.isSuccess() || res.getData() == null) {
                        logger.error("根据档案分类id查询专业分包档案分类信息失败,档案分类ID:{}",contractDetailVO.getDocCategoryId());
                        throw new BusinessException("根据分类ID查询专业分包档案分类信息失败!");
                    }
                    ProsubCategoryVO categoryVO = res.getData();
                    if (categoryVO == null) {
                        detailExecutionVO.setCategoryInnerCode(null);
                        detailExecutionVO.setCategoryCode(null);
                    } else {
                        detailExecutionVO.setCategoryInnerCode(categoryVO.getInnerCode());
                        detailExecutionVO.setCategoryCode(categoryVO.getCategoryCode());
                    }
                }

                // Every line must carry a docId. The assertion throws for any row without one,
                // after its category was already looked up.
                Assert.notNull(contractDetailVO.getDocId(), "档案id不能为空");
                detailExecutionVO.setDocId(contractDetailVO.getDocId());
                if (contractType == 0) {
                    detailExecutionVO.setDocType(DocTypeEnum.劳务分包档案.getCode());
                } else {
                    detailExecutionVO.setDocType(DocTypeEnum.专业分包档案.getCode());
                }
                detailExecutionVO.setCode(contractDetailVO.getDetailCode());
                detailExecutionVO.setName(contractDetailVO.getDetailName());
                detailExecutionVO.setUnitName(contractDetailVO.getDetailUnit());
                detailExecutionVO.setNum(contractDetailVO.getDetailNum());
                detailExecutionVO.setMoney(contractDetailVO.getDetailMny());
                detailExecutionVO.setTaxMoney(contractDetailVO.getDetailTaxMny());
                detailList.add(detailExecutionVO);
            }
        }
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(ChangeVO changeVO) {
        logger.info("prosub---ContractServiceImpl---historyPriceCtrlContractPrice()--- 历史价控合同价入参：{}",JSONObject.toJSONString(changeVO));
        // A parameter's controlType is used as an index into this array: 0 none, 1 warn, 2 alert.
        String[] paramsArray = {"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        CommonResponse<List<BillParamVO>> maxParamByCode = new CommonResponse<>();
        CommonResponse<List<BillParamVO>> minParamByCode = new CommonResponse<>();
        Integer contractType = changeVO.getContractType();
        List<ChangeDetailVO> detailList = changeVO.getDetailList();
        // For any contractType other than 0 or 1 both responses stay freshly constructed, and
        // their success flag decides the outcome below.
        if(0 ==contractType){
            maxParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_HISTORY_MAX_PRICE_CTRL_CON_PRICE,changeVO.getOrgId());
            minParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_HISTORY_MIN_PRICE_CTRL_CON_PRICE,changeVO.getOrgId());
        }
        if(1 ==contractType){
            maxParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_HISTORY_MAX_PRICE_CTRL_CON_PRICE,changeVO.getOrgId());
            minParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_HISTORY_MIN_PRICE_CTRL_CON_PRICE,changeVO.getOrgId());
        }
        // Both parameters must load. A failed or empty min response returns an empty list even
        // when the max parameters loaded.
        if (maxParamByCode.isSuccess() && null != maxParamByCode.getData()) {
            if(!minParamByCode.isSuccess() || null == minParamByCode.getData()){
                logger.info("查询价格库历史单价参数查询失败：{}",minParamByCode.getMsg());
                return paramsCheckVOList;
            }
            logger.info("单据控制参数查询结果：{}",JSONObject.toJSONString(maxParamByCode));
            List<BillParamVO> maxParamVOS = maxParamByCode.getData();
            List<BillParamVO> minParamVOS = minParamByCode.getData();
            logger.info("分包合同历史高价控制信息返回："+JSONObject.toJSONString(maxParamVOS));
            logger.info("分包合同历史低价控制信息返回："+JSONObject.toJSONString(minParamVOS));
            //校验合同高价max
            if(CollectionUtils.isNotEmpty(maxParamVOS)){
                // Parameters mapped to none are skipped and add no entry. Active ones add an entry
                // even when no row exceeds, with an empty data source.
                for (BillParamVO maxParamVO : maxParamVOS) {
                    ParamsCheckVO paramsCheckVOMax = new ParamsCheckVO();
                    List<ParamsCheckDsVO>  checkDsVOSMax = new ArrayList<>();
                    BigDecimal roleValueMax = maxParamVO.getRoleValue();
                    paramsCheckVOMax.setWarnType(paramsArray[maxParamVO.getControlType().intValue()]);
                    if("none".equals(paramsArray[maxParamVO.getControlType().intValue()])){continue;}
                    // Rows without a history range are passed over, so only rows priced from the
                    // price library are checked.
                    for (ChangeDetailVO detailVO:detailList){
                        String getHistoryPriceArea = detailVO.getHistoryPriceArea();
                        if(getHistoryPriceArea!=null && !getHistoryPriceArea.isEmpty()){
                            // The range is split on "-" into low at index 0 and high at index 1.
                            // Example: "80-120" gives low 80 and high 120.
                            String[] split = getHistoryPriceArea.split("-");
                            //最大价格和最小价格相同 不做校验
                            BigDecimal maxPrice = new BigDecimal(split[1]);
                            BigDecimal minPrice = new BigDecimal(split[0]);
                            logger.info("分包清单：{}--高价：{}---低价：{}",detailVO.getDetailName(),split[1],split[0]);
                            // When low equals high there is no range, so the row is not checked.
                            if(maxPrice.compareTo(minPrice)==0){
                                continue;
                            }
                            // A missing price counts as 0, and prices are scaled to 4 decimals
                            // half up before comparing.
                            BigDecimal price = detailVO.getDetailPrice()==null?BigDecimal.ZERO:detailVO.getDetailPrice().setScale(4,BigDecimal.ROUND_HALF_UP);
                            //分包清单的单价 大于历史最高价*控制百分比
                            BigDecimal maxPriceParam = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(maxPrice,roleValueMax),new BigDecimal(100)).setScale(4,BigDecimal.ROUND_HALF_UP);
                            // Example: high 120 and role value 110 give a limit of 132.0000. A
                            // price of 135 exceeds it by 3.0000 and produces a warning row.
                            if(price.compareTo(maxPriceParam)>0){
                                ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                                paramsCheckDsVO.setOrgName(maxParamVO.getOrgName());
                                paramsCheckDsVO.setWarnItem(detailVO.getDetailName());
                                paramsCheckDsVO.setWarnName("分包清单单价大于历史最高价");
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append("分包清单单价：")
                                        .append(price)
                                        .append("，历史价格区间:(").append(getHistoryPriceArea).append("),历史最高价*")
                                        .append(roleValueMax).append("%:").append(maxPriceParam)
                                        .append("，超出最高价：")
                                        .append(ComputeUtil.safeSub(price,maxPriceParam).setScale(4,BigDecimal.ROUND_HALF_UP));
                                paramsCheckDsVO.setContent(stringBuffer.toString());
                                checkDsVOSMax.add(paramsCheckDsVO);
                            }
                        }
                    }
                    // The entry gets its row list even when it is empty, keeping the warn or alert
                    // type.
                    paramsCheckVOMax.setDataSource(checkDsVOSMax);
                    paramsCheckVOList.add(paramsCheckVOMax);
                }
            }

            //校验合同低价min
            if(CollectionUtils.isNotEmpty(minParamVOS)){
                // Same loop for the minimum, with the same none skip, range parsing and
                // equal-bound skip.
                for (BillParamVO minParamVO : minParamVOS) {
                    ParamsCheckVO paramsCheckVOMin = new ParamsCheckVO();
                    List<ParamsCheckDsVO>  checkDsVOSMin = new ArrayList<>();
                    BigDecimal roleValueMin = minParamVO.getRoleValue();
                    paramsCheckVOMin.setWarnType(paramsArray[minParamVO.getControlType().intValue()]);
                    if("none".equals(paramsArray[minParamVO.getControlType().intValue()])){continue;}
                    for (ChangeDetailVO detailVO:detailList){
                        String getHistoryPriceArea = detailVO.getHistoryPriceArea();
                        if(getHistoryPriceArea!=null && !getHistoryPriceArea.isEmpty()){
                            String[] split = getHistoryPriceArea.split("-");
                            //最大价格和最小价格相同 不做校验
                            BigDecimal maxPrice = new BigDecimal(split[1]);
                            BigDecimal minPrice = new BigDecimal(split[0]);
                            logger.info("分包清单：{}--高价：{}---低价：{}",detailVO.getDetailName(),split[1],split[0]);
                            if(maxPrice.compareTo(minPrice)==0){
                                continue;
                            }
                            BigDecimal price = detailVO.getDetailPrice()==null?BigDecimal.ZERO:detailVO.getDetailPrice().setScale(4,BigDecimal.ROUND_HALF_UP);
                            //分包清单的单价 小于历史最低价*控制百分比
                            BigDecimal minPriceParam = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(minPrice,roleValueMin),new BigDecimal(100)).setScale(4,BigDecimal.ROUND_HALF_UP);
                            // Example: low 80 and role value 90 give a floor of 72.0000. A price
                            // of 70 is below it by 2.0000 and produces a warning row.
                            if(price.compareTo(minPriceParam)<0){
                                ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                                paramsCheckDsVO.setOrgName(minParamVO.getOrgName());
                                paramsCheckDsVO.setWarnItem(detailVO.getDetailName());
                                paramsCheckDsVO.setWarnName("分包清单单价小于于历史最低价");
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append("分包清单单价：")
                                        .append(price)
                                        .append("，历史价格区间:(").append(getHistoryPriceArea).append("),历史最低价*")
                                        .append(roleValueMin).append("%:").append(minPriceParam)
                                        .append("，低于最低价：")
                                        .append(ComputeUtil.safeSub(minPriceParam,price).setScale(4,BigDecimal.ROUND_HALF_UP));
                                paramsCheckDsVO.setContent(stringBuffer.toString());
                                checkDsVOSMin.add(paramsCheckDsVO);
                            }
                        }
                    }
                    paramsCheckVOMin.setDataSource(checkDsVOSMin);
                    paramsCheckVOList.add(paramsCheckVOMin);
                }
            }

            return paramsCheckVOList;
        }
        logger.info("查询价格库历史单价参数查询失败：{}",maxParamByCode.getMsg());
        return paramsCheckVOList;
    }


    @Override
    public Collection<? extends ParamsCheckVO> targetCostPriceCtrlContractPrice(ChangeVO changeVO) {
        logger.info("prosub---ContractServiceImpl---targetCostPriceCtrlContractPrice()--- 目标成本价控合同价入参：{}",JSONObject.toJSONString(changeVO));
        String[] paramsArray = {"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        CommonResponse<List<BillParamVO>> maxParamByCode = new CommonResponse<>();
        Integer contractType = changeVO.getContractType();
        List<ChangeDetailVO> detailList = changeVO.getDetailList();
        if(0 ==contractType){
            maxParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_TARGET_COST_PRICE_CTRL_CON_PRICE,changeVO.getOrgId());
        }
        if(1 ==contractType){
            maxParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_TARGET_COST_PRICE_CTRL_CON_PRICE,changeVO.getOrgId());
        }
        if (maxParamByCode.isSuccess() && null != maxParamByCode.getData()) {
            logger.info("单据控制参数目标成本价查询结果：{}",JSONObject.toJSONString(maxParamByCode));
            List<BillParamVO> maxParamVOS = maxParamByCode.getData();
            // docIds are taken only from rows with a quantity, the same rows the comparison loop
            // checks.
            List<Long> docIds = detailList.stream().filter(item -> null != item.getDetailNum()).map(ChangeDetailVO::getDocId).collect(Collectors.toList());
            //获取目标成本价
            CommonResponse<Map<Long, BigDecimal>> dutyRes = dutyApi.queryPriceByDocIds(changeVO.getProjectId(), 0 == contractType ? DocTypeEnum.劳务分包档案.getCode() : DocTypeEnum.专业分包档案.getCode(), docIds);
            // A null response, or a response with no data, ends the check with no warnings.
            if(null == dutyRes){
                logger.info("获取目标成本价格为空");
                return paramsCheckVOList;
            }
            Map<Long, BigDecimal> dutyMap = dutyRes.getData();
            logger.info("目标成本价参数控制信息返回："+JSONObject.toJSONString(maxParamVOS));
            if(null == dutyMap){
                logger.info("获取目标成本价格map为空");
                return paramsCheckVOList;
            }
            logger.info("目标成本价map信息返回："+JSONObject.toJSONString(dutyMap));
            if(CollectionUtils.isNotEmpty(maxParamVOS)){
                for (BillParamVO maxParamVO : maxParamVOS) {
                    ParamsCheckVO paramsCheckVOMax = new ParamsCheckVO();
                    List<ParamsCheckDsVO>  checkDsVOSMax = new ArrayList<>();
                    BigDecimal roleValueMax = maxParamVO.getRoleValue();
                    paramsCheckVOMax.setWarnType(paramsArray[maxParamVO.getControlType().intValue()]);
                    if("none".equals(paramsArray[maxParamVO.getControlType().intValue()])){continue;}
                    for (ChangeDetailVO detailVO:detailList){
                        // Rows without a quantity are neither looked up nor compared.
                        if(null == detailVO.getDetailNum()){continue;}
                        // A docId with no target price gets a limit of 0, so any positive price on
                        // that row is reported.
                        BigDecimal maxPrice = dutyMap.containsKey(detailVO.getDocId())&& null != dutyMap.get(detailVO.getDocId())?dutyMap.get(detailVO.getDocId()):BigDecimal.ZERO;
                        BigDecimal price = null == detailVO.getDetailPrice()?BigDecimal.ZERO:detailVO.getDetailPrice().setScale(4,BigDecimal.ROUND_HALF_UP);
                        //分包清单的单价 大于目标成本单价*控制百分比
                        BigDecimal maxPriceParam = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(maxPrice,roleValueMax),new BigDecimal(100)).setScale(4,BigDecimal.ROUND_HALF_UP);
                        // Example: target price 50 and role value 100 give 50.0000. A price of
                        // 55.5 exceeds it by 5.5000.
                        if(price.compareTo(maxPriceParam)> 0){
                            ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                            paramsCheckDsVO.setOrgName(maxParamVO.getOrgName());
                            // The warn item is the detail name, followed by "+" and the work
                            // content when the row has one.
                            paramsCheckDsVO.setWarnItem(detailVO.getDetailName()+(detailVO.getDetailWorkContent()==null?"":("+"+detailVO.getDetailWorkContent())));
                            paramsCheckDsVO.setWarnName("合同单价大于目标成本单价");
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("合同单价：")
                                    .append(price).append("元，目标成本单价：(")
                                    .append(maxPrice).append("元),目标成本单价*")
                                    .append(roleValueMax).append("%：").append(maxPriceParam)
                                    .append("元，超出：")
                                    .append(ComputeUtil.safeSub(price,maxPriceParam).setScale(4,BigDecimal.ROUND_HALF_UP))
                                    .append("元");
                            paramsCheckDsVO.setContent(stringBuffer.toString());
                            checkDsVOSMax.add(paramsCheckDsVO);
                        }
                    }
                    // As in the history check, every active parameter adds an entry, with an empty
                    // row list when nothing exceeds.
                    paramsCheckVOMax.setDataSource(checkDsVOSMax);
                    paramsCheckVOList.add(paramsCheckVOMax);
                }
            }
            return paramsCheckVOList;
        }
        logger.info("查询目标成本价参数查询失败：{}",maxParamByCode.getMsg());
        return paramsCheckVOList;
    }

    /**
     * Copies attachments between bills in one or two remote calls. Attachments of
     * srcAttachSourceType on the source bill always land under CONTRACT_ATTACH_SOURCE_TYPE on the
     * target bill. With copyContractFile the contract-file source type is copied as well. Returns
     * null on success and an error response otherwise; callers decide whether to log or throw.
     */
    private CommonResponse copyFile(String srcBillId, String srcBillTypeCode, String targetBillId,String targetBillTypeCode,String srcAttachSourceType,boolean copyContractFile) {
        // This first call runs for every copy, and a failure returns at once without trying the
        // contract file.
        CommonResponse copyContractAttachResp = this.attachmentApi.copyFilesFromSourceBillToTargetBill(srcBillId,srcBillTypeCode,srcAttachSourceType, targetBillId, targetBillTypeCode, CONTRACT_ATTACH_SOURCE_TYPE);
        if (!copyContractAttachResp.isSuccess()) {
            logger.info("同步合同文件失败--------------->srcBillId-{},srcBillTypeCode-{},srcSourceType-{},targetBillId-{},targetBillTypeCode-{},targetSourceType-{},：{}",srcBillId,srcBillTypeCode,CONTRACT_ATTACH_SOURCE_TYPE,targetBillId,targetBillTypeCode,CONTRACT_ATTACH_SOURCE_TYPE,copyContractAttachResp.getMsg());
            logger.info("同步附件管理中的附件失败--------------->失败信息------------>：{}",copyContractAttachResp.getMsg());
            return CommonResponse.error("审批失败，同步附件失败，错误信息：" + copyContractAttachResp.getMsg());
        }
        // Only the record snapshot asks for the contract file. Copying change attachments back to
        // the contract passes false.
        if(copyContractFile) {
            CommonResponse copyContractFileResp = this.attachmentApi.copyFilesFromSourceBillToTargetBill(srcBillId, srcBillTypeCode, CONTRACT_FILE_SOURCE_TYPE, targetBillId, targetBillTypeCode, CONTRACT_FILE_SOURCE_TYPE);
            if (!copyContractFileResp.isSuccess()) {
                logger.info("同步合同文件失败--------------->srcBillId-{},srcBillTypeCode-{},srcSourceType-{},targetBillId-{},targetBillTypeCode-{},targetSourceType-{},：{}",srcBillId,srcBillTypeCode,CONTRACT_FILE_SOURCE_TYPE,targetBillId,targetBillTypeCode,CONTRACT_FILE_SOURCE_TYPE,copyContractFileResp.getMsg());
                return CommonResponse.error("审批失败，同步合同文件失败，错误信息：" + copyContractFileResp.getMsg());
            }
        }
        // null means both requested copies succeeded. Callers test resp != null.
        return null;
    }

    @Override
    public List<ParamsCheckVO> changeMnyCtrl(ChangeVO changeVO) {
        String[] paramsArray = {"none","warn","alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        CommonResponse<List<BillParamVO>> billParamByCode = new CommonResponse<>();
        // contractType 0 reads the labour parameter and 1 the professional one. Other types keep
        // the empty response.
        if(0 ==changeVO.getContractType()){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_CHANGE_PARAM_CODE,changeVO.getOrgId());
        }
        if(1 ==changeVO.getContractType()){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_CHANGE_PARAM_CODE,changeVO.getOrgId());
        }
        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
            // Changes with this fixed pricing type id return an empty list before any parameter is
            // evaluated. insertOrUpdate skips target cost for the same id.
            if(changeVO.getPricingTypeId().equals(2026479390632300545L)){
                //不计价时候，不需要检验
                return paramsCheckVOList;
            }
            List<BillParamVO> data = billParamByCode.getData();
            for (BillParamVO billParamVO:data){
                List<ParamsCheckDsVO> dataSource = new ArrayList<>();
                ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                //控制比例(%)
                BigDecimal roleValue = billParamVO.getRoleValue();
                //控制级别映射为预警类型
                if(1 ==billParamVO.getControlType()){
                    paramsCheckVO.setWarnType(paramsArray[1]);
                }else{
                    paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType().intValue()]);
                }
                // Parameters that map to none are added as none without evaluating amounts.
                if(!"none".equals(paramsCheckVO.getWarnType())){
                    //当前基础金额
                    BigDecimal baseTaxMny  = changeVO.getBaseTaxMny();
                    //当前合同金额
                    BigDecimal contractTaxMny = changeVO.getContractTaxMny();

                    // Cumulative change is measured from the base amount, not from the previous
                    // version. beforeChangeTaxMny only feeds the this-change figure in the
                    // message.
                    BigDecimal changeTaxMny = contractTaxMny.subtract(baseTaxMny);
                    //本次变更金额
                    BigDecimal changeTaxMnyTime  = contractTaxMny.subtract(changeVO.getBeforeChangeTaxMny());
                    //合同金额*比例
                    BigDecimal conTaxMny = baseTaxMny.multiply(roleValue).divide(new BigDecimal(100),8, BigDecimal.ROUND_HALF_UP);
                    // Example: base 1,000,000, contract 1,150,000, before 1,080,000 and role value
                    // 10 give cumulative 150,000, this change 70,000 and a limit of 100,000. The
                    // excess of 50,000.00 is shown with 2 decimals, truncated by
                    // RoundingMode.DOWN.
                    if(changeTaxMny.compareTo(conTaxMny)>0){
                        //大于：超出金额=累计变更金额-（合同初始金额*参数设置比例）
                        BigDecimal overTaxMny = changeTaxMny.subtract(conTaxMny);
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setWarnItem("变更超合同金额");
                        paramsCheckDsVO.setWarnName("累计变更金额大于合同金额");
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("本次变更金额：")
                                .append(changeTaxMnyTime.setScale(2, RoundingMode.DOWN)).append("，含本次累计变更金额：")
                                .append(changeTaxMny.setScale(2, RoundingMode.DOWN)).append("，合同金额*")
                                .append(roleValue).append("%：")
                                .append(conTaxMny.setScale(2, RoundingMode.DOWN)).append("。超出金额：")
                                .append(overTaxMny.setScale(2, RoundingMode.DOWN));
                        paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                        paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                        dataSource.add(paramsCheckDsVO);
                        paramsCheckVO.setDataSource(dataSource);
                    }else{
                        // Within the limit an active parameter is downgraded to none, so the
                        // caller sees no warning for it.
                        paramsCheckVO.setWarnType(paramsArray[0]);
                    }
                }
                // Every parameter, none or active, adds exactly one entry.
                paramsCheckVOList.add(paramsCheckVO);
            }

            return paramsCheckVOList;
        }
        return paramsCheckVOList;
    }

    //总计划数量控制合同数量
    @Override
    public List<ParamsCheckVO> planNumCtrlContractNum(ChangeVO vo) {
        // Checks cumulative contract quantity per docId against the project's total plan. For each
        // active parameter this change's quantities are summed by docId. The plan quantity per
        // docId and the other contract lines' quantities are then queried, and a docId is flagged
        // when the other lines' quantity plus this change's exceeds the plan times the percentage.
        // The queries run once per parameter.
        logger.info("prosub---ChangeServiceImpl---planNumCtrlContractNum()---入参：{}", JSONObject.toJSONString(vo));
        String[] paramsArray = {"none","warn","alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        CommonResponse<List<BillParamVO>> billParamByCode = new CommonResponse<>();
        Integer contractType = vo.getContractType();
        Long projectIdSave = vo.getProjectId();
        Long tenantid = InvocationInfoProxy.getTenantid();
        // contractType 0 reads the labour parameter and 1 the professional one. Other types keep
        // the empty response.
        if (0 == contractType) {
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_CHANGE_PLAN_NUM_CTRL_CON_NUM, vo.getOrgId());
        }
        if (1 == contractType) {
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_CHANGE_PLAN_NUM_CTRL_CON_NUM, vo.getOrgId());
        }
        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
            logger.info("单据控制参数查询结果：{}",JSONObject.toJSONString(billParamByCode));
            List<BillParamVO> data = billParamByCode.getData();
            // Every parameter adds one entry. Unlike changeMnyCtrl, an active entry keeps warn or
            // alert even when nothing exceeds, with no data source set.
            for(BillParamVO billParamVO: data){
                List<ParamsCheckDsVO> dataSource = new ArrayList<>();
                ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                //控制比例(%)
                BigDecimal roleValue = billParamVO.getRoleValue();
                //控制级别映射为预警类型
                if (1 == billParamVO.getControlType()) {
                    paramsCheckVO.setWarnType(paramsArray[1]);
                } else {
                    paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType().intValue()]);
                }
                if(!"none".equals(paramsCheckVO.getWarnType())){
                    //【本期合同量】 入参VO
                    List<Long> cdIdListSave = new ArrayList<>();
                    HashMap<Long, Map<String, Object>> curConNumMap = new HashMap<>();
                    List<ChangeDetailVO> cdListSave = new ArrayList<>();
                    // ParamCtrlUtil fills cdListSave from the detail tree passed in, and the loop
                    // below reads it as a list of rows.
                    ParamCtrlUtil.treeToChanDetailVOList(cdListSave, vo.getDetailList());

                    // Rows without a quantity or marked del are passed over. The others add their
                    // quantity to their docId's total and their id to the exclusion list.
                    if(CollectionUtils.isNotEmpty(cdListSave)){
                        for(ChangeDetailVO cdVO: cdListSave){
                            //合同量
                            BigDecimal detailNum = cdVO.getDetailNum();
                            //档案编号
                            Long docId = cdVO.getDocId();
                            String rowState = cdVO.getRowState();
                            //合同量为空或状态为删除，直接进行下一条
                            if(detailNum == null || "del".equals(rowState)){
                                continue;
                            }
                            //清单id，后续要排除本期
                            Long cdId = cdVO.getId();
                            // Ids of this change's rows are collected so the contract quantity
                            // query leaves them out and they are not counted twice.
                            if (cdId != null) {
                                cdIdListSave.add(cdId);
                            }
                            //清单名称、计量规则
                            String detailName = cdVO.getDetailName();
                            String detailRule = cdVO.getDetailMeasurementRules();

                            //根据docId值进行汇总合同量
                            Map<String,Object> mapOld = curConNumMap.get(docId);
                            BigDecimal conNumOld = BigDecimal.ZERO;
                            // Rows sharing a docId are added together. The name and measurement
                            // rule of the last such row are kept for the message. Example: two
                            // rows of docId 7 with 30 and 20 give conNum 50.
                            if (MapUtils.isEmpty(mapOld)) {
                                mapOld = new HashMap<>();
                            } else {
                                conNumOld = mapOld.get("conNum") == null ? BigDecimal.ZERO : new BigDecimal(mapOld.get("conNum").toString());
                            }
                            //合计
                            mapOld.put("conNum", ComputeUtil.safeAdd(conNumOld, detailNum));
                            mapOld.put("detailName", StringUtils.isEmpty(detailName) ? "" : detailName);
                            mapOld.put("detailRule", StringUtils.isEmpty(detailRule) ? "" : detailRule);
                            curConNumMap.put(docId, mapOld);
                        }
                    }
                    logger.info("入参VO子表数据根据合同清单docId维度汇总合同量，汇总结果：{}",JSONObject.toJSONString(curConNumMap));
                    //查询当前项目的总计划，总计划子表数量汇总分组
                    //【总计划量】
                    QueryWrapper<PlanEntity> planWrapper = new QueryWrapper<>();
                    Map<Long, BigDecimal> planNumMap = new HashMap<>();
                    // The plan is the single passed or committed plan of this project and sub
                    // type, looked up with getOne. Without one, planNumMap stays empty and every
                    // docId is skipped.
                    planWrapper.eq("dr", 0).eq("tenant_id", tenantid).eq("sub_type", contractType)
                            .eq("project_id", projectIdSave)
                            .in("bill_state", Arrays.asList(BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode()));
                    PlanEntity pe = planService.getOne(planWrapper);
                    logger.info("查询当前项目的总计划，查询结果：{}",JSONObject.toJSONString(pe));
                    if(pe != null){
                        // Plan lines with a quantity are summed per doc_id into planNumMap.
                        QueryWrapper<PlanDetailEntity> planDetailWrapper = new QueryWrapper<>();
                        planDetailWrapper.eq("dr", 0).eq("tenant_id", tenantid).eq("plan_id",pe.getId())
                                .isNotNull("plan_num").groupBy("doc_id");
                        planDetailWrapper.select("sum(ifnull(plan_num, 0)) as planNumTotal, doc_id as docId");
                        List<Map<String,Object>> pdMapList = planDetailService.listMaps(planDetailWrapper);
                        if(CollectionUtils.isNotEmpty(pdMapList)){
                            for(Map<String,Object> pdMap: pdMapList){
                                //档案id
                                Long docId = Long.parseLong(pdMap.get("docId").toString());
                                //计划量
                                BigDecimal planNum = pdMap.get("planNumTotal") == null ? BigDecimal.ZERO : new BigDecimal(pdMap.get("planNumTotal").toString());
                                planNumMap.put(docId, planNum);
                            }
                        }
                    }

                    logger.info("总计划子表根据合同清单docId维度汇总计划量，汇总结果：{}",JSONObject.toJSONString(planNumMap));

                    //【不含本期合同量】
                    Map<Long, BigDecimal> conNumMap = new HashMap<>();
                    //查询当前项目下合同的合同量，排除本期清单
                    List<Map<String,Object>> conMapList = contractMapper.queryCountConNum(contractType, tenantid, projectIdSave, CollectionUtils.isEmpty(cdIdListSave) ? null : cdIdListSave);
                    // Other lines' quantities come from contractMapper.queryCountConNum. A null
                    // exclusion list is passed when this change has no row ids, and a missing
                    // total counts as 0.
                    if(CollectionUtils.isNotEmpty(conMapList)){
                        logger.info("查询当前项目下合同的合同量（已排除本期），查询结果：{}",JSONObject.toJSONString(conMapList));
                        for(Map<String,Object> conMap: conMapList){
                            conNumMap.put(Long.parseLong(conMap.get("docId").toString()), new BigDecimal(conMap.get("detailNumTotal") == null ? "0" : conMap.get("detailNumTotal").toString()));
                        }
                        logger.info("当前项目下合同的合同量（已排除本期）根据合同清单docId维度汇总合同量，汇总结果：{}", JSONObject.toJSONString(conNumMap));
                    }else{
                        logger.info("查询当前项目下合同的合同量（已排除本期），未查询到数据");
                    }
                    //开始校验
                    if(MapUtils.isNotEmpty(curConNumMap) && curConNumMap.keySet().size() > 0){
                        Set<Long> keySet = curConNumMap.keySet();
                        for(Long key: keySet){
                            //比较key值：总计划量、本期合同量、不含本期合同量
                            logger.info("当前docId={}", key);
                            BigDecimal planNumKey = planNumMap.get(key);
                            // A docId with no plan quantity is not controlled.
                            if(planNumKey == null){
                                logger.info("当前docId的总计划量为空，无需控制");
                                continue;
                            }else{
                                logger.info("当前docId的总计划量：{}", planNumKey);
                            }

                            Map<String,Object> curConMap = curConNumMap.get(key);
                            BigDecimal curConNum = BigDecimal.ZERO;
                            //分部清单id对应的清单名称、计量规则
                            String detailName = "";
                            String detailRule = "";
                            if(MapUtils.isNotEmpty(curConMap)){
                                logger.info("当前docId的本期合同量map：{}", JSONObject.toJSONString(curConMap));
                                Object conNumObj = curConMap.get("conNum");
                                curConNum = (conNumObj == null ? BigDecimal.ZERO : new BigDecimal(conNumObj.toString()));
                                Object detailNameObj = curConMap.get("detailName");
                                detailName = (detailNameObj == null ? "" : detailNameObj.toString());
                                Object detailRuleObj = curConMap.get("detailRule");
                                detailRule = (detailRuleObj == null ? "" : detailRuleObj.toString());
                            }else{
                                logger.info("当前docId的本期合同量map：null");
                            }

                            //【当前合同（不含本期）的合同量】
                            BigDecimal conNum = conNumMap.get(key);
                            conNum = (conNum == null ? BigDecimal.ZERO : conNum);
                            logger.info("当前docId的不含本期合同量map：{}", JSONObject.toJSONString(conNum));

                            //【累计合同量】
                            conNum = conNum.add(curConNum);
                            logger.info("当前docId的含本期合同量 = 不含本期 + 本期，计算结果={}", conNum);
                            // Example: plan 1,000, role value 100, others 700 and this change 350
                            // give 1,050 against a limit of 1,000.00000000, which exceeds it by
                            // 50.00.
                            BigDecimal planNum = planNumKey.multiply(roleValue).divide(new BigDecimal(100),8, BigDecimal.ROUND_HALF_UP);
                            logger.info("计算：总计划量 *" + roleValue + "% = {}", planNum);
                            // Each exceeding docId adds a row to the same data source list, so one
                            // entry can list several docIds.
                            if(conNum.compareTo(planNum) > 0){
                                //累计合同量 > 总计划量*比例
                                BigDecimal overNum = conNum.subtract(planNum);
                                logger.info("超出数量={}", overNum);
                                ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                                paramsCheckDsVO.setWarnItem(detailName + detailRule);
                                paramsCheckDsVO.setWarnName("合同数量大于总计划数量");
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append("本次合同数量：")
                                        .append(curConNum.setScale(2, RoundingMode.DOWN)).append("，含本次累计合同数量：")
                                        .append(conNum.setScale(2, RoundingMode.DOWN)).append("，总计划数量*")
                                        .append(roleValue).append("%：")
                                        .append(planNum.setScale(2, RoundingMode.DOWN)).append("。超出数量：")
                                        .append(overNum.setScale(2, RoundingMode.DOWN));
                                paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                                paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                                dataSource.add(paramsCheckDsVO);
                                paramsCheckVO.setDataSource(dataSource);
                            }
                        }
                    }
                }
                logger.info("prosub---ChangeServiceImpl---planNumCtrlContractNum()---返回结果：{}", JSONObject.toJSONString(paramsCheckVO));
                paramsCheckVOList.add(paramsCheckVO);
            }
            return paramsCheckVOList;
        }
        return paramsCheckVOList;
    }


    //总计划金额控制合同金额
    @Override
    public List<ParamsCheckVO> planMnyCtrlContractMny(ChangeVO changeVO) {
        // Checks cumulative contract amount against the project's total plan amount. This change's
        // contractTaxMny, with null as 0, is added to the amount the mapper reports for the
        // project's other contracts. Each parameter's limit is the plan amount times its
        // percentage. When the project has no passed or committed plan, the result is an empty
        // list.
        logger.info("prosub---ChangeServiceImpl---planMnyCtrlContractMny()---入参：{}", JSONObject.toJSONString(changeVO));
        String[] paramsArray = {"none","warn","alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        CommonResponse<List<BillParamVO>> billParamByCode = new CommonResponse<>();
        Integer contractType = changeVO.getContractType();
        Long projectIdSave = changeVO.getProjectId();
        Long tenantid = InvocationInfoProxy.getTenantid();
        Long saveId = changeVO.getId();
        if(0 ==contractType ){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_CHANGE_PLAN_MNY_CTRL_CON_MNY,changeVO.getOrgId());
        }
        if(1 ==contractType){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_CHANGE_PLAN_MNY_CTRL_CON_MNY,changeVO.getOrgId());
        }
        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
            logger.info("单据控制参数查询结果：{}",JSONObject.toJSONString(billParamByCode));
            //【本期合同金额】 对应VO第一层数据， 入参VO
            BigDecimal curConTaxMny = changeVO.getContractTaxMny();
            curConTaxMny = (curConTaxMny == null ? BigDecimal.ZERO : curConTaxMny);
            logger.info("入参VO合同金额：{}", JSONObject.toJSONString(curConTaxMny));

            //【总计划金额】查询当前项目的总计划
            QueryWrapper<PlanEntity> planWrapper = new QueryWrapper<>();
            // Same plan lookup as planNumCtrlContractNum: one passed or committed plan for this
            // project and sub type.
            planWrapper.eq("dr", 0).eq("tenant_id", tenantid).eq("sub_type", contractType)
                    .eq("project_id", projectIdSave).in("bill_state", Arrays.asList(BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode()));
            PlanEntity pe = planService.getOne(planWrapper);
            logger.info("查询当前项目的总计划，查询结果：{}",JSONObject.toJSONString(pe));

            // 获取计划总金额字段
            BigDecimal totalPlanTaxMny = BigDecimal.ZERO;
            // All parameter checks run inside this branch. Without a plan the method returns
            // before evaluating any parameter.
            if(pe != null){
                totalPlanTaxMny = pe.getTotalPlanTaxMny();
                logger.info("查询当前项目的总计划金额：{}", JSONObject.toJSONString(totalPlanTaxMny));

                //【上次累计合同金额】 （不含本期合同金额）
                Map<String, Object> lastConTaxMnyMap = contractMapper.queryCountConTaxMny(contractType, tenantid, projectIdSave, saveId, changeVO.getContractId());
                logger.info("查询当前项目下合同的合同金额（已排除本期），查询结果：{}", JSONObject.toJSONString(lastConTaxMnyMap));

                // The mapper receives the change id and contract id along with type, tenant and
                // project. Its lastConTaxMny value is read as the earlier amount, and an empty or
                // missing result counts as 0.
                BigDecimal lastConTaxMny = (MapUtils.isEmpty(lastConTaxMnyMap) || lastConTaxMnyMap.get("lastConTaxMny") == null ? BigDecimal.ZERO : new BigDecimal(lastConTaxMnyMap.get("lastConTaxMny").toString()));

                //【含本期的合同金额】
                BigDecimal totalConTaxMny = lastConTaxMny.add(curConTaxMny);
                logger.info("含本期合同金额：{}", JSONObject.toJSONString(totalConTaxMny));

                List<BillParamVO> data = billParamByCode.getData();
                // Every parameter adds one entry. Active parameters end as a warning or downgraded
                // to none.
                for (BillParamVO billParamVO:data){
                    List<ParamsCheckDsVO> dataSource = new ArrayList<>();
                    ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                    BigDecimal roleValue = billParamVO.getRoleValue();
                    //【总计划金额*比例】 totalPlanMnyRole
                    BigDecimal totalPlanMnyRole = totalPlanTaxMny.multiply(roleValue).divide(new BigDecimal(100),8, BigDecimal.ROUND_HALF_UP);
                    logger.info("计算：总计划金额 *" + roleValue + "% = {}", totalPlanMnyRole);
                    //控制级别映射为预警类型
                    if(1 ==billParamVO.getControlType()){
                        paramsCheckVO.setWarnType(paramsArray[1]);
                    }else{
                        paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType().intValue()]);
                    }
                    if(!"none".equals(paramsCheckVO.getWarnType())){
                        // A zero limit, such as a plan with a zero total, never warns. Example:
                        // plan 2,000,000 and role value 95 give 1,900,000. Earlier 1,200,000 plus
                        // this change's 800,000 is 2,000,000, which exceeds it by 100,000.00.
                        if(totalPlanMnyRole.compareTo(BigDecimal.ZERO) != 0 && totalConTaxMny.compareTo(totalPlanMnyRole) > 0){
                            //总金额 > 总计划金额
                            BigDecimal overMny = totalConTaxMny.subtract(totalPlanMnyRole);
                            logger.info("超出金额={}", overMny);
                            ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                            paramsCheckDsVO.setWarnItem("合同金额超总计划金额");
                            paramsCheckDsVO.setWarnName("合同金额大于总计划金额");
                            StringBuffer stringBuffer = new StringBuffer();
                            stringBuffer.append("本次合同金额：")
                                    .append(curConTaxMny.setScale(2, RoundingMode.DOWN)).append("，含本次累计合同金额：")
                                    .append(totalConTaxMny.setScale(2, RoundingMode.DOWN)).append("，总计划金额*")
                                    .append(roleValue).append("%：")
                                    .append(totalPlanMnyRole.setScale(2, RoundingMode.DOWN)).append("。超出金额：")
                                    .append(overMny.setScale(2, RoundingMode.DOWN));
                            paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                            paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                            dataSource.add(paramsCheckDsVO);
                            paramsCheckVO.setDataSource(dataSource);
                        }else{
                            // Within the limit an active parameter is downgraded to none, as in
                            // changeMnyCtrl.
                            paramsCheckVO.setWarnType(paramsArray[0]);
                        }
                    }
                    logger.info("prosub---ChangeServiceImpl---planMnyCtrlContractMny()---返回结果：{}", JSONObject.toJSONString(paramsCheckVO));
                    paramsCheckVOList.add(paramsCheckVO);
                }
                return paramsCheckVOList;
            }
            // Reached only when the project has a plan, after every parameter has added its entry.
            return paramsCheckVOList;
        }
        // Reached when the parameter lookup failed or returned no data, and the list is empty.
        return paramsCheckVOList;
    }
}
