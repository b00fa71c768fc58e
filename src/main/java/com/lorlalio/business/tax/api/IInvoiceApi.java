package com.lorlalio.business.tax.api;

import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 发票API
 */
@FeignClient(name = "ejc-tax-web", url = "${common.env.feign-client-url}", path = "ejc-tax-web")
public interface IInvoiceApi {
}
