/*
 * Takes a contract's change order from draft to effect and writes the result back onto the
 * contract. addConvertByConId builds a draft from the current contract. insertOrUpdate validates
 * and saves it, copies its pending amounts onto the contract through saveWriteContract, and swaps
 * the contract's entry in the target-cost execution service. effectiveSaveWriteContract snapshots
 * the contract into a record row, copies attachments both ways and overwrites the contract and its
 * detail, other-cost, clause and payment rows with the change. queryChangeCompare later diffs a
 * change against that snapshot or the live contract, and changeMnyCtrl checks cumulative change
 * money against per-organisation percentage rules.
 */
package com.lorlalio.business.proother.contract.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.proother.contract.bean.ChangeDetailEntity;
import com.lorlalio.business.proother.contract.bean.ChangeEntity;
import com.lorlalio.business.proother.contract.bean.ChangeOtherCostEntity;
import com.lorlalio.business.proother.contract.bean.ContractClauseEntity;
import com.lorlalio.business.proother.contract.bean.ContractDetailEntity;
import com.lorlalio.business.proother.contract.bean.ContractEntity;
import com.lorlalio.business.proother.contract.bean.ContractOtherCostEntity;
import com.lorlalio.business.proother.contract.bean.ContractPaymentEntity;
import com.lorlalio.business.proother.contract.bean.RecordEntity;
import com.lorlalio.business.proother.contract.mapper.ChangeMapper;
import com.lorlalio.business.proother.contract.service.IChangeService;
import com.lorlalio.business.proother.contract.service.IContractClauseService;
import com.lorlalio.business.proother.contract.service.IContractPaymentService;
import com.lorlalio.business.proother.contract.service.IContractService;
import com.lorlalio.business.proother.contract.service.IRecordService;
import com.lorlalio.business.proother.contract.vo.ChangeClauseVO;
import com.lorlalio.business.proother.contract.vo.ChangeCompareVO;
import com.lorlalio.business.proother.contract.vo.ChangeDetailVO;
import com.lorlalio.business.proother.contract.vo.ChangeOtherCostVO;
import com.lorlalio.business.proother.contract.vo.ChangePaymentVO;
import com.lorlalio.business.proother.contract.vo.ChangeVO;
import com.lorlalio.business.proother.contract.vo.ContractVO;
import com.lorlalio.business.proother.enums.ChangeStatusEnum;
import com.lorlalio.business.proother.enums.DraftTypeEnum;
import com.lorlalio.business.proother.enums.ProotherBillTypeEnum;
import com.lorlalio.business.proother.enums.SignatureStatusEnum;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.share.utils.TreeNodeBUtil;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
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
 * The inherited selectById, list, count, getMap and saveOrUpdate helpers run against the change
 * table through ChangeMapper; contract, record, clause and payment tables are reached only through
 * the injected services.
 */
@Service("changeService")
public class ChangeServiceImpl extends BaseServiceImpl<ChangeMapper, ChangeEntity> implements IChangeService {

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IContractService contractService;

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
    /**
     * Fallback host prefix for change card links, used by getLinkUrl when no frontend host is
     * configured.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;
    /**
     * With the ":null" default, an unset property arrives as the four-letter string "null", not a
     * Java null, which is why getLinkUrl compares against that literal.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;
    @Autowired
    private IExecutionApi executionApi;

    /**
     * Attachment source type for the contract document itself; copyFile copies it only when asked
     * to and keeps the same type on the target bill.
     */
    private final String CONTRACT_FILE_SOURCE_TYPE = "subContractFile";
    /**
     * Target attachment source type for every general attachment that copyFile moves between
     * bills.
     */
    private final String CONTRACT_ATTACH_SOURCE_TYPE = "subContractBill";

    @Autowired
    private IParamConfigApi paramConfigApi;
    /**
     * Parameter code passed with the change's organisation id to fetch the money control rules
     * evaluated in changeMnyCtrl.
     */
    private final String OTHER_OUT_CHANGE_PARAM_CODE = "P-P7Ir1v95";

    /**
     * Builds the change summary for a contract id: the list of changes in performance, their money
     * total and count, the total as a percentage of the base amount, and whether a new change may
     * be started.
     */
    @Override
    public ChangeVO queryDetailRecord(Long id) {
        ContractEntity contractEntity = contractService.selectById(id);
        ChangeVO changeVO=new ChangeVO();
        changeVO.setId(id);
        changeVO.setBaseTaxMny(contractEntity.getBaseTaxMny()==null? BigDecimal.ZERO : contractEntity.getBaseTaxMny());
        changeVO.setContractTaxMny(contractEntity.getContractTaxMny()==null? BigDecimal.ZERO:contractEntity.getContractTaxMny());
        QueryParam param=new QueryParam();
        // Only changes whose performance status is "in performance" count, so drafts and changes
        // still under approval affect neither the totals nor the list.
        param.getParams().put("contract_id",new Parameter("eq",id));
        param.getParams().put("performance_status",new Parameter("eq", ContractPerformanceStateEnum.履约中.getStateCode()));
        param.getOrderMap().put("change_date", "desc");
        param.getOrderMap().put("create_time", "desc");
        Map<String,Object> resp=new HashMap<>();
        QueryWrapper<ChangeEntity> wrapper=changeToQueryWrapper(param);
        // The same filter is reused with an aggregate select, so getMap returns one row with the
        // sum and the count instead of entity rows.
        wrapper.select("sum(change_mny) as sumChangeMoney, count(*) as changeNum");
        resp=super.getMap(wrapper);
        // queryList runs the same parameters without the aggregate select, newest change date
        // first and creation time breaking ties.
        changeVO.setChangeList(BeanMapper.mapList(queryList(param),ChangeVO.class));
        BigDecimal sumChangeMoney=null!=resp.get("sumChangeMoney")? new BigDecimal(resp.get("sumChangeMoney").toString()): BigDecimal.ZERO;
        BigDecimal changeAmtRate=BigDecimal.ZERO;
        // The rate is sum divided by base at scale 8 with BigDecimal rounding mode 5 (half down),
        // times 100; for example 50000 over 1000000 gives 0.05 and a rate of 5. A missing or
        // non-positive base leaves the rate at zero.
        if(null!=contractEntity.getBaseTaxMny() && contractEntity.getBaseTaxMny().compareTo(BigDecimal.ZERO)>0){
            changeAmtRate=sumChangeMoney.divide(contractEntity.getBaseTaxMny(), 8, 5).multiply(new BigDecimal(100));
        }
        changeVO.setAllChangeMny(sumChangeMoney);
        Long changeNum = (Long) resp.get("changeNum");
        // The count is turned into an Integer through its string form; a missing count becomes 0.
        changeVO.setChangeNum(changeNum != null ? Integer.valueOf(String.valueOf(changeNum)):0);
        changeVO.setChangeMnyRate(changeAmtRate);
        changeVO.setSupplementFlag(contractEntity.getSupplementFlag());
        changeVO.setAddType(contractEntity.getAddType());
        changeVO.setContractType(contractEntity.getContractType());
        // A new change is only allowed on a contract that is signed, passed or committed, and
        // neither terminated nor frozen; every other contract gets editFlag false.
        if(SignatureStatusEnum.已签章.getCode().equals(contractEntity.getSignatureStatus())
                && (BillStateEnum.PASSED_STATE.getBillStateCode().equals(contractEntity.getBillState()) || BillStateEnum.COMMITED_STATE.getBillStateCode().equals(contractEntity.getBillState()))
        && !ContractPerformanceStateEnum.已终止.getStateCode().equals(contractEntity.getPerformanceStatus())
        && !ContractPerformanceStateEnum.已冻结.getStateCode().equals(contractEntity.getPerformanceStatus()) ){
            // With the filing config "0", the absence of an unfinished change decides alone; with
            // any other value the contract's filing status must also be 1.
            String filingTypeFlag=contractService.getFilingTypeConfig();
            if("0".equals(filingTypeFlag)){
                changeVO.setEditFlag(editChangeFlag(id));
            }else{
                if(editChangeFlag(id) && 1==contractEntity.getFilingStatus()){
                    changeVO.setEditFlag(true);
                }else{
                    changeVO.setEditFlag(false);
                }
            }

        }else{
            changeVO.setEditFlag(false);
        }

        return changeVO;
    }

    /**
     * 是否可以继续变更
     */
    @Override
    public Boolean editChangeFlag(Long contractId) {
        // Returns false as soon as the contract has a change that is not yet effective, so that a
        // contract has at most one open change at a time.
        LambdaQueryWrapper<ChangeEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(ChangeEntity::getContractId, contractId);
        // A change counts as unfinished when it is unsigned or its bill state is neither passed
        // nor committed; a change needs both signature and passed or committed state to stop
        // blocking.
        lambda.and(l -> l.ne(ChangeEntity::getSignatureStatus, SignatureStatusEnum.已签章.getCode())
                .or().notIn(ChangeEntity::getBillState, new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()})
        );
        List<ChangeEntity> changeList = super.list(lambda);
        // No rows, including a contract that has never been changed, means a new change may be
        // created.
        if (changeList.size() > 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns the change form for a contract. While the contract is still changing and no change
     * id is given, the open change is returned; otherwise a fresh, unsaved draft is built from the
     * contract's current values.
     */
    @Override
    public ChangeVO addConvertByConId(Long contractId, Long changeId) {
        //设置子表排序
        Map<String, LinkedHashMap<String, String>> orderMap = new HashMap<>();
        LinkedHashMap<String, String> orderParams = new LinkedHashMap<>();
        orderParams.put("treeIndex", "asc");//设置排序
        orderMap.put("detailList", orderParams);
        orderMap.put("otherCostList", orderParams);
        // Detail and other-cost rows come back ordered by treeIndex so the draft tree keeps the
        // contract's row order.
        ContractEntity contractEntity = contractService.selectById(contractId, orderMap);
        // Passing a change id bypasses this shortcut and always yields a fresh draft, even while
        // another change is open.
        if (ChangeStatusEnum.变更中.getCode().equals(contractEntity.getChangeStatus()) && null == changeId) {
            return queryDetail(contractEntity.getChangeId());//返回正在变更中的变更单
        }
        // The draft starts as a field copy of the contract; the lines below keep the current
        // amounts and name as before-change values and clear what must not carry over.
        ChangeVO changeVO = BeanMapper.map(contractEntity,ChangeVO.class);
        changeVO.setBillState(null);
        changeVO.setBeforeChangeMny(contractEntity.getContractMny());
        changeVO.setBeforeChangeTaxMny(contractEntity.getContractTaxMny());
        changeVO.setBeforeContractName(contractEntity.getContractName());
        changeVO.setChangeDraftType(DraftTypeEnum.上传合同.getCode().toString());
        changeVO.setContractId(contractId);
        // The version is one above the contract's current change version, or 1 for a contract
        // never changed, so insertOrUpdate always finds a non-null version when it builds the bill
        // code.
        changeVO.setChangeVersion((contractEntity.getChangeVersion() == null) ? 1 : contractEntity.getChangeVersion()+1);
        changeVO.setSignatureStatus(SignatureStatusEnum.待签章.getCode());
        contractEntity.setChangingMny(BigDecimal.ZERO);
        contractEntity.setChangingTaxMny(BigDecimal.ZERO);
        // Audit, commit, effective-date, file and id fields are cleared so the draft is saved as a
        // new row with its own audit trail instead of overwriting the contract's.
        changeVO.setCreateUserCode(null);
        changeVO.setCreateTime(null);
        changeVO.setUpdateUserCode(null);
        changeVO.setUpdateTime(null);
        changeVO.setChangeDate(new Date());
        changeVO.setId(null);
        changeVO.setCommitDate(null);
        changeVO.setCommitUserCode(null);
        changeVO.setCommitUserName(null);
        changeVO.setEffectiveDate(null);
        changeVO.setChangeFileId(null);
        changeVO.setChangeFilePath(null);
        // A new change always starts unarchived; insertOrUpdate derives filingRef from this
        // status.
        changeVO.setChangeFilingStatus(FilingStatusEnum.未归档.getTypeCode());
        changeVO.setWatermarkContractFileId(null);
        // resetSub links each copied sub-row to the contract row it came from and records its
        // before-change values.
        resetSub(changeVO);
        return changeVO;
    }

    /**
     * Validates and, unless isControl is true or null, saves a change, writes its pending data
     * onto the contract and replaces the contract's target-cost entry; the transaction rolls back
     * the database writes when any step throws.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ChangeVO insertOrUpdate(ChangeVO changeVO, Boolean isControl) {
        ContractEntity contract = contractService.selectById(changeVO.getContractId());
        // The contract's own document id is taken out of the attachment ids so it is not attached
        // to the change as a general attachment.
        if (CollectionUtils.isNotEmpty(changeVO.getAttachIds()) && null != contract.getContractFileId()) {
            changeVO.getAttachIds().remove(contract.getContractFileId());
        }
        ChangeEntity changeEntity = BeanMapper.map(changeVO, ChangeEntity.class);
        //判断是否存在本变更单据的合同，且为未生效
        LambdaQueryWrapper<ChangeEntity> lambdachange = Wrappers.lambdaQuery();
        lambdachange.eq(ChangeEntity::getContractId, changeVO.getContractId());
        if(changeVO.getId()!=null){
            lambdachange.ne(ChangeEntity::getId,changeVO.getId());
        }
        // Same open-change rule as editChangeFlag, but the change being saved is excluded so that
        // updating it does not trip over itself.
        lambdachange.and(l->l.ne(ChangeEntity::getSignatureStatus, SignatureStatusEnum.已签章.getCode())
                .or().notIn(ChangeEntity::getBillState,new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()})
        );
        long num = super.count(lambdachange);
        if (num > 0) {
            throw new BusinessException("该合同已存在未生效的变更单!");
        }
        // A change without id is new: it gets a generated id, a pending signature, an uncommitted
        // bill state and a "not signed" performance status.
        if (changeEntity.getId() == null) {
            changeEntity.setId(IdWorker.getId());
            changeEntity.setSignatureStatus(SignatureStatusEnum.待签章.getCode());
            changeEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            changeEntity.setPerformanceStatus(ContractPerformanceStateEnum.未签订.getStateCode());
            // The version suffix is padded to two digits: bill code "C001" with version 3 becomes
            // "C001-1-03", with version 12 "C001-1-12". The base code is whatever the draft
            // carries, which addConvertByConId copies from the contract.
            if (changeEntity.getChangeVersion() < 10) {
                changeEntity.setBillCode(changeEntity.getBillCode() + "-1-0" + changeEntity.getChangeVersion());
            } else {
                changeEntity.setBillCode(changeEntity.getBillCode() + "-1-" + changeEntity.getChangeVersion());
            }
        }

        // Only an archived change gets filingRef 0; any other filing status clears the field.
        if (changeEntity.getChangeFilingStatus() == FilingStatusEnum.已归档.getTypeCode()) {
            changeEntity.setFilingRef(0);

        } else {
            changeEntity.setFilingRef(null);
        }

        List<ChangeDetailEntity> beforeDetails = changeEntity.getDetailList();

        // Detail rows arrive with string tree keys tid and tpid. Rows of a new change, and new
        // rows of an existing one, get fresh ids, so change rows never reuse the contract row ids
        // that resetSub kept in srcTblId.
        if (CollectionUtils.isNotEmpty(beforeDetails)) {
            Map<String, Long> idMap = new HashMap<>();
            for (ChangeDetailEntity detail : beforeDetails) {
                // 变更id为空或详情id为空
                if (null == changeVO.getId() || null == detail.getId()) {
                    detail.setId(IdWorker.getId());
                }
                idMap.put(detail.getTid(), detail.getId());
                detail.setParentId(null);
            }
            // Parents are resolved in a second pass because a child may come before its parent in
            // the list; for example a row with tid "a" and id 101 gives any row with tpid "a" the
            // parent id 101.
            for (ChangeDetailEntity detail : beforeDetails) {
                if (StringUtils.isNotEmpty(detail.getTpid())) {
                    detail.setParentId(idMap.get(detail.getTpid()));
                }
            }
        }
        // The loaded contract view is only used to gate the target-cost deletion below.
        ContractVO contractVO = contractService.queryDetail(changeVO.getContractId());
        //删除目标成本
        if (Boolean.FALSE.equals(isControl) && contractVO != null) {
            List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
            //获取上一版本的目标成本
            ExecutionVO executionVO = getLastExecutionVO(changeEntity.getContractId());
            totalExecutionVOList.add(executionVO.getTotalVO());
            logger.info("目标成本删除数据" + JSON.toJSONString(totalExecutionVOList));
            CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
            if (!response.isSuccess()) {
                throw new BusinessException("目标成本推送失败," + response.getMsg());
            }
        }

        // A null isControl fails this check as well, so only an explicit false saves anything.
        if (Boolean.FALSE.equals(isControl)) {
            super.saveOrUpdate(changeEntity, false);
            saveWriteContract(changeEntity);
            // The target-cost entry is rebuilt from the saved entity, so its source id is the
            // change id and its link points at this change's card.
            String linkUrl = getLinkUrl(BeanMapper.map(changeEntity, ChangeVO.class));
            ExecutionVO executionVO = targetCost(BeanMapper.map(changeEntity, ChangeVO.class), linkUrl, changeEntity.getContractType(), false);
            logger.info("目标成本推送数据" + JSON.toJSONString(executionVO));
            CommonResponse<String> response = executionApi.aggPush(executionVO);
            if (!response.isSuccess()) {
                throw new BusinessException("目标成本推送失败," + response.getMsg());
            }
            return queryDetail(changeEntity.getId());
        } else {
            // The control path returns the mapped entity, with any ids and bill code assigned
            // above, but writes nothing.
            return BeanMapper.map(changeEntity, ChangeVO.class);
        }
    }


    /**
     * Finds what the execution service currently holds for a contract: the newest change by
     * creation time in any state, or else the contract itself, rebuilt through the matching
     * targetCost with an empty link.
     */
    private ExecutionVO getLastExecutionVO(Long contractId) {
        QueryWrapper<ChangeEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("contract_id", contractId).orderByDesc("create_time");
        List<ChangeEntity> list = super.list(wrapper);
        if (!list.isEmpty()) {
            return targetCost(BeanMapper.map(list.get(0), ChangeVO.class), "", list.get(0).getContractType(), false);
        } else {
            ContractEntity contractEntity = contractService.selectById(contractId);
            return contractService.targetCost(BeanMapper.map(contractEntity, ContractVO.class), "", contractEntity.getContractType());
        }
    }


    /**
     * Builds the frontend link to a change card, choosing the card type by addType; both id and
     * cid carry the change id.
     */
    @Override
    public String getLinkUrl(ChangeVO cv) {
        String frontendBaseHost = "";
        // A configured frontend host wins; a blank value or the literal "null" falls back to
        // BaseHost.
        if(StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)){
            frontendBaseHost = BASE_HOST_FRONTEND;
        }else{
            frontendBaseHost = BaseHost;
        }
        String linkUrl;
        // addType 0 opens otherSubCard; any other value opens otherSubDirectCard.
        if (0 == cv.getAddType()) {
            linkUrl = frontendBaseHost + "ejc-proother-frontend/#/otherSubList/changeCard?id=" + cv.getId() + "&supplementFlag=" + cv.getSupplementFlag() + "&cid=" + cv.getId() + "&cardType=otherSubCard";
        } else {
            linkUrl = frontendBaseHost + "ejc-proother-frontend/#/otherSubList/changeCard?id=" + cv.getId() + "&supplementFlag=" + cv.getSupplementFlag() + "&cid=" + cv.getId() + "&cardType=otherSubDirectCard";
        }
        return linkUrl;
    }

    /**
     * Loads one change with its detail tree; an unknown id yields an empty ChangeVO instead of
     * null.
     */
    @Override
    public ChangeVO queryDetail(Long id) {
        // 树形结构
        //设置子表排序
        Map<String, LinkedHashMap<String, String>> orderMap = new HashMap<>();
        LinkedHashMap<String, String> orderParams = new LinkedHashMap<>();
        orderParams.put("treeIndex", "asc");//设置排序
        orderMap.put("detailList", orderParams);
        orderMap.put("otherCostList", orderParams);
        // Detail and other-cost rows are fetched ordered by treeIndex, which fixes the sibling
        // order buildTree keeps.
        ChangeEntity changeEntity = super.selectById(id, orderMap);
        ChangeVO changeVO = new ChangeVO();
        if (null != changeEntity) {
            changeVO = BeanMapper.map(changeEntity, ChangeVO.class);
        }
        List<Long> srcTblIdList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(changeVO.getDetailList())) {
            for (ChangeDetailVO detail : changeVO.getDetailList()) {
                // The string keys tid and tpid are what TreeNodeBUtil.buildTree nests by, so they
                // are derived from the stored id and parentId; a row with no parent becomes a
                // root.
                detail.setTid(detail.getId().toString());
                detail.setTpid(detail.getParentId() != null ? detail.getParentId().toString() : null);
                srcTblIdList.add(detail.getSrcTblId());
            }
            changeVO.setDetailList(TreeNodeBUtil.buildTree(changeVO.getDetailList()));
        }

        return changeVO;
    }

    /**
     * Deletes a change and resets the change fields it left on the contract.
     */
    @Override
    public CommonResponse<String> deleteById( Long changeBillId) {
        ChangeEntity entity = super.selectById(changeBillId);
        //变更回写主合同，变更单删除的时候也要回写主合同
        ContractEntity contractEntity = contractService.selectById(entity.getContractId());
        //查询该合同的其他变更单
        QueryWrapper<ChangeEntity> query = new QueryWrapper();
        query.eq("contract_id", contractEntity.getId());
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.ne("id", changeBillId);
        // Counts the contract's other change orders that are not logically deleted, to decide
        // which change status the contract falls back to.
        long count = super.count(query);
        // The contract version goes back one, for example 3 to 2, and the status becomes "changed"
        // when other changes remain, else "not changed".
        contractEntity.setChangeVersion(contractEntity.getChangeVersion() - 1);
        // 重置合同相关变更数据
        contractEntity.setChangeStatus(count > 0 ?ChangeStatusEnum.已变更.getCode() : ChangeStatusEnum.未变更.getCode());
        // The pending amounts and all change fields copied by saveWriteContract are cleared so the
        // contract no longer points at the deleted change.
        contractEntity.setChangingMny(BigDecimal.ZERO);
        contractEntity.setChangingTaxMny(BigDecimal.ZERO);
        contractEntity.setChangeCode(null);
        contractEntity.setChangeId(null);
        contractEntity.setChangeDate(null);
        contractEntity.setChangeDraftType(null);
        contractEntity.setChangeContractSignatureStatus(null);
        contractEntity.setChangeFileId(null);
        contractEntity.setChangeContractName(null);
        // The contract is updated before the change row is removed, both in the same call.
        contractService.update(contractEntity, new QueryWrapper<ContractEntity>().eq("id", contractEntity.getId()), false);
        super.removeById(changeBillId, false);

        return CommonResponse.success("删除成功！");
    }

    /**
     * Returns a map with the change under "newData" and the state before it under "oldData", each
     * sub-list of the new data cut down to the rows that actually changed.
     */
    @Override
    public Map<String, Object> queryChangeCompare(Long id) {
        LinkedHashMap<String, String> orderByParams = new LinkedHashMap<>();
        orderByParams.put("treeIndex", "asc");

        Map<String, LinkedHashMap<String, String>> orders = new HashMap<>();
        orders.put("detailList", orderByParams);

        // Only detail rows are ordered by treeIndex here, since only they are built into a tree.
        ChangeEntity changeEntity = super.selectById(id, orders);
        ChangeCompareVO changeCompareVO = BeanMapper.map(changeEntity, ChangeCompareVO.class);
        ContractEntity contractEntity = contractService.selectById(changeEntity.getContractId());
        ChangeCompareVO beforeChangeVO = new ChangeCompareVO();
        // For a passed change the before state is the newest record row tagged with this change
        // id. effectiveSaveWriteContract copies that row from the contract, whose change id
        // saveWriteContract had set to this change.
        if (BillStateEnum.PASSED_STATE.getBillStateCode().equals(changeEntity.getBillState())) {
            LambdaQueryWrapper<RecordEntity> lambda = Wrappers.lambdaQuery();
            lambda.eq(RecordEntity::getChangeId, id).eq(RecordEntity::getContractId, changeEntity.getContractId()).orderByDesc(RecordEntity::getCreateTime);
            List<RecordEntity> recordList = recordService.list(lambda);
            if (recordList != null && recordList.size() > 0 && recordList.get(0) != null) {
                beforeChangeVO = BeanMapper.map(recordList.get(0), ChangeCompareVO.class);
            }
        } else {
            // For a change not yet passed, the live contract still holds the before state.
            beforeChangeVO = BeanMapper.map(contractEntity, ChangeCompareVO.class);
        }

        Map<String, Object> returnMap = new HashMap<>();
        if (changeCompareVO != null && beforeChangeVO != null) {
            if (CollectionUtils.isNotEmpty(changeCompareVO.getDetailList())) {
                // Detail rows without a change type are dropped before the tree is built, so only
                // touched rows and their kept ancestors appear.
                changeCompareVO.setDetailList(TreeNodeBUtil.buildTree(changeCompareVO.getDetailList().stream().filter(detail -> StringUtils.isNotBlank(detail.getChangeType())).collect(Collectors.toList())));
            }

            if (CollectionUtils.isNotEmpty(changeCompareVO.getOtherCostList())) {
                // Other-cost rows are kept only when a change type is set.
                changeCompareVO.setOtherCostList(changeCompareVO.getOtherCostList().stream().filter(cost -> null != cost.getChangeType()).collect(Collectors.toList()));
            }
            if (CollectionUtils.isNotEmpty(changeCompareVO.getClauseList())) {
                // A clause is kept when it has no before content, as for a new clause, or when its
                // content differs from the before content that resetSub stored.
                changeCompareVO.setClauseList(changeCompareVO.getClauseList().stream().filter(clause -> null == clause.getBeforeClauseContent() || !clause.getBeforeClauseContent().equals(clause.getClauseContent())).collect(Collectors.toList()));
            }
            if (CollectionUtils.isNotEmpty(changeCompareVO.getPaymentList())) {
                // A payment stage is kept when it has no before scale or its scale differs from
                // the one resetSub stored.
                changeCompareVO.setPaymentList(changeCompareVO.getPaymentList().stream().filter(payment -> null == payment.getBeforePaymentScale() || !payment.getBeforePaymentScale().equals(payment.getPaymentScale())).collect(Collectors.toList()));
            }
            returnMap.put("newData", changeCompareVO);
            returnMap.put("oldData", beforeChangeVO);
        }
        return returnMap;
    }


    /**
     * 保存变更单的同时，更新合同中冗余的变更信息
     */
    private void saveWriteContract(ChangeEntity changeEntity) {
        // Every field is written through explicit set clauses keyed on the contract id, so only
        // these change-related columns are touched.
        LambdaUpdateWrapper<ContractEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(ContractEntity::getChangeId, changeEntity.getId());
        // The net pending amount is money minus tax and is set only when both are present; for
        // example 113 and 13 give 100, while the tax-inclusive amount below is 113.
        if(null !=changeEntity.getChangeMny() && null != changeEntity.getChangeTax()){
            updateWrapper.set(ContractEntity::getChangingMny, changeEntity.getChangeMny().subtract(changeEntity.getChangeTax()));
        }
        updateWrapper.set(ContractEntity::getChangingTaxMny, changeEntity.getChangeMny());// 变更金额含税
        updateWrapper.set(ContractEntity::getChangeCode, changeEntity.getBillCode());
        updateWrapper.set(ContractEntity::getChangeVersion, changeEntity.getChangeVersion());
        updateWrapper.set(ContractEntity::getChangeStatus, ChangeStatusEnum.变更中.getCode());
        updateWrapper.set(ContractEntity::getChangeDate, changeEntity.getChangeDate());
        updateWrapper.set(ContractEntity::getChangeDraftType, changeEntity.getChangeDraftType());
        // The signature status is parsed into an Integer for the contract column, so it must hold
        // a numeric string.
        updateWrapper.set(ContractEntity::getChangeContractSignatureStatus, Integer.valueOf(changeEntity.getSignatureStatus()));
        updateWrapper.set(ContractEntity::getChangeFileId, changeEntity.getChangeFileId());
        updateWrapper.set(ContractEntity::getChangeContractName, changeEntity.getContractName());
        updateWrapper.eq(BaseEntity::getId, changeEntity.getContractId());
        // The contract is re-read and passed with the wrapper; the wrapper's set clauses and id
        // condition drive the update.
        contractService.update(contractService.selectById(changeEntity.getContractId()), updateWrapper, false);

    }

    /**
     * Builds a change form from the newest record snapshot of a contract and change, prepared by
     * resetSub as for a new draft.
     */
    @Override
    public ChangeVO queryChangeRecord(Long contractId, Long changeId) {
        ContractEntity contractEntity = contractService.selectById(contractId);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contract_id", new Parameter("eq", contractEntity.getId()));
        queryParam.getParams().put("change_id", new Parameter("eq", changeId));
        // Newest creation time first, so the first row is the latest snapshot.
        queryParam.getOrderMap().put("createTime", "desc");
        List<RecordEntity> recordList = recordService.queryList(queryParam);
        ChangeVO changeVO = new ChangeVO();
        if (CollectionUtils.isNotEmpty(recordList)) {
            changeVO = BeanMapper.map(recordList.get(0), ChangeVO.class);
        }
        // With no snapshot, the empty ChangeVO still goes through resetSub.
        if (changeVO != null) {
            resetSub(changeVO);
        }
        return changeVO;
    }

    /**
     * Prepares copied sub-rows for editing as change rows: each keeps its source id in srcTblId
     * and its current values as before-change values, which later saves and comparisons read.
     */
    private void resetSub(ChangeVO changeVO) {
        List<ChangeDetailVO> changeDetailList = changeVO.getDetailList();
        if (CollectionUtils.isNotEmpty(changeDetailList)) {
            List<Long> srcTblIdList = new ArrayList<>();
            changeDetailList.forEach(changeDetailVO -> {
                // srcTblId points at the row the value came from, which effectiveSaveWriteContract
                // later uses as the contract row id to update.
                changeDetailVO.setSrcTblId(changeDetailVO.getId());
                changeDetailVO.setBeforeChangeNum(changeDetailVO.getDetailNum());
                changeDetailVO.setBeforeChangePrice(changeDetailVO.getDetailPrice());
                changeDetailVO.setBeforeChangeRate(changeDetailVO.getDetailTaxRate());
                changeDetailVO.setTid(changeDetailVO.getId().toString());
                changeDetailVO.setTpid(changeDetailVO.getParentId() != null ? changeDetailVO.getParentId().toString() : null);
                // Detail rows are marked "edit", while other costs, clauses and payments below are
                // marked "add".
                changeDetailVO.setRowState("edit");
                srcTblIdList.add(changeDetailVO.getSrcTblId());
            });

        }
        // 明细表树和层级
        changeVO.setDetailList(TreeNodeBUtil.buildTree(changeDetailList));

        // Other-cost rows keep count, price and tax rate as before-change values.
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
        // The before content stored here is what queryChangeCompare uses to decide whether a
        // clause changed.
        List<ChangeClauseVO> changeClauseList = changeVO.getClauseList();
        if (CollectionUtils.isNotEmpty(changeClauseList)) {
            changeClauseList.forEach(changeClauseVO -> {
                changeClauseVO.setRowState("add");
                changeClauseVO.setSrcTblId(changeClauseVO.getId());
                changeClauseVO.setBeforeClauseContent(changeClauseVO.getClauseContent());
            });

        }
        // The before scale stored here is what queryChangeCompare uses to detect changed payment
        // stages.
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
     * Puts a change into effect. The contract is snapshotted into a record row, the change's
     * values replace the contract's main fields and child rows, the change is marked effective,
     * and the contract is saved and pushed.
     */
    @Override
    public CommonResponse<String> effectiveSaveWriteContract(Long changeBillId, String billTypeCode, Boolean commitState, boolean filingFlag) {
        CommonResponse<String> resp = null;
        ChangeEntity changeEntity =super.selectById(changeBillId);
        // When commitState is true, the commit date and the session user are stamped on the
        // change; a null commitState cannot be unboxed here.
        if (commitState) {
            changeEntity.setCommitDate(new Date());
            changeEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
            changeEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
        }
        logger.info("进入变更终审！变更表数据------------->: {}", JSONObject.toJSONString(changeEntity));
        //根据主合同id查询当前已生效的合同数据
        ContractVO contractVO = contractService.queryDetail(changeEntity.getContractId());
        // 变更记录表查询 搜索当前单据的版本
        QueryWrapper<RecordEntity> countQuery = new QueryWrapper<>();
        // The record version counts existing non-deleted snapshots of the contract, so with 2
        // snapshots this one gets version 3.
        countQuery.eq("contract_id", contractVO.getId());
        countQuery.eq("dr", BaseVO.DR_UNDELETE);
        int curRecordVersion = (int) recordService.count(countQuery);

        // Maps contract detail and other-cost row ids to their version values, so rows updated
        // from the change below keep their current version.
        Map<Long, Integer> contIdVersionMap = new HashMap<>();
        //记录表里数据从主合同数据复制过来
        RecordEntity recordEntity = BeanMapper.map(contractVO, RecordEntity.class);
        // Right after mapping, the record's id is still the contract id, so it is moved to
        // contractId before being cleared to make the record a new row.
        recordEntity.setContractId(recordEntity.getId());
        recordEntity.setChangeVersion(curRecordVersion + 1);
        recordEntity.setId(null);
        logger.info("变更前主合同数据: {}", JSONObject.toJSONString(contractVO));
        logger.info("变更前主合同子表detail数据: {}", JSONObject.toJSONString(contractVO.getDetailList()));
        logger.info("记录表从主合同表复制的数据: {}", JSONObject.toJSONString(recordEntity));
        logger.info("记录表从主合同表复制的数据的子表detail数据: {}", JSONObject.toJSONString(recordEntity.getDetailList()));
        // Each copied child row keeps its contract row id in srcTableId and loses its own id so it
        // is saved as a new record child.
        if (CollectionUtils.isNotEmpty(recordEntity.getDetailList())) {
            recordEntity.getDetailList().forEach(vo -> {
                contIdVersionMap.put(vo.getId(), vo.getVersion());
                vo.setSrcTableId(vo.getId());
                vo.setId(null);
            });
        }
        if (CollectionUtils.isNotEmpty(recordEntity.getClauseList())) {
            recordEntity.getClauseList().forEach(vo -> {
                vo.setSrcTableId(vo.getId());
                vo.setId(null);
            });
        }
        if (CollectionUtils.isNotEmpty(recordEntity.getOtherCostList())) {
            recordEntity.getOtherCostList().forEach(vo -> {
                contIdVersionMap.put(vo.getId(), vo.getVersion());
                vo.setSrcTableId(vo.getId());
                vo.setId(null);
            });
        }
        if (CollectionUtils.isNotEmpty(recordEntity.getPaymentList())) {
            recordEntity.getPaymentList().forEach(vo -> {
                vo.setSrcTableId(vo.getId());
                vo.setId(null);
            });
        }
        logger.info("记录表从主合同表复制的子表detail数据，设置id后的值: {}", JSONObject.toJSONString(recordEntity.getDetailList()));
        // The snapshot is saved before any contract field is overwritten, so it holds the
        // pre-change state that queryChangeCompare reads.
        recordService.saveOrUpdate(recordEntity, false);
        logger.info("审批-变更记录表保存主合同数据成功！");

        // 同步附件、合同文件到合同记录表里，《变更》同步《其他支出合同》
        resp = copyFile(contractVO.getId().toString(), ProotherBillTypeEnum.其他支出合同.getBillTypeCode(), recordEntity.getId().toString(), ProotherBillTypeEnum.其他支出合同记录.getBillTypeCode(), "subContractBill", true);
        // A failed copy to the record is only logged; effect goes on without the snapshot's
        // attachments.
        if (resp != null) {
            logger.error("同步原合同附件到记录单据失败，失败原因：{}", JSONObject.toJSONString(resp));
        }
        logger.info("更新变更数据到主合同表,contractVO---------------->: {}", JSONObject.toJSONString(contractVO));
        // The contract view read before the snapshot is turned back into an entity and then
        // overwritten field by field from the change.
        ContractEntity contractEntity = BeanMapper.map(contractVO, ContractEntity.class);
        //核心:主合同表 赋值 变更表 字段值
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
        contractEntity.setContractFileVersion(changeEntity.getContractFileVersion());
        contractEntity.setProjectAddress(changeEntity.getProjectAddress());
        contractEntity.setInvoiceTypeName(changeEntity.getInvoiceTypeName());
        contractEntity.setInvoiceTypeId(changeEntity.getInvoiceTypeId());
        contractEntity.setTargetResultType(changeEntity.getTargetResultType());
        //法人相关资质
        contractEntity.setQualifyId(changeEntity.getQualifyId());
        contractEntity.setQualifyName(changeEntity.getQualifyName());
        contractEntity.setQualifyCertifyNo(changeEntity.getQualifyCertifyNo());
        contractEntity.setQualifyLicenceIssuingAuthority(changeEntity.getQualifyLicenceIssuingAuthority());
        contractEntity.setQualifyGrantDate(changeEntity.getQualifyGrantDate());
        contractEntity.setQualifyValidTillDate(changeEntity.getQualifyValidTillDate());
        contractEntity.setSafetyProductionLicenseNo(changeEntity.getSafetyProductionLicenseNo());
        contractEntity.setSafetyCertifyGrantDate(changeEntity.getSafetyCertifyGrantDate());
        contractEntity.setSafetyCertifyValidTillDate(changeEntity.getSafetyCertifyValidTillDate());

        // 项目信息
        contractEntity.setProjectStartDate(changeEntity.getProjectStartDate());
        contractEntity.setPlannedFinishDate(changeEntity.getPlannedFinishDate());
        contractEntity.setContractDaysLimit(changeEntity.getContractDaysLimit());
        // 甲方项目经理
        contractEntity.setFirstPartyProjectManagerId(changeEntity.getFirstPartyProjectManagerId());
        contractEntity.setFirstPartyProjectManagerLink(changeEntity.getFirstPartyProjectManagerLink());
        contractEntity.setFirstPartyProjectManagerName(changeEntity.getFirstPartyProjectManagerName());
        contractEntity.setFirstPartyProjectManagerPost(changeEntity.getFirstPartyProjectManagerPost());
        // 供应商项目经理
        contractEntity.setSupplierProjectManagerId(changeEntity.getSupplierProjectManagerId());
        contractEntity.setSupplierProjectManagerIdCard(changeEntity.getSupplierProjectManagerIdCard());
        contractEntity.setSupplierProjectManagerLink(changeEntity.getSupplierProjectManagerLink());
        contractEntity.setSupplierProjectManagerName(changeEntity.getSupplierProjectManagerName());
        contractEntity.setSupplierProjectManagerPost(changeEntity.getSupplierProjectManagerPost());

        // The contract amounts become the change's totals, replacing the contract's previous
        // money.
        contractEntity.setContractTaxMny(changeEntity.getContractTaxMny());
        contractEntity.setContractMny(changeEntity.getContractMny());
        contractEntity.setContractTax(changeEntity.getContractTax());
        contractEntity.setSubContractTaxMny(changeEntity.getSubContractTaxMny());
        contractEntity.setSubContractMny(changeEntity.getSubContractMny());
        contractEntity.setSubContractTax(changeEntity.getSubContractTax());
        contractEntity.setOtherCostMny(changeEntity.getOtherCostMny());
        contractEntity.setOtherCostTaxMny(changeEntity.getOtherCostTaxMny());
        contractEntity.setOtherCostTaxMny(changeEntity.getOtherCostTaxMny());
        // The contract is marked changed and its pending amounts are cleared, since no change is
        // open any more.
        contractEntity.setChangeStatus(ChangeStatusEnum.已变更.getCode());
        contractEntity.setChangingMny(null);
        contractEntity.setChangingTaxMny(null);

        // From here the change itself becomes signed, in performance and effective as of now,
        // regardless of how it was signed.
        logger.info("1212-进入变更终审审核完回调------>合同提交，线下签订直接修改签章状态");
        //更新变更表合同的签章状态和生效状态
        changeEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
        changeEntity.setPerformanceStatus(ContractPerformanceStateEnum.履约中.getStateCode());
        changeEntity.setEffectiveDate(new Date());

        //参数控制是否完成归档
        if (filingFlag) {
            // Only when filingFlag is set is the change archived with filingRef 0; otherwise its
            // filing status stays as it was.
            changeEntity.setChangeFilingStatus(FilingStatusEnum.已归档.getTypeCode());
            changeEntity.setFilingRef(0);
        }

        //变更表合同文件复制到主合同表
        resp = copyFile(changeBillId.toString(), billTypeCode, contractEntity.getId().toString(), ProotherBillTypeEnum.其他支出合同.getBillTypeCode(), "subChangeContractFile", false);
        // Unlike the copy into the record, a failed copy of the change's files onto the contract
        // stops the effect with a BusinessException.
        if (resp != null) {
            logger.error("同步变更附件到原合同失败，失败原因：{}", JSONObject.toJSONString(resp));
            throw new BusinessException(resp.getMsg());
        }
        // The change is saved before the contract rows are rebuilt from it.
        super.saveOrUpdate(changeEntity, false);
        logger.info("更新变更表合同状态和数据,changeEntity---------->： {}", JSONObject.toJSONString(changeEntity));
        logger.info("更新变更表数据到主合同开始----------->"+contractEntity.getChangeStatus());
        //变更表明细主合同明细同步
        ContractEntity contractChangeEntity = BeanMapper.map(changeEntity, ContractEntity.class);
        // Maps each change detail id to the contract row it will update: its srcTblId, or a new id
        // for a row added in the change.
        List<ChangeDetailEntity> changeDetailList = changeEntity.getDetailList();
        Map<Long, Long> changDetailIdMap = new HashMap<>();
        Map<Long, Long> changeParentIdMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(changeDetailList)) {
            // For example change row 501 from contract row 101 maps to 101, and an added child 502
            // under 501 gets a fresh id whose parent becomes 101.
            changeDetailList.forEach(changeDetailEntity -> changDetailIdMap.put(changeDetailEntity.getId(), changeDetailEntity.getSrcTblId() != null ? changeDetailEntity.getSrcTblId() : IdWorker.getId()));
            changeDetailList.forEach(changeDetailEntity -> {
                if (changeDetailEntity.getParentId() != null) {
                    changeParentIdMap.put(changeDetailEntity.getId(), changDetailIdMap.get(changeDetailEntity.getParentId()));
                }
            });
        }
        // The change detail rows, mapped as contract rows, are rewritten to carry contract ids;
        // changeBid keeps the change row id.
        List<ContractDetailEntity> contractDetailList = contractChangeEntity.getDetailList();
        if (CollectionUtils.isNotEmpty(contractDetailList)) {
            Long contractBid = null;
            for (ContractDetailEntity contractDetailEntity : contractDetailList) {
                contractBid = changDetailIdMap.get(contractDetailEntity.getId());
                contractDetailEntity.setContractId(changeEntity.getContractId());
                contractDetailEntity.setChangeBid(contractDetailEntity.getId());
                // 变更使用的树形结构，变更单那些数据在删除的时候逻辑删除，作为一条完整的数据保留，如果不重置parentId那么，主合同存在两套树形结构
                if (null != contractDetailEntity.getParentId()) {
                    // Parent ids are translated through the same map so the contract tree links
                    // contract ids, not change ids.
                    contractDetailEntity.setParentId(changDetailIdMap.get(contractDetailEntity.getParentId()));
                }
                contractDetailEntity.setId(contractBid);
                // Rows taken from the contract get their stored version back; added rows have no
                // entry and get null.
                contractDetailEntity.setVersion(contIdVersionMap.get(contractBid));
                // The change type is cleared so rows stored on the contract carry no change
                // marker.
                contractDetailEntity.setChangeType(null);
            }
        }
        contractEntity.setDetailList(contractDetailList);

        //变更表其他费用明细主合同其他费用明细同步
        List<ChangeOtherCostEntity> changeOtherCostList = changeEntity.getOtherCostList();
        // Other costs map change ids straight to srcTblId, so a row added in the change gets a
        // null id instead of a generated one.
        Map<Long, Long> changOtherCostIdMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(changeOtherCostList)) {
            changeOtherCostList.forEach(changeOtherCostEntity -> changOtherCostIdMap.put(changeOtherCostEntity.getId(), changeOtherCostEntity.getSrcTblId()));
        }
        List<ContractOtherCostEntity> contractOtherCostList = contractChangeEntity.getOtherCostList();
        if (CollectionUtils.isNotEmpty(contractOtherCostList)) {
            Long contractBid = null;
            for (ContractOtherCostEntity contractOtherCostEntity : contractOtherCostList) {
                // The contract id set below uses the main contract id, the same value detail rows
                // get from the change.
                contractBid = changOtherCostIdMap.get(contractOtherCostEntity.getId());
                contractOtherCostEntity.setChangeBid(contractOtherCostEntity.getId());
                contractOtherCostEntity.setId(contractBid);
                contractOtherCostEntity.setVersion(contIdVersionMap.get(contractBid));
                contractOtherCostEntity.setContractId(contractEntity.getId());
            }
        }
        contractEntity.setOtherCostList(contractOtherCostList);

        //清空合同条款子表数据，改用变更后的条款
        List<ContractClauseEntity> contractClauseList = contractEntity.getClauseList();
        // The clause list the contract currently holds is from the view read at the start, so
        // exactly those ids are deleted.
        List<ContractClauseEntity> contractChangeClauseList = contractChangeEntity.getClauseList();
        // Old contract clauses, if any, are deleted and the change's clauses are reinserted with
        // fresh ids.
        if (CollectionUtils.isNotEmpty(contractClauseList)) {
            logger.info("删除合同条款子表数据: {}", JSONObject.toJSONString(contractClauseList));
            contractClauseService.deleteByIds(contractClauseList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        }
        if (CollectionUtils.isNotEmpty(contractChangeClauseList)) {
            contractChangeClauseList.forEach(clauseEntity -> {
                clauseEntity.setChangeBid(clauseEntity.getId());
                // Each change clause keeps its change id in changeBid and gets a null id and
                // rowState "add", so it is written as a new contract clause.
                clauseEntity.setId(null);
                clauseEntity.setRowState("add");
                clauseEntity.setContractId(contractEntity.getId());
            });
        }
        contractEntity.setClauseList(contractChangeClauseList);
        //清空合同付款阶段子表数据，改用变更后的付款阶段
        List<ContractPaymentEntity> contractPayList = contractEntity.getPaymentList();
        List<ContractPaymentEntity> pList = contractChangeEntity.getPaymentList();
        // Same rule as for clauses.
        if (CollectionUtils.isNotEmpty(contractPayList)) {
            logger.info("删除合同付款阶段子表数据: {}", JSONObject.toJSONString(contractPayList));
            // Payment stages follow the same delete and reinsert steps as clauses, keyed by the
            // ids read at the start.
            contractPaymentService.deleteByIds(contractPayList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        }
        if (CollectionUtils.isNotEmpty(pList)) {
            pList.forEach(item -> {
                item.setChangeBid(item.getId());
                item.setId(null);
                item.setRowState("add");
                item.setContractId(contractEntity.getId());

            });
        }
        // The contract now holds the change's detail, other-cost, clause and payment lists; it is
        // saved with them and then pushed in its saved form.
        contractEntity.setPaymentList(pList);

        //数据保存
        contractService.saveOrUpdate(contractEntity, false);
        //推送合同主表数据
        contractService.pushContract(BeanMapper.map(contractEntity, ContractVO.class));
        logger.info("更新合同表数据成功,contractEntity---------->: {}", JSONObject.toJSONString(contractEntity));

        return CommonResponse.success("变更单生效，回写合同成功！");

    }

    /**
     * Delegates to the mapper with the given source row ids.
     */
    @Override
    public List<ChangeDetailVO> selectUsefulByIds(List<Long> srcTblIdList) {
        return changeMapper.selectUsefulByIds(srcTblIdList);
    }

    /**
     * Copies general attachments of srcAttachSourceType from one bill to another under the
     * attachment source type, and when copyContractFile is set also the contract document under
     * its own type; returns null on success or an error response for the first failed copy.
     */
    private CommonResponse copyFile(String srcBillId, String srcBillTypeCode, String targetBillId, String targetBillTypeCode,
                                    String srcAttachSourceType, boolean copyContractFile) {
        // The general attachments are always copied first; when that fails, the contract document
        // is not tried.
        CommonResponse copyContractAttachResp= attachmentApi.copyFilesFromSourceBillToTargetBill(srcBillId, srcBillTypeCode, srcAttachSourceType, targetBillId, targetBillTypeCode, CONTRACT_ATTACH_SOURCE_TYPE);
        if (!copyContractAttachResp.isSuccess()) {
            logger.info("同步合同文件失败--------------->srcBillId-{},srcBillTypeCode-{},srcSourceType-{},targetBillId-{},targetBillTypeCode-{},targetSourceType-{},：{}",
                    srcBillId, srcBillTypeCode, CONTRACT_ATTACH_SOURCE_TYPE, targetBillId, targetBillTypeCode, CONTRACT_ATTACH_SOURCE_TYPE,copyContractAttachResp.getMsg() );
            logger.info("同步附件管理中的附件失败--------------->失败信息------------>：{}", copyContractAttachResp.getMsg());
            return CommonResponse.error("审批失败，同步附件失败，错误信息：" + copyContractAttachResp.getMsg());
        }
        // The change-to-contract direction passes false here, so only attachments of the change's
        // own source type are copied.
        if(copyContractFile){
            CommonResponse copyContractFileResp= attachmentApi.copyFilesFromSourceBillToTargetBill(srcBillId, srcBillTypeCode, CONTRACT_FILE_SOURCE_TYPE, targetBillId, targetBillTypeCode, CONTRACT_FILE_SOURCE_TYPE);
            if (!copyContractFileResp.isSuccess()) {
                logger.info("同步合同文件失败--------------->srcBillId-{},srcBillTypeCode-{},srcSourceType-{},targetBillId-{},targetBillTypeCode-{},targetSourceType-{},：{}",
                        srcBillId, srcBillTypeCode, CONTRACT_FILE_SOURCE_TYPE, targetBillId, targetBillTypeCode, CONTRACT_FILE_SOURCE_TYPE,copyContractFileResp.getMsg() );
                return CommonResponse.error("审批失败，同步合同文件失败，错误信息：" + copyContractFileResp.getMsg());
            }
        }


        // Callers treat any non-null response as failure.
        return null;
    }

    /**
     * Builds the target-cost push for a change: a total entry keyed by the change id carrying the
     * contract amounts, an empty detail list and the given link.
     */
    @Override
    public ExecutionVO targetCost(ChangeVO changeVO, String linkUrl, Integer contractType, boolean lastSourceId) {
        //推送目标成本
        ExecutionVO executionVO = new ExecutionVO();
        //推送合同
        TotalExecutionVO totalVO = new TotalExecutionVO();
        List<DetailExecutionVO> detailList = new ArrayList<>();
        // A change without id, as built in getLastExecutionVO's callers before a save, gives a
        // null source id.
        totalVO.setSourceId(changeVO.getId());
        totalVO.setTenantId(changeVO.getTenantId());
        totalVO.setBillCode(changeVO.getBillCode());
        totalVO.setBillType(ProotherBillTypeEnum.其他支出合同.getBillTypeCode());
        totalVO.setBussinessType(BussinessTypeEnum.其他支出合同.getCode());
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        // When lastSourceId is true, a change with no id, or one not yet stored, takes its last
        // source id from the newest existing change or the contract; a stored change leaves it
        // unset.
        if (lastSourceId) {
            if (null == changeVO.getId()) {
                totalVO.setLastSourceId(getLastExecutionVO(changeVO.getContractId()).getTotalVO().getSourceId());
            } else {
                ChangeEntity change = super.selectById(changeVO.getId());
                if (null == change) {
                    totalVO.setLastSourceId(getLastExecutionVO(changeVO.getContractId()).getTotalVO().getSourceId());
                }
            }
        }
        // Project and organisation are required; either missing stops the push with the same
        // error.
        if (changeVO.getProjectId() == null) {
            throw new BusinessException("目标成本推送失败,请更换项目");
        }
        totalVO.setProjectId(changeVO.getProjectId());
        if (changeVO.getOrgId() == null) {
            throw new BusinessException("目标成本推送失败,请更换项目");
        }
        totalVO.setOrgId(changeVO.getOrgId());
        // Money and tax money are the change's contract totals, not the change amount.
        totalVO.setMoney(changeVO.getContractMny());
        totalVO.setTaxMoney(changeVO.getContractTaxMny());
        totalVO.setLinkUrl(linkUrl);
        executionVO.setTotalVO(totalVO);
        // The detail list is always empty.
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    /**
     * 变更控制判断
     */
    @Override
    public List<ParamsCheckVO> changeMnyCtrl(ChangeVO changeVO, Boolean flag) {
        // controlType indexes this array: 0 gives "none", 1 "warn" and 2 "alert"; only these three
        // values fit it.
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        List<ParamsCheckVO> checkList = new ArrayList<>();
        CommonResponse<List<BillParamVO>> paramListResp = paramConfigApi.getBillParamByCodeAndOrgId(OTHER_OUT_CHANGE_PARAM_CODE, changeVO.getOrgId());
        // If the rules cannot be read, the result is an empty list and no check is made.
        if (!paramListResp.isSuccess()) {
            logger.error("获取 其他支出合同-变更 参数控制规则失败， {}", JSONObject.toJSONString(paramListResp));
            return checkList;
        }
        BigDecimal roleValue = null;
        ParamsCheckVO paramsCheckVO = null;
        List<ParamsCheckDsVO> dataSource = null;
        // Each configured rule yields exactly one entry in the result, a passing "none" entry when
        // it does not fire.
        for (BillParamVO billParamVO : paramListResp.getData()) {
            dataSource = new ArrayList<>();
            roleValue = billParamVO.getRoleValue();
            paramsCheckVO = new ParamsCheckVO();
            if (1 == billParamVO.getControlType()) {
                paramsCheckVO.setWarnType(paramsArray[1]);
            } else {
                paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
            }

            // 参数不控制  直接不判断了
            if (!"none".equals(paramsCheckVO.getWarnType())) {
                // Base, contract and before-change amounts must all be present; the check
                // subtracts them without a null guard.
                BigDecimal baseTaxMny = changeVO.getBaseTaxMny();
                BigDecimal contractTaxMny = changeVO.getContractTaxMny();
                // Cumulative change is the new contract amount minus the base; this change alone
                // is the new amount minus the before-change amount.
                BigDecimal changeTaxMny = contractTaxMny.subtract(baseTaxMny);
                BigDecimal changeTaxMnyTime = contractTaxMny.subtract(changeVO.getBeforeChangeTaxMny());
                // 变更金额 > 合同金额*参数比例

                BigDecimal conTaxMny = baseTaxMny.multiply(roleValue).divide(new BigDecimal(100), 8, 4);
                // The limit is base times roleValue divided by 100 at scale 8, half up; for
                // example base 1000000, rule 10, new amount 1150000 and before amount 1050000 give
                // limit 100000, cumulative 150000, this change 100000 and an excess of 50000.
                if (changeTaxMny.compareTo(conTaxMny) > 0) {
                    // 需要判断
                    BigDecimal overTaxMny = changeTaxMny.subtract(conTaxMny);
                    ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                    paramsCheckDsVO.setWarnItem("变更超合同金额");
                    paramsCheckDsVO.setWarnName("累计变更金额大于合同金额");

                    // All amounts in the message are cut to two decimals by rounding down.
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("本次变更金额：").append(changeTaxMnyTime.setScale(2, RoundingMode.DOWN)).append("，含本次累计变更金额：").append(changeTaxMny.setScale(2, RoundingMode.DOWN))
                            .append("，合同金额*").append(roleValue).append("%：").append(conTaxMny.setScale(2, RoundingMode.DOWN)).append("。超出金额：").append(overTaxMny.setScale(2, RoundingMode.DOWN));
                    paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                    paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                    dataSource.add(paramsCheckDsVO);
                    paramsCheckVO.setDataSource(dataSource);
                } else {
                    // 重置为可通过
                    paramsCheckVO.setWarnType(paramsArray[0]);
                }
            }
            // 放进返回列表
            checkList.add(paramsCheckVO);
        }

        // Callers get one entry per rule, each marked "none" or carrying a data source that
        // explains the excess.
        return checkList;
    }
}
