/*
 * Computes risk margin totals for a project and for a list query, and lists a project's bills that
 * are still uncommitted. Bills carry a string type, "1" to deduct and "2" to refund, and a numeric
 * state. getProjectCashDepositInfo counts only committed or passed bills toward its totals, while
 * sumCashDeposit adds every matching bill whatever its state. All sums run in memory over the
 * loaded rows, with a null amount counted as zero. PrjRiskMarginApi reads spareDepositAmt from the
 * first method's map.
 */
package com.lorlalio.business.riskmargin.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.riskmargin.bean.RiskMarginEntity;
import com.lorlalio.business.riskmargin.mapper.RiskMarginMapper;
import com.lorlalio.business.riskmargin.service.IRiskMarginService;
import com.lorlalio.business.riskmargin.vo.RiskMarginVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.springframework.stereotype.Service;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Service("riskMarginService")
public class RiskMarginServiceImpl extends BaseServiceImpl<RiskMarginMapper, RiskMarginEntity> implements IRiskMarginService {

    private static final String DEDUCT = "1";

    private static final String BACK = "2";

    /**
     * contains uses equals on Integer, so a bill with a null state is never counted as effective.
     */
    private static final List<Integer> EFFECTIVE = Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode());

    /**
     * 累计扣、退（生效的单据）、结余，以及剩余可退（再减去未生效的非自由态退保证金单据）
     */
    @Override
    public Map<String, BigDecimal> getProjectCashDepositInfo(Long projectId) {
        // Loads every bill of the project, in any state or type, and classifies each in the loop.
        List<RiskMarginEntity> list = list(new LambdaQueryWrapper<RiskMarginEntity>().eq(RiskMarginEntity::getProjectId, projectId));
        BigDecimal deduct = BigDecimal.ZERO;
        BigDecimal back = BigDecimal.ZERO;
        BigDecimal backPending = BigDecimal.ZERO;
        for (RiskMarginEntity e : list) {
            BigDecimal amt = e.getApplyAmt() == null ? BigDecimal.ZERO : e.getApplyAmt();
            boolean effective = EFFECTIVE.contains(e.getBillState());
            // A deduct bill that is not yet effective adds nothing to any total.
            if (DEDUCT.equals(e.getBillType()) && effective) {
                deduct = deduct.add(amt);
            } else if (BACK.equals(e.getBillType())) {
                if (effective) {
                    back = back.add(amt);
                } else if (!BillStateEnum.UNCOMMITED_STATE.getBillStateCode().equals(e.getBillState())) {
                    backPending = backPending.add(amt);
                }
            }
        }
        Map<String, BigDecimal> info = new HashMap<>();
        info.put("totalDeductCashDeposit", deduct);
        info.put("totalBackCashDeposit", back);
        // For example, an effective deduction of 1000, an effective refund of 300, a pending
        // refund of 200 and an uncommitted refund of 100 give a spare amount of 700.
        info.put("spareDepositAmt", deduct.subtract(back));
        // The same example gives 700 - 200 = 500 still refundable. The key spelling matches the
        // RiskMarginVO field.
        info.put("remremainingRefundableAmt", deduct.subtract(back).subtract(backPending));
        return info;
    }

    /**
     * 按列表的查询条件（不分页）合计扣、退保证金的申请金额
     */
    @Override
    public Map<String, BigDecimal> sumCashDeposit(QueryParam param) {
        // Only the filter fields are copied into a fresh QueryParam, so the caller's paging
        // settings do not limit the sum.
        QueryParam all = new QueryParam();
        all.setParams(param.getParams());
        all.setComplexParams(param.getComplexParams());
        all.setFuzzyFields(param.getFuzzyFields());
        all.setSearchText(param.getSearchText());
        all.setSearchObject(param.getSearchObject());
        BigDecimal deduct = BigDecimal.ZERO;
        BigDecimal back = BigDecimal.ZERO;
        for (RiskMarginEntity e : queryList(all, false)) {
            BigDecimal amt = e.getApplyAmt() == null ? BigDecimal.ZERO : e.getApplyAmt();
            // This sums bills in every state, unlike getProjectCashDepositInfo, and ignores any
            // bill type other than "1" or "2".
            if (DEDUCT.equals(e.getBillType())) {
                deduct = deduct.add(amt);
            } else if (BACK.equals(e.getBillType())) {
                back = back.add(amt);
            }
        }
        Map<String, BigDecimal> sum = new HashMap<>();
        sum.put("totalDeductCashDeposit", deduct);
        sum.put("totalBackCashDeposit", back);
        return sum;
    }

    /**
     * 项目下自由态的单据（给了类型时只看该类型），不含 billId 本身
     */
    @Override
    public List<RiskMarginVO> freeBillListByPrjId(Long relationId, String type, Long billId) {
        // relationId is matched against projectId. A null or empty type skips the type filter, and
        // a null billId skips the exclusion.
        LambdaQueryWrapper<RiskMarginEntity> wrapper = new LambdaQueryWrapper<RiskMarginEntity>()
                .eq(RiskMarginEntity::getProjectId, relationId)
                .eq(RiskMarginEntity::getBillState, BillStateEnum.UNCOMMITED_STATE.getBillStateCode())
                .eq(type != null && !type.isEmpty(), RiskMarginEntity::getBillType, type)
                .ne(billId != null, RiskMarginEntity::getId, billId);
        return BeanMapper.mapList(list(wrapper), RiskMarginVO.class);
    }
}
