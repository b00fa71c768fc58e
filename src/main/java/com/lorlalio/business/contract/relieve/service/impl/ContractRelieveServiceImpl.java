/*
 * Builds the target-cost execution record for a contract relieve (termination) bill, and checks
 * whether a contract already has a relieve record. targetCost loads the contract and its detail
 * lines, then its settlements of type 0 (held as "process") and type 2 (held as "node") in
 * committed or passed state. For each docId it turns the settled totals minus the contracted
 * totals into one detail line, keeping one line per docId when both settlement types cover it.
 * dealRemainingContractDetail then adds a fully negative line for every contract docId no
 * settlement touched. The header total is the larger settled amount minus the contract amount.
 */
package com.lorlalio.business.contract.relieve.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.contract.relieve.bean.ContractRelieveEntity;
import com.lorlalio.business.contract.relieve.mapper.ContractRelieveMapper;
import com.lorlalio.business.contract.relieve.service.IContractRelieveService;
import com.lorlalio.business.contract.relieve.vo.ContractRelieveVO;
import com.lorlalio.business.contractbase.api.ITemplateCategoryApi;
import com.lorlalio.business.prosub.bean.ContractDetailEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.enums.ProsubBillTypeEnum;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.settle.bean.SettleDetailEntity;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.service.ISettleDetailService;
import com.lorlalio.business.settle.service.ISettleService;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.share.api.IShareLabsubApi;
import com.lorlalio.foundation.share.vo.LabsubCategoryVO;
import com.lorlalio.foundation.share.vo.ProsubCategoryVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("contractRelieveService")
public class ContractRelieveServiceImpl extends BaseServiceImpl<ContractRelieveMapper, ContractRelieveEntity> implements IContractRelieveService {

    /**
     * This class's own service bean, which isCanRelieve uses to run queryList over relieve
     * records.
     */
    @Autowired
    private IContractRelieveService service;
    @Autowired
    private ITemplateCategoryApi templateCategoryApi;
    @Autowired
    private ISettleService settleService;
    @Autowired
    private IContractService contractService;
    @Autowired
    private ISettleDetailService settleDetailService;
    /**
     * Looks up the archive category of every detail line; each of the three lookups throws
     * BusinessException when the call fails or returns no data.
     */
    @Autowired
    private IShareLabsubApi shareLabsubApi;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Returns true only when no relieve record has the given contract_id, so a contract with one
     * or more existing records cannot be relieved again.
     */
    @Override
    public Boolean isCanRelieve(Long contractId) {
        QueryParam param = new QueryParam();
        param.getParams().put("contract_id", new Parameter("eq", contractId));
        List<ContractRelieveEntity> list = service.queryList(param);
        return list.isEmpty();
    }

    /**
     * Assembles the ExecutionVO from a header and a detail list. The contract with
     * contractRelieveVO's contractId must exist and have a non-null contractType and detail list,
     * because all three are dereferenced without checks. The detail list is filled in a fixed
     * order: process-only docIds, node-only docIds, docIds both cover, then contract docIds no
     * settlement covers.
     */
    @Override
    public ExecutionVO targetCost(ContractRelieveVO contractRelieveVO, String linkUrl) {
        ContractEntity contract = contractService.selectById(contractRelieveVO.getContractId());
        List<ContractDetailEntity> contractDetailList = contract.getDetailList();
        // Only contract details with a detailNum are kept and summed per docId;
        // Collectors.groupingBy rejects a null key, so each kept detail must carry a docId.
        Map<Long, List<ContractDetailEntity>> contractDetailMap = contractDetailList.stream().filter(e -> e.getDetailNum() != null).collect(Collectors.groupingBy(ContractDetailEntity::getDocId));
        // A mutable copy of the contracted docIds; each docId covered by a settlement detail is
        // removed, and whatever is left goes to dealRemainingContractDetail.
        Set<Long> docIds = new HashSet<>(contractDetailMap.keySet());
        // Created per call and passed down to the helper, so header, settlement and contract dates
        // all use this one pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(contractRelieveVO.getId());
        totalVO.setTenantId(contractRelieveVO.getTenantId());
        totalVO.setBillCode(contractRelieveVO.getBillCode());
        // Contract type 0 selects the 劳务分包合同 bill and business type, and any other value the
        // 专业分包合同 ones; the same 0 test picks the doc type and category API for every detail line
        // below.
        if(contract.getContractType().equals(0)){
            totalVO.setBillType(ProsubBillTypeEnum.劳务分包合同解除.getBillTypeCode());
            totalVO.setBussinessType(BussinessTypeEnum.劳务分包合同.getCode());
        }else{
            totalVO.setBillType(ProsubBillTypeEnum.专业分包合同解除.getBillTypeCode());
            totalVO.setBussinessType(BussinessTypeEnum.专业分包合同.getCode());
        }
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        totalVO.setProjectId(contractRelieveVO.getProjectId());
        totalVO.setOrgId(contractRelieveVO.getOrgId());
        totalVO.setLinkUrl(linkUrl);
        // The bill date is left unset when the relieve bill has no create time.
        if(null != contractRelieveVO.getCreateTime()){
            totalVO.setBillDate(sdf.format(contractRelieveVO.getCreateTime()));
        }
        List<DetailExecutionVO> processDetailExecution = new ArrayList<>();
        List<DetailExecutionVO> nodeDetailExecution = new ArrayList<>();
        // Both settlement queries accept only these two bill states, so settlements in any other
        // state count toward nothing here.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
        list.add(BillStateEnum.PASSED_STATE.getBillStateCode());
        // Selects the contract's settlements with dr equal to 0 and settleType 0; the query below
        // is the same except for settleType 2.
        LambdaQueryWrapper<SettleEntity> process = new LambdaQueryWrapper<>();
        process.eq(SettleEntity::getDr, 0);
        process.in(SettleEntity::getBillState, list);
        process.eq(SettleEntity::getContractId, contractRelieveVO.getContractId());
        process.eq(SettleEntity::getSettleType, 0);
        List<SettleEntity> processSettles = settleService.list(process);
        BigDecimal processMny = BigDecimal.ZERO;
        BigDecimal processTaxMny = BigDecimal.ZERO;
        LambdaQueryWrapper<SettleEntity> node = new LambdaQueryWrapper<>();
        node.eq(SettleEntity::getDr, 0);
        node.in(SettleEntity::getBillState, list);
        node.eq(SettleEntity::getContractId, contractRelieveVO.getContractId());
        node.eq(SettleEntity::getSettleType, 2);
        List<SettleEntity> nodeSettles = settleService.list(node);
        BigDecimal nodeMny = BigDecimal.ZERO;
        BigDecimal nodeTaxMny = BigDecimal.ZERO;
        ArrayList<DetailExecutionVO> detailExecutionVOS = new ArrayList<>();
        // With no settlement of either type, each contracted docId becomes a negative line and
        // both header totals stay zero, so the header money is just zero minus the contract
        // amount.
        if(CollectionUtils.isEmpty(processSettles) && CollectionUtils.isEmpty(nodeSettles)){
            dealRemainingContractDetail(contract, contractDetailMap, docIds, sdf, detailExecutionVOS, contractRelieveVO.getId());
        }else{
            if(CollectionUtils.isNotEmpty(processSettles)){
                // Reducing from the zero-initialised accumulator gives the settled amount over all
                // process settlements; a null mny or taxMny on any settlement ends the reduce with
                // NullPointerException.
                processMny = processSettles.stream().map(SettleEntity::getMny).reduce(processMny, BigDecimal::add);
                processTaxMny = processSettles.stream().map(SettleEntity::getTaxMny).reduce(processTaxMny, BigDecimal::add);
                // The id list is never empty here because processSettles was checked non-empty, so
                // the IN condition always has values.
                List<Long> settleIds = processSettles.stream().map(SettleEntity::getId).collect(Collectors.toList());
                LambdaQueryWrapper<SettleDetailEntity> processDetail = new LambdaQueryWrapper<>();
                processDetail.in(SettleDetailEntity::getSettleId, settleIds);
                List<SettleDetailEntity> processDetailNfList = settleDetailService.list(processDetail);
                // Settlement details without a settleNum are dropped before grouping, so they
                // neither produce a line nor remove a docId from docIds.
                List<SettleDetailEntity> processDetailList = processDetailNfList.stream().filter(e -> e.getSettleNum() != null).collect(Collectors.toList());
                if(CollectionUtils.isNotEmpty(processDetailList)){
                    // Grouping by docId gives at most one process line per docId, which the merge
                    // step below depends on.
                    Map<Long, List<SettleDetailEntity>> processDetailMap = processDetailList.stream().collect(Collectors.groupingBy(SettleDetailEntity::getDocId));
                    processDetailMap.forEach((docId, settleDetailList) -> {
                        BigDecimal detailNum = settleDetailList.stream().map(SettleDetailEntity::getSettleNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal detailMny = settleDetailList.stream().map(SettleDetailEntity::getSettleMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal detailTaxMny = settleDetailList.stream().map(SettleDetailEntity::getSettleTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                        // A settled docId absent from the contract map sums to zero, so its line
                        // carries the full settled amounts.
                        BigDecimal contractDetailNum = contractDetailMap.getOrDefault(docId, new ArrayList<>()).stream().map(ContractDetailEntity::getDetailNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal contractDetailMny = contractDetailMap.getOrDefault(docId, new ArrayList<>()).stream().map(ContractDetailEntity::getDetailMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal contractDetailTaxMny = contractDetailMap.getOrDefault(docId, new ArrayList<>()).stream().map(ContractDetailEntity::getDetailTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                        // 以结算单费用项名称为主
                        SettleDetailEntity sd = settleDetailList.get(0);
                        DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                        detailExecutionVO.setTenantId(sd.getTenantId());
                        detailExecutionVO.setDocId(sd.getDocId());
                        detailExecutionVO.setCode(sd.getSourceBillCode());
                        detailExecutionVO.setName(sd.getDetailName());
                        detailExecutionVO.setCategoryFlag(sd.getDocId() == null);
                        detailExecutionVO.setCategoryContainFlag(false);
                        detailExecutionVO.setCategoryId(sd.getDocCategoryId());
                        // A settlement detail without a category id stops the whole call with
                        // IllegalArgumentException before any category lookup.
                        Assert.notNull(sd.getDocCategoryId(),"档案分类不能为空");
                        // Category inner code, code and name come from the labour or professional
                        // category API according to the contract type; a failed call or missing
                        // data is logged and thrown as BusinessException, ending the whole
                        // calculation.
                        if(0 == contract.getContractType().intValue()){
                            detailExecutionVO.setDocType(DocTypeEnum.劳务分包档案.getCode());
                            CommonResponse<LabsubCategoryVO> res = shareLabsubApi.queryLabSubByCategoryId(sd.getDocCategoryId());
                            if (!res.isSuccess() || res.getData() == null) {
                                logger.error("根据档案分类id查询劳务分包档案分类信息失败,档案分类ID:{}", sd.getDocCategoryId());
                                throw new BusinessException("根据分类ID查询劳务分包档案分类信息失败!");
                            }
                            LabsubCategoryVO categoryVO = res.getData();
                            if(null == categoryVO){
                                detailExecutionVO.setCategoryInnerCode(null);
                                detailExecutionVO.setCategoryCode(null);
                                detailExecutionVO.setCategoryName(null);
                            }else{
                                detailExecutionVO.setCategoryInnerCode(categoryVO.getInnerCode());
                                detailExecutionVO.setCategoryCode(categoryVO.getCategoryCode());
                                detailExecutionVO.setCategoryName(categoryVO.getCategoryName());
                            }
                        }else{
                            detailExecutionVO.setDocType(DocTypeEnum.专业分包档案.getCode());
                            CommonResponse<ProsubCategoryVO> res = shareLabsubApi.queryMajorSubByCategoryId(sd.getDocCategoryId());
                            if (!res.isSuccess() || res.getData() == null) {
                                logger.error("根据档案分类id查询专业分包档案分类信息失败,档案分类ID:{}", sd.getDocCategoryId());
                                throw new BusinessException("根据分类ID查询专业分包档案分类信息失败!");
                            }
                            ProsubCategoryVO categoryVO = res.getData();
                            if(null == categoryVO){
                                detailExecutionVO.setCategoryInnerCode(null);
                                detailExecutionVO.setCategoryCode(null);
                                detailExecutionVO.setCategoryName(null);
                            }else{
                                detailExecutionVO.setCategoryInnerCode(categoryVO.getInnerCode());
                                detailExecutionVO.setCategoryCode(categoryVO.getCategoryCode());
                                detailExecutionVO.setCategoryName(categoryVO.getCategoryName());
                            }
                        }
                        // Each quantity and amount is computed by safeSub of the settled total and
                        // the contracted total for the docId, e.g. settled 60 against contracted
                        // 100 gives 60 - 100 = -40.
                        detailExecutionVO.setNum(ComputeUtil.safeSub(detailNum, contractDetailNum));
                        detailExecutionVO.setMoney(ComputeUtil.safeSub(detailMny, contractDetailMny));
                        detailExecutionVO.setTaxMoney(ComputeUtil.safeSub(detailTaxMny, contractDetailTaxMny));
                        detailExecutionVO.setUnitName(sd.getDetailUnit());
                        detailExecutionVO.setMemo(sd.getMemo());
                        detailExecutionVO.setPrice(sd.getDetailPrice());
                        detailExecutionVO.setTaxPrice(sd.getDetailTaxPrice());
                        detailExecutionVO.setSpec(sd.getDetailMeasurementRules());
                        if(null != sd.getCreateTime()){
                            detailExecutionVO.setBillDate(sdf.format(sd.getCreateTime()));
                        }
                        detailExecutionVO.setTaxRate(sd.getDetailTaxRate());
                        // The source is the first settlement detail of the group, while the source
                        // bill is the relieve bill itself.
                        detailExecutionVO.setSourceId(sd.getId());
                        detailExecutionVO.setSourceBillId(contractRelieveVO.getId());
                        processDetailExecution.add(detailExecutionVO);
                        // Removing the docId marks it as covered so dealRemainingContractDetail
                        // does not also emit a fully negative line for it.
                        docIds.remove(docId);
                    });
                }
            }
            // Node settlements go through the same steps as process settlements, filling
            // nodeDetailExecution and the node totals instead.
            if(CollectionUtils.isNotEmpty(nodeSettles)){
                nodeMny = nodeSettles.stream().map(SettleEntity::getMny).reduce(nodeMny, BigDecimal::add);
                nodeTaxMny = nodeSettles.stream().map(SettleEntity::getTaxMny).reduce(nodeTaxMny, BigDecimal::add);
                List<Long> settleIds = nodeSettles.stream().map(SettleEntity::getId).collect(Collectors.toList());
                LambdaQueryWrapper<SettleDetailEntity> nodeDetail = new LambdaQueryWrapper<>();
                nodeDetail.in(SettleDetailEntity::getSettleId, settleIds);
                List<SettleDetailEntity> nodeDetailNfList = settleDetailService.list(nodeDetail);
                List<SettleDetailEntity> nodeDetailList = nodeDetailNfList.stream().filter(e -> e.getSettleNum() != null).collect(Collectors.toList());
                if(CollectionUtils.isNotEmpty(nodeDetailList)){
                    Map<Long, List<SettleDetailEntity>> nodeDetailMap = nodeDetailList.stream().collect(Collectors.groupingBy(SettleDetailEntity::getDocId));
                    nodeDetailMap.forEach((docId, settleDetailList) -> {
                        BigDecimal detailNum = settleDetailList.stream().map(SettleDetailEntity::getSettleNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal detailMny = settleDetailList.stream().map(SettleDetailEntity::getSettleMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal detailTaxMny = settleDetailList.stream().map(SettleDetailEntity::getSettleTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal contractDetailNum = contractDetailMap.getOrDefault(docId, new ArrayList<>()).stream().map(ContractDetailEntity::getDetailNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal contractDetailMny = contractDetailMap.getOrDefault(docId, new ArrayList<>()).stream().map(ContractDetailEntity::getDetailMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                        BigDecimal contractDetailTaxMny = contractDetailMap.getOrDefault(docId, new ArrayList<>()).stream().map(ContractDetailEntity::getDetailTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                        // 以结算单费用项名称为主
                        SettleDetailEntity sd = settleDetailList.get(0);
                        DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                        detailExecutionVO.setTenantId(sd.getTenantId());
                        detailExecutionVO.setDocId(sd.getDocId());
                        detailExecutionVO.setCode(sd.getSourceBillCode());
                        detailExecutionVO.setName(sd.getDetailName());
                        detailExecutionVO.setCategoryFlag(sd.getDocId() == null);
                        detailExecutionVO.setCategoryContainFlag(false);
                        detailExecutionVO.setCategoryId(sd.getDocCategoryId());
                        Assert.notNull(sd.getDocCategoryId(),"档案分类不能为空");
                        // Same category lookup and failure handling as for process lines, chosen
                        // by the same contract type test.
                        if(0 == contract.getContractType().intValue()){
                            detailExecutionVO.setDocType(DocTypeEnum.劳务分包档案.getCode());
                            CommonResponse<LabsubCategoryVO> res = shareLabsubApi.queryLabSubByCategoryId(sd.getDocCategoryId());
                            if (!res.isSuccess() || res.getData() == null) {
                                logger.error("根据档案分类id查询劳务分包档案分类信息失败,档案分类ID:{}", sd.getDocCategoryId());
                                throw new BusinessException("根据分类ID查询劳务分包档案分类信息失败!");
                            }
                            LabsubCategoryVO categoryVO = res.getData();
                            if(null == categoryVO){
                                detailExecutionVO.setCategoryInnerCode(null);
                                detailExecutionVO.setCategoryCode(null);
                                detailExecutionVO.setCategoryName(null);
                            }else{
                                detailExecutionVO.setCategoryInnerCode(categoryVO.getInnerCode());
                                detailExecutionVO.setCategoryCode(categoryVO.getCategoryCode());
                                detailExecutionVO.setCategoryName(categoryVO.getCategoryName());
                            }
                        }else{
                            detailExecutionVO.setDocType(DocTypeEnum.专业分包档案.getCode());
                            CommonResponse<ProsubCategoryVO> res = shareLabsubApi.queryMajorSubByCategoryId(sd.getDocCategoryId());
                            if (!res.isSuccess() || res.getData() == null) {
                                logger.error("根据档案分类id查询专业分包档案分类信息失败,档案分类ID:{}", sd.getDocCategoryId());
                                throw new BusinessException("根据分类ID查询专业分包档案分类信息失败!");
                            }
                            ProsubCategoryVO categoryVO = res.getData();
                            if(null == categoryVO){
                                detailExecutionVO.setCategoryInnerCode(null);
                                detailExecutionVO.setCategoryCode(null);
                                detailExecutionVO.setCategoryName(null);
                            }else{
                                detailExecutionVO.setCategoryInnerCode(categoryVO.getInnerCode());
                                detailExecutionVO.setCategoryCode(categoryVO.getCategoryCode());
                                detailExecutionVO.setCategoryName(categoryVO.getCategoryName());
                            }
                        }
                        detailExecutionVO.setNum(ComputeUtil.safeSub(detailNum, contractDetailNum));
                        detailExecutionVO.setMoney(ComputeUtil.safeSub(detailMny, contractDetailMny));
                        detailExecutionVO.setTaxMoney(ComputeUtil.safeSub(detailTaxMny, contractDetailTaxMny));
                        detailExecutionVO.setUnitName(sd.getDetailUnit());
                        detailExecutionVO.setMemo(sd.getMemo());
                        detailExecutionVO.setPrice(sd.getDetailPrice());
                        detailExecutionVO.setTaxPrice(sd.getDetailTaxPrice());
                        detailExecutionVO.setSpec(sd.getDetailMeasurementRules());
                        if(null != sd.getCreateTime()){
                            detailExecutionVO.setBillDate(sdf.format(sd.getCreateTime()));
                        }
                        detailExecutionVO.setTaxRate(sd.getDetailTaxRate());
                        detailExecutionVO.setSourceId(sd.getId());
                        detailExecutionVO.setSourceBillId(contractRelieveVO.getId());
                        nodeDetailExecution.add(detailExecutionVO);
                        // Node coverage removes docIds just like process coverage, so a docId
                        // covered by either type counts as settled.
                        docIds.remove(docId);
                    });
                }
            }
            // When only one settlement type produced lines they are taken as they are; when both
            // did, docIds are split into those unique to one list and those in both.
            if(CollectionUtils.isNotEmpty(processDetailExecution)){
                if(CollectionUtils.isNotEmpty(nodeDetailExecution)){
                    List<Long> ps = processDetailExecution.stream().map(DetailExecutionVO::getDocId).collect(Collectors.toList());
                    List<Long> nd = nodeDetailExecution.stream().map(DetailExecutionVO::getDocId).collect(Collectors.toList());
                    // ps and nd hold each list's docIds; lines whose docId is absent from the
                    // other list pass straight into the result.
                    List<DetailExecutionVO> processDetailExecutionList = processDetailExecution.stream().filter(p -> !nd.contains(p.getDocId())).collect(Collectors.toList());
                    List<DetailExecutionVO> nodeDetailExecutionList = nodeDetailExecution.stream().filter(n -> !ps.contains(n.getDocId())).collect(Collectors.toList());
                    detailExecutionVOS.addAll(processDetailExecutionList);
                    detailExecutionVOS.addAll(nodeDetailExecutionList);
                    // For a docId found in both lists, findFirst always succeeds because the docId
                    // came from both lists, and each list holds one line per docId.
                    List<Long> intersectionList = processDetailExecution.stream().filter(p -> nd.contains(p.getDocId())).map(DetailExecutionVO::getDocId).collect(Collectors.toList());
                    intersectionList.forEach(docId -> {
                        DetailExecutionVO processDetailExecutionVO = processDetailExecution.stream().filter(p -> p.getDocId().equals(docId)).findFirst().get();
                        DetailExecutionVO nodeDetailExecutionVO = nodeDetailExecution.stream().filter(n -> n.getDocId().equals(docId)).findFirst().get();
                        // The line with the larger num wins and process wins ties, e.g. process
                        // -40 against node -10 keeps the node line because -10 is larger.
                        if(processDetailExecutionVO.getNum().compareTo(nodeDetailExecutionVO.getNum()) >= 0){
                            detailExecutionVOS.add(processDetailExecutionVO);
                        }else{
                            detailExecutionVOS.add(nodeDetailExecutionVO);
                        }
                    });
                }else{
                    detailExecutionVOS.addAll(processDetailExecution);
                }
            }else if(CollectionUtils.isNotEmpty(nodeDetailExecution)){
                detailExecutionVOS.addAll(nodeDetailExecution);
            }
            // Runs after both settlement passes so docIds holds only contract docIds neither type
            // covered.
            dealRemainingContractDetail(contract, contractDetailMap, docIds, sdf, detailExecutionVOS, contractRelieveVO.getId());
        }
        // The header takes the larger of the process and node sums, not their total, and safeSub
        // subtracts the contract amount, e.g. process 600, node 800, contract 1000 gives 800 -
        // 1000 = -200.
        totalVO.setMoney(ComputeUtil.safeSub(processMny.max(nodeMny), contract.getContractMny()));
        totalVO.setTaxMoney(ComputeUtil.safeSub(processTaxMny.max(nodeTaxMny), contract.getContractTaxMny()));
        // Returns the detail lines and the header together in one result.
        executionVO.setDetailList(detailExecutionVOS);
        executionVO.setTotalVO(totalVO);
        return executionVO;
    }

    /**
     * Appends one line per docId still in docIds, each carrying the negated contract totals for
     * that docId, into the caller's detailExecutionVOS list.
     */
    private void dealRemainingContractDetail(ContractEntity contract, Map<Long, List<ContractDetailEntity>> contractDetailMap, Set<Long> docIds,
                                             SimpleDateFormat sdf, ArrayList<DetailExecutionVO> detailExecutionVOS, Long contractReliveId) {
        // An empty set adds nothing, which happens when settlement details covered every
        // contracted docId.
        if(CollectionUtils.isNotEmpty(docIds)){
            docIds.forEach(docId -> {
                // get(docId) always finds a list, since docIds began as a copy of this map's keys
                // and only lost entries.
                BigDecimal contractDetailNum = contractDetailMap.get(docId).stream().map(ContractDetailEntity::getDetailNum).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal contractDetailMny = contractDetailMap.get(docId).stream().map(ContractDetailEntity::getDetailMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal contractDetailTaxMny = contractDetailMap.get(docId).stream().map(ContractDetailEntity::getDetailTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                // Descriptive fields come from the first contract detail of the docId, while
                // quantities and amounts are summed over all of them.
                ContractDetailEntity cd = contractDetailMap.get(docId).get(0);
                DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                detailExecutionVO.setTenantId(cd.getTenantId());
                detailExecutionVO.setDocId(cd.getDocId());
                // Unlike settlement lines, the code comes from the contract detail's detailCode
                // and the memo from detailMemo.
                detailExecutionVO.setCode(cd.getDetailCode());
                detailExecutionVO.setName(cd.getDetailName());
                detailExecutionVO.setCategoryFlag(cd.getDocId() == null);
                detailExecutionVO.setCategoryContainFlag(false);
                detailExecutionVO.setCategoryId(cd.getDocCategoryId());
                // Same rule as for settlement lines: a contract detail without a category id stops
                // the call before any lookup.
                Assert.notNull(cd.getDocCategoryId(),"档案分类不能为空");
                // Category data is fetched the same way as for settlement lines, and a failed or
                // empty response is thrown as BusinessException.
                if(0 == contract.getContractType().intValue()){
                    detailExecutionVO.setDocType(DocTypeEnum.劳务分包档案.getCode());
                    CommonResponse<LabsubCategoryVO> res = shareLabsubApi.queryLabSubByCategoryId(cd.getDocCategoryId());
                    if (!res.isSuccess() || res.getData() == null) {
                        logger.error("根据档案分类id查询劳务分包档案分类信息失败,档案分类ID:{}", cd.getDocCategoryId());
                        throw new BusinessException("根据分类ID查询劳务分包档案分类信息失败!");
                    }
                    LabsubCategoryVO categoryVO = res.getData();
                    if(null == categoryVO){
                        detailExecutionVO.setCategoryInnerCode(null);
                        detailExecutionVO.setCategoryCode(null);
                        detailExecutionVO.setCategoryName(null);
                    }else{
                        detailExecutionVO.setCategoryInnerCode(categoryVO.getInnerCode());
                        detailExecutionVO.setCategoryCode(categoryVO.getCategoryCode());
                        detailExecutionVO.setCategoryName(categoryVO.getCategoryName());
                    }
                }else{
                    detailExecutionVO.setDocType(DocTypeEnum.专业分包档案.getCode());
                    CommonResponse<ProsubCategoryVO> res = shareLabsubApi.queryMajorSubByCategoryId(cd.getDocCategoryId());
                    if (!res.isSuccess() || res.getData() == null) {
                        logger.error("根据档案分类id查询专业分包档案分类信息失败,档案分类ID:{}", cd.getDocCategoryId());
                        throw new BusinessException("根据分类ID查询专业分包档案分类信息失败!");
                    }
                    ProsubCategoryVO categoryVO = res.getData();
                    if(null == categoryVO){
                        detailExecutionVO.setCategoryInnerCode(null);
                        detailExecutionVO.setCategoryCode(null);
                        detailExecutionVO.setCategoryName(null);
                    }else{
                        detailExecutionVO.setCategoryInnerCode(categoryVO.getInnerCode());
                        detailExecutionVO.setCategoryCode(categoryVO.getCategoryCode());
                        detailExecutionVO.setCategoryName(categoryVO.getCategoryName());
                    }
                }
                // With nothing settled, safeSub takes the amounts from zero, e.g. contracted num
                // 100 gives 0 - 100 = -100, so the whole contracted amount is reversed.
                detailExecutionVO.setNum(ComputeUtil.safeSub(BigDecimal.ZERO, contractDetailNum));
                detailExecutionVO.setMoney(ComputeUtil.safeSub(BigDecimal.ZERO, contractDetailMny));
                detailExecutionVO.setTaxMoney(ComputeUtil.safeSub(BigDecimal.ZERO, contractDetailTaxMny));
                detailExecutionVO.setUnitName(cd.getDetailUnit());
                detailExecutionVO.setMemo(cd.getDetailMemo());
                detailExecutionVO.setPrice(cd.getDetailPrice());
                detailExecutionVO.setTaxPrice(cd.getDetailTaxPrice());
                detailExecutionVO.setSpec(cd.getDetailMeasurementRules());
                if(null != cd.getCreateTime()){
                    detailExecutionVO.setBillDate(sdf.format(cd.getCreateTime()));
                }
                detailExecutionVO.setTaxRate(cd.getDetailTaxRate());
                detailExecutionVO.setSourceId(cd.getId());
                // The source is the first contract detail, while the source bill is the relieve
                // bill id passed in by targetCost.
                detailExecutionVO.setSourceBillId(contractReliveId);
                // Lines are appended after any settlement lines already in the list, so uncovered
                // contract docIds always come last.
                detailExecutionVOS.add(detailExecutionVO);
            });
        }
    }

}
