/*
 * Exposes HTTP endpoints under "declarePlanDetail" for declaration plan detail records: save or
 * update, fetch by id, delete, paged list, Excel export and a paged reference lookup. Each
 * endpoint maps request VOs to entities with BeanMapper, hands persistence to
 * IDeclarePlanDetailService and maps the results back to VOs. Deleting gives each detail's month
 * plan quantity back to the surplus quantity of the plan detail it came from, then removes the
 * details and has declarePlanService update plan state. Every query is filtered by tenant and by
 * organizations taken from the organization API.
 */
package com.lorlalio.business.promaterial.plan.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.plan.bean.DeclarePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.PlanDetailEntity;
import com.lorlalio.business.promaterial.plan.service.IDeclarePlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IDeclarePlanService;
import com.lorlalio.business.promaterial.plan.service.IPlanDetailService;
import com.lorlalio.business.promaterial.plan.vo.DeclarePlanDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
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
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @ClassName DeclarePlanDetailController
 * @Description 申报单详情
 */
@Controller
@RequestMapping("declarePlanDetail")
public class DeclarePlanDetailController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Supplies the child organization lists that scope the list, export and reference queries to
     * organization ids.
     */
    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IDeclarePlanDetailService service;

    @Autowired
    private IDeclarePlanService declarePlanService;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Loads and saves the source plan details whose surplus quantity is restored when declaration
     * details are deleted.
     */
    @Autowired
    private IPlanDetailService planDetailService;

    /**
     * 保存或修改单据
     *
     * @param saveOrUpdateVO 保存或修改单据数据
     * @return 是否操作成功
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    public @ResponseBody
    CommonResponse<DeclarePlanDetailVO> saveOrUpdate(@RequestBody DeclarePlanDetailVO saveOrUpdateVO) {
        //vo转换为Entity
        DeclarePlanDetailEntity entity =
                BeanMapper.map(saveOrUpdateVO, DeclarePlanDetailEntity.class);
        //保存或修改单据
        service.saveOrUpdate(entity, false);
        // Maps the entity that was passed to the service back to a VO, so any fields the service
        // set on it during the save appear in the response.
        DeclarePlanDetailVO vo = BeanMapper.map(entity, DeclarePlanDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情数据封装DeclarePlanDetailVo
     *
     * @param id 查询数据主键id
     * @return 详情数据对象VO
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<DeclarePlanDetailVO> queryDetail(Long id) {
        //根据id单表查询
        DeclarePlanDetailEntity entity = service.selectById(id);
        DeclarePlanDetailVO vo = BeanMapper.map(entity, DeclarePlanDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除单据
     *
     * @param vos 删除单据id集合
     * @return 是否删除成功
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public @ResponseBody
    @Transactional(rollbackFor = Exception.class)
    CommonResponse<String> delete(@RequestBody List<DeclarePlanDetailVO> vos) {
        // Loads every detail to be deleted in one call, so each one's sourceId and month plan
        // quantity can be read before the rows are removed.
        Collection<DeclarePlanDetailEntity> declarePlanDetailEntityList = service.listByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()));
        List<PlanDetailEntity> xyPlanDetailList = new ArrayList<>();
        // Caches each source plan detail by sourceId, so several deleted details from one source
        // add to the same entity, and the list holds that source once for the batch save. Example:
        // two details from source 7 with quantities 3 and 5, where source 7 has surplus 10, leave
        // it at 18 after one save.
        Map<Long, PlanDetailEntity> xyPlanDetailMap = new HashMap<>();
        for(DeclarePlanDetailEntity planDetail: declarePlanDetailEntityList){
            //补充刷新采购滚动计划剩余数量
            Long sourceId = planDetail.getSourceId();
            BigDecimal monthPlanNum = planDetail.getMonthPlanNum();
            // A missing month plan quantity counts as zero, which leaves the source surplus
            // unchanged.
            BigDecimal nums = monthPlanNum == null?BigDecimal.ZERO:monthPlanNum;
            //获取来源单据详情
            PlanDetailEntity planDetailEntity = xyPlanDetailMap.get(sourceId);
            if (planDetailEntity == null) {
                planDetailEntity = planDetailService.selectById(sourceId);
                xyPlanDetailMap.put(sourceId, planDetailEntity);
                xyPlanDetailList.add(planDetailEntity);
            }
            //获取计划剩余数量
            BigDecimal surplusNums_new = planDetailEntity.getSurplusNums().add(nums);
            //更新来源单据剩余数量
            planDetailEntity.setSurplusNums(surplusNums_new);
        }
        // The batch size equals the list size, so all changed source details are written in a
        // single batch.
        planDetailService.saveOrUpdateBatch(xyPlanDetailList,xyPlanDetailList.size(),false);

        // Runs after the surplus updates inside the same transaction, which rolls back on any
        // Exception, so a failed removal or state update also undoes the restored surplus
        // quantities.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        //更新申报单状态
        declarePlanService.updatePlanState(vos.stream().map(BaseVO::getId).collect(Collectors.toList()));
        return CommonResponse.success("删除成功！");
    }


    /**
     * 列表查询
     *
     * @param param 分页条件
     * @return 分页集合数据
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<DeclarePlanDetailVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        param.getParams().put("tenantId", new Parameter("eq",
                InvocationInfoProxy.getTenantid()));

        UserContext userContextCache = this.sessionManager.getUserContext();
        //获取用户权限组织id
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // With no authorized organizations, the filter falls back to the children of the
        // organization in the current invocation context.
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(","))
                    .map(Long::parseLong).collect(Collectors.toList())), true,
                    "查询失败，获取当前本下组织信息失败。");
        } else {
            // getRespData throws a BusinessException with the given message when the remote call
            // reports failure.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true,
                    "查询失败，获取当前本下组织信息失败。");
        }
        List<Long>commonOrgIds = new ArrayList<>();
        List<Long>departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org ->{
            // Organization type 5 is kept apart as a project department. Every other type counts
            // as an ordinary organization.
            if(5 == org.getOrgType()){
                departmentIds.add(org.getId());
            }else{
                commonOrgIds.add(org.getId());
            }
        });
        // Only one of the two filters is applied. Ordinary organizations take priority, and
        // department ids are used only when every returned organization is a department. Example:
        // orgs [1 of type 2, 9 of type 5] give orgId in [1]. An empty list adds no organization
        // filter.
        if(CollectionUtils.isNotEmpty(commonOrgIds)){
            param.getParams().put("orgId", new Parameter("in",commonOrgIds));
        }else if(CollectionUtils.isNotEmpty(departmentIds)){
            param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }
        IPage<DeclarePlanDetailEntity> page = service.queryPage(param, false);
        // Copies current page, size and total from the entity page into a new page typed for VOs,
        // then fills its records with the mapped list.
        IPage<DeclarePlanDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), DeclarePlanDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    /**
     * 取出远程调用的返回数据，必须成功时调用失败则抛出业务异常
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // When isMustSuc is false, the data is returned even if the call reported failure.
        if (isMustSuc && !resp.isSuccess()) {
            // A blank errMsg is replaced by a generic remote-call failure message.
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 导出excel
     *
     * @param param    列表查询条件
     * @param response HttpServletResponse
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq",
                InvocationInfoProxy.getTenantid()));
        // Requests the first page with a size of -1 in the query passed to queryList.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Unlike queryList, this filter ignores the user's authorized organizations and uses only
        // the children of the current context organization. It reads the response data without
        // checking for success.
        param.getParams().put("orgId", new Parameter("in",
                this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<DeclarePlanDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The export template named below is filled from the "records" key, so the key must match
        // what the template expects.
        beans.put("records", list);
        ExcelExport.getInstance().export("DeclarePlanDetail-export.xlsx", beans, response);
    }

    /**
     * Serves paged lookup data from query-string parameters instead of a JSON body. It applies the
     * same tenant and child-organization filters as the export.
     */
    @RequestMapping(value = "/refDeclarePlanDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<DeclarePlanDetailVO>> refDeclarePlanDetailData(@RequestParam Integer pageNumber,
                                                                         @RequestParam Integer pageSize,
                                                                         String condition,
                                                                         String searchObject,
                                                                         String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        // pageNumber and pageSize are required request parameters, while searchText and
        // searchObject may be absent and are passed through as null.
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq",
                InvocationInfoProxy.getTenantid()));
        param.getParams().put("orgId", new Parameter("in",
                this.iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<DeclarePlanDetailEntity> page = service.queryPage(param, false);
        IPage<DeclarePlanDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), DeclarePlanDetailVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
