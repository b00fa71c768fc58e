/*
 * Serves the HTTP endpoints under outWarehouseOrder for requisition orders (领用单): save, detail
 * read, batch delete, paged list, print data, two Excel exports, a reference lookup and a push to
 * a supply-chain service. Saving and most reads go to the order service and its detail service.
 * The controller itself adds tenant and organization filters to each QueryParam, subtracts issued
 * quantities from the linked stock-out record when orders are deleted, and turns codes into
 * display text for export. queryList, excelExport and excelExportAll share one org-scoping
 * routine: the session's authorized org ids, or the invocation's current org, are expanded to
 * child orgs through the org API and split into department and company ids. Remote org responses
 * pass through getRespData, which turns a failed response into a BusinessException.
 */
package com.lorlalio.business.promaterial.outWarehouseOrder.controller;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.out.bean.OutStoreEntity;
import com.lorlalio.business.promaterial.out.service.ICommonService;
import com.lorlalio.business.promaterial.out.service.IOutStoreService;
import com.lorlalio.business.promaterial.out.vo.AttrFlagEnum;
import com.lorlalio.business.promaterial.out.vo.ClaimTypeEnum;
import com.lorlalio.business.promaterial.out.vo.SignStatusEnum;
import com.lorlalio.business.promaterial.outWarehouseOrder.bean.OutWarehouseOrderDetailEntity;
import com.lorlalio.business.promaterial.outWarehouseOrder.bean.OutWarehouseOrderEntity;
import com.lorlalio.business.promaterial.outWarehouseOrder.service.IOutWarehouseOrderDetailService;
import com.lorlalio.business.promaterial.outWarehouseOrder.service.IOutWarehouseOrderService;
import com.lorlalio.business.promaterial.outWarehouseOrder.vo.OutWarehouseOrderDetailVO;
import com.lorlalio.business.promaterial.outWarehouseOrder.vo.OutWarehouseOrderExportVO;
import com.lorlalio.business.promaterial.outWarehouseOrder.vo.OutWarehouseOrderVO;
import com.lorlalio.business.promaterial.push.SupplyChainPushService;
import com.lorlalio.business.promaterial.push.vo.PushVO;
import com.lorlalio.foundation.bpm.api.IBpmApi;
import com.lorlalio.foundation.bpm.vo.BpmApproveHistoryInfo;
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

import io.swagger.annotations.ApiOperation;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.util.Strings;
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
 * 领用单   前端控制器
 *
 */
@Controller
@RequestMapping("outWarehouseOrder")
public class OutWarehouseOrderController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Org-center client; queryList and both export endpoints use it to expand the caller's org ids
     * into child orgs, and its responses go through getRespData.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Order header service: detail reads, paging, list queries, the audit check in delete, and the
     * final removal of orders.
     */
    @Autowired
    private IOutWarehouseOrderService service;

    /**
     * Supplies the current UserContext, whose comma-separated authorized org ids decide which orgs
     * a list or export covers.
     */
    @Autowired
    private SessionManager sessionManager;

    /**
     * Detail-row service; delete reads its rows by out_warehouse_id before the headers are
     * removed, and queryDetail sums its rows across orders.
     */
    @Autowired
    private IOutWarehouseOrderDetailService detailService;

    /**
     * Stock-out record service; delete lowers the alreadyOutNum of the record named by an order's
     * promaterialId.
     */
    @Autowired
    private IOutStoreService outStoreService;

    /**
     * Workflow client; printDetail is its only caller here and uses it to attach approval history.
     */
    @Autowired
    private IBpmApi bpmApi;

    /**
     * Target of the push endpoint, which hands it the ids from the request body.
     */
    @Autowired
    private SupplyChainPushService supplyChainPushService;

    /**
     * Provides the code-to-name map for invoice types and the root category for each material id;
     * only excelExport uses it.
     */
    @Autowired
    private ICommonService commonService;

    /**
     * 保存或修改方法
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OutWarehouseOrderVO> saveOrUpdate(@RequestBody OutWarehouseOrderVO saveOrUpdateVO) {
        // Both create and update go to the service, and its response is returned unchanged; the
        // service decides whether the body is inserted or updated.
        return service.saveOrUpdate(saveOrUpdateVO);
    }

    /**
     * 打印材料明细
     *
     * @return
     */
    @ApiOperation(value = "打印材料明细")
    @RequestMapping(value = "/printDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<JSONObject>> printDetail(@RequestParam(value = "id") Long id,
                                                        @RequestParam(value = "billType") String billType,
                                                        @RequestParam(value = "allApprove", required = false) Boolean allApprove) {
        // One element per material type, each holding a copy of the header under
        // "OutWarehouseOrder" with only that type's rows. A bill whose rows span three material
        // types yields three elements.
        List<JSONObject> res = new ArrayList<>();
        OutWarehouseOrderEntity outWarehouseOrderEntity = service.selectById(id);
        // The header's detail list is cleared before BeanUtil copies the header into each group,
        // so the copied JSON carries only the group's rows under "OutWarehouseOrderDetail" and not
        // the full list.
        outWarehouseOrderEntity.setOutWarehouseOrderDetailList(null);
        // Rows are read straight from the detail table by out_warehouse_id. With no rows the loop
        // never runs and an empty list is returned.
        List<OutWarehouseOrderDetailEntity> settlementDetailEntityList = detailService.lambdaQuery().eq(OutWarehouseOrderDetailEntity::getOutWarehouseId, id).list();
        Map<Long, List<OutWarehouseOrderDetailEntity>> materialCodeDetailListMap = settlementDetailEntityList.stream().collect(Collectors.groupingBy(OutWarehouseOrderDetailEntity::getMaterialTypeId));

        // 按物资类别分组打印
        for (Map.Entry<Long, List<OutWarehouseOrderDetailEntity>> entry : materialCodeDetailListMap.entrySet()) {
            List<OutWarehouseOrderDetailEntity> outWarehouseOrderDetailEntityList = entry.getValue();
            JSONObject voJson = new JSONObject();
            JSONObject printData = new JSONObject();
            BeanUtil.copyProperties(outWarehouseOrderEntity, voJson);
            voJson.put("OutWarehouseOrderDetail", outWarehouseOrderDetailEntityList);
            // Bill states null, 0, 1 and 4 (free, submitted and rejected in the export labels
            // below) skip the workflow call and get an empty approval list. States 2, 3 and 5
            // fetch history.
            if (outWarehouseOrderEntity.getBillState() == null || outWarehouseOrderEntity.getBillState() == 0 ||
                    outWarehouseOrderEntity.getBillState() == 1 || outWarehouseOrderEntity.getBillState() == 4) {
                voJson.put("ApproveInfo", new ArrayList<>());
            } else {
                CommonResponse<List<BpmApproveHistoryInfo>> approveList;
                // allApprove set to true requests every approval round for the bill; absent or
                // false uses queryHistoryById. The call is repeated for each material-type group
                // with the same id.
                if (allApprove != null && allApprove) {
                    approveList = bpmApi.queryAllHistoryByBillId(id);
                } else {
                    approveList = bpmApi.queryHistoryById(id);
                }
                voJson.put("ApproveInfo", approveList.getData());
            }
            printData.put("OutWarehouseOrder", voJson);
            res.add(printData);
        }
        return CommonResponse.success(res);
    }


    /**
     * 根据id查询详情方法
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OutWarehouseOrderVO> queryDetail(Long id) {
        // The view is built from the header plus the detail VOs the detail service returns for
        // this order, and each row's alreadyNum is then filled in.
        OutWarehouseOrderEntity entity = service.selectById(id);
        List<OutWarehouseOrderDetailVO> outWarehouseOrderDetailVOS = detailService.queryDetail(id);
        OutWarehouseOrderVO vo = BeanMapper.map(entity, OutWarehouseOrderVO.class);
        if (outWarehouseOrderDetailVOS != null && outWarehouseOrderDetailVOS.size() > 0) {
            // Selects every detail row, in any order, that points at one of the same source detail
            // ids. The totals below therefore cover all requisitions drawn from a source line,
            // this one included.
            List<OutWarehouseOrderDetailEntity> outWarehouseOrderDetailEntityList = detailService.getBaseMapper().selectList(new QueryWrapper<OutWarehouseOrderDetailEntity>().in("source_detail_id", outWarehouseOrderDetailVOS.stream().map(OutWarehouseOrderDetailVO::getSourceDetailId).collect(Collectors.toSet())));
            Map<Long, BigDecimal> longBigDecimalMap = outWarehouseOrderDetailEntityList.stream().collect(Collectors.groupingBy(OutWarehouseOrderDetailEntity::getSourceDetailId, Collectors.reducing(BigDecimal.ZERO, OutWarehouseOrderDetailEntity::getOutNewNum, BigDecimal::add)));
            outWarehouseOrderDetailVOS.forEach(r -> r.setAlreadyNum(longBigDecimalMap.get(r.getSourceDetailId())));
            vo.setOutWarehouseOrderDetailList(outWarehouseOrderDetailVOS);
        }
        // Runs whether or not detail VOs were found, so a list already mapped from the entity is
        // sorted too. Rows are put in descending id order.
        if (CollectionUtils.isNotEmpty(vo.getOutWarehouseOrderDetailList())) {
            vo.getOutWarehouseOrderDetailList().sort(Comparator.comparingLong(BaseVO::getId).reversed());
        }
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 批量删除方法
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OutWarehouseOrderVO> vos) {
        // Ids keep the request order; the same ids drive the audit check, the stock rollback and
        // the final removal.
        List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());

        QueryWrapper<OutWarehouseOrderEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("id", ids);
        // Only bills in state 1 or 3 (submitted and approved in the export labels) are checked
        // against the audit summary; bills in other states skip the check.
        queryWrapper.in("bill_state", Arrays.asList(1, 3));
        List<OutWarehouseOrderEntity> entities = this.service.list(queryWrapper);
        //判断单据是否有已经被稽核的数据
        if (CollectionUtils.isNotEmpty(entities)) {
            for (OutWarehouseOrderEntity entity : entities) {
                // A bill with no approveTime is not checked. The approval time is cut down to its
                // day as a yyyy-MM-dd string before the audit lookup by org.
                if (entity.getApproveTime() != null) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String approveTime = format.format(entity.getApproveTime());
                    boolean flag = this.service.checkIsAudit(entity.getOrgId(), approveTime);
                    // The first audited bill ends the request with an error naming its bill code.
                    // This happens before any stock or order row is changed, so a refused request
                    // leaves the data as it was.
                    if (flag) {
                        return CommonResponse.error("单据[" + entity.getBillCode() + "]已被稽核汇总统计,无法删除");
                    }
                }
            }
        }

        // Details are read before removeByIds runs, because their quantities are needed to roll
        // back the stock-out record.
        for (Long id : ids) {
            List<OutWarehouseOrderDetailEntity> outWarehouseOrderDetailEntityList = detailService.list(new QueryWrapper<OutWarehouseOrderDetailEntity>().eq("out_warehouse_id", id));
            OutWarehouseOrderEntity outWarehouseOrderEntity = service.selectById(id);
            // An id with no header is skipped here but is still passed to removeByIds below.
            if (outWarehouseOrderEntity == null) {
                continue;
            }
            // Total issued by this order. For example, detail rows of 3 and 2.5 give 5.5, and a
            // stock-out alreadyOutNum of 10 drops to 4.5.
            BigDecimal countOutNewNum = new BigDecimal(0);
            for (OutWarehouseOrderDetailEntity detailEntity : outWarehouseOrderDetailEntityList) {
                countOutNewNum = countOutNewNum.add(detailEntity.getOutNewNum());
            }
            OutStoreEntity outStoreEntity = outStoreService.selectById(outWarehouseOrderEntity.getPromaterialId());
            // If the linked stock-out record is missing, nothing is rolled back, but the order is
            // still deleted.
            if (outStoreEntity != null) {
                outStoreEntity.setAlreadyOutNum(outStoreEntity.getAlreadyOutNum().subtract(countOutNewNum));
                outStoreService.updateById(outStoreEntity);
            }
        }

        // Removes every requested id, including any skipped above for lack of a header.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

        return CommonResponse.success("删除成功！");
    }

    /**
     * 列表查询方法
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OutWarehouseOrderVO>> queryList(@RequestBody QueryParam param) {
        // These names are added to the client's fuzzy-match fields before the page query.
        param.getFuzzyFields().add("billCode");
        param.getFuzzyFields().add("promaterialCode");
        param.getFuzzyFields().add("projectName");
        param.getFuzzyFields().add("storeName");
        param.getFuzzyFields().add("useFor");
        param.getFuzzyFields().add("deptName");
        param.getFuzzyFields().add("recipientName");
        param.getFuzzyFields().add("recipientPhone");
        param.getFuzzyFields().add("volNo");
        param.getFuzzyFields().add("volName");
        param.getFuzzyFields().add("planCode");
        param.getFuzzyFields().add("recipientName");

        // Any sort order the client sent is replaced by createTime descending.
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<String, String>();
        orderMap.put("createTime", "desc");
        param.setOrderMap(orderMap);
        // The tenant filter comes from the invocation context and overwrites any tenantId entry
        // the client put in params.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // authOrgIds is split on commas, so "10,20" becomes [10, 20] and the children of both are
        // fetched. A blank value falls back to the current org id from the invocation context. A
        // non-numeric entry makes parseLong throw.
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List) this.getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List) this.getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // Org type 5 goes to departmentIds; every other type goes to commonOrgIds.
        orgVOList.stream().forEach(org -> {
            //org_type 5是部门  其他是公司
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // Company ids take precedence: if any exist, the filter is parentOrgId in them and
        // department ids are ignored. Only a department-only result filters by orgId, and with
        // neither no org filter is added.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("orgId", new Parameter("in", departmentIds));
        }

        IPage<OutWarehouseOrderEntity> page = service.queryPage(param, false);

        // The paging numbers are copied into a new page typed for VOs and the records are mapped,
        // so the response carries VOs rather than entities.
        IPage<OutWarehouseOrderVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OutWarehouseOrderVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 校验远程调用结果并返回数据
     *
     * @param resp      原值
     * @param isMustSuc 是否必须成功
     * @param errMsg    错误提示
     * @return 最终处理数据
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // With isMustSuc false, data is returned even from a failed response. isNoneBlank with one
        // argument is true only for non-blank text, so a blank errMsg falls back to the default
        // message.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExportCount", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> excelExportCount(@RequestBody QueryParam param, HttpServletResponse response) {
        // Uses the same filters, data and template as excelExport; the workbook is the whole
        // response.
        this.excelExport(param, response);
        // 文件已写入响应流，不再返回JSON
        return null;
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Tenant and org scoping follow the same steps as queryList; the fuzzy fields and the sort
        // override are not added here.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List) this.getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List) this.getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            //org_type 5是部门  其他是公司
            if (5 == org.getOrgType()) {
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
        // Both lookup maps are loaded once, before the row loop, so each row resolves its names by
        // map access.
        Map<Long, String> defCodeMap = commonService.getDefCodeMap();
        List<OutWarehouseOrderExportVO> list = service.queryExcelExport(param);

        //获取物资品类
        List<Long> materialIds = new ArrayList<>();
        // With an empty result, the root-category lookup is called with an empty id list.
        if (CollectionUtils.isNotEmpty(list)) {
            materialIds = list.stream().map(OutWarehouseOrderExportVO::getMaterialId).collect(Collectors.toList());
        }
        Map<Long, String> rootCategoryMap = commonService.getRootCategoryByMaterialIds(materialIds);

        List<OutWarehouseOrderExportVO> exportVOS = new ArrayList<>();
        // Each row is mapped to a new export VO and only its display fields are filled in. A value
        // that matches no lookup leaves the name field as mapped.
        list.forEach(vo -> {
            OutWarehouseOrderExportVO exportVO = BeanMapper.map(vo, OutWarehouseOrderExportVO.class);
            if (vo.getInvoiceTypeId() != null) {
                exportVO.setInvoiceTypeName(defCodeMap.get(vo.getInvoiceTypeId()));
            }
            if (vo.getMaterialId() != null) {
                exportVO.setMaterialRootCategoryName(rootCategoryMap.get(vo.getMaterialId()));
            }
            // attrFlag, claimType and signStatus arrive here as numeric strings and are replaced
            // by the description of the enum with that state code. Empty strings are left as they
            // are.
            if (Strings.isNotEmpty(vo.getAttrFlag())) {
                exportVO.setAttrFlag(AttrFlagEnum.getEnumByStateCode(Integer.valueOf(vo.getAttrFlag())).getDescription());
            }
            if (Strings.isNotEmpty(vo.getClaimType())) {
                exportVO.setClaimType(ClaimTypeEnum.getEnumByStateCode(Integer.valueOf(vo.getClaimType())).getDescription());
            }
            if (Strings.isNotEmpty(vo.getSignStatus())) {
                exportVO.setSignStatus(SignStatusEnum.getEnumByStateCode(Integer.valueOf(vo.getSignStatus())).getDescription());
            }
            // Numeric bill state becomes a label, with 2 and 5 sharing the in-approval label. A
            // state outside 0–5 leaves billStateName unset.
            switch (exportVO.getBillState()) {
                case 0:
                    exportVO.setBillStateName("自由态");
                    break;
                case 1:
                    exportVO.setBillStateName("已提交");
                    break;
                case 2:
                    exportVO.setBillStateName("审批中");
                    break;
                case 3:
                    exportVO.setBillStateName("审批通过");
                    break;
                case 4:
                    exportVO.setBillStateName("审批驳回");
                    break;
                case 5:
                    exportVO.setBillStateName("审批中");
                    break;
            }
            // Category codes map to fixed display names, and a code not listed leaves the name
            // unset. A few codes appear at both levels with the same label.
            if (StringUtils.isNotEmpty(exportVO.getFirstMaterialCategory())) {
                switch (exportVO.getFirstMaterialCategory()) {
                    case "zzxcl":
                        exportVO.setFirstMaterialCategoryName("装置性材料");
                        break;
                    case "xhxcl":
                        exportVO.setFirstMaterialCategoryName("消耗性材料");
                        break;
                    case "grlb":
                        exportVO.setFirstMaterialCategoryName("个人劳保");
                        break;
                    case "xxjgj":
                        exportVO.setFirstMaterialCategoryName("小型机工具");
                        break;
                    case "xmcdxhxcl":
                        exportVO.setFirstMaterialCategoryName("项目承担消耗性材料");
                        break;
                    case "bgsyp":
                        exportVO.setFirstMaterialCategoryName("办公用品");
                        break;
                    case "whp":
                        exportVO.setFirstMaterialCategoryName("危化品");
                        break;
                    case "lbyp":
                        exportVO.setFirstMaterialCategoryName("劳保用品");
                        break;
                    case "sb":
                        exportVO.setFirstMaterialCategoryName("设备");
                        break;
                    case "zhouzxcl":
                        exportVO.setFirstMaterialCategoryName("周转性材料");
                        break;
                }
            }
            if (StringUtils.isNotEmpty(exportVO.getSecMaterialCategory())) {
                switch (exportVO.getSecMaterialCategory()) {
                    case "zxcg":
                        exportVO.setSecMaterialCategoryName("自购");
                        break;
                    case "yzwt":
                        exportVO.setSecMaterialCategoryName("业主委托");
                        break;
                    case "fbwt":
                        exportVO.setSecMaterialCategoryName("分包委托");
                        break;
                    case "xmcd":
                        exportVO.setSecMaterialCategoryName("项目承担耗材");
                        break;
                    case "fxmcd":
                        exportVO.setSecMaterialCategoryName("非项目承担耗材");
                        break;
                    case "grlb":
                        exportVO.setSecMaterialCategoryName("个人劳保");
                        break;
                    case "xxjgj":
                        exportVO.setSecMaterialCategoryName("小型机工具");
                        break;
                    case "bgyp":
                        exportVO.setSecMaterialCategoryName("办公用品");
                        break;
                    case "lbyp":
                        exportVO.setSecMaterialCategoryName("劳保用品");
                        break;
                    case "qt":
                        exportVO.setSecMaterialCategoryName("其他");
                        break;
                }
            }
            // 0 is shown as 否 and 1 as 是; null or any other value leaves the name unset.
            if (Objects.nonNull(exportVO.getMaterialRequisitionBasis())) {
                if (exportVO.getMaterialRequisitionBasis() == 0) {
                    exportVO.setMaterialRequisitionBasisName("否");
                } else if (exportVO.getMaterialRequisitionBasis() == 1) {
                    exportVO.setMaterialRequisitionBasisName("是");
                }
            }
            exportVOS.add(exportVO);
        });
        // The template reads the rows under the key records and writes
        // OutWarehouseOrder-export.xlsx to the response.
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", exportVOS);
        ExcelExport.getInstance().export("OutWarehouseOrder-export.xlsx", beans, response);
    }

    /**
     * 导出所有excel
     *
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExportAll", method = RequestMethod.POST)
    @ResponseBody
    public void excelExportAll(@RequestBody QueryParam param, HttpServletResponse response) {
        // Tenant and org scoping match excelExport, but rows come from service.queryList as header
        // entities. This path has no invoice-type, root-category or material-category names.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List) this.getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            orgVOList = (List) this.getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        orgVOList.stream().forEach(org -> {
            //org_type 5是部门  其他是公司
            if (5 == org.getOrgType()) {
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
        List<OutWarehouseOrderEntity> outWarehouseOrderEntities = service.queryList(param);
        List<OutWarehouseOrderExportVO> exportVOS = new ArrayList<>();
        outWarehouseOrderEntities.forEach(vo -> {
            OutWarehouseOrderExportVO exportVO = BeanMapper.map(vo, OutWarehouseOrderExportVO.class);
            // The entity's codes go directly to the enum lookups, without the string parsing and
            // empty checks used in excelExport.
            exportVO.setAttrFlag(AttrFlagEnum.getEnumByStateCode(vo.getAttrFlag()).getDescription());
            exportVO.setClaimType(ClaimTypeEnum.getEnumByStateCode(vo.getClaimType()).getDescription());
            exportVO.setSignStatus(SignStatusEnum.getEnumByStateCode(vo.getSignStatus()).getDescription());
            // Bill-state labels and the requisition-basis flag follow the same rules as in
            // excelExport.
            switch (exportVO.getBillState()) {
                case 0:
                    exportVO.setBillStateName("自由态");
                    break;
                case 1:
                    exportVO.setBillStateName("已提交");
                    break;
                case 2:
                    exportVO.setBillStateName("审批中");
                    break;
                case 3:
                    exportVO.setBillStateName("审批通过");
                    break;
                case 4:
                    exportVO.setBillStateName("审批驳回");
                    break;
                case 5:
                    exportVO.setBillStateName("审批中");
                    break;
            }
            if (Objects.nonNull(exportVO.getMaterialRequisitionBasis())) {
                if (exportVO.getMaterialRequisitionBasis() == 0) {
                    exportVO.setMaterialRequisitionBasisName("否");
                } else if (exportVO.getMaterialRequisitionBasis() == 1) {
                    exportVO.setMaterialRequisitionBasisName("是");
                }
            }
            exportVOS.add(exportVO);
        });
        // Uses the same template, key and file name as excelExport.
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", exportVOS);
        ExcelExport.getInstance().export("OutWarehouseOrder-export.xlsx", beans, response);
    }

    /**
     * 参照方法
     *
     * @param pageNumber   页码
     * @param pageSize     分页数
     * @param condition    额外的查询条件
     * @param searchObject 查询的字段
     * @param searchText   查询的内容
     * @return
     */
    @RequestMapping(value = "/refOutWarehouseOrderData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OutWarehouseOrderVO>> refOutWarehouseOrderData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds a paging query from the request parameters. Only the tenant filter is added: no
        // org scoping, no fuzzy fields and no sort override.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        // The entity page is converted to a VO page the same way as in queryList.
        IPage<OutWarehouseOrderEntity> page = service.queryPage(param, false);
        IPage<OutWarehouseOrderVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OutWarehouseOrderVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @ApiOperation(value = "领用编号展示领用单明细")
    @RequestMapping(value = "/getReceiveDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<OutWarehouseOrderDetailVO>> getReceiveDetail(String id) {
        // The whole lookup goes to the service, with the id passed as the string received.
        return CommonResponse.success("查询列表数据成功！", service.getReceiveDetail(id));
    }

    @ApiOperation(value = "出库单数据推送")
    @RequestMapping(value = "/push", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Boolean> pushContract(@RequestBody PushVO pushVO) {
        // Wraps whatever Boolean the push service returns in a success response; exceptions thrown
        // by the push propagate to the caller.
        return CommonResponse.success(supplyChainPushService.pushOutWarehouseOrder(pushVO.getIds()));
    }

}
