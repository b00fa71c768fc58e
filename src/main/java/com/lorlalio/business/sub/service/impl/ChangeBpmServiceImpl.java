/*
 * Bill-state callbacks for change bills that revise a subcontract, called through the before and
 * after hooks of ICommonBusinessService; only the after-submit, after-approval and after-abstain
 * hooks do any work. Final approval first snapshots the current contract, with its lines, other
 * costs and clauses, into a new record row. It then copies the change bill's header, lines, other
 * costs and clauses onto the contract, and for offline-signed changes also copies attachments
 * across. Withdrawing approval restores the contract from that snapshot, using the srcTableId each
 * snapshot row kept to find the contract row it was copied from. Both paths rely on change rows'
 * srcTblId naming the contract rows they revise.
 */
package com.lorlalio.business.sub.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.laborsub.vo.ContractVO;
import com.lorlalio.business.prosub.enums.ChangeStatusEnum;
import com.lorlalio.business.prosub.enums.DraftTypeEnum;
import com.lorlalio.business.prosub.enums.PerformanceStatusEnum;
import com.lorlalio.business.prosub.enums.SignatureStatusEnum;
import com.lorlalio.business.sub.bean.ChangeDetailEntity;
import com.lorlalio.business.sub.bean.ChangeEntity;
import com.lorlalio.business.sub.bean.ChangeOtherCostEntity;
import com.lorlalio.business.sub.bean.ContractClauseEntity;
import com.lorlalio.business.sub.bean.ContractDetailEntity;
import com.lorlalio.business.sub.bean.ContractEntity;
import com.lorlalio.business.sub.bean.ContractOtherCostEntity;
import com.lorlalio.business.sub.bean.RecordEntity;
import com.lorlalio.business.sub.service.IChangeDetailService;
import com.lorlalio.business.sub.service.IChangeOtherCostService;
import com.lorlalio.business.sub.service.IChangeService;
import com.lorlalio.business.sub.service.IContractClauseService;
import com.lorlalio.business.sub.service.IContractDetailService;
import com.lorlalio.business.sub.service.IContractOtherCostService;
import com.lorlalio.business.sub.service.IContractService;
import com.lorlalio.business.sub.service.IRecordService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("change")
public class ChangeBpmServiceImpl implements ICommonBusinessService {
    /**
     * Loads change bills and saves them back once commit fields or statuses are set.
     */
    @Autowired
    private IChangeService changeService;

    /**
     * Supplies the contract detail view with its lines, other costs and clauses, and takes the
     * overwritten contract header on approval.
     */
    @Autowired
    private IContractService contractService;
    /**
     * Holds the contract snapshots written at approval, which are read back and then removed when
     * approval is withdrawn.
     */
    @Autowired
    private IRecordService recordService;
    /**
     * Writes contract lines in both callbacks; approval saves them twice so parent links can be
     * remapped to stored ids.
     */
    @Autowired
    private IContractDetailService contractDetailService;
    /**
     * Clause rows are deleted and reinserted in both callbacks rather than updated in place.
     */
    @Autowired
    private IContractClauseService contractClauseService;
    @Autowired
    private IContractOtherCostService contractOtherCostService;
    /**
     * Queried only on withdrawal, for this change's lines marked as added items.
     */
    @Autowired
    private IChangeDetailService changeDetailService;

    /**
     * Queried only on withdrawal, for this change's other costs marked as added items.
     */
    @Autowired
    private IChangeOtherCostService changeOtherCostService;

    /**
     * Supplies the current user whose code and name are stamped as the committer.
     */
    @Autowired
    private SessionManager sessionManager;
    private Logger logger= LoggerFactory.getLogger(this.getClass());
    /**
     * Used only to ask whether the bill is referenced downstream before approval is withdrawn.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Used only for offline-signed changes, to look up the change bill's files and copy them onto
     * the contract.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Returns success without checking anything.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Loads the change bill by id and stamps the commit date and the session user's code and name;
     * it assumes both the bill and a user context exist.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        ChangeEntity changeEntity=changeService.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        changeEntity.setCommitDate(new Date());
        changeEntity.setCommitUserCode(userContext.getUserCode());
        changeEntity.setCommitUserName(userContext.getUserName());
        changeService.saveOrUpdate(changeEntity,false);
        return CommonResponse.success("变更回调处理完成！");
    }

    /**
     * Returns success with no side effects.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Returns success with no side effects.
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Returns success with no side effects.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * Returns success with no side effects.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Errors are returned early only from the attachment steps of the offline branch; every write
     * comes after those steps, in the order snapshot record, change bill, contract header, lines,
     * other costs, clauses.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        ChangeEntity changeEntity=changeService.selectById(billId);
        logger.info("进入变更终审！变更表数据------------->",changeEntity);
        /**
         * 1：变更单据审批通过后，需反写数据到合同表
         * 2：变更单据生成一份数据存放到补充协议表
         */
        //查询主合同详情
        ContractVO contractVO=contractService.queryDetail(changeEntity.getContractId());
        // The snapshot version is the count of undeleted records already held for this contract
        // plus one: with two earlier records the new snapshot gets version 3.
        QueryWrapper<RecordEntity> countQuery = new QueryWrapper<>();
        countQuery.eq("contract_id",contractVO.getId());
        countQuery.eq("dr", BaseVO.DR_UNDELETE);
        int curRecordVersion = (int) recordService.count(countQuery);

        // Maps each contract line id and other-cost id to its version at snapshot time; both kinds
        // share this one map, and the later line and cost saves look versions up by the contract
        // row id a change row points at.
        Map<Long,Integer> contIdVersionMap = new HashMap<>();

        //将主合同的内容包括其他成本、合同清单等信息全部备份到记录表中
        RecordEntity recordEntity = BeanMapper.map(contractVO,RecordEntity.class);
        // The mapped id is still the contract's own id, so it becomes the record's contract id
        // before the id is cleared.
        recordEntity.setContractId(recordEntity.getId());
        recordEntity.setChangeVersion(curRecordVersion+1);
        recordEntity.setId(null);

        logger.info("变更前主合同数据", JSONObject.toJSONString(contractVO));
        logger.info("变更前主合同子表detail数据", JSONObject.toJSONString(contractVO.getDetailList()));
        logger.info("记录表从主合同表复制的数据",JSONObject.toJSONString(recordEntity));
        logger.info("记录表从主合同表复制的数据的子表detail数据",JSONObject.toJSONString(recordEntity.getDetailList()));

        // Each copied line keeps in srcTableId the contract row it came from, which withdrawal
        // reads back to restore row ids; the id is then cleared so the snapshot line does not
        // carry the contract row's id.
        if(CollectionUtils.isNotEmpty(recordEntity.getDetailList())){
            recordEntity.getDetailList().forEach(vo->{
                contIdVersionMap.put(vo.getId(),vo.getVersion());
                vo.setSrcTableId(vo.getId());
                vo.setId(null);
            });
        }
        // Clauses keep no source link because both callbacks replace clauses wholesale instead of
        // matching them.
        if(CollectionUtils.isNotEmpty(recordEntity.getClauseList())){
            recordEntity.getClauseList().forEach(vo->vo.setId(null));
        }
        if(CollectionUtils.isNotEmpty(recordEntity.getOtherCostList())){
            recordEntity.getOtherCostList().forEach(vo->{
                contIdVersionMap.put(vo.getId(),vo.getVersion());
                vo.setSrcTableId(vo.getId());
                vo.setId(null);
            });
        }

        logger.info("记录表从主合同表复制的子表detail数据，设置id后的值",JSONObject.toJSONString(recordEntity.getDetailList()));
        logger.info("更新变更数据到主合同表,contractVO---------------->",contractVO);
        // Starting from the current contract keeps any field the change bill does not carry; the
        // header, file, licence, date, manager and amount fields below take the change bill's
        // values.
        ContractEntity contractEntity=BeanMapper.map(contractVO,ContractEntity.class);
        //更新主表头数据
        contractEntity.setContractName(changeEntity.getContractName());
        contractEntity.setFirstPartyId(changeEntity.getFirstPartyId());
        contractEntity.setFirstPartyName(changeEntity.getFirstPartyName());
        contractEntity.setSupplierId(changeEntity.getSupplierId());
        contractEntity.setSupplierName(changeEntity.getSupplierName());
        contractEntity.setSignDate(changeEntity.getSignDate());
        contractEntity.setSignPlace(changeEntity.getSignPlace());
        contractEntity.setPayScale(changeEntity.getPayScale());
        contractEntity.setDraftType(changeEntity.getDraftType());
        contractEntity.setContractFilePath(changeEntity.getContractFilePath());
        contractEntity.setContractFileId(changeEntity.getContractFileId());
        contractEntity.setContractTemplateId(changeEntity.getContractTemplateId());
        contractEntity.setContractTemplateName(changeEntity.getContractTemplateName());

        contractEntity.setContractFileVersionId(changeEntity.getContractFileVersionId());
        contractEntity.setContractFileVersion(changeEntity.getContractFileVersion());

        contractEntity.setProjectAddress(changeEntity.getProjectAddress());
        contractEntity.setMaterialId(changeEntity.getMaterialId());
        contractEntity.setMaterialName(changeEntity.getMaterialName());
        contractEntity.setCertificateNo(changeEntity.getCertificateNo());
        contractEntity.setMaterialLicenceIssuingAuthority(changeEntity.getMaterialLicenceIssuingAuthority());
        contractEntity.setMaterialGrantDate(changeEntity.getMaterialGrantDate());
        contractEntity.setMaterialValidTillDate(changeEntity.getMaterialValidTillDate());
        contractEntity.setSafetyProductionLicenseNo(changeEntity.getSafetyProductionLicenseNo());
        contractEntity.setSafetyCertiGrantDate(changeEntity.getSafetyCertiGrantDate());
        contractEntity.setSafetyCertiValidTillDate(changeEntity.getSafetyCertiValidTillDate());
        contractEntity.setProjectStartDate(changeEntity.getProjectStartDate());
        contractEntity.setPlannedFinishDate(changeEntity.getPlannedFinishDate());
        contractEntity.setContractDaysLimit(changeEntity.getContractDaysLimit());
        contractEntity.setFirstPartyProjectManagerId(changeEntity.getFirstPartyProjectManagerId());
        contractEntity.setFirstPartyProjectManagerLink(changeEntity.getFirstPartyProjectManagerLink());
        contractEntity.setFirstPartyProjectManagerName(changeEntity.getFirstPartyProjectManagerName());
        contractEntity.setFirstPartyProjectManagerPost(changeEntity.getFirstPartyProjectManagerPost());
        contractEntity.setSecondPartyProjectManagerId(changeEntity.getSecondPartyProjectManagerId());
        contractEntity.setSecondPartyProjectManagerIdCard(changeEntity.getSecondPartyProjectManagerIdCard());
        contractEntity.setSecondPartyProjectManagerLink(changeEntity.getSecondPartyProjectManagerLink());
        contractEntity.setSecondPartyProjectManagerName(changeEntity.getSecondPartyProjectManagerName());
        contractEntity.setSecondPartyProjectManagerPost(changeEntity.getSecondPartyProjectManagerPost());

        contractEntity.setContractAmtWithTax(changeEntity.getContractAmtWithTax());
        contractEntity.setContractAmt(changeEntity.getContractAmt());
        contractEntity.setContractTaxAmt(changeEntity.getContractTaxAmt());
        contractEntity.setSubContractTaxAmt(changeEntity.getSubContractTaxAmt());
        contractEntity.setSubContractAmtWithTax(changeEntity.getSubContractAmtWithTax());
        contractEntity.setSubContractAmt(changeEntity.getSubContractAmt());

        contractEntity.setOtherAmt(changeEntity.getOtherAmt());
        contractEntity.setOtherAmtWithTax(changeEntity.getOtherAmtWithTax());
        contractEntity.setOtherTaxAmt(changeEntity.getOtherTaxAmt());







        // The change bill's own draft type picks the branch: offline signing marks the contract as
        // changed and the change bill as signed, in performance and effective now, while any other
        // type only marks that the change bill passed approval.
        if(DraftTypeEnum.线下签订.getCode().toString().equals(changeEntity.getChangeDraftType())){
            //变更的合同协议是线下签订的，审核通过之后，直接将合同的签章状态改为已签章
            contractEntity.setChangeStatus(ChangeStatusEnum.已变更.getCode());
            logger.info("1212-进入变更终审审核完回调------>合同提交，线下签订直接修改签章状态");
            changeEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode().toString());
            changeEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode().toString());
            changeEntity.setEffectiveDate(new Date());
            //复制附件（新增合同签章文件），并合并附件

             CommonResponse<List<AttachmentVO>> commonResponseFileList = attachmentApi.queryListBySourceId(billId,billTypeCode,"subChangeContractFile", "");
             // A failed attachment lookup or copy returns before the change bill and contract are
             // saved. The record snapshot built above has not been written yet either.
             if(!commonResponseFileList.isSuccess()){
                  logger.error("根据BillId-{},billType-{},sourceType-{}查询附件列表失败，{}",billId,billTypeCode,"subChangeContractFile",commonResponseFileList.getMsg());
                  return CommonResponse.error("查询合同附件信息失败！");
             }
             // A null or empty file list skips the copy without an error.
             if(null != commonResponseFileList.getData()  && commonResponseFileList.getData().size() > 0){
                 logger.info("进入合并附件----------->");
                 // Copies the change bill's files onto the contract, addressed by the contract id,
                 // under the contract's file category.
                 CommonResponse copyFileResult = attachmentApi.copyFilesFromSourceBillToTargetBill(billId.toString(), billTypeCode, "subChangeContractFile", contractEntity.getId().toString(), "BT211108000000002", "subContractBill");
                 if(!copyFileResult.isSuccess()){
                         logger.info("合并附件管理中的附件失败--------------->失败信息------------>",copyFileResult.getMsg());
                         return CommonResponse.error("审批不成功，合并附件失败，错误信息：" + copyFileResult.getMsg());

                 }
             }



            // The agreement file is copied separately, only when the change names both a file id
            // and a non-empty path; a failed copy also returns before any save.
            if(changeEntity.getContractFileId() != null && StringUtils.isNotEmpty(changeEntity.getContractFilePath())){
                CommonResponse copyContractFileResult = attachmentApi.copyFilesFromSourceBillToTargetBill(billId.toString(), billTypeCode, "subContractFile", contractEntity.getId().toString(), "BT211108000000002", "subContractFile");
                if(!copyContractFileResult.isSuccess()){
                    logger.info("上传协议附件合并失败------------>失败信息---------->" ,copyContractFileResult.getMsg());

                    return CommonResponse.error("审批不成功，合并附件失败，错误信息：" + copyContractFileResult.getMsg());

                }
            }

        }else {
            //非线下签订，只修改变更状态
            contractEntity.setChangeStatus(ChangeStatusEnum.变更单据审批通过.getCode());
        }

        // Commit fields are restamped only when the state passed in is the passed state; any other
        // state keeps the values set at submission.
        if(state.equals(BillStateEnum.PASSED_STATE.getBillStateCode())){
            changeEntity.setCommitDate(new Date());
            changeEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
            changeEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
        }
        //保存主合同备份记录到补充协议
        recordService.saveOrUpdate(recordEntity,false);
        // After the snapshot, saved just above with its id cleared, the change bill is saved with
        // its new statuses, then the contract header is updated by id.
        changeService.saveOrUpdate(changeEntity);
        logger.info("更新变更表合同状态和数据,changeEntity---------->",changeEntity);

        contractService.updateById(contractEntity);
        logger.info("更新变更数据成功,contractEntity---------->",contractEntity);
        logger.info("1212-变更完成主合同修改状态----------->" + contractEntity.getChangeStatus());
        logger.info("1212-复制主合同表数据到记录表开始----------->" + contractEntity.getChangeStatus());
        //将变更单映射为合同实体
        ContractEntity contractChangeEntity = BeanMapper.map(changeEntity,ContractEntity.class);
        //更新清单表合同id
        List<ChangeDetailEntity> changeDetailList = changeEntity.getDetailList();
        // Maps each change line id to the contract line it revises; a line added by the change and
        // lacking a srcTblId maps to null, so its contract line is saved with a null id.
        Map<Long,Long> changDetailIdMap = new HashMap<>();
        if(CollectionUtils.isNotEmpty(changeDetailList)){
            changeDetailList.forEach(changeDetailEntity -> {changDetailIdMap.put(changeDetailEntity.getId(),changeDetailEntity.getSrcTblId());
                                                             });
        }
        // These contract lines are mapped from change lines, so their ids and parentIds are still
        // change-line ids at this point.
        List<ContractDetailEntity> contractDetailList = contractChangeEntity.getDetailList();
        if(CollectionUtils.isNotEmpty(contractDetailList)){
            contractDetailList.forEach(contractDetailEntity -> {
                // tid and tpid keep the change-line id and parent id as strings so the tree can be
                // rebuilt after saving; a null or non-positive parentId gives an empty tpid,
                // marking a top-level line.
                contractDetailEntity.setTid(contractDetailEntity.getId().toString());
                contractDetailEntity.setTpid(contractDetailEntity.getParentId() != null && contractDetailEntity.getParentId() >0  ? contractDetailEntity.getParentId().toString() : "");

                Long contractBid = changDetailIdMap.get(contractDetailEntity.getId());
                contractDetailEntity.setContractId(changeEntity.getContractId());
                contractDetailEntity.setChangeBid(contractDetailEntity.getId());
                contractDetailEntity.setId(contractBid);
                contractDetailEntity.setVersion(contIdVersionMap.get(contractBid));

            });
            // The first save gives each line its stored id, which the parent remap needs for lines
            // that had none.
            contractDetailService.saveOrUpdateBatch(contractDetailList, contractDetailList.size(), false);
            //按临时id重新关联父级清单
            Map<String,Long> idMap = new HashMap<>();
            // Example: a line with tid "501" now stored as id 100, and another with tpid "501",
            // end with the second line's parentId set to 100; a tpid with no matching tid in this
            // list yields a null parentId.
            contractDetailList.forEach(cdEntity -> {
                idMap.put(cdEntity.getTid(),cdEntity.getId());
            });
            contractDetailList.forEach(cdEntity -> {
                if(StringUtils.isNotEmpty(cdEntity.getTpid()))
                       cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
            });
            // The whole list is saved again so the remapped parentIds are stored.
            contractDetailService.saveOrUpdateBatch(contractDetailList, contractDetailList.size(), false);
        }

        //更新其他成本表id
        List<ChangeOtherCostEntity> changeOtherCostList = changeEntity.getOtherCostList();
        // Other costs get the same id, changeBid and version mapping as lines, but have no parent
        // links, so a single save is enough.
        Map<Long,Long> changOtherCostIdMap = new HashMap<>();
        if(CollectionUtils.isNotEmpty(changeOtherCostList)){
            changeOtherCostList.forEach(changeOtherCostEntity -> {changOtherCostIdMap.put(changeOtherCostEntity.getId(),changeOtherCostEntity.getSrcTblId());
            });
        }
        List<ContractOtherCostEntity> contractOtherCostList = contractChangeEntity.getOtherCostList();


        if(CollectionUtils.isNotEmpty(contractOtherCostList)){
            contractOtherCostList.forEach(contractOtherCostEntity -> {
                Long contractBid = changOtherCostIdMap.get(contractOtherCostEntity.getId());
                contractOtherCostEntity.setContractId(changeEntity.getContractId());
                contractOtherCostEntity.setChangeBid(contractOtherCostEntity.getId());
                contractOtherCostEntity.setId(contractBid);
                contractOtherCostEntity.setVersion(contIdVersionMap.get(contractBid));

            });
            contractOtherCostService.saveOrUpdateBatch(contractOtherCostList, contractOtherCostList.size(), false);
        }

        //删除主合同已存在的条款信息
        List<ContractClauseEntity> changeClauseListDel = contractEntity.getClauseList();
        // This clause list comes from the contract as read before the update, so it names the
        // clauses that stood before approval.
        if(CollectionUtils.isNotEmpty(changeClauseListDel)){
            contractClauseService.removeByIds(changeClauseListDel.stream().map(BaseEntity::getId).collect(Collectors.toList()),false);
        }

        //将变更单的条款信息新增到主合同
        List<ContractClauseEntity> contractChangeClauseList = contractChangeEntity.getClauseList();
        // Change clauses are inserted under the contract with ids cleared, replacing the deleted
        // set; an empty change clause list leaves the contract with no clauses.
        if(CollectionUtils.isNotEmpty(contractChangeClauseList)){
            contractChangeClauseList.forEach(clauseEntity -> {
                clauseEntity.setId(null);
                clauseEntity.setContractId(changeEntity.getContractId());
            });
            contractClauseService.saveOrUpdateBatch(contractChangeClauseList, contractChangeClauseList.size(), false);
        }


        return CommonResponse.success("审批回调合同成功！");
    }

    /**
     * Returns success without checking anything.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
    /**
     * 弃审处理，将补充协议中的数据反写回合同
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Withdrawal is refused unless the contract is passed or committed, still unsigned, and
        // not referenced downstream; only then is the first record found for the contract's
        // current change restored over the contract.
        ChangeEntity changeEntity = changeService.selectById(billId);
        ContractVO contractVO = contractService.queryDetail(changeEntity.getContractId());

        // checkQuote is asked before the state checks, but its result counts only for a passed or
        // committed contract.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode,billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());

        if(contractVO!=null){
            // Both passed and committed contracts may be withdrawn, but only while their signature
            // status is still unsigned.
            if(BillStateEnum.PASSED_STATE.getBillStateCode() == contractVO.getBillState() ||  BillStateEnum.COMMITED_STATE.getBillStateCode()==contractVO.getBillState() ){
                //如果合同已签章
                if(!SignatureStatusEnum.未签章.getCode().toString().equals(contractVO.getSignatureStatus())){
                    return CommonResponse.error("当前单据已有签章流程，不能撤回！");
                }
                //单据被下游引用
                if(!res.isSuccess()){
                    return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
                }
            }else{
                return CommonResponse.error("当前单据没有审批通过，不能弃审！");
            }
        }

        // Selects this change's lines and other costs marked as added items for the contract;
        // their srcTblId values name the contract rows to drop on withdrawal.
        QueryParam subQueryParam = new QueryParam();
        subQueryParam.getParams().put("contract_id", new Parameter("eq", contractVO.getId()));
        subQueryParam.getParams().put("change_id", new Parameter("eq", changeEntity.getId()));
        subQueryParam.getParams().put("change_type", new Parameter("eq", "新增项"));

        List<ChangeDetailEntity> changeDetailList = changeDetailService.queryList(subQueryParam);
        List<ChangeOtherCostEntity> changeOtherCostList =  changeOtherCostService.queryList(subQueryParam);

        // Used as id sets: key and value are both the srcTblId, so lookups only test presence.
        Map<Long, Long> detailDelIdMap = new HashMap<>();
        Map<Long, Long> otherCostDelIdMap = new HashMap<>();
        if(changeDetailList!=null && changeDetailList.size()>0) {
            for (ChangeDetailEntity c : changeDetailList) {
                detailDelIdMap.put(c.getSrcTblId(), c.getSrcTblId());
            }
        }

        if(changeOtherCostList!=null && changeOtherCostList.size()>0) {
            for (ChangeOtherCostEntity c : changeOtherCostList) {
                otherCostDelIdMap.put(c.getSrcTblId(), c.getSrcTblId());
            }
        }
        // Records are matched on the change id stored on the contract, not on this change bill's
        // id.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contract_id", new Parameter("eq", contractVO.getId()));
        queryParam.getParams().put("change_id", new Parameter("eq", contractVO.getChangeId()));

        List<RecordEntity> recordList = recordService.queryList(queryParam);
        // With no record found nothing is written, and the method falls through to the error at
        // its end.
        if(CollectionUtils.isNotEmpty(recordList) && recordList.get(0)!=null){
            // The list query reads no child rows: the record is read again with its lines, costs and clauses.
            recordList.set(0, recordService.selectById(recordList.get(0).getId()));
            // Every current contract line is saved back; only those named by an added-item change
            // line are marked "del".
            List<ContractDetailEntity> contractDetailList= BeanMapper.mapList(contractVO.getDetailList(),ContractDetailEntity.class);
            for(ContractDetailEntity c:contractDetailList){
                if(detailDelIdMap.get(c.getId())!=null){
                    c.setRowState("del");
                }
            }
            contractDetailService.saveOrUpdateBatch(contractDetailList);
            // Other costs follow the same rule: all are saved back, and those named by an
            // added-item change cost are marked "del".
            List<ContractOtherCostEntity> contractOtherCostList=BeanMapper.mapList(contractVO.getOtherCostList(),ContractOtherCostEntity.class);
            for(ContractOtherCostEntity c:contractOtherCostList){
                if(otherCostDelIdMap.get(c.getId())!=null){
                    c.setRowState("del");
                }
            }
            contractOtherCostService.saveOrUpdateBatch(contractOtherCostList);
            // The snapshot is mapped onto the contract; its id is a record id, so the contract id
            // replaces it on the next line.
            ContractEntity contractEntity=BeanMapper.map(recordList.get(0),ContractEntity.class);
            //先将主合同id放进去
            contractEntity.setId(contractVO.getId());
            // Snapshot row id to srcTableId, the contract row id stored at approval, so each
            // restored line and cost carries the id of the row it was copied from; a row without
            // srcTableId gets a null id.
            Map<Long,Long> otherCostIdMap = new HashMap<>();
            Map<Long,Long> detailIdMap = new HashMap<>();
            recordList.get(0).getOtherCostList().forEach(vo->{
                otherCostIdMap.put(vo.getId(),vo.getSrcTableId());
            });
            recordList.get(0).getDetailList().forEach(vo->{
                detailIdMap.put(vo.getId(),vo.getSrcTableId());
            });

            if(CollectionUtils.isNotEmpty(contractEntity.getDetailList())){
                contractEntity.getDetailList().forEach(vo->{
                    vo.setId(detailIdMap.get(vo.getId()));
                });
            }

            if(CollectionUtils.isNotEmpty(contractEntity.getOtherCostList())){
                contractEntity.getOtherCostList().forEach(vo->{
                    vo.setId(otherCostIdMap.get(vo.getId()));
                });
            }

            // Clause ids are cleared, as approval does, so no restored clause carries a record-row
            // id.
            if(CollectionUtils.isNotEmpty(contractEntity.getClauseList())){
                contractEntity.getClauseList().forEach(vo->{
                    vo.setId(null);
                });
            }
            // The clauses the approval wrote are removed, so the snapshot's clauses replace them.
            if(CollectionUtils.isNotEmpty(contractVO.getClauseList())){
                List<ContractClauseEntity> clauseListDel = BeanMapper.mapList(contractVO.getClauseList(),ContractClauseEntity.class);
                contractClauseService.removeByIds(clauseListDel.stream().map(BaseEntity::getId).collect(Collectors.toList()),false);
            }
            // Writes the restored contract, then removes the snapshot record that was used, before
            // reporting success.
            contractService.saveOrUpdate(contractEntity,false);
            //删除记录表
            recordService.removeById(recordList.get(0).getId());
            return CommonResponse.success();
        }
        return CommonResponse.error("查询不到变更记录，请联系系统管理员。");

    }
}
