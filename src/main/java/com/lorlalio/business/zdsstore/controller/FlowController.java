/*
 * Serves a paged reference lookup of in-store flow data for the current tenant. Request parameters
 * are turned into a MyBatis-Plus QueryWrapper, which the flow service runs together with the
 * requested page. The records it returns are set on that page and sent back.
 */
package com.lorlalio.business.zdsstore.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsstore.service.IFlowService;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 仓库流水：入库结存参照（按仓库、物资、品牌汇总的在库数量与金额）。
 */
@RestController
@RequestMapping("flow")
public class FlowController {

    @Autowired
    private IFlowService flowService;

    /**
     * condition: {projectId, storeId, materialIds: [...], brandIds: [...]}
     */
    @RequestMapping(value = "/refInstoreFlowData", method = {RequestMethod.GET})
    public CommonResponse<IPage<FlowVO>> refInstoreFlowData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                            String condition, String searchObject, String searchText) {
        // The tenant filter is always added, so every later condition only narrows the current
        // tenant's rows.
        QueryWrapper<FlowVO> wrapper = new QueryWrapper<>();
        wrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        // condition must parse as a JSON object. Each key adds a filter only when present, e.g.
        // {"storeId":5} adds just store_id = 5.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject json = JSONObject.parseObject(condition);
            wrapper.eq(json.get("projectId") != null, "project_id", json.getLong("projectId"));
            wrapper.eq(json.get("storeId") != null, "store_id", json.getLong("storeId"));
            // An absent or empty array adds no IN clause, so [] matches every material rather than
            // none.
            wrapper.in(json.getJSONArray("materialIds") != null && !json.getJSONArray("materialIds").isEmpty(),
                    "material_id", json.getJSONArray("materialIds"));
            wrapper.in(json.getJSONArray("brandIds") != null && !json.getJSONArray("brandIds").isEmpty(),
                    "brand_id", json.getJSONArray("brandIds"));
        }
        if (StringUtils.isNotEmpty(searchText)) {
            // Wrapped in and(...) so the OR between name and code stays in parentheses and cannot
            // bypass the tenant and condition filters.
            wrapper.and(q -> q.like("material_name", searchText).or().like("material_code", searchText));
        }
        // Only the records are set here from the service result; the page passed in carries
        // pageNumber and pageSize to that query.
        IPage<FlowVO> page = new Page<>(pageNumber, pageSize);
        page.setRecords(flowService.queryInstoreFlowData(page, wrapper));
        return CommonResponse.success("查询参照数据成功！", page);
    }
}
