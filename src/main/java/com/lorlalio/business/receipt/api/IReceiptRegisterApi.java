package com.lorlalio.business.receipt.api;

import com.lorlalio.business.receipt.vo.ReceiptRegisterVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Client of the receipt registers of ejc-profinance-web (its api/ReceiptRegisterApi).
 */
@FeignClient(name = "ejc-profinance-web", url = "${common.env.feign-client-url}", path = "ejc-profinance-web")
public interface IReceiptRegisterApi {

    /** The receipt registers that match the query, in its order. */
    @PostMapping("/api/receiptRegister/queryReceiptRegisterList")
    CommonResponse<List<ReceiptRegisterVO>> queryReceiptRegisterList(@RequestBody QueryParam param);

    /** Writes back the given receipt registers (the fields they carry). */
    @PostMapping("/api/receiptRegister/saveOrUpdateReceiptRegisterList")
    CommonResponse<String> saveOrUpdateReceiptRegisterList(@RequestBody List<ReceiptRegisterVO> vos);
}
