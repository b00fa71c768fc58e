/*
 * Supplies the projectBidding bean's workflow hooks and refuses to take back a project-bidding
 * bill once any ProjectRegisterEntity still refers to it. beforeHasBpmBack and
 * beforeAbstainingProcessor run the same query through the injected IProjectRegisterService,
 * looking for rows whose bidProjectId equals the bill id and whose dr is 0. A non-empty result
 * returns an error response whose message says the referenced bill may not be withdrawn, and an
 * empty result returns success. Every other hook returns success without reading its arguments.
 */
package com.lorlalio.business.market.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.market.bean.ProjectRegisterEntity;
import com.lorlalio.business.market.service.IProjectRegisterService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName ProjectBiddingBpmServiceImpl
 * @Description 项目立项Bpm服务
 */
@Service("projectBidding")
public class ProjectBiddingBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only by the two reference checks to find register rows that point at this bill.
     */
    @Autowired
    private IProjectRegisterService projectRegisterService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer submitType, String processInstId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer submitType, String processInstId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer submitType, String processInstId) {
        LambdaQueryWrapper<ProjectRegisterEntity> query = new LambdaQueryWrapper<>();
        // Matches on the bill id; for example, billId 42 finds every register row whose
        // bidProjectId is 42.
        query.eq(ProjectRegisterEntity::getBidProjectId, billId);
        // Also requires dr to equal 0, so rows with any other dr value are not counted as
        // references.
        query.eq(BaseEntity::getDr, 0);
        List<ProjectRegisterEntity> entities = projectRegisterService.list(query);
        // A single matching row is enough to refuse, and the refusal is returned as an error
        // response rather than thrown.
        if (CollectionUtils.isNotEmpty(entities)) {
            return CommonResponse.error("此单据已被引用不允许撤回！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer submitType, String processInstId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer submitType, String processInstId, String currentNode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer approveType, String processInstId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer approveType, String processInstId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer abstainingType, String processInstId) {
        LambdaQueryWrapper<ProjectRegisterEntity> query = new LambdaQueryWrapper<>();
        // This is the same reference query as in beforeHasBpmBack, keyed by the id parameter, so
        // abstaining is refused under exactly the same condition.
        query.eq(ProjectRegisterEntity::getBidProjectId, id);
        query.eq(BaseEntity::getDr, 0);
        List<ProjectRegisterEntity> entities = projectRegisterService.list(query);
        if (CollectionUtils.isNotEmpty(entities)) {
            return CommonResponse.error("此单据已被引用不允许撤回！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer abstainingType, String processInstId) {
        return CommonResponse.success();
    }
}
