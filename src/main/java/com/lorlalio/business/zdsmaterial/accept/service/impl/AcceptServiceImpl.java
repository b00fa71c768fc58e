package com.lorlalio.business.zdsmaterial.accept.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.lorlalio.business.zdsmaterial.accept.bean.AcceptEntity;
import com.lorlalio.business.zdsmaterial.accept.mapper.AcceptMapper;
import com.lorlalio.business.zdsmaterial.accept.service.IAcceptService;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * Acceptance bills: the subcontractor's material list and the bill status queue read and flag them; the suppliers'
 * side signs them and sends their files (accept/supSignSync, accept/pushAccept).
 */
@Service("acceptService")
public class AcceptServiceImpl extends BaseServiceImpl<AcceptMapper, AcceptEntity> implements IAcceptService {

    private static final String BILL_TYPE_ACCEPT = "EJCBT202312000001";

    /**
     * 签字信息回写: the supplier's signature of the bill billId (acceptType "0" the material supplier's, "1" the
     * subcontractor's: subsignatureUserId, -Name, -Phone, -Date) and its signature files (slots by
     * nameSourceTypeMapping); a message when the bill is unknown.
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        AcceptEntity accept = super.selectById(Long.valueOf(request.getParameter("billId")));
        if (accept == null) {
            return "验收单不存在！";
        }
        Date signDate = parseDate(request.getParameter("subsignatureDate"));
        Long signUserId = StringUtils.isBlank(request.getParameter("subsignatureUserId")) ? null : Long.valueOf(request.getParameter("subsignatureUserId"));
        if ("0".equals(request.getParameter("acceptType"))) {
            accept.setMaterialSignatureStatus(1);
            accept.setMaterialSignatureDate(signDate);
            accept.setMaterialSignatureUserId(signUserId);
            accept.setMaterialSignatureUserName(request.getParameter("subsignatureUserName"));
            accept.setMaterialSignatureUserPhone(request.getParameter("subsignatureUserPhone"));
        } else {
            accept.setSubsignatureStatus(1);
            accept.setSubsignatureDate(signDate);
            accept.setSubsignatureUserId(signUserId);
            accept.setSubsignatureUserName(request.getParameter("subsignatureUserName"));
            accept.setSubsignatureUserPhone(request.getParameter("subsignatureUserPhone"));
        }
        storeFiles(request, accept.getId());
        super.updateById(accept);
        return null;
    }

    @Override
    public String pushAccept(HttpServletRequest request) {
        Long id = JSONObject.parseObject(request.getParameter("transData"), Long.class);
        if (id == null || super.getById(id) == null) {
            return "验收单不存在！";
        }
        storeFiles(request, id);
        return null;
    }

    /** The request's files as the bill's, each in the slot nameSourceTypeMapping gives its name. */
    private static void storeFiles(HttpServletRequest request, Long billId) {
        if (request instanceof MultipartHttpServletRequest) {
            FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request,
                    JSONObject.parseObject(request.getParameter("nameSourceTypeMapping"), new TypeReference<Map<String, String>>() {
                    }), BILL_TYPE_ACCEPT, request.getHeader("authority"), billId.toString());
        }
    }

    /** The suppliers' side sends dates as Date.toString() (or as epoch millis); null when blank or unreadable. */
    private static Date parseDate(String text) {
        if (StringUtils.isBlank(text)) {
            return null;
        }
        if (StringUtils.isNumeric(text)) {
            return new Date(Long.parseLong(text));
        }
        try {
            return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
