/*
 * Serves the paged pay report by turning loosely typed request parameters into a MyBatis-Plus
 * Page. The whole parameter map is then handed to PayMayReportMapper, which runs the query and
 * fills the page.
 */
package com.lorlalio.business.finance.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.finance.mapper.PayMayReportMapper;
import com.lorlalio.business.finance.vo.payMnyReportVo;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 付款报表：各合同已审批付款申请的申请、已付、未付金额
 */
@Service
public class PayMayReportService {

    @Autowired
    private PayMayReportMapper mapper;

    /** params：tenantId，可选 projectId、contractName（模糊），pageIndex、pageSize（缺省 1、10） */
    public IPage<payMnyReportVo> queryPayReport(Map<String, Object> params) {
        // Values are read through toString, so both numbers and numeric strings work; a
        // non-numeric value makes parseLong throw NumberFormatException.
        long pageIndex = params.get("pageIndex") == null ? 1 : Long.parseLong(params.get("pageIndex").toString());
        long pageSize = params.get("pageSize") == null ? 10 : Long.parseLong(params.get("pageSize").toString());
        // The full map goes to the mapper, including the paging keys, so any filter keys the
        // caller sent reach the query unchanged.
        return mapper.queryPayReport(new Page<>(pageIndex, pageSize), params);
    }
}
