package com.lorlalio.business.utils;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 供方签字回写：供方在推送给它的设备单据上签字后，按单据 id（billId）回写签字人（supOperatorName、supOperatorPhone、
 * supOperatorUserCode）、签字时间（supOperateTime，毫秒）与签字文件（nameSourceTypeMapping 为文件名与附件类型），单据置为已签字。
 */
public final class SupSignSyncUtil {

    private SupSignSyncUtil() {
    }

    /** 成功为 null，否则为原因；签字文件存为该单据类型的附件 */
    @SuppressWarnings("unchecked")
    public static <T extends BaseEntity> String updateBillSupSignSyncInfo(IBaseService<T> service, HttpServletRequest request, String billType) {
        T bill = service.selectById(request.getParameter("billId"));
        if (bill == null) {
            return "单据不存在！";
        }
        BeanWrapper wrapper = new BeanWrapperImpl(bill);
        wrapper.setPropertyValue("supOperatorName", request.getParameter("supOperatorName"));
        wrapper.setPropertyValue("supOperatorPhone", request.getParameter("supOperatorPhone"));
        wrapper.setPropertyValue("supOperatorUserCode", request.getParameter("supOperatorUserCode"));
        wrapper.setPropertyValue("supOperateTime", new Date(Long.parseLong(request.getParameter("supOperateTime"))));
        wrapper.setPropertyValue("signStatus", 1);
        if (request instanceof MultipartHttpServletRequest) {
            Map<String, String> mapping = JSONObject.parseObject(request.getParameter("nameSourceTypeMapping"), Map.class);
            List<Long> attachIds = new ArrayList<>();
            FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mapping, billType, request.getHeader("authority"),
                    bill.getId().toString()).values().stream().filter(Objects::nonNull).forEach(attachIds::addAll);
            bill.setAttachIds(attachIds);
        }
        service.saveOrUpdate(bill, false);
        return null;
    }
}
