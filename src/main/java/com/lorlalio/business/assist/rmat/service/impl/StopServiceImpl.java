/*
 * Spring bean "stopService" for stop bills, built on BaseServiceImpl over StopMapper and
 * StopEntity. Only the supplier-sign write-back does work here: it loads the bill and hands it to
 * PushSupUtil. Every other override throws UnsupportedOperationException whose message is the
 * interface and method name, so callers of those get a runtime exception rather than a value.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.assist.rmat.bean.StopEntity;
import com.lorlalio.business.assist.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.rmat.mapper.StopMapper;
import com.lorlalio.business.assist.rmat.service.IStopService;
import com.lorlalio.business.assist.rmat.utils.PushSupUtil;
import com.lorlalio.business.assist.rmat.vo.StopVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("stopService")
public class StopServiceImpl extends BaseServiceImpl<StopMapper, StopEntity> implements IStopService {

    /**
     * Injected helper that holds the supplier-collaboration logic; this service only supplies the
     * stop bill and its type to it.
     */
    @Autowired
    private PushSupUtil pushSupUtil;

    @Override
    public StopVO saveOrUpdate(StopVO stopVO) {
        throw new UnsupportedOperationException("IStopService.saveOrUpdate");
    }

    @Override
    public String validateContract(Long sectionId, Long contractId) {
        throw new UnsupportedOperationException("IStopService.validateContract");
    }

    @Override
    public String validateTime(StopVO stopVO, String entryType) {
        throw new UnsupportedOperationException("IStopService.validateTime");
    }

    @Override
    public boolean pushBillToSupCenter(StopEntity stopEntity) {
        throw new UnsupportedOperationException("IStopService.pushBillToSupCenter");
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // Loads the bill by the request's billId and converts it with fastjson's
        // JSONObject.toJSON, which turns a missing row into null, so the util answers with its
        // not-found message. The enum constant 停用单 supplies both the bill type code and the name
        // used in messages. The result is null on success, otherwise the reason.
        return pushSupUtil.updateBillSupSignSyncInfo(request, (JSONObject) JSONObject.toJSON(super.selectById(request.getParameter("billId"))),
                StopEntity.class, "STOP_BILL_SYNC", BillTypeEnum.停用单.getCode(), BillTypeEnum.停用单.getName());
    }

    @Override
    public boolean delPushBill(StopEntity stopEntity) {
        throw new UnsupportedOperationException("IStopService.delPushBill");
    }
}
