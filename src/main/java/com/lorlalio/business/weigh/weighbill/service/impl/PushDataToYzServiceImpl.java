/*
 * Builds a nested JSON delivery receipt from a weigh application and posts it to an external
 * endpoint, returning the receipt code that comes back. pushApplyToThird assembles supplier,
 * product and car sections, then asks getSign for a signature over the finished request.
 * RestMethods sends the request along with the app id. getCurrDate supplies the delivery
 * timestamp, and one RestTemplate is created lazily and kept for later calls.
 */
package com.lorlalio.business.weigh.weighbill.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.weigh.pub.RestMethods;
import com.lorlalio.business.weigh.util.YzSignUtils;
import com.lorlalio.business.weigh.weighbill.bean.WeighbillEntity;
import com.lorlalio.business.weigh.weighbill.mapper.WeighbillMapper;
import com.lorlalio.business.weigh.weighbill.service.IPushDataToThirdService;
import com.lorlalio.business.weigh.weighbill.vo.DeliveryThirdVO;
import com.lorlalio.business.weigh.weighbill.vo.WeighApplyThirdVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service("pushDataToYzService")
public class PushDataToYzServiceImpl extends BaseServiceImpl<WeighbillMapper, WeighbillEntity> implements IPushDataToThirdService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private static final String APPID = "YOUR_APP_ID";
    private static final String APPSECRET = "YOUR_APP_SECRET";

    private RestTemplate restTemplate;

    /**
     * Creates the RestTemplate on first use and stores it in the field, so later pushes through
     * this service instance reuse the same one.
     */
    public RestTemplate getRestTemplate() {
        if (restTemplate == null) {
            restTemplate = new RestTemplate();
        }
        return restTemplate;
    }

    @Override
    public CommonResponse<String> pushDataToThird(DeliveryThirdVO deliveryThirdVO) {
        return CommonResponse.success("推送成功");
    }

    @Override
    public CommonResponse<String> pushApplyToThird(WeighApplyThirdVO weighApply) {
        // Without a platform code there is no project to attach the receipt to, so nothing is
        // built or sent; the error is only logged and a success response is still returned.
        if (StringUtils.isBlank(weighApply.getPlatformCode())) {
            logger.error("过磅项目编号为空");
            return CommonResponse.success("推送成功");
        }

        //设置供应商
        JSONObject suppRequest = new JSONObject();
        // The supplier and the product are identified to the receiver by these ids; the same
        // supplier and material ids are repeated further down as thirdSupplierId and
        // thirdProductId.
        suppRequest.put("thirdId", weighApply.getSupplierId());
        suppRequest.put("supplierName", weighApply.getSupplierName());
        suppRequest.put("contactName", null);
        suppRequest.put("contactPhone", null);
        suppRequest.put("contactMobilePhone", null);
        suppRequest.put("memo", null);
        suppRequest.put("supplierType", Integer.valueOf(1));

        //设置产品
        JSONObject prodRequest = new JSONObject();
        prodRequest.put("thirdId", weighApply.getMaterialId());
        prodRequest.put("productName", weighApply.getMaterialName());
        prodRequest.put("productModel", weighApply.getSpec());
        prodRequest.put("brandName", null);
        prodRequest.put("unitName", weighApply.getUnit());
        JSONArray prodList = new JSONArray();
        prodList.add(prodRequest);

        // thirdInfo carries descriptive master data, a supplier and a one-element product list,
        // separate from the delivery lines below.
        JSONObject thirdInfo = new JSONObject();
        thirdInfo.put("supplier", suppRequest);
        thirdInfo.put("productList", prodList);

        //设置产品
        JSONObject productRequest = new JSONObject();
        // String concatenation joins name and spec with no separator, e.g. "Sand" and "Fine" give
        // "SandFine"; a null spec appends the text "null".
        productRequest.put("usingSite", weighApply.getMaterialName() + weighApply.getSpec());
        productRequest.put("deliveryUnitName", "吨");
        productRequest.put("deliveryQuantity", weighApply.getMaterialAmount());
        productRequest.put("thirdProductId", weighApply.getMaterialId());
        JSONArray productList = new JSONArray();
        productList.add(productRequest);

        //设置车辆
        JSONObject carRequest = new JSONObject();
        carRequest.put("carNumber", weighApply.getCarNumber());
        carRequest.put("productList", productList);
        JSONArray carList = new JSONArray();
        carList.add(carRequest);

        JSONObject yzRequest = new JSONObject();
        yzRequest.put("thirdInfo", thirdInfo);
        yzRequest.put("thirdId", weighApply.getOtherId());
        // Stamped thirty minutes before the current time rather than now.
        yzRequest.put("deliveryDate", getCurrDate());
        yzRequest.put("projectSysNo", weighApply.getPlatformCode());
        yzRequest.put("orderSysNo", 0);
        yzRequest.put("memo", weighApply.getSupplierName());
        yzRequest.put("thirdSupplierId", weighApply.getSupplierId());
        yzRequest.put("deliveryReceiptCarDetailList", carList);

        RestMethods restMethods = new RestMethods(getRestTemplate());
        // The signature is computed from yzRequest's JSON text, so every field must be put into
        // yzRequest before this call.
        JSONObject result = restMethods.postForYz(weighApply.getWeighApplyInterface(), yzRequest, getSign(yzRequest), APPID);
        JSONObject data = result.getJSONObject("data");
        // Success is judged only by whether the response contains a data object; on failure the
        // whole response text goes into the error message.
        if (data == null) {
            logger.error("推送过磅申请失败: {}", result);
            return CommonResponse.error("推送过磅申请失败: " + result);
        }
        return CommonResponse.success(data.getString("deliveryReceiptCode"));
    }

    /**
     * Signs the AppId and the request's JSON text, keyed as "AppId" and "Data", with the secret.
     * On an IOException it logs the message and returns null.
     */
    private String getSign(JSONObject applyRequest) {
        Map<String, String> signHeader = Maps.newHashMap();
        signHeader.put("AppId", APPID);
        signHeader.put("Data", applyRequest.toJSONString());
        try {
            return YzSignUtils.signRequest(signHeader, APPSECRET);
        } catch (IOException e) {
            logger.error(e.getMessage());
        }
        return null;
    }

    // 当前时间减去30分钟
    private String getCurrDate() {
        // Uses the JVM default time zone; for example, a call at 10:15:00 yields the same date at
        // "09:45:00", and at 00:10:00 it rolls back to 23:40:00 of the previous day.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, -30);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(calendar.getTime());
    }

}
