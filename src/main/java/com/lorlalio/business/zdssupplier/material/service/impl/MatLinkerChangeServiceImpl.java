package com.lorlalio.business.zdssupplier.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.common.utils.PushSupUtil;
import com.lorlalio.business.zdssupplier.material.bean.MatLinkerChangeEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatLinkerChangeMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatLinkerChangeService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 物资联系人变更单。pushBill hands the bill's receive status back to the suppliers' side, whose change bill it
 * came from (sourceId), at that side's matLinkerChange/syncBill.
 */
@Service("matLinkerChangeService")
public class MatLinkerChangeServiceImpl extends BaseServiceImpl<MatLinkerChangeMapper, MatLinkerChangeEntity> implements IMatLinkerChangeService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    private static final String BILL_PUSH_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/matLinkerChange/syncBill";

    @Autowired
    private PushSupUtil pushSupUtil;

    /**
     * Null when the suppliers' side took the bill, else why not.
     */
    @Override
    public String pushBill(MatLinkerChangeEntity entity) {
        CommonResponse<String> response = pushSupUtil.exchangeDataAndFilesWithUniversal(BILL_PUSH_SERVER_URL,
                Collections.singletonMap("transData", JSONObject.toJSONString(entity)));
        CommonResponse<?> answer = response.isSuccess() ? JSONObject.parseObject(response.getData(), CommonResponse.class) : null;
        if (answer == null || !answer.isSuccess()) {
            logger.error("物资联系人变更id-{}推送供方失败：{}", entity.getId(), answer == null ? response.getMsg() : answer.getMsg());
            return "物资联系人变更推送供方失败！";
        }
        return null;
    }
}
