/*
 * Serves payment and finance calls against equipment purchase and rent contracts and their
 * settlements. Write-back endpoints load a bill by id, add the passed amount to a running total
 * and save it. Query endpoints return only bills in states 1 or 3 (EFFECTIVE_STATES), as sums, as
 * pages of id and amount pairs, or as a merged contract list. The merged list is built in memory
 * from both contract tables and is sorted and paged here, while settlement pages come already
 * paged from the services' queryPage. Project reports are delegated to the purchase contract
 * service, and use-record flags are written straight through the mapper.
 */
package com.lorlalio.business.equipment.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.equipment.bean.RentContractEntity;
import com.lorlalio.business.equipment.bean.RentSettlementEntity;
import com.lorlalio.business.equipment.service.IRentContractService;
import com.lorlalio.business.equipment.service.IRentSettlementService;
import com.lorlalio.business.equipment.vo.EquipmentReportVo;
import com.lorlalio.business.equipment.vo.RentUseRecordVO;
import com.lorlalio.business.rmat.bean.PurchaseContractEntity;
import com.lorlalio.business.rmat.bean.PurchaseSettlementEntity;
import com.lorlalio.business.rmat.bean.RentUseRecordEntity;
import com.lorlalio.business.rmat.mapper.RentUseRecordMapper;
import com.lorlalio.business.rmat.service.IPurchaseContractService;
import com.lorlalio.business.rmat.service.IPurchaseSettlementService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * IEquipmentContractApi 的路径：付款（财务）对设备采购合同与租赁合同、它们的结算单的参照、回写与项目报表
 */
@RestController
@RequestMapping("/api/equipmentContract")
public class EquipmentContractApi {

    /** 已提交、已审批 */
    private static final List<Integer> EFFECTIVE_STATES = Arrays.asList(1, 3);

    @Autowired
    private IPurchaseContractService purchaseContractService;
    @Autowired
    private IPurchaseSettlementService purchaseSettlementService;
    @Autowired
    private IRentContractService rentContractService;
    @Autowired
    private IRentSettlementService rentSettlementService;
    /**
     * Used directly so that only the id and flag set on a fresh entity reach updateById.
     */
    @Autowired
    private RentUseRecordMapper rentUseRecordMapper;

    /**
     * Adds mny to the purchase settlement's sumApplyMny and saves. The amount is a delta, not a
     * new total: 100 stored plus mny 30 gives 130, a negative mny reverses an earlier write-back,
     * and repeating a call adds its amount again. An unknown settleId returns an error response
     * without writing.
     */
    @GetMapping("/updatePurchaseSettleSumApplyMny")
    public CommonResponse<Object> updatePurchaseSettleSumApplyMny(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny) {
        PurchaseSettlementEntity entity = purchaseSettlementService.selectById(settleId);
        if (entity == null) {
            return CommonResponse.error("没有找到相应设备采购结算单！");
        }
        entity.setSumApplyMny(ComputeUtil.safeAdd(entity.getSumApplyMny(), mny));
        purchaseSettlementService.saveOrUpdate(entity, false);
        return CommonResponse.success("回写设备采购结算单累计申请金额成功！");
    }

    /**
     * Same delta write-back as the purchase version, applied to the rent settlement's sumApplyMny.
     */
    @GetMapping("/updateRentSettleSumApplyMny")
    public CommonResponse<Object> updateRentSettleSumApplyMny(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny) {
        RentSettlementEntity entity = rentSettlementService.selectById(settleId);
        if (entity == null) {
            return CommonResponse.error("没有找到相应设备租赁结算单！");
        }
        entity.setSumApplyMny(ComputeUtil.safeAdd(entity.getSumApplyMny(), mny));
        rentSettlementService.saveOrUpdate(entity, false);
        return CommonResponse.success("回写设备租赁结算单累计申请金额成功！");
    }

    /**
     * Adds mny to the purchase settlement's sumPayMny, which is kept apart from sumApplyMny so
     * applied and paid totals can differ. The same delta and missing-id rules as the apply
     * write-back hold.
     */
    @GetMapping("/updatePurchaseSettleSumPayMny")
    public CommonResponse<Object> updatePurchaseSettleSumPayMny(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny) {
        PurchaseSettlementEntity entity = purchaseSettlementService.selectById(settleId);
        if (entity == null) {
            return CommonResponse.error("没有找到相应设备采购结算单！");
        }
        entity.setSumPayMny(ComputeUtil.safeAdd(entity.getSumPayMny(), mny));
        purchaseSettlementService.saveOrUpdate(entity, false);
        return CommonResponse.success("回写设备采购结算单累计付款金额成功！");
    }

    /**
     * Rent settlement counterpart of the pay write-back, adding mny to sumPayMny.
     */
    @GetMapping("/updateRentSettleSumPayMny")
    public CommonResponse<Object> updateRentSettleSumPayMny(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny) {
        RentSettlementEntity entity = rentSettlementService.selectById(settleId);
        if (entity == null) {
            return CommonResponse.error("没有找到相应设备租赁结算单！");
        }
        entity.setSumPayMny(ComputeUtil.safeAdd(entity.getSumPayMny(), mny));
        rentSettlementService.saveOrUpdate(entity, false);
        return CommonResponse.success("回写设备租赁结算单累计付款金额成功！");
    }

    /**
     * Adds payMny to sumPayMny and prepayMny to sumPrepayMny on the same entity before one save,
     * so both totals are written together. Both parameters are required, so a caller with only one
     * kind of amount passes zero for the other.
     */
    @GetMapping("/updatePurchaseContractSumPayMny")
    public CommonResponse<Object> updatePurchaseContractSumPayMny(@RequestParam("contractId") Long contractId, @RequestParam("payMny") BigDecimal payMny,
                                                                  @RequestParam("prepayMny") BigDecimal prepayMny) {
        PurchaseContractEntity entity = purchaseContractService.selectById(contractId);
        if (entity == null) {
            return CommonResponse.error("没有找到相应设备采购合同！");
        }
        entity.setSumPayMny(ComputeUtil.safeAdd(entity.getSumPayMny(), payMny));
        entity.setSumPrepayMny(ComputeUtil.safeAdd(entity.getSumPrepayMny(), prepayMny));
        purchaseContractService.saveOrUpdate(entity, false);
        return CommonResponse.success("回写设备采购合同累计付款金额、累计预付款金额成功！");
    }

    /**
     * Rent contract counterpart, adding payMny and prepayMny to the rent contract's running totals
     * in one save.
     */
    @GetMapping("/updateRentContractSumPayMny")
    public CommonResponse<Object> updateRentContractSumPayMny(@RequestParam("contractId") Long contractId, @RequestParam("payMny") BigDecimal payMny,
                                                              @RequestParam("prepayMny") BigDecimal prepayMny) {
        RentContractEntity entity = rentContractService.selectById(contractId);
        if (entity == null) {
            return CommonResponse.error("没有找到相应设备租赁合同！");
        }
        entity.setSumPayMny(ComputeUtil.safeAdd(entity.getSumPayMny(), payMny));
        entity.setSumPrepayMny(ComputeUtil.safeAdd(entity.getSumPrepayMny(), prepayMny));
        rentContractService.saveOrUpdate(entity, false);
        return CommonResponse.success("回写设备租赁合同累计付款金额、累计预付款金额成功！");
    }

    /** 项目已提交、已审批的设备采购合同的含税金额合计 */
    @GetMapping("/fetchSjzcjePurchase")
    public CommonResponse<BigDecimal> fetchSjzcjePurchase(@RequestParam("projectId") Long projectId) {
        // Null contract amounts are skipped and the reduce starts at zero. No matching contracts
        // gives 0, and amounts 100, null, 50 give 150.
        return CommonResponse.success(purchaseContractService.list(new LambdaQueryWrapper<PurchaseContractEntity>()
                .eq(PurchaseContractEntity::getProjectId, projectId).in(PurchaseContractEntity::getBillState, EFFECTIVE_STATES)).stream()
                .map(PurchaseContractEntity::getContractTaxMny).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    /** 项目已提交、已审批的设备租赁合同的含税金额合计 */
    @GetMapping("/fetchSjzcjeRent")
    public CommonResponse<BigDecimal> fetchSjzcjeRent(@RequestParam("projectId") Long projectId) {
        // Same null and empty handling as the purchase sum, over the project's effective rent
        // contracts.
        return CommonResponse.success(rentContractService.list(new LambdaQueryWrapper<RentContractEntity>()
                .eq(RentContractEntity::getProjectId, projectId).in(RentContractEntity::getBillState, EFFECTIVE_STATES)).stream()
                .map(RentContractEntity::getContractTaxMny).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    /** 付款申请参照的设备采购结算单（已提交、已审批）：id 与结算金额（含税），付款申请按它们算出已申请与剩余可申请的金额 */
    @PostMapping("/getContractSettle")
    public CommonResponse<JSONObject> getContractSettle(@RequestBody QueryParam param) {
        // The state filter is set here under billState, so a client cannot widen the list to other
        // states. billCode is added to the fuzzy fields for text search.
        param.getParams().put("billState", new Parameter("in", EFFECTIVE_STATES));
        param.getFuzzyFields().add("billCode");
        IPage<PurchaseSettlementEntity> page = purchaseSettlementService.queryPage(param, false);
        // Each record is cut down to its id and tax-inclusive settlement amount. Total, current,
        // size and pages come from the service's page unchanged.
        return CommonResponse.success(page(page, page.getRecords().stream().map(s -> settle(s, s.getSettlementTaxMny())).collect(Collectors.toList())));
    }

    /** 付款申请参照的设备租赁结算单（已提交、已审批），同 getContractSettle */
    @PostMapping("/getRentSettle")
    public CommonResponse<JSONObject> getRentSettle(@RequestBody QueryParam param) {
        param.getParams().put("billState", new Parameter("in", EFFECTIVE_STATES));
        param.getFuzzyFields().add("billCode");
        IPage<RentSettlementEntity> page = rentSettlementService.queryPage(param, false);
        // Same reduction as getContractSettle, using the rent settlement's settlementTaxMny.
        return CommonResponse.success(page(page, page.getRecords().stream().map(s -> settle(s, s.getSettlementTaxMny())).collect(Collectors.toList())));
    }

    /** 项目的设备采购合同、设备租赁合同（依次）：份数、含税合同金额与结算金额 */
    @GetMapping("/getEquipment")
    public CommonResponse<List<EquipmentReportVo>> getEquipment(@RequestParam("projectId") Long projectId) {
        // Rent contracts are reported through the purchase contract service as well; this endpoint
        // only wraps its list.
        return CommonResponse.success(purchaseContractService.getEquipment(projectId));
    }

    /** 项目设备结算按月（结算日在 lastDay 日之后的计入下月） */
    @GetMapping("/getMonthEquipmentMny")
    public CommonResponse<List<EquipmentReportVo>> getMonthEquipmentMny(@RequestParam("projectId") Long projectId, @RequestParam("lastDay") Integer lastDay) {
        // lastDay is passed through untouched, and the service does the month split.
        return CommonResponse.success(purchaseContractService.getMonthEquipmentMny(projectId, lastDay));
    }

    /** 零星付款引用（sporadicUseFlag 1）或释放（0）的租赁使用记录 */
    @PostMapping("/updateRentUseRecordSporadicUseFlag")
    public CommonResponse<String> updateRentUseRecordSporadicUseFlag(@RequestBody List<RentUseRecordVO> records) {
        // Each record is updated on its own. An empty list updates nothing and still reports
        // success, and a failure partway leaves earlier records updated.
        for (RentUseRecordVO record : records) {
            // The fresh entity carries only the id and the flag. MyBatis-Plus's default update
            // strategy skips null fields, so the record's other columns stay as stored.
            RentUseRecordEntity entity = new RentUseRecordEntity();
            entity.setId(record.getId());
            entity.setSporadicUseFlag(record.getSporadicUseFlag());
            rentUseRecordMapper.updateById(entity);
        }
        return CommonResponse.success("回写租赁使用记录零星用工标识成功！");
    }

    /**
     * 付款申请参照的设备合同（已提交、已审批）：采购合同（contractType 2）与租赁合同（3），可按项目（projectId）、组织（org_id）与
     * 编码、名称（searchText）过滤，新建的在前
     */
    @PostMapping("/getContract")
    public CommonResponse<JSONObject> getContract(@RequestBody QueryParam param) {
        // Both filters are optional. The org_id value must be a list, because it is cast to List
        // for an in-condition.
        Parameter project = param.getParams().get("projectId");
        Parameter orgs = param.getParams().get("org_id");
        String searchText = param.getSearchText();
        // Each condition is added only when its flag is true. The like pair sits inside and(...)
        // so the OR stays grouped: state and project and orgs and (code like text or name like
        // text). Without the grouping, a name match would bypass the other filters.
        LambdaQueryWrapper<PurchaseContractEntity> purchase = new LambdaQueryWrapper<PurchaseContractEntity>()
                .in(PurchaseContractEntity::getBillState, EFFECTIVE_STATES)
                .eq(project != null, PurchaseContractEntity::getProjectId, project == null ? null : project.getValue())
                .in(orgs != null, PurchaseContractEntity::getOrgId, orgs == null ? null : (List<?>) orgs.getValue())
                .and(StringUtils.isNotBlank(searchText), w -> w.like(PurchaseContractEntity::getBillCode, searchText)
                        .or().like(PurchaseContractEntity::getContractName, searchText));
        LambdaQueryWrapper<RentContractEntity> rent = new LambdaQueryWrapper<RentContractEntity>()
                .in(RentContractEntity::getBillState, EFFECTIVE_STATES)
                .eq(project != null, RentContractEntity::getProjectId, project == null ? null : project.getValue())
                .in(orgs != null, RentContractEntity::getOrgId, orgs == null ? null : (List<?>) orgs.getValue())
                .and(StringUtils.isNotBlank(searchText), w -> w.like(RentContractEntity::getBillCode, searchText)
                        .or().like(RentContractEntity::getContractName, searchText));
        // Both contract tables are read in full for the filters and merged in memory, purchase
        // first, before sorting and paging. Type 2 marks purchase contracts and type 3 rent
        // contracts.
        List<JSONObject> contracts = new ArrayList<>();
        purchaseContractService.list(purchase).forEach(c -> contracts.add(contract(c, 2, c.getBillCode(), c.getContractName(), c.getProjectId(),
                c.getOrgId(), c.getContractTaxMny(), c.getSumPayMny())));
        rentContractService.list(rent).forEach(c -> contracts.add(contract(c, 3, c.getBillCode(), c.getContractName(), c.getProjectId(),
                c.getOrgId(), c.getContractTaxMny(), c.getSumPayMny())));
        // Sorts newest createTime first. Contracts without a createTime go to the end, because
        // nullsLast wraps the reversed order.
        contracts.sort(Comparator.comparing((JSONObject c) -> c.getDate("createTime"), Comparator.nullsLast(Comparator.reverseOrder())));
        // A pageSize of zero or less returns everything as one page. The floor of 1 keeps the
        // pages division below from dividing by zero when the list is empty.
        int size = param.getPageSize() > 0 ? param.getPageSize() : Math.max(contracts.size(), 1);
        // Page indexes below 1 count as 1, and a start past the end is clamped. With 25 contracts
        // and size 10, page 3 holds records 20 to 24 and page 4 is empty.
        int from = Math.min((Math.max(param.getPageIndex(), 1) - 1) * size, contracts.size());
        JSONObject page = new JSONObject();
        page.put("records", contracts.subList(from, Math.min(from + size, contracts.size())));
        page.put("total", contracts.size());
        page.put("current", Math.max(param.getPageIndex(), 1));
        page.put("size", size);
        // Ceiling division: 25 contracts at size 10 give (25 + 9) / 10 = 3 pages, and an empty
        // list gives 0.
        page.put("pages", (contracts.size() + size - 1) / size);
        return CommonResponse.success(page);
    }

    /**
     * Flattens either contract type into the keys the payment side reads. createTime is included
     * because the sort in getContract uses it.
     */
    private static JSONObject contract(BaseEntity bill, int contractType, String billCode, String contractName, Long projectId, Long orgId,
                                       BigDecimal contractTaxMny, BigDecimal sumPayMny) {
        JSONObject contract = new JSONObject();
        contract.put("id", bill.getId());
        contract.put("contractType", contractType);
        contract.put("billCode", billCode);
        contract.put("contractName", contractName);
        contract.put("projectId", projectId);
        contract.put("orgId", orgId);
        contract.put("contractTaxMny", contractTaxMny);
        contract.put("sumPayMny", sumPayMny);
        contract.put("createTime", bill.getCreateTime());
        return contract;
    }

    /**
     * Keeps only the id and the amount the caller chose, so purchase and rent settlements share
     * one record shape.
     */
    private static JSONObject settle(BaseEntity bill, BigDecimal settleMny) {
        JSONObject settle = new JSONObject();
        settle.put("id", bill.getId());
        settle.put("settleMny", settleMny);
        return settle;
    }

    /**
     * Copies the paging figures from the service's page next to the converted records. The
     * response keeps the page layout while dropping the entity fields.
     */
    private static JSONObject page(IPage<?> page, List<JSONObject> records) {
        JSONObject answer = new JSONObject();
        answer.put("records", records);
        answer.put("total", page.getTotal());
        answer.put("current", page.getCurrent());
        answer.put("size", page.getSize());
        answer.put("pages", page.getPages());
        return answer;
    }
}
