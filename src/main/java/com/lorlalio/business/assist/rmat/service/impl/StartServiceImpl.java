/*
 * A Spring service for StartEntity records through StartMapper, with persistence inherited from
 * BaseServiceImpl. Its sync-info update reads the bill id from the request's billId parameter,
 * loads that bill and converts it into a fastjson JSONObject. It then passes the object to the
 * injected PushSupUtil, tagged with the START_BILL_SYNC key and the code and name of
 * BillTypeEnum.启用单.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.assist.rmat.bean.StartEntity;
import com.lorlalio.business.assist.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.rmat.mapper.StartMapper;
import com.lorlalio.business.assist.rmat.service.IStartService;
import com.lorlalio.business.assist.rmat.utils.PushSupUtil;
import com.lorlalio.business.assist.rmat.vo.StartVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name startService.
 */
@Service("startService")
public class StartServiceImpl extends BaseServiceImpl<StartMapper, StartEntity> implements IStartService {

    /**
     * Injected by Spring; the sync-info update below hands all its work to this helper.
     */
    @Autowired
    private PushSupUtil pushSupUtil;

    @Override
    public StartVO saveOrUpdate(StartVO startVO) {
        throw new UnsupportedOperationException("IStartService.saveOrUpdate");
    }

    @Override
    public String validateContract(Long sectionId, Long contractId) {
        throw new UnsupportedOperationException("IStartService.validateContract");
    }

    @Override
    public String validateTime(StartVO startVO, String entryType) {
        throw new UnsupportedOperationException("IStartService.validateTime");
    }

    @Override
    public boolean pushBillToSupCenter(StartEntity startEntity) {
        throw new UnsupportedOperationException("IStartService.pushBillToSupCenter");
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // The cast relies on JSONObject.toJSON turning the loaded entity bean into a JSONObject.
        // StartEntity.class is passed along with the object, and the string returned is whatever
        // PushSupUtil reports.
        return pushSupUtil.updateBillSupSignSyncInfo(request, (JSONObject) JSONObject.toJSON(super.selectById(request.getParameter("billId"))),
                StartEntity.class, "START_BILL_SYNC", BillTypeEnum.启用单.getCode(), BillTypeEnum.启用单.getName());
    }

    @Override
    public boolean delPushBill(StartEntity startEntity) {
        throw new UnsupportedOperationException("IStartService.delPushBill");
    }
}
