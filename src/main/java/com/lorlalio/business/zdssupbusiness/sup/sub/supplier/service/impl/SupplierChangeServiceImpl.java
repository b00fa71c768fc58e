/*
 * Reads a supplier archive from another system and pushes supplier change bills to it, in both
 * cases through the injected ISystemDataPushService. querySupplier sends the supplier id under the
 * key "tenant", wraps that JSON string in the single form field transData, and unwraps a nested
 * CommonResponse from the reply's data. pushBillToSupCenter serializes the whole entity into
 * transData the same way and authenticates with an app id, secret and host read from properties.
 * Both methods log a failure and return null instead of throwing.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierChangeEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper.SupplierChangeMapper;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierChangeService;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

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
public class SupplierChangeServiceImpl extends BaseServiceImpl<SupplierChangeMapper, SupplierChangeEntity> implements ISupplierChangeService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    private static final String QUERY_SUPP_DETAIL_BILL_SERVER_URL = "/ejc-zdssupplier-web/openapi/supplier/queryDetailBill";

    private static final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdssupplier-web/openapi/supplierChange/saveSyncBill";

    /**
     * Only pushBillToSupCenter uses the host, app id and secret below; only querySupplier uses
     * systemId.
     */
    @Value("${projectHost}")
    private String pushHost;

    @Value("${appid}")
    private String pushAppId;

    @Value("${secret}")
    private String pushSecret;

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
        // The reply data is itself a CommonResponse in JSON, so success is checked twice: here for
        // the exchange, and below for the parsed inner response.
        CommonResponse<String> resp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(
                QUERY_SUPP_DETAIL_BILL_SERVER_URL, paramMap, systemId, null);
        if (!resp.isSuccess()) {
            logger.error("查询分包供应商档案失败，错误信息：" + resp.getMsg());
            return null;
        }
        // The generic TypeReference makes fastjson build the inner data as a SupplierVO instead of
        // a plain JSON map.
        CommonResponse<SupplierVO> response = JSON.parseObject(resp.getData(), new TypeReference<CommonResponse<SupplierVO>>() {
        });
        // A null parse, an inner failure and a failed exchange all give null, so a caller cannot
        // tell them apart.
        return response != null && response.isSuccess() ? response.getData() : null;
    }

    @Override
    public Long pushBillToSupCenter(SupplierChangeEntity changeEntity) {
        Map<String, String> params = new HashMap<>();
        params.put("transData", JSONObject.toJSONString(changeEntity));
        CommonResponse<String> resp = systemDataPushService.exchangeDataAndFilesWithUniversal(BILL_PUSH_PM_SERVER_URL,
                params, null, pushAppId, pushSecret, pushHost);
        // When the exchange succeeds, its data is parsed as a raw CommonResponse. When it fails,
        // the exchange response itself is checked, so either kind of failure reaches the same
        // log-and-null branch.
        CommonResponse<?> operateResp = resp.isSuccess() ? JSONObject.parseObject(resp.getData(), CommonResponse.class) : resp;
        if (operateResp == null || !operateResp.isSuccess()) {
            logger.error("分包供应商变更单id-{}推送供应链平台失败，{}", changeEntity.getId(), operateResp == null ? null : operateResp.getMsg());
            return null;
        }
        // The id returned is the entity's own, not one read from the reply. Null means the push
        // failed.
        return changeEntity.getId();
    }
}
