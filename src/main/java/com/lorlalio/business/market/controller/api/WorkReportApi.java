/*
 * Answers other services' requests for completion work reports under /api/workReport. It selects
 * rows with dr 0 for a set of projects and copies them into CompletionWorkReportVO objects.
 */
package com.lorlalio.business.market.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.market.bean.CompletionWorkReportEntity;
import com.lorlalio.business.market.service.ICompletionWorkReportService;
import com.lorlalio.business.market.vo.CompletionWorkReportVO;
import com.lorlalio.business.market.vo.WorkReportQueryVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 工作报告API (IWorkReportApi)
 */
@RestController
@RequestMapping("/api/workReport")
public class WorkReportApi {

    @Autowired
    private ICompletionWorkReportService completionWorkReportService;

    /**
     * 项目的竣工说明
     */
    @PostMapping("/queryCompletionWorkReports")
    public CommonResponse<List<CompletionWorkReportVO>> queryCompletionWorkReports(@RequestBody WorkReportQueryVO workReportQueryVO) {
        // An empty or null id list returns an empty list at once, so no query ever runs with an
        // empty IN clause.
        if (CollectionUtils.isEmpty(workReportQueryVO.getProjectIds())) {
            return CommonResponse.success("查询成功", new ArrayList<>());
        }
        LambdaQueryWrapper<CompletionWorkReportEntity> query = new LambdaQueryWrapper<>();
        // Only rows with dr 0 are kept. A project with several reports contributes all of them, in
        // no guaranteed order.
        query.in(CompletionWorkReportEntity::getProjectId, workReportQueryVO.getProjectIds()).eq(CompletionWorkReportEntity::getDr, 0);
        // The reply is a success even when nothing matched, with an empty list as its data.
        return CommonResponse.success("查询成功", BeanMapper.mapList(completionWorkReportService.list(query), CompletionWorkReportVO.class));
    }
}
