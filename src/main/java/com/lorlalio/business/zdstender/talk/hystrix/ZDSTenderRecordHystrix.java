/*
 * Fallback for IZDSTenderRecordApi: each method returns an error CommonResponse instead of calling
 * the remote service, so callers must check the response rather than expect an exception.
 */
package com.lorlalio.business.zdstender.talk.hystrix;

import com.lorlalio.business.zdstender.talk.api.IZDSTenderRecordApi;
import com.lorlalio.business.zdstender.talk.vo.RecordVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class ZDSTenderRecordHystrix implements IZDSTenderRecordApi {

    /**
     * No record is saved; the input is ignored.
     */
    @Override
    public CommonResponse<RecordVO> saveRecord(RecordVO recordVO) {
        return CommonResponse.error("保存请求日志记录失败，服务暂时不可用");
    }

    /**
     * Carries no data; callers get only the error message.
     */
    @Override
    public CommonResponse<RecordVO> getByRequestId(String requestId) {
        return CommonResponse.error("查询请求日志记录失败，服务暂时不可用");
    }
}
