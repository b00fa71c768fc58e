/*
 * Implements the certificate API with three query methods that never contact any service. Each one
 * immediately returns a failed CommonResponse carrying the same fixed message asking the user to
 * retry later, and the given QueryParam is ignored.
 */
package com.lorlalio.business.dataexchange.hyxtrix;

import com.lorlalio.business.dataexchange.api.ICertificateApi;
import com.lorlalio.business.dataexchange.vo.CertificateDeleteVO;
import com.lorlalio.business.dataexchange.vo.CertificateVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component so it can be injected wherever an ICertificateApi is needed.
 */
@Component
public class CertificateHystrix implements ICertificateApi {

    @Override
    public CommonResponse<List<CertificateVO>> query(QueryParam param) {
        return CommonResponse.error("网络开小差了，请稍后重试。");
    }

    @Override
    public CommonResponse<List<CertificateVO>> queryFirst(QueryParam param) {
        return CommonResponse.error("网络开小差了，请稍后重试。");
    }

    @Override
    public CommonResponse<List<CertificateDeleteVO>> queryDelete(QueryParam param) {
        return CommonResponse.error("网络开小差了，请稍后重试。");
    }
}
