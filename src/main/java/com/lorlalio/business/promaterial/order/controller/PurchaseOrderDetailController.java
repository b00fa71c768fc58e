/*
 * Spring MVC endpoints for purchase order detail rows: template download and upload, single save
 * or update, lookup by id, deletion, a tenant and organization scoped paged list, an Excel export,
 * and a reference lookup used by selection popups. Persistence and import parsing are delegated to
 * IPurchaseOrderDetailService. Deletion first returns each detail's quantity to its linked plan
 * detail, then updates plan state through IPurchaseOrderService, and only then removes the rows.
 * The list and export endpoints narrow results to organization ids fetched from IOrgApi. The
 * reference lookup first selects approved purchase orders of one contract, then pages through
 * their details that still have a remaining quantity.
 */
package com.lorlalio.business.promaterial.order.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.promaterial.order.bean.PurchaseOrderDetailEntity;
import com.lorlalio.business.promaterial.order.bean.PurchaseOrderEntity;
import com.lorlalio.business.promaterial.order.service.IPurchaseOrderDetailService;
import com.lorlalio.business.promaterial.order.service.IPurchaseOrderService;
import com.lorlalio.business.promaterial.order.vo.PurchaseOrderDetailVO;
import com.lorlalio.business.promaterial.order.vo.PurchaseOrderVO;
import com.lorlalio.business.promaterial.plan.bean.PlanDetailEntity;
import com.lorlalio.business.promaterial.plan.service.IPlanDetailService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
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
import com.lorlalio.framework.core.util.ImportTemplate;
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

import javax.servlet.http.HttpServletRequest;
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
 * Handles requests under the "purchaseOrderDetail" path; each endpoint writes its result straight
 * into the response body.
 */
@Controller
@RequestMapping("purchaseOrderDetail")
public class PurchaseOrderDetailController implements Serializable {
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Bill code rule key passed to the bill code API whenever a detail without an id is saved.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    /**
     * Detail service used for import parsing, saving, loading, paging, listing and removing detail
     * rows.
     */
    @Autowired
    private IPurchaseOrderDetailService service;

    @Autowired
    private IPurchaseOrderService purchaseOrderService;

    /**
     * Supplies the current user context, whose authorized organization ids scope queryList.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Used during deletion to load and rewrite the plan detail rows that deleted order details
     * point to.
     */
    @Autowired
    private IPlanDetailService planDetailService;


     /**
     * 下载导入模板
     * @param request
     * @param response
     */
    @RequestMapping(value = "/importDownTemplate")
    @ResponseBody
    public void importDownTemplate(HttpServletRequest request, HttpServletResponse response) {
        // Prepares the response before the template file is streamed into it.
        ImportTemplate.initialize(response);
        ImportTemplate.templetdownload(request, "purchaseOrder-import.xlsx", "物资采购订单明细导入模板");
    }

    /**
     * 附件上传
     * @param request
     * @return
     */
    @RequestMapping(value = "/importUpload", method=RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> importUpload(HttpServletRequest request){
        // All parsing of the uploaded file happens in the service; its response is passed back
        // unchanged.
        return service.importUpload(request);
    }

    /**
     * 订单内容导入
     * @param purchaseOrderVOS
     * @return
     */
    @RequestMapping(value = "/importSaveData", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<PurchaseOrderVO>> importSaveData(@RequestBody List<PurchaseOrderVO> purchaseOrderVOS){
        // A null or empty list is rejected with an error; any other list is echoed back unchanged
        // and nothing is persisted here.
        if(ListUtil.isEmpty(purchaseOrderVOS)){
            return CommonResponse.error("导入的数据为空！");
        }
        return CommonResponse.success(purchaseOrderVOS);
    }


    /**
     * 采购订单明细保存/修改
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value="/saveOrUpdate", method= RequestMethod.POST)
    @ResponseBody
    public CommonResponse<PurchaseOrderDetailVO> saveOrUpdate(@RequestBody PurchaseOrderDetailVO saveOrUpdateVO) {
        PurchaseOrderDetailEntity entity = BeanMapper.map(saveOrUpdateVO, PurchaseOrderDetailEntity.class);
        // An id of null or 0 marks a new record, and only then is a bill code requested; a failed
        // request throws before anything is saved.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        // The entity is mapped back to a VO after this call, so the response carries whatever the
        // save set on the entity.
        service.saveOrUpdate(entity, false);
        PurchaseOrderDetailVO vo = BeanMapper.map(entity, PurchaseOrderDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 根据Id查询采购订单明细详情
     * @param id
     * @return
     */
    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<PurchaseOrderDetailVO> queryDetail(Long id){
        // Looks up one detail by the id query parameter and maps it to a VO.
        PurchaseOrderDetailEntity entity = service.selectById(id);
        PurchaseOrderDetailVO vo = BeanMapper.map(entity,PurchaseOrderDetailVO.class);
        return CommonResponse.success("查询详情数据成功！",vo);
    }

    /**
     *  采购订单明细删除
     * @param vos
     * @return
     */
    @RequestMapping(value="/delete", method=RequestMethod.POST)
    @ResponseBody
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> delete(@RequestBody List<PurchaseOrderDetailVO>  vos){
        // Collects the request ids; only the id of each VO is used.
        List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
        // Loads the existing rows; ids with no matching row simply do not appear, and if none
        // match, only the removal below runs.
        Collection<PurchaseOrderDetailEntity> purchaseOrderDetailEntityList = service.listByIds(ids);
        if (CollectionUtils.isNotEmpty(purchaseOrderDetailEntityList)) {
            List<PlanDetailEntity> xyPlanDetailList = new ArrayList<>();
            for (PurchaseOrderDetailEntity orderDetailEntity : purchaseOrderDetailEntityList) {
                //对采购需用令中的计量进行反写
                PlanDetailEntity planDetailEntity = orderDetailEntity.getRequirePlanDetailId() == null ? null : planDetailService.selectById(orderDetailEntity.getRequirePlanDetailId());
                // Details with no plan detail link, or whose plan detail row is not found, leave
                // no plan data to update and are skipped.
                if (planDetailEntity == null) {
                    continue;
                }
                //采购订单剩余数量
                BigDecimal surplusNums_new = planDetailEntity.getPurchaseOrderSurplusNum().add(orderDetailEntity.getNum());
                planDetailEntity.setPurchaseOrderSurplusNum(surplusNums_new);
                xyPlanDetailList.add(planDetailEntity);
            }
            if (CollectionUtils.isNotEmpty(xyPlanDetailList)) {
                // Writes all changed plan details in one batch, because the batch size equals the
                // list size.
                planDetailService.saveOrUpdateBatch(xyPlanDetailList, xyPlanDetailList.size(), false);
            }

            // 如果删除采购订单明细时，要把采购订单明细对应过来的采购计划单据状态给修改掉
            purchaseOrderService.updatePlanState(purchaseOrderDetailEntityList.stream().map(PurchaseOrderDetailEntity::getRequirePlanDetailId).collect(Collectors.toList()));
        }
        // Removal runs last, inside the same transaction as the write-back, so any exception,
        // checked or not, rolls back the plan updates too.
        this.service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询出列表
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<PurchaseOrderDetailVO>> queryList(@RequestBody QueryParam param) {
        // 模糊搜索项
        param.getFuzzyFields();
        // 租户
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 组织过滤修改
        UserContext userContextCache = sessionManager.getUserContext();
        // 授权组织
        String authOrgIds = userContextCache.getAuthOrgIds();
        // Filled from one of two organization API calls below; the result is then split by
        // organization type.
        List<OrgVO> orgVOList = null;
        // 存在授权组织直接获取授权组织，否则通过创建单据的系统所在组织查询所有下级，所有下级会级联查询所有父级主体组织
        if (StringUtils.isNotBlank(authOrgIds)) {
            // authOrgIds is a comma-separated id list, e.g. "3,7" becomes [3, 7]; a non-numeric
            // entry throws NumberFormatException. A failed remote call throws a BusinessException
            // through getRespData.
            orgVOList = (List<OrgVO>)getRespData(iOrgApi.findChildrenByParentIds(
                    Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())),
                    true,
                    "查询失败，获取当前本下组织信息失败。");
        } else {
            // Without authorized organizations, the children of the current invocation's
            // organization are used instead.
            orgVOList = (List<OrgVO>)getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()),
                    true,
                    "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Entries whose org type is 5 are collected as department ids; every other entry goes to
        // the common organization list.
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // Common organization ids take priority; department ids filter only when no common id
        // exists, and when both lists are empty no orgId filter is added.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }
        // The false flag is passed through to the service as given.
        IPage<PurchaseOrderDetailEntity> page = service.queryPage(param, false);
        // Rebuilds the page with the same current index, size and total so that only the record
        // type changes.
        IPage<PurchaseOrderDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),PurchaseOrderDetailVO.class));
        return CommonResponse.success("查询列表数据成功！",pageData);
    }

    /**
     * Throws only when isMustSuc is true and the response failed, using errMsg or a default text
     * when errMsg is blank; otherwise it returns the data, even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp,boolean isMustSuc,String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * Unlike queryList, the organization filter here always uses children of the current
     * organization, ignores authorized organizations, and reads the remote data without checking
     * success.
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // 模糊搜索项
        param.getFuzzyFields();
        // 租户
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Starts from page 1 with a page size of -1 before listing.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(
                BaseVO::getId
        ).collect(Collectors.toList())));
        List<PurchaseOrderDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The rows are exposed to the export template under the key "records".
        beans.put("records", list);
        ExcelExport.getInstance().export("PurchaseOrderDetail-export.xlsx",beans, response);
    }

    /**
     * 参照查询采购订单明细弹窗数据展示
     * @return
     */
    @RequestMapping(value = "/refPurchaseOrderDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<PurchaseOrderDetailVO>> refSettlementDetailData(@RequestParam(defaultValue = "1") Integer pageNumber,
                                                                              @RequestParam(defaultValue = "10") Integer pageSize,
                                                                              String condition, String searchObject, String searchText) {
        // condition must be a JSON object containing contractId; a missing condition or key
        // returns an error before any query runs.
        Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
        //查询订单参数
        QueryParam mainParam = new QueryParam();
        if (conditionMap == null || null == conditionMap.get("contractId")) {
            return CommonResponse.error("查询失败，参数condition中缺少项contractId！");
        }

        //查询采购订单条件
        Long contractId = Long.valueOf(conditionMap.get("contractId").toString());
        // contractId is taken from its string form, so a numeric or string JSON value both work; a
        // non-numeric value throws NumberFormatException.
        mainParam.getParams().put("contractId",new Parameter("eq",contractId));
        //只能查询审批通过的采购订单
        List<Integer> approvedBillState = new ArrayList<>();
        // Only orders in the passed state are offered for reference.
        approvedBillState.add(BillStateEnum.PASSED_STATE.getBillStateCode());
        mainParam.getParams().put("billState",new Parameter("in",approvedBillState));
        //searchObject中如果含有billCode则移到订单查询条件中
        Map<String, Object> searchObjectMap = JSONObject.parseObject(searchObject, Map.class);
        // A billCode inside searchObject moves into the order query as a like filter and is
        // removed from searchObject, e.g. {"billCode":"A1","spec":"x"} filters orders by A1 and
        // leaves {"spec":"x"} for the detail query.
        if(searchObjectMap != null && searchObjectMap.get("billCode")!=null && searchObject!=null &&!"".equals(searchObject)){
            mainParam.getParams().put("billCode",new Parameter("like",searchObjectMap.get("billCode").toString()));
            JSONObject searchJson = JSONObject.parseObject(searchObject);
            searchJson.remove("billCode");
            searchObject = searchJson.toJSONString();
        }
        // Lets searchText also match order bill codes at the order level.
        mainParam.getFuzzyFields().add("billCode");
        //搜索框搜索
        mainParam.setSearchText(searchText);
        //排序，最新数据在最前面
        mainParam.getOrderMap().put("createTime","desc");
        // 查询
        List<PurchaseOrderEntity> purchaseOrderEntity = purchaseOrderService.queryList(mainParam);
        // With no matching orders, the call succeeds with null data instead of an empty page.
        if(purchaseOrderEntity == null || purchaseOrderEntity.size()==0 ){
            return CommonResponse.success("查询采购订单明细参照数据成功！",null);
        }
        //查询采购订单明细参数
        QueryParam detailParam = new QueryParam();
        // The list belongs to detailParam, so adding to it changes which detail fields searchText
        // matches.
        List<String> fuzzyFields = detailParam.getFuzzyFields();
        // 增加能模糊查询的字段
        fuzzyFields.add("materialCode"); // 物资编码
        fuzzyFields.add("materialName"); // 物资名称
        fuzzyFields.add("spec");         // 规格
        fuzzyFields.add("model");        // 型号

        // Paging applies only to the detail query; the order query above is not paged.
        detailParam.setPageIndex(pageNumber);
        detailParam.setPageSize(pageSize);
        //搜索框搜索
        detailParam.setSearchText(searchText);
        detailParam.setSearchObject(searchObject);
        //构建参数
        List<Long> mainIds = new ArrayList<>();
        // Indexes the orders by id so that each detail on the page can find its parent order.
        Map<Long, PurchaseOrderEntity> mainMap = new HashMap<>();
        purchaseOrderEntity.forEach(entity -> {
            mainIds.add(entity.getId());
            mainMap.put(entity.getId(),entity);
        });
        detailParam.getParams().put("purchaseOrderId",new Parameter("in",mainIds));
        // Raw SQL condition keeping only details whose remaining quantity is above zero.
        detailParam.getParams().put("surplusNums",new Parameter("sql","surplus_nums > 0"));
        IPage<PurchaseOrderDetailEntity> page = null;
        page= service.queryPage(detailParam,false);
        List<PurchaseOrderDetailVO> settlementDetailVOS = Lists.newArrayList();
        // The detail query does not match bill codes, so when searchText found an order by its
        // code but no detail matches it, the query is rerun without searchText to return that
        // order's details.
        if(page.getRecords().isEmpty()){
            detailParam.setSearchText(null);
            page = service.queryPage(detailParam, false);
        }
        // Built from whichever query ran last, so the totals match the records returned.
        IPage<PurchaseOrderDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        settlementDetailVOS.addAll(BeanMapper.mapList(page.getRecords(),PurchaseOrderDetailVO.class));
        // Attaches the parent order, converted to a VO, to each detail on the page.
        settlementDetailVOS.forEach(item -> {
            PurchaseOrderVO purchaseOrderVO = BeanMapper.map(mainMap.get(item.getPurchaseOrderId()),PurchaseOrderVO.class);
            PurchaseOrderEntity purchaseOrderEntity1 = mainMap.get(item.getPurchaseOrderId());
            item.setPurchaseOrderVO(purchaseOrderVO);
        });
        pageData.setRecords(settlementDetailVOS);
        return CommonResponse.success("参照查询成功！", pageData);
    }

}
