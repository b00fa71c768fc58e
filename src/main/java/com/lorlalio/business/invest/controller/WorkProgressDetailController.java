/*
 * Exposes HTTP endpoints under workProgressDetail to save, read, delete, list, export and pick
 * work progress detail records. Saving gives new records a bill code and links each detail to a
 * project-level work progress header, creating that header when the project has none yet. List
 * queries are limited to the current tenant and to the organizations the user may see, which are
 * looked up through the org API. Export instead uses the login organization and its children.
 * Entities and VOs are converted with BeanMapper in both directions at every endpoint.
 */
package com.lorlalio.business.invest.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.invest.bean.ProjectAdvanceSetEntity;
import com.lorlalio.business.invest.bean.WorkProgressDetailEntity;
import com.lorlalio.business.invest.bean.WorkProgressEntity;
import com.lorlalio.business.invest.service.IProjectAdvanceSetService;
import com.lorlalio.business.invest.service.IWorkProgressDetailService;
import com.lorlalio.business.invest.service.IWorkProgressService;
import com.lorlalio.business.invest.vo.WorkProgressDetailVO;
import com.lorlalio.business.invest.vo.WorkProgressVO;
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
@RequestMapping("workProgressDetail")
public class WorkProgressDetailController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule key sent to billCodeApi together with the tenant id and the incoming VO when a new
     * detail needs a bill code.
     */
    private static final String BILL_CODE = "invest_work_progress_detail";
    @Autowired
    private IWorkProgressDetailService service;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IWorkProgressService progressService;
    /**
     * New headers are saved by calling this controller's saveOrUpdate directly as a Java method,
     * not through an HTTP request.
     */
    @Autowired
    private WorkProgressController progressController;
    @Autowired
    private IProjectAdvanceSetService projectAdvanceSetService;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<WorkProgressDetailVO> saveOrUpdate(@RequestBody WorkProgressDetailVO saveOrUpdateVO) {
        WorkProgressDetailEntity entity = BeanMapper.map(saveOrUpdateVO, WorkProgressDetailEntity.class);
        // A null id and an id of 0 both count as a new record. Only new records get a generated
        // bill code, so an update keeps whatever bill code the VO carried.
        if(entity.getId() == null || entity.getId() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // If code generation fails, a BusinessException is thrown before anything is stored.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        //查询是否有工程形象进度主表数据
        QueryParam param = new QueryParam();
        // Headers are looked up by project id alone. When several match, the first one in the
        // returned list becomes the parent.
        param.getParams().put("projectId", new Parameter("eq", entity.getProjectId()));
        List<WorkProgressEntity> workProgressEntities = this.progressService.queryList(param);
        //如果项目找到可以直接存储
        if(CollectionUtils.isNotEmpty(workProgressEntities)){
            entity.setPid(workProgressEntities.get(0).getId());
        }else{
            //没找到则新建一个主表数据
            WorkProgressVO workProgressEntity = new WorkProgressVO();
            workProgressEntity.setOrgId(entity.getOrgId());
            workProgressEntity.setOrgName(entity.getOrgName());
            workProgressEntity.setProjectId(entity.getProjectId());
            workProgressEntity.setProjectCode(entity.getProjectCode());
            workProgressEntity.setProjectName(entity.getProjectName());
            // The detail's projectId is also used as the key into the project advance settings.
            // The header's plan dates, cycle, type, departments, overview and investment scale are
            // copied from that record.
            ProjectAdvanceSetEntity projectAdvanceSetEntity = this.projectAdvanceSetService.selectById(entity.getProjectId());
            workProgressEntity.setPlanBeginDate(projectAdvanceSetEntity.getPlanBeginDate());
            workProgressEntity.setPlanFinishDate(projectAdvanceSetEntity.getPlanFinishDate());
            workProgressEntity.setProjectCycleNum(projectAdvanceSetEntity.getProjectCycleNum());
            workProgressEntity.setEngineeringTypeName(projectAdvanceSetEntity.getEngineeringTypeName());
            workProgressEntity.setProjectSetDepartmentName(projectAdvanceSetEntity.getProjectSetDepartmentName());
            workProgressEntity.setProjectManagementName(projectAdvanceSetEntity.getProjectManagementName());
            workProgressEntity.setProjectOverview(projectAdvanceSetEntity.getProjectOverview());
            workProgressEntity.setTotalInvestmentScale(projectAdvanceSetEntity.getTotalInvestmentScale());
            // Work list, stage, progress and actual finish date of the new header come from the
            // detail being saved.
            workProgressEntity.setWorkListName(entity.getWorkListName());
            workProgressEntity.setStage(entity.getStage());
            workProgressEntity.setProgress(entity.getProgress());
            workProgressEntity.setActualFinishDate(entity.getActualFinishDate());
            CommonResponse<WorkProgressVO> workProgressVOCommonResponse = this.progressController.saveOrUpdate(workProgressEntity);
            // Only a response code of 0 is treated as success. In any other case pid keeps the
            // value mapped from the incoming VO.
            if(workProgressVOCommonResponse.getCode() == 0){
                entity.setPid(workProgressVOCommonResponse.getData().getId());
            }
        }
        // Runs only after pid has been resolved, so the stored detail points at the header found
        // or created above.
        service.saveOrUpdate(entity, false);
        // The response is mapped from the entity after saving, so it carries the generated bill
        // code and the resolved pid.
        WorkProgressDetailVO vo = BeanMapper.map(entity, WorkProgressDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<WorkProgressDetailVO> queryDetail(Long id) {
        WorkProgressDetailEntity entity = service.selectById(id);
        WorkProgressDetailVO vo = BeanMapper.map(entity, WorkProgressDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<WorkProgressDetailVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            for (WorkProgressDetailVO vo: vos) {

            }
        }

        // The ids of all posted VOs are collected and passed to removeByIds in a single call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<WorkProgressDetailVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Every list query is limited to the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        // authOrgIds is a comma-separated list of numeric ids, for example "3,7", which becomes
        // [3, 7]. A part that is not numeric makes Long.parseLong throw NumberFormatException.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            // Any failed org lookup throws a BusinessException through getRespData before the
            // query runs.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            //没有配置授权组织--->只查询当前登录所属组织的业务
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Returned organizations are split into departments and all other organization types.
        orgVOList.stream().forEach(org -> {
            //组织类型5为部门
            if (5 == org.getOrgType().intValue()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // Non-department organizations take priority. For orgs 10 (type 1) and 11 (type 5) the
        // filter becomes orgId in [10], and departments are used only when no other organization
        // was returned. If both lists are empty, no orgId filter is added.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        IPage<WorkProgressDetailEntity> page = service.queryPage(param, false);
        // The page is rebuilt with the same current page, size and total, and only the records are
        // converted to VOs.
        IPage<WorkProgressDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), WorkProgressDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    /**
     * 提取返回值中的data属性数据
     *
     * @param resp      返回值
     * @param isMustSuc 是否必须成功
     * @return Object
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // With isMustSuc false, the data is returned even when the call failed.
        if (isMustSuc && !resp.isSuccess()) {
            // A null or blank errMsg falls back to a generic RPC failure message. With a single
            // argument, isNoneBlank behaves like isNotBlank.
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        // Callers cast this Object to the type they expect. The list endpoint casts it to
        // List<OrgVO>.
        return resp.getData();
    }
    
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        //当前登录组织及其下级组织
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<WorkProgressDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The rows are put under the key "records" in the bean map that ExcelExport uses, and the
        // result is written to the response as WorkProgressDetail-export.xlsx.
        beans.put("records", list);
        ExcelExport.getInstance().export("WorkProgressDetail-export.xlsx", beans, response);
    }

    /**
     * 参照列表查询
     *
     *
     * @param pageNumber 页码
     * @param pageSize   每页条数
     * @param condition  其他过滤情况
     * @param searchObject    搜索控件值
     */
    @RequestMapping(value = "/refWorkProgressDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<WorkProgressDetailVO>> refWorkProgressDetailData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // The reference lookup builds a fresh QueryParam from request parameters. pageNumber and
        // pageSize are required, while condition, searchObject and searchText may be absent.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only the tenant filter is applied here. Unlike queryList, no organization scoping is
        // added.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // condition is parsed with fastjson only when it is not empty. Malformed JSON makes
        // parseObject throw.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<WorkProgressDetailEntity> page = service.queryPage(param, false);
        IPage<WorkProgressDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        // Converts the page records to VOs the same way as queryList, keeping current page, size
        // and total.
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), WorkProgressDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
