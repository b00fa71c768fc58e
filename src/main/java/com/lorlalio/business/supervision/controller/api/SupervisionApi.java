/*
 * Read-only API under /api/supervision/ for listing supervision bills that are in progress and for
 * fetching one item together with its parent bill. The list query builds its own QueryParam from
 * fixed filters, optional search text and the child orgs of a given org, then maps the results to
 * VOs. The detail lookup starts from an item id, loads its parent bill through supervisionId, and
 * returns both raw entities in one map.
 */
package com.lorlalio.business.supervision.controller.api;

import com.lorlalio.business.supervision.bean.SupervisionEntity;
import com.lorlalio.business.supervision.bean.SupervisionSubEntity;
import com.lorlalio.business.supervision.service.ISupervisionService;
import com.lorlalio.business.supervision.service.ISupervisionSubService;
import com.lorlalio.business.supervision.vo.SupervisionVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping
public class SupervisionApi {
    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private ISupervisionService supervisionService;
    @Autowired
    private ISupervisionSubService supervisionSubService;

    @GetMapping("/api/supervision/queryRunningList")
    public CommonResponse<List<SupervisionVO>> queryRunningList(@RequestParam("orgId") Long orgId, @RequestParam(value = "searchText", required = false) String searchText) {
        // All filters are built here, so the caller can only choose the org and the optional
        // search text.
        QueryParam queryParam = new QueryParam();
        queryParam.getFuzzyFields().add("billCode");
        queryParam.getFuzzyFields().add("title");
        queryParam.getFuzzyFields().add("responsibleUserName");
        // Blank or missing search text leaves it unset, so only the fixed filters below apply.
        if (StringUtils.isNotBlank(searchText)) {
            queryParam.setSearchText(searchText);
        }
        // Only committed or passed bills whose status equals SUPERVISION_STATE_HANDLING are
        // returned.
        queryParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        queryParam.getParams().put("status", new Parameter("eq", SupervisionVO.SUPERVISION_STATE_HANDLING));
        // 获取指定组织的子组织
        CommonResponse<List<OrgVO>> childOrgResp = orgApi.findChildrenByParentId(orgId);
        // If the org lookup fails, an error is returned before any list query runs.
        if (!childOrgResp.isSuccess()) {
            return CommonResponse.error("督办列表查询失败, 查询组织信息失败！");
        }
        List<Long> childIds = childOrgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        // The responsible org must be one of the children of the given orgId, not that org itself
        // unless the org API includes it.
        queryParam.getParams().put("responsibleUserOrgId", new Parameter("in", childIds));
        List<SupervisionEntity> list = supervisionService.queryList(queryParam, false);
        return CommonResponse.success("查询督办任务列表成功！", BeanMapper.mapList(list, SupervisionVO.class));
    }

    /**
     * The id names an item (SupervisionSubEntity), not a bill.
     */
    @GetMapping("/api/supervision/queryRunningDetail")
    public CommonResponse<Map> queryRunningDetail(@RequestParam("id") Long id) {
        SupervisionSubEntity supervisionSubEntity = supervisionSubService.selectById(id);
        if (supervisionSubEntity == null) {
            return CommonResponse.error("查询督办任务详情失败, 督办子项不存在！");
        }
        // The parent is found through the item's supervisionId; if no parent exists, "supervision"
        // maps to null and the response still reports success.
        SupervisionEntity dbEntity = supervisionService.selectById(supervisionSubEntity.getSupervisionId());
        // The map holds raw entities rather than VOs, under the keys "supervision" and
        // "supervisionSub".
        Map map = new HashMap();
        map.put("supervision", dbEntity);
        map.put("supervisionSub", supervisionSubEntity);
        return CommonResponse.success("查询督办任务详情成功！", map);
    }
}
