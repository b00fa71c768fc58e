/*
 * Checks a project's contract amounts and answers a GET request with a warning list. It loads the
 * contract pool rows of the project that belong to the current tenant and have dr 0, then sums
 * them into a construction-contract total and a spending total. The spending total starts from the
 * submitted amount. When the construction total is zero it returns an empty list. Otherwise it
 * returns one "warn" check, which carries a detail row only when spending is larger than the
 * construction total.
 */
package com.lorlalio.business.contractbase.check.controller;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.contractbase.pool.contractpool.bean.ContractPoolEntity;
import com.lorlalio.business.contractbase.pool.contractpool.service.IContractPoolService;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName ParamCheckController.java
 * 类描述 参数校验服务
 */
@RestController
@RequestMapping("/paramCheck")
public class ParamCheckController {

    /** 收入类合同：不计入项目的支出合同金额 */
    private static final List<String> INCOME_TYPES = Arrays.asList(ContractTypeEnum.施工合同.getTypeCode(),
            ContractTypeEnum.收入合同.getTypeCode(), ContractTypeEnum.其他收入合同.getTypeCode());

    @Autowired
    private IContractPoolService contractPoolService;

    /**
     * 施工合同控制：项目合同池中的支出合同金额（含本合同 contractTaxMny，不含其旧值）不超过项目的施工合同金额。
     * 项目无施工合同时不校验。
     */
    @GetMapping("/paramsCheck")
    public CommonResponse<List<ParamsCheckVO>> paramsCheck(@RequestParam("projectId") Long projectId, @RequestParam(value = "contractId", required = false) Long contractId,
                                                           @RequestParam("contractTaxMny") BigDecimal contractTaxMny, @RequestParam(value = "orgId", required = false) Long orgId) {
        // Every pool row of the project is read for the current tenant with dr 0, and the loop
        // below sorts them by type.
        LambdaQueryWrapper<ContractPoolEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(ContractPoolEntity::getProjectId, projectId);
        wrapper.eq(ContractPoolEntity::getTenantId, InvocationInfoProxy.getTenantid());
        wrapper.eq(ContractPoolEntity::getDr, 0);
        BigDecimal contractionMny = BigDecimal.ZERO;
        // Seeding with the submitted amount counts the contract under check once, whatever its
        // stored pool row holds.
        BigDecimal outMny = contractTaxMny;
        for (ContractPoolEntity contract : contractPoolService.list(wrapper)) {
            BigDecimal mny = contract.getContractTaxMny() == null ? BigDecimal.ZERO : contract.getContractTaxMny();
            ContractTypeEnum type = ContractTypeEnum.getByCode(contract.getSourceType());
            // A source type unknown to the enum is compared by its raw value, so it counts as
            // spending unless it equals one of the INCOME_TYPES codes.
            String typeCode = type == null ? contract.getSourceType() : type.getTypeCode();
            if (ContractTypeEnum.施工合同.getTypeCode().equals(typeCode)) {
                contractionMny = contractionMny.add(mny);
            } else if (!INCOME_TYPES.contains(typeCode) && !Objects.equals(contract.getSourceId(), contractId)) {
                // A row whose sourceId equals contractId is skipped, so the new amount replaces
                // the stored one rather than adding to it. When contractId is null, Objects.equals
                // skips only rows whose sourceId is also null.
                outMny = outMny.add(mny);
            }
        }
        List<ParamsCheckVO> result = new ArrayList<>();
        // signum is zero when no construction rows exist, and also when their amounts cancel out,
        // for example 100 and -100.
        if (contractionMny.signum() == 0) {
            return CommonResponse.success("项目无施工合同，不校验", result);
        }
        ParamsCheckVO check = new ParamsCheckVO();
        check.setWarnType("warn");
        // Equal totals pass. With spending 120 and construction 100, a detail row reports an
        // excess of 20.00.
        if (outMny.compareTo(contractionMny) > 0) {
            ParamsCheckDsVO ds = new ParamsCheckDsVO();
            ds.setWarnItem("支出合同金额");
            ds.setWarnName("项目支出合同金额大于施工合同金额");
            // RoundingMode.DOWN truncates each figure shown, so 20.129 is displayed as 20.12.
            ds.setContent("含本合同项目支出合同金额：" + outMny.setScale(2, RoundingMode.DOWN) + "，施工合同金额："
                    + contractionMny.setScale(2, RoundingMode.DOWN) + "。超出金额：" + outMny.subtract(contractionMny).setScale(2, RoundingMode.DOWN));
            check.getDataSource().add(ds);
        }
        // The check is added even with an empty data source, which is how a passing result is
        // returned.
        result.add(check);
        return CommonResponse.success("校验成功", result);
    }
}
