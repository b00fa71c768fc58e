/*
 * Exposes the receipt register service over HTTP under /api/receiptRegister/: one endpoint returns
 * query results as ReceiptRegisterVO, the other stores a posted VO list as entities.
 */
package com.lorlalio.business.receipt.controller.api;

import com.lorlalio.business.receipt.bean.ReceiptRegisterEntity;
import com.lorlalio.business.receipt.service.IReceiptRegisterService;
import com.lorlalio.business.receipt.vo.ReceiptRegisterVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The receipt register endpoints that IReceiptRegisterApi calls (the output value service's
 * write-off reads the open receipts of a project and writes back what is left of them).
 */
@RestController
@RequestMapping("/api/receiptRegister/")
public class ReceiptRegisterApi {

    @Autowired
    private IReceiptRegisterService service;

    @PostMapping("queryReceiptRegisterList")
    public CommonResponse<List<ReceiptRegisterVO>> queryReceiptRegisterList(@RequestBody QueryParam param) {
        // The query runs through the service's queryList, and the resulting entities are converted
        // to VOs with BeanMapper.mapList before being wrapped in a success response.
        return CommonResponse.success("查询成功！", BeanMapper.mapList(service.queryList(param), ReceiptRegisterVO.class));
    }

    @PostMapping("saveOrUpdateReceiptRegisterList")
    public CommonResponse<String> saveOrUpdateReceiptRegisterList(@RequestBody List<ReceiptRegisterVO> vos) {
        // VOs become entities and go to saveOrUpdateBatch in one call; the success reply is sent
        // only if that call returns, otherwise its exception propagates.
        service.saveOrUpdateBatch(BeanMapper.mapList(vos, ReceiptRegisterEntity.class));
        return CommonResponse.success("保存成功！");
    }
}
