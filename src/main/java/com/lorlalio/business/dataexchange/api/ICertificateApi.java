/*
 * Feign client for certificate queries on the dataexchange service, sharing the service name and
 * URL of the other dataexchange clients, with CertificateHystrix as its fallback. Each method
 * posts a QueryParam as the request body and receives a list.
 */
package com.lorlalio.business.dataexchange.api;

import com.lorlalio.business.dataexchange.hyxtrix.CertificateHystrix;
import com.lorlalio.business.dataexchange.vo.CertificateDeleteVO;
import com.lorlalio.business.dataexchange.vo.CertificateVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 证书（数据交换服务）
 */
@FeignClient(name = "cscec5b-dataexchange-web", url = "${common.env.feign-client-url}", path = "cscec5b-dataexchange-web", fallback = CertificateHystrix.class)
public interface ICertificateApi {

    /**
     * Returns the CertificateVO rows that the remote service matches against the QueryParam.
     */
    @PostMapping(value = "/api/certificate/query")
    CommonResponse<List<CertificateVO>> query(@RequestBody QueryParam param);

    /**
     * Takes the same QueryParam but calls /api/certificate/queryFirst, and still answers with a
     * list.
     */
    @PostMapping(value = "/api/certificate/queryFirst")
    CommonResponse<List<CertificateVO>> queryFirst(@RequestBody QueryParam param);

    /**
     * Answers with CertificateDeleteVO rows rather than CertificateVO, so callers read a different
     * shape here.
     */
    @PostMapping(value = "/api/certificate/queryDelete")
    CommonResponse<List<CertificateDeleteVO>> queryDelete(@RequestBody QueryParam param);
}
