/*
 * Both remote calls go through IReceiptsApi under the bill-type name of ReceiptsEnum.停用单: push
 * sends the entity converted to a fastjson JSONObject, and withdraw sends only its id. Each
 * returns the call's isSuccess() and turns any RuntimeException into a logged false, so callers
 * must check the result. validateTime builds one parameter map for two IOutRmatMaterialService
 * lookups and ends in one of three ways: a message when no latest date exists, a BusinessException
 * when ValidateUtil.compareDate rejects the date, or a pass message.
 */
package com.lorlalio.business.outrmat.stop.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.assist.rmat.utils.DateUtil;
import com.lorlalio.business.assist.rmat.utils.ValidateUtil;
import com.lorlalio.business.outrmat.contract.service.IOutRmatMaterialService;
import com.lorlalio.business.outrmat.stop.bean.OutRmatStopEntity;
import com.lorlalio.business.outrmat.stop.vo.OutRmatStopVO;
import com.lorlalio.business.outrmat.stop.mapper.OutRmatStopMapper;
import com.lorlalio.business.pro.rmat.api.IReceiptsApi;
import com.lorlalio.business.pro.rmat.enums.ReceiptsEnum;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.outrmat.stop.service.IOutRmatStopService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The service of OutRmatStop: an approved stop bill is handed to the project rmat side (the renter)
 * as its stop bill, and taken back there on abstaining; its date may not come before the latest bill
 * date of the contract.
 */
@Service("outRmatStopService")
public class OutRmatStopServiceImpl extends BaseServiceImpl<OutRmatStopMapper, OutRmatStopEntity> implements IOutRmatStopService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IReceiptsApi receiptsApi;

    @Autowired
    private IOutRmatMaterialService materialService;

    @Override
    public boolean pushBillToSupCenter(OutRmatStopEntity entity) {
        try {
            return receiptsApi.receiptsSync((JSONObject) JSONObject.toJSON(entity), ReceiptsEnum.停用单.getName()).isSuccess();
        } catch (RuntimeException e) {
            // the hook keeps an unreached project side as "not pushed"
            logger.error("停用单-{}推送项目周转材失败", entity.getId(), e);
            return false;
        }
    }

    @Override
    public String validateTime(OutRmatStopVO vo, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("contractId", vo.getContractId());
        // A new bill (null id) is checked with contractId alone; a saved bill also passes its bill
        // type and id to both lookups.
        if (vo.getId() != null) {
            params.put("billType", ReceiptsEnum.停用单.getName());
            params.put("billId", vo.getId());
        }
        Date lastDate = materialService.getLastDate(params);
        Map<Date, Date> maxTimeMap = materialService.getMaxTime(params);
        // Both lookups have already run by this point. A null lastDate returns this message
        // instead of throwing, and maxTimeMap goes unused on that path.
        if (lastDate == null) {
            return "未获取最大单据日期！";
        }
        // A true result from ValidateUtil.compareDate rejects the bill; the message joins the
        // formatted bill date, the formatted latest date and the caller's type word.
        if (ValidateUtil.compareDate(vo.getBillDate(), lastDate, maxTimeMap, vo.getCreateTime())) {
            throw new BusinessException(DateUtil.formatDate(vo.getBillDate()) + "小于最大单据日期【" + DateUtil.formatDate(lastDate) + "】，不允许" + type + "!");
        }
        return "校验通过！";
    }

    @Override
    public boolean delPushBill(OutRmatStopEntity entity) {
        try {
            // Only the id and the bill-type name are sent, so the receiving side must find the
            // bill by that pair.
            return receiptsApi.delReceipts(entity.getId(), ReceiptsEnum.停用单.getName()).isSuccess();
        } catch (RuntimeException e) {
            logger.error("停用单-{}作废项目周转材单据失败", entity.getId(), e);
            return false;
        }
    }
}
