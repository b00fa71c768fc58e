/*
 * Handles loss bills in two ways. validateTime asks the material service for the contract's latest
 * bill date and its per-date latest times, then rejects a bill date judged earlier. Push, delete
 * and sign write-back each turn the entity into a JSONObject and pass it to PushSupUtil with this
 * bill's fixed operation, type code and name; push and delete also pass an endpoint path. delById
 * removes a bill through the mapper and raises a business error on failure.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.rmat.bean.LoseEntity;
import com.lorlalio.business.pro.rmat.enums.BillTypeEnum;
import com.lorlalio.business.pro.rmat.mapper.LoseMapper;
import com.lorlalio.business.pro.rmat.service.IMaterialService;
import com.lorlalio.business.pro.rmat.service.ILoseService;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.business.pro.rmat.utils.PushSupUtil;
import com.lorlalio.business.assist.rmat.utils.ValidateUtil;
import com.lorlalio.business.pro.rmat.vo.LoseVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 周转材遗失单：the supplier centre push and delete, the supplier sign write-back, the date check
 * against the contract's latest bill and the delete with its lines, as the other rent bills do.
 */
@Service("loseService")
public class LoseServiceImpl extends BaseServiceImpl<LoseMapper, LoseEntity> implements ILoseService {

    /**
     * These constants are shared by all three PushSupUtil calls, and only push and delete take an
     * endpoint path.
     */
    private static final String OPERATE = "LOSE_BILL_SYNC";
    private static final String BILL_TYPE = BillTypeEnum.遗失单.getCode();
    private static final String BILL_NAME = BillTypeEnum.遗失单.getName();
    private static final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/prormat/lose/billSync";
    private static final String DEL_SUP_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/prormat/lose/billDel";

    @Autowired
    private IMaterialService materialService;
    @Autowired
    private PushSupUtil pushSupUtil;

    @Override
    public String validateContract(Long contractId, Long billId) {
        throw new UnsupportedOperationException("ILoseService.validateContract");
    }

    /**
     * The bill date may not come before the latest bill date of the contract (the bill itself left
     * out when it is stored already).
     */
    @Override
    public String validateTime(LoseVO vo, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", vo.getContractId());
        // Only a stored bill, one with an id, adds billType and billId to the query, and billType
        // gets the bill name rather than the code.
        if (vo.getId() != null) {
            params.put("billType", BILL_NAME);
            params.put("billId", vo.getId());
        }
        Date lastDate = materialService.getLastDate(params);
        // This is fetched before the null check below, so it runs even when no last date exists.
        Map<Date, Date> maxTimeMap = materialService.getMaxTime(params);
        // A missing last date ends the check with a returned message rather than an exception.
        if (lastDate == null) {
            return "未获取最大单据日期！";
        }
        // A true result from compareDate rejects the bill, and type only fills in the rejection
        // message.
        if (ValidateUtil.compareDate(vo.getBillDate(), lastDate, maxTimeMap, vo.getCreateTime())) {
            throw new BusinessException(DateUtil.formatDate(vo.getBillDate()) + "小于最大单据日期【" + DateUtil.formatDate(lastDate) + "】，不允许" + type + "!");
        }
        return "校验通过！";
    }

    @Override
    public boolean pushBillToSupCenter(LoseEntity entity) {
        return pushSupUtil.pushBillToSupCenter((JSONObject) JSONObject.toJSON(entity), OPERATE, BILL_TYPE, BILL_NAME, PUSH_BILL_SERVER_URL);
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // The entity is reloaded by the billId request parameter, and the request itself is passed
        // on to the util with it.
        LoseEntity entity = super.selectById(request.getParameter("billId"));
        return pushSupUtil.updateBillSupSignSyncInfo(request, (JSONObject) JSONObject.toJSON(entity), LoseEntity.class, OPERATE, BILL_TYPE, BILL_NAME);
    }

    @Override
    public boolean delPushBill(LoseEntity entity) {
        return pushSupUtil.delPushBill((JSONObject) JSONObject.toJSON(entity), OPERATE, BILL_TYPE, BILL_NAME, DEL_SUP_BILL_SERVER_URL);
    }

    @Override
    public void delById(Long id) {
        // Only an explicit false from the mapper raises the error, so a null result passes
        // silently.
        if (Boolean.FALSE.equals(baseMapper.delById(id))) {
            throw new BusinessException("删除失败!");
        }
    }
}
