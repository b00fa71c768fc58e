/*
 * Manages monthly material plans, with plan type 0 for consumables and 1 for concrete. It pages
 * and exports concrete plans, filtered by the current tenant and by organization, and it saves
 * plans and looks them up by bill code. On save, the bill code is generated or checked for
 * duplicates, the project is checked for an existing plan in the same month, and plan details are
 * initialized before the base class persists the entity. Several steps call queryPage, queryList,
 * queryByCode and monthQueryPlan through the injected IMonthPlanService field rather than on this
 * instance directly.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import cn.hutool.core.date.DateUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.MonthPlanDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.MonthPlanEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.mapper.MonthPlanMapper;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IMonthPlanDetailService;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IMonthPlanService;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.MonthPlanVO;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.PlanTypeEnum;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
import org.springframework.stereotype.Service;

@Service("promaterialMonthPlanService")
public class MonthPlanServiceImpl extends BaseServiceImpl<MonthPlanMapper, MonthPlanEntity> implements IMonthPlanService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private  static final String BILL_CODE_C = "MONTH_PLAN_CODE"; //消耗材计划


    private  static final String BILL_CODE_H = "HNTYJH01"; //混凝土计划


    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IMonthPlanService service;

    @Autowired
    private IMonthPlanDetailService monthPlanDetailService;

    @Autowired
    private MonthPlanMapper mapper;



    @Override
    public IPage<MonthPlanVO> queryConcreteList(QueryParam param) {
        // Adds the fuzzy-match fields to the caller's own list, so that list must be mutable, and
        // reusing the same param adds the names again.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("operatorName");
        fuzzyFields.add("orgName");

        // These tenant and plan-type filters overwrite any values the caller put under the same
        // keys.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("planType", new Parameter("eq", PlanTypeEnum.混泥土.getCode()));

        /**
         * 若用户没有选择organization，则累加查询当前登录用户身份下的所有部门
         */
        if (!param.getParams().containsKey("orgId")) {
            // authOrgIds is a comma-separated id string, so "3,7" becomes [3, 7]; any non-numeric
            // piece makes Long.parseLong throw. Without it, the children of the current invocation
            // org are used.
            UserContext userContextCache = sessionManager.getUserContext();
            String authOrgIds = userContextCache.getAuthOrgIds();
            List<OrgVO> orgVOList = null;
            if (StringUtils.isNotBlank(authOrgIds)) {
                orgVOList = (List<OrgVO>) this.getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
            } else {
                orgVOList = (List<OrgVO>) this.getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
            }
            List<Long> commonOrgIds = new ArrayList<>(), departmentIds = new ArrayList<>();
            orgVOList.stream().forEach(org -> {
                // 组织类型 5 为部门
                if (5 == org.getOrgType().intValue()) {
                    departmentIds.add(org.getId());
                } else {
                    commonOrgIds.add(org.getId());
                }
            });
            // Non-department orgs take priority. For orgs {1 of type 2, 8 of type 5}, only
            // parentOrgId in [1] is applied and department 8 is ignored. The orgId filter is used
            // only when every org is a department, and no org filter is added when the list is
            // empty.
            if (CollectionUtils.isNotEmpty(commonOrgIds)) {
                param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
            } else {
                if (CollectionUtils.isNotEmpty(departmentIds)) {
                    param.getParams().put("orgId", new Parameter("in", departmentIds));
                }
            }
        }
        // The entity page is rebuilt as a VO page that keeps the current page, page size and total
        // of the original.
        IPage<MonthPlanEntity> page = service.queryPage(param, false);
        IPage<MonthPlanVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),MonthPlanVO.class));
        return pageData;
    }



    /**
     * Throws only when isMustSuc is true and the call failed, using errMsg or a default text;
     * otherwise it returns the data even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }


    @Override
    public void excelConcreteExport(QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The export reads every matching row into one list, starting from page 1 with page size
        // -1 as set here.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("planType", new Parameter("eq", PlanTypeEnum.混泥土.getCode()));

        // Unlike the paged query, this always replaces any orgId filter with the children of the
        // current org, and it reads getData without checking whether the call succeeded.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId())
                .getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<MonthPlanEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<>();
        List<MonthPlanVO> voList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            voList = BeanMapper.mapList(list, MonthPlanVO.class);
            voList.forEach(vo -> {
                //单据状态转为名称
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
            });
        }
        // The template reads the rows under the "records" key; when nothing matches, an empty list
        // is exported.
        beans.put("records", voList);
        ExcelExport.getInstance().export("ConcreteMonthPlan-export.xlsx", beans, response);

    }

    @Override
    public boolean monthQueryPlan(Long projectId, Date planMonth, Integer planType, Long id) {
        try {
            // Formatting to year-month means any day within the same month matches. Any failure,
            // including in the mapper call, is rethrown as a BusinessException after printing the
            // stack trace.
            String monthDate = DateFormatUtil.formatDate("yyyy-MM", planMonth);
            List<MonthPlanVO> list = baseMapper.monthQueryPlan(id, monthDate,planType,projectId);
            if (CollectionUtils.isNotEmpty(list)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("该项目本月已是否存在月计划校验失败！");
        }
        return false;
    }

    @Override
    public CommonResponse<MonthPlanVO> saveOrUpdate(MonthPlanVO saveorUpdateVO) {
        MonthPlanEntity entity = BeanMapper.map(saveorUpdateVO, MonthPlanEntity.class);
        // A blank code is generated by the bill-code service, using the rule for consumables (type
        // 0) or concrete (type 1). A failed generation aborts the save before anything is written.
        if (!StringUtils.isNotBlank(entity.getBillCode())) {
            String BILL_CODE = "";
            switch (entity.getPlanType()) {
                case 0: BILL_CODE= BILL_CODE_C; break;
                case 1: BILL_CODE = BILL_CODE_H; break;
            }
            //若编码为空，则获取自动编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveorUpdateVO);
            CommonResponse<String> codeResp = billCodeApi.generateBillCode(billCodeParam);
            if (!codeResp.isSuccess()) {
                throw new BusinessException("保存失败，获取自动编码失败！");
            }
            entity.setBillCode(codeResp.getData());
        } else {
            //校验编码是否重复
            MonthPlanVO voByCode = service.queryByCode(entity.getBillCode(), entity.getPlanType());
            if (null != voByCode && (null == entity.getId() || !voByCode.getId().equals(entity.getId()))) {
                throw new BusinessException("保存失败，编码重复！");
            }
        }
        //设置单据日期
        if (entity.getId()==null || entity.getId()==0) {
            String today = DateUtil.today();
            Date date = DateUtil.parse(today);
            entity.setBillDate(date);
        }

        // The same-month check runs after the code step, so a duplicate code is reported before a
        // duplicate month. The entity id is passed on to the mapper query together with project,
        // month and type.
        boolean b = service.monthQueryPlan(entity.getProjectId(), entity.getPlanMonth(),entity.getPlanType(), entity.getId());
        if(b){
            String msg = "";
            switch (entity.getPlanType()) {
                case 0: msg = "保存失败，该项目本月已存在消耗材月计划，请勿重复添加！";break;
                case 1: msg = "保存失败，该项目本月已存在混凝土月计划，请勿重复添加！";break;
            }
            throw new BusinessException(msg);
        }

        // The name is the plan month as yyyy-MM-dd, a space, then the bill code, so this must run
        // after the code has been assigned.
        entity.setName(DateFormatUtil.formatDate("yyyy-MM-dd",entity.getPlanMonth())+" "+entity.getBillCode());

        List<MonthPlanDetailEntity> monthPlanDetailEntities = entity.getMonthPlanDetailEntities();
        List<MonthPlanDetailEntity> monthPlanDetailEntityList = new ArrayList<>();

        // For a newly generated plan, the remaining quantity starts equal to the monthly planned
        // quantity, and each detail copies the header's name.
        for (MonthPlanDetailEntity monthPlanDetailEntitie : monthPlanDetailEntities) {
            //月计划生成时剩余计划量等于本月计划量
            monthPlanDetailEntitie.setSurplusNums(monthPlanDetailEntitie.getMonthPlanNum());
            monthPlanDetailEntitie.setName(entity.getName());
        }
        // Persisting goes through the base class with the false flag; the details were only
        // modified in place on the entity.
        super.saveOrUpdate(entity, false);


        // The returned VO is mapped from the saved entity, so it carries the generated code, bill
        // date and name.
        MonthPlanVO vo = BeanMapper.map(entity, MonthPlanVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @Override
    public MonthPlanVO queryByCode(String planCode, Integer planType) {
        MonthPlanVO resp = null;
        QueryWrapper<MonthPlanEntity> query = new QueryWrapper<>();
        // Matches on code, plan type and the undeleted marker together; when no row matches, null
        // is returned.
        query.eq("bill_code", planCode);
        query.eq("plan_type", planType);
        query.eq("dr", BaseVO.DR_UNDELETE);
        MonthPlanEntity entity = mapper.selectOne(query);
        if (null != entity) {
            resp = BeanMapper.map(entity, MonthPlanVO.class);
        }

        return resp;
    }


}
