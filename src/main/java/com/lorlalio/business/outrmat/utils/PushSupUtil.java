package com.lorlalio.business.outrmat.utils;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.toolkit.Db;
import org.springframework.stereotype.Component;

import java.util.Date;
import java.util.Map;

/**
 * The supplier's signature written back onto a rent-out bill.
 */
@Component("outRmatPushSupUtil")
public class PushSupUtil {

    /**
     * Sets the signer (supOperatorName, supOperatorPhone, supOperatorUserCode, supOperateTime in
     * milliseconds, from the map) and marks the bill signed by the supplier; null on success, else
     * the reason.
     */
    public <T> String updateBillSupSignSync(Map<String, String> map, JSONObject bill, Class<T> entityClass,
                                            String billType, String billName) {
        if (bill == null) {
            return billName + "不存在";
        }
        bill.put("supOperatorName", map.get("supOperatorName"));
        bill.put("supOperatorPhone", map.get("supOperatorPhone"));
        bill.put("supOperatorUserCode", map.get("supOperatorUserCode"));
        String time = map.get("supOperateTime");
        if (time != null) {
            bill.put("supOperateTime", new Date(Long.parseLong(time)));
        }
        bill.put("supplierSignStatus", 1);
        return Db.updateById(bill.toJavaObject(entityClass)) ? null : billName + "签字信息回写失败";
    }
}
