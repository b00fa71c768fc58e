/*
 * Exposes HTTP endpoints for purchase strategy change bills: save, detail, delete, a paged list,
 * Excel export and a paged reference lookup. Saving and deleting also keep the source purchase
 * strategy (the master plan) in step by writing its current changing bill id, bill code and change
 * state through strategyService. New bills get a code from billCodeApi, using a rule picked from
 * codeRuleMap by the bill's business type. The list and export endpoints limit results to the
 * current tenant and to organisations fetched from iOrgApi, while the reference lookup filters by
 * tenant only. All entity and VO conversion goes through BeanMapper.
 */
package com.lorlalio.business.procurement.plan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procurement.plan.bean.PurchaseStrategyChangeEntity;
import com.lorlalio.business.procurement.plan.bean.PurchaseStrategyEntity;
import com.lorlalio.business.procurement.plan.bean.PurchaseStrategyRecordEntity;
import com.lorlalio.business.procurement.plan.service.IPurchaseStrategyChangeService;
import com.lorlalio.business.procurement.plan.service.IPurchaseStrategyRecordService;
import com.lorlalio.business.procurement.plan.service.IPurchaseStrategyService;
import com.lorlalio.business.procurement.plan.vo.PurchaseStrategyChangeVO;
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
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;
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
@RequestMapping("purchaseStrategyChange")
public class PurchaseStrategyChangeController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IPurchaseStrategyChangeService service;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IPurchaseStrategyService strategyService;

    @Autowired
    private IPurchaseStrategyRecordService recordService;

    /**
     * Maps the bill's business type code to the bill-code rule name passed to billCodeApi; a
     * business type other than "1", "2" or "3" gives a null rule name.
     */
    private static Map<String, String> codeRuleMap = new HashMap<>(); // 编码规则map
    static {
        codeRuleMap.put("2", "PURCHASE_STRATEGY_CHANGE_CODE");
        codeRuleMap.put("1", "PURCHASE_STRATEGY_CHANGE_GC_CODE"); // 工程编码
        codeRuleMap.put("3", "PURCHASE_STRATEGY_CHANGE_FW_CODE"); // 服务编码
    }

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PurchaseStrategyChangeVO> saveOrUpdate(@RequestBody PurchaseStrategyChangeVO saveOrUpdateVO) {
        // saveOrUpdateVO为传入的vo对象，需要手工转为对应的entity对象，通常使用BeanMapper工具
        PurchaseStrategyChangeEntity entity = BeanMapper.map(saveOrUpdateVO, PurchaseStrategyChangeEntity.class);

        // A null or zero id marks a new bill, which gets a freshly generated code; a failed code
        // response throws a BusinessException before anything is saved.
        if (entity.getId() == null || entity.getId() == 0) {
            //生成单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(codeRuleMap.get(entity.getBusinessType()), InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // The master plan is only read when the id is null: a master with changeVersion 2 gives
        // this change changeVersion 3, and the master's bill code is copied as the code of the
        // plan being changed.
        PurchaseStrategyEntity masterPlan = strategyService.getById(entity.getSourcePlanId());
        if (null == entity.getId()) {
            entity.setChangeVersion(masterPlan.getChangeVersion() + 1);
            entity.setCurChangingPlanCode(masterPlan.getBillCode());
        }
        // The master plan is updated only when the save reports success; it is then pointed at
        // this change bill's id and code, with changeState set to 1.
        boolean b = service.saveOrUpdate(entity, false);
        if (b) {
            LambdaUpdateWrapper<PurchaseStrategyEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId, entity.getSourcePlanId());
            wrapper.set(PurchaseStrategyEntity::getCurChangingPlanId, entity.getId());
            wrapper.set(PurchaseStrategyEntity::getCurChangingPlanCode, entity.getBillCode());
            wrapper.set(PurchaseStrategyEntity::getChangeState, 1);
            strategyService.update(wrapper);
        }
        // The response is mapped from the entity after the save, so it carries the bill code and
        // version set above.
        PurchaseStrategyChangeVO vo = BeanMapper.map(entity, PurchaseStrategyChangeVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PurchaseStrategyChangeVO> queryDetail(Long id) {
        // Looks the bill up by id and maps it to a VO; the id comes from a plain request
        // parameter.
        PurchaseStrategyChangeEntity entity = service.selectById(id);
        PurchaseStrategyChangeVO vo = BeanMapper.map(entity, PurchaseStrategyChangeVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PurchaseStrategyChangeVO> vos){
        // With an empty list nothing is changed, and success is still returned.
        if (ListUtil.isNotEmpty(vos)) {
            // The source plan is taken from the first bill only, while every id in the list is
            // removed at the end.
            PurchaseStrategyChangeVO changeVo = vos.get(0);
            PurchaseStrategyChangeEntity changeEntity = service.getById(changeVo.getId());
            Long sourcePlanId = changeEntity.getSourcePlanId();
            // 主计划的当前变更单回退为最近一条未提交、未审批通过的其他变更单，没有则清空
            LambdaQueryWrapper<PurchaseStrategyChangeEntity> changeQueryWrapper = new LambdaQueryWrapper<>();
            changeQueryWrapper.eq(PurchaseStrategyChangeEntity::getSourcePlanId, sourcePlanId);
            // Excludes the bill being deleted and any committed or passed bill, newest first, so
            // list.get(0) is the most recent change that can still be edited.
            changeQueryWrapper.ne(BaseEntity::getId, changeEntity.getId());
            changeQueryWrapper.notIn(PurchaseStrategyChangeEntity::getBillState, Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),
                            BillStateEnum.PASSED_STATE.getBillStateCode()));
            changeQueryWrapper.orderByDesc(PurchaseStrategyChangeEntity::getCreateTime);
            List<PurchaseStrategyChangeEntity> list = service.list(changeQueryWrapper);
            LambdaUpdateWrapper<PurchaseStrategyEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId, sourcePlanId);
            if (CollectionUtils.isNotEmpty(list)) {
                wrapper.set(PurchaseStrategyEntity::getCurChangingPlanId, list.get(0).getId());
                wrapper.set(PurchaseStrategyEntity::getCurChangingPlanCode, list.get(0).getBillCode());
                wrapper.set(PurchaseStrategyEntity::getChangeState, 1);
            } else {
                LambdaQueryWrapper<PurchaseStrategyRecordEntity> recordEntityLambdaUpdateWrapper = new LambdaQueryWrapper<>();
                recordEntityLambdaUpdateWrapper.eq(PurchaseStrategyRecordEntity::getSourcePlanId, sourcePlanId);
                long count = recordService.count(recordEntityLambdaUpdateWrapper);
                wrapper.set(PurchaseStrategyEntity::getCurChangingPlanId, null);
                wrapper.set(PurchaseStrategyEntity::getCurChangingPlanCode, null);
                // With no other editable change, changeState becomes 0 when the plan has no rows
                // in recordService and 2 otherwise; for example, 3 records give state 2.
                wrapper.set(PurchaseStrategyEntity::getChangeState, count == 0 ? 0 : 2);
            }
            // The master plan is updated before removeByIds runs on all the ids gathered from the
            // request.
            strategyService.update(wrapper);
            service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), false);
        }
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PurchaseStrategyChangeVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Every list query is restricted to the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // Organisation scope: if the user has comma-separated authorised org ids, the children of
        // all of them are fetched; otherwise the children of the current org are used. A failed
        // org response throws through getRespData.
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(
                    Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Orgs of type 5 are collected separately. The filter uses the non-type-5 orgs when any
        // exist and falls back to the type-5 ones only otherwise. With neither, no org filter is
        // added.
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }

        IPage<PurchaseStrategyChangeEntity> page = service.queryPage(param, false);
        // The entity page is rebuilt as a VO page that keeps the current page, size and total,
        // then gets the mapped records.
        IPage<PurchaseStrategyChangeVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PurchaseStrategyChangeVO.class));


        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response data. When isMustSuc is true, a failed response throws a
     * BusinessException with errMsg, or with a generic message if errMsg is blank. When isMustSuc
     * is false, the data is returned even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index 1 and page size -1 are set on the param before the unpaged queryList call.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Unlike queryList, the org scope here comes only from the current org's children, with no
        // split by org type and no use of the user's authorised org ids.
        CommonResponse<List<OrgVO>> commonResponse = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId());
        param.getParams().put("orgId", new Parameter("in", commonResponse.getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        List<PurchaseStrategyChangeEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<String, Object>();
        // The rows are handed to the export template under the key records, and the workbook is
        // written straight to the servlet response.
        beans.put("records", list);

        ExcelExport.getInstance().export("PurchaseStrategyChange-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refPurchaseStrategyChangeData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PurchaseStrategyChangeVO>> refPurchaseStrategyChangeData(@RequestParam  Integer pageNumber,
                                                                                         @RequestParam  Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds its own QueryParam from the request parameters; only the tenant filter is
        // applied, with no org scope.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        // Uses the same paged query and VO page conversion as queryList.
        IPage<PurchaseStrategyChangeEntity> page = service.queryPage(param, false);
        IPage<PurchaseStrategyChangeVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PurchaseStrategyChangeVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
