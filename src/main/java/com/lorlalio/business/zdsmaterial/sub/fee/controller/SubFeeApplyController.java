/*
 * Gives the suppliers' side two POST endpoints under subFeeApply. One stores a pushed fee
 * application and returns its id. The other writes back the supplier's signature data. Both pass
 * the raw servlet request to ISubFeeApplyService, which reads the fields and files itself.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.controller;

import com.lorlalio.business.zdsmaterial.sub.fee.service.ISubFeeApplyService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 分包费用申请: the fee applications the subcontractors' side pushes, and its signatures of them.
 */
@RestController
@RequestMapping("subFeeApply")
public class SubFeeApplyController implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Spring injects the service; every endpoint works through it alone.
     */
    @Autowired
    private ISubFeeApplyService service;

    /**
     * 保存供方推送的分包费用申请单（transData、nameSourceTypeMapping 与其附件）: answers the new bill's id.
     */
    @RequestMapping(value = "/saveSyncBill", method = RequestMethod.POST)
    public CommonResponse<String> saveSyncBill(HttpServletRequest request) {
        // The service returns the new bill's id, and String.valueOf turns it into the text body of
        // a success response.
        return CommonResponse.success("接收成功！", String.valueOf(service.saveSyncBill(request)));
    }

    /**
     * 供方回写申请类型、操作人与签字文件（billId 为本方单据）
     */
    @RequestMapping(value = "/supSignSync", method = RequestMethod.POST)
    public CommonResponse<String> supSignSync(HttpServletRequest request) {
        // The service returns null on success, or a message when the write-back cannot be done.
        String msg = service.updateBillSupSignSyncInfo(request);
        // A non-null message becomes an error response; only null produces the success text.
        return msg == null ? CommonResponse.success("回写成功！") : CommonResponse.error(msg);
    }
}
