/*
 * Serves the salary sheets a subcontract settlement may use. One endpoint lists the sheets of a
 * contract not yet referenced by a settlement; the other stamps or clears settle_id on chosen
 * sheets. A sheet therefore shows up in the list again only after its settle_id is cleared.
 */
package com.lorlalio.business.profinance.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.profinance.bean.SalaryEntity;
import com.lorlalio.business.profinance.mapper.SalaryMapper;
import com.lorlalio.business.profinance.vo.SalaryVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 工资单对外接口（ISalaryApi）：分包结算引用的工资单
 */
@RestController
@RequestMapping("/api/salary")
public class SalaryApi {

    @Autowired
    private SalaryMapper salaryMapper;

    /**
     * 合同已生效、尚未被结算引用、所属月份不晚于结算日期所在月的工资单
     */
    @GetMapping("/querySalaryList")
    public CommonResponse<List<SalaryVO>> querySalaryList(@RequestParam("contractId") Long contractId,
                                                          @RequestParam("settleType") Integer settleType,
                                                          @RequestParam("settleDate") String settleDate) {
        // Filters on the contract, bill_state 1 or 3 and a null settle_id, oldest belong_month
        // first.
        QueryWrapper<SalaryEntity> wrapper = new QueryWrapper<SalaryEntity>().eq("contract_id", contractId)
                .in("bill_state", 1, 3).isNull("settle_id").orderByAsc("belong_month");
        if (StringUtils.isNotBlank(settleDate)) {
            // Keeps the first seven characters, the yyyy-MM part of a yyyy-MM-dd value, and
            // compares them as text, so sheets of the settle month itself still qualify. A blank
            // date lists every month, and text shorter than seven characters makes substring
            // throw.
            wrapper.le("belong_month", settleDate.substring(0, 7));
        }
        return CommonResponse.success(BeanMapper.mapList(salaryMapper.selectList(wrapper), SalaryVO.class));
    }

    /**
     * 记下（settleId 为空时释放）工资单被引用的结算单
     */
    @PostMapping("/writeSalarySettleId")
    public CommonResponse<String> writeSalarySettleId(@RequestBody List<Long> salaryIds, @RequestParam("settleId") String settleId) {
        // An empty id list returns success without touching the table.
        if (!salaryIds.isEmpty()) {
            // A null entity means only the set clause is written; a blank settleId stores null and
            // frees the sheets, while non-numeric text makes Long.valueOf throw.
            salaryMapper.update(null, new UpdateWrapper<SalaryEntity>().in("id", salaryIds)
                    .set("settle_id", StringUtils.isBlank(settleId) ? null : Long.valueOf(settleId)));
        }
        return CommonResponse.success("回写工资单结算id成功！");
    }
}
