/*
 * Serves the HTTP endpoints under "outRmatLose" for loss bills raised against rent-out material
 * contracts. Most endpoints hand the work to IOutRmatLoseService. Before querying, the controller
 * adds a tenant filter taken from InvocationInfoProxy and, for list and export, an org scope built
 * from IOrgApi. getLosePrice instead reads loss prices straight from the contract's daily, monthly
 * or number-based rent tables. getBillShareLink must push an unsigned, unpushed bill to the
 * supplier side and save the new push flag before it asks the share API for a link.
 */
package com.lorlalio.business.outrmat.lose.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.assist.rmat.service.IRmatFlowService;
import com.lorlalio.business.assist.rmat.vo.MaterialVO;
import com.lorlalio.business.assist.store.service.StoreManageService;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractDailyRentEntity;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractMonthRentEntity;
import com.lorlalio.business.outrmat.contract.bean.OutRmatContractNumRentEntity;
import com.lorlalio.business.outrmat.contract.enums.BillPushStatusEnum;
import com.lorlalio.business.outrmat.contract.enums.BillTypeEnum;
import com.lorlalio.business.outrmat.contract.enums.SupplierSignStatusEnum;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractDailyRentService;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractMonthRentService;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractNumRentService;
import com.lorlalio.business.outrmat.contract.service.IOutRmatMaterialService;
import com.lorlalio.business.outrmat.lose.bean.OutRmatLoseEntity;
import com.lorlalio.business.outrmat.lose.service.IOutRmatLoseService;
import com.lorlalio.business.outrmat.lose.vo.OutRmatLoseDetailVO;
import com.lorlalio.business.outrmat.lose.vo.OutRmatLoseVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 租出遗失单控制器
 */
@RestController
@RequestMapping("outRmatLose")
public class OutRmatLoseController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;
    private final static String BILL_CODE = "FLZX_ZCYSD_CODE";

    /**
     * Main service for loss bills, used by the save, detail, delete, list, export, reference,
     * validation and push endpoints.
     */
    @Autowired
    private IOutRmatLoseService service;

    /**
     * Provides the contract material rows with referable quantities that validateNum compares
     * against.
     */
    @Autowired
    private IOutRmatMaterialService outRmatMaterialService;

    /**
     * These three rent services back getLosePrice: rentCalculationType "0" reads the daily table,
     * "1" the monthly table, and any other value, including null, the number-based table.
     */
    @Autowired
    private IOutRmatContractNumRentService outRmatNumRentService;

    @Autowired
    private IOutRmatContractDailyRentService outRmatDailyRentService;

    @Autowired
    private IOutRmatContractMonthRentService outRmatMonthRentService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private StoreManageService storeManageService;

    /**
     * Produces the share link in getBillShareLink once any required push to the supplier has
     * succeeded.
     */
    @Autowired
    private IShareCooperateApi shareCooperateApi;

    @Autowired
    private IRmatFlowService flowService;

    // 移动端单据分享跳转地址
    private final String mobileBillShareFrontUrl = "/ejc-supbusiness-mobile/#/assistrmat/outRmatLose/card";

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OutRmatLoseVO> saveOrUpdate(@RequestBody OutRmatLoseVO saveOrUpdateVO){
        // Returns the VO the service produces rather than the request body, so the client sees the
        // state as the service left it.
        OutRmatLoseVO vo = service.saveOrUpdate(saveOrUpdateVO);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * Checks each detail line's lose quantity against the referable quantity of the contract
     * material row with the same key. It throws BusinessException on the first line that exceeds
     * it. Lines with no matching row are not checked, and when every line passes the method
     * returns a pass message.
     */
    private String validateNum(OutRmatLoseVO outRmatLoseVO){
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("contractId", new Parameter("eq", outRmatLoseVO.getContractId()));
        List<MaterialVO> list = outRmatMaterialService.queryCheckList(param, "lose");
        // Rows are keyed by materialId|rentCalculationType|useStatus|transScale, for example
        // material 12, type "0", status 1, scale 1 gives "12|0|1|1". Null parts become "null"
        // through string concatenation. Collectors.toMap throws IllegalStateException if two rows
        // produce the same key.
        Map<String, MaterialVO> map = list.stream().collect(Collectors.toMap(x -> x.getMaterialId() + "|" + x.getRentCalculationType() + "|" + x.getUseStatus() + "|" + x.getTransScale(), Function.identity()));
        String key = null;
        for(OutRmatLoseDetailVO vo : outRmatLoseVO.getLoseDetailList()){
            key = vo.getMaterialId() + "|" + vo.getRentCalculationType() + "|" + vo.getUseStatus() + "|" + vo.getTransScale();
            // Only a strictly greater quantity fails: loseNum 5 against refNum 4 throws, while 4
            // against 4 passes. A null loseNum on a matched line would throw NullPointerException.
            if(map.containsKey(key) && vo.getLoseNum().compareTo(map.get(key).getRefNum()) > 0){
                throw new BusinessException("子表数量大于可参照数量");
            }
        }
        return "校验通过！";
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OutRmatLoseVO> queryDetail(Long id){
        OutRmatLoseEntity entity = service.selectById(id);
        // BeanMapper copies the entity's fields onto a new OutRmatLoseVO, so the response has the
        // VO's shape rather than the entity's.
        OutRmatLoseVO vo = BeanMapper.map(entity, OutRmatLoseVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }


    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OutRmatLoseVO> vos) {
        // The whole list goes to the service in one call, so how partial failures are handled is
        // decided there.
        service.delete(vos);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OutRmatLoseVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Appends to the request's own fuzzy field list, so free-text search also matches these
        // five columns.
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("materialTypeNames");
        // Replaces any tenantId sent by the client with the caller's tenant from the invocation
        // context.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // With no orgId from the client, a department user is limited to its own org, and any
        // other org type gets an "in" filter over the ids returned by
        // findChildrenByParentIdWithoutProjectDept for its org.
        if(!param.getParams().containsKey("orgId")){
            if(OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())){
                param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
            }else{
                param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            }
        }else{
            // A client orgId with a non-null value is widened to an "in" filter over the ids from
            // findChildrenByParentId. A null value leaves the parameter as sent, and a non-numeric
            // value makes Long.parseLong throw NumberFormatException.
            if(param.getParams().get("orgId").getValue() != null){
                Long orgId = Long.parseLong(param.getParams().get("orgId").getValue().toString());
                param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            }
        }
        IPage<OutRmatLoseEntity> page = service.queryPage(param, false);
        // Builds a new page from the source's current, size and total so the paging metadata
        // survives the entity-to-VO mapping.
        IPage<OutRmatLoseVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<OutRmatLoseVO> outRmatLoseVOS = BeanMapper.mapList(page.getRecords(), OutRmatLoseVO.class);
        outRmatLoseVOS.forEach(e -> {
            // Only status 1 is labelled signed, and every other value, for example 0, is labelled
            // unsigned. A null status would fail when unboxed for the == comparison.
            if (e.getSupplierSignStatus() == 1) {
                e.setSupplierSignStatusName("已签字");
            } else {
                e.setSupplierSignStatusName("未签字");
            }
        });
        pageData.setRecords(outRmatLoseVOS);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // Throws only when success is required and the response failed, using errMsg if it has
        // non-blank text and a default message otherwise. In every other case, even a failed
        // response, it returns the response data.
        if (isMustSuc && !resp.isSuccess()) throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Uses the same fuzzy fields as queryList except materialTypeNames.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractName");
        fuzzyFields.add("employeeName");
        fuzzyFields.add("supplierName");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Sets paging to page 1 with size -1 before fetching the full list through queryList, not
        // queryPage.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Unlike queryList, the org scope always comes from the caller's org here, overwriting any
        // orgId the client sent.
        if(OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())
                ) {
            param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
        } else {
            param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        }

        List<OutRmatLoseEntity> list = service.queryList(param);
        List<OutRmatLoseVO> outRmatLoseVOS = BeanMapper.mapList(list, OutRmatLoseVO.class);
        outRmatLoseVOS.forEach(e -> {
            if (e.getSupplierSignStatus() == 1) {
                e.setSupplierSignStatusName("已签字");
            } else {
                e.setSupplierSignStatusName("未签字");
            }
            // Fills in the readable bill state and sign status names the export rows carry.
            e.setBillStateName(BillStateEnum.getEnumByStateCode(e.getBillState()).getDescription());
        });
        Map<String, Object> beans = new HashMap<String, Object>();
        // The workbook template reads the rows under the "records" key, and export writes the
        // named file straight into the servlet response.
        beans.put("records", outRmatLoseVOS);
        ExcelExport excelExport = ExcelExport.getInstance();
        excelExport.export("OutRmatLose-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refLoseData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<OutRmatLoseVO>> refLoseData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Builds a fresh QueryParam from the request parameters, so only paging, the search text
        // and object, and the tenant filter reach the query.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        IPage<OutRmatLoseEntity> page = service.queryPage(param, false);
        // Repackages the page with mapped VOs while keeping its current, size and total, the same
        // way queryList does.
        IPage<OutRmatLoseVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OutRmatLoseVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    @RequestMapping(value = "/validateContract", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> validateContract(@RequestParam("contractId") Long contractId, @RequestParam(value = "billId", required = false) Long billId) {
        // billId is optional and reaches the service as null when absent. The service's message is
        // returned as data inside a success response.
        String msg = service.validateContract(contractId, billId);
        return CommonResponse.success("校验成功！", msg);
    }

    @RequestMapping(value = "/getLosePrice", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<List<Map<String, Object>>> getLosePrice(@RequestBody List<MaterialVO> vos) {
        // Collects loss price rows for all input materials into one list, in input order, with no
        // de-duplication.
        List<Map<String, Object>> list = new ArrayList<>();
        vos.forEach(e -> {
            // "0" selects the daily rent table for this material.
            if ("0".equals(e.getRentCalculationType())) {
                QueryWrapper<OutRmatContractDailyRentEntity> query = new QueryWrapper<>();
                // The aliases give each result map camelCase keys: materialId, materialTypeId,
                // loseUnitTaxPrice, taxRate and loseUnitPrice.
                query.select("material_id as materialId,material_type_id as materialTypeId,lose_unit_tax_price as loseUnitTaxPrice,tax_rate as taxRate,lose_unit_price as loseUnitPrice");
                // Matches only rows with dr 0 in the caller's tenant, for this material on this
                // contract.
                query.eq("dr", 0);
                query.eq("tenant_id", InvocationInfoProxy.getTenantid());
                query.eq("material_id", e.getMaterialId());
                query.eq("contract_id", e.getContractId());
                List<Map<String, Object>> map = outRmatDailyRentService.listMaps(query);
                // If there is no material-specific row, falls back to type-level rows: same
                // contract and material type, with material_id null. For example, material 7 of
                // type 3 on contract 100 with no row of its own yields contract 100's type 3 rows,
                // whose materialId is null.
                if (CollectionUtils.isEmpty(map)){
                    QueryWrapper<OutRmatContractDailyRentEntity> queryType = new QueryWrapper<>();
                    queryType.select("material_id as materialId,material_type_id as materialTypeId,lose_unit_tax_price as loseUnitTaxPrice,tax_rate as taxRate,lose_unit_price as loseUnitPrice");
                    queryType.eq("dr", 0);
                    queryType.eq("tenant_id", InvocationInfoProxy.getTenantid());
                    queryType.eq("contract_id", e.getContractId());
                    queryType.eq("material_type_id", e.getMaterialTypeId());
                    queryType.isNull("material_id");
                    map = outRmatDailyRentService.listMaps(queryType);
                }
                list.addAll(map);
            } else if("1".equals(e.getRentCalculationType())) {
                QueryWrapper<OutRmatContractMonthRentEntity> query = new QueryWrapper<>();
                query.select("material_id as materialId,material_type_id as materialTypeId,lose_unit_tax_price as loseUnitTaxPrice,tax_rate as taxRate,lose_unit_price as loseUnitPrice");
                query.eq("dr", 0);
                query.eq("tenant_id", InvocationInfoProxy.getTenantid());
                query.eq("contract_id", e.getContractId());
                query.eq("material_id", e.getMaterialId());
                List<Map<String, Object>> map = outRmatMonthRentService.listMaps(query);
                if (CollectionUtils.isEmpty(map)){
                    QueryWrapper<OutRmatContractMonthRentEntity> queryType = new QueryWrapper<>();
                    queryType.select("material_id as materialId,material_type_id as materialTypeId,lose_unit_tax_price as loseUnitTaxPrice,tax_rate as taxRate,lose_unit_price as loseUnitPrice");
                    queryType.eq("dr", 0);
                    queryType.eq("tenant_id", InvocationInfoProxy.getTenantid());
                    queryType.eq("contract_id", e.getContractId());
                    queryType.eq("material_type_id", e.getMaterialTypeId());
                    queryType.isNull("material_id");
                    map = outRmatMonthRentService.listMaps(queryType);
                }
                list.addAll(map);
            }else{
                QueryWrapper<OutRmatContractNumRentEntity> query = new QueryWrapper<>();
                query.select("material_id as materialId,material_type_id as materialTypeId,lose_unit_tax_price as loseUnitTaxPrice,tax_rate as taxRate,lose_unit_price as loseUnitPrice");
                query.eq("dr", 0);
                query.eq("tenant_id", InvocationInfoProxy.getTenantid());
                query.eq("contract_id", e.getContractId());
                query.eq("material_id", e.getMaterialId());
                List<Map<String, Object>> map = outRmatNumRentService.listMaps(query);
                if (CollectionUtils.isEmpty(map)){
                    QueryWrapper<OutRmatContractNumRentEntity> queryType = new QueryWrapper<>();
                    queryType.select("material_id as materialId,material_type_id as materialTypeId,lose_unit_tax_price as loseUnitTaxPrice,tax_rate as taxRate,lose_unit_price as loseUnitPrice");
                    queryType.eq("dr", 0);
                    queryType.eq("tenant_id", InvocationInfoProxy.getTenantid());
                    queryType.eq("contract_id", e.getContractId());
                    queryType.eq("material_type_id", e.getMaterialTypeId());
                    queryType.isNull("material_id");
                    map = outRmatNumRentService.listMaps(queryType);
                }
                list.addAll(map);
            }
        });
        return CommonResponse.success(list);
    }

    @GetMapping("/testPushBill")
    public CommonResponse<String> testPushBill(Long id) {
        // Loads the bill and pushes it to the supplier center directly. Unlike getBillShareLink,
        // the push result does not affect the response, and the push flag is not updated.
        OutRmatLoseEntity entity = service.selectById(id);
        service.pushBillToSupCenter(entity);
        return CommonResponse.success("推送成功！");
    }

    @GetMapping("/getBillShareLink")
    public CommonResponse<JSONObject> getBillShareLink(Long id) {
        // Loads the bill whose share link is requested. Its sign status and push flag decide
        // whether a push must come first.
        OutRmatLoseEntity entity = service.selectById(id);
        // A push is needed only when the supplier has not signed and the bill has not yet been
        // pushed successfully. Otherwise the flow goes straight to link generation.
        if (SupplierSignStatusEnum.乙方未签字.getCode().equals(entity.getSupplierSignStatus()) && BillPushStatusEnum.未成功推送.getStatus().equals(entity.getBillPushFlag())) {
            // 推送单据到供方
            boolean pushResult = service.pushBillToSupCenter(entity);
            // A failed push returns an error response and no link is generated.
            if (!pushResult) {
                return CommonResponse.error("单据推送供方失败，生成分享连接失败！");
            }
            // 推送成功后，更新单据状态为推送成功
            entity.setBillPushFlag(BillPushStatusEnum.推送成功.getStatus());
            // Saves the success flag before generating the link, so later link requests for this
            // bill skip the push.
            service.saveOrUpdate(entity, false);
        }
        // 生成单据分享链接
        return shareCooperateApi.getShareLink(id, BillTypeEnum.租出遗失单.getCode(), entity.getSupplierId().toString(), mobileBillShareFrontUrl, null);
    }

}
