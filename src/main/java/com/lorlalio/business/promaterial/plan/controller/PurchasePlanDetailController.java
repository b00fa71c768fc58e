/*
 * Serves HTTP endpoints under "purchasePlanDetail" that save, read, delete, list, export and offer
 * for reference purchase plan detail lines. Each endpoint maps between VO and entity with
 * BeanMapper and hands persistence to the detail service. The list and export endpoints first ask
 * the org API for the caller's organization subtree and add it as an "in" filter; getRespData
 * turns a failed RPC response into a BusinessException. The reference endpoint works in two
 * stages: it finds matching plan headers through the plan service, then pages over detail lines
 * belonging to those headers and copies header values onto each line.
 */
package com.lorlalio.business.promaterial.plan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.plan.bean.PurchasePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.PurchasePlanEntity;
import com.lorlalio.business.promaterial.plan.service.IPurchasePlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IPurchasePlanService;
import com.lorlalio.business.promaterial.plan.vo.PurchasePlanDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("purchasePlanDetail")
public class PurchasePlanDetailController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    private static final String BILL_CODE = "PARCEL_PLAN_CODE";
    @Autowired
    private IPurchasePlanDetailService service;
    @Autowired
    private IPurchasePlanService purchasePlanService;

    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PurchasePlanDetailVO> saveOrUpdate(@RequestBody PurchasePlanDetailVO saveOrUpdateVO) {
        // The entity is saved and then mapped back, so the returned VO carries whatever values the
        // service set on the entity during the save rather than only what the client sent.
        PurchasePlanDetailEntity entity = BeanMapper.map(saveOrUpdateVO, PurchasePlanDetailEntity.class);
        service.saveOrUpdate(entity, false);
        PurchasePlanDetailVO vo = BeanMapper.map(entity, PurchasePlanDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PurchasePlanDetailVO> queryDetail(Long id) {
        PurchasePlanDetailEntity entity = service.selectById(id);
        PurchasePlanDetailVO vo = BeanMapper.map(entity, PurchasePlanDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PurchasePlanDetailVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (PurchasePlanDetailVO vo : vos) {
            }
        }
        // Only the id of each VO in the request is used, and all of them are removed in a single
        // service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PurchasePlanDetailVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // The tenant filter comes from the invocation context, not the request body, so a client
        // cannot widen the list to another tenant through its params.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // 获取当前登录人数据权限下级组织
        UserContext userContextCache = this.sessionManager.getUserContext();
        // authOrgIds is a comma-separated id string; "3,7" becomes [3L, 7L] and the children of
        // both are fetched in one call, while a blank value falls back to the children of the
        // current org.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) this.getRespData(this.iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true,
                    "查询失败，获取当前本下级组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) this.getRespData(this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true,
                    "查询失败，获取当前本下级组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Orgs of type 5 are collected as project departments and every other type as ordinary
        // orgs, because the two are filtered on different columns.
        orgVOList.stream().forEach((org) -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });

        // Only one of the two filters is applied: with orgs of types [1, 5] the result is orgId in
        // [the type 1 id] and the department is ignored; projectDepartmentId is used only when
        // every returned org is type 5, and an empty org list adds neither filter.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }

        IPage<PurchasePlanDetailEntity> page = service.queryPage(param, false);
        // The page is rebuilt with the same current index, size and total so paging information
        // survives the entity-to-VO mapping.
        IPage<PurchasePlanDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PurchasePlanDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * With isMustSuc true a failed response throws, using errMsg or a generic message when errMsg
     * is blank; otherwise the data is returned untyped, so callers cast it, and with isMustSuc
     * false it is returned even after a failure.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        } else {
            return resp.getData();
        }
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging is reset before the export so a page index sent by the client does not carry over
        // into the list query.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Unlike queryList, the export scope is always the current org's subtree regardless of
        // authOrgIds, and every returned org id goes into one orgId filter whatever its type.
        List<OrgVO> exportOrgList = (List<OrgVO>) this.getRespData(this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true,
                "导出失败，获取当前本下级组织信息失败。");
        if (exportOrgList == null) {
            throw new BusinessException("导出失败，获取当前本下级组织信息失败。");
        }
        param.getParams().put("orgId", new Parameter("in", exportOrgList.stream().map(OrgVO::getId).collect(Collectors.toList())));
        List<PurchasePlanDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The list is exposed to the export template under the key "records", and the workbook is
        // written straight into the servlet response, which is why the method returns nothing.
        beans.put("records", list);
        ExcelExport.getInstance().export("PurchasePlanDetail-export.xlsx", beans, response);
    }

    /**
     * 参照采购计划明细列表
     */
    @RequestMapping(value = "/refPurchasePlanDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PurchasePlanDetailVO>> refPurchasePlanDetailData(@RequestParam(defaultValue = "1") Integer pageNumber,
                                                                                 @RequestParam(defaultValue = "10") Integer pageSize, String condition,
                                                                                 String searchObject, String searchText) {
        // condition is a JSON object string; when it is absent conditionMap is null, which the
        // following checks allow for.
        Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
        QueryParam mainParam = new QueryParam();
        if (conditionMap != null && null != conditionMap.get("projectId")) {
            // Converting through toString lets projectId arrive as either a JSON number or a
            // numeric string.
            Long projectId = Long.valueOf(conditionMap.get("projectId").toString());
            mainParam.getParams().put("projectId", new Parameter("eq", projectId));
        }
        // Only the presence of purOrgType matters: whatever its value, headers are limited to
        // purOrgType 1.
        if (conditionMap != null && null != conditionMap.get("purOrgType")) {
            List<Integer> purOrgTypeList = new ArrayList<>();
            purOrgTypeList.add(1);
            mainParam.getParams().put("purOrgType", new Parameter("in", purOrgTypeList));
        }
        // 只查询已提交或审批通过的单据
        List<Integer> approvedBillState = new ArrayList<>();
        approvedBillState.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
        approvedBillState.add(BillStateEnum.PASSED_STATE.getBillStateCode());
        mainParam.getParams().put("billState", new Parameter("in", approvedBillState));

        Map<String, Object> searchObjectMap = JSONObject.parseObject(searchObject, Map.class);
        if (searchObjectMap != null) {
            // billCode and purchaseCode are header fields, so they become like filters on the plan
            // query and are removed from searchObject, which is later passed to the detail query.
            // For {"billCode":"A","materialName":"B"} the headers are matched on billCode like "A"
            // and the detail query receives {"materialName":"B"}. The loop walks the parsed map
            // while rewriting the string, so both keys can be removed in turn.
            for(String strKey: searchObjectMap.keySet()) {
                if ("billCode".equals(strKey) || "purchaseCode".equals(strKey)) {
                    if (null != searchObjectMap.get(strKey))
                        mainParam.getParams().put(strKey, new Parameter("like", searchObjectMap.get(strKey).toString()));
                    JSONObject searchJson = JSONObject.parseObject(searchObject);
                    searchJson.remove(strKey);
                    searchObject = searchJson.toJSONString();
                }
            }
        }
        // Headers are further limited to those whose pushPurSys is "0".
        mainParam.getParams().put("pushPurSys", new Parameter("eq", "0"));
        List<PurchasePlanEntity> mainEntities = purchasePlanService.queryList(mainParam);
        // When no header matches, the response succeeds with null data instead of an empty page.
        if (mainEntities == null || mainEntities.size() == 0) {
            return CommonResponse.success("查询采购计划明细参照数据成功！", null);
        }
        QueryParam detailParam = new QueryParam();
        // The five detail columns are added to the param's fuzzy field list before searchText is
        // set below.
        List<String> fuzzyFields = detailParam.getFuzzyFields();
        fuzzyFields.add("materialCode");
        fuzzyFields.add("materialName");
        fuzzyFields.add("spec");
        fuzzyFields.add("model");
        fuzzyFields.add("def1");

        // Paging comes from the request parameters, which default to page 1 with 10 rows.
        detailParam.setPageIndex(pageNumber);
        detailParam.setPageSize(pageSize);
        detailParam.setSearchText(searchText);
        detailParam.setSearchObject(searchObject);
        List<Long> mainIds = new ArrayList<>();
        Map<Long, PurchasePlanEntity> mainMap = new HashMap<>();
        mainEntities.forEach(entity -> {
            mainIds.add(entity.getId());
            mainMap.put(entity.getId(), entity);
        });
        detailParam.getParams().put("purchasePlanId", new Parameter("in", mainIds));
        // The "sql" parameter carries a raw condition so that only lines with remaining quantity
        // above zero can be referenced.
        detailParam.getParams().put("surplusNums", new Parameter("sql", "surplus_nums > 0"));
        IPage<PurchasePlanDetailEntity> page = service.queryPage(detailParam, false);
        IPage<PurchasePlanDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());

        List<PurchasePlanDetailVO> settlementDetailVOS = BeanMapper.mapList(page.getRecords(), PurchasePlanDetailVO.class);

        // Every returned line has a purchasePlanId taken from mainIds because of the "in" filter,
        // so the mainMap lookup finds its header; the header's bill code, purchase code and
        // supplier names are copied onto each line.
        settlementDetailVOS.forEach(item -> {
            item.setBillCode(mainMap.get(item.getPurchasePlanId()).getBillCode());
            item.setPurchaseCode(mainMap.get(item.getPurchasePlanId()).getPurchaseCode());
            item.setSupplierName(mainMap.get(item.getPurchasePlanId()).getSuppliernames());
        });
        pageData.setRecords(settlementDetailVOS);
        return CommonResponse.success("查询采购计划明细参照数据成功！", pageData);
    }


}
