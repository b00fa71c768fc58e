/*
 * Computes how much of an employee's loans is still outstanding in an org. It reads three bill
 * kinds through MyBatis-Plus lambda queries that share the same tenant, org, employee, project and
 * state filters: applications here, and reimbursements and cash paybacks through the injected
 * services. It also passes report queries through to the mapper. The tenant comes from the
 * invocation context, so calls must run inside a request that has one set.
 */
package com.lorlalio.business.finance.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.bean.LoadApplyEntity;
import com.lorlalio.business.finance.bean.LoadBackEntity;
import com.lorlalio.business.finance.bean.LoadReimburseEntity;
import com.lorlalio.business.finance.mapper.LoadApplyMapper;
import com.lorlalio.business.finance.service.ILoadApplyService;
import com.lorlalio.business.finance.service.ILoadBackService;
import com.lorlalio.business.finance.service.ILoadReimburseService;
import com.lorlalio.business.finance.vo.LoadApplyVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 借款申请。A loan's surplus is what the employee borrowed in the org (committed or approved
 * applications) less what was reimbursed against it and paid back in cash.
 * insertOrUpdate and queryUserReport are called by no line of the program.
 */
@Service
public class LoadApplyServiceImpl extends BaseServiceImpl<LoadApplyMapper, LoadApplyEntity> implements ILoadApplyService {

    /**
     * Committed and passed states are the only ones counted, so drafts and rejected bills never
     * change a surplus.
     */
    private static final List<Integer> EFFECTIVE_STATES = Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),
            BillStateEnum.PASSED_STATE.getBillStateCode());

    /**
     * Spring injects a lazy proxy, so the reimbursement service bean is resolved on first use
     * rather than while this bean is built.
     */
    @Lazy
    @Autowired
    private ILoadReimburseService loadReimburseService;

    @Autowired
    private ILoadBackService loadBackService;

    @Override
    public LoadApplyVO insertOrUpdate(LoadApplyVO vo) {
        throw new UnsupportedOperationException();
    }

    /**
     * The surplus of employee type's loans in org id (of project projectId when given); the
     * reimbursement userId, the bill being saved, is left out of what was reimbursed.
     */
    @Override
    public BigDecimal querySurplusMny(Long userId, Long projectId, Long id, int receipt, String type) {
        // The literal string "null" is treated like a missing type; any other non-numeric text
        // makes Long.valueOf throw NumberFormatException.
        Long employeeId = type == null || "null".equals(type) ? null : Long.valueOf(type);
        // When no tenant is set, the tenant condition is skipped in all three queries, not just
        // this one.
        Long tenantId = InvocationInfoProxy.getTenantid();

        LambdaQueryWrapper<LoadApplyEntity> applyQuery = Wrappers.lambdaQuery();
        // The employee condition is added even when employeeId is null, unlike the tenant and
        // project conditions, which drop out on null.
        applyQuery.eq(tenantId != null, LoadApplyEntity::getTenantId, tenantId)
                .eq(LoadApplyEntity::getOrgId, id)
                .eq(LoadApplyEntity::getApplyEmployeeId, employeeId)
                .eq(projectId != null, LoadApplyEntity::getProjectId, projectId)
                .in(LoadApplyEntity::getBillState, EFFECTIVE_STATES);
        // Starts at zero, so the result is never null; a null applied amount counts as zero.
        BigDecimal surplus = BigDecimal.ZERO;
        for (LoadApplyEntity apply : list(applyQuery)) {
            surplus = surplus.add(apply.getApplyMny() == null ? BigDecimal.ZERO : apply.getApplyMny());
        }

        // Same filters as the application query, plus the exclusion of the reimbursement id passed
        // in as userId.
        LambdaQueryWrapper<LoadReimburseEntity> reimburseQuery = Wrappers.lambdaQuery();
        reimburseQuery.eq(tenantId != null, LoadReimburseEntity::getTenantId, tenantId)
                .eq(LoadReimburseEntity::getOrgId, id)
                .eq(LoadReimburseEntity::getApplyEmployeeId, employeeId)
                .eq(projectId != null, LoadReimburseEntity::getProjectId, projectId)
                .ne(userId != null, LoadReimburseEntity::getId, userId)
                .in(LoadReimburseEntity::getBillState, EFFECTIVE_STATES);
        for (LoadReimburseEntity reimburse : loadReimburseService.list(reimburseQuery)) {
            surplus = surplus.subtract(reimburse.getReimburseMny() == null ? BigDecimal.ZERO : reimburse.getReimburseMny());
        }

        // Cash paybacks have no exclusion, so every effective payback of the employee is
        // subtracted.
        LambdaQueryWrapper<LoadBackEntity> backQuery = Wrappers.lambdaQuery();
        backQuery.eq(tenantId != null, LoadBackEntity::getTenantId, tenantId)
                .eq(LoadBackEntity::getOrgId, id)
                .eq(LoadBackEntity::getApplyEmployeeId, employeeId)
                .eq(projectId != null, LoadBackEntity::getProjectId, projectId)
                .in(LoadBackEntity::getBillState, EFFECTIVE_STATES);
        for (LoadBackEntity back : loadBackService.list(backQuery)) {
            surplus = surplus.subtract(back.getBackMny() == null ? BigDecimal.ZERO : back.getBackMny());
        }
        // Example: applications of 1000 and 500, one other reimbursement of 600 and a payback of
        // 200 give 1500 - 600 - 200 = 700. The result can be negative if more was reimbursed and
        // paid back than borrowed.
        return surplus;
    }

    @Override
    public List<LoadApplyVO> queryUserReport() {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<LoadApplyVO> queryAllReport(Page objectPage, QueryWrapper wrapper) {
        // The page is handed to the mapper with the wrapper; getProFinance passes a page size of
        // -1 so every row for the department comes back.
        return baseMapper.getReports(objectPage, wrapper);
    }
}
