package com.lorlalio.business.outrmat.stop.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.outrmat.stop.bean.OutRmatStopEntity;
import com.lorlalio.business.outrmat.stop.vo.OutRmatStopVO;
import com.lorlalio.business.outrmat.stop.mapper.OutRmatStopMapper;
import com.lorlalio.business.pro.rmat.api.IReceiptsApi;
import com.lorlalio.business.pro.rmat.enums.ReceiptsEnum;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.outrmat.stop.service.IOutRmatStopService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The service of OutRmatStop: an approved stop bill is handed to the project rmat side (the renter)
 * as its stop bill, and taken back there on abstaining. validateTime is not yet rebuilt and refuses
 * with UnsupportedOperationException.
 */
@Service("outRmatStopService")
public class OutRmatStopServiceImpl extends BaseServiceImpl<OutRmatStopMapper, OutRmatStopEntity> implements IOutRmatStopService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IReceiptsApi receiptsApi;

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
        throw new UnsupportedOperationException("IOutRmatStopService.validateTime");
    }

    @Override
    public boolean delPushBill(OutRmatStopEntity entity) {
        try {
            return receiptsApi.delReceipts(entity.getId(), ReceiptsEnum.停用单.getName()).isSuccess();
        } catch (RuntimeException e) {
            logger.error("停用单-{}作废项目周转材单据失败", entity.getId(), e);
            return false;
        }
    }
}
