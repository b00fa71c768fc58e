/*
 * Loads the bill named by the request's billId through the given service. SupSignInfo then records
 * the signing from the request under the bill type and bill id, the result is applied to the bill,
 * and the bill is saved.
 */
package com.lorlalio.business.utils;

import com.lorlalio.business.promaterial.utils.SupSignInfo;
import com.lorlalio.business.promaterial.utils.SupSigned;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * 供方签字回写：供方在推送给它的设备单据上签字后，按单据 id（billId）把签字信息（{@link SupSignInfo}）记到单据上并保存。
 */
public final class SupSignSyncUtil {

    private SupSignSyncUtil() {
    }

    /** 成功为 null，否则为原因；签字文件存为该单据类型的附件 */
    public static <T extends BaseEntity & SupSigned> String updateBillSupSignSyncInfo(IBaseService<T> service, HttpServletRequest request, String billType) {
        T bill = service.selectById(request.getParameter("billId"));
        if (bill == null) {
            return "单据不存在！";
        }
        // This step runs only after the null check because it needs the loaded bill's id.
        SupSignInfo.store(request, billType, bill.getId()).signOn(bill);
        service.saveOrUpdate(bill, false);
        return null;
    }
}
