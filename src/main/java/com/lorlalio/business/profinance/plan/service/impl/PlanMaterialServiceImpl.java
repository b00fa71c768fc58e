/*
 * Persistence service for a plan's material settlement rows on BaseServiceImpl, adding one
 * aggregate lookup. For each settlement id it sums the planned payments over rows in committed or
 * passed state. Every requested id is present in the result. Bill-state updates through this
 * service always throw.
 */
package com.lorlalio.business.profinance.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.profinance.plan.bean.PlanMaterialEntity;
import com.lorlalio.business.profinance.plan.mapper.PlanMaterialMapper;
import com.lorlalio.business.profinance.plan.service.IPlanMaterialService;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Service;

/**
 * 零星材料采购结算 rows of a plan.
 */
@Service("planMaterialService")
public class PlanMaterialServiceImpl extends BaseServiceImpl<PlanMaterialMapper, PlanMaterialEntity> implements IPlanMaterialService {

    /** No line of the program calls it. */
    @Override
    public void updateBillState(Long id, Integer billStateCode) {
        throw new UnsupportedOperationException("updateBillState");
    }

    /**
     * 累计计划付款 of each id over the committed and passed plans, keyed by id string (0 for an id
     * no such plan holds).
     */
    @Override
    public Map<String, Object> fetchMaterialValue(Collection<Long> ids) {
        QueryWrapper<PlanMaterialEntity> queryWrapper = new QueryWrapper<>();
        // Limits the sum to the committed and passed codes, so a row in any other state adds
        // nothing to a settlement's total.
        queryWrapper.in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        queryWrapper.in("material_settle_id", ids);
        queryWrapper.groupBy("material_settle_id");
        // ifnull turns a group's sum into 0 when every material_plan_payment in it is null.
        queryWrapper.select("material_settle_id as id", "ifnull(sum(material_plan_payment), 0) as total");
        Map<String, Object> result = new HashMap<>();
        // Seeding zeros first keeps ids with no matching rows in the map. For example, ids 3 and
        // 4, with stored payments of 200 and 80 on settlement 3, end as {"3": 280, "4": 0}.
        ids.forEach(id -> result.put(id.toString(), BigDecimal.ZERO));
        // Keys are string forms, so a total read from the database overwrites the zero seeded for
        // the same id; map values are typed Object because they come straight from listMaps.
        super.listMaps(queryWrapper).forEach(row -> result.put(row.get("id").toString(), row.get("total")));
        return result;
    }
}
