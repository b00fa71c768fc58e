/*
 * Serves the suppliers' side two things about its purchase contracts. refContractBill pages the
 * contracts of one supplier, which it finds from a coordination tenant id. syncSupplierContracts
 * pushes that supplier's orders back through the order service and gathers the bill codes that
 * fail. Both start with supplierOf, which maps the tenant to a supplier archive through
 * IMatSupplierApi. Neither endpoint goes on once that lookup comes back empty.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.OrderEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IContractService;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderService;
import com.lorlalio.business.zdsmaterial.erp.vo.OrderVO;
import com.lorlalio.business.zdssupplier.material.api.IMatSupplierApi;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 物资采购合同: what the suppliers' side asks of its own contracts. Its reference comes through the gateway
 * (contract/...); its sync it asks over HTTP at the open API's own path (openapi/contract/...).
 */
@RestController
public class ContractController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IContractService service;

    @Autowired
    private IOrderService orderService;

    @Autowired
    private IMatSupplierApi matSupplierApi;

    /**
     * 参照: the contracts of the supplier of coordination tenant tenantId, paged; condition's fields narrow them.
     */
    @GetMapping("contract/refContractBill")
    public CommonResponse<IPage<ContractEntity>> refContractBill(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                 @RequestParam Long tenantId, String condition, String searchObject, String searchText) {
        // If the tenant has no supplier archive, the caller gets an empty page with the requested
        // paging rather than an error, so the reference list just shows nothing.
        MatSupplierVO supplier = supplierOf(tenantId);
        if (supplier == null) {
            return CommonResponse.success("查询参照数据成功！", new Page<>(pageNumber, pageSize));
        }
        QueryParam param = new QueryParam();
        param.setPageIndex(pageNumber);
        param.setPageSize(pageSize);
        param.setSearchObject(searchObject);
        param.setSearchText(searchText);
        // billCode and contractName are the fields the free-text search runs against; searchObject
        // and searchText above carry the search itself.
        param.getFuzzyFields().add("billCode");
        param.getFuzzyFields().add("contractName");
        if (StringUtils.isNotBlank(condition)) {
            // Each top-level field of the condition JSON becomes an equality filter, so
            // {"billState":1} filters billState eq 1.
            JSONObject.parseObject(condition).forEach((key, value) -> param.getParams().put(key, new Parameter("eq", value)));
        }
        // This is put after the condition fields, so a supplierId sent in condition is replaced
        // and the result stays limited to the tenant's own supplier.
        param.getParams().put("supplierId", new Parameter("eq", supplier.getId()));
        param.getOrderMap().put("create_time", "desc");
        return CommonResponse.success("查询参照数据成功！", service.queryPage(param, false));
    }

    /**
     * 同步采购合同: the effective orders of the supplier of coordination tenant tenantId (the body) are pushed to the
     * suppliers' side again, which adds the new ones and updates the others.
     */
    @PostMapping("openapi/contract/syncSupplierContracts")
    public CommonResponse<String> syncSupplierContracts(@RequestBody Long tenantId) {
        MatSupplierVO supplier = supplierOf(tenantId);
        if (supplier == null) {
            return CommonResponse.error("同步失败，未找到供应商档案！");
        }
        List<String> failed = new ArrayList<>();
        // Only orders of this supplier with bill_state 1 or 3 and dr 0 are pushed; any other state
        // is skipped.
        for (OrderEntity order : orderService.list(new QueryWrapper<OrderEntity>().eq("supplier_id", supplier.getId())
                .in("bill_state", Arrays.asList(1, 3)).eq("dr", 0))) {
            // The order is read again by id before mapping to OrderVO, so the push works from that
            // reread rather than from the list row.
            String msg = orderService.pushToSupBusiness(BeanMapper.map(orderService.selectById(order.getId()), OrderVO.class));
            // A blank message from pushToSupBusiness means the push went through; anything else is
            // logged and the order's bill code is kept.
            if (StringUtils.isNotBlank(msg)) {
                logger.error("订单-{}同步供方失败：{}", order.getId(), msg);
                failed.add(order.getBillCode());
            }
        }
        // With failed codes A1 and B2 the reply is the error "订单A1,B2同步失败！"; a supplier with no
        // matching orders still gets success.
        return failed.isEmpty() ? CommonResponse.success("同步成功！") : CommonResponse.error("订单" + String.join(",", failed) + "同步失败！");
    }

    /**
     * Returns null when the supplier API reports failure, and also when it succeeds with no data,
     * which both callers treat as "no archive".
     */
    private MatSupplierVO supplierOf(Long tenantId) {
        CommonResponse<MatSupplierVO> resp = matSupplierApi.getByTenantId(tenantId);
        return resp.isSuccess() ? resp.getData() : null;
    }
}
