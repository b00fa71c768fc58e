/*
 * Serves HTTP endpoints for return-visit handling detail records: save or update, single lookup,
 * batch delete, paged list, Excel export and a paged lookup by search text. Save maps the request
 * VO to an entity and stamps the current user's name; for a new record it also fetches a bill code
 * from the bill code service before persisting. List and export share one scoping step: they add a
 * tenant filter, resolve an org to its children through the org API, and replace the client's
 * orgId filter with an "in" list of those child ids. Remote org responses are unwrapped by
 * getRespData, which turns a failed call into a BusinessException.
 */
package com.lorlalio.business.projectmanage.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.projectmanage.bean.ReturnVisitHandleDetailEntity;
import com.lorlalio.business.projectmanage.service.IReturnVisitHandleDetailService;
import com.lorlalio.business.projectmanage.vo.ReturnVisitHandleDetailVO;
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

/**
 * 回访处理详情页接口类
 */
@Controller
@RequestMapping("returnVisitHandleDetail")
public class ReturnVisitHandleDetailController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to the bill code service each time a new record is saved.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IReturnVisitHandleDetailService service;

    /**
     * Source of the current user's context, which supplies the user name stamped on records and
     * the authorized org ids used by isAuthOrg.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存或修改接口
     *
     * @param saveOrUpdateVO 回访处理详情页VO
     * @return 回访处理详情页VO
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ReturnVisitHandleDetailVO> saveOrUpdate(@RequestBody ReturnVisitHandleDetailVO saveOrUpdateVO) {
        ReturnVisitHandleDetailEntity entity = BeanMapper.map(saveOrUpdateVO, ReturnVisitHandleDetailEntity.class);
        UserContext userContextCache = sessionManager.getUserContext();
        // Both a null id and an id of 0 count as a new record, so either one gets a creator name
        // and a fresh bill code instead of an updater name.
        if ((entity.getId() == null) || (entity.getId() == 0l)) {
            entity.setCreateUserName(userContextCache.getUserName());
            // The request VO itself goes into the bill code request along with the current tenant
            // id.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code request throws before anything is persisted, so no new record is saved
            // without a bill code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常，编码生成失败，请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        } else {
            entity.setUpdateUserName(userContextCache.getUserName());
        }
        service.saveOrUpdate(entity , false);
        // The mapping runs after the save, so the returned VO reflects the entity as it stands
        // after the service call, including the bill code set above.
        ReturnVisitHandleDetailVO vo = BeanMapper.map(entity, ReturnVisitHandleDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情接口
     *
     * @param id 回访处理详情页Id
     * @return 回访处理详情页VO
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ReturnVisitHandleDetailVO> queryDetail(Long id) {
        ReturnVisitHandleDetailEntity entity = service.selectById(id);
        ReturnVisitHandleDetailVO vo = BeanMapper.map(entity, ReturnVisitHandleDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除接口
     *
     * @param vos 回访处理详情页VOS
     * @return 删除结果信息
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ReturnVisitHandleDetailVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (ReturnVisitHandleDetailVO vo : vos) {
            }
        }
        // Ids are collected from the request VOs in order and removed with one service call.
        service.removeByIds(vos.stream().map(ReturnVisitHandleDetailVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表接口
     *
     * @param param 回访处理详情页queryParam.
     * @return 回访处理详情页VO页.
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ReturnVisitHandleDetailVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // 租户ID
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The authorized org ids arrive as one comma-separated string, which isAuthOrg splits.
        UserContext userContextCache = sessionManager.getUserContext();
        String projects = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // With no orgId filter, or one whose value is null, scoping starts from the invocation's
        // current org and no permission check runs. An explicit orgId must first pass isAuthOrg.
        if (!param.getParams().containsKey("orgId") || param.getParams().get("orgId").getValue() == null) {
            orgVOList = getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            // Converting through toString lets a JSON number or a numeric string both work; a
            // non-numeric value throws NumberFormatException.
            Long orgId = Long.valueOf(param.getParams().get("orgId").getValue().toString());
            if (!isAuthOrg(projects, orgId)) {
                throw new BusinessException("查询失败，无权查看该组织数据。");
            }
            orgVOList = getRespData(iOrgApi.findChildrenByParentId(orgId), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> commonOrgIds.add(org.getId()));
        // If the org service returns orgs 11 and 12 for parent 10, the orgId filter becomes "in
        // [11, 12]". If it returns nothing, the orgId filter is left as the client sent it, or
        // left absent.
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        IPage<ReturnVisitHandleDetailEntity> page = service.queryPage(param, false);
        // Paging values come from the entity page unchanged; only the records are mapped to VOs.
        IPage<ReturnVisitHandleDetailVO> pageData = new Page<ReturnVisitHandleDetailVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),ReturnVisitHandleDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Splits the authorized ids on commas, for example "3,7" becomes [3, 7], and asks the org
     * service for the children of all of them. A blank string falls back to the children of the
     * current invocation org. Each entry must be bare digits, since Long.parseLong rejects spaces.
     * Returns true only if orgId matches the id of a returned org.
     */
    private boolean isAuthOrg(String authOrgIds, Long orgId) {
        List<OrgVO> authOrgVOList = StringUtils.isNotBlank(authOrgIds)
                ? getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。")
                : getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        return authOrgVOList.stream().anyMatch(org -> orgId.equals(org.getId()));
    }

    /**
     * When isMustSuc is false, the data is returned even from a failed response. A blank errMsg
     * falls back to a generic RPC failure message.
     */
    private <T> T getRespData(CommonResponse<T> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * excel导出接口
     *
     * @param param    查询条件
     * @param response 导出响应
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // 租户ID
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The client's paging values are overwritten with page 1 and size -1 before the list
        // query.
        param.setPageIndex(1);
        param.setPageSize(-1);
        UserContext userContextCache = sessionManager.getUserContext();
        String projects = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // Applies the same org resolution and permission check as queryList, so export rows are
        // limited in the same way.
        if (!param.getParams().containsKey("orgId") || param.getParams().get("orgId").getValue() == null) {
            orgVOList = getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            Long orgId = Long.valueOf(param.getParams().get("orgId").getValue().toString());
            if (!isAuthOrg(projects, orgId)) {
                throw new BusinessException("查询失败，无权查看该组织数据。");
            }
            orgVOList = getRespData(iOrgApi.findChildrenByParentId(orgId), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> commonOrgIds.add(org.getId()));
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        // The entity list goes under the "records" key of the map handed to the exporter. The
        // exporter writes to the servlet response, so the method returns nothing.
        List<ReturnVisitHandleDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        ExcelExport.getInstance().export("ReturnVisitHandleDetail-export.xlsx", beans, response);
    }


    /**
     * 参照接口
     *
     * @param pageNumber   页码
     * @param pageSize     每页条数
     * @param condition    查询条件
     * @param searchObject 查询域
     * @param searchText   搜索内容
     * @return 回访处理详情页VO页
     */
    @RequestMapping(value = "/refReturnVisitHandleDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ReturnVisitHandleDetailVO>> refReturnVisitHandleDetailData(@RequestParam Integer pageNumber,
                                                                                          @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds the query from request parameters alone; this lookup applies the tenant filter
        // but none of the org scoping used by queryList.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // 租户ID
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);

        }

        // Results are paged the same way as in queryList, with entity records mapped to VOs and
        // the paging values copied over.
        IPage<ReturnVisitHandleDetailEntity> page = this.service.queryPage(param, false);
        IPage<ReturnVisitHandleDetailVO> pageData = new Page<ReturnVisitHandleDetailVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),ReturnVisitHandleDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
