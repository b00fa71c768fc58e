/*
 * Exposes three POST endpoints under outStore that the suppliers' side calls, each passing
 * straight to IOutStoreService. saveOutStore and supSignSync read a multipart request of form
 * fields plus files, while deleteOutStore takes a JSON body. Save and delete always wrap the
 * service's boolean in a success response, so a failure reaches the caller only as a thrown
 * exception. supSignSync instead turns a message from the service into an error response.
 */
package com.lorlalio.business.zdsmaterial.out.controller;

import com.lorlalio.business.zdsmaterial.out.service.IOutStoreService;
import com.lorlalio.business.zdsmaterial.out.vo.OutStoreVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 领料出库: the bills the suppliers' side pushes, voids and signs.
 */
@RestController
@RequestMapping("outStore")
public class OutStoreController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Autowired
    private IOutStoreService service;

    /**
     * 供应商申请的出库单（transData、nameSourceTypeMapping 与其附件）: stored and its stock taken out
     */
    @PostMapping("/saveOutStore")
    public CommonResponse<Boolean> saveOutStore(HttpServletRequest request) {
        return CommonResponse.success("接收成功！", service.saveOutStore(request));
    }

    /**
     * 供应商撤回的出库单（id、systemId）: its stock put back, the bill and its files removed
     */
    @PostMapping("/deleteOutStore")
    public CommonResponse<Boolean> deleteOutStore(@RequestBody OutStoreVO vo) {
        return CommonResponse.success("撤回成功！", service.delOutStore(vo));
    }

    /**
     * 供应商签字（billId、签字人、签字时间与签字附件）
     */
    @PostMapping("/supSignSync")
    public CommonResponse<String> supSignSync(HttpServletRequest request) {
        String msg = service.updateBillSupSignSyncInfo(request);
        // The service returns null on success and a message on every handled failure, so only a
        // blank result counts as success.
        return StringUtils.isNotBlank(msg) ? CommonResponse.error(msg) : CommonResponse.success("签字信息回写成功！");
    }
}
