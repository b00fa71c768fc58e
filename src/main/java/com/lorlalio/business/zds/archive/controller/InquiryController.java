/*
 * Relays supplier-side requests to the ERP. Each endpoint turns the tenant's supplier and the
 * account's linker into ERP ids through erpIds, adds its own keys to that JSON body and posts it
 * with ZdsReqUtil.postErp, whose failure surfaces as a BusinessException. Inquiry answers go
 * through inquiries, which wraps the ERP's array into a {total, records} page and names each
 * record's status; evaluations become SubEvaluationVO with level names. The four services are used
 * only by erpIds.
 */
package com.lorlalio.business.zds.archive.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zds.archive.constants.ERPInquiryStatus;
import com.lorlalio.business.zds.archive.constants.SubEvaLevelEnums;
import com.lorlalio.business.zds.archive.utils.ZdsReqUtil;
import com.lorlalio.business.zds.archive.vo.SubEvaluationVO;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
import com.lorlalio.business.zdssupplier.material.vo.MatLinkerVO;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierVO;
import com.lorlalio.business.zdssupplier.sub.service.ILinkerService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 询价与分包评价: a supplier's inquiries (their states ERPInquiryStatus) and a subcontractor's evaluations are the ERP's;
 * the suppliers' side asks them here for the supplier of its tenant and the linker of its account, and they are asked
 * of the ERP (erp.reqHost) under their ERP ids (SupplierSid, LinkerSid).
 */
@RestController
public class InquiryController {

    /**
     * The subcontractor archive, which erpIds tries first when supplierType is "sub" or absent.
     */
    @Autowired
    private ISupplierService subSupplierService;

    /**
     * The material supplier archive, used for any type other than "sub", and for an absent type
     * when the tenant has no subcontractor.
     */
    @Autowired
    private IMatSupplierService matSupplierService;

    @Autowired
    private ILinkerService subLinkerService;

    /**
     * Called with tenant first and account second, the reverse of subLinkerService's order.
     */
    @Autowired
    private IMatLinkerService matLinkerService;

    /** 询价列表: the supplier's inquiries, each with its state's name. */
    @GetMapping("inquiry/getInquiryList")
    public CommonResponse<JSONObject> getInquiryList(@RequestParam Long supplierTenant, @RequestParam Long linkerSupUserId,
                                                     @RequestParam String supplierType) {
        // Differs from getInquiryPublicList only in the ERP path; both pass the caller's
        // supplierType.
        return CommonResponse.success("查询成功！", inquiries("/cefoc/yql/getInquiryList", erpIds(supplierTenant, linkerSupUserId, supplierType)));
    }

    /** 公开询价列表 */
    @GetMapping("inquiry/getInquiryPublicList")
    public CommonResponse<JSONObject> getInquiryPublicList(@RequestParam Long supplierTenant, @RequestParam Long linkerSupUserId,
                                                           @RequestParam String supplierType) {
        return CommonResponse.success("查询成功！", inquiries("/cefoc/yql/getInquiryPublicList", erpIds(supplierTenant, linkerSupUserId, supplierType)));
    }

    /** 参照: the supplier's inquiries, paged, searchText narrowing them. */
    @GetMapping("inquiry/refInquiryData")
    public CommonResponse<JSONObject> refInquiryData(@RequestParam Long supplierTenant, @RequestParam Long linkerSupUserId,
                                                     @RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
                                                     String searchObject, String searchText) {
        // No supplierType is passed, so erpIds takes whichever kind of supplier the tenant has,
        // subcontractor first.
        JSONObject body = erpIds(supplierTenant, linkerSupUserId, null);
        // Paging and search go to the ERP in the body under these keys; nothing is filtered here.
        body.put("PageNum", pageNumber);
        body.put("PageSize", pageSize);
        body.put("SearchText", searchText);
        JSONObject page = inquiries("/cefoc/yql/getInquiryList", body);
        // current and size echo the request, while inquiries sets total to the number of records
        // in this answer. For example, total is 10 when pageSize is 10 and the ERP returns a full
        // page.
        page.put("current", pageNumber);
        page.put("size", pageSize);
        return CommonResponse.success("查询参照数据成功！", page);
    }

    /** 报价单点地址: where the linker (loginName) quotes in the ERP. */
    @GetMapping("inquiry/getErpInquirySsoUrl")
    public CommonResponse<JSONObject> getErpInquirySsoUrl(@RequestParam String loginName, @RequestParam Long linkerSupUserId,
                                                          @RequestParam Long supplierTenant, @RequestParam String supplierType,
                                                          @RequestParam(required = false, defaultValue = "0") String groupFlag) {
        JSONObject body = erpIds(supplierTenant, linkerSupUserId, supplierType);
        body.put("LoginName", loginName);
        // groupFlag is "0" when absent and is sent as text.
        body.put("GroupFlag", groupFlag);
        return CommonResponse.success("查询成功！", (JSONObject) JSONObject.toJSON(ZdsReqUtil.postErp("/cefoc/yql/getInquirySsoUrl", body, "获取ERP报价单点地址失败")));
    }

    /** 分包评价: the supplier's evaluations (records: SubEvaluationVO with its level's name). */
    @GetMapping("subEvaluation/getList")
    public CommonResponse<JSONObject> getEvaluationList(@RequestParam Long supplierTenant, @RequestParam Long linkerSupUserId,
                                                        @RequestParam String supplierType) {
        Object data = ZdsReqUtil.postErp("/cefoc/yql/getSubEvaluationList", erpIds(supplierTenant, linkerSupUserId, supplierType), "获取ERP分包评价信息失败");
        // No data gives an empty list; otherwise the data, converted to a JSONArray, becomes
        // SubEvaluationVO objects.
        List<SubEvaluationVO> records = data == null ? new ArrayList<>() : ((JSONArray) JSONObject.toJSON(data)).toJavaList(SubEvaluationVO.class);
        // Each record gets evaLevelName from SubEvaLevelEnums by its evaLevel code.
        records.forEach(vo -> vo.setEvaLevelName(SubEvaLevelEnums.getNameByCode(vo.getEvaLevel())));
        JSONObject page = new JSONObject();
        page.put("total", records.size());
        page.put("records", records);
        return CommonResponse.success("查询成功！", page);
    }

    /** A page of the ERP's inquiries (total, records with statusName). */
    private static JSONObject inquiries(String path, JSONObject body) {
        // Null data converts to null, which the next line turns into an empty page with total 0.
        JSONArray records = (JSONArray) JSONObject.toJSON(ZdsReqUtil.postErp(path, body, "获取ERP询价信息失败"));
        records = records == null ? new JSONArray() : records;
        for (Object record : records) {
            // A record's status is checked against each ERPInquiryStatus code, and the first match
            // adds statusName with that value's name. A missing status, or one that matches no
            // code, leaves the record without statusName.
            String status = ((JSONObject) record).getString("status");
            Arrays.stream(ERPInquiryStatus.values()).filter(value -> value.getCode().equals(status)).findFirst()
                    .ifPresent(value -> ((JSONObject) record).put("statusName", value.getName()));
        }
        JSONObject page = new JSONObject();
        page.put("total", records.size());
        page.put("records", records);
        return page;
    }

    /**
     * The ERP ids of the supplier of the tenant and of the linker of the account: "sub" a subcontractor, another type a
     * material supplier, none the one of the two that the tenant has.
     */
    private JSONObject erpIds(Long supplierTenant, Long linkerSupUserId, String supplierType) {
        JSONObject body = new JSONObject();
        // The subcontractor lookup runs only for "sub" or no type; for any other type sub stays
        // null and the material branch runs.
        SupplierVO sub = "sub".equals(supplierType) || supplierType == null ? subSupplierService.getByTenantId(supplierTenant) : null;
        if (sub != null) {
            // A missing linker still returns the body, with LinkerSid null; only the supplier has
            // to exist.
            LinkerVO linker = subLinkerService.getSupUserIdAndTenant(linkerSupUserId, supplierTenant);
            body.put("SupplierSid", sub.getThirdSourceId());
            body.put("LinkerSid", linker == null ? null : linker.getSourceId());
            return body;
        }
        // With type "sub" and no subcontractor found, mat is null and the request fails below
        // without a material lookup.
        MatSupplierVO mat = "sub".equals(supplierType) ? null : matSupplierService.getByTenantId(supplierTenant);
        if (mat == null) {
            // Reached for "sub" without a subcontractor, or for any other or absent type without a
            // material supplier.
            throw new BusinessException("未找到供应商档案！");
        }
        MatLinkerVO linker = matLinkerService.getBySupUserId(supplierTenant, linkerSupUserId);
        body.put("SupplierSid", mat.getThirdSourceId());
        body.put("LinkerSid", linker == null ? null : linker.getSourceId());
        return body;
    }
}
