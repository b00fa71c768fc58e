/*
 * Answers settlement totals for the equipment module from bills in states 1 or 3. It gives
 * per-project tax-inclusive amounts for purchase and rent settlements, and the summed prepayment
 * offset of one contract within one organization. Each endpoint loads the matching rows once and
 * adds them in memory through sum, which skips nulls and returns zero when there are no rows.
 */
package com.lorlalio.business.equipment.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.equipment.bean.RentSettlementEntity;
import com.lorlalio.business.equipment.service.IRentSettlementService;
import com.lorlalio.business.equipment.vo.SettlementVO;
import com.lorlalio.business.rmat.bean.PurchaseSettlementEntity;
import com.lorlalio.business.rmat.service.IPurchaseSettlementService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * ISettlementApi（设备结算）的路径：项目的设备租赁、采购结算金额，合同在组织下的结算累计抵扣金额（已提交、已审批的结算单）
 */
@RestController
@RequestMapping("/api/settlement")
public class SettlementApi {

    /**
     * Holds the same two states as EquipmentContractApi, so both APIs count the same bills.
     */
    private static final List<Integer> EFFECTIVE_STATES = Arrays.asList(1, 3);

    @Autowired
    private IPurchaseSettlementService purchaseSettlementService;
    @Autowired
    private IRentSettlementService rentSettlementService;

    /**
     * Two queries cover all requested projects, and each project's rows are then filtered out of
     * the loaded lists. The cost stays at two round trips whatever the number of ids.
     */
    @GetMapping("/getSettleMny")
    public CommonResponse<List<SettlementVO>> getSettleMny(@RequestParam("projectIds") List<Long> projectIds) {
        List<PurchaseSettlementEntity> purchases = purchaseSettlementService.list(new LambdaQueryWrapper<PurchaseSettlementEntity>()
                .in(PurchaseSettlementEntity::getProjectId, projectIds).in(PurchaseSettlementEntity::getBillState, EFFECTIVE_STATES));
        List<RentSettlementEntity> rents = rentSettlementService.list(new LambdaQueryWrapper<RentSettlementEntity>()
                .in(RentSettlementEntity::getProjectId, projectIds).in(RentSettlementEntity::getBillState, EFFECTIVE_STATES));
        // distinct keeps first-seen order and answers a repeated id once, so ids 7, 7, 9 yield two
        // entries, 7 then 9. A project with no settlements gets zero for both amounts.
        return CommonResponse.success(projectIds.stream().distinct().map(projectId -> {
            SettlementVO vo = new SettlementVO();
            vo.setProjectId(projectId);
            vo.setPurchaseSettleMny(sum(purchases.stream().filter(s -> projectId.equals(s.getProjectId())).map(PurchaseSettlementEntity::getSettlementTaxMny)
                    .collect(Collectors.toList())));
            vo.setRentSettleMny(sum(rents.stream().filter(s -> projectId.equals(s.getProjectId())).map(RentSettlementEntity::getSettlementTaxMny)
                    .collect(Collectors.toList())));
            return vo;
        }).collect(Collectors.toList()));
    }

    /**
     * Counts only settlements of this contract under this organization. A contract with no
     * effective settlements returns 0 rather than an error.
     */
    @GetMapping("/getPurchaseSettlementById")
    public CommonResponse<SettlementVO> getPurchaseSettlementById(@RequestParam("contractId") Long contractId, @RequestParam("orgId") Long orgId) {
        return offset(purchaseSettlementService.list(new LambdaQueryWrapper<PurchaseSettlementEntity>().eq(PurchaseSettlementEntity::getContractId, contractId)
                .eq(PurchaseSettlementEntity::getOrgId, orgId).in(PurchaseSettlementEntity::getBillState, EFFECTIVE_STATES)), PurchaseSettlementEntity::getOffsetMny);
    }

    @GetMapping("/getRentSettlementById")
    public CommonResponse<SettlementVO> getRentSettlementById(@RequestParam("contractId") Long contractId, @RequestParam("orgId") Long orgId) {
        return offset(rentSettlementService.list(new LambdaQueryWrapper<RentSettlementEntity>().eq(RentSettlementEntity::getContractId, contractId)
                .eq(RentSettlementEntity::getOrgId, orgId).in(RentSettlementEntity::getBillState, EFFECTIVE_STATES)), RentSettlementEntity::getOffsetMny);
    }

    /**
     * Generic so both settlement types share the summing; the getter picks which column is added.
     */
    private static <T> CommonResponse<SettlementVO> offset(List<T> settlements, Function<T, BigDecimal> offsetMny) {
        SettlementVO vo = new SettlementVO();
        vo.setSumOffsetMny(sum(settlements.stream().map(offsetMny).collect(Collectors.toList())));
        return CommonResponse.success("获取信息成功", vo);
    }

    /**
     * Nulls are dropped before adding, so amounts 200, null, 50 give 250 and an empty list gives
     * 0.
     */
    private static BigDecimal sum(List<BigDecimal> amounts) {
        return amounts.stream().filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
    }
}
