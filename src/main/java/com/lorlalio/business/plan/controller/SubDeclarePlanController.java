/*
 * Serves the HTTP endpoints under subDeclarePlan for saving, loading, deleting, listing, exporting
 * and looking up sub declare plan bills and their detail rows. Requests arrive as VOs or
 * QueryParam objects and are copied to entities with BeanMapper. They are handed to
 * ISubDeclarePlanService or ISubDeclarePlanDetailService, and results are copied back into VOs
 * inside a CommonResponse. Saving stores detail rows as a flat list, linking each one to its
 * parent through tid and tpid, and loading rebuilds them into a tree through parentId. List and
 * export queries are narrowed by tenant and by organisations fetched from IOrgApi, and getRespData
 * turns failed RPC responses into BusinessException.
 */
package com.lorlalio.business.plan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.plan.bean.SubDeclarePlanDetailEntity;
import com.lorlalio.business.plan.bean.SubDeclarePlanEntity;
import com.lorlalio.business.plan.service.ISubDeclarePlanDetailService;
import com.lorlalio.business.plan.service.ISubDeclarePlanService;
import com.lorlalio.business.plan.vo.SubDeclarePlanDetailVO;
import com.lorlalio.business.plan.vo.SubDeclarePlanVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.support.idworker.util.IdWorker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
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
@RequestMapping("subDeclarePlan")
public class SubDeclarePlanController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Bill type key passed to the bill code service when a plan without an id needs a generated
     * code.
     */
    private static final String BILL_CODE = "SUB_DECLARE_PLAN";

    @Autowired
    private ISubDeclarePlanService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private ISubDeclarePlanDetailService subDeclarePlanDetailService;



    /**
     * Saves the plan header, then its detail rows in two passes: the first gives rows ids and a
     * planId, and the second resolves each row's tpid into a parentId.
     */
    @RequestMapping(value = "/saveOrUpdate",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SubDeclarePlanVO> saveOrUpdate(@RequestBody SubDeclarePlanVO saveOrUpdateVO){
        SubDeclarePlanEntity entity = BeanMapper.map(saveOrUpdateVO, SubDeclarePlanEntity.class);
        // An id of null or 0 marks a new plan, so only new plans request a bill code and updates
        // keep their existing code. A failed code response aborts the save before anything is
        // written.
        if (null == entity.getId() || 0L == entity.getId()) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // The detail rows below copy entity.getId() into their planId, so the plan is saved first.
        service.saveOrUpdate(entity);

        List<SubDeclarePlanDetailEntity>beforeDetails=entity.getSubDeclarePlanDetailList();
        if (CollectionUtils.isNotEmpty(beforeDetails)){
            Map<String,Long>idMap=new HashMap<>();
            // In this first pass, rows not marked "del" get ids. Any row whose planId is null,
            // including a "del" row, is linked to this plan and saved.
            for (SubDeclarePlanDetailEntity detail: beforeDetails) {
                if (!"del".equals(detail.getRowState())){
                    // A row gets a fresh IdWorker id when it has none, or when the plan id is
                    // still null after the save.
                    if (null== entity.getId()||null==detail.getId()){
                        detail.setId(IdWorker.getId());
                    }
                    idMap.put(detail.getTid(),detail.getId());
                    // parentId is cleared here and set again in the second pass from tpid, so a
                    // row whose tpid matches no tid keeps a null parentId and stays a root.
                    detail.setParentId(null);
                }
                if (null==detail.getPlanId()){
                    detail.setPlanId(entity.getId());
                    subDeclarePlanDetailService.saveOrUpdate(detail);
                }
            }
            // Second pass example: row A has tid "1" and row B has tid "2" and tpid "1". The tid
            // of A matches B's tpid, so B.parentId becomes A's id and B is saved again.
            for (SubDeclarePlanDetailEntity detail: beforeDetails){
                if (!"del".equals(detail.getRowState())){
                    if (StringUtils.isNotEmpty(detail.getTpid())){
                        for (int i = 0; i < beforeDetails.size(); i++) {
                            if (beforeDetails.get(i).getTid().equals(detail.getTpid())){
                                detail.setParentId(beforeDetails.get(i).getId());
                                subDeclarePlanDetailService.saveOrUpdate(detail);
                            }
                        }
                    }
                }
            }
        }
        entity.setSubDeclarePlanDetailList(beforeDetails);
        // The plan is saved again with the processed detail list attached, then mapped back to the
        // response VO.
        service.saveOrUpdate(entity);
        SubDeclarePlanVO vo = BeanMapper.map(entity, SubDeclarePlanVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SubDeclarePlanVO> queryDetail(Long id){
        // The detail list comes back as rows linked by parentId, and recursion from a null parent
        // turns it into root rows with nested children.
        SubDeclarePlanEntity entity = service.selectById(id);
        SubDeclarePlanVO vo = BeanMapper.map(entity, SubDeclarePlanVO.class);
        // 处理明细字段
        List<SubDeclarePlanDetailVO>subDeclarePlanDetailList = vo.getSubDeclarePlanDetailList();
        vo.setSubDeclarePlanDetailList(recursion(subDeclarePlanDetailList, null));
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * Rebuilds the tree by scanning the whole list at each level for rows whose parentId equals
     * the given id, where a null id selects the roots. Example: rows 10 (parent null) and 11
     * (parent 10) give [10], with 10.children = [11] and 11.children = null.
     */
    private List<SubDeclarePlanDetailVO> recursion(List<SubDeclarePlanDetailVO> subDeclarePlanDetailList, Long parentId){

        List<SubDeclarePlanDetailVO> parList = subDeclarePlanDetailList.stream()
                .filter(a-> Objects.isNull(parentId)?Objects.isNull(a.getParentId()):parentId.equals(a.getParentId()))
                .collect(Collectors.toList());

        // Returning null rather than an empty list leaves leaf rows with children set to null.
        if(CollectionUtils.isEmpty(parList)) {
            return null;
        }
        //递归下级
        for (SubDeclarePlanDetailVO subDeclarePlanDetail: parList) {
            List<SubDeclarePlanDetailVO> sonList = recursion(subDeclarePlanDetailList, subDeclarePlanDetail.getId());
            subDeclarePlanDetail.setChildren(sonList);
        }
        return parList;
    }

    @RequestMapping(value = "/delete",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SubDeclarePlanVO> vos){
        if (ListUtil.isNotEmpty(vos)) {
            for (SubDeclarePlanVO vo : vos) {
            }
        }
        // Ids are taken from every VO in the request and removed in one removeByIds call.
        service.removeByIds(vos.stream().map(SubDeclarePlanVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SubDeclarePlanVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        // Restricts the list to the caller's tenant before any organisation filter is added.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated list of Long ids, and a part that does not parse throws
        // NumberFormatException. When it is blank, children of the current invocation org are used
        // instead.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        //获取组织授权
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>)getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>)getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            // Orgs of type 5 go to departmentIds and all other types to commonOrgIds.
            if (5 == org.getOrgType().intValue()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // Non-department orgs take priority. If any exist, records are filtered by parentOrgId in
        // those ids and department ids are ignored. Only when none exist are records filtered by
        // orgId in the department ids, and with both lists empty no org filter is added.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
        } else {
            if (CollectionUtils.isNotEmpty(departmentIds)) {
                param.getParams().put("orgId", new Parameter("in", departmentIds));
            }
        }
        IPage<SubDeclarePlanEntity> page = service.queryPage(param, false);
        // The entity page's current, size and total are copied into a new Page, so the response
        // carries VO records with the same paging numbers.
        IPage<SubDeclarePlanVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubDeclarePlanVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 获取RPC数据方法
     * @param resp 返回结果
     * @param isMustSuc 是否必须返回成功
     * @param errMsg 失败异常提示内容
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // Throws only when success is required and the response reports failure, using errMsg or a
        // default message when errMsg is blank. Otherwise the data is returned as is, even from a
        // failed response.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport",method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Unlike queryList, the export filters orgId by the children of the current invocation org
        // only, without consulting authOrgIds or splitting by org type.
        param.getParams().put("orgId", new Parameter("in", ((List<OrgVO>)getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "导出失败，获取当前本下组织信息失败。")).stream().map(OrgVO::getId).collect(Collectors.toList())));
        List<SubDeclarePlanEntity> list = service.queryList(param);

        Map<String,Object> beans =new HashMap<String,Object>();
        // The query result is exposed to ExcelExport under the key records.
        beans.put("records",list);
        ExcelExport.getInstance().export("SubDeclarePlan-export.xlsx", beans, response);
    }

    /**
     * 被引用参照
     * @param pageNumber
     * @param pageSize
     * @param condition 查询条件
     * @param searchObject 搜索的字段名
     * @param searchText 搜索框内容
     * @return
     */
    @RequestMapping(value = "/refSubDeclarePlanData", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<IPage<SubDeclarePlanVO>> refSubDeclarePlanData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                          String condition, String searchObject, String searchText) {
        // Builds a QueryParam from the request parameters and adds only the tenant filter, so
        // unlike queryList the results are not restricted by organisation.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // 当前租户id
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<SubDeclarePlanEntity> list = service.queryPage(param, false);
        // The entity page's paging numbers are copied into a new Page that carries VO records.
        IPage<SubDeclarePlanVO> pageData = new Page<>(list.getCurrent(), list.getSize(), list.getTotal());
        pageData.setRecords(BeanMapper.mapList(list.getRecords(), SubDeclarePlanVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


}
