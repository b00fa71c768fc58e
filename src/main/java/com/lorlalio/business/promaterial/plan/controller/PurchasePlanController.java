/*
 * Exposes purchase-plan HTTP endpoints under purchasePlan; saving, paging, reference lookup and
 * pushing mostly hand off to IPurchasePlanService. The list and export endpoints share one scoping
 * step. Unless the caller already filters by orgId, the tenant is fixed and the current org's
 * children from IOrgApi are split into departments (type 5) and other orgs, which then restrict
 * rows by parentOrgId or orgId. Abstaining first refuses when any detail row is referenced by a
 * contract detail or frame contract detail. Then releaseDeclare gives the occupied quantities back
 * to the declare plan rows and recomputes each declare plan's refer_state. Only after that is the
 * bill reset to uncommitted.
 */
package com.lorlalio.business.promaterial.plan.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.promaterial.contract.bean.ContractDetailEntity;
import com.lorlalio.business.promaterial.contract.bean.ContractFrameDetailEntity;
import com.lorlalio.business.promaterial.contract.service.IContractDetailService;
import com.lorlalio.business.promaterial.contract.service.IContractFrameDetailService;
import com.lorlalio.business.promaterial.plan.bean.DeclarePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.DeclarePlanEntity;
import com.lorlalio.business.promaterial.plan.bean.PurchasePlanDetailEntity;
import com.lorlalio.business.promaterial.plan.bean.PurchasePlanEntity;
import com.lorlalio.business.promaterial.plan.enumvo.PurOrgTypeEnum;
import com.lorlalio.business.promaterial.plan.enumvo.PurTypeEnum;
import com.lorlalio.business.promaterial.plan.service.IDeclarePlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IDeclarePlanService;
import com.lorlalio.business.promaterial.plan.service.IPurchasePlanDetailService;
import com.lorlalio.business.promaterial.plan.service.IPurchasePlanService;
import com.lorlalio.business.promaterial.plan.vo.PurchasePlanVO;
import com.lorlalio.business.prosub.util.ToolUtil;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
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
 * 采购计划 接口
 *
 */
@Controller
@RequestMapping("purchasePlan")
public class PurchasePlanController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IPurchasePlanDetailService purchasePlanDetailService;

    private static final String BILL_CODE="PARCEL_PLAN_CODE";
    private static final String PUR_BILL_CODE="PUR_PLAN_CODE";
    @Autowired
    private IPurchasePlanService service;

    @Autowired
    private IDeclarePlanService declarePlanService;
    @Autowired
    private IDeclarePlanDetailService declarePlanDetailService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IContractDetailService contractDetailService;
    @Autowired
    private IContractFrameDetailService contractFrameDetailService;
    /**
     * 新增或修改
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PurchasePlanVO> saveOrUpdate(@RequestBody PurchasePlanVO saveOrUpdateVO) {
        // Passes the request body straight to the service and returns its response unchanged.
        return service.saveOrUpdate(saveOrUpdateVO);
    }

    /**
     * 查询详情
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PurchasePlanVO> queryDetail(Long id) {
        PurchasePlanEntity entity = service.selectById(id);
        // BeanMapper copies the entity's fields onto a new VO; no enum or state names are filled
        // in here.
        PurchasePlanVO vo = BeanMapper.map(entity, PurchasePlanVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PurchasePlanVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (PurchasePlanVO vo : vos) {
            }
        }
        // Only the id of each posted VO is used for the removal; the other fields are ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 分页查询
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PurchasePlanVO>> queryList(@RequestBody QueryParam param) {
        // The request's own fuzzyFields list is extended in place, so these fields are added to
        // any the caller already named.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("purchaseCode");
        fuzzyFields.add("planName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("purchaseTypeName");
        fuzzyFields.add("paymentInfo");
        fuzzyFields.add("suppliernames");
        fuzzyFields.add("planMoney");
        fuzzyFields.add("hightestPrice");
        fuzzyFields.add("operatorName");
        //设置租户id
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A caller-supplied orgId filter wins; the result is scoped to the current org's subtree
        // only when that key is absent.
        if(!param.getParams().containsKey("orgId")){
            UserContext userContextCache = sessionManager.getUserContext();
            userContextCache.getAuthOrgIds();
            List<OrgVO> orgVOList = null;
            //根据当前组织id，获取当前组织及下级组织信息
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList<>();
            List<Long> departmentIds = new ArrayList<>();
            // Each child org lands in exactly one list: orgType 5 goes to departmentIds and every
            // other type goes to commonOrgIds. getOrgType is unboxed, so it must be non-null.
            orgVOList.stream().forEach(org -> {
                //org_type：组织类型，5 部门
                if (5 == org.getOrgType().intValue()) {
                    departmentIds.add(org.getId());
                } else {
                    commonOrgIds.add(org.getId());
                }
            });
            // Non-department orgs take precedence. When any exist, the filter is parentOrgId IN
            // those ids and departments are ignored. orgId IN applies only when every child is a
            // department, and with no children no org filter is added. Example: children A (type
            // 1) and D (type 5) give parentOrgId IN [A].
            if (CollectionUtils.isNotEmpty(commonOrgIds)) {
                param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
            } else if (CollectionUtils.isNotEmpty(departmentIds)) {
                param.getParams().put("orgId", new Parameter("in", departmentIds));
            }
        }

        IPage<PurchasePlanEntity> page = service.queryPage(param, false);
        // A new VO page carries over current, size and total, so paging metadata survives the
        // entity-to-VO conversion below.
        IPage<PurchasePlanVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<PurchasePlanVO> voList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(page.getRecords())) {
            List<PurchasePlanEntity> list = page.getRecords();
            for(PurchasePlanEntity val:list){
                PurchasePlanVO vo = BeanMapper.map(val, PurchasePlanVO.class);
                Long purType=val.getPurOrgType();
                if(purType!=null) {
                    vo.setPurOrgTypeName(PurTypeEnum.getName(purType.intValue()));
                }
                Long purOrgType=val.getPurOrgType();
                if(purOrgType!=null) {
                    vo.setPurOrgTypeName(PurOrgTypeEnum.getName(purOrgType.intValue()));
                }
                // The result of getEnumByStateCode is dereferenced directly, so every row's
                // billState must match a BillStateEnum entry.
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(val.getBillState()).getDescription());
                voList.add(vo);
            }
        }
        pageData.setRecords(voList);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * When isMustSuc is false the data is returned without checking success. When it is true, a
     * failed response throws BusinessException with errMsg, or with a generic message if errMsg is
     * blank. Callers cast the returned Object to the type they expect.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }


    /**
     * 导出
     *
     * @param param
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        Map<String, Parameter> params = param.getParams();
        // When the filter contains an id, the page size is set to -1 instead of the 20000-row cap
        // used otherwise; both cases start at page 1.
        if (Objects.nonNull(params.get("id"))) {
            param.setPageIndex(1);
            param.setPageSize(-1);
        }else{
            param.setPageIndex(1);
            param.setPageSize(20000);
        }
        // Applies the same tenant and org scoping as queryList, without reading the user context.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if(!param.getParams().containsKey("orgId")){
            List<OrgVO> orgVOList = null;
            //根据当前组织id，获取当前组织及下级组织信息
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList<>();
            List<Long> departmentIds = new ArrayList<>();
            orgVOList.stream().forEach(org -> {
                //org_type：组织类型，5 部门
                if (5 == org.getOrgType().intValue()) {
                    departmentIds.add(org.getId());
                } else {
                    commonOrgIds.add(org.getId());
                }
            });
            if (CollectionUtils.isNotEmpty(commonOrgIds)) {
                param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
            } else if (CollectionUtils.isNotEmpty(departmentIds)) {
                param.getParams().put("orgId", new Parameter("in", departmentIds));
            }
        }


        List<PurchasePlanVO> list = service.queryExcelExport(param);
        // Collects the declarePlanProjectId of every exported row, with duplicates and nulls kept,
        // so the declare plans can be fetched in one IN query.
        List<Long> list1 = list.stream().map(PurchasePlanVO::getDeclarePlanProjectId).collect(Collectors.toList());
        QueryParam queryParam=new QueryParam();
        queryParam.getParams().put("project_id",new Parameter("in",list1));
        List<DeclarePlanEntity> declarePlanEntities = Lists.newArrayList();
        // The query is skipped for an empty id list, which leaves declarePlanEntities empty and
        // the map below empty too.
        if(CollectionUtils.isNotEmpty(list1)){
            declarePlanEntities=declarePlanService.queryList(queryParam);
        }
        // Keyed by projectId. When several declare plans share a project, the merge function keeps
        // the first one returned, so toMap does not throw on a duplicate key.
        Map<Long,DeclarePlanEntity> collect = declarePlanEntities.stream().collect(Collectors.toMap(DeclarePlanEntity::getProjectId, Function.identity(), (entity1, entity2) -> entity1));
        List<PurchasePlanVO> voList=new ArrayList<>();
        if(CollectionUtils.isNotEmpty(list)){
            for(PurchasePlanVO val:list){
                PurchasePlanVO vo = BeanMapper.map(val, PurchasePlanVO.class);
               // The declare plan's project name is set only when a declare plan exists for the
               // row's project id; otherwise the field keeps whatever BeanMapper copied.
               if(ToolUtil.isNotEmpty(collect)&& ToolUtil.isNotEmpty(collect.get(val.getDeclarePlanProjectId()))){
                   vo.setDeclarePlanProjectName(collect.get(val.getDeclarePlanProjectId()).getProjectName());
               }
                Long purType=val.getPurOrgType();
                if(purType!=null) {
                    vo.setPurOrgTypeName(PurTypeEnum.getName(purType.intValue()));
                }
                Long purOrgType=val.getPurOrgType();
                if(purOrgType!=null) {
                    vo.setPurOrgTypeName(PurOrgTypeEnum.getName(purOrgType.intValue()));
                }
                vo.setBillStateName(BillStateEnum.getEnumByStateCode(val.getBillState()).getDescription());
                voList.add(vo);
            }
        }
        // The export receives the converted rows under the key records and writes the workbook to
        // the HTTP response.
        Map<String,Object> beans = new HashMap<>();
        beans.put("records",voList);

        ExcelExport.getInstance().export("PurchasePlan-export.xlsx",beans,response);
    }

    @RequestMapping(value = "/refPurchasePlanData",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PurchasePlanVO>> refPurchasePlanData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds a fresh QueryParam from the request parameters. Only the tenant filter is
        // applied; unlike queryList, there is no org scoping and no extra fuzzy fields.
        QueryParam param=new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        //设置租户id
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject fuzzyData = JSONObject.parseObject(condition);
        }
        IPage<PurchasePlanEntity> page = service.queryPage(param, false);
        IPage<PurchasePlanVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        // mapList converts every record to a VO without the org-type and bill-state names that
        // queryList adds.
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), PurchasePlanVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 推送采供系统
     * @param ids 计划主表id
     * @return
     */
    @RequestMapping(value = "/pushPurSys", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> pushPurSys(@RequestBody List<Long> ids) {
        // Hands the plan ids straight to the service and returns its response.
        return service.pushPurSys(ids);
    }

    /**
     * 弃审处理
     * @param billId 单据id
     * @param state 单据状态
     * @param billTypeCode 单据类型编码
     * @return
     */
    @RequestMapping(value = "/abstainingProcessor", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> abstainingProcessor(Long billId, Integer state, String billTypeCode) {
        PurchasePlanEntity purchasePlanEntity=service.selectById(billId);
        // The detail list is read from the entity returned by selectById and is iterated directly,
        // so both the entity and its list must be non-null.
        List<PurchasePlanDetailEntity> purchasePlanDetailList=purchasePlanEntity.getPurchasePlanDetailList();
        // Checks each detail row in turn and returns an error at the first one whose id appears as
        // source_id in a contract detail or frame contract detail with dr = 0. Nothing is written
        // unless every row passes.
        for(PurchasePlanDetailEntity item:purchasePlanDetailList) {
            Long id =item.getId();
            //校验采购计划是否被采购合同引用
            QueryWrapper<ContractDetailEntity> queryWrapper=new QueryWrapper<>();
            queryWrapper.eq("dr",0).eq("source_id",id);
            List<ContractDetailEntity> contractDetailList=contractDetailService.list(queryWrapper);
            if (ToolUtil.isNotEmpty(contractDetailList)) {
                return CommonResponse.error("采购计划已被采购合同引用,无法弃审,请删除采购合同！");
            }
            QueryWrapper<ContractFrameDetailEntity> contractFrameDetailEntityQueryWrapper=new QueryWrapper<>();
            contractFrameDetailEntityQueryWrapper.eq("dr",0).eq("source_id",id);
            List<ContractFrameDetailEntity> contractFrameDetailEntityList=contractFrameDetailService.list(contractFrameDetailEntityQueryWrapper);
            if (ToolUtil.isNotEmpty(contractFrameDetailEntityList)) {
                return CommonResponse.error("采购计划已被框架合同引用,无法弃审,请删除采购合同！");
            }

        }
        logger.info("------------PurchasePlanDetailBpmServiceImpl.afterAbstainingProcessor回写申报计划明细的剩余数量------------");

        // The release runs only after all reference checks have passed, and before the bill state
        // is reset.
        this.releaseDeclare(billId,state,billTypeCode);

        // Sets the plan loaded at the start back to UNCOMMITED_STATE and saves it with updateById.
        purchasePlanEntity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        service.updateById(purchasePlanEntity);
        return CommonResponse.success();
    }

    /**
     * Reloads the plan by id. For each detail row, it subtracts the row's monthPlanNum from
     * occupyNums on the declare plan detail named by sourceId, then recomputes surplusNums as that
     * detail's monthPlanNum minus the new occupyNums. Example: declare row monthPlanNum 100 and
     * occupyNums 60, purchase row 40, gives occupyNums 20 and surplusNums 80.
     */
    private void releaseDeclare(Long billId, Integer state, String billTypeCode) {
        PurchasePlanEntity purchasePlanEntity=service.selectById(billId);
        List<PurchasePlanDetailEntity> purchasePlanDetailList=purchasePlanEntity.getPurchasePlanDetailList();
        List<Long> planIds=new ArrayList<>();
        if(purchasePlanDetailList!=null&&purchasePlanDetailList.size()>0){
            List<DeclarePlanDetailEntity> planDetailList=new ArrayList<>();
            purchasePlanDetailList.forEach(item->{
                Long sourceId=item.getSourceId();
                // The quantity is negated so that adding it below subtracts it; the purchase row's
                // monthPlanNum must be non-null.
                BigDecimal monthPlanNum=BigDecimal.ZERO.subtract(item.getMonthPlanNum());

                // sourceId links the purchase detail to the declare plan detail it occupied. Each
                // row triggers its own select, and the result is dereferenced, so that detail must
                // exist.
                DeclarePlanDetailEntity declarePlanDetailEntity=declarePlanDetailService.selectById(sourceId);
                BigDecimal occupyNums_new=declarePlanDetailEntity.getOccupyNums().add(monthPlanNum);
                BigDecimal surplusNums_new=declarePlanDetailEntity.getMonthPlanNum().subtract(occupyNums_new);

                declarePlanDetailEntity.setOccupyNums(occupyNums_new);
                declarePlanDetailEntity.setSurplusNums(surplusNums_new);

                planDetailList.add(declarePlanDetailEntity);
                // The parent declare plan id is recorded for every row, duplicates included;
                // distinct removes them below.
                planIds.add(declarePlanDetailEntity.getMaterialDeclarePlanId());
            });
            // All changed declare rows are written in one batch call, with the batch size equal to
            // the list size.
            declarePlanDetailService.saveOrUpdateBatch(planDetailList,planDetailList.size(),false);
        }

        if(planIds!=null&&planIds.size()>0){
            logger.info("------------PurchasePlanDetailBpmServiceImpl.afterHasBpmBack回写申报计划主表引用状态------------");
            List<Long> planIdsDist = planIds.stream().distinct().collect(Collectors.toList());

            /**
             * 引用状态计算逻辑
             * 未引用：明细.占用数量=0
             * 部分引用：sum（明细.剩余数量） >0
             * 完全引用：sum（明细.剩余数量）= 0
             */
            for(Long declarePlanId:planIdsDist){
                // Aggregates over every detail row of that declare plan. IFNULL makes a plan with
                // no matching rows return 0 for both sums. The aliases let getOne map the sums
                // onto the occupyNums and surplusNums of a DeclarePlanDetailEntity.
                QueryWrapper<DeclarePlanDetailEntity> declareDetailWrapper=new QueryWrapper<>();
                declareDetailWrapper.eq("material_declare_plan_id",declarePlanId);
                declareDetailWrapper.select("IFNULL(SUM(occupy_nums),0) AS occupyNums,IFNULL(SUM(surplus_nums),0) AS surplusNums ");
                DeclarePlanDetailEntity one=declarePlanDetailService.getOne(declareDetailWrapper);
                UpdateWrapper<DeclarePlanEntity> updateWrapper=new UpdateWrapper<>();
                updateWrapper.eq("id",declarePlanId);
                // occupyNums is tested first, so a plan whose total occupied is 0 gets '0' even if
                // its surplus is also 0. Example: occupy 20 and surplus 80 gives '1'; occupy 100
                // and surplus 0 gives '2'.
                if(one.getOccupyNums().compareTo(BigDecimal.ZERO)==0){
                    updateWrapper.set("refer_state",'0');
                }else if(one.getSurplusNums().compareTo(BigDecimal.ZERO)==0){
                    updateWrapper.set("refer_state",'2');
                }else {
                    updateWrapper.set("refer_state",'1');
                }
                // Each declare plan gets its own update, which sets only refer_state on the row
                // with that id.
                declarePlanService.update(updateWrapper);
            }


        }
    }
}
