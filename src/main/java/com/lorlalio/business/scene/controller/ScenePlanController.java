/*
 * Serves HTTP endpoints for a project's scene plans and their detail rows. Saving maps the request
 * onto an entity and gives a new plan a code from the bill-code service. It refuses a second live
 * plan for the same project and flags formula detail rows before the plan service stores it. The
 * detail query fills each row's finish time and lag days from summary records, or else from
 * today's date. List and export limit results to the tenant and to orgs below the user's
 * authorized or current org, and the reference endpoint pages key-node details of the newest
 * effective plan.
 */
package com.lorlalio.business.scene.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.scene.bean.ScenePlanDetailEntity;
import com.lorlalio.business.scene.bean.ScenePlanEntity;
import com.lorlalio.business.scene.bean.ScenePlantotalDetailEntity;
import com.lorlalio.business.scene.service.IScenePlanDetailService;
import com.lorlalio.business.scene.service.IScenePlanService;
import com.lorlalio.business.scene.service.IScenePlantotalDetailService;
import com.lorlalio.business.scene.vo.ScenePlanDetailVO;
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
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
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
 * Spring MVC controller mounted under "scenePlan"; every endpoint writes its result as the
 * response body instead of resolving a view.
 */
@Controller
@RequestMapping("scenePlan")
public class ScenePlanController implements Serializable{
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed with the tenant id to the bill-code service whenever a plan without an id
     * is saved.
     */
    private final static String BILL_CODE = "SCENE_PlAN_CODE";

    @Autowired
    private IScenePlanService service;
    @Autowired
    private IScenePlanDetailService detailService;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IScenePlantotalDetailService scenePlantotalDetailService;
    /**
     * Same service type as detailService: queryDetail reads rows through this field,
     * refScenePlanData through detailService.
     */
    @Autowired private IScenePlanDetailService scenePlanDetailService;

    /**
     * 主数据保存
     * @param saveOrUpdateVO
     * @return CommonResponse<ScenePlanVO>
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ScenePlanVO> saveOrUpdate(@RequestBody ScenePlanVO saveOrUpdateVO){

        // The mapped entity carries the request's detail rows, which the loop below reads through
        // getDetailList.
        ScenePlanEntity entity = BeanMapper.map(saveOrUpdateVO, ScenePlanEntity.class);
        QueryWrapper<ScenePlanEntity> listQuerWrapper = new QueryWrapper<ScenePlanEntity>();
        listQuerWrapper.eq("project_id", entity.getProjectId());
        // Only live plans (dr 0) of the same project count as duplicates.
        listQuerWrapper.eq("dr", 0);
        // The plan's own id is left out of the duplicate check when the request carries an
        // id. Without that exclusion, a plan being edited would match itself.
        if(entity.getId() != null && entity.getId() != 0) {
            listQuerWrapper.ne("id",entity.getId());
        }

        // An id of null or 0 marks a new plan; an existing plan keeps the bill code it arrived
        // with.
        if(entity.getId() == null || entity.getId() == 0){  //为主单据生成编码
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        //判断一个项目只能存在一个工期计划
        List<ScenePlanEntity> scenePlanList = service.list(listQuerWrapper);
        if(scenePlanList.size()!=0)
        {
            throw new BusinessException("一个项目只能存在一个工期计划");
        }
        List<ScenePlanDetailEntity> scenePlanDetailList = entity.getDetailList();

        // A row gets detail flag "1" only when its control type is exactly "gs"; any other value,
        // null included, gives "0".
        for (ScenePlanDetailEntity scenePlanDetailEntity : scenePlanDetailList) {
            if("gs".equals(scenePlanDetailEntity.getControlType())){            //根据控制方式判断是否为公式详细
                scenePlanDetailEntity.setDetailFlag("1");
            }else {
                scenePlanDetailEntity.setDetailFlag("0");
            }
        }
        service.saveOrUpdate(entity, false);
        // Mapped after the save, so the returned VO includes the bill code generated above.
        ScenePlanVO vo =  BeanMapper.map(entity, ScenePlanVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情数据
     * @param id 单据id
     * @return CommonResponse<ScenePlanVO>
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ScenePlanVO> queryDetail(Long id){
        ScenePlanEntity entity =  service.selectById(id);
        QueryWrapper<ScenePlanDetailEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("dr",0);
        queryWrapper.eq("plan_id",id);
        // Only live detail rows of this plan are loaded, earliest start date first, and are
        // attached to the entity before mapping so they reach the VO.
        queryWrapper.orderByAsc("detail_star_date");
        List<ScenePlanDetailEntity>  ScenePlanDetailList = scenePlanDetailService.list(queryWrapper);

        entity.setDetailList(ScenePlanDetailList);
        //转vo
        ScenePlanVO vo = BeanMapper.map(entity, ScenePlanVO.class);
        List<ScenePlanDetailVO> detailList = vo.getDetailList();
        detailList.forEach(i->{
            // Each detail row looks up its summary records by detail id; when any exist, the first
            // record's finish time and lag days are copied onto the row.
            List<ScenePlantotalDetailEntity> FinshTimeList = scenePlantotalDetailService.getFinshTime(i.getId());
            if(FinshTimeList.size()>0&&FinshTimeList!=null){
                i.setFinishTime(FinshTimeList.get(0).getFinishTime());
                i.setLagDays(FinshTimeList.get(0).getLagDays());
            }else{
                // With no summary record, lag is counted from the detail end date to today in the
                // system default zone. Example: end date on the 10th, today the 13th, gives 3,
                // stored as "3".
                LocalDate nowDate = LocalDate.now();

// Date转LocalDate
                LocalDate endDate = i.getDetailEndDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                long  lagDayNum = ChronoUnit.DAYS.between(endDate, nowDate);
                // An end date of today or later gives zero or a negative count, and lagDays then
                // stays as mapped from the entity.
                if(lagDayNum>0){
                    i.setLagDays(String.valueOf(lagDayNum));
                }
            }
        });
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 批量删除主子表数据
     * @param vos
     * @return CommonResponse<String>
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ScenePlanVO> vos){

        if(ListUtil.isNotEmpty(vos)){
            for(ScenePlanVO vo : vos){
            }
        }

        // Ids are taken from each posted VO and removed in one service call.
        this.service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    /**
     * 列表数据查询
     * @param param QueryParam
     * @return CommonResponse<IPage<ScenePlanVO>>
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ScenePlanVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Appending to the caller's fuzzy-field list makes the search text also match bill code
        // and project name.
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        // Rows are limited to the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // authOrgIds is a comma-separated id list. "12,15" becomes [12, 15], and the children of
        // both orgs are fetched. Without it, the children of the current org are used.
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())),true,"查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),true,"查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Each child org goes into exactly one of the two lists according to whether its type is
        // 5.
        orgVOList.stream().forEach(org -> {
            // 组织类型5为部门
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // Orgs of type 5 narrow the list, through an "in" filter on orgId. If no department
        // is found, the other orgs are used for the filter instead.
        if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        } else if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        }

        IPage<ScenePlanEntity> page = service.queryPage(param, false);
        // A fresh VO page copies current page, size and total from the entity page, and the
        // records are mapped to VOs below.
        IPage<ScenePlanVO> pageData = new Page<>(page.getCurrent(), page.getSize(),page.getTotal());

        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ScenePlanVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    /**
     * Throws a BusinessException with errMsg, or a default text when errMsg is blank, if success
     * is required and the call failed. Otherwise it returns the response data unchanged, and
     * callers cast it to the type they expect.
     */
    private Object getRespData(CommonResponse<?> resp,boolean isMustSuc,String errMsg){
        if (isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
        }
        return resp.getData();
    }
    /**
     * excel导出
     * @param param
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        // Export reads one page of at most 10,000 rows, starting from page 1.
        param.setPageIndex(1);
        param.setPageSize(10000);
        // Here the tenant filter is put under the key "tenant_id", while queryList uses
        // "tenantId".
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<OrgVO> orgVOList = new ArrayList<>();

        Long orgId = InvocationInfoProxy.getOrgId();

        // Export always scopes to the children of the current org, with no authorized-org lookup
        // and no department split.
        CommonResponse<List<OrgVO>> orgListResp = iOrgApi.findChildrenByParentId(orgId);

        if(!orgListResp.isSuccess()){
            throw new BusinessException("合同分页列表查询失败, 查询组织信息失败！");
        }
        orgVOList = orgListResp.getData();
        // All child org ids, of any type, form the "in" filter.
        param.getParams().put("orgId", new Parameter("in", orgVOList.stream().map(OrgVO::getId).collect(Collectors.toList())));
        List<ScenePlanEntity> list = service.queryList(param);
        JSONObject queryExcelParam = new JSONObject();
        Map<String, Object> beans = new HashMap<>();
        // The template receives the VO list under the key "records" and writes the workbook to the
        // servlet response.
        beans.put("records", BeanMapper.mapList(list, ScenePlanVO.class));
        ExcelExport.getInstance().export("ScenePlan-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refScenePlanData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ScenePlanDetailVO>> refScenePlanData(@RequestParam Integer pageNumber,
                                                                         @RequestParam Integer pageSize,
                                                                         @RequestParam(value = "condition", required = false) String condition,
                                                                         @RequestParam(value = "searchText", required = false) String searchText){
        // The paging values and search text come straight from the request, and the search text is
        // matched against detail name and memo.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchText(searchText);
        param.getFuzzyFields().add("detailName");
        param.getFuzzyFields().add("detailMemo");

        QueryWrapper<ScenePlanEntity> scenePlanWrapper = new QueryWrapper<>();

        // condition is a JSON text. A key is detected by a substring test on the raw text and then
        // read as a Long; for example {"projectId":7} adds project_id = 7.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject con = JSONObject.parseObject(condition);
            //项目ID
            if (condition.contains("projectId")) {
                scenePlanWrapper.eq("project_id",con.getLong("projectId"));
            }

            //组织ID
            if (condition.contains("orgId")) {
                scenePlanWrapper.eq("org_id",con.getLong("orgId"));
            }
        }
        // Only live plans of this tenant with bill state 1 or 3 are eligible.
        scenePlanWrapper.in("bill_state",1,3);
        scenePlanWrapper.eq("dr",0);
        scenePlanWrapper.eq("tenant_id", InvocationInfoProxy.getTenantid());
        scenePlanWrapper.orderByDesc("create_time");
        // With throwEx false, getOne does not throw on several matches; the descending create_time
        // order makes the first match the newest plan.
        ScenePlanEntity planEntity = service.getOne(scenePlanWrapper, false);

        // The reference list is tied to the newest plan found here. When no such plan exists, the
        // request fails with a business error instead of returning an empty page.
        if(planEntity != null){
            long planId = planEntity.getId();
            param.getParams().put("planId", new Parameter("eq", planId));
            // Only details of that plan marked as key nodes ("Y") are listed.
            param.getParams().put("isKeynode", new Parameter("eq", "Y"));
            //排除已被汇总的里程碑计划
            param.getParams().put("id", new Parameter("sql", "id not in (select espd.plan_detail_id from ejc_scene_plantotal esp left " +
                    " join  ejc_scene_plantotal_detail espd on esp.id=espd.pid where esp.dr=0 and esp.bill_state in (1,3) and espd.finish_time is not null)"));

            IPage<ScenePlanDetailEntity> page = detailService.queryPage(param, false);
            IPage<ScenePlanDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
            List<ScenePlanDetailVO> detailVOList = BeanMapper.mapList(page.getRecords(), ScenePlanDetailVO.class);
            detailVOList.forEach(i ->{
                // The display label is "是" for isKeynode "Y" and "否" for any other value.
                if("Y".equals(i.getIsKeynode())){
                    i.setKeyNode("是");
                }else{
                    i.setKeyNode("否");
                }
            });
            pageData.setRecords(detailVOList);

            return CommonResponse.success("查询参照数据成功！", pageData);
        }else{
            throw new BusinessException("该项目未有生效的工期计划！");
        }

    }

}
