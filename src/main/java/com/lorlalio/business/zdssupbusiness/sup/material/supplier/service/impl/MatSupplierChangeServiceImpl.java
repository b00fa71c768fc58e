/*
 * Connects material-supplier change bills with an external supplier platform through the injected
 * data-push service. querySupplier fetches a supplier archive over the third-system channel named
 * by systemId. pushBillToSupCenter posts a whole change entity over the universal channel, using
 * the configured host, app id and secret. syncBillStatus writes a status sent back by the platform
 * onto the matching local bill. The methods share only the push service and the configuration
 * values, and none needs another to run first.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierChangeEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper.MatSupplierChangeMapper;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierChangeService;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierChangeVO;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 物资供应商信息变更 服务实现类; querySupplier and pushBillToSupCenter (the matSupplierChange hook's) and
 * syncBillStatus (the company side's write-back, matSupplierChange/syncBill) have callers in the build (the change
 * bills' own controllers stand in no part).
 */
@Service("matSupplierChangeService")
public class MatSupplierChangeServiceImpl extends BaseServiceImpl<MatSupplierChangeMapper, MatSupplierChangeEntity> implements IMatSupplierChangeService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Endpoint path used only by querySupplier; the path below is used only by
     * pushBillToSupCenter.
     */
    private static final String QUERY_SUPP_DETAIL_BILL_SERVER_URL = "/ejc-zdssupplier-web/openapi/matSupplier/queryDetailBill";

    private static final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdssupplier-web/openapi/matSupplierChange/saveSyncBill";

    /**
     * These three values serve only pushBillToSupCenter; querySupplier routes by systemId instead.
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
    public MatSupplierVO querySupplier(Long supplierId) {
        JSONObject jsonObject = new JSONObject();
        // The supplier id goes out under the key tenant: id 42 is sent as transData={"tenant":42}.
        jsonObject.put("tenant", supplierId);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("transData", JSONObject.toJSONString(jsonObject));
        CommonResponse<String> resp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(
                QUERY_SUPP_DETAIL_BILL_SERVER_URL, paramMap, systemId, null);
        // This is the outer layer: a failed transport is logged and answered with null, not with
        // an exception.
        if (!resp.isSuccess()) {
            logger.error("查询物资供应商档案失败，错误信息：" + resp.getMsg());
            return null;
        }
        // The outer data is a JSON CommonResponse of its own, so callers get null both when the
        // transport fails and when this inner response reports failure or carries no data.
        CommonResponse<MatSupplierVO> response = JSON.parseObject(resp.getData(), new TypeReference<CommonResponse<MatSupplierVO>>() {
        });
        return response != null && response.isSuccess() ? response.getData() : null;
    }

    @Override
    public MatSupplierChangeVO saveOrUpdate(MatSupplierChangeVO changeVO) {
        throw new UnsupportedOperationException("MatSupplierChangeController is not in the build");
    }

    @Override
    public MatSupplierChangeVO saveChangeBySupplierId(Long supplierId) {
        throw new UnsupportedOperationException("MatSupplierChangeController is not in the build");
    }

    @Override
    public MatSupplierChangeVO TYCDetail(String code, Long tempId, Long supplierId) {
        throw new UnsupportedOperationException("MatSupplierChangeController is not in the build");
    }

    @Override
    public Long pushBillToSupCenter(MatSupplierChangeEntity changeEntity) {
        Map<String, String> params = new HashMap<>();
        params.put("transData", JSONObject.toJSONString(changeEntity));
        CommonResponse<String> resp = systemDataPushService.exchangeDataAndFilesWithUniversal(BILL_PUSH_PM_SERVER_URL,
                params, null, pushAppId, pushSecret, pushHost);
        // On transport failure the outer response is used in place of the inner one, so a single
        // check and log line cover both layers.
        CommonResponse<?> operateResp = resp.isSuccess() ? JSONObject.parseObject(resp.getData(), CommonResponse.class) : resp;
        if (operateResp == null || !operateResp.isSuccess()) {
            logger.error("物资供应商变更单id-{}推送供应链平台失败，{}", changeEntity.getId(), operateResp == null ? null : operateResp.getMsg());
            return null;
        }
        // Success returns the local id of the entity passed in, not an id issued by the platform;
        // null means the push failed.
        return changeEntity.getId();
    }

    /**
     * The status that the company side writes back (transData: id, the bill's id here, and status).
     */
    @Override
    public String syncBillStatus(HttpServletRequest request) {
        JSONObject data = JSONObject.parseObject(request.getParameter("transData"));
        // A missing transData or an id with no local bill raises BusinessException before anything
        // is written.
        if (data == null || super.getById(data.getLong("id")) == null) {
            throw new BusinessException("单据同步失败，单据不存在！");
        }
        // Only the status column changes, set to the string sent: {"id":7,"status":"2"} stores "2"
        // on bill 7.
        super.update(new UpdateWrapper<MatSupplierChangeEntity>().eq("id", data.getLong("id")).set("status", data.getString("status")));
        return null;
    }
}
