/*
 * Manages subcontract change bills: addConvertByConId builds a draft from a contract,
 * insertOrUpdate saves it, queryDetail reads it back, and the bills can also be listed and
 * deleted. Before saving, the code checks three things: the contract is not finished, no other
 * open change exists for it, and the bill code is not used by change bills of other contracts or
 * by other contracts. It then writes the header, the detail rows and a link back onto the
 * contract. The contract row is shared state: a save marks it as changing and stores the new
 * amounts and version, and a delete resets those fields. Detail rows travel as a tree keyed by the
 * strings tid and tpid, and checkDetailSettle tags each row with the quantity already settled on
 * its source contract row.
 */
package com.lorlalio.business.sub.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.sub.bean.SubChangeDetailEntity;
import com.lorlalio.business.sub.bean.SubChangeEntity;
import com.lorlalio.business.sub.bean.SubContractEntity;
import com.lorlalio.business.sub.bean.SubSettleDetailEntity;
import com.lorlalio.business.sub.bean.SubSettleEntity;
import com.lorlalio.business.sub.enums.ChangeStatusEnum;
import com.lorlalio.business.sub.mapper.SubChangeMapper;
import com.lorlalio.business.sub.service.IChangeDetailService;
import com.lorlalio.business.sub.service.IChangeService;
import com.lorlalio.business.sub.service.IContractService;
import com.lorlalio.business.sub.service.ISubSettleDetailService;
import com.lorlalio.business.sub.service.ISubSettleService;
import com.lorlalio.business.sub.utils.TreeNodeBUtil;
import com.lorlalio.business.sub.vo.SubChangeClauseVO;
import com.lorlalio.business.sub.vo.SubChangeDetailVO;
import com.lorlalio.business.sub.vo.SubChangeRecordDetailVO;
import com.lorlalio.business.sub.vo.SubChangeRecordVO;
import com.lorlalio.business.sub.vo.SubChangeStageVO;
import com.lorlalio.business.sub.vo.SubChangeVO;
import com.lorlalio.business.sub.vo.SubContractVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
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

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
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

/**
 * @Description 分包变更实现类
 */
@Service("SubChangeServiceImpl")
public class SubChangeServiceImpl extends BaseServiceImpl<SubChangeMapper, SubChangeEntity> implements IChangeService {

    /**
     * Rule code passed to the bill code service when a change bill arrives without a code.
     */
    private static final String SUB_CHANGE_BILL_CODE = "SUB_CHANGE";

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IContractService contractService;
    @Autowired
    private IAttachmentApi attachmentApi;
    /**
     * The service's own interface, used for getById lookups that decide whether an incoming id
     * already has a stored bill.
     */
    @Autowired
    private IChangeService changeService;
    @Autowired
    private IChangeDetailService changeDetailService;
    @Autowired
    private ISubSettleService settleService;
    @Autowired
    private ISubSettleDetailService settleDetailService;


    /**
     * Validates a change bill, then saves it with its detail rows and links it to its contract,
     * returning the bill as queryDetail reads it back. Any failed check throws BusinessException
     * before anything is written. The header is saved before the details so that parent ids can be
     * resolved, and the contract write-back runs last.
     */
    @Override
    public SubChangeVO insertOrUpdate(SubChangeVO changeVO) {

        if (this.checkFinishContract(changeVO)){
            throw new BusinessException("该合同在相同组织下已经完工，不允许变更！");
        }
        Long tenantId = InvocationInfoProxy.getTenantid();

        SubChangeEntity entity = null;
        List<SubContractEntity> entitiesc=null;
        List<SubChangeEntity> entities = null;
        int count = 0;

        // Counts other change bills on the same contract whose state is neither passed nor
        // committed. The bill being saved is excluded by id, so re-saving an open draft passes,
        // while a second open draft for the same contract is rejected.
        LambdaQueryWrapper<SubChangeEntity> lambdachange = Wrappers.lambdaQuery();
        lambdachange.eq(SubChangeEntity::getTenantId,tenantId);
        lambdachange.eq(SubChangeEntity::getContractId,changeVO.getContractId());
        if(changeVO.getId()!= null && changeVO.getId() > 0){
            lambdachange.ne(SubChangeEntity::getId,changeVO.getId());
        }
        lambdachange.ne(SubChangeEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode());
        lambdachange.ne(SubChangeEntity::getBillState,BillStateEnum.COMMITED_STATE.getBillStateCode());
        int num = super.count(lambdachange);
        if(num >0){
            throw new BusinessException("该合同已存在未生效的变更单!");
        }

        if(StringUtils.isEmpty(changeVO.getBillCode())) {
            //若单据编码不存在，生成单据编码
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(SUB_CHANGE_BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed response from the code service aborts the save, so no bill is stored
            // without a code.
            if(!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            } else {
                changeVO.setBillCode(billCode.getData());
            }
        }
        //检查同一租户下单据编码跟其他合同是否存在
        if(changeVO.getId() != null && changeVO.getId() > 0 && this.changeService.getById(changeVO.getId()) != null) {

            // Both branches run the same pair of queries: change bills with this code on a
            // different contract, and contracts other than this one that carry this code. A match
            // in either rejects the save, while change bills on the same contract may share the
            // code.
            LambdaQueryWrapper<SubChangeEntity> lambda = Wrappers.lambdaQuery();
            lambda.eq(SubChangeEntity::getBillCode,changeVO.getBillCode());
            lambda.eq(SubChangeEntity::getTenantId,tenantId);
            lambda.ne(SubChangeEntity::getContractId, changeVO.getContractId());
           entities = super.list(lambda);

            LambdaQueryWrapper<SubContractEntity> queryWrapper = new LambdaQueryWrapper();
            queryWrapper.eq(SubContractEntity::getTenantId, tenantId);
            queryWrapper.eq(SubContractEntity::getBillCode, changeVO.getBillCode());
            queryWrapper.ne(SubContractEntity::getId, changeVO.getContractId());
           count = contractService.count(queryWrapper );

        }else{
            LambdaQueryWrapper<SubChangeEntity> lambda = Wrappers.lambdaQuery();
            lambda.eq(SubChangeEntity::getTenantId,tenantId);
            lambda.eq(SubChangeEntity::getBillCode,changeVO.getBillCode());
            lambda.ne(SubChangeEntity::getContractId, changeVO.getContractId());
            entities = super.list(lambda);

            LambdaQueryWrapper<SubContractEntity> queryWrapper = new LambdaQueryWrapper();
            queryWrapper.eq(SubContractEntity::getTenantId, tenantId);
            queryWrapper.eq(SubContractEntity::getBillCode, changeVO.getBillCode());
            queryWrapper.ne(SubContractEntity::getId, changeVO.getContractId());
            count = contractService.count(queryWrapper);
        }
        if((entities != null && entities.size() > 0) || count >0) {
            throw new BusinessException("存在相同编码，不允许保存!");
        }

        SubChangeEntity changeEntity = BeanMapper.map(changeVO,SubChangeEntity.class);
        List<SubChangeDetailEntity> beforeDetails = changeEntity.getDetailList();
        // Covers a bill that is not yet stored: either it has no id, or it has an id with no
        // stored row, such as the one addConvertByConId pre-assigns. In that case detail ids and
        // parent ids are cleared, so the rows are written as new rows instead of keeping the
        // contract detail ids they were copied from.
        if(CollectionUtils.isNotEmpty(beforeDetails) && null == changeEntity.getId()
                || (CollectionUtils.isNotEmpty(beforeDetails) && (changeService.getById(changeVO.getId()) == null ))){
            for (SubChangeDetailEntity cdEntity : beforeDetails) {
                cdEntity.setId(null);
                cdEntity.setParentId(null);
            }
        }
        super.saveOrUpdate(changeEntity, false);

        List<SubChangeDetailEntity> changeDetailEntities = changeEntity.getDetailList();
        if(CollectionUtils.isNotEmpty(changeDetailEntities)){
            // Rows name their parent through tpid, which is the tid of the parent row. A map from
            // each tid to that row's id, as held after the header save, turns tpid into parentId.
            // Example: a row with tpid "A" gets the id of the row whose tid is "A", and a row with
            // an empty tpid keeps the parentId it already had.
            Map<String, Long> idMap = new HashMap<>();
            for(SubChangeDetailEntity cdEntity : changeDetailEntities) {
                idMap.put(cdEntity.getTid(), cdEntity.getId());
            }
            for(SubChangeDetailEntity cdEntity : changeDetailEntities) {
                if(StringUtils.isNotEmpty(cdEntity.getTpid())){
                    cdEntity.setParentId(idMap.get(cdEntity.getTpid()));
                }
            }
            // The batch size equals the row count, so every row goes in one batch.
            changeDetailService.saveOrUpdateBatch(changeDetailEntities, changeDetailEntities.size(), false);
        }

        // Runs after the header save, so the contract receives the bill's final id and code.
        this.saveWriteContract(changeEntity);

        return queryDetail(changeEntity.getId());
    }

    /**
     * 检查同一租户编码在其他单据中是否存在
     * @param changeVO  当前要保持到实体
     * @return true 存在，false 不存在
     */
    private Boolean checkSameBillCode(SubChangeVO changeVO) {
        Long tenantId = InvocationInfoProxy.getTenantid();

        LambdaQueryWrapper<SubChangeEntity> lambda = new LambdaQueryWrapper();
        lambda.eq(SubChangeEntity::getBillCode, changeVO.getBillCode());
        lambda.eq(SubChangeEntity::getTenantId, tenantId);
        if (null != changeVO.getId() && changeVO.getId() > 0) {
            lambda.ne(SubChangeEntity::getContractId, changeVO.getContractId());
        }
        Boolean changeCheckFlag = super.list(lambda).size() > 0;

        // 调接口看是否合同里有重复编码
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("tenant_id", new Parameter("eq", tenantId));
        queryParam.getParams().put("bill_code", new Parameter("eq", changeVO.getBillCode()));
        queryParam.getParams().put("id", new Parameter("ne", changeVO.getContractId()));
        Boolean contCheckFlag = contractService.queryList(queryParam, false).size() > 0;

        return changeCheckFlag || contCheckFlag;
    }


    /**
     * Copies the saved bill's id, code, version and amounts onto its contract and sets the
     * contract's change status to changing; deleteByIds resets the same fields. The contract id
     * must refer to an existing contract, because the loaded row is used directly.
     */
    private void saveWriteContract(SubChangeEntity changeEntity){

        SubContractEntity entity = contractService.selectById(changeEntity.getContractId());
        entity.setChangeId(changeEntity.getId());
        entity.setChangeCode(changeEntity.getBillCode());
        entity.setChangeVersion(changeEntity.getChangeVersion());
        entity.setChangeStatus(ChangeStatusEnum.变更中.getCode());
        entity.setChangingMny(changeEntity.getContractMny());
        entity.setChangingTaxMny(changeEntity.getContractTaxMny());
        contractService.saveOrUpdate(entity,false);
    }

    /**
     * Loads a change bill with its detail rows, ordered by treeIndex and returned as a tree. Each
     * row gets tid from its id, tpid from its parent id (empty for roots) and row state edit, so
     * the rows can be sent back through insertOrUpdate. Settlement figures are added through
     * checkDetailSettle before the tree is built.
     */
    @Override
    public SubChangeVO queryDetail(Long id) {
        SubChangeEntity changeEntity = super.selectById(id);
        SubChangeVO changeVO = BeanMapper.map(changeEntity,SubChangeVO.class);

        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("changeId", new Parameter("eq", id));
        queryParam.getOrderMap().put("treeIndex", "asc");

        List<SubChangeDetailEntity> detailEntityList = changeDetailService.queryList(queryParam, false);
        if(CollectionUtils.isNotEmpty(detailEntityList)){
            for(SubChangeDetailEntity cdEntity : detailEntityList) {
                cdEntity.setTid(cdEntity.getId().toString());
                cdEntity.setTpid(cdEntity.getParentId() != null && cdEntity.getParentId() > 0 ? cdEntity.getParentId().toString(): "");
                cdEntity.setRowState("edit");
            }
            List<SubChangeDetailVO> resultMapList = BeanMapper.mapList(detailEntityList,SubChangeDetailVO.class);
            resultMapList = this.checkDetailSettle(resultMapList);
            changeVO.setDetailList(TreeNodeBUtil.buildTree(resultMapList));
        }

        // changeMny is the new tax-inclusive amount minus the amount before the change, so 120
        // against 100 gives 20. changeMnyScale gives that difference as a percentage of the before
        // amount, to two places.
        changeVO.setChangeMny(ComputeUtil.safeSub(changeVO.getContractTaxMny(), changeVO.getBeforeChangeTaxMny()));
        changeVO.setChangeMnyScale(ComputeUtil.bigDecimalPercent(changeVO.getChangeMny(), changeVO.getBeforeChangeTaxMny(), 2));

        return changeVO;
    }

    /**
     * Each listed bill must exist and point at an existing contract. The contract's change version
     * drops by one, undoing the increment that addConvertByConId made and saveWriteContract
     * stored, and its change link and in-progress amounts are cleared.
     */
    @Override
    public CommonResponse<String> deleteByIds(List<SubChangeVO> vos) {

        // Each bill's contract is reset. All ids in the list are then removed.
        for (SubChangeVO changeVo : vos) {
            SubChangeEntity entity = super.selectById(changeVo.getId());

            SubContractEntity pcentity = contractService.selectById( entity.getContractId());
            pcentity.setChangeVersion(pcentity.getChangeVersion()-1);
            pcentity.setChangeStatus(ChangeStatusEnum.未变更.getCode());
            pcentity.setChangingMny(BigDecimal.ZERO);
            pcentity.setChangingTaxMny(BigDecimal.ZERO);
            pcentity.setChangeCode(null);
            pcentity.setChangeId(null);
            contractService.saveOrUpdate(pcentity,false);
        }

        super.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), false);
        return CommonResponse.success("删除成功！");
    }

    /**
     * Adds the change bill's name and party fields to the fuzzy-match list of the caller's
     * QueryParam, which is changed in place. The entity page from queryPage is then rebuilt as a
     * VO page that keeps the same current page, size, total and page count.
     */
    @Override
    public CommonResponse<IPage<SubChangeVO>> queryListVOs(QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("orgName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("customerName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("employeeName");


        IPage<SubChangeEntity> page = this.queryPage(param, false);
        List<SubChangeVO> changeVOList = BeanMapper.mapList(page.getRecords(), SubChangeVO.class);
        IPage<SubChangeVO> changeVOIPage = new Page<>();
        changeVOIPage.setCurrent(page.getCurrent());
        changeVOIPage.setRecords(changeVOList);
        changeVOIPage.setSize(page.getSize());
        changeVOIPage.setTotal(page.getTotal());
        changeVOIPage.setPages(page.getPages());
        return CommonResponse.success("查询成功！", changeVOIPage);
    }

    /**
     * Builds an unsaved change draft from a contract's full detail. The change version is the
     * contract's version plus one, or 1 when none is recorded, so a contract at version 2 yields a
     * draft at version 3. The bill state and audit fields are cleared, and the change date is set
     * to now.
     */
    @Override
    public SubChangeVO addConvertByConId(Long contractId) {
        SubContractVO contractVO =  contractService.queryDetail(contractId, false);
        SubChangeVO changeVO = BeanMapper.map(contractVO, SubChangeVO.class);
        changeVO.setBillState(null);

        changeVO.setBeforeContractName(contractVO.getContractName());
        changeVO.setBeforeChangeMny(contractVO.getContractMny());
        changeVO.setBeforeChangeTaxMny(contractVO.getContractTaxMny());

        // This step must come before the new id is assigned below, because at this point the id
        // still holds the contract's id.
        changeVO.setContractId(changeVO.getId());
        changeVO.setChangeVersion(contractVO.getChangeVersion() == null ? 1 : contractVO.getChangeVersion()+1);

        changeVO.setCreateUserCode(null);
        changeVO.setCreateTime(null);
        changeVO.setUpdateUserCode(null);
        changeVO.setUpdateTime(null);
        changeVO.setChangeDate(new Date());
        changeVO.setId(IdWorker.getId());

        // Each detail row keeps its contract detail id and also records it in srcBid, which later
        // links the row to settlements. Its current quantity, price and amount become the before
        // values, and its change type is cleared.
        List<SubChangeDetailVO> changeDetailList = changeVO.getDetailList();
        if (CollectionUtils.isNotEmpty(changeDetailList)){
            changeDetailList.forEach( changeDetailVO -> {
                changeDetailVO.setSrcBid(changeDetailVO.getId());
                changeDetailVO.setBeforeChangeNum(changeDetailVO.getNum());
                changeDetailVO.setBeforeChangePrice(changeDetailVO.getPrice());
                changeDetailVO.setBeforeChangeMny(changeDetailVO.getMoney());

                changeDetailVO.setTid(changeDetailVO.getId().toString());
                changeDetailVO.setTpid(changeDetailVO.getParentId() != null && changeDetailVO.getParentId() > 0 ? changeDetailVO.getParentId().toString(): "");
                changeDetailVO.setRowState("edit");
                changeDetailVO.setChangeType(null);
            });
            changeDetailList = this.checkDetailSettle(changeDetailList);
        }
        changeVO.setDetailList(TreeNodeBUtil.buildTree(changeDetailList));


        // Clauses and stages are marked as new rows, while detail rows are marked edit.
        List<SubChangeClauseVO> changeClauseList = changeVO.getClauseList();
        if (CollectionUtils.isNotEmpty(changeClauseList)){
            changeClauseList.forEach( changeClauseVO -> {
                changeClauseVO.setRowState("add");
            });
        }
        List<SubChangeStageVO> changeStageVOList = changeVO.getStageList();
        if (CollectionUtils.isNotEmpty(changeStageVOList)){
            changeStageVOList.forEach( changeStageVO -> {
                changeStageVO.setRowState("add");
            });
        }

        // Copies the contract's attachments onto the draft's pre-assigned id, using fixed bill
        // type codes for the source and the target.
        attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(contractId), "BT200529000000001", "subContractBill",
                String.valueOf(changeVO.getId()), "BT200610000000003", "subContractBill");
        return changeVO;
    }

    /**
     * Summarises the changes of a contract, where id is the contract id. Missing amounts count as
     * zero. The total change is the contract tax amount minus the base tax amount, and the scale
     * is that difference divided by the base, rounded half down to eight places and multiplied by
     * 100. Example: 120 against a base of 100 gives 20 and a scale of 20.00000000. The scale stays
     * null when either the difference or the base is zero.
     */
    @Override
    public SubChangeRecordVO queryDetailRecord(Long id) {
        SubContractEntity contractEntity = contractService.selectById(id);

        SubChangeRecordVO changeRecordVO = new SubChangeRecordVO();

        BigDecimal contractTaxMny = contractEntity.getContractTaxMny() == null ? BigDecimal.ZERO : contractEntity.getContractTaxMny();
        BigDecimal baseTaxMny = contractEntity.getBaseTaxMoney() == null ? BigDecimal.ZERO : contractEntity.getBaseTaxMoney();

        changeRecordVO.setContractId(id);
        changeRecordVO.setContractTaxMny(contractTaxMny);
        changeRecordVO.setBaseTaxMoney(baseTaxMny);
        changeRecordVO.setFinishFlag(contractEntity.getFinishFlag());
        changeRecordVO.setContractStatus(contractEntity.getContractStatus());
        changeRecordVO.setChangeStatus(contractEntity.getChangeStatus());
        changeRecordVO.setSumChangeMny(contractTaxMny.subtract(baseTaxMny));

        BigDecimal sumChangeMny = changeRecordVO.getSumChangeMny() == null ? BigDecimal.ZERO : changeRecordVO.getSumChangeMny();

        if(sumChangeMny.compareTo(BigDecimal.ZERO) != 0 && baseTaxMny.compareTo(BigDecimal.ZERO) != 0){
            BigDecimal sumScale = sumChangeMny.divide(baseTaxMny,8, RoundingMode.HALF_DOWN).multiply(new BigDecimal(100));
            changeRecordVO.setSumScale(sumScale);

        }
        // Change bills are listed only when the contract has a positive change version, and only
        // those in the passed or committed state.
        if(null != contractEntity.getChangeVersion() && contractEntity.getChangeVersion().intValue() > 0 ) {

            LambdaQueryWrapper<SubChangeEntity> lambda = Wrappers.lambdaQuery();
            lambda.eq(SubChangeEntity::getContractId, id);
            lambda.in(SubChangeEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode());
            List<SubChangeEntity> entities = super.list(lambda);

            // The displayed code gets the version appended, padded to two digits below 10: code C
            // with version 3 becomes C-03, and version 12 becomes C-12. The entities are only
            // mapped into the result here and are not saved.
            entities.forEach(changeEntity->{
                if(changeEntity.getChangeVersion() < 10){
                    changeEntity.setBillCode(changeEntity.getBillCode()+"-0"+changeEntity.getChangeVersion());
                }else{
                    changeEntity.setBillCode(changeEntity.getBillCode()+"-"+changeEntity.getChangeVersion());
                }
            });
            changeRecordVO.setDetailList(BeanMapper.mapList(entities, SubChangeRecordDetailVO.class));
        }

        return changeRecordVO;
    }

    /**
     * Marks each detail row with how much of its source contract row is already settled. The
     * contract is taken from the first row, so all rows are expected to belong to one contract.
     * Settlement bills of that contract in any of the five listed states are found, and their
     * detail quantities are summed per contract detail id for the rows' srcBid values. The list is
     * changed in place and returned.
     */
    @Override
    public List<SubChangeDetailVO> checkDetailSettle(List<SubChangeDetailVO> detailList) {
        if (CollectionUtils.isNotEmpty(detailList)) {
            Long contractId = detailList.get(0).getContractId();
            QueryWrapper<SubSettleEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("contract_id", contractId);
            queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.UNCOMMITED_STATE.getBillStateCode(),
                    BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode(),
                    BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()));
            List<SubSettleEntity> list = settleService.list(queryWrapper);
            if (CollectionUtils.isNotEmpty(list)) {
                List<Long> ids = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
                List<Long> detailIdsList = detailList.stream().map(SubChangeDetailVO::getSrcBid).collect(Collectors.toList());
                QueryWrapper<SubSettleDetailEntity> queryDetailWrapper = new QueryWrapper<>();
                queryDetailWrapper.in("settle_id", ids);
                queryDetailWrapper.in("contract_detail_id", detailIdsList);
                // Grouping by contract detail id gives one row per id, so the map built below has
                // no duplicate keys, and IFNULL turns an all-null sum into 0.
                queryDetailWrapper.select("IFNULL(SUM(settle_num),0) AS sum_settle_num,contract_detail_id");
                queryDetailWrapper.groupBy("contract_detail_id");
                List<SubSettleDetailEntity> settleNumList = settleDetailService.list(queryDetailWrapper);
                if (CollectionUtils.isNotEmpty(settleNumList)) {
                    // A row whose srcBid has a sum gets settleType 1 and that sum; any other row
                    // gets 0 and zero. If there is no settlement bill or no matching settlement
                    // detail, this block is skipped and the rows keep whatever values they had.
                    Map<Long, BigDecimal> settleMap = settleNumList.stream().collect(Collectors.toMap(SubSettleDetailEntity::getContractDetailId, SubSettleDetailEntity::getSumSettleNum));
                    for (SubChangeDetailVO changeDetailVO : detailList) {
                        Long id = changeDetailVO.getSrcBid();
                        if (settleMap.get(id) != null) {
                            changeDetailVO.setSettleType(1);
                            BigDecimal settleMum = settleMap.get(id);
                            changeDetailVO.setSettleNum(settleMum);
                        } else {
                            changeDetailVO.setSettleType(0);
                            changeDetailVO.setSettleNum(BigDecimal.ZERO);
                        }
                    }
                }
            }
        }
        return detailList;
    }

    /**
     * Runs the same settlement lookup and row marking as checkDetailSettle, with the same handling
     * of empty results.
     */
    @Override
    public List<SubChangeDetailVO> checkChangeDetailSettle(List<SubChangeDetailVO> detailList) {
        if (CollectionUtils.isNotEmpty(detailList)) {
            Long contractId = detailList.get(0).getContractId();
            QueryWrapper<SubSettleEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("contract_id", contractId);
            queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.UNCOMMITED_STATE.getBillStateCode(),
                    BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode(),
                    BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()));
            List<SubSettleEntity> list = settleService.list(queryWrapper);
            if (CollectionUtils.isNotEmpty(list)) {
                List<Long> ids = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
                List<Long> detailIdsList = detailList.stream().map(SubChangeDetailVO::getSrcBid).collect(Collectors.toList());
                QueryWrapper<SubSettleDetailEntity> queryDetailWrapper = new QueryWrapper<>();
                queryDetailWrapper.in("settle_id", ids);
                queryDetailWrapper.in("contract_detail_id", detailIdsList);
                queryDetailWrapper.select("IFNULL(SUM(settle_num),0) AS sum_settle_num,contract_detail_id");
                queryDetailWrapper.groupBy("contract_detail_id");
                List<SubSettleDetailEntity> settleNumList = settleDetailService.list(queryDetailWrapper);
                if (CollectionUtils.isNotEmpty(settleNumList)) {
                    Map<Long, BigDecimal> settleMap = settleNumList.stream().collect(Collectors.toMap(SubSettleDetailEntity::getContractDetailId, SubSettleDetailEntity::getSumSettleNum));
                    for (SubChangeDetailVO changeDetailVO : detailList) {
                        Long id = changeDetailVO.getSrcBid();
                        if (settleMap.get(id) != null) {
                            changeDetailVO.setSettleType(1);
                            BigDecimal settleMum = settleMap.get(id);
                            changeDetailVO.setSettleNum(settleMum);
                        } else {
                            changeDetailVO.setSettleType(0);
                            changeDetailVO.setSettleNum(BigDecimal.ZERO);
                        }
                    }
                }
            }
        }
        return detailList;
    }

    /**
     * 是否已有完工合同
     */
    private Boolean checkFinishContract(SubChangeVO finishVO) {
        // Returns true when the contract the bill refers to exists for the current tenant and is
        // flagged finished; insertOrUpdate refuses to save a change for such a contract.
        Long tenantId = InvocationInfoProxy.getTenantid();

        LambdaQueryWrapper<SubContractEntity> lambda = new LambdaQueryWrapper();
        lambda.eq(SubContractEntity::getId, finishVO.getContractId());
        lambda.eq(SubContractEntity::getTenantId, tenantId);
        lambda.eq(SubContractEntity::getFinishFlag, true);

        return contractService.list(lambda).size() > 0;
    }

}
