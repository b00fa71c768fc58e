/*
 * Serves the subcontractors' side with its subcontracts and their lines. Reference queries arrive
 * as a transData JSON form parameter, which refParam turns into a QueryParam with paging, search
 * and condition filters. supplierOf maps a coordination tenant to a subcontractor archive through
 * ISubSupplierApi. That lookup limits the contract reference to the subcontractor's own contracts
 * and is the only check made by the sync endpoint.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.erp.bean.SubContractDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.SubContractEntity;
import com.lorlalio.business.zdsmaterial.erp.service.ISubContractDetailService;
import com.lorlalio.business.zdsmaterial.erp.service.ISubContractService;
import com.lorlalio.business.zdsmaterial.erp.vo.SubContractDetailVO;
import com.lorlalio.business.zdssupplier.sub.api.ISubSupplierApi;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 分包合同: what the subcontractors' side asks of its own subcontracts. Its references come through the gateway
 * (subContract/..., transData); its sync it asks over HTTP at the open API's own path (openapi/subContract/...).
 */
@RestController
public class SubContractController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Autowired
    private ISubContractService service;

    @Autowired
    private ISubContractDetailService detailService;

    @Autowired
    private ISubSupplierApi subSupplierApi;

    /**
     * 参照: the subcontracts of the subcontractor of coordination tenant tenantId, paged; condition's fields narrow them.
     */
    @PostMapping("subContract/refSubContractBill")
    public CommonResponse<IPage<SubContractEntity>> refSubContractBill(HttpServletRequest request) {
        JSONObject transData = JSONObject.parseObject(request.getParameter("transData"));
        // Paging, search and condition filters are built before the supplier lookup so that the
        // empty page below can reuse the requested page index and size.
        QueryParam param = refParam(transData);
        param.getFuzzyFields().add("billCode");
        param.getFuzzyFields().add("contractName");
        SupplierVO supplier = supplierOf(transData.getLong("tenantId"));
        // A tenant without a subcontractor archive gets an empty page rather than an error.
        if (supplier == null) {
            return CommonResponse.success("查询参照数据成功！", new Page<>(param.getPageIndex(), param.getPageSize()));
        }
        // Put after the condition fields, this replaces any supplierId the caller sent, keeping
        // results to the tenant's own subcontractor.
        param.getParams().put("supplierId", new Parameter("eq", supplier.getId()));
        param.getOrderMap().put("create_time", "desc");
        return CommonResponse.success("查询参照数据成功！", service.queryPage(param, false));
    }

    /**
     * 参照: the lines of a subcontract (condition's contractId), paged.
     */
    @PostMapping("subContract/refSubContractDetailBill")
    public CommonResponse<IPage<SubContractDetailEntity>> refSubContractDetailBill(HttpServletRequest request) {
        QueryParam param = refParam(JSONObject.parseObject(request.getParameter("transData")));
        param.getFuzzyFields().add("projectContent");
        param.getFuzzyFields().add("detailCode");
        // contractId can only come from the condition JSON, so without it there is no filter tying
        // the lines to one subcontract and the request is refused.
        if (!param.getParams().containsKey("contractId")) {
            return CommonResponse.error("分包合同必输！");
        }
        // Lines are returned in their sort_id order, lowest first.
        param.getOrderMap().put("sort_id", "asc");
        return CommonResponse.success("查询参照数据成功！", detailService.queryPage(param, false));
    }

    /**
     * All lines of a subcontract (condition's contractId).
     */
    @PostMapping("subContract/querySubContractDetailBill")
    public CommonResponse<List<SubContractDetailVO>> querySubContractDetailBill(HttpServletRequest request) {
        String condition = JSONObject.parseObject(request.getParameter("transData")).getString("condition");
        // A missing condition and a condition without contractId both end in a null id and the
        // same error.
        Long contractId = condition == null ? null : JSONObject.parseObject(condition).getLong("contractId");
        if (contractId == null) {
            return CommonResponse.error("分包合同必输！");
        }
        return CommonResponse.success("查询合同明细成功！", detailService.getByContractId(contractId));
    }

    /**
     * 同步分包合同: the subcontractors' side reads its subcontracts here, as they stand (subContract/refSubContractBill),
     * so nothing is copied; the subcontractor of coordination tenant tenantId (the body) must have its archive.
     */
    @PostMapping("openapi/subContract/syncSupplierContracts")
    public CommonResponse<String> syncSupplierContracts(@RequestBody Long tenantId) {
        // Nothing is written here; success means only that the tenant has a subcontractor archive.
        return supplierOf(tenantId) == null ? CommonResponse.error("同步失败，未找到分包供应商档案！") : CommonResponse.success("同步成功！");
    }

    /** pageNumber, pageSize, searchObject, searchText and condition's fields (as eq) of transData. */
    private static QueryParam refParam(JSONObject transData) {
        QueryParam param = new QueryParam();
        param.setPageIndex(transData.getInteger("pageNumber"));
        param.setPageSize(transData.getInteger("pageSize"));
        param.setSearchObject(transData.getString("searchObject"));
        param.setSearchText(transData.getString("searchText"));
        String condition = transData.getString("condition");
        if (condition != null && !condition.trim().isEmpty()) {
            JSONObject.parseObject(condition).forEach((key, value) -> param.getParams().put(key, new Parameter("eq", value)));
        }
        return param;
    }

    /**
     * Returns null when the subcontractor API reports failure, and also when it succeeds with no
     * data; callers treat both as a missing archive.
     */
    private SupplierVO supplierOf(Long tenantId) {
        CommonResponse<SupplierVO> resp = subSupplierApi.getByTenantId(tenantId);
        return resp.isSuccess() ? resp.getData() : null;
    }
}
