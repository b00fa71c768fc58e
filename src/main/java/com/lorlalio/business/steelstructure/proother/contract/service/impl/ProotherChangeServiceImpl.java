/*
 * Keeps change bills for a contract and carries their effect onto the contract row and its child
 * tables. addConvertByConId builds an unsaved draft from the contract. insertOrUpdate saves the
 * draft and marks the contract as changing through saveWriteContract. On final approval,
 * effectiveSaveWriteContract snapshots the contract into the record table, writes the change's
 * header and child rows back onto the contract, and pushes the result on; deleteById clears the
 * mark instead. The contract's change fields (changeId, changeStatus, changeVersion, changing
 * amounts) are the state these methods share, and a contract may hold only one change that is not
 * both signed and passed or committed.
 */
package com.lorlalio.business.steelstructure.proother.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.proother.contract.bean.ChangeDetailEntity;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherChangeEntity;
import com.lorlalio.business.proother.contract.bean.ChangeOtherCostEntity;
import com.lorlalio.business.proother.contract.bean.ContractClauseEntity;
import com.lorlalio.business.proother.contract.bean.ContractDetailEntity;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherContractEntity;
import com.lorlalio.business.proother.contract.bean.ContractOtherCostEntity;
import com.lorlalio.business.proother.contract.bean.ContractPaymentEntity;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherRecordEntity;
import com.lorlalio.business.steelstructure.proother.contract.mapper.ProotherChangeMapper;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherChangeService;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractClauseService;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractPaymentService;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractService;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherRecordService;
import com.lorlalio.business.proother.contract.vo.ChangeClauseVO;
import com.lorlalio.business.proother.contract.vo.ChangeCompareVO;
import com.lorlalio.business.proother.contract.vo.ChangeDetailVO;
import com.lorlalio.business.proother.contract.vo.ChangeOtherCostVO;
import com.lorlalio.business.proother.contract.vo.ChangePaymentVO;
import com.lorlalio.business.proother.contract.vo.ChangeVO;
import com.lorlalio.business.proother.contract.vo.ContractVO;
import com.lorlalio.business.proother.enums.ChangeStatusEnum;
import com.lorlalio.business.steelstructure.proother.enums.DraftTypeEnum;
import com.lorlalio.business.proother.enums.ProotherBillTypeEnum;
import com.lorlalio.business.steelstructure.proother.enums.SignatureStatusEnum;
import com.lorlalio.foundation.share.utils.TreeNodeBUtil;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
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
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered as the bean "prootherChangeService"; the inherited super.* calls read and write the
 * change table through ProotherChangeMapper.
 */
@Service("prootherChangeService")
public class ProotherChangeServiceImpl extends BaseServiceImpl<ProotherChangeMapper, ProotherChangeEntity> implements IProotherChangeService {
    /**
     * Read only when effectiveSaveWriteContract is asked to stamp the committing user's code and
     * name.
     */
    @Autowired
    private SessionManager sessionManager;
    /**
     * Reads contract rows, receives the change write-back, and supplies the filing configuration
     * that queryDetailRecord checks.
     */
    @Autowired
    private IProotherContractService contractService;
    /**
     * Holds the contract snapshots taken on each effective change; queryChangeCompare and
     * queryChangeRecord read them back by contract and change id.
     */
    @Autowired
    private IProotherRecordService recordService;
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IProotherContractClauseService contractClauseService;

    /**
     * Used only to delete the contract's payment stages before the change's stages replace them.
     */
    @Autowired
    private IProotherContractPaymentService contractPaymentService;

    /**
     * Used directly only by selectUsefulByIds; every other query on the change table goes through
     * the inherited base methods.
     */
    @Autowired
    private ProotherChangeMapper prootherChangeMapper;

    /**
     * Gives checkParamsConstruction the project's total tax amount for construction contracts.
     */
    @Autowired
    private IContractPoolApi contractPoolApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Prefix of the links built in getLinkUrl; the path is appended directly, so the configured
     * value has to end where that path can follow.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    /**
     * Gives checkParamsConstruction the project's accumulated expense contract amount.
     */
    @Autowired
    private IExecutionApi executionApi;

    /**
     * Attachment source type for the main contract file, used on both sides of the optional second
     * copy in copyFile.
     */
    private final String CONTRACT_FILE_SOURCE_TYPE = "subContractFile";

    /**
     * Attachment source type that every copy in copyFile writes into on the target bill, and the
     * source type of the record snapshot's attachment copy.
     */
    private final String CONTRACT_ATTACH_SOURCE_TYPE = "subContractBill";

    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * Parameter code whose rules changeMnyCtrl reads for the change bill's organisation.
     */
    private final String OTHER_OUT_CHANGE_PARAM_CODE = "P-P7Ir1v95";

    /**
     * Parameter code whose rules checkParamsConstruction reads for the change bill's organisation.
     */
    private static final String CHECK_PARAM_CODE = "P-434f5499";

    /**
     * Takes a contract id, not a change id, and returns a summary VO for that contract's effective
     * changes plus whether a new change may be started. The contract must exist, because its
     * fields are read without a null check.
     */
    @Override
    public ChangeVO queryDetailRecord(Long id) {
        // 主表的基时合同价，原合同价
        ProotherContractEntity prootherContractEntity = contractService.selectById(id);
        ChangeVO changeVO = new ChangeVO();
        changeVO.setId(id);
        // Missing base and contract amounts are shown as zero, so the VO never carries null for
        // either.
        changeVO.setBaseTaxMny(prootherContractEntity.getBaseTaxMny() == null ? BigDecimal.ZERO : prootherContractEntity.getBaseTaxMny());
        changeVO.setContractTaxMny(prootherContractEntity.getContractTaxMny() == null ? BigDecimal.ZERO : prootherContractEntity.getContractTaxMny());
        // 根据合同id查询该合同下的所有变更单列表
        QueryParam param = new QueryParam();
        param.getParams().put("contract_id", new Parameter("eq", id));
        //变更,只查询已生效的
        param.getParams().put("performance_status", new Parameter("eq", ContractPerformanceStateEnum.履约中.getStateCode()));
        param.getOrderMap().put("change_date", "desc");
        param.getOrderMap().put("create_time", "desc");
        //查询出合同下总的变更金额
        Map<String, Object> resp = new HashMap<>();
        QueryWrapper wrapper = changeToQueryWrapper(param);
        // Replacing the select list makes getMap return one row holding the two aliases. Summing
        // over no rows yields null, which the next lines turn into zero.
        wrapper.select("sum(change_mny) as sumChangeMoney, count(*) as changeNum");
        resp = super.getMap(wrapper);
        // The list uses the order set above, newest change date first and create time as the
        // tie-breaker.
        changeVO.setChangeList(BeanMapper.mapList(queryList(param), ChangeVO.class));
        BigDecimal sumChangeMoney = null != resp.get("sumChangeMoney") ? new BigDecimal(resp.get("sumChangeMoney").toString()) : BigDecimal.ZERO;
        BigDecimal changeAmtRate = BigDecimal.ZERO;
        // The rate is a percentage of the base amount, kept at 8 places with HALF_DOWN before
        // multiplying by 100. Example: sum 15000 over base 200000 gives 0.07500000, times 100
        // gives 7.50000000. A null or non-positive base leaves the rate at zero and avoids a
        // division by zero.
        if (null != prootherContractEntity.getBaseTaxMny() && (prootherContractEntity.getBaseTaxMny().compareTo(BigDecimal.ZERO) > 0)) {
            changeAmtRate = sumChangeMoney.divide(prootherContractEntity.getBaseTaxMny(), 8, BigDecimal.ROUND_HALF_DOWN).multiply(new BigDecimal(100));
        }
        changeVO.setAllChangeMny(sumChangeMoney);
        // The cast expects the driver to return count(*) as a Long; the value is then narrowed to
        // Integer through its string form.
        Long changeNum = (Long) resp.get("changeNum");
        changeVO.setChangeNum(changeNum != null ? Integer.valueOf(String.valueOf(changeNum)) : 0);
        changeVO.setChangeMnyRate(changeAmtRate);
        changeVO.setSupplementFlag(prootherContractEntity.getSupplementFlag());
        changeVO.setAddType(prootherContractEntity.getAddType());
        changeVO.setContractType(prootherContractEntity.getContractType());

        // Changes may only be started on a contract that is signed, whose bill is passed or
        // committed, and which is neither terminated nor frozen. In any other case the edit flag
        // is false.
        if(SignatureStatusEnum.已签章.getCode().equals(prootherContractEntity.getSignatureStatus())
                && (BillStateEnum.PASSED_STATE.getBillStateCode().equals(prootherContractEntity.getBillState())
                || BillStateEnum.COMMITED_STATE.getBillStateCode().equals(prootherContractEntity.getBillState()))
                && !ContractPerformanceStateEnum.已终止.getStateCode().equals(prootherContractEntity.getPerformanceStatus())
                && !ContractPerformanceStateEnum.已冻结.getStateCode().equals(prootherContractEntity.getPerformanceStatus())){
            // 取参数配制判断归档引入地方
            String filingTypeFlag = contractService.getFilingTypeConfig();
            // Configuration "0" needs only that no open change exists. Any other value also needs
            // the contract's filing status to equal 1. editChangeFlag runs first there, so the
            // filing status is read only when no change is open. Example: config "1", no open
            // change, filing status 0 gives false.
            if("0".equals(filingTypeFlag)){
                changeVO.setEditFlag(editChangeFlag(id));
            }else{
                // 否则要求合同已是归档状态
                if(editChangeFlag(id) && 1 == prootherContractEntity.getFilingStatus()){
                    changeVO.setEditFlag(true);
                }else {
                    changeVO.setEditFlag(false);
                }
            }
        }else{
            changeVO.setEditFlag(false);
        }
        return changeVO;
    }

    /**
     * Returns true when every change of the contract is both signed and passed or committed, and
     * also when the contract has no changes at all. It is the same condition insertOrUpdate
     * enforces, minus the exclusion of the bill being saved.
     */
    @Override
    public Boolean editChangeFlag(Long contractId) {
        LambdaQueryWrapper<ProotherChangeEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(ProotherChangeEntity::getContractId,contractId);
        // The and(...) group puts the OR in parentheses, so the contract_id filter applies to both
        // branches. Without it, an unsigned change of any other contract would block this one.
        lambda.and(group -> group.ne(ProotherChangeEntity::getSignatureStatus, SignatureStatusEnum.已签章.getCode())
                .or()
                .notIn(ProotherChangeEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode()));
        List<ProotherChangeEntity> changeList = super.list(lambda);
        if(changeList.size() > 0 ){
            return false;
        }
        return true;
    }

    /**
     * Builds an unsaved change draft from the contract, including its child lists, with detail and
     * other-cost rows sorted by treeIndex. If the contract is already changing and no changeId is
     * passed, the open change is returned instead of a new draft.
     */
    @Override
    public ChangeVO addConvertByConId(Long contractId, Long changeId) {
        // The outer map keys are the child list names to sort. Both keys share one LinkedHashMap
        // holding the single treeIndex ascending order.
        Map<String, LinkedHashMap<String, String>> orderMap = new HashMap<>();
        LinkedHashMap<String, String> orderParams = new LinkedHashMap<>();
        orderParams.put("treeIndex", "asc");
        orderMap.put("detailList", orderParams);
        orderMap.put("otherCostList", orderParams);
        ProotherContractEntity prootherContractEntity = contractService.selectById(contractId, orderMap);
        // 判断是否存在审批中的变更
        if (ChangeStatusEnum.变更中.getCode().equals(prootherContractEntity.getChangeStatus()) && null == changeId) {
            return queryDetail(prootherContractEntity.getChangeId());
        }

        // Every contract field, child lists included, is copied first; the lines below then reset
        // the ones a new change must not inherit.
        ChangeVO changeVO = BeanMapper.map(prootherContractEntity, ChangeVO.class);

        // 给生成的变更单赋初始值
        changeVO.setBillState(null);
        // The contract's current amounts and name are kept as the before-change values the UI
        // compares against.
        changeVO.setBeforeChangeMny(prootherContractEntity.getContractMny());
        changeVO.setBeforeChangeTaxMny(prootherContractEntity.getContractTaxMny());
        changeVO.setBeforeContractName(prootherContractEntity.getContractName());
        changeVO.setChangeDraftType(DraftTypeEnum.线下签订.getCode().toString());
        changeVO.setContractId(contractId);
        // The version is one past the contract's last change version, or 1 when none is stored.
        // Example: 2 becomes 3. insertOrUpdate turns this number into the bill code suffix.
        changeVO.setChangeVersion(prootherContractEntity.getChangeVersion() == null ? 1 : prootherContractEntity.getChangeVersion() + 1);
        changeVO.setSignatureStatus(SignatureStatusEnum.待签章.getCode());
        prootherContractEntity.setChangingMny(BigDecimal.ZERO);
        prootherContractEntity.setChangingTaxMny(BigDecimal.ZERO);
        changeVO.setCreateUserCode(null);
        changeVO.setCreateTime(null);
        changeVO.setUpdateUserCode(null);
        changeVO.setUpdateTime(null);
        changeVO.setChangeDate(new Date());
        // Clearing the id makes insertOrUpdate treat the draft as new: it assigns ids, initial
        // states and the suffixed bill code.
        changeVO.setId(null);
        // 清空各个节点提交信息
        changeVO.setCommitDate(null);
        changeVO.setCommitUserCode(null);
        changeVO.setCommitUserName(null);
        changeVO.setEffectiveDate(null);
        //清空合同附件
        changeVO.setChangeFileId(null);
        changeVO.setChangeFilePath(null);
        // 归档的默认状态为未归档
        changeVO.setChangeFilingStatus(FilingStatusEnum.未归档.getTypeCode());

        // 设置子表的默认值
        resetSub(changeVO);
        // resetSub has already copied current values into the before-change fields and pointed
        // each child row's srcTblId at its contract row.
        return changeVO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public ChangeVO insertOrUpdate(ChangeVO changeVO, Boolean isControl) {
        // isControl is reassigned to false on entry, so for any value passed in, the entity is
        // saved, the contract is updated and the stored bill is read back.
        isControl = false;
        ProotherContractEntity contract = contractService.selectById(changeVO.getContractId());
        // The contract's own main file id is removed from the change's attachment ids before the
        // entity is mapped.
        if (CollectionUtils.isNotEmpty(changeVO.getAttachIds()) && null != contract.getContractFileId()) {
            changeVO.getAttachIds().remove(contract.getContractFileId());
        }
        ProotherChangeEntity prootherChangeEntity = BeanMapper.map(changeVO, ProotherChangeEntity.class);
        // 判断该合同是否已存在未生效的变更单，存在则提示
        LambdaQueryWrapper<ProotherChangeEntity> lambdachange = Wrappers.lambdaQuery();
        // Rejects the save when another change of the same contract is not both signed and passed
        // or committed. When updating, the bill's own id is excluded, so the one open change can
        // be saved again. Example: change A is open and an unsaved B arrives, so B is rejected.
        lambdachange.eq(ProotherChangeEntity::getContractId, changeVO.getContractId());
        if (changeVO.getId() != null) {
            lambdachange.ne(BaseEntity::getId, changeVO.getId());
        }
        lambdachange.and(group -> group.ne(ProotherChangeEntity::getSignatureStatus, SignatureStatusEnum.已签章.getCode())
                .or()
                .notIn(ProotherChangeEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode()));
        long num = super.count(lambdachange);
        if (num > 0) {
            throw new BusinessException("该合同已存在未生效的变更单!");
        }
        // Only new bills get an id, pending signature, uncommitted state and not-signed
        // performance status; updates keep their stored values.
        if (prootherChangeEntity.getId() == null) {
            prootherChangeEntity.setId(IdWorker.getId());
            prootherChangeEntity.setSignatureStatus(SignatureStatusEnum.待签章.getCode());
            prootherChangeEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            prootherChangeEntity.setPerformanceStatus(ContractPerformanceStateEnum.未签订.getStateCode());
            // The bill code suffix pads the version to two digits. Example: code "X" with version
            // 3 becomes "X-1-03", and version 12 becomes "X-1-12". changeVersion must be non-null
            // here, because it is compared as a number.
            if (prootherChangeEntity.getChangeVersion() < 10) {
                prootherChangeEntity.setBillCode(prootherChangeEntity.getBillCode() + "-1-0" + prootherChangeEntity.getChangeVersion());
            } else {
                prootherChangeEntity.setBillCode(prootherChangeEntity.getBillCode() + "-1-" + prootherChangeEntity.getChangeVersion());
            }
        }
        // A filed change gets filing reference 0; any other filing status clears the reference.
        if(prootherChangeEntity.getChangeFilingStatus() == FilingStatusEnum.已归档.getTypeCode()){
            prootherChangeEntity.setFilingRef(0);
        }else{
            prootherChangeEntity.setFilingRef(null);
        }

        // 子表重新设置ID
        List<ChangeDetailEntity> beforeDetails = prootherChangeEntity.getDetailList();
        if (CollectionUtils.isNotEmpty(beforeDetails)) {
            // Rebuilds detail parent links from the client's tid/tpid strings. For a new bill
            // every row gets a fresh id, so rows copied from the contract stop carrying contract
            // ids; on update only rows without an id get one.
            Map<String, Long> idMap = new HashMap<>();
            for (ChangeDetailEntity detail : beforeDetails) {
                if (null == changeVO.getId() || null == detail.getId()) {
                    detail.setId(IdWorker.getId());
                }
                idMap.put(detail.getTid(), detail.getId());
                // Parents are cleared in the first pass and set in the second, so a parent listed
                // after its child still resolves. A tpid with no matching tid gives a null parent,
                // and a duplicate tid maps to the last row that used it.
                detail.setParentId(null);
            }
            for (ChangeDetailEntity detail : beforeDetails) {
                if (StringUtils.isNotEmpty(detail.getTpid())) {
                    detail.setParentId(idMap.get(detail.getTpid()));
                }
            }
        }

        contractService.queryDetail(changeVO.getContractId());

        if (Boolean.FALSE.equals(isControl)) {

        }

        if (Boolean.FALSE.equals(isControl)) {
            super.saveOrUpdate(prootherChangeEntity, false);

            // 变更申请提报到主合同表
            saveWriteContract(prootherChangeEntity);

            // Reading the bill back returns it with detail rows ordered and rebuilt into a tree,
            // as the card shows it.
            return queryDetail(prootherChangeEntity.getId());
        }
        return BeanMapper.map(prootherChangeEntity, ChangeVO.class);
    }

    private ExecutionVO getLastExecutionVO(Long contractId) {
        QueryWrapper<ProotherChangeEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("contract_id", contractId).orderByDesc("create_time");
        List<ProotherChangeEntity> list = super.list(wrapper);
        if (!list.isEmpty()) {
            return null;
        }
        ProotherContractEntity prootherContractEntity = contractService.selectById(contractId);
        return null;
    }

    /**
     * Builds the card link for a change. An addType of 0 picks the otherSubCard card type and any
     * other value picks otherSubDirectCard. The bill id fills both id and cid. Example: id 5,
     * supplementFlag 0, addType 0 gives
     * "...changeCard?id=5&supplementFlag=0&cid=5&cardType=otherSubCard".
     */
    @Override
    public String getLinkUrl(ChangeVO cv) {
        String linkUrl;
        if (0 == cv.getAddType()) {
            linkUrl = BaseHost + "ejc-steelstructure-frontend/#/otherSubList/changeCard?id=" + cv.getId() + "&supplementFlag=" + cv.getSupplementFlag() + "&cid=" + cv.getId() + "&cardType=" + "otherSubCard";
        } else {
            linkUrl = BaseHost + "ejc-steelstructure-frontend/#/otherSubList/changeCard?id=" + cv.getId() + "&supplementFlag=" + cv.getSupplementFlag() + "&cid=" + cv.getId() + "&cardType=" + "otherSubDirectCard";
        }
        return linkUrl;
    }

    /**
     * Loads one change with detail and other-cost rows ordered by treeIndex and returns the
     * details as a tree. An unknown id yields an empty ChangeVO, not null.
     */
    @Override
    public ChangeVO queryDetail(Long id) {

        Map<String, LinkedHashMap<String, String>> orderMap = new HashMap<>();
        LinkedHashMap<String, String> orderParams = new LinkedHashMap<>();
        orderParams.put("treeIndex", "asc");
        orderMap.put("detailList", orderParams);
        orderMap.put("otherCostList", orderParams);
        ProotherChangeEntity prootherChangeEntity = super.selectById(id, orderMap);
        ChangeVO changeVO = new ChangeVO();
        if (null != prootherChangeEntity) {
            changeVO = BeanMapper.map(prootherChangeEntity, ChangeVO.class);
        }
        List<Long> srcTblIdList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(changeVO.getDetailList())) {
            for (ChangeDetailVO detail : changeVO.getDetailList()) {
                // The tree builder links rows by the string tid/tpid, so they are filled from the
                // numeric id and parentId; each detail row must therefore have an id.
                detail.setTid(detail.getId().toString());
                detail.setTpid(detail.getParentId() != null ? detail.getParentId().toString() : null);
                srcTblIdList.add(detail.getSrcTblId());
            }
            changeVO.setDetailList(TreeNodeBUtil.buildTree(changeVO.getDetailList()));
        }
        return changeVO;
    }

    /**
     * Deletes a change and rolls the contract's change stamp back. The bill must exist. The
     * contract is updated before the change row is removed.
     */
    @Override
    public CommonResponse<String> deleteById(Long changeBillId) {
        ProotherChangeEntity entity = super.selectById(changeBillId);
        //更新合同状态及版本
        ProotherContractEntity prootherContractEntity = contractService.selectById(entity.getContractId());
        // Counts the contract's other undeleted changes in any state, to decide whether the
        // contract still counts as changed.
        QueryWrapper<ProotherChangeEntity> query = new QueryWrapper<>();
        query.eq("contract_id", prootherContractEntity.getId());
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.ne("id",changeBillId);
        long count = super.count(query);
        // 更新字段
        prootherContractEntity.setChangeVersion(prootherContractEntity.getChangeVersion() - 1);
        // One version is taken off the contract, and its status falls back to changed or
        // unchanged. Example: version 3 with one other change becomes version 2, status changed;
        // version 1 with none becomes version 0, status unchanged.
        prootherContractEntity.setChangeStatus(count > 0 ? ChangeStatusEnum.已变更.getCode() : ChangeStatusEnum.未变更.getCode());
        // Every in-progress field that saveWriteContract set is cleared, so the contract no longer
        // points at the deleted bill.
        prootherContractEntity.setChangingMny(BigDecimal.ZERO);
        prootherContractEntity.setChangingTaxMny(BigDecimal.ZERO);
        prootherContractEntity.setChangeCode(null);
        prootherContractEntity.setChangeId(null);
        prootherContractEntity.setChangeDate(null);
        prootherContractEntity.setChangeDraftType(null);
        prootherContractEntity.setChangeContractSignatureStatus(null);
        //清空变更附件
        prootherContractEntity.setChangeFileId(null);
        prootherContractEntity.setChangeContractName(null);
        contractService.update(prootherContractEntity, new QueryWrapper<ProotherContractEntity>().eq("id",prootherContractEntity.getId()),false);
        super.removeById(changeBillId, false);
        return CommonResponse.success("删除成功！");
    }

    /**
     * Returns "newData" (the change with only the rows it altered) and "oldData" (the contract as
     * it stood before). Both keys are missing only if a mapping produces null.
     */
    @Override
    public Map<String, Object> queryChangeCompare(Long id) {
        LinkedHashMap<String, String> orderByParams = new LinkedHashMap<>();
        orderByParams.put("treeIndex", "asc");
        Map<String, LinkedHashMap<String, String>> orders = new HashMap<>();
        orders.put("detailList", orderByParams);
        // Only detail rows are ordered by treeIndex here; the other child lists keep the order the
        // base select gives them.
        ProotherChangeEntity prootherChangeEntity = super.selectById(id, orders);
        ChangeCompareVO changeCompareVO = BeanMapper.map(prootherChangeEntity, ChangeCompareVO.class);
            ProotherContractEntity prootherContractEntity = contractService.selectById(prootherChangeEntity.getContractId());
            ChangeCompareVO beforeChangeVO = new ChangeCompareVO();
        // 已审批通过的变更取变更记录表中的变更前数据，否则取当前合同数据
      if(BillStateEnum.PASSED_STATE.getBillStateCode().equals(prootherChangeEntity.getBillState())){
            LambdaQueryWrapper<ProotherRecordEntity> lambda = Wrappers.lambdaQuery();
            lambda.eq(ProotherRecordEntity::getChangeId,id)
                    .eq(ProotherRecordEntity::getContractId,prootherChangeEntity.getContractId())
                    .orderByDesc(BaseEntity::getCreateTime);
            // After approval the contract already holds the changed values, so the prior state
            // comes from the newest record snapshot tagged with this change. If no snapshot is
            // found, oldData stays an empty ChangeCompareVO.
            List<ProotherRecordEntity> recordList = recordService.list(lambda);
            if(recordList!=null && recordList.size()>0 && recordList.get(0) != null){
                beforeChangeVO = BeanMapper.map(recordList.get(0),ChangeCompareVO.class);
            }
      }else{
          // Before approval the contract still holds the pre-change values and serves as the old
          // data.
          beforeChangeVO = BeanMapper.map(prootherContractEntity,ChangeCompareVO.class);
      }
        Map<String, Object> returnMap = new HashMap<>();
        if (changeCompareVO != null && beforeChangeVO != null) {
            if (CollectionUtils.isNotEmpty(changeCompareVO.getDetailList())) {
                // Details are kept only with a non-blank changeType, and the tree is built from
                // the filtered rows.
                changeCompareVO.setDetailList(TreeNodeBUtil.buildTree(changeCompareVO.getDetailList().stream().filter(d -> StringUtils.isNotBlank(d.getChangeType())).collect(Collectors.toList())));
            }
            if (CollectionUtils.isNotEmpty(changeCompareVO.getOtherCostList())) {
                // Other costs are kept when changeType is non-null at all, so a blank value passes
                // here but not for details.
                changeCompareVO.setOtherCostList(changeCompareVO.getOtherCostList().stream().filter(o -> null != o.getChangeType()).collect(Collectors.toList()));
            }
            // Clauses and payment stages have no change type, so a row counts as altered when its
            // before value is null or differs from its current value. Example: a payment scale
            // that was 30 and is still 30 is dropped.
            if (CollectionUtils.isNotEmpty(changeCompareVO.getClauseList())) changeCompareVO.setClauseList(changeCompareVO.getClauseList().stream().filter(clause -> (null == clause.getBeforeClauseContent() || !clause.getBeforeClauseContent().equals(clause.getClauseContent()))).collect(Collectors.toList()));
            if (CollectionUtils.isNotEmpty(changeCompareVO.getPaymentList())) changeCompareVO.setPaymentList(changeCompareVO.getPaymentList().stream().filter(payment -> (null == payment.getBeforePaymentScale() || !payment.getBeforePaymentScale().equals(payment.getPaymentScale()))).collect(Collectors.toList()));
            returnMap.put("newData", changeCompareVO);
            returnMap.put("oldData", beforeChangeVO);
        }
        return returnMap;
    }

    /**
     * Marks the contract as changing and points it at this bill, writing only the listed columns
     * through an update wrapper rather than saving the whole contract.
     */
    private void saveWriteContract(ProotherChangeEntity prootherChangeEntity) {
        LambdaUpdateWrapper<ProotherContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(ProotherContractEntity::getChangeId, prootherChangeEntity.getId());
        // The untaxed changing amount is the taxed change amount minus the tax, and is set only
        // when both are present. Example: changeMny 113 and changeTax 13 give changingMny 100 and
        // changingTaxMny 113.
        if (null != prootherChangeEntity.getChangeMny() && null != prootherChangeEntity.getChangeTax()) {
            updateWrapper.set(ProotherContractEntity::getChangingMny, prootherChangeEntity.getChangeMny().subtract(prootherChangeEntity.getChangeTax()));
        }
        updateWrapper.set(ProotherContractEntity::getChangingTaxMny, prootherChangeEntity.getChangeMny());
        updateWrapper.set(ProotherContractEntity::getChangeCode, prootherChangeEntity.getBillCode());
        updateWrapper.set(ProotherContractEntity::getChangeVersion, prootherChangeEntity.getChangeVersion());
        updateWrapper.set(ProotherContractEntity::getChangeStatus, ChangeStatusEnum.变更中.getCode());
        updateWrapper.set(ProotherContractEntity::getChangeDate, prootherChangeEntity.getChangeDate());
        updateWrapper.set(ProotherContractEntity::getChangeDraftType, prootherChangeEntity.getChangeDraftType());
        // The signature status is converted with Integer.valueOf, so it must hold a numeric value.
        updateWrapper.set(ProotherContractEntity::getChangeContractSignatureStatus, Integer.valueOf(prootherChangeEntity.getSignatureStatus()));
        //同步合同附件
        updateWrapper.set(ProotherContractEntity::getChangeFileId, prootherChangeEntity.getChangeFileId());
        updateWrapper.set(ProotherContractEntity::getChangeContractName, prootherChangeEntity.getContractName());

        // The update targets only the change's own contract row.
        updateWrapper.eq(BaseEntity::getId, prootherChangeEntity.getContractId());
        contractService.update(contractService.selectById(prootherChangeEntity.getContractId()), updateWrapper, false);
    }

    /**
     * Returns the newest record snapshot stored for this contract and change, prepared by resetSub
     * like a fresh draft; with no snapshot, an empty ChangeVO is prepared instead.
     */
    @Override
    public ChangeVO queryChangeRecord(Long contractId, Long changeId) {
        ProotherContractEntity prootherContractEntity = contractService.selectById(contractId);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contract_id", new Parameter("eq", prootherContractEntity.getId()));
        queryParam.getParams().put("change_id", new Parameter("eq", changeId));
        queryParam.getOrderMap().put("createTime", "desc");
        List<ProotherRecordEntity> recordList = recordService.queryList(queryParam);
        ChangeVO changeVO = new ChangeVO();
        if (CollectionUtils.isNotEmpty(recordList)) {
            changeVO = BeanMapper.map(recordList.get(0), ChangeVO.class);
        }
        if (changeVO != null) {
            resetSub(changeVO);
        }

        return changeVO;
    }

    /**
     * 重置子表信息
     *
     * @param changeVO 变更单
     */
    private void resetSub(ChangeVO changeVO) {
        // 设置子表的默认值
        List<ChangeDetailVO> changeDetailList = changeVO.getDetailList();
        // Prepares copied rows as change rows. srcTblId keeps the source row's id, which
        // effectiveSaveWriteContract later uses to write back onto the same contract row. Current
        // values become the before-change values.
        if (CollectionUtils.isNotEmpty(changeDetailList)) {
            List<Long> srcTblIdList = new ArrayList<>();
            changeDetailList.forEach(changeDetailVO -> {
                changeDetailVO.setSrcTblId(changeDetailVO.getId());
                changeDetailVO.setBeforeChangeNum(changeDetailVO.getDetailNum());
                changeDetailVO.setBeforeChangePrice(changeDetailVO.getDetailPrice());
                changeDetailVO.setBeforeChangeRate(changeDetailVO.getDetailTaxRate());
                changeDetailVO.setTid(changeDetailVO.getId().toString());
                changeDetailVO.setTpid(changeDetailVO.getParentId() != null ? changeDetailVO.getParentId().toString() : null);
                // Detail rows are marked "edit" while the other child lists below are marked
                // "add".
                changeDetailVO.setRowState("edit");
                srcTblIdList.add(changeDetailVO.getSrcTblId());
            });
        }
        changeVO.setDetailList(TreeNodeBUtil.buildTree(changeDetailList));
        List<ChangeOtherCostVO> changeOtherCostVOList = changeVO.getOtherCostList();
        if (CollectionUtils.isNotEmpty(changeOtherCostVOList)) {
            changeOtherCostVOList.forEach(changeOtherCostVO -> {
                changeOtherCostVO.setSrcTblId(changeOtherCostVO.getId());
                changeOtherCostVO.setBeforeChangeCostNum(changeOtherCostVO.getCostNum());
                changeOtherCostVO.setBeforeChangeCostPrice(changeOtherCostVO.getCostPrice());
                changeOtherCostVO.setBeforeChangeCostRate(changeOtherCostVO.getCostTaxRate());
                changeOtherCostVO.setRowState("add");
            });
        }
        List<ChangeClauseVO> changeClauseList = changeVO.getClauseList();
        if (CollectionUtils.isNotEmpty(changeClauseList)) {
            changeClauseList.forEach(changeClauseVO -> {
                changeClauseVO.setRowState("add");
                changeClauseVO.setSrcTblId(changeClauseVO.getId());
                changeClauseVO.setBeforeClauseContent(changeClauseVO.getClauseContent());
            });
        }

        List<ChangePaymentVO> payList = changeVO.getPaymentList();
        if (CollectionUtils.isNotEmpty(payList)) {
            payList.forEach(item -> {
                item.setRowState("add");
                item.setSrcTblId(item.getId());
                item.setBeforePaymentScale(item.getPaymentScale());
            });
        }

    }

    /**
     * Final approval: snapshots the contract, makes the change effective, writes it onto the
     * contract and pushes the contract on. The order matters, because the snapshot and the version
     * map must be taken from the contract before it is overwritten. A failed copy of the change's
     * attachments to the contract throws, while a failed snapshot attachment copy is only logged.
     */
    @Override
    public CommonResponse<String> effectiveSaveWriteContract(Long changeBillId, String billTypeCode, Boolean commitState, boolean filingFlag) {
        CommonResponse<String> resp = null;
        ProotherChangeEntity prootherChangeEntity = super.selectById(changeBillId);
        // commitState is unboxed, so it must be non-null.
        if (commitState) {
            prootherChangeEntity.setCommitDate(new Date());
            prootherChangeEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
            prootherChangeEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
        }
        logger.info("进入变更终审！变更表数据------------->: {}", JSONObject.toJSONString(prootherChangeEntity));
        // 变更表数据保存到记录表,查询合同的最新版本,每次新增记录表数据,版本号+1
        ContractVO contractVO = contractService.queryDetail(prootherChangeEntity.getContractId());
        // The snapshot's version is one past the number of undeleted snapshots of the contract.
        // Example: two existing records give version 3. This count is separate from the change
        // bill's own version.
        QueryWrapper<ProotherRecordEntity> countQuery = new QueryWrapper<>();
        countQuery.eq("contract_id", contractVO.getId());
        countQuery.eq("dr", BaseVO.DR_UNDELETE);
        int curRecordVersion = (int) recordService.count(countQuery);
        // Maps contract detail and other-cost row ids to their current version values, so the
        // rewritten rows can carry the same versions; both lists share the map.
        Map<Long, Integer> contIdVersionMap = new HashMap<>();
        ProotherRecordEntity prootherRecordEntity = BeanMapper.map(contractVO, ProotherRecordEntity.class);
        // The contract id moves into contractId before id is cleared, so the snapshot saves as a
        // new record row that still points at its contract.
        prootherRecordEntity.setContractId(prootherRecordEntity.getId());
        prootherRecordEntity.setChangeVersion(curRecordVersion + 1);
        prootherRecordEntity.setId(null);

        // 将最新合同表数据保存到记录表，同时记录表的子表ID都重置
        logger.info("变更前主合同数据: {}", JSONObject.toJSONString(contractVO));
        logger.info("变更前主合同子表detail数据: {}", JSONObject.toJSONString(contractVO.getDetailList()));
        logger.info("记录表从主合同表复制的数据: {}", JSONObject.toJSONString(prootherRecordEntity));
        logger.info("记录表从主合同表复制的数据的子表detail数据: {}", JSONObject.toJSONString(prootherRecordEntity.getDetailList()));
        // Each child row keeps its contract row id in srcTableId, and its id is cleared so it is
        // saved as a new record row.
        if (CollectionUtils.isNotEmpty(prootherRecordEntity.getDetailList())) {
            prootherRecordEntity.getDetailList().forEach(vo -> {
                contIdVersionMap.put(vo.getId(), vo.getVersion());
                vo.setSrcTableId(vo.getId());
                vo.setId(null);
            });
        }
        if (CollectionUtils.isNotEmpty(prootherRecordEntity.getClauseList())) {
            prootherRecordEntity.getClauseList().forEach(vo -> {
                vo.setSrcTableId(vo.getId());
                vo.setId(null);
            });
        }
        if (CollectionUtils.isNotEmpty(prootherRecordEntity.getOtherCostList())) {
            prootherRecordEntity.getOtherCostList().forEach(vo -> {
                contIdVersionMap.put(vo.getId(), vo.getVersion());
                vo.setSrcTableId(vo.getId());
                vo.setId(null);
            });
        }
        if (CollectionUtils.isNotEmpty(prootherRecordEntity.getPaymentList())) {
            prootherRecordEntity.getPaymentList().forEach(vo -> {
                vo.setSrcTableId(vo.getId());
                vo.setId(null);
            });
        }
        logger.info("记录表从主合同表复制的子表detail数据，设置id后的值: {}", JSONObject.toJSONString(prootherRecordEntity.getDetailList()));
        // The snapshot's id is read right after, for the attachment copy, so this save must have
        // set it.
        recordService.saveOrUpdate(prootherRecordEntity, false);
        logger.info("审批-变更记录表保存主合同数据成功！");

        // 合同附件管理附件同步到记录单据下
        resp = copyFile(contractVO.getId().toString(), ProotherBillTypeEnum.其他支出合同.getBillTypeCode()
                , prootherRecordEntity.getId().toString(), ProotherBillTypeEnum.其他支出合同记录.getBillTypeCode(), CONTRACT_ATTACH_SOURCE_TYPE, true);
        // copyFile returns null on success, so any non-null response here is a failure; it is
        // logged, and the approval carries on.
        if (resp != null) {
            logger.error("同步原合同附件到记录单据失败，失败原因：{}", JSONObject.toJSONString(resp));
        }

        // 变更表数据保存到主合同

        logger.info("更新变更数据到主合同表,contractVO---------------->: {}", JSONObject.toJSONString(contractVO));
        // Starts from the contract as read before the snapshot and overlays the change's header
        // fields; any field not set below keeps the contract's value.
        ProotherContractEntity prootherContractEntity = BeanMapper.map(contractVO, ProotherContractEntity.class);
        prootherContractEntity.setContractName(prootherChangeEntity.getContractName());
        prootherContractEntity.setFirstPartyId(prootherChangeEntity.getFirstPartyId());
        prootherContractEntity.setFirstPartyName(prootherChangeEntity.getFirstPartyName());
        prootherContractEntity.setSupplierId(prootherChangeEntity.getSupplierId());
        prootherContractEntity.setSupplierName(prootherChangeEntity.getSupplierName());

        prootherContractEntity.setSignDate(prootherChangeEntity.getSignDate());
        prootherContractEntity.setSignPlace(prootherChangeEntity.getSignPlace());
        prootherContractEntity.setTaxRate(prootherChangeEntity.getTaxRate());
        prootherContractEntity.setDraftType(prootherChangeEntity.getDraftType());

        prootherContractEntity.setContractFilePath(prootherChangeEntity.getContractFilePath());
        prootherContractEntity.setContractFileId(prootherChangeEntity.getContractFileId());
        prootherContractEntity.setContractTemplateId(prootherChangeEntity.getContractTemplateId());
        prootherContractEntity.setContractTemplateName(prootherChangeEntity.getContractTemplateName());
        prootherContractEntity.setContractFileVersionId(prootherChangeEntity.getContractFileVersionId());
        prootherContractEntity.setContractFileVersion(prootherChangeEntity.getContractFileVersion());
        prootherContractEntity.setProjectAddress(prootherChangeEntity.getProjectAddress());

        prootherContractEntity.setInvoiceTypeName(prootherChangeEntity.getInvoiceTypeName());
        prootherContractEntity.setInvoiceTypeId(prootherChangeEntity.getInvoiceTypeId());
        prootherContractEntity.setTargetResultType(prootherChangeEntity.getTargetResultType());
        prootherContractEntity.setQualifyId(prootherChangeEntity.getQualifyId());
        prootherContractEntity.setQualifyName(prootherChangeEntity.getQualifyName());
        prootherContractEntity.setQualifyCertifyNo(prootherChangeEntity.getQualifyCertifyNo());
        prootherContractEntity.setQualifyLicenceIssuingAuthority(prootherChangeEntity.getQualifyLicenceIssuingAuthority());
        prootherContractEntity.setQualifyGrantDate(prootherChangeEntity.getQualifyGrantDate());
        prootherContractEntity.setQualifyValidTillDate(prootherChangeEntity.getQualifyValidTillDate());
        prootherContractEntity.setSafetyProductionLicenseNo(prootherChangeEntity.getSafetyProductionLicenseNo());
        prootherContractEntity.setSafetyCertifyGrantDate(prootherChangeEntity.getSafetyCertifyGrantDate());
        prootherContractEntity.setSafetyCertifyValidTillDate(prootherChangeEntity.getSafetyCertifyValidTillDate());
        prootherContractEntity.setProjectStartDate(prootherChangeEntity.getProjectStartDate());
        prootherContractEntity.setPlannedFinishDate(prootherChangeEntity.getPlannedFinishDate());
        prootherContractEntity.setContractDaysLimit(prootherChangeEntity.getContractDaysLimit());
        prootherContractEntity.setFirstPartyProjectManagerId(prootherChangeEntity.getFirstPartyProjectManagerId());
        prootherContractEntity.setFirstPartyProjectManagerLink(prootherChangeEntity.getFirstPartyProjectManagerLink());
        prootherContractEntity.setFirstPartyProjectManagerName(prootherChangeEntity.getFirstPartyProjectManagerName());
        prootherContractEntity.setFirstPartyProjectManagerPost(prootherChangeEntity.getFirstPartyProjectManagerPost());
        prootherContractEntity.setSupplierProjectManagerId(prootherChangeEntity.getSupplierProjectManagerId());
        prootherContractEntity.setSupplierProjectManagerIdCard(prootherChangeEntity.getSupplierProjectManagerIdCard());
        prootherContractEntity.setSupplierProjectManagerLink(prootherChangeEntity.getSupplierProjectManagerLink());
        prootherContractEntity.setSupplierProjectManagerName(prootherChangeEntity.getSupplierProjectManagerName());
        prootherContractEntity.setSupplierProjectManagerPost(prootherChangeEntity.getSupplierProjectManagerPost());

        // The contract amounts take the change's totals as they stand, not the contract's amount
        // plus a difference.
        prootherContractEntity.setContractTaxMny(prootherChangeEntity.getContractTaxMny());
        prootherContractEntity.setContractMny(prootherChangeEntity.getContractMny());
        prootherContractEntity.setContractTax(prootherChangeEntity.getContractTax());

        prootherContractEntity.setSubContractTaxMny(prootherChangeEntity.getSubContractTaxMny());
        prootherContractEntity.setSubContractMny(prootherChangeEntity.getSubContractMny());
        prootherContractEntity.setSubContractTax(prootherChangeEntity.getSubContractTax());
        prootherContractEntity.setOtherCostMny(prootherChangeEntity.getOtherCostMny());
        prootherContractEntity.setOtherCostTaxMny(prootherChangeEntity.getOtherCostTaxMny());

        prootherContractEntity.setOtherCostTaxMny(prootherChangeEntity.getOtherCostTaxMny());
        // 变更生效，主合同变更状态改为已变更，清空变更中金额
        prootherContractEntity.setChangeStatus(ChangeStatusEnum.已变更.getCode());
        // Clearing the changing amounts undoes the in-progress mark that saveWriteContract set.
        prootherContractEntity.setChangingMny(null);
        prootherContractEntity.setChangingTaxMny(null);
        logger.info("1212-进入变更终审审核完回调------>合同提交，线下签订直接修改签章状态");
            // 变更单签章状态改为已签章，履约状态改为履约中
            prootherChangeEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
            // The change becomes signed and in performance from this approval, with today as its
            // effective date.
            prootherChangeEntity.setPerformanceStatus(ContractPerformanceStateEnum.履约中.getStateCode());
            prootherChangeEntity.setEffectiveDate(new Date());
        // 需归档时，变更单归档状态改为已归档，归档引用置为 0:手动归档
        if(filingFlag){
            prootherChangeEntity.setChangeFilingStatus(FilingStatusEnum.已归档.getTypeCode());
            prootherChangeEntity.setFilingRef(0);
        }

            // 复制变更附件到原合同
            resp = copyFile(changeBillId.toString(), billTypeCode, prootherContractEntity.getId().toString(),
                    ProotherBillTypeEnum.其他支出合同.getBillTypeCode(), "subChangeContractFile", false);
            // Unlike the snapshot copy, a failed copy of the change's attachments onto the
            // contract stops the approval with the service's message.
            if (resp != null) {
                logger.error("同步变更附件到原合同失败，失败原因：{}", JSONObject.toJSONString(resp));
                throw new BusinessException(resp.getMsg());
            }

        // The change row is saved with its new states before any contract rows are written.
        super.saveOrUpdate(prootherChangeEntity, false);
        logger.info("更新变更表合同状态和数据,changeEntity---------->： {}", JSONObject.toJSONString(prootherChangeEntity));

        logger.info("更新变更表数据到主合同开始----------->" + prootherContractEntity.getChangeStatus());
        // Mapping the change gives the contract-typed child lists, which still carry change row
        // ids and parent ids; the loops below swap these for contract ids.
        ProotherContractEntity contractChangeEntity = BeanMapper.map(prootherChangeEntity, ProotherContractEntity.class);
        // 明细-变更：存在 srcTblId 的明细沿用原合同明细id，新增的明细生成新的 id
        List<ChangeDetailEntity> changeDetailList = prootherChangeEntity.getDetailList();
        Map<Long, Long> changDetailIdMap = new HashMap<>();
        Map<Long, Long> changeParentIdMap = new HashMap<>();
        // Maps each change detail id to its contract detail id: the srcTblId for rows taken from
        // the contract, or a fresh id for rows the change added. Example: row 501 with srcTblId 11
        // maps to 11, and row 502 without one gets a new id.
        if (CollectionUtils.isNotEmpty(changeDetailList)) {
            changeDetailList.forEach(changeDetailEntity -> changDetailIdMap.put(changeDetailEntity.getId(), changeDetailEntity.getSrcTblId() != null ? changeDetailEntity.getSrcTblId() : IdWorker.getId()));
            changeDetailList.forEach(changeDetailEntity -> {
                if (changeDetailEntity.getParentId() != null) {
                    changeParentIdMap.put(changeDetailEntity.getId(), changDetailIdMap.get(changeDetailEntity.getParentId()));
                }
            });
        }

        List<ContractDetailEntity> contractDetailList = contractChangeEntity.getDetailList();
        if (CollectionUtils.isNotEmpty(contractDetailList)) {
            Long contractBid = null;
            // For each row the change row id is kept in changeBid before the id is replaced. The
            // parent is remapped through the same map, so a child of an added row points at that
            // row's new id.
            for (ContractDetailEntity prootherContractDetailEntity : contractDetailList) {
                contractBid = changDetailIdMap.get(prootherContractDetailEntity.getId());
                prootherContractDetailEntity.setContractId(prootherChangeEntity.getContractId());
                // 明细 ： changeBid=变更明细id ,id=原合同明细id
                prootherContractDetailEntity.setChangeBid(prootherContractDetailEntity.getId());
                if (null != prootherContractDetailEntity.getParentId()) {
                    prootherContractDetailEntity.setParentId(changDetailIdMap.get(prootherContractDetailEntity.getParentId()));
                }
                prootherContractDetailEntity.setId(contractBid);
                // contIdVersionMap is filled from the detail and other-cost rows of the snapshot
                // taken above. A new row's fresh id is not in it and gets a null version.
                prootherContractDetailEntity.setVersion(contIdVersionMap.get(contractBid));
                // The change type is cleared so the row reads as a plain contract detail.
                prootherContractDetailEntity.setChangeType(null);
            }
        }
        prootherContractEntity.setDetailList(contractDetailList);
        // 其他费用-变更
        List<ChangeOtherCostEntity> changeOtherCostList = prootherChangeEntity.getOtherCostList();
        Map<Long, Long> changOtherCostIdMap = new HashMap<>();
        // Other costs are mapped to their srcTblId only, with no fresh id. A row the change added
        // therefore maps to null and is written with a null id.
        if (CollectionUtils.isNotEmpty(changeOtherCostList)) {
            changeOtherCostList.forEach(changeOtherCostEntity -> changOtherCostIdMap.put(changeOtherCostEntity.getId(), changeOtherCostEntity.getSrcTblId()));
        }
        List<ContractOtherCostEntity> contractOtherCostList = contractChangeEntity.getOtherCostList();
        if (CollectionUtils.isNotEmpty(contractOtherCostList)) {
            Long contractBid = null;
            for (ContractOtherCostEntity prootherContractOtherCostEntity : contractOtherCostList) {
                contractBid = changOtherCostIdMap.get(prootherContractOtherCostEntity.getId());
                // The change row id is kept in changeBid before the id is swapped for the contract
                // row id.
                prootherContractOtherCostEntity.setChangeBid(prootherContractOtherCostEntity.getId());
                prootherContractOtherCostEntity.setId(contractBid);
                prootherContractOtherCostEntity.setVersion(contIdVersionMap.get(contractBid));
                prootherContractOtherCostEntity.setContractId(prootherContractEntity.getId());
            }
        }
        prootherContractEntity.setOtherCostList(contractOtherCostList);
        // 条款-变更
        List<ContractClauseEntity> contractClauseList = prootherContractEntity.getClauseList();
        // These clauses come from the change bill; contractClauseList still holds the contract's
        // current clause rows.
        List<ContractClauseEntity> contractChangeClauseList = contractChangeEntity.getClauseList();
        // Clauses are replaced as a whole: the contract's clause rows are deleted and the change
        // clauses are added as new rows linked by changeBid. The delete runs only when the
        // contract already has clauses.
        if (CollectionUtils.isNotEmpty(contractClauseList)) {
            logger.info("删除合同条款子表数据: {}", JSONObject.toJSONString(contractClauseList));
            contractClauseService.deleteByIds(contractClauseList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        }
        if (CollectionUtils.isNotEmpty(contractChangeClauseList)) {
            contractChangeClauseList.forEach(clauseEntity -> {
                clauseEntity.setChangeBid(clauseEntity.getId());
                clauseEntity.setId(null);
                clauseEntity.setRowState("add");
                clauseEntity.setContractId(prootherContractEntity.getId());
            });
        }
        prootherContractEntity.setClauseList(contractChangeClauseList);
        // 支付表-变更
        List<ContractPaymentEntity> contractPayList = prootherContractEntity.getPaymentList();
        List<ContractPaymentEntity> pList = contractChangeEntity.getPaymentList();
        // Payment stages are replaced the same way as clauses; the delete runs only when the
        // contract already has payment stages.
        if (CollectionUtils.isNotEmpty(contractPayList)) {
            logger.info("删除合同付款阶段子表数据: {}", JSONObject.toJSONString(contractPayList));
            contractPaymentService.deleteByIds(contractPayList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        }
        if (CollectionUtils.isNotEmpty(pList)) {
            pList.forEach(item -> {
                item.setChangeBid(item.getId());
                item.setId(null);
                item.setRowState("add");
                item.setContractId(prootherContractEntity.getId());
            });
        }
        // The contract's payment list is now only the change's stages, marked "add" and pointing
        // back to their change rows through changeBid.
        prootherContractEntity.setPaymentList(pList);

        // The contract is saved together with the rewritten detail and other-cost rows and the
        // replacement clause and payment rows.
        contractService.saveOrUpdate(prootherContractEntity, false);
        // The saved contract is handed on as a ContractVO through pushContract.
        contractService.pushContract(BeanMapper.map(prootherContractEntity, ContractVO.class));
        logger.info("更新合同表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(prootherContractEntity));
        return CommonResponse.success("变更单生效，回写合同成功！");
    }

    @Override
    public List<ChangeDetailVO> selectUsefulByIds(List<Long> srcTblIdList) {
        // Delegates to the mapper's selectUsefulByIds query with the given source row ids.
        return prootherChangeMapper.selectUsefulByIds(srcTblIdList);
    }

    /**
     * 附件源单据复制到目标单据
     *
     * @param srcBillId 源单据id
     * @param srcBillTypeCode 源单据类型
     * @param targetBillId 目标单据id
     * @param targetBillTypeCode 目标单据类型
     * @param srcAttachSourceType 源附件类型
     * @param copyContractFile 是否同时复制合同文件
     * @return 失败时返回错误信息，成功返回 null
     */
    private CommonResponse copyFile(String srcBillId, String srcBillTypeCode, String targetBillId, String targetBillTypeCode
            , String srcAttachSourceType, boolean copyContractFile) {
        // The first copy always runs, moving attachments of srcAttachSourceType into the target
        // bill under CONTRACT_ATTACH_SOURCE_TYPE. Its failure returns at once, so the contract
        // file copy is not attempted.
        CommonResponse copyContractAttachResp = attachmentApi.copyFilesFromSourceBillToTargetBill(srcBillId, srcBillTypeCode,
                srcAttachSourceType, targetBillId, targetBillTypeCode, CONTRACT_ATTACH_SOURCE_TYPE);
        if (!copyContractAttachResp.isSuccess()) {
            logger.info("同步合同文件失败--------------->srcBillId-{},srcBillTypeCode-{},srcSourceType-{},targetBillId-{},targetBillTypeCode-{},targetSourceType-{},：{}",
                    srcBillId, srcBillTypeCode, CONTRACT_ATTACH_SOURCE_TYPE, targetBillId, targetBillTypeCode, CONTRACT_ATTACH_SOURCE_TYPE, copyContractAttachResp.getMsg());
            logger.info("同步附件管理中的附件失败--------------->失败信息------------>：{}", copyContractAttachResp.getMsg());
            return CommonResponse.error("审批失败，同步附件失败，错误信息：" + copyContractAttachResp.getMsg());
        }

        // The contract file copy keeps the same source type on both bills and runs only when
        // requested.
        if (copyContractFile) {
            CommonResponse copyContractFileResp = attachmentApi.copyFilesFromSourceBillToTargetBill(srcBillId, srcBillTypeCode,
                    CONTRACT_FILE_SOURCE_TYPE, targetBillId, targetBillTypeCode, CONTRACT_FILE_SOURCE_TYPE);
            if (!copyContractFileResp.isSuccess()) {
                logger.info("同步合同文件失败--------------->srcBillId-{},srcBillTypeCode-{},srcSourceType-{},targetBillId-{},targetBillTypeCode-{},targetSourceType-{},：{}",
                        srcBillId, srcBillTypeCode, CONTRACT_FILE_SOURCE_TYPE, targetBillId, targetBillTypeCode, CONTRACT_FILE_SOURCE_TYPE, copyContractFileResp.getMsg());
                return CommonResponse.error("审批失败，同步合同文件失败，错误信息：" + copyContractFileResp.getMsg());
            }
        }
        return null;
    }

    /**
     * 检查参数控制
     * @param vo 变更单
     * @return 参数校验结果
     */
    @Override
    public Collection<? extends ParamsCheckVO> checkParamsConstruction(ChangeVO vo) {
        // 获取本变更单对应项目的施工合同总金额
        CommonResponse<BigDecimal> contractionData = contractPoolApi.queryContractionTaxMny(vo.getProjectId());
        // A failed call or a null amount aborts the check with a business error rather than
        // treating the construction amount as zero.
        if (!contractionData.isSuccess() || null == contractionData.getData()) {
            logger.info(contractionData.getMsg());
            throw new BusinessException("获取施工合同信息失败！");
        }
        BigDecimal contractionTaxMny = new BigDecimal(String.valueOf(contractionData.getData()));
        logger.info("获取项目：{}下，施工合同总金额：{}", vo.getProjectId(), contractionTaxMny);

        // controlType indexes this array, so it must be 0, 1 or 2. Index 0 means no warning.
        String[] paramsArray = {"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        // With a zero construction amount there is nothing to measure against; the method returns
        // an empty list before any parameter is fetched.
        if (BigDecimal.ZERO.compareTo(contractionTaxMny) == 0) {
            return paramsCheckVOList;
        }
        //获取控制参数
        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(CHECK_PARAM_CODE, vo.getOrgId());
        if (!billParamByCode.isSuccess() || null == billParamByCode.getData()) {
            logger.info(billParamByCode.getMsg());
            throw new BusinessException("获取控制参数失败");
        }
        List<BillParamVO> data = billParamByCode.getData();
        // An empty rule list skips the expense lookup and returns an empty list.
        if (CollectionUtils.isNotEmpty(data)) {
            CommonResponse<BigDecimal> projectData = executionApi.queryTotalContMny(vo.getProjectId());
            if (!projectData.isSuccess() || null == projectData.getData()) {
                logger.info(projectData.getMsg());
                throw new BusinessException("获取目标成本项目信息失败！");
            }
            //目标成本支出合同累计金额
            BigDecimal allExpenseContractTaxMny = new BigDecimal(String.valueOf(projectData.getData()));
            logger.info("获取目标成本项目：{}下，所有支出合同总金额：{}", vo.getProjectId(), allExpenseContractTaxMny);

            //本次变更金额
            BigDecimal thisTimeChangeTaxMny = vo.getChangeMny();
            logger.info("本次变动金额：{}", thisTimeChangeTaxMny);

            // For each rule, the limit is construction amount times roleValue over 100, rounded
            // HALF_UP to 2 places, and the total is expense plus this change. Example: 1000000 at
            // 80 gives 800000.00. An expense of 750000 plus a change of 60000 gives 810000.00,
            // which is over the limit, so a warning reports an excess of 10000.00.
            for (BillParamVO billParamVO : data) {
                ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                //参数设置填写的控制比例
                BigDecimal roleValue = billParamVO.getRoleValue();
                //施工合同金额*比例 后金额
                BigDecimal comMny = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(contractionTaxMny, roleValue), new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
                logger.info("施工合同金额*比例后金额：{}", comMny);
                //含本次合同金额 = 目标成本支出合同累计金额 + 本次变更金额
                BigDecimal sumPayContractTaxMny = ComputeUtil.safeAdd(allExpenseContractTaxMny, thisTimeChangeTaxMny).setScale(2, RoundingMode.HALF_UP);
                logger.info("含本次合同金额：{}", sumPayContractTaxMny);
                if (sumPayContractTaxMny.compareTo(comMny) > 0) {
                    paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
                    ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                    paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                    paramsCheckDsVO.setWarnItem("支出超施工合同");
                    paramsCheckDsVO.setWarnName("累计支出合同金额大于施工合同金额");
                    StringBuffer stringBuffer = new StringBuffer();
                    //本次合同金额：xxxx元，含本次合同金额：xxxx元。施工合同金额*xx%= xxxx元。超出金额：xxxx元
                    stringBuffer.append("本次合同金额：").append(vo.getContractTaxMny()).
                            append("元，含本次合同金额：").append(sumPayContractTaxMny).
                            append("元，施工合同金额*").append(roleValue).append("% = ").
                            append(comMny).
                            append("元。超出金额：").
                            append(ComputeUtil.safeSub(sumPayContractTaxMny, comMny).setScale(2, RoundingMode.HALF_UP)).append("元");

                    paramsCheckDsVO.setContent(stringBuffer.toString());
                    checkDsVOS.add(paramsCheckDsVO);
                    logger.info("paramsCheckDsVO:{}", JSONObject.toJSONString(paramsCheckDsVO));
                    paramsCheckVO.setDataSource(checkDsVOS);
                    paramsCheckVOList.add(paramsCheckVO);
                } else {
                    // The first rule not exceeded adds a "none" entry and ends the loop, so the
                    // rules after it are not checked; rule order decides which of them run.
                    paramsCheckVO.setWarnType(paramsArray[0]);
                    paramsCheckVOList.add(paramsCheckVO);
                    break;
                }
            }
        }
        return paramsCheckVOList;
    }

    /**
     * Turns each of the organisation's change-amount rules into one check entry; an entry warns
     * when the cumulative change exceeds the rule's share of the base amount.
     */
    @Override
    public List<ParamsCheckVO> changeMnyCtrl(ChangeVO changeVO, Boolean flag) {
        String[] paramsArray = {"none", "warn", "alert"};
        List<ParamsCheckVO> checkList = new ArrayList<>();
        //获取变更单控制参数
        CommonResponse<List<BillParamVO>> paramListResp = paramConfigApi.getBillParamByCodeAndOrgId(OTHER_OUT_CHANGE_PARAM_CODE, changeVO.getOrgId());
        // A failed parameter lookup is only logged and yields an empty list, unlike
        // checkParamsConstruction, which throws.
        if (!paramListResp.isSuccess()) {
            logger.error("获取 其他支出合同-变更 参数控制规则失败， {}", JSONObject.toJSONString(paramListResp));
            return checkList;
        }
        BigDecimal roleValue = null;
        ParamsCheckVO paramsCheckVO = null;
        List<ParamsCheckDsVO> dataSource = null;
        // Each rule adds exactly one entry, and there is no early exit. A controlType of 0 gives
        // "none" and skips the amounts.
        for (BillParamVO billParamVO : paramListResp.getData()) {
            dataSource = new ArrayList<>();
            roleValue = billParamVO.getRoleValue();//参数值
            paramsCheckVO = new ParamsCheckVO();
            //1提示2告警
            if(1 == billParamVO.getControlType()){
                paramsCheckVO.setWarnType(paramsArray[1]);
            }else{
                paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
            }

            // Base, contract and before-change tax amounts must be non-null here, because they are
            // used directly in BigDecimal arithmetic.
            if (!"none".equals(paramsCheckVO.getWarnType())) {
                //合同金额 - baseTaxMny   变更合同金额contractTaxMny
                BigDecimal baseTaxMny = changeVO.getBaseTaxMny();
                BigDecimal contractTaxMny = changeVO.getContractTaxMny();
                // 含本次累计变更金额
                BigDecimal changeTaxMny = contractTaxMny.subtract(baseTaxMny);

                // The cumulative change is measured from the base amount, while this change alone
                // is measured from the amount before this bill. The limit is base times roleValue
                // over 100, kept at 8 places HALF_UP. Example: base 200000, rule 10, before 210000
                // and now 230000 give limit 20000, cumulative change 30000, this change 20000, and
                // an excess of 10000.
                BigDecimal changeTaxMnyTime = contractTaxMny.subtract(changeVO.getBeforeChangeTaxMny());
                // 原合同含稅金額X比例
                BigDecimal conTaxMny = baseTaxMny.multiply(roleValue).divide(new BigDecimal(100),8,BigDecimal.ROUND_HALF_UP);
                //判断变更单是否超出累计金额（原合同含稅金額 X 比例），若大于超出累计金额，则对规则进行预警
                if (changeTaxMny.compareTo(conTaxMny) > 0) {
                    BigDecimal overTaxMny = changeTaxMny.subtract(conTaxMny);
                    ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                    paramsCheckDsVO.setWarnItem("变更超合同金额");
                    paramsCheckDsVO.setWarnName("累计变更金额大于合同金额");
                    StringBuffer stringBuffer = new StringBuffer();
                    // The figures in the message are cut to 2 places with ROUND_DOWN, while
                    // checkParamsConstruction rounds HALF_UP.
                    stringBuffer.append("本次变更金额：").append(changeTaxMnyTime.setScale(2, BigDecimal.ROUND_DOWN)).
                            append("，含本次累计变更金额：").append(changeTaxMny.setScale(2, BigDecimal.ROUND_DOWN)).
                            append("，合同金额*").append(roleValue).append("%：").
                            append(conTaxMny.setScale(2, BigDecimal.ROUND_DOWN)).
                            append("。超出金额：").
                            append(overTaxMny.setScale(2, BigDecimal.ROUND_DOWN));
                    paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                    paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                    dataSource.add(paramsCheckDsVO);
                    paramsCheckVO.setDataSource(dataSource);
                } else {
                    //未超出
                    paramsCheckVO.setWarnType(paramsArray[0]);
                }
            }
            checkList.add(paramsCheckVO);
        }
        return checkList;
    }

}
