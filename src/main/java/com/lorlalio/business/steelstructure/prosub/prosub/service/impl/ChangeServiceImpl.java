/*
 * Handles subcontract contract changes from draft to approval. addConvertByConId copies a contract
 * into an unsaved change, and insertOrUpdate saves it. Through saveWriteContract, insertOrUpdate
 * also marks the contract 变更中 with the change's id and changing amounts, and deleteById clears
 * those contract fields again. On final approval, effectiveSaveWriteContract snapshots the
 * contract into a record, copies files with copyFile, writes the change's header and child rows
 * back onto the contract and refreshes the contract pool totals through
 * updateTotalChangeDataByContractId. The read methods report the change history, a single change
 * and a before-and-after view, while targetCost, historyPriceCtrlContractPrice and changeMnyCtrl
 * build target-cost payloads and parameter-driven warnings. Change detail rows stay linked to
 * contract rows through srcTblId, which resetSub sets and the write-back uses to pick the contract
 * ids.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.service.impl;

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
import com.lorlalio.business.prosub.enums.ProsubBillTypeEnum;
import com.lorlalio.business.prosub.utils.TreeNodeBUtil;
import com.lorlalio.business.prosub.vo.ChangeClauseVO;
import com.lorlalio.business.prosub.vo.ChangeCompareVO;
import com.lorlalio.business.prosub.vo.ChangeDetailVO;
import com.lorlalio.business.prosub.vo.ChangeOtherCostVO;
import com.lorlalio.business.prosub.vo.ChangePaymentVO;
import com.lorlalio.business.prosub.vo.ChangeVO;
import com.lorlalio.business.prosub.vo.ContractVO;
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
import com.lorlalio.business.steelstructure.prosub.prosub.enums.DraftTypeEnum;
import com.lorlalio.business.prosub.enums.PerformanceStatusEnum;
import com.lorlalio.business.steelstructure.prosub.prosub.enums.SignatureStatusEnum;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.ChangeMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.mapper.ContractMapper;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IChangeService;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractClauseService;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractFileService;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractPaymentService;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractService;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IRecordService;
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
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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

@Service("changeService")
public class ChangeServiceImpl extends BaseServiceImpl<ChangeMapper, ChangeEntity> implements IChangeService {

    /**
     * Supplies the current user's code and name, which are stamped as committer when
     * effectiveSaveWriteContract runs with commitState true.
     */
    @Autowired
    private SessionManager sessionManager;
    /**
     * Loads and saves the parent contract, builds its target-cost payload and pushes it to the
     * contract pool.
     */
    @Autowired
    private IContractService contractService;
    /**
     * This service's own IChangeService bean; some reads and saves here (selectById, list, getMap,
     * saveOrUpdate) go through it instead of through this.
     */
    @Autowired
    private IChangeService changeService;
    @Autowired
    private IContractFileService contractFileService;
    /**
     * Holds contract snapshots: effectiveSaveWriteContract writes one per approved change, and
     * queryChangeCompare and queryChangeRecord read the newest one for a change.
     */
    @Autowired
    private IRecordService recordService;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IContractClauseService contractClauseService;
    @Autowired
    private IContractPaymentService contractPaymentService;
    /**
     * Runs the two custom queries behind selectUsefulByIds and selectMinDetailNumByIds.
     */
    @Autowired
    private ChangeMapper changeMapper;
    /**
     * Performs the bill-to-bill file copies in copyFile.
     */
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IExecutionApi executionApi;
    /**
     * Receives the cumulative change totals sent by updateTotalChangeDataByContractId.
     */
    @Autowired
    private IContractPoolApi contractPoolApi;
    /**
     * Prefix of every link getLinkUrl builds, read from the common.env.base-host property.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    /**
     * Source type of the signed contract file; copyFile copies files of this type only when its
     * copyContractFile flag is true.
     */
    private final String CONTRACT_FILE_SOURCE_TYPE = "subContractFile"; //合同文件source_type
    /**
     * Source type under which copyFile always files the copied attachments on the target bill.
     */
    private final String CONTRACT_ATTACH_SOURCE_TYPE = "subContractBill"; //合同其他文件source_type
    /**
     * effectiveSaveWriteContract picks the LABORSUB_ pair over the PROSUB_ pair when contractType
     * is 0; the plain code serves as the contract's bill type and the RECORD code as the
     * snapshot's bill type in the file copies.
     */
    private final String LABORSUB_Bill_CODE = "BT211108000000002";//劳务分包合同单据类型编码
    private final String LABORSUB_RECORD_Bill_CODE = "BT211108000000004";//劳务分包合同变更记录表单据类型编码
    private final String PROSUB_Bill_CODE = "BT220216000000003";//专业分包合同单据类型编码
    private final String PROSUB_RECORD_Bill_CODE = "BT220216000000005";//专业分包合同变更记录表单据类型编码

    /**
     * Reads the control parameters that changeMnyCtrl and historyPriceCtrlContractPrice turn into
     * warnings.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;
    /**
     * changeMnyCtrl reads LAB_CHANGE_PARAM_CODE for contractType 0 and PRO_CHANGE_PARAM_CODE for
     * contractType 1.
     */
    private final String LAB_CHANGE_PARAM_CODE = "P-26y61564";     //分包合同变更超出金额控制参数编号(劳务)
    private final String PRO_CHANGE_PARAM_CODE = "P-D73e5K68";     //分包合同变更超出金额控制参数编号(专业)
    private final String LAB_CHANGE_PLAN_NUM_CTRL_CON_NUM = "P-29O92c0105";     //分包合同变更可选计划数量控制合同数量(劳务)
    private final String PRO_CHANGE_PLAN_NUM_CTRL_CON_NUM = "P-90sLe50106";     //分包合同变更可选计划数量控制合同数量(专业)
    private final String LAB_CHANGE_PLAN_MNY_CTRL_CON_MNY = "P-uOc2160107";     //分包合同变更可选计划金额控制合同金额(劳务)
    private final String PRO_CHANGE_PLAN_MNY_CTRL_CON_MNY = "P-66ZB8r0108";     //分包合同变更可选计划金额控制合同金额(专业)
    /**
     * historyPriceCtrlContractPrice reads the MAX and MIN codes with the same prefix as a pair,
     * and both lookups must succeed before any price check runs.
     */
    private final String LAB_HISTORY_MAX_PRICE_CTRL_CON_PRICE = "P-51g2FF0175";   //分包清单单价与历史最高价比较(劳务)
    private final String PRO_HISTORY_MAX_PRICE_CTRL_CON_PRICE = "P-66o3LH0177";   //分包清单单价与历史最高价比较(专业)
    private final String LAB_HISTORY_MIN_PRICE_CTRL_CON_PRICE = "P-sT2I640176";   //分包清单单价与历史最低价比较(劳务)
    private final String PRO_HISTORY_MIN_PRICE_CTRL_CON_PRICE = "P-1L8c900178";   //分包清单单价与历史最低价比较(专业)

    /**
     * If this parameter's value contains 全部, historyPriceCtrlContractPrice skips all price checks.
     */
    private final static String PRICE_LIB_CHECK_TYPE = "P-5ukonG0162"; //价格库-分包-查询价格类型 物资合同分包合同对应的参数编码
    private final static String CHECK_PARAM_CODE = "P-434f5499";//价格库审批流启用全部参数编码
    @Autowired
    private ContractMapper contractMapper;
    /**
     * Resolves a detail row's archive category to its code and inner code in targetCost; labour
     * and professional contracts use different lookups.
     */
    @Autowired
    private IShareLabsubApi shareLabsubApi;
    private String GenerateBillCodeType;

    /**
     * Builds the change summary shown on a contract. It holds the base and current tax-inclusive
     * amounts, every 履约中 change with their total amount, count and rate, a few contract flags, and
     * editFlag, which says whether a new change may be started. The id is a contract id, and the
     * contract must exist, since its fields are read without a null check.
     */
    @Override
    public ChangeVO queryDetailRecord(Long id) {
        //获取合同实体
        ContractEntity contractEntity = contractService.selectById(id);
        //原始合同金额
        ChangeVO changeVO = new ChangeVO();
        // The summary carries the contract id, not a change id.
        changeVO.setId(id);
        // Null amounts become zero, so callers always get a number.
        changeVO.setBaseTaxMny(contractEntity.getBaseTaxMny()==null?BigDecimal.ZERO:contractEntity.getBaseTaxMny());
        changeVO.setContractTaxMny(contractEntity.getContractTaxMny()==null?BigDecimal.ZERO:contractEntity.getContractTaxMny());
        //查询变更信息
        QueryParam param = new QueryParam();
        // Only changes of this contract in 履约中 count. effectiveSaveWriteContract puts a change in
        // that state on final approval, so drafts and changes still under approval are left out.
        param.getParams().put("contract_id",new Parameter("eq",id));
        // 履约中
        param.getParams().put("performance_status" , new Parameter("eq", PerformanceStatusEnum.履约中.getCode()));
        // Newest change date first, with create time breaking ties; this order applies to the
        // change list built below.
        param.getOrderMap().put("change_date", "desc");
        param.getOrderMap().put("create_time", "desc");
        Map<String, Object> resp = new HashMap<>();
        QueryWrapper wrapper = changeToQueryWrapper(param);
        // The select list is replaced by aggregates, so getMap yields one row: the sum of
        // change_mny and the number of matching changes.
        wrapper.select("sum(change_mny) as sumChangeMoney, count(*) as changeNum");
        resp = super.getMap(wrapper);
        //变更信息
        changeVO.setChangeList(BeanMapper.mapList(queryList(param),ChangeVO.class));
        // A null sum, as when no change matches, is treated as zero.
        BigDecimal sumChangeMoney = null != resp.get("sumChangeMoney")?new BigDecimal(resp.get("sumChangeMoney").toString()):BigDecimal.ZERO;
        //变更率
        BigDecimal changeAmtRate = BigDecimal.ZERO;
        // The rate stays zero unless the base amount is above zero, which also rules out division
        // by zero. Example: a sum of 50,000 over a base of 1,000,000 divides to 0.05000000 (scale
        // 8, half-down), and times 100 gives 5.00000000, meaning 5 percent.
        if (contractEntity.getBaseTaxMny() != null && contractEntity.getBaseTaxMny().compareTo(BigDecimal.ZERO) > 0){
            changeAmtRate = sumChangeMoney.divide(contractEntity.getBaseTaxMny(),8, RoundingMode.HALF_DOWN).multiply(new BigDecimal(100));
        }
        // 累计变更金额
        changeVO.setAllChangeMny(sumChangeMoney);
        // The count is read as a Long and converted through its string form to an Integer; a
        // missing count gives 0.
        Long changeNum = (Long) resp.get("changeNum");
        // 变更数量
        changeVO.setChangeNum(changeNum != null ? Integer.valueOf(String.valueOf(changeNum)) : 0 );
        // 累计变更比例
        changeVO.setChangeMnyRate(changeAmtRate);
        // 补充协议
        changeVO.setSupplementFlag(contractEntity.getSupplementFlag());
        // 新增项目
        changeVO.setAddType(contractEntity.getAddType());
        // 合同类型
        changeVO.setContractType(contractEntity.getContractType());
        // 增加确权标记，如果已签章，单据状态是审批通过或已提交，履约状态不等于已解除/已冻结
        if (SignatureStatusEnum.已签章.getCode().equals(contractEntity.getSignatureStatus())
                &&  (BillStateEnum.PASSED_STATE.getBillStateCode() .equals(contractEntity.getBillState())
                || BillStateEnum.COMMITED_STATE.getBillStateCode() .equals(contractEntity.getBillState()))
                && !PerformanceStatusEnum.已解除.getCode().equals(contractEntity.getPerformanceStatus())
                && !PerformanceStatusEnum.已冻结.getCode().equals(contractEntity.getPerformanceStatus())
        ) {
            // 校验是否归档
            Boolean contractFilingFlag = contractService.checkFilingType(id, ContractFilingTypeEnum.分包合同变更.getTypeCode());
            // Both conditions must hold: editChangeFlag finds no pending change on the contract,
            // and checkFilingType returns true for the 分包合同变更 filing type.
            if (editChangeFlag(id) && contractFilingFlag) {
                changeVO.setEditFlag(true);
            }else{
                changeVO.setEditFlag(false);
            }
        }else{
            // A contract that fails the signature, bill-state or performance-status test cannot
            // start a change.
            changeVO.setEditFlag(false);
        }
        return changeVO;
    }

    /**
     * Returns true when the contract has no pending change. A change counts as pending when it is
     * not 已签章 or when its bill state is neither passed nor committed. insertOrUpdate uses the same
     * test, excluding the change being saved, to reject a second open change.
     */
    @Override
    public Boolean editChangeFlag(Long contractId) {
        LambdaQueryWrapper<ChangeEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(ChangeEntity::getContractId,contractId);
        // Builds contract_id = ? AND (signature_status <> signed OR bill_state NOT IN (passed,
        // committed)); the and() wrapper keeps the OR in brackets so the contract filter applies
        // to both sides. Example: a single change that is signed and passed is excluded, so the
        // result is true, while one unsigned draft matches and gives false.
        lambda.and(condition -> condition.ne(ChangeEntity::getSignatureStatus,SignatureStatusEnum.已签章.getCode())
                .or(orCondition -> orCondition.notIn(ChangeEntity::getBillState,new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()})));
        List<ChangeEntity> changeList = super.list(lambda);
        // Any matching row, whatever its other fields, blocks a new change.
        if (changeList.size() > 0){
            return false;
        }
        return true;
    }

    /**
     * Prepares an unsaved change from a contract. The contract header and children are copied,
     * bookkeeping fields are cleared, the version is raised by one, and resetSub turns the child
     * rows into change rows. If the contract is already 变更中 and no changeId is passed, the open
     * change is returned instead, so a second draft is not started.
     */
    @Override
    public ChangeVO addConvertByConId(Long contractId,Long changeId) {
        //查询合同主信息
        Map<String, LinkedHashMap<String, String>> orderMap = new HashMap<>();
        // Detail and other-cost children are loaded ordered by treeIndex ascending, so the copied
        // rows keep the contract's tree order; one LinkedHashMap serves both lists.
        LinkedHashMap<String, String> orderParams = new LinkedHashMap<>();
        orderParams.put("treeIndex", "asc");
        orderMap.put("detailList", orderParams);
        orderMap.put("otherCostList", orderParams);
        ContractEntity contractEntity = contractService.selectById(contractId,orderMap);
        // getChangeId is the open change that saveWriteContract stored on the contract. Passing
        // any changeId skips this shortcut and always builds a fresh copy.
        if(ChangeStatusEnum.变更中.getCode().equals(contractEntity.getChangeStatus()) && null == changeId){
            return queryDetail(contractEntity.getChangeId());
        }
        // 复制合同主实体为变更单对象
        ChangeVO changeVO = BeanMapper.map(contractEntity,ChangeVO.class);
        // 单据状态
        changeVO.setBillState(null);
        // 变更前合同不含税金额
        changeVO.setBeforeChangeMny(contractEntity.getContractMny());
        // 变更前合同含税金额
        changeVO.setBeforeChangeTaxMny(contractEntity.getContractTaxMny());
        // 合同名称
        changeVO.setBeforeContractName(contractEntity.getContractName());
        // 草案类型
        changeVO.setChangeDraftType(DraftTypeEnum.上传合同.getCode().toString());
        // 变更合同id
        changeVO.setContractId(contractId);
        //设置变更合同版本
        changeVO.setChangeVersion(contractEntity.getChangeVersion()==null?1:contractEntity.getChangeVersion()+1);
        // 签章状态
        changeVO.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
        // 合同变更中金额
        contractEntity.setChangingMny(BigDecimal.ZERO);
        // 合同变更中税额
        contractEntity.setChangingTaxMny(BigDecimal.ZERO);
        // 创人
        changeVO.setCreateUserCode(null);
        // 创时
        changeVO.setCreateTime(null);
        // 改人
        changeVO.setUpdateUserCode(null);
        // 改时
        changeVO.setUpdateTime(null);
        // 单据日期
        changeVO.setChangeDate(new Date());
        // 重置主键ID
        changeVO.setId(null);
        //提交日期
        changeVO.setCommitDate(null);
        // 提交人code
        changeVO.setCommitUserCode(null);
        // 提交人名称
        changeVO.setCommitUserName(null);
        // 生效日期
        changeVO.setEffectiveDate(null);
        // 签章文件id
        changeVO.setChangeFileId(null);
        // 签章文件path
        changeVO.setChangeFilePath(null);
        //是否归档
        changeVO.setChangeFilingStatus(FilingStatusEnum.未归档.getTypeCode());
        // 转换成变更单子表对象
        resetSub(changeVO);
        // The returned VO has a null id, and insertOrUpdate gives it an id and a bill code when it
        // is saved. A contract with no change version yields version 1; otherwise the version is
        // raised by one, so 3 becomes 4.
        return changeVO;
    }

    /**
     * Loads a saved change with its children and prepares each detail row for the editing screen.
     * Each row gets string tree ids, a useNum flag and its minimum detail number, both looked up
     * by srcTblId, and the rows are then nested into a tree. A missing change yields an empty
     * ChangeVO rather than null.
     */
    @Override
    public ChangeVO queryDetail(Long id) {
        Map<String, LinkedHashMap<String, String>> orderMap = new HashMap<>();
        LinkedHashMap<String, String> orderParams = new LinkedHashMap<>();
        orderParams.put("treeIndex", "asc");
        orderMap.put("detailList", orderParams);
        orderMap.put("otherCostList", orderParams);
        // Detail and other-cost children come back ordered by treeIndex, which is the order
        // buildTree receives them in.
        ChangeEntity changeEntity = super.selectById(id,orderMap);

        ChangeVO changeVO= new ChangeVO();
        if (null != changeEntity){
            changeVO = BeanMapper.map(changeEntity,ChangeVO.class);
        }

        List<Long> srcTblIdList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(changeVO.getDetailList())) {
            for (ChangeDetailVO detail : changeVO.getDetailList()) {
                // tid and tpid are the string forms of the row id and parent id used by the
                // front-end tree; a root row gets a null tpid.
                detail.setTid(detail.getId().toString());
                detail.setTpid(detail.getParentId() != null ? detail.getParentId().toString() : null);
                srcTblIdList.add(detail.getSrcTblId());
            }

            // One query covers all rows, keyed by srcTblId, the contract row each change row was
            // copied from.
            List<ChangeDetailVO> usefulDetailList = selectUsefulByIds(changeVO.getDetailList().stream().map(ChangeDetailVO::getSrcTblId).collect(Collectors.toList()));
            Map<Long, Integer> usefulDetailMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(usefulDetailList)) {
                for (ChangeDetailVO c : usefulDetailList) {
                    // If two result rows share a srcTblId, the later one wins.
                    usefulDetailMap.put(c.getSrcTblId(), c.getUseNum());
                }
            }
            // useNum is reduced to a flag: 1 when the query returned a non-null useNum for the
            // row's srcTblId, otherwise null. The queried value itself is dropped.
            for (ChangeDetailVO c : changeVO.getDetailList()) {
                if (null != usefulDetailMap.get(c.getSrcTblId())) {
                    c.setUseNum(1);
                } else {
                    c.setUseNum(null);
                }
            }

            // 设置最小可减数量
            List<ChangeDetailVO> minDetailNumList = selectMinDetailNumByIds(changeVO.getDetailList().stream().map(ChangeDetailVO::getSrcTblId).collect(Collectors.toList()));
            // Same lookup pattern as useNum, except that the queried minDetailNum is copied onto
            // the row unchanged.
            Map<Long, BigDecimal> minDetailNumMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(minDetailNumList)) {
                for (ChangeDetailVO c : minDetailNumList) {
                    minDetailNumMap.put(c.getSrcTblId(), c.getMinDetailNum());
                }
            }

            // Rows without a match are set to null, so no value carried over from the mapped
            // entity remains.
            for (ChangeDetailVO c : changeVO.getDetailList()) {
                if (null != minDetailNumMap.get(c.getSrcTblId())) {
                    c.setMinDetailNum(minDetailNumMap.get(c.getSrcTblId()));
                } else {
                    c.setMinDetailNum(null);
                }
            }

            //树层级处理
            changeVO.setDetailList(TreeNodeBUtil.buildTree(changeVO.getDetailList()));
        }

        return changeVO;
    }

    /**
     * Deletes a change and takes the contract back out of its changing state. The version goes
     * down by one, the change status is set from how many other live changes remain, and every
     * current-change field is cleared. The change must exist, since its contractId is read
     * directly.
     */
    @Override
    public CommonResponse<String> deleteById(Long changeBillId) {
        ChangeEntity entity = this.selectById(changeBillId);
        ContractEntity contractEntity = contractService.selectById(entity.getContractId());
        // Counts the undeleted changes of the same contract other than this one. Example: deleting
        // one of three changes leaves a count of 2, so the status becomes 已变更; deleting the only
        // change gives 0 and 未变更.
        QueryWrapper<ChangeEntity> query = new QueryWrapper<>();
        query.eq("contract_id", contractEntity.getId());
        query.eq("dr", BaseVO.DR_UNDELETE);
        query.ne("id", changeBillId);
        int count = (int) this.count(query);
        // The version drops by exactly one whichever change is deleted, mirroring the plus one
        // that addConvertByConId applies.
        contractEntity.setChangeVersion(contractEntity.getChangeVersion() - 1);
        // 合同变更状态
        contractEntity.setChangeStatus(count > 0 ? ChangeStatusEnum.已变更.getCode() : ChangeStatusEnum.未变更.getCode());
        // 合同变更中金额
        contractEntity.setChangingMny(BigDecimal.ZERO);
        // 合同变更中税额
        contractEntity.setChangingTaxMny(BigDecimal.ZERO);
        // 当前变更编号
        contractEntity.setChangeCode(null);
        // 当前变更单id
        contractEntity.setChangeId(null);
        // 当前变更单日期
        contractEntity.setChangeDate(null);
        // 当前变更草案类型
        contractEntity.setChangeDraftType(null);
        // 当前变更合同签章状态
        contractEntity.setChangeContractSignatureStatus(null);
        // 当前变更合同签章文件id
        contractEntity.setChangeFileId(null);
        // 变更合同名称
        contractEntity.setChangeContractName(null);
        // The contract update matches on id alone, and the change row is removed only after it.
        contractService.update(contractEntity, new QueryWrapper<ContractEntity>().eq("id",contractEntity.getId()), false);
        super.removeById(changeBillId, false);
        return CommonResponse.success("删除成功！");
    }

    /**
     * Returns two entries for a side-by-side view: newData, the change reduced to its altered
     * rows, and oldData, the contract as it stood before this change. Both keys are put only when
     * both objects are non-null.
     */
    @Override
    public Map<String, Object> queryChangeCompare(Long id) {
        //获取本次记录
        LinkedHashMap<String,String> orderByParams = new LinkedHashMap<>();
        orderByParams.put("treeIndex","asc");
        Map<String,LinkedHashMap<String,String>> orders = new HashMap<>();
        orders.put("detailList",orderByParams);
        // Only the detail rows are ordered by treeIndex here.
        ChangeEntity changeEntity = super.selectById(id,orders);
        ChangeCompareVO changeCompareVO = BeanMapper.map(changeEntity,ChangeCompareVO.class);
        //查询原始合同信息
        ContractEntity contractEntity = contractService.selectById(changeEntity.getContractId());
        //判断变更单是否生效
        ChangeCompareVO beforeChangeVO = new ChangeCompareVO();
        // Once the change is approved, the contract already holds its values, so the old side
        // comes from the newest record saved for this change and contract.
        // effectiveSaveWriteContract saves such a record from the contract before writing the
        // change back. Before approval, the live contract is the old side.
        if (BillStateEnum.PASSED_STATE.getBillStateCode().equals(changeEntity.getBillState())) {
            //获取上一次变更后合同记录
            LambdaQueryWrapper<RecordEntity> lambda = Wrappers.lambdaQuery();
            lambda.eq(RecordEntity::getChangeId,id)
                    .eq(RecordEntity::getContractId,changeEntity.getContractId())
                    .orderByDesc(RecordEntity::getCreateTime);
            List<RecordEntity> recordList = recordService.list(lambda);
            // With no record found, oldData stays an empty ChangeCompareVO.
            if (recordList != null && recordList.size() > 0 && recordList.get(0) != null){
                beforeChangeVO = BeanMapper.map(recordList.get(0),ChangeCompareVO.class);
            }
        }else {
            beforeChangeVO = BeanMapper.map(contractEntity,ChangeCompareVO.class);
        }
        //返回
        Map<String,Object> returnMap = new HashMap<>();
        if (changeCompareVO != null && beforeChangeVO != null){
            //剔除非修改和新增数据
            if (CollectionUtils.isNotEmpty(changeCompareVO.getDetailList())){
                changeCompareVO.setDetailList(TreeNodeBUtil.buildTree(changeCompareVO.getDetailList().stream().filter(detail -> StringUtils.isNotBlank(detail.getChangeType())).collect(Collectors.toList())));
            }
            if (CollectionUtils.isNotEmpty(changeCompareVO.getOtherCostList())){
                changeCompareVO.setOtherCostList(changeCompareVO.getOtherCostList().stream().filter(cost -> StringUtils.isNotBlank(cost.getChangeType())).collect(Collectors.toList()));
            }
            // Clauses and payments are compared by value instead. A row is kept when its before
            // value is null or differs from the current value. Example: a before scale of 30 with
            // a scale of 30 is dropped, while 30 and 40 is kept.
            if (CollectionUtils.isNotEmpty(changeCompareVO.getClauseList())){
                changeCompareVO.setClauseList(changeCompareVO.getClauseList().stream().filter(clause -> null == clause.getBeforeClauseContent() || !clause.getBeforeClauseContent().equals(clause.getClauseContent())).collect(Collectors.toList()));
            }
            if (CollectionUtils.isNotEmpty(changeCompareVO.getPaymentList())){
                changeCompareVO.setPaymentList(changeCompareVO.getPaymentList().stream().filter(payment -> null == payment.getBeforePaymentScale() || !payment.getBeforePaymentScale().equals(payment.getPaymentScale())).collect(Collectors.toList()));
            }
            returnMap.put("newData", changeCompareVO);
            returnMap.put("oldData", beforeChangeVO);
        }
        return returnMap;
    }

    /**
     * Marks the parent contract as 变更中 and points it at this change. The change's id, bill code,
     * version, date, draft type, signature status, file id and new contract name are copied, and
     * the changing amounts hold this change's delta. insertOrUpdate calls it after the change row
     * is saved, so the change id already exists.
     */
    private void saveWriteContract(ChangeEntity changeEntity) {
        LambdaUpdateWrapper<ContractEntity>  updateWrapper = new LambdaUpdateWrapper<>();

        // 当前变更单id
        updateWrapper.set(ContractEntity::getChangeId, changeEntity.getId());
        // 合同变更中金额（变更金额减税额）
        if(null != changeEntity.getChangeMny() && null != changeEntity.getChangeTax()){
            // Example: a changeMny of 11,300 with a changeTax of 1,300 stores a changingMny of
            // 10,000 and a changingTaxMny of 11,300. If either value is null, the untaxed field is
            // not set, while the taxed field is set even when null.
            updateWrapper.set(ContractEntity::getChangingMny, changeEntity.getChangeMny().subtract(changeEntity.getChangeTax()));
        }
        // 合同变更中含税金额
        updateWrapper.set(ContractEntity::getChangingTaxMny, changeEntity.getChangeMny());
        // 当前变更编号
        updateWrapper.set(ContractEntity::getChangeCode, changeEntity.getBillCode());
        // 当前变更版本
        updateWrapper.set(ContractEntity::getChangeVersion, changeEntity.getChangeVersion());
        // 合同变更状态
        updateWrapper.set(ContractEntity::getChangeStatus, ChangeStatusEnum.变更中.getCode());
        // 当前变更单日期
        updateWrapper.set(ContractEntity::getChangeDate, changeEntity.getChangeDate());
        // 当前变更草案类型
        updateWrapper.set(ContractEntity::getChangeDraftType, changeEntity.getChangeDraftType());
        // 当前变更合同签章状态
        updateWrapper.set(ContractEntity::getChangeContractSignatureStatus, Integer.valueOf(changeEntity.getSignatureStatus()));
        // 当前变更合同签章文件id
        updateWrapper.set(ContractEntity::getChangeFileId, changeEntity.getChangeFileId());
        // 变更后合同名称
        updateWrapper.set(ContractEntity::getChangeContractName, changeEntity.getContractName());
        // 条件
        updateWrapper.eq(ContractEntity::getId,changeEntity.getContractId());
        // The row is reloaded and passed together with the update wrapper; the wrapper's set
        // clauses and its id condition decide what is written.
        contractService.update(contractService.selectById(changeEntity.getContractId()),updateWrapper,false);
    }

    /**
     * Validates and saves a change, then points the contract at it and pushes target cost. Any
     * exception, checked ones included, marks the transaction for rollback. When isControl is not
     * FALSE (true or null), nothing is written and the prepared entity is returned.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public ChangeVO insertOrUpdate(ChangeVO changeVO,Boolean isControl){
        //根据合同id获取合同主表信息
        ContractEntity contract = contractService.selectById(changeVO.getContractId());

        // 去除附件和签章文件id相同数据，避免出现前台截屏显示重复数据
        if (CollectionUtils.isNotEmpty(changeVO.getAttachIds()) && null != contract.getContractFileId()) {
            // The signed contract file id is removed from the attachment ids so that the file is
            // not listed twice.
            changeVO.getAttachIds().remove(contract.getContractFileId());
        }
        ChangeEntity changeEntity = BeanMapper.map(changeVO,ChangeEntity.class);
        // 合同变更单据是否重复判断，并且合同在已提交和已审批的状态下，只允许存在一张变更单
        LambdaQueryWrapper<ChangeEntity> lambdachange = Wrappers.lambdaQuery();
        // Pending check: another change of this contract, excluding the one being edited, that is
        // unsigned or not passed or committed blocks the save with a BusinessException. This is
        // the editChangeFlag test minus the current row.
        lambdachange.eq(ChangeEntity::getContractId,changeVO.getContractId());
        if(changeVO.getId() != null){
            lambdachange.ne(ChangeEntity::getId,changeVO.getId());
        }
        lambdachange.and(condition -> condition.ne(ChangeEntity::getSignatureStatus,SignatureStatusEnum.已签章.getCode())
                .or(orCondition -> orCondition.notIn(ChangeEntity::getBillState,new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()})));
        int num = (int) super.count(lambdachange);
        if(num > 0){
            throw new BusinessException("该合同已存在未生效的变更单!");
        }
        // A new change gets its id here so the detail rows below can reference it, and it starts
        // unsigned, uncommitted and 未签订.
        if(changeEntity.getId() == null){
            changeEntity.setId(IdWorker.getId());
            // 签章状态
            changeEntity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
            // 单据状态
            changeEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            // 履约状态
            changeEntity.setPerformanceStatus(PerformanceStatusEnum.未签订.getCode());
            //判断编码
            if(!StringUtils.isBlank(changeEntity.getBillCode()) && !contract.getBillCode().equals(changeEntity.getBillCode())){
                // 检查编码是否重复
                if(checkSameBillCode(changeEntity)){
                    // A typed code that differs from the contract code must be unique within the
                    // tenant, as checked by checkSameBillCode.
                    throw new BusinessException("编码重复，不允许保存!");
                }
            }else{
                // Otherwise the code is derived from the contract code, then -1-, then the change
                // version padded to two digits. Example: contract code HT-9 with version 3 gives
                // HT-9-1-03, and version 12 gives HT-9-1-12. changeVersion must be set, since it
                // is compared as a number.
                String type = "-1-";
                if(changeEntity.getChangeVersion() < 10){
                    changeEntity.setBillCode(contract.getBillCode()+type+"0"+ changeEntity.getChangeVersion());
                }else {
                    changeEntity.setBillCode(contract.getBillCode() + type + changeEntity.getChangeVersion());
                }
            }
        }else{// 旧数据修改
            // For an existing change, a blank code keeps the stored one, and a new code is checked
            // for duplicates only when it differs from the stored code.
            ChangeEntity dbEntity = super.selectById(changeEntity.getId());
            if (StringUtils.isBlank(changeEntity.getBillCode())) {
                changeEntity.setBillCode(dbEntity.getBillCode());
            } else {
                if( !dbEntity.getBillCode().equals(changeEntity.getBillCode()) && checkSameBillCode(changeEntity) ) {
                    throw new BusinessException("编码重复，不允许保存!");
                }
            }
        }

        //判断归档
        if(changeEntity.getChangeFilingStatus()!=null && FilingStatusEnum.已归档.getTypeCode() == changeEntity.getChangeFilingStatus()){
            // A change already 已归档 has filingRef reset to 0, as effectiveSaveWriteContract also
            // does for filed changes.
            changeEntity.setFilingRef(0);
        }
        List<ChangeDetailEntity> beforeDetails=changeEntity.getDetailList();

        // 1、树结构，重新设置树ID和父ID
        if(CollectionUtils.isNotEmpty(beforeDetails)){// 变更单明细数据
            // Maps the key tid plus sourceType to each row's final id, so parents are resolved
            // through this key and not through ids the client sent.
            Map<String,Long> idMap=new HashMap<>();
            for(ChangeDetailEntity detail:beforeDetails){
                // 设置变更单id
                if (null == detail.getChangeId()) {
                    // Rows without a changeId are attached to this change, including rows marked
                    // del.
                    detail.setChangeId(changeEntity.getId());
                }
                // 跳过删除的行
                if("del".equals(detail.getRowState())){
                    // Rows marked del keep their ids and stay out of idMap, so a child whose tpid
                    // points at one of them ends up with a null parent.
                    continue;
                }
                //设置id
                if(null == changeVO.getId() || null==detail.getId()){
                    // For a new change (no id in the VO), every row gets a fresh id, replacing the
                    // contract ids that resetSub left on copied rows. For an existing change, only
                    // rows without an id get one.
                    detail.setId(IdWorker.getId());
                }
                // 记录前端treeId与新id的对应关系
                idMap.put(detail.getTid().toString() + detail.getSourceType(),detail.getId());
                //设置parentId
                detail.setParentId(null);
            }
            //第二次循环，设置父
            for(ChangeDetailEntity detail:beforeDetails){
                // 跳过删除的行和没有父节点的行
                if("del".equals(detail.getRowState()) || StringUtils.isEmpty(detail.getTpid())){
                    // Roots with a blank tpid keep the null parent set in the first pass. Because
                    // every id is final before this pass, row order does not matter. Example: a
                    // parent with tid 5 and a child with tpid 5 and the same sourceType share the
                    // key 5 plus sourceType, so the child gets the parent's new id.
                    continue;
                }
                //设置id
                detail.setParentId(idMap.get(detail.getTpid().toString() + detail.getSourceType()));
            }
        }

        // Runs only on a real save, and only when the change is not yet in the database. It builds
        // the target-cost payload of the latest stored change, or of the contract if there is
        // none, and logs it. changeEntity.getId() is always set by this point, so the database
        // lookup decides.
        if(Boolean.FALSE.equals(isControl)){
            boolean delFlag = false;
            if (changeEntity.getId() == null) {
                delFlag = true;
            } else {
                ChangeEntity dbEntity = changeService.selectById(changeEntity.getId());
                if (dbEntity == null) {
                    delFlag = true;
                }
            }
            if (delFlag) {
                List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
                ExecutionVO executionVO1 =  getLastExecutionVO(changeEntity.getContractId());
                totalExecutionVOList.add(executionVO1.getTotalVO());
                logger.info("目标成本推送数据：{}", JSON.toJSONString(totalExecutionVOList,
                        SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            }
        }

        if(Boolean.FALSE.equals(isControl)){
            // Saved first so that saveWriteContract and the link carry the change's id.
            super.saveOrUpdate(changeEntity, false);

            //处理主合同
            saveWriteContract(changeEntity);
            // 传递目标成本
            String linkUrl = this.getLinkUrl(BeanMapper.map(changeEntity, ChangeVO.class));
            // Target cost is pushed under the labour change bill type when contractType is 0 and
            // the professional one otherwise, and the returned payload is only logged. The result
            // is re-read through queryDetail, so the caller gets the tree-shaped form with useNum
            // and minDetailNum set.
            ExecutionVO executionVO = contractService.targetCost(BeanMapper.map(changeEntity, ContractVO.class), linkUrl, changeEntity.getContractType() ,changeEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode():ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode());
            logger.info("合同变更保存，目标成本推送数据： {}", JSON.toJSONString(executionVO));
            return queryDetail(changeEntity.getId());
        }else{
            // Nothing is persisted on this path, though the ids and bill code set above appear in
            // the returned VO.
            return BeanMapper.map(changeEntity, ChangeVO.class);
        }
    }

    /**
     * Builds the target-cost payload of the latest stored state: the newest change of the contract
     * by create_time, or the contract itself when it has no change. It uses the matching change or
     * contract bill type and an empty link. Callers use it while the current change is not yet
     * stored, so that change is not among the rows read.
     */
    private ExecutionVO getLastExecutionVO(Long contractId){
        // 查询该合同最新的一条变更数据，没有则取合同
        QueryWrapper<ChangeEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("contract_id", contractId).orderByDesc("create_time");
        List<ChangeEntity> list = changeService.list(wrapper);
        ExecutionVO executionVO1;
        ChangeEntity delTargetEntity = null;
        if(!list.isEmpty()){
            delTargetEntity = list.get(0);
            executionVO1 = contractService.targetCost(BeanMapper.map(delTargetEntity, ContractVO.class), "" ,delTargetEntity.getContractType(),delTargetEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同变更.getBillTypeCode():ProsubBillTypeEnum.专业分包合同变更.getBillTypeCode());
        }else{
            ContractEntity contractEntity = contractService.selectById(contractId);
            executionVO1 = contractService.targetCost(BeanMapper.map(contractEntity, ContractVO.class), "" ,contractEntity.getContractType(),contractEntity.getContractType().equals(0) ? ProsubBillTypeEnum.劳务分包合同.getBillTypeCode():ProsubBillTypeEnum.专业分包合同.getBillTypeCode());
        }
        return executionVO1;
    }

    /**
     * Builds the front-end link of a change card from BaseHost. contractType 0 uses the labour
     * list route and any other value the professional one, while addType 0 picks the quantity card
     * and any other value the direct card. The id, supplementFlag and performanceStatus are
     * appended as query values, and both types must be non-null because they are unboxed for
     * comparison.
     */
    @Override
    public String getLinkUrl(ChangeVO cv) {
        String linkUrl;
        if(cv.getContractType() == 0 ){//劳务
            if(cv.getAddType() == 0){//实物量
                linkUrl = BaseHost + "ejc-prosub-frontend/#/laborSubList/changeCard?id=" + cv.getId() + "&supplementFlag=" + cv.getSupplementFlag() + "&routeType=1&cardType=laborSubCard&performanceStatus=" + cv.getPerformanceStatus();
            }else{//新增项目
                linkUrl = BaseHost + "ejc-prosub-frontend/#/laborSubList/changeCard?id=" + cv.getId() + "&supplementFlag=" + cv.getSupplementFlag() + "&routeType=1&cardType=laborSubDirectCard&performanceStatus=" + cv.getPerformanceStatus();
            }
        }else{
            if(cv.getAddType() == 0){//实物量
                linkUrl = BaseHost + "ejc-prosub-frontend/#/proSubList/changeCard?id=" + cv.getId() + "&supplementFlag=" + cv.getSupplementFlag() + "&routeType=1&cardType=proSubCard&performanceStatus=" + cv.getPerformanceStatus();
            }else{//新增项目
                linkUrl = BaseHost + "ejc-prosub-frontend/#/proSubList/changeCard?id=" + cv.getId() + "&supplementFlag=" + cv.getSupplementFlag() + "&routeType=1&cardType=proSubDirectCard&performanceStatus=" + cv.getPerformanceStatus();
            }
        }
        return linkUrl;
    }

    /**
     * Returns true when another change in the current tenant already has this bill code. The
     * entity's own row is excluded only when its id is above zero; insertOrUpdate assigns ids
     * before calling, so the change never matches itself.
     */
    private boolean checkSameBillCode(ChangeEntity changeEntity) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        LambdaQueryWrapper<ChangeEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(ChangeEntity::getBillCode, changeEntity.getBillCode());
        lambda.eq(ChangeEntity::getTenantId, tenantId);
        if(null != changeEntity.getId() && changeEntity.getId() > 0) {
            lambda.ne(ChangeEntity::getId, changeEntity.getId());
        }
        return super.list(lambda).size() > 0;
    }

    /**
     * The latest record of a change: its rows are reset to change rows as addConvertByConId does.
     */
    @Override
    public ChangeVO queryChangeRecord(Long contractId, Long changeId) {
        // The contract must exist, since its id feeds the filter.
        ContractEntity contractEntity = contractService.selectById(contractId);
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contract_id", new Parameter("eq", contractEntity.getId()));
        queryParam.getParams().put("change_id", new Parameter("eq", changeId));
        // Newest record first, so the first row is the latest contract snapshot for this change.
        queryParam.getOrderMap().put("createTime", "desc");
        List<RecordEntity> recordList = recordService.queryList(queryParam);
        ChangeVO changeVO = new ChangeVO();
        // Without a record, an empty VO still passes through resetSub and comes back with no
        // copied rows.
        if (CollectionUtils.isNotEmpty(recordList)) {
            changeVO = BeanMapper.map(recordList.get(0), ChangeVO.class);
        }
        resetSub(changeVO);
        return changeVO;
    }

    /**
     * Turns rows copied from a contract or record into change rows in place. Each row keeps its
     * id, records it as srcTblId, stores its current values as the before-change values and gets
     * rowState add; insertOrUpdate later replaces the ids of a new change. Detail rows also get
     * tree ids and the same useNum and minDetailNum values as in queryDetail.
     */
    private void resetSub(ChangeVO changeVO) {
        // 获取设置子表信息
        List<ChangeDetailVO> changeDetailList = changeVO.getDetailList();
        if(CollectionUtils.isNotEmpty(changeDetailList)) {
            List<Long> srcTblIdList = new ArrayList<>();
            // Each detail row's before values are its current number, price, artificial price and
            // tax rate, so an untouched row shows no difference.
            changeDetailList.forEach(changeDetailVO -> {
                // 原合同清单ID
                changeDetailVO.setSrcTblId(changeDetailVO.getId());
                // 原合同数量
                changeDetailVO.setBeforeChangeNum(changeDetailVO.getDetailNum());
                // 原合同单价
                changeDetailVO.setBeforeChangePrice(changeDetailVO.getDetailPrice());
                // 原合同主材单价
                changeDetailVO.setBeforeChangeArtificialPrice(changeDetailVO.getDetailArtificialPrice());
                // 原合同税率
                changeDetailVO.setBeforeChangeRate(changeDetailVO.getDetailTaxRate());
                // 前端treeId
                changeDetailVO.setTid(changeDetailVO.getId().toString());
                // 前端parentId
                changeDetailVO.setTpid(changeDetailVO.getParentId() != null ? changeDetailVO.getParentId().toString() : null);
                // rowState
                changeDetailVO.setRowState("add");

                srcTblIdList.add(changeDetailVO.getSrcTblId());

            });

            // Queried by srcTblId, which now equals the row id just copied.
            List<ChangeDetailVO> usefulDetailList = selectUsefulByIds(changeDetailList.stream().map(ChangeDetailVO::getSrcTblId).collect(Collectors.toList()));
            LinkedHashMap<Long, Integer> usefulDetailMap = new LinkedHashMap<>();
            if (CollectionUtils.isNotEmpty(usefulDetailList)) {
                for (ChangeDetailVO c : usefulDetailList) {
                    usefulDetailMap.put(c.getSrcTblId(), c.getUseNum());
                }
            }
            // As in queryDetail, useNum becomes 1 or null, never the queried value.
            for (ChangeDetailVO c : changeDetailList) {
                if (null != usefulDetailMap.get(c.getSrcTblId())) {
                    c.setUseNum(1);
                } else {
                    c.setUseNum(null);
                }
            }

            // 设置最小可减数量
            List<ChangeDetailVO> minDetailNumList = selectMinDetailNumByIds(changeVO.getDetailList().stream().map(ChangeDetailVO::getSrcTblId).collect(Collectors.toList()));
            Map<Long, BigDecimal> minDetailNumMap = new HashMap<>();
            if (CollectionUtils.isNotEmpty(minDetailNumList)) {
                for (ChangeDetailVO c : minDetailNumList) {
                    minDetailNumMap.put(c.getSrcTblId(), c.getMinDetailNum());
                }
            }

            for (ChangeDetailVO c : changeVO.getDetailList()) {
                if (null != minDetailNumMap.get(c.getSrcTblId())) {
                    c.setMinDetailNum(minDetailNumMap.get(c.getSrcTblId()));
                } else {
                    c.setMinDetailNum(null);
                }
            }
        }
        // 构建树结构
        changeVO.setDetailList(TreeNodeBUtil.buildTree(changeDetailList));

        // 设置其他费用子表信息
        List<ChangeOtherCostVO> changeOtherCostVOList = changeVO.getOtherCostList();
        // For other costs, the current number, price and rate become the before values, and
        // changeType is nulled so queryChangeCompare leaves the row out until it is edited.
        if(CollectionUtils.isNotEmpty(changeOtherCostVOList)){
            changeOtherCostVOList.forEach(changeOtherCostVO -> {
                // 原合同其他费用id
                changeOtherCostVO.setSrcTblId(changeOtherCostVO.getId());
                // 原合同措施费数量
                changeOtherCostVO.setBeforeChangeCostNum(changeOtherCostVO.getCostNum());
                // 原合同措施费单价
                changeOtherCostVO.setBeforeChangeCostPrice(changeOtherCostVO.getCostPrice());
                // 原合同措施费税率
                changeOtherCostVO.setBeforeChangeCostRate(changeOtherCostVO.getCostTaxRate());
                // 变更类型
                changeOtherCostVO.setChangeType(null);
                // rowState
                changeOtherCostVO.setRowState("add");

            });
        }

        // 设置合同条款子表信息
        List<ChangeClauseVO> changeClauseList = changeVO.getClauseList();
        // Clauses keep their text as beforeClauseContent, and queryChangeCompare shows a clause
        // only when the two texts differ.
        if(CollectionUtils.isNotEmpty(changeClauseList)){
            changeClauseList.forEach(changeClauseVO -> {
                // rowState
                changeClauseVO.setRowState("add");
                // 原合同条款id
                changeClauseVO.setSrcTblId(changeClauseVO.getId());
                // 变更类型
                changeClauseVO.setChangeType(null);
                // 原条款内容
                changeClauseVO.setBeforeClauseContent(changeClauseVO.getClauseContent());
                
            });
        }

        // 设置合同付款阶段子表信息
        List<ChangePaymentVO> payList = changeVO.getPaymentList();
        // Payment stages likewise keep their scale as beforePaymentScale for the same comparison.
        if(CollectionUtils.isNotEmpty(payList)){
            payList.forEach(item -> {
                // rowState
                item.setRowState("add");
                // 原合同付款id
                item.setSrcTblId(item.getId());
                // 变更类型
                item.setChangeType(null);
                // 原付款比例
                item.setBeforePaymentScale(item.getPaymentScale());
            });

        }
    }

    /**
     * Final approval of a change. Snapshots the current contract into a new record with its
     * children and files, copies the change's header, amounts and children onto the contract, and
     * marks the change signed and 履约中. Both are saved, then the contract is pushed to the contract
     * pool and the pool totals refreshed. Detail and other-cost ids are mapped back through
     * srcTblId, while clauses and payments are replaced outright.
     */
    @Override
    public CommonResponse<String> effectiveSaveWriteContract(Long changeBillId, String billTypeCode,Boolean commitState,boolean filingFlag) {
        CommonResponse<String> resp = null;
        ChangeEntity changeEntity = changeService.selectById(changeBillId);
        // commitState adds the commit date and committer from the session; without it, these
        // fields keep their stored values.
        if(commitState){
            // 提交日期
            changeEntity.setCommitDate(new Date());
            // 提交人code
            changeEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
            // 提交人名称
            changeEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
        }
        logger.info("进入变更终审！变更表数据------------->: {}",JSONObject.toJSONString(changeEntity));

        //获取合同主表数据
        ContractVO contractVO = contractService.queryDetail(changeEntity.getContractId());
        //查询当前记录表的版本
        QueryWrapper<RecordEntity> countQuery = new QueryWrapper<>();
        // The new record's version is the count of live records for the contract plus one.
        // Example: two existing records give version 3.
        countQuery.eq("contract_id", contractVO.getId());
        countQuery.eq("dr", BaseVO.DR_UNDELETE);
        int curRecordVersion = (int) recordService.count(countQuery);
        //记录变更前合同实际id和版本号
        Map<Long,Integer> contIdVersionMap = new HashMap<>();
        //重新设置最新的版本号和详情数据，实体转换之后id和子表id都是总合同id所对应的
        RecordEntity recordEntity = BeanMapper.map(contractVO,RecordEntity.class);
        //记录表这里要手动获取下合同id
        recordEntity.setContractId(recordEntity.getId());
        recordEntity.setChangeVersion(curRecordVersion+1);
        // A null id makes saveOrUpdate store the snapshot as a new row, and the record id read for
        // the file copy below comes from that save.
        recordEntity.setId(null);
        logger.info("变更前主合同数据: {}", JSONObject.toJSONString(contractVO));
        logger.info("变更前主合同子表detail数据: {}", JSONObject.toJSONString(contractVO.getDetailList()));
        logger.info("记录表从主合同表复制的数据: {}", JSONObject.toJSONString(recordEntity));
        logger.info("记录表从主合同表复制的数据的子表detail数据: {}", JSONObject.toJSONString(recordEntity.getDetailList()));
        //子表
        if (CollectionUtils.isNotEmpty(recordEntity.getDetailList())){
            // Detail and other-cost rows feed contIdVersionMap. Record child rows get a null id so
            // they are inserted as new rows, while srcTableId keeps the contract row they were
            // copied from.
            recordEntity.getDetailList().forEach(vo ->{
                contIdVersionMap.put(vo.getId(),vo.getVersion());
                vo.setSrcTableId(vo.getId());
                vo.setId(null);
            });
        }
        //合同条款
        if (CollectionUtils.isNotEmpty(recordEntity.getClauseList())){
            // Clause and payment versions are not captured, because the write-back deletes those
            // contract rows and adds new ones instead of updating them.
            recordEntity.getClauseList().forEach(vo ->{
                vo.setSrcTableId(vo.getId());
                vo.setId(null);
            });
        }
        //其他费用
        if (CollectionUtils.isNotEmpty(recordEntity.getOtherCostList())){
            recordEntity.getOtherCostList().forEach(vo ->{
                contIdVersionMap.put(vo.getId(),vo.getVersion());
                vo.setSrcTableId(vo.getId());
                vo.setId(null);
            });
        }

        //付款阶段
        if (CollectionUtils.isNotEmpty(recordEntity.getPaymentList())){
            recordEntity.getPaymentList().forEach(vo ->{
                vo.setSrcTableId(vo.getId());
                vo.setId(null);
            });
        }
        logger.info("记录表从主合同表复制的子表detail数据，设置id后的值: {}", JSONObject.toJSONString(recordEntity.getDetailList()));
        //保存数据到记录表
        recordService.saveOrUpdate(recordEntity,false);
        logger.info("审批-变更记录表保存主合同数据成功！");

        //主合同附件发生变化，把附件数据和附件清单数据也需要同步到记录表（文件的清单关联类型都是合同）
        String srcBillCode = PROSUB_Bill_CODE;
        String targetBillCode = PROSUB_RECORD_Bill_CODE;
        if(contractVO.getContractType().equals(0)){
            srcBillCode = LABORSUB_Bill_CODE;
            targetBillCode = LABORSUB_RECORD_Bill_CODE;
        }

        //合同其他文件，source_type = #subContractBill
        resp = copyFile(contractVO.getId().toString(), srcBillCode, recordEntity.getId().toString(), targetBillCode,CONTRACT_ATTACH_SOURCE_TYPE,true);
        // A failed copy into the record is only logged, and approval goes on.
        if (resp != null){
            logger.error("同步原合同附件到记录单据失败，失败原因：{}",JSONObject.toJSONString(resp));
        }
        logger.info("更新变更数据到主合同表,contractVO---------------->: {}", JSONObject.toJSONString(contractVO));
        // The contract entity starts from the full contract read above, including its current
        // clause and payment lists, and only the fields set below come from the change.
        ContractEntity contractEntity = BeanMapper.map(contractVO,ContractEntity.class);
        //设置主表合同信息
        contractEntity.setContractName(changeEntity.getContractName());
        //甲方id
        contractEntity.setFirstPartyId(changeEntity.getFirstPartyId());
        //甲方名称
        contractEntity.setFirstPartyName(changeEntity.getFirstPartyName());
        //乙方id
        contractEntity.setSupplierId(changeEntity.getSupplierId());
        //乙方名称
        contractEntity.setSupplierName(changeEntity.getSupplierName());
        //签订日期
        contractEntity.setSignDate(changeEntity.getSignDate());
        //签订地点
        contractEntity.setSignPlace(changeEntity.getSignPlace());
        //税率
        contractEntity.setTaxRate(changeEntity.getTaxRate());
        //草案类型
        contractEntity.setDraftType(changeEntity.getDraftType());
        //合同文件路径
        contractEntity.setContractFilePath(changeEntity.getContractFilePath());
        //合同文件ID
        contractEntity.setContractFileId(changeEntity.getContractFileId());
        //合同文本模板id
        contractEntity.setContractTemplateId(changeEntity.getContractTemplateId());
        //合同文本模板名称
        contractEntity.setContractTemplateName(changeEntity.getContractTemplateName());
        //合同文件版本id
        contractEntity.setContractFileVersionId(changeEntity.getContractFileVersionId());
        //合同文件版本号
        contractEntity.setContractFileVersion(changeEntity.getContractFileVersion());
        //设置基础信息
        contractEntity.setProjectAddress(changeEntity.getProjectAddress());
        // Base information, qualification, safety licence, schedule and both sides' project
        // manager fields are taken from the change as they are, nulls included.
        contractEntity.setInvoiceTypeId(changeEntity.getInvoiceTypeId());
        contractEntity.setInvoiceTypeName(changeEntity.getInvoiceTypeName());
        contractEntity.setContractCategoryProperty(changeEntity.getContractCategoryProperty());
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
        //变更合同含税金额，不含税金额
        contractEntity.setContractTaxMny(changeEntity.getContractTaxMny());
        // Contract amounts are replaced by the change's totals, not added to them.
        contractEntity.setContractMny(changeEntity.getContractMny());
        contractEntity.setContractTax(changeEntity.getContractTax());
        //变更合同专业分包金额，不含税金额
        contractEntity.setSubContractTaxMny(changeEntity.getSubContractTaxMny());
        contractEntity.setSubContractMny(changeEntity.getSubContractMny());
        contractEntity.setSubContractTax(changeEntity.getSubContractTax());

        //变更合同其他费用，不含税金额
        contractEntity.setOtherCostMny(changeEntity.getOtherCostMny());
        contractEntity.setOtherCostTaxMny(changeEntity.getOtherCostTaxMny());
        contractEntity.setOtherCostTaxMny(changeEntity.getOtherCostTaxMny());
        // 变更状态：已变更
        contractEntity.setChangeStatus(ChangeStatusEnum.已变更.getCode());
        // With the change effective, nothing is in progress, so the changing amounts are cleared.
        contractEntity.setChangingMny(null);
        contractEntity.setChangingTaxMny(null);

        logger.info("1212-进入变更终审审核完回调------>合同提交，线下签订直接修改签章状态");
        //线下签订，合同点击提交按钮之后，直接修改签章状态
        changeEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
        // From here the change is 已签章 and 履约中, the state counted by queryDetailRecord and by the
        // contract pool totals.
        changeEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
        // filingFlag marks the change 已归档 and resets filingRef, as insertOrUpdate does for filed
        // changes.
        if(filingFlag){ //如果已归档，变更单同步归档
            changeEntity.setChangeFilingStatus(FilingStatusEnum.已归档.getTypeCode());
            changeEntity.setFilingRef(0);
        }
        changeEntity.setEffectiveDate(new Date());

        //合同附件发生变化，把附件数据和附件清单数据也需要同步到主合同
        //合同文件，source_type = #subChangeContractFile
        resp = copyFile(changeBillId.toString(), billTypeCode, contractEntity.getId().toString(), srcBillCode, "subChangeContractFile",false);
        // Change attachments go to the contract under the contract attachment source type, and the
        // contract file itself is not copied. A failure fails the approval.
        if (resp != null){
            logger.error("同步变更附件到原合同失败，失败原因：{}",JSONObject.toJSONString(resp));
            // The thrown message is the error text built by copyFile.
            throw new BusinessException(resp.getMsg());
        }
        // The change is saved before its rows are mapped onto the contract.
        changeService.saveOrUpdate(changeEntity);

        //查询合同签章文件相关信息
        if(DraftTypeEnum.线上起草.getCode().equals(changeEntity.getChangeDraftType()) || DraftTypeEnum.上传合同.getCode().equals(changeEntity.getChangeDraftType())){
            // For the 线上起草 and 上传合同 draft types, contractFileService is asked for the signed file
            // of this change under the contractChange key.
            contractFileService.getSignedFileInfo(changeBillId,"contractChange");
        }
        logger.info("更新变更表合同状态和数据,changeEntity---------->： {}",JSONObject.toJSONString(changeEntity));
        logger.info("更新变更表数据到主合同开始----------->" + contractEntity.getChangeStatus());
        //变更表数据转换合同表数据
        ContractEntity contractChangeEntity = BeanMapper.map(changeEntity,ContractEntity.class);

        // Maps each change detail id to the contract row id it will take: its srcTblId, or a fresh
        // id for a row added in this change. Example: change row 900 copied from contract row 100
        // maps to 100, while new row 901 maps to a new id N, and a child of 901 later gets parent
        // N.
        List<ChangeDetailEntity> changeDetailList = changeEntity.getDetailList();
        Map<Long,Long> changDetailIdMap = new HashMap<>();
        Map<Long,Long> changeParentIdMap = new HashMap<>();
        if(CollectionUtils.isNotEmpty(changeDetailList)){//变更单子表数据
            //把子表Id和父id都先存到map中再赋值，不然赋值时找不到索引
            changeDetailList.forEach(changeDetailEntity -> {
                changDetailIdMap.put(changeDetailEntity.getId(),changeDetailEntity.getSrcTblId()!=null?changeDetailEntity.getSrcTblId():IdWorker.getId());
            });
            // All ids are mapped in the first pass, so parent lookups succeed whatever the row
            // order.
            changeDetailList.forEach(changeDetailEntity -> {
                if (changeDetailEntity.getParentId() != null){
                    changeParentIdMap.put(changeDetailEntity.getId(),changDetailIdMap.get(changeDetailEntity.getParentId()));
                }
            });
        }
        //原合同表子数据实体赋值
        List<ContractDetailEntity> contractDetailList = contractChangeEntity.getDetailList();
        Map<Long, ContractDetailEntity> oldContractDetailMap = new HashMap();
        // Old contract rows are loaded only when the contract has a targetResultId. Otherwise the
        // map stays empty and no target-result values are carried over.
        if (null != contractVO.getTargetResultId()) {
            ContractEntity oldContractEntity = contractService.selectById(contractVO.getId());
            List<ContractDetailEntity> oldContractDetailList = oldContractEntity.getDetailList();
            if (CollectionUtils.isNotEmpty(oldContractDetailList)) {
                // Rows are keyed by id, and a duplicate id keeps the later row.
                oldContractDetailMap = oldContractDetailList.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity(), (key1, key2) -> key2));
                logger.info("变更合同生效回写数据-旧子表数据-oldContractDetailList：{}", JSONObject.toJSONString(oldContractDetailList));
                logger.info("变更合同生效回写数据-旧子表数据-oldContractDetailMap：{}", JSONObject.toJSONString(oldContractDetailMap));
            }
        }
        if(CollectionUtils.isNotEmpty(contractDetailList)){
            Long contractBid = null;
            for(ContractDetailEntity contractDetailEntity:contractDetailList){
                // contractBid is read before the id is overwritten, because the lookup needs the
                // change row id.
                contractBid = changDetailIdMap.get(contractDetailEntity.getId());
                //合同表子表外键和父id
                contractDetailEntity.setContractId(changeEntity.getContractId());
                // changeBid keeps the change row id, and the parent id is converted from a change
                // row id to its contract row id.
                contractDetailEntity.setChangeBid(contractDetailEntity.getId());
                if (null != contractDetailEntity.getParentId()){
                    contractDetailEntity.setParentId(changDetailIdMap.get(contractDetailEntity.getParentId()));
                }
                // 回写目标成本结果子表的id
                if (null != oldContractDetailMap && oldContractDetailMap.containsKey(contractBid)) {
                    contractDetailEntity.setDetailTargetResultNum(oldContractDetailMap.get(contractBid).getDetailTargetResultNum());
                    contractDetailEntity.setDetailTargetResultPrice(oldContractDetailMap.get(contractBid).getDetailTargetResultPrice());
                    contractDetailEntity.setDetailBaseTargetResultNum(oldContractDetailMap.get(contractBid).getDetailBaseTargetResultNum());
                    contractDetailEntity.setDetailTargetResultSellId(oldContractDetailMap.get(contractBid).getDetailTargetResultSellId());
                }
                contractDetailEntity.setId(contractBid);
                // The version is the one captured from the contract before approval, and null for
                // rows new in this change. changeType is cleared so the contract row carries no
                // change mark.
                contractDetailEntity.setVersion(contIdVersionMap.get(contractBid));
                contractDetailEntity.setChangeType(null);
            }
        }
        contractEntity.setDetailList(contractDetailList);
        logger.info("变更合同生效回写数据-新子表数据：{}", JSONObject.toJSONString(contractDetailList));

        // Other costs map the change row id only to srcTblId, so a row new in the change has no
        // contract id to take and ends up with a null id.
        List<ChangeOtherCostEntity> changeOtherCostList = changeEntity.getOtherCostList();
        Map<Long,Long> changOtherCostIdMap = new HashMap<>();
        if(CollectionUtils.isNotEmpty(changeOtherCostList)){
            changeOtherCostList.forEach(changeOtherCostEntity -> {
                changOtherCostIdMap.put(changeOtherCostEntity.getId(),changeOtherCostEntity.getSrcTblId());
            });
        }
        //更新合同表其他费用的子表数据，先记录老id
        List<ContractOtherCostEntity> contractOtherCostList = contractChangeEntity.getOtherCostList();
        if(CollectionUtils.isNotEmpty(contractOtherCostList)){
            Long contractBid = null;
            for(ContractOtherCostEntity contractOtherCostEntity:contractOtherCostList){
                contractBid = changOtherCostIdMap.get(contractOtherCostEntity.getId());
                // changeBid keeps the change row id before the id is replaced.
                contractOtherCostEntity.setChangeBid(contractOtherCostEntity.getId());
                contractOtherCostEntity.setId(contractBid);
                contractOtherCostEntity.setVersion(contIdVersionMap.get(contractBid));
                //合同表子表外键
                contractOtherCostEntity.setContractId(contractEntity.getId());
            }
        }
        contractEntity.setOtherCostList(contractOtherCostList);

        //查出原合同表中的条款子表数据
        List<ContractClauseEntity> contractClauseList = contractEntity.getClauseList();
        //获取变更单中条款子表数据
        List<ContractClauseEntity> contractChangeClauseList = contractChangeEntity.getClauseList();
        //删除再新增
        if(CollectionUtils.isNotEmpty(contractClauseList)){
            // Clauses are replaced, not merged. The contract's current clause rows are deleted and
            // the change's rows are added as new rows, with changeBid pointing back to the change
            // row.
            logger.info("删除合同条款子表数据: {}", JSONObject.toJSONString(contractClauseList));
            //1. 删除表中旧的子表数据
            contractClauseService.deleteByIds(contractClauseList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        }
        // Each change clause points back through changeBid, loses its id and is marked add against
        // the contract.
        if(CollectionUtils.isNotEmpty(contractChangeClauseList)){
            //2. 然后给变更表子表数据id置空，并规定为add
            contractChangeClauseList.forEach(clauseEntity -> {
                clauseEntity.setChangeBid(clauseEntity.getId());
                clauseEntity.setId(null);
                clauseEntity.setRowState("add");
                clauseEntity.setContractId(contractEntity.getId());
            });
        }
        //把变更表中子表数据新增
        contractEntity.setClauseList(contractChangeClauseList);

        //查出原合同表中的付款阶段子表数据
        List<ContractPaymentEntity> contractPayList = contractEntity.getPaymentList();
        //获取变更单付款阶段子表数据
        List<ContractPaymentEntity> pList = contractChangeEntity.getPaymentList();
        //删除再新增
        if(CollectionUtils.isNotEmpty(contractPayList)){
            // Payment stages follow the same delete-then-insert rule as clauses.
            logger.info("删除合同付款阶段子表数据: {}", JSONObject.toJSONString(contractPayList));
            //1. 删除表中旧的子表数据
            contractPaymentService.deleteByIds(contractPayList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        }
        // Payment stages are rebuilt the same way as clauses.
        if(CollectionUtils.isNotEmpty(pList)){
            //2. 然后给变更表子表数据id置空，并规定为add
            pList.forEach(item -> {
                item.setChangeBid(item.getId());
                item.setId(null);
                item.setRowState("add");
                item.setContractId(contractEntity.getId());
            });
        }
        //把变更表中子表数据新增
        contractEntity.setPaymentList(pList);
        // One save writes the header and all four child lists. The contract is then pushed to the
        // contract pool, and the pool's change totals are refreshed with type approve only when
        // the push returns true.
        contractService.saveOrUpdate(contractEntity,false);
        //更新合同表信息推送给合同池
        boolean pushContractRes = contractService.pushContract(BeanMapper.map(contractEntity,ContractVO.class));
        // 推送合同成功返回是true
        if(pushContractRes){
            // 更新合同池累计变更金额（含税、无税、税额）和累计变更比例
            this.updateTotalChangeDataByContractId(changeEntity, "approve");
        }
        logger.info("更新合同表数据成功,contractEntity---------->: {}",JSONObject.toJSONString(contractEntity));
        return CommonResponse.success("变更单生效，回写合同成功！");
    }

    /**
     * 合同变更审批通过或撤回后-更新合同池累计变更金额和累计变更比例
     *
     * @param changeEntity 变更数据
     * @param type 场景 back 变更单撤回 approve 终审完成，审核通过节点
     */
    @Override
    public void updateTotalChangeDataByContractId(ChangeEntity changeEntity, String type) {
        logger.info("合同变更" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计变更金额（含税、无税、税额）和累计变更比例，开始，changeEntity={}，type={}", JSONObject.toJSONString(changeEntity), type);
        // 根据实体的合同id，查询所有履约状态为“履约中”的变更数据，撤回时不包括当前变更单
        QueryWrapper<ChangeEntity> wrapper = new QueryWrapper();
        // Only undeleted changes of the current tenant and this contract in 履约中 are summed, which
        // is the state effectiveSaveWriteContract sets on approval.
        wrapper.eq("dr", 0);
        wrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        // 合同id
        wrapper.eq("contract_id", changeEntity.getContractId());
        // 变更单-履约状态-履约中
        wrapper.eq("performance_status", PerformanceStatusEnum.履约中.getCode());
        if ("back".equals(type)) {
            wrapper.ne("id", changeEntity.getId());
        }
        // ifnull turns missing amounts into 0 per row, and the untaxed total is the sum of
        // change_mny minus change_tax. Example: changes of 11,300 (tax 1,300) and -5,650 (tax
        // -650) give 5,650 taxed, 5,000 untaxed and 650 tax.
        wrapper.select("sum(ifnull(change_mny, 0)) as totalChangeTaxMny, sum(ifnull(change_mny, 0) - ifnull(change_tax, 0)) as totalChangeMny, sum(ifnull(change_tax, 0)) as totalChangeTax");
        // 查询，没有则返回null
        Map<String, Object> totalChangeMap = changeService.getMap(wrapper);
        logger.info("查询当前合同的本次变更金额（含税、无税、税额）的累加值作为累计变更金额（含税、无税、税额），查询结果：{}", totalChangeMap);
        BigDecimal totalChangeTaxMny = BigDecimal.ZERO;
        BigDecimal totalChangeMny =  BigDecimal.ZERO;
        BigDecimal totalChangeTax =  BigDecimal.ZERO;
        BigDecimal totalChangeRate = BigDecimal.ZERO;
        // With no result map, nothing is sent to the pool; null sums become zero.
        if (MapUtils.isNotEmpty(totalChangeMap)) {
            totalChangeTaxMny = totalChangeMap.get("totalChangeTaxMny") == null ?  BigDecimal.ZERO : new BigDecimal(totalChangeMap.get("totalChangeTaxMny").toString());;
            totalChangeMny = totalChangeMap.get("totalChangeMny") == null ?  BigDecimal.ZERO : new BigDecimal(totalChangeMap.get("totalChangeMny").toString());;
            totalChangeTax = totalChangeMap.get("totalChangeTax") == null ?  BigDecimal.ZERO : new BigDecimal(totalChangeMap.get("totalChangeTax").toString());
            // 合同初始金额大于0时计算累计变更比例（以合同初始金额为基数）
            if (null != changeEntity.getBaseTaxMny() &&  changeEntity.getBaseTaxMny().compareTo(BigDecimal.ZERO) > 0) {
                // The base is the change's own baseTaxMny and must be above zero. Continuing the
                // example with a base of 113,000: 5,650 / 113,000 = 0.05000000 (scale 8,
                // half-down), and times 100 gives 5.00000000.
                totalChangeRate = totalChangeTaxMny.divide(changeEntity.getBaseTaxMny(),8, RoundingMode.HALF_DOWN).multiply(new BigDecimal(100));
            }
            logger.info("计算：累计变更比例 = 累计变更金额（含税） / 合同初始金额（含税） = {}", totalChangeRate);
            // 封装ContractPoolVO对象
            ContractPoolVO contractPoolVO = new ContractPoolVO();
            // 累计变更金额（含税）
            contractPoolVO.setTotalChangeTaxMny(totalChangeTaxMny);
            // 累计变更金额（无税）
            contractPoolVO.setTotalChangeMny(totalChangeMny);
            // 累计变更金额（税额）
            contractPoolVO.setTotalChangeTax(totalChangeTax);
            // 累计变更比例
            contractPoolVO.setTaotalChangeScale(totalChangeRate);
            // 源单id（合同id）
            contractPoolVO.setSourceId(changeEntity.getContractId());
            // 调用接口，更新合同池累计变更金额和累计变更比例
            CommonResponse<ContractPoolVO> saveAfterChangeRes = contractPoolApi.saveOrUpdateContract(contractPoolVO);
            // The pool's answer is only logged, so a failure raises nothing.
            logger.info("合同变更" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计变更金额（含税、无税、税额）和累计变更比例，结束，接口返回结果：{}", JSONObject.toJSONString(saveAfterChangeRes));
        }
    }


    /**
     * Delegates to the mapper; queryDetail and resetSub key its rows by srcTblId and only test
     * useNum for null.
     */
    @Override
    public List<ChangeDetailVO> selectUsefulByIds(List<Long> srcTblIdList) {
        return changeMapper.selectUsefulByIds(srcTblIdList);
    }

    /**
     * Delegates to the mapper; each row pairs a srcTblId with the minDetailNum copied onto the
     * matching change rows.
     */
    @Override
    public List<ChangeDetailVO> selectMinDetailNumByIds(List<Long> srcTblIdList) {
        return changeMapper.selectMinDetailNumByIds(srcTblIdList);
    }
    /**
     * Builds the target-cost payload of a change without sending it. The total carries the change
     * id, bill code, org, project, amounts, link, and bill and business types, and one detail
     * entry is made for each row with a non-null detailNum. contractType 0 means labour and any
     * other value professional.
     */
    @Override
    public ExecutionVO targetCost(ChangeVO contractVO, String linkUrl, Integer contractType, String billTypeCode, boolean lastSourceId) {
        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        List<DetailExecutionVO> detailList = new ArrayList<>();

        totalVO.setSourceId(contractVO.getId());
        totalVO.setTenantId(contractVO.getTenantId());
        totalVO.setBillCode(contractVO.getBillCode());
        totalVO.setOrgId(contractVO.getOrgId());

        // 【如果是变更找到他的前一条数据ID】
        if (lastSourceId) {
            // When lastSourceId is requested and the change has no id, or its id is not yet in the
            // database, the total links to the source id of the latest stored change, or of the
            // contract if there is none. A stored change gets no lastSourceId.
            if (null == contractVO.getId()) {
                totalVO.setLastSourceId(getLastExecutionVO(contractVO.getContractId()).getTotalVO().getSourceId());
            } else {
                // 当前变更单尚未保存时，取上一条变更或合同
                ChangeEntity change = super.selectById(contractVO.getId());
                if (null == change) {
                    totalVO.setLastSourceId(getLastExecutionVO(contractVO.getContractId()).getTotalVO().getSourceId());
                }
            }
        }

        // 基础单据
        totalVO.setBillType(billTypeCode);
        // 业务类型
        if(contractType == 0){
            totalVO.setBussinessType(BussinessTypeEnum.劳务分包合同.getCode());
        }else{
            totalVO.setBussinessType(BussinessTypeEnum.专业分包合同.getCode());
        }
        // 单据类型
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        //项目ID
        totalVO.setProjectId(contractVO.getProjectId());
        // 组织id
        totalVO.setOrgId(contractVO.getOrgId());
        // 不含税金额
        totalVO.setMoney(contractVO.getContractMny());
        // 含税金额
        totalVO.setTaxMoney(contractVO.getContractTaxMny());
        // 单据链接
        totalVO.setLinkUrl(linkUrl);

        //生成明细
        if(org.apache.commons.collections.CollectionUtils.isNotEmpty(contractVO.getDetailList())){
            // 只取数量不为空的明细
            List<ChangeDetailVO> changeDetailVOS = contractVO.getDetailList().stream().filter(item -> item.getDetailNum() != null).collect(Collectors.toList());
            // Each detail entry points to the change row and its change bill; categoryFlag is true
            // when the row has no docId.
            for (ChangeDetailVO contractDetailVO : changeDetailVOS) {
                DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                    detailExecutionVO.setSourceId(contractDetailVO.getId());
                    detailExecutionVO.setSourceBillId(contractDetailVO.getChangeId());
                    detailExecutionVO.setCategoryId(contractDetailVO.getDocCategoryId());
                    if(contractDetailVO.getDocId()==null){
                        detailExecutionVO.setCategoryFlag(true);
                    }else {
                        detailExecutionVO.setCategoryFlag(false);
                    }
                    detailExecutionVO.setCode(contractDetailVO.getDetailCode());
                    detailExecutionVO.setCategoryContainFlag(false);

                    // 档案分类ID为空
                    Assert.notNull(contractDetailVO.getDocCategoryId(), "档案分类id不能为空");
                    // 劳务需要返回labSubCategoryCode-labSubCategoryInnerCode
                    if(0 == contractType){
                        // A failed lookup or a null category stops the build with a
                        // BusinessException, so an entry is built only when its category was
                        // found.
                        CommonResponse<LabsubCategoryVO> res = shareLabsubApi.queryLabSubByCategoryId(contractDetailVO.getDocCategoryId());
                        if (!res.isSuccess() || res.getData() == null) {
                            logger.error("根据档案分类id查询劳务分包档案分类信息失败,档案分类ID:{}", contractDetailVO.getDocCategoryId());
                            throw new BusinessException("根据分类ID查询劳务分包档案分类信息失败!");
                        }
                        LabsubCategoryVO categoryVO = res.getData();
                        if (categoryVO == null){
                            detailExecutionVO.setCategoryInnerCode(null);
                            detailExecutionVO.setCategoryCode(null);
                        } else {
                            detailExecutionVO.setCategoryInnerCode(categoryVO.getInnerCode());
                            detailExecutionVO.setCategoryCode(categoryVO.getCategoryCode());
                        }
                    }else{
                        // 专业需要返回prosubCategoryCode-prosubCategoryInnerCode
                        CommonResponse<ProsubCategoryVO> res = shareLabsubApi.queryMajorSubByCategoryId(contractDetailVO.getDocCategoryId());
                        if (!res.isSuccess() || res.getData() == null) {
                            logger.error("根据档案分类id查询专业分包档案分类信息失败,档案分类ID:{}", contractDetailVO.getDocCategoryId());
                            throw new BusinessException("根据分类ID查询专业分包档案分类信息失败!");
                        }
                        ProsubCategoryVO categoryVO = res.getData();
                        if (categoryVO == null){
                            detailExecutionVO.setCategoryInnerCode(null);
                            detailExecutionVO.setCategoryCode(null);
                        } else {
                            detailExecutionVO.setCategoryInnerCode(categoryVO.getInnerCode());
                            detailExecutionVO.setCategoryCode(categoryVO.getCategoryCode());
                        }
                    }

                    //档案id
                    Assert.notNull(contractDetailVO.getDocId(), "档案id不能为空");
                    // docId is also required, and docType follows contractType in the same way as
                    // the business type.
                    detailExecutionVO.setDocId(contractDetailVO.getDocId());
                    // 劳务分包
                    if (contractType == 0) {
                        detailExecutionVO.setDocType(DocTypeEnum.劳务分包档案.getCode());
                    }else{
                        detailExecutionVO.setDocType(DocTypeEnum.专业分包档案.getCode());
                    }
                    detailExecutionVO.setCode(contractDetailVO.getDetailCode());
                    detailExecutionVO.setName(contractDetailVO.getDetailName());
                    detailExecutionVO.setUnitName(contractDetailVO.getDetailUnit());
                    detailExecutionVO.setNum(contractDetailVO.getDetailNum());// 可能有负金额
                    detailExecutionVO.setMoney(contractDetailVO.getDetailMny());// 可能有负金额
                    detailExecutionVO.setTaxMoney(contractDetailVO.getDetailTaxMny());// 可能有负金额
                    detailList.add(detailExecutionVO);
            }
        }

        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    /**
     * Checks each detail unit price against the historical price range the row carries. Returns
     * one ParamsCheckVO per active max or min control parameter, each listing the rows that break
     * its limit. The price-type parameter must be readable, or a BusinessException is thrown; if
     * its value contains 全部, no check is made and an empty list is returned.
     */
    @Override
    public List<ParamsCheckVO> historyPriceCtrlContractPrice(ChangeVO changeVO) {
        logger.info("prosub---ContractServiceImpl---historyPriceCtrlContractPrice()--- 历史价控合同价入参：{}", JSONObject.toJSONString(changeVO));
        // Each parameter's controlType indexes this array, so it must lie between 0 and 2.
        String[] paramsArray = {"none","warn","alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        // 先查询是否是使用全部
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(PRICE_LIB_CHECK_TYPE);
        if (response.isSuccess() && response.getData() != null) {
            String valueData = response.getData().getValueData();
            if (StringUtils.isNotBlank(valueData) && valueData.contains("全部")) {
                logger.info("获取分包价格库查询价格类型系统参数为全部，则不做价格库校验！");
                return paramsCheckVOList;
            }

            CommonResponse<List<BillParamVO>> maxParamByCode     = new CommonResponse<>();
            CommonResponse<List<BillParamVO>> minParamByCode     = new CommonResponse<>();
            // 合同类型：0：劳务分包合同，1：专业分包合同
            Integer contractType = changeVO.getContractType();
            // 明细信息
            List<ChangeDetailVO> detailList = changeVO.getDetailList();
            // 劳务合同
            if(0 == contractType){
                // contractType 0 reads the LAB_ max and min codes and 1 reads the PRO_ codes, each
                // for the change's org.
                maxParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_HISTORY_MAX_PRICE_CTRL_CON_PRICE, changeVO.getOrgId());
                minParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_HISTORY_MIN_PRICE_CTRL_CON_PRICE, changeVO.getOrgId());
            }
            // 专业合同
            if(1 == contractType){
                maxParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_HISTORY_MAX_PRICE_CTRL_CON_PRICE, changeVO.getOrgId());
                minParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_HISTORY_MIN_PRICE_CTRL_CON_PRICE, changeVO.getOrgId());
            }
            // Both lookups must succeed with data; otherwise the failure is logged and the empty
            // list is returned.
            if (maxParamByCode.isSuccess() && null != maxParamByCode.getData()) {
                if (minParamByCode.isSuccess() && null != minParamByCode.getData()) {
                    logger.info("单据控制参数查询结果：{}",JSONObject.toJSONString(maxParamByCode));

                    // 拿到最大值
                    List<BillParamVO> maxParamVOS = maxParamByCode.getData();
                    List<BillParamVO> minParamVOS = minParamByCode.getData();
                    // 历史最大值校验
                    logger.info("分包合同历史高价控制信息返回："+ JSONObject.toJSONString(maxParamVOS));
                    logger.info("分包合同历史低价控制信息返回："+ JSONObject.toJSONString(minParamVOS));
                    if (CollectionUtils.isNotEmpty(maxParamVOS)) {
                        for (BillParamVO maxParamVO : maxParamVOS) {
                            ParamsCheckVO paramsCheckVOMax = new ParamsCheckVO();
                            List<ParamsCheckDsVO> checkDsVOSMax = new ArrayList<>();
                            BigDecimal roleValueMax = maxParamVO.getRoleValue();
                            // 校验类型，0：不校验，1：警告，2：提示
                            paramsCheckVOMax.setWarnType(paramsArray[maxParamVO.getControlType()]);
                            // A parameter set to none is skipped and adds nothing to the result.
                            // An active parameter is added even when no row breaks it, with an
                            // empty data source.
                            if("none".equals(paramsArray[maxParamVO.getControlType()])){
                                continue;
                            }
                            // 历史最高价警告
                            for (ChangeDetailVO detailVO : detailList) {
                                // Only rows priced as 综合单价 with a non-empty historyPriceArea are
                                // checked, and the area is read as low-high, split on the hyphen.
                                if(null != detailVO.getDocPriceTypeName() && "综合单价".equals(detailVO.getDocPriceTypeName())) {
                                    // 获取高低价区间
                                    String getHistoryPriceArea = detailVO.getHistoryPriceArea();
                                    if (getHistoryPriceArea != null && !getHistoryPriceArea.isEmpty()) {
                                        String[] split = getHistoryPriceArea.split("-");
                                        // 高价
                                        BigDecimal maxPrice = new BigDecimal(split[1]);
                                        // 低价
                                        BigDecimal minPrice = new BigDecimal(split[0]);
                                        logger.info("分包清单：{}--高价：{}---低价：{}", detailVO.getDetailName(), split[1], split[0]);
                                        // A range whose low and high prices are equal is skipped.
                                        if(maxPrice.compareTo(minPrice) == 0){
                                            continue;
                                        }
                                        // Price and threshold are both set to 4 decimals with
                                        // BigDecimal rounding mode 4 (half-up), and a null price
                                        // counts as 0.
                                        BigDecimal price = detailVO.getDetailPrice()==null ? BigDecimal.ZERO :detailVO.getDetailPrice().setScale(4, 4);
                                        // 控制参数对最高价的处理
                                        BigDecimal maxPriceParam = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(maxPrice, roleValueMax), new BigDecimal("100")).setScale(4, 4);;
                                        // Only a price strictly above the threshold is reported.
                                        if (price.compareTo(maxPriceParam) > 0) {
                                            ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                                            paramsCheckDsVO.setOrgName(maxParamVO.getOrgName());
                                            paramsCheckDsVO.setWarnItem(detailVO.getDetailName());
                                            paramsCheckDsVO.setWarnName("分包清单单价大于历史最高价");
                                            StringBuffer stringBuffer = new StringBuffer();
                                            stringBuffer.append("分包清单单价：");
                                            stringBuffer.append(price);
                                            stringBuffer.append("，历史价格区间:(");
                                            stringBuffer.append(getHistoryPriceArea);
                                            stringBuffer.append("),历史最高价*");
                                            stringBuffer.append(roleValueMax);
                                            stringBuffer.append("%:");
                                            stringBuffer.append(maxPriceParam);
                                            stringBuffer.append("，超出最高价：");
                                            stringBuffer.append(ComputeUtil.safeSub(price, maxPriceParam).setScale(4, 4));
                                            paramsCheckDsVO.setContent(stringBuffer.toString());
                                            checkDsVOSMax.add(paramsCheckDsVO);
                                        }
                                    }
                                }
                            }
                            paramsCheckVOMax.setDataSource(checkDsVOSMax);
                            paramsCheckVOList.add(paramsCheckVOMax);
                        }
                    }
                    // 历史最低价校验
                    if (CollectionUtils.isNotEmpty(minParamVOS)) {
                        for (BillParamVO minParamVO : minParamVOS) {
                            ParamsCheckVO paramsCheckVOMin = new ParamsCheckVO();
                            List<ParamsCheckDsVO> checkDsVOSMin = new ArrayList<>();
                            BigDecimal roleValueMin = minParamVO.getRoleValue();
                            // 校验类型，0：不校验，1：警告，2：提示
                            paramsCheckVOMin.setWarnType(paramsArray[minParamVO.getControlType()]);
                            if("none".equals(paramsArray[minParamVO.getControlType()])){
                                continue;
                            }
                            // 历史最低价警告
                            for (ChangeDetailVO detailVO : detailList) {
                                if(null != detailVO.getDocPriceTypeName() && "综合单价".equals(detailVO.getDocPriceTypeName())) {
                                    // 获取高低价区间
                                    String getHistoryPriceArea = detailVO.getHistoryPriceArea();
                                    if (getHistoryPriceArea != null && !getHistoryPriceArea.isEmpty()) {
                                        String[] split = getHistoryPriceArea.split("-");
                                        BigDecimal maxPrice = new BigDecimal(split[1]);
                                        BigDecimal minPrice = new BigDecimal(split[0]);
                                        logger.info("分包清单：{}--高价：{}---低价：{}", detailVO.getDetailName(), split[1], split[0]);
                                        if(maxPrice.compareTo(minPrice) == 0){
                                            continue;
                                        }
                                        BigDecimal price = detailVO.getDetailPrice()==null ? BigDecimal.ZERO :detailVO.getDetailPrice().setScale(4, 4);
                                        // 控制参数对最低价的处理
                                        BigDecimal minPriceParam = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(minPrice,roleValueMin), new BigDecimal("100")).setScale(4, 4);
                                        if (price.compareTo(minPriceParam) < 0) {
                                            ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                                            paramsCheckDsVO.setOrgName(minParamVO.getOrgName());
                                            paramsCheckDsVO.setWarnItem(detailVO.getDetailName());
                                            paramsCheckDsVO.setWarnName("分包清单单价小于于历史最低价");
                                            StringBuffer stringBuffer = new StringBuffer();
                                            stringBuffer.append("分包清单单价：");
                                            stringBuffer.append(price);
                                            stringBuffer.append("，历史价格区间:(");
                                            stringBuffer.append(getHistoryPriceArea);
                                            stringBuffer.append("),历史最低价*");
                                            stringBuffer.append(roleValueMin);
                                            stringBuffer.append("%:");
                                            stringBuffer.append(minPriceParam);
                                            stringBuffer.append("，低于最低价：");
                                            stringBuffer.append(ComputeUtil.safeSub(minPriceParam, price).setScale(4, 4));
                                            paramsCheckDsVO.setContent(stringBuffer.toString());
                                            checkDsVOSMin.add(paramsCheckDsVO);
                                        }
                                    }
                                }
                            }
                            paramsCheckVOMin.setDataSource(checkDsVOSMin);
                            paramsCheckVOList.add(paramsCheckVOMin);
                        }
                    }
                } else {
                    logger.info("查询价格库历史单价参数查询失败：{}", minParamByCode.getMsg());
                }
            } else {
                logger.info("查询价格库历史单价参数查询失败：{}", maxParamByCode.getMsg());
            }
        } else {
            throw new BusinessException("获取分包价格库查询价格类型系统参数请求失败，失败原因：" + response.getMsg());
        }

        return paramsCheckVOList;
    }
    /**
     * @MethodDesc: 同步附件到记录表or同步附件到原单据
     */
    private CommonResponse copyFile(String srcBillId,String srcBillTypeCode, String targetBillId, String targetBillTypeCode,String srcAttachSourceType,boolean copyContractFile){
        // Always copies attachments of srcAttachSourceType from the source bill to the target
        // bill, filing them there under CONTRACT_ATTACH_SOURCE_TYPE.
        CommonResponse copyContractAttachResp = attachmentApi.copyFilesFromSourceBillToTargetBill(srcBillId,
                srcBillTypeCode,
                srcAttachSourceType, //其他文件附件type
                targetBillId,
                targetBillTypeCode,
                CONTRACT_ATTACH_SOURCE_TYPE);
        // A failed copy returns an error response rather than throwing, and each caller decides
        // whether to stop.
        if (!copyContractAttachResp.isSuccess()) {
            logger.info("同步合同文件失败--------------->srcBillId-{},srcBillTypeCode-{},srcSourceType-{},targetBillId-{},targetBillTypeCode-{},targetSourceType-{},：{}",
                    srcBillId,srcBillTypeCode,CONTRACT_ATTACH_SOURCE_TYPE,targetBillId,targetBillTypeCode,CONTRACT_ATTACH_SOURCE_TYPE,copyContractAttachResp.getMsg());
            logger.info("同步附件管理中的附件失败--------------->失败信息------------>：{}", copyContractAttachResp.getMsg());
            return CommonResponse.error("审批失败，同步附件失败，错误信息："+ copyContractAttachResp.getMsg());
        }
        //复制合同文件
        if(copyContractFile){
            // The contract file is copied only when copyContractFile is true, keeping
            // CONTRACT_FILE_SOURCE_TYPE on both sides, and only after the attachment copy has
            // succeeded.
            CommonResponse copyContractFileResp = attachmentApi.copyFilesFromSourceBillToTargetBill(srcBillId, srcBillTypeCode, CONTRACT_FILE_SOURCE_TYPE, targetBillId, targetBillTypeCode, CONTRACT_FILE_SOURCE_TYPE);
            if (!copyContractFileResp.isSuccess()) {
                logger.info("同步合同文件失败--------------->srcBillId-{},srcBillTypeCode-{},srcSourceType-{},targetBillId-{},targetBillTypeCode-{},targetSourceType-{},：{}",
                        srcBillId,srcBillTypeCode, CONTRACT_FILE_SOURCE_TYPE,targetBillId,targetBillTypeCode, CONTRACT_FILE_SOURCE_TYPE,copyContractFileResp.getMsg());
                return CommonResponse.error("审批失败，同步合同文件失败，错误信息："+copyContractFileResp.getMsg());
            }
        }
        // Null means success, and callers test for resp != null.
        return null;
    }
    /**
     * Warns when a contract's cumulative change amount exceeds a set share of its base amount.
     * Returns one ParamsCheckVO per parameter row for the org, with warnType none when the
     * parameter is off or the limit is kept. For active parameters, baseTaxMny, contractTaxMny and
     * beforeChangeTaxMny must be non-null.
     */
    @Override
    public List<ParamsCheckVO> changeMnyCtrl(ChangeVO changeVO){
        String[] paramsArray = {"none","warn","alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        CommonResponse<List<BillParamVO>> billParamByCode = new CommonResponse<>();
        // contractType 0 reads LAB_CHANGE_PARAM_CODE and 1 reads PRO_CHANGE_PARAM_CODE; any other
        // value leaves the empty response.
        if(0 == changeVO.getContractType()){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_CHANGE_PARAM_CODE, changeVO.getOrgId());
        }
        if(1 == changeVO.getContractType()){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_CHANGE_PARAM_CODE, changeVO.getOrgId());
        }
        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
            List<BillParamVO> data = billParamByCode.getData();
            for(BillParamVO billParamVO:data){
                List<ParamsCheckDsVO> dataSource = new ArrayList<>();
                ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                BigDecimal roleValue = billParamVO.getRoleValue();
                // controlType 1 maps to warn and any other value indexes the array directly, so
                // both branches give the same result for 1.
                if(1 == billParamVO.getControlType()){
                    paramsCheckVO.setWarnType(paramsArray[1]);
                }else{
                    paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
                }
                if("none".equals(paramsCheckVO.getWarnType())){
                    // 不控制
                }else{
                    // 控制
                    // 合同初始金额
                    BigDecimal baseTaxMny = changeVO.getBaseTaxMny();
                    // 变更后合同金额
                    BigDecimal contractTaxMny = changeVO.getContractTaxMny();
                    // Cumulative change is the new amount minus the base amount, while this change
                    // alone is the new amount minus the amount before it.
                    BigDecimal changeTaxMny = contractTaxMny.subtract(baseTaxMny);
                    BigDecimal changeTaxMnyTime = contractTaxMny.subtract(changeVO.getBeforeChangeTaxMny());
                    // 合同金额*roleValue/100
                    BigDecimal conTaxMny = baseTaxMny.multiply(roleValue).divide(new BigDecimal(100),8,BigDecimal.ROUND_HALF_UP);
                    if(changeTaxMny.compareTo(conTaxMny)>0){
                        BigDecimal overTaxMny = changeTaxMny.subtract(conTaxMny);

                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setWarnItem("变更超合同金额");
                        paramsCheckDsVO.setWarnName("累计变更金额大于合同金额");
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("本次变更金额：");
                        // Amounts in the message are cut, not rounded, to 2 decimals.
                        stringBuffer.append(changeTaxMnyTime.setScale(2, RoundingMode.DOWN));
                        stringBuffer.append("，含本次累计变更金额：");
                        stringBuffer.append(changeTaxMny.setScale(2, RoundingMode.DOWN));
                        stringBuffer.append("，合同金额*");
                        stringBuffer.append(roleValue);
                        stringBuffer.append("%：");
                        stringBuffer.append(conTaxMny.setScale(2, RoundingMode.DOWN));
                        stringBuffer.append("。超出金额：");
                        stringBuffer.append(overTaxMny.setScale(2, RoundingMode.DOWN));
                        paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                        paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                        dataSource.add(paramsCheckDsVO);
                        paramsCheckVO.setDataSource(dataSource);
                    }else{
                        // Within the limit the parameter is downgraded to none, so callers see no
                        // warning for it.
                        paramsCheckVO.setWarnType(paramsArray[0]);
                    }
                }
                paramsCheckVOList.add(paramsCheckVO);
            }
            // The list has one entry per parameter row; when the lookup fails, the empty list is
            // returned.
            return paramsCheckVOList;
        }
        return paramsCheckVOList;
    }

}
