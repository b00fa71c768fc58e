package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierChangeService;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 分包供应商信息变更 服务实现类
 */
@Service("supplierChangeService")
public class SupplierChangeServiceImpl implements ISupplierChangeService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    private static final String QUERY_SUPP_DETAIL_BILL_SERVER_URL = "/ejc-zdssupplier-web/openapi/supplier/queryDetailBill";

    @Value("${systemId}")
    private String systemId;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Override
    public SupplierVO querySupplier(Long supplierId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("tenant", supplierId);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("transData", JSONObject.toJSONString(jsonObject));
        CommonResponse<String> resp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(
                QUERY_SUPP_DETAIL_BILL_SERVER_URL, paramMap, systemId, null);
        if (!resp.isSuccess()) {
            logger.error("查询分包供应商档案失败，错误信息：" + resp.getMsg());
            return null;
        }
        CommonResponse<SupplierVO> response = JSON.parseObject(resp.getData(), new TypeReference<CommonResponse<SupplierVO>>() {
        });
        return response != null && response.isSuccess() ? response.getData() : null;
    }
}
