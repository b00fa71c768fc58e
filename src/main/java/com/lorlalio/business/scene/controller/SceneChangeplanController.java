/*
 * Handles the HTTP requests for change records that are linked to a project's schedule plan. It
 * saves them, giving new ones a generated bill code, and it reads one by id, deletes a batch,
 * lists them a page at a time, exports them to Excel and serves a paged reference lookup. It also
 * returns a project's approved plan together with its detail rows. Each endpoint maps between VO
 * and entity with BeanMapper and hands persistence to the injected services. Tenant and
 * organization come from InvocationInfoProxy and the session, so the controller keeps no state of
 * its own between calls.
 */
package com.lorlalio.business.scene.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.scene.bean.SceneChangeplanEntity;
import com.lorlalio.business.scene.bean.ScenePlanDetailEntity;
import com.lorlalio.business.scene.bean.ScenePlanEntity;
import com.lorlalio.business.scene.service.ISceneChangeplanService;
import com.lorlalio.business.scene.service.IScenePlanDetailService;
import com.lorlalio.business.scene.service.IScenePlanService;
import com.lorlalio.business.scene.vo.SceneChangeplanVO;
import com.lorlalio.business.scene.vo.ScenePlanVO;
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
@RequestMapping("scenechangePlan")
public class SceneChangeplanController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed to billCodeApi together with the tenant id to obtain a bill code, requested
     * only when a record without an id is saved.
     */
    private static final String BILL_CODE = "SCENE_CHANGEPlAN_CODE";
    @Autowired
    private ISceneChangeplanService service;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IScenePlanService scenePlanService;
    @Autowired
    private IScenePlanDetailService scenePlanDetailService;

    @RequestMapping(value="/saveOrUpdate", method= RequestMethod.POST)
	@ResponseBody
    public CommonResponse<SceneChangeplanVO> saveOrUpdate(@RequestBody SceneChangeplanVO saveOrUpdateVO) {
    	SceneChangeplanEntity entity = BeanMapper.map(saveOrUpdateVO, SceneChangeplanEntity.class);
        // A null or zero id marks a new record, so only new records get a bill code and updates
        // keep theirs. A failed code response throws before anything is written.
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        //根据项目id查询项目计划，关联到变更单
        QueryWrapper<ScenePlanEntity> planWrapper = new QueryWrapper<>();
        planWrapper.eq("dr",0);
        planWrapper.eq("project_id",saveOrUpdateVO.getProjectId());
        ScenePlanEntity scenePlanEntity = scenePlanService.getOne(planWrapper);
        if (scenePlanEntity == null) {
            throw new BusinessException("该项目未有工期计划，无法保存变更单");
        }
        // changeId is set from the found plan on every save, so an update is also relinked to the
        // project's current live plan.
        entity.setChangeId(scenePlanEntity.getId());
        service.saveOrUpdate(entity, false);
        // Mapping back from the saved entity lets the returned VO carry the bill code and changeId
        // set above.
        SceneChangeplanVO vo = BeanMapper.map(entity, SceneChangeplanVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value="/queryDetail", method=RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SceneChangeplanVO> queryDetail(Long id){
        //根据id查询主表
        SceneChangeplanEntity entity = service.selectById(id);
        SceneChangeplanVO vo = BeanMapper.map(entity, SceneChangeplanVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value="/delete", method = { RequestMethod.POST })
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SceneChangeplanVO> vos){
        if(ListUtil.isNotEmpty(vos)){
            for(SceneChangeplanVO vo: vos){
            }
        }
        // The ids of every posted VO are gathered and removed in a single service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value="/queryList", method=RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SceneChangeplanVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        // Map.put replaces any client-supplied tenantId filter with the caller's own tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList=null;
        // authOrgIds is a comma-separated id list, so "3,7" becomes [3L, 7L] and the children of
        // both are fetched. A non-numeric entry throws NumberFormatException. Without that list,
        // only the children of the caller's current org are used.
        if(StringUtils.isNotBlank(authOrgIds)){
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        }else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Orgs of type 5 go into departmentIds and every other type goes into commonOrgIds.
        orgVOList.stream().forEach(
                org->{
                    if(org.getOrgType() == 5){
                        departmentIds.add(org.getId());
                    }else{
                        commonOrgIds.add(org.getId());
                    }
                }
        );
        // If any departments were found, the list is limited to them alone. Example: children with
        // ids 10, 11, 12 and types 5, 1, 5 give orgId in [10, 12]. Otherwise it falls back to all
        // the non-department orgs.
        if (CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("orgId", new Parameter("in",departmentIds));
        }else{
            param.getParams().put("orgId", new Parameter("in",commonOrgIds));
        }
        IPage<SceneChangeplanEntity> page = service.queryPage(param, false);
        // The entity page is rebuilt as a VO page with the same current page, size and total, and
        // its records are mapped one by one.
        IPage<SceneChangeplanVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SceneChangeplanVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    /**
     * Throws BusinessException when success is required and the response failed, using errMsg or a
     * default text if errMsg is blank. Otherwise it returns the raw data, which callers cast. When
     * isMustSuc is false, the data is returned even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value="/getProjectPlan", method=RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ScenePlanVO> getProjectPlan(Long projectId){
        QueryWrapper<ScenePlanEntity> queryWrapper =new QueryWrapper<>();
        queryWrapper.eq("project_id",projectId);
        // Only plans in bill_state 1 or 3 count here, further restricted to live rows of the
        // caller's tenant. When none is found, an error response is returned rather than an
        // exception thrown.
        queryWrapper.in("bill_state",new Object[]{1,3});
        queryWrapper.eq("dr",0);
        queryWrapper.eq("tenant_id",InvocationInfoProxy.getTenantid());
        ScenePlanEntity entity = scenePlanService.getOne(queryWrapper);
        if(entity == null){
            return CommonResponse.error("改项目未有已审批的工期计划");
        }
        QueryWrapper<ScenePlanDetailEntity> queryListWrapper =new QueryWrapper<>();
        // The plan's live detail rows are loaded by its id and attached before mapping, so the
        // returned VO includes them.
        queryListWrapper.eq("plan_id",entity.getId());
        queryListWrapper.eq("dr",0);
        List<ScenePlanDetailEntity> entityList = scenePlanDetailService.list(queryListWrapper);
        entity.setDetailList(entityList);
        ScenePlanVO vo = BeanMapper.map(entity, ScenePlanVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/excelExport",method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index 1 and page size -1 are set before the export query runs.
        param.setPageIndex(1);
        param.setPageSize(-1);

        // Unlike queryList, this filter takes every child of the current org regardless of type.
        // It reads the response data without checking whether the call succeeded.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(
                BaseVO::getId).collect(Collectors.toList())));

        List<SceneChangeplanEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The rows are exposed under the key records for the named export template, which writes
        // the workbook straight into the servlet response.
        beans.put("records", list);

        ExcelExport.getInstance().export("ScenechangePlan-export.xlsx", beans, response);
    }

    @RequestMapping(value="/refScenechangePlanData", method=RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<SceneChangeplanVO>> refScenechangePlanData(@RequestParam  Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // The paging and search values come straight from the request parameters. Apart from that
        // search, the only filter added is the tenant; no organization scope is applied here.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
             JSONObject conditions = JSONObject.parseObject(condition);
        }
        // The same entity-to-VO page conversion as in queryList.
        IPage<SceneChangeplanEntity> page = service.queryPage(param, false);
        IPage<SceneChangeplanVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SceneChangeplanVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
