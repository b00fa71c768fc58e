package com.lorlalio.business.material.pub;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.response.CommonResponse;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Pushes the material store bills down to the cost ledger as actual costs of their projects.
 */
@Component
public class MaterialCostUtil {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ICostDetailApi costDetailApi;

    @Autowired
    private SessionManager sessionManager;

    /**
     * One effective cost row for the bill (its number and money); answers the bill's relation flag: "1" when the
     * ledger took it, "0" (a failure is logged) when not.
     */
    public String push(String sourceType, String billName, Long billId, String billCode, Long projectId, Date happenDate,
                       BigDecimal num, BigDecimal mny) {
        CostDetailVO cost = new CostDetailVO();
        cost.setSourceType(sourceType);
        cost.setSourceBillName(billName);
        cost.setSourceId(billId);
        cost.setSourceBillCode(billCode);
        cost.setProjectId(projectId);
        cost.setHappenDate(happenDate);
        cost.setNum(num);
        cost.setHappenMny(mny);
        cost.setEffectiveStatus(1);
        cost.setCreateUserName(sessionManager.getUserContext().getUserName());
        CommonResponse<String> response = costDetailApi.saveSubject(Collections.singletonList(cost));
        if (!response.isSuccess()) {
            logger.error("推送成本失败：{}，{}", JSONObject.toJSONString(cost), response.getMsg());
        }
        return response.isSuccess() ? "1" : "0";
    }
}
