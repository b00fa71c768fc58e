/*
 * Reads a supplier's signature from a request once with store, then copies it onto any SupSigned
 * bill with signOn. The attachment ids come from FileUtil's handling of the uploaded files.
 */
package com.lorlalio.business.promaterial.utils;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.utils.FileUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 供方签字回写：供应链平台推送来的签字人、签字时间（毫秒）及签字附件（nameSourceTypeMapping 给出各附件的业务类型），
 * 附件存为单据（billType, sourceId）的附件。
 */
public class SupSignInfo {

    private String supOperatorName;
    private String supOperatorPhone;
    private String supOperatorUserCode;
    private Date supOperateTime;
    /**
     * Starts as an empty list, so signOn passes a list rather than null when the request carried
     * no files.
     */
    private List<Long> attachIds = new ArrayList<>();

    /**
     * A missing or non-numeric supOperateTime makes Long.parseLong throw before any file is
     * stored. sourceId must be non-null when the request is multipart.
     */
    @SuppressWarnings("unchecked")
    public static SupSignInfo store(HttpServletRequest request, String billType, Long sourceId) {
        SupSignInfo info = new SupSignInfo();
        info.supOperatorName = request.getParameter("supOperatorName");
        info.supOperatorPhone = request.getParameter("supOperatorPhone");
        info.supOperatorUserCode = request.getParameter("supOperatorUserCode");
        info.supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));
        if (request instanceof MultipartHttpServletRequest) {
            // Parsing into the raw Map.class is why unchecked warnings are suppressed.
            Map<String, String> nameSourceType = JSONObject.parseObject(request.getParameter("nameSourceTypeMapping"), Map.class);
            // Each id list in the map returned by handleReqFile is appended, so several uploaded
            // files end up in one flat list.
            FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, nameSourceType, billType,
                    request.getHeader("authority"), sourceId.toString()).values().forEach(info.attachIds::addAll);
        }
        return info;
    }

    /** 签字人、时间与签字附件记到单据上，单据改为已签字（1） */
    public void signOn(SupSigned bill) {
        bill.setSupOperatorName(supOperatorName);
        bill.setSupOperatorPhone(supOperatorPhone);
        bill.setSupOperatorUserCode(supOperatorUserCode);
        bill.setSupOperateTime(supOperateTime);
        bill.setAttachIds(attachIds);
        bill.setSignStatus(1);
    }
}
