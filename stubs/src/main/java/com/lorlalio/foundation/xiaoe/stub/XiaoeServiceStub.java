package com.lorlalio.foundation.xiaoe.stub;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.income.service.IXiaoeService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.UUID;

import org.springframework.stereotype.Service;

/**
 * Plain stand-in for the outside contract-review system (XiaoE) that 114's income contract review
 * calls through IXiaoeService (an outside AI review service, not rebuilt): a token is a new random
 * string, and each call about a review bill answers success with the bill id, reviewing nothing.
 */
@Service
public class XiaoeServiceStub implements IXiaoeService {

    @Override
    public String generateToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    public CommonResponse uploadFile(Long id) {
        return answer(id);
    }

    @Override
    public CommonResponse openXiaoe(Long id) {
        return answer(id);
    }

    @Override
    public CommonResponse uploadOpinionAsync(Long id) {
        return answer(id);
    }

    @Override
    public CommonResponse contractPartCompare(Long id) {
        return answer(id);
    }

    private CommonResponse<JSONObject> answer(Long id) {
        if (id == null) {
            return CommonResponse.error("单据id为空");
        }
        JSONObject data = new JSONObject();
        data.put("billId", id);
        return CommonResponse.success(data);
    }
}
