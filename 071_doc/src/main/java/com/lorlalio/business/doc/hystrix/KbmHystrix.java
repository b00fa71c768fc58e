/*
 * Fallback for the kbm Feign client: each method makes no remote call and returns an error
 * CommonResponse with the same fixed message, so callers get a failed response instead of an
 * exception.
 */
package com.lorlalio.business.doc.hystrix;

import com.lorlalio.business.doc.api.IKbmApi;
import com.lorlalio.business.doc.api.result.KbmResult;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class KbmHystrix implements IKbmApi {

    @Override
    public CommonResponse<List<KbmResult>> queryKbmFileList() {
        return CommonResponse.error("服务器开小差了");
    }

    @Override
    public CommonResponse<String> updateKbmEmbeddingState(Long kbmId) {
        return CommonResponse.error("服务器开小差了");
    }
}
