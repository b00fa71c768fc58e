/*
 * Serves the purchase order HTTP endpoints: save, detail, delete, paged list, Excel export,
 * reference lookup and a lot amount query. Save and delete keep requirement plan details in step
 * with orders. Delete adds each order line's quantity back to its plan detail's
 * purchaseOrderSurplusNum, and both save and delete then pass the affected plan detail ids to
 * service.updatePlanState. List and export build their filters the same way: a forced tenant
 * condition and, when the client sends no orgId, an org scope taken from the user's authorized
 * orgs or the current org's children. Detail and export fill mapped VOs with data from plan
 * details, contracts and order detail rows.
 */
package com.lorlalio.business.promaterial.order.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.promaterial.contract.service.IContractService;
import com.lorlalio.business.promaterial.order.bean.PurchaseOrderDetailEntity;
import com.lorlalio.business.promaterial.order.bean.PurchaseOrderEntity;
import com.lorlalio.business.promaterial.order.service.IPurchaseOrderDetailService;
import com.lorlalio.business.promaterial.order.service.IPurchaseOrderService;
import com.lorlalio.business.promaterial.order.vo.PurchaseOrderDetailVO;
import com.lorlalio.business.promaterial.order.vo.PurchaseOrderExportVO;
import com.lorlalio.business.promaterial.order.vo.PurchaseOrderVO;
import com.lorlalio.business.promaterial.plan.bean.PlanDetailEntity;
import com.lorlalio.business.promaterial.plan.service.IPlanDetailService;
import com.lorlalio.business.prosub.util.ToolUtil;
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
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.google.common.collect.ArrayListMultimap;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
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
 * Stateless between requests apart from the injected services; every handler returns a JSON body
 * except excelExport, which writes the file straight to the servlet response.
 */
@Controller
@RequestMapping("purchaseOrder")
public class PurchaseOrderController implements Serializable {


    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE="PURCHASE_ORDER";



    @Autowired
    private IPurchaseOrderService service;

    @Autowired
    private IContractService iContractService;

    @Autowired
    private IPurchaseOrderDetailService purchaseOrderDetailService;
	@Autowired
    private SessionManager sessionManager;

    @Autowired
    private IPlanDetailService planDetailService;

    /***
     * 功能描述:新增修改采购订单
     *
     * @param:[saveOrUpdateVO]
     * @return:com.lorlalio.framework.core.response.CommonResponse<PurchaseOrderVO>
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PurchaseOrderVO> saveOrUpdate(@RequestBody PurchaseOrderVO saveOrUpdateVO) {
        // Plan state is synced only after a successful save, and only for the plan detail ids on
        // the saved lines.
        CommonResponse<PurchaseOrderVO> commonResponse = service.saveOrUpdate(saveOrUpdateVO);
        if (commonResponse.isSuccess())
        {
            // The ids are read from the response data, so a successful save must return non-null
            // data with a non-null detail list. A line without a plan detail id puts a null
            // element in the list.
            List<Long> requirePlanIdList = commonResponse.getData().getPurchaseOrderDetailList().stream().map(PurchaseOrderDetailVO::getRequirePlanDetailId).collect(Collectors.toList());
            service.updatePlanState(requirePlanIdList);
        }
        return commonResponse;
    }
    @RequestMapping(value ="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PurchaseOrderVO> queryDetail(Long id){
        // The order must exist and carry a detail list, because both are dereferenced without a
        // check.
        PurchaseOrderEntity entity=service.selectById(id);
        List<PurchaseOrderDetailEntity> purchaseOrderDetailList=entity.getPurchaseOrderDetailList();
        PurchaseOrderVO vo= BeanMapper.map(entity,PurchaseOrderVO.class);
        List<Long> requirePlanDetailIds=purchaseOrderDetailList.stream().map(PurchaseOrderDetailEntity::getRequirePlanDetailId).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(requirePlanDetailIds))
        {
            Collection<PlanDetailEntity> planDetailEntityList= planDetailService.listByIds(requirePlanDetailIds);
            if (planDetailEntityList != null && !planDetailEntityList.isEmpty()) {
                // Maps plan detail id to remaining purchasable quantity, with null counted as
                // zero; BigDecimal::add only runs if an id repeats. For example, plan detail 7
                // with a null surplus maps to 7 → 0.
                Map<Long, BigDecimal> map = planDetailEntityList.stream()
                        .collect(Collectors.toMap(BaseEntity::getId, r -> Optional.ofNullable(r.getPurchaseOrderSurplusNum()).orElse(BigDecimal.ZERO), BigDecimal::add));
                List<PurchaseOrderDetailVO> purchaseOrderDetailVOList = vo.getPurchaseOrderDetailList();
                purchaseOrderDetailVOList.forEach(r -> {
                    // A line whose plan detail was not returned gets a null planSurplusNums,
                    // because map.get finds nothing.
                    r.setPlanSurplusNums(map.get(r.getRequirePlanDetailId()));
                });
                vo.setPurchaseOrderDetailList(purchaseOrderDetailVOList);
            }
        }
        return CommonResponse.success("查询详情数据成功！", vo);
    }
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<PurchaseOrderVO> vos) {
        //修改对应需用计划的剩余计划数量
        List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(ids))
        {
            // One query loads the detail rows of every order being deleted, matched on the
            // purchase_order_id column.
            List<PurchaseOrderDetailEntity> purchaseOrderDetailEntityList = purchaseOrderDetailService.getBaseMapper().selectList (new QueryWrapper<PurchaseOrderDetailEntity>().in("purchase_order_id",ids));
            if (purchaseOrderDetailEntityList != null && !purchaseOrderDetailEntityList.isEmpty()) {
                List<PlanDetailEntity> xyPlanDetailList = new ArrayList<>();
                for (PurchaseOrderDetailEntity orderDetailEntity : purchaseOrderDetailEntityList) {
                    // One lookup per detail row. Rows whose plan detail no longer exists are
                    // skipped and restore nothing.
                    PlanDetailEntity planDetailEntity = planDetailService.selectById(orderDetailEntity.getRequirePlanDetailId());
                    if (planDetailEntity == null) {
                        continue;
                    }
                    // Gives the line quantity back to the plan. For example, a surplus of 40 and a
                    // line num of 10 give 50. Both values must be non-null, or add throws.
                    BigDecimal surplusNums_new = planDetailEntity.getPurchaseOrderSurplusNum().add(orderDetailEntity.getNum());
                    planDetailEntity.setPurchaseOrderSurplusNum(surplusNums_new);
                    xyPlanDetailList.add(planDetailEntity);
                }
                if (CollectionUtils.isNotEmpty(xyPlanDetailList)) {
                    // The batch size equals the list size, so all restored plan details are
                    // written in one batch.
                    planDetailService.saveOrUpdateBatch(xyPlanDetailList, xyPlanDetailList.size(), false);
                }
            }
        }
        // Orders are loaded before removal so their detail lines are still in hand for the plan
        // state sync after removeByIds. Ids with no order are dropped here.
        List<PurchaseOrderEntity> entityList = new ArrayList<>();
        for(PurchaseOrderVO vo : vos){
            PurchaseOrderEntity entity = service.selectById(vo.getId());
            if(entity != null){
                entityList.add(entity);
            }
        }
        // Removal uses every id from the request, including ids whose order was not found above.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        // The per-order plan state sync runs after both the surplus restore and the removal.
        if (ToolUtil.isNotEmpty(entityList) && entityList.size() > 0) {
            entityList.forEach(t -> {
                //同步标记需用计划状态
                service.updatePlanState(t.getPurchaseOrderDetailList().stream().map(PurchaseOrderDetailEntity::getRequirePlanDetailId).collect(Collectors.toList()));
            });
        }
        return CommonResponse.success("删除成功！");
    }


    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PurchaseOrderVO>> queryList(@RequestBody QueryParam param){
        // Appends to the caller's own list, so getFuzzyFields must return a non-null, modifiable
        // list. Names the client already sent stay, and duplicates are possible.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("deliveryTime");
        fuzzyFields.add("paymentDay");
        fuzzyFields.add("deliveryPlace");
        fuzzyFields.add("moneySum");
        fuzzyFields.add("projectName");
        fuzzyFields.add("memo");
        fuzzyFields.add("lotName");

        // The tenant condition is always put in, replacing any tenantId the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // Org scoping applies only when the client did not filter by orgId itself.
        if(!param.getParams().containsKey("orgId")){
            UserContext userContext = sessionManager.getUserContext();
            String authOrgIds = userContext.getAuthOrgIds();
            //将当前组织本身及子组织一并查询出来
            List<OrgVO> orgVOList = null;
            if(StringUtils.isNotBlank(authOrgIds)){
                // authOrgIds is split on commas and parsed as longs. For example, "11,12" gives
                // [11, 12], while "11, 12" throws NumberFormatException on the space.
                orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
            }else{
                // With no authorized org list, the children of the current invocation org are used
                // instead.
                orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
            }
            List<Long> commonOrgIds = new ArrayList<Long>();
            List<Long> departmentIds = new ArrayList<Long>();
            // The org service result must be non-null, and each org must have a non-null orgType,
            // because intValue is called on it.
            orgVOList.stream().forEach(org -> {
                // 如果是部门
                if (5 == org.getOrgType().intValue()){
                    departmentIds.add(org.getId());
                } else {
                    commonOrgIds.add(org.getId());
                }
            });
            // Non-department orgs win. If any exist, only parentOrgId is filtered and department
            // ids are ignored, and departments are used only when no other orgs came back. For
            // example, [A type 1, D type 5] gives parentOrgId in [A]. If both lists are empty, no
            // org condition is added.
            if(CollectionUtils.isNotEmpty(commonOrgIds)){
                param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
            }else if(CollectionUtils.isNotEmpty(departmentIds)){
                param.getParams().put("orgId", new Parameter("in", departmentIds));
            }
        }

        //分页
        IPage<PurchaseOrderEntity> page = service.queryPage(param, false);
        // The VO page copies current page, size and total, and its records are replaced by the
        // mapped VOs below.
        IPage<PurchaseOrderVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());

        //实体转换为VO
        List<PurchaseOrderVO> voList = BeanMapper.mapList(page.getRecords(), PurchaseOrderVO.class);
        pageData.setRecords(voList);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    /**
     * Unwraps an RPC response. When isMustSuc is true, a failure throws with errMsg, or a default
     * text if errMsg is blank. When it is false, data is returned even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()){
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
        // Same fuzzy fields as queryList, except memo and lotName are not added.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("deliveryTime");
        fuzzyFields.add("paymentDay");
        fuzzyFields.add("deliveryPlace");
        fuzzyFields.add("moneySum");
        fuzzyFields.add("projectName");
        Map<String, Parameter> params = param.getParams();
        // With an id condition the page size is set to -1, otherwise the export is limited to the
        // first page of 20000 rows.
        if(Objects.nonNull(params.get("id"))){
            param.setPageIndex(1);
            param.setPageSize(-1);
        }else {
            param.setPageIndex(1);
            param.setPageSize(20000);
        }

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // Org scoping matches queryList line for line; keep the two in step when changing either.
        if(!param.getParams().containsKey("orgId")){
            UserContext userContext = sessionManager.getUserContext();
            String authOrgIds = userContext.getAuthOrgIds();
            //将当前组织本身及子组织一并查询出来
            List<OrgVO> orgVOList = null;
            if(StringUtils.isNotBlank(authOrgIds)){
                orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
            }else{
                orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
            }
            List<Long> commonOrgIds = new ArrayList<Long>();
            List<Long> departmentIds = new ArrayList<Long>();
            orgVOList.stream().forEach(org -> {
                // 如果是部门
                if (5 == org.getOrgType().intValue()){
                    departmentIds.add(org.getId());
                } else {
                    commonOrgIds.add(org.getId());
                }
            });
            if(CollectionUtils.isNotEmpty(commonOrgIds)){
                param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
            }else if(CollectionUtils.isNotEmpty(departmentIds)){
                param.getParams().put("orgId", new Parameter("in", departmentIds));
            }
        }

        List<PurchaseOrderEntity> list = service.queryList(param, false);

        // Contract ids are gathered as a Set, so each contract is loaded once however many orders
        // share it.
        List<ContractEntity> contractEntities = iContractService.getBaseMapper().selectBatchIds(list.stream().map(PurchaseOrderEntity::getContractId).collect(Collectors.toSet()));

        // Collectors.toMap throws on a null value, so every loaded contract needs a non-null name.
        // Orders whose contract was not loaded later get a null contractName.
        Map<Long,  String> contractMap = contractEntities.stream().collect(Collectors.toMap(BaseEntity::getId, ContractEntity::getContractName));

        Set<Long> purchaseOrderIdList = list.stream().map(BaseEntity::getId).collect(Collectors.toSet());

        // Detail rows for all exported orders are fetched in one query rather than one per order.
        List<PurchaseOrderDetailEntity> detailEntityList = purchaseOrderDetailService.getBaseMapper().selectList(new QueryWrapper<PurchaseOrderDetailEntity>().in("purchase_order_id",purchaseOrderIdList));

        // Groups detail rows by order id. get on a missing key returns an empty list, not null, so
        // orders without lines pass the emptiness check below.
        ArrayListMultimap<Long, PurchaseOrderDetailEntity> listMultimap = ArrayListMultimap.create();
        detailEntityList.forEach(r -> listMultimap.put(r.getPurchaseOrderId(), r));

        List<PurchaseOrderExportVO> purchaseOrderExportVOList = Lists.newArrayList();

        for (PurchaseOrderEntity entity : list) {
            PurchaseOrderExportVO vo = BeanMapper.map(entity, PurchaseOrderExportVO.class);
            List<PurchaseOrderDetailEntity> orderDetailEntities = listMultimap.get(entity.getId());
            if (CollectionUtils.isNotEmpty(orderDetailEntities)) {
                List<PurchaseOrderDetailVO> purchaseOrderDetailVOList = BeanMapper.mapList(orderDetailEntities, PurchaseOrderDetailVO.class);
                purchaseOrderDetailVOList.forEach(r -> {
                    // Source type codes "1" and "2" are replaced by display labels; any other
                    // value is exported as stored.
                    if ("1".equals(r.getSourceType())){
                        r.setSourceType("需用计划");
                    } else if ("2".equals(r.getSourceType()))
                    {
                        r.setSourceType("物资采购合同");
                    }
                    if (Objects.nonNull(r.getRequirePlanDetailId())) {
                        // The plan detail id is also copied into a string field, and only when it
                        // is present.
                        r.setExportRequirePlanDetailId(String.valueOf(r.getRequirePlanDetailId()));
                    }
                });
                vo.setPurchaseOrderDetailList(purchaseOrderDetailVOList);
            }
            vo.setContractName(contractMap.get(entity.getContractId()));
            purchaseOrderExportVOList.add(vo);
        }
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", purchaseOrderExportVOList);
        // The template is filled from the "records" key, so the template and this map key must
        // agree.
        ExcelExport.getInstance().export("purchaseOrder-export.xlsx", beans, response);
    }

    /**
     * 采购订单参照查询接口
     *
     * @param pageNumber
     * @param pageSize
     * @return
     */
    @RequestMapping(value = "/refPurchaseOrderData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PurchaseOrderVO>> refPurchaseOrderData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Reference lookups build their own query with the tenant condition only: no org scoping
        // and no added fuzzy fields.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)){
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }

        IPage<PurchaseOrderEntity> page = service.queryPage(param, false);
        IPage<PurchaseOrderVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<PurchaseOrderVO> voList = BeanMapper.mapList(page.getRecords(), PurchaseOrderVO.class);
        pageData.setRecords(voList);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
    @RequestMapping(value="/selectMnyByLotId",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BigDecimal> selectMnyByLotId(Long lotId){
        // The amount comes straight from the service and is wrapped in a success response.
        return CommonResponse.success("查询标段发生金额成功",service.selectMnyByLotId(lotId));
    }
    @RequestMapping(value="/test",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> test(){
        List<Long> idList = new ArrayList<>();
        idList.add(832628460563230791L);
        idList.add(889542778734805073L);
        idList.add(889538820658200667L);
        idList.add(889530495623266346L);
        idList.add(886898091431591953L);
        idList.add(883351535432532007L);
        return service.updatePlanState(idList);
    }
}
