/*
 * A Spring service for LoseEntity records through LoseMapper, with persistence inherited from
 * BaseServiceImpl. Its sync-info update loads the bill named by the request's billId parameter and
 * turns it into a fastjson JSONObject. It then passes that object to the injected PushSupUtil,
 * tagged with the LOSE_BILL_SYNC key and the code and name of BillTypeEnum.遗失单.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.assist.rmat.bean.LoseEntity;
import com.lorlalio.business.assist.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.rmat.mapper.LoseMapper;
import com.lorlalio.business.assist.rmat.service.ILoseService;
import com.lorlalio.business.assist.rmat.utils.PushSupUtil;
import com.lorlalio.business.assist.rmat.vo.LoseVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("loseService")
public class LoseServiceImpl extends BaseServiceImpl<LoseMapper, LoseEntity> implements ILoseService {

    /**
     * Injected by Spring; the sync-info update below hands all its work to this helper.
     */
    @Autowired
    private PushSupUtil pushSupUtil;

    @Override
    public String validateContract(Long sectionId, Long contractId) {
        throw new UnsupportedOperationException("ILoseService.validateContract");
    }

    @Override
    public String validateTime(LoseVO losevo, String loseNumber) {
        throw new UnsupportedOperationException("ILoseService.validateTime");
    }

    @Override
    public boolean pushBillToSupCenter(LoseEntity bean) {
        throw new UnsupportedOperationException("ILoseService.pushBillToSupCenter");
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // The cast relies on JSONObject.toJSON turning the loaded entity bean into a JSONObject.
        // The string returned is whatever PushSupUtil reports.
        return pushSupUtil.updateBillSupSignSyncInfo(request, (JSONObject) JSONObject.toJSON(super.selectById(request.getParameter("billId"))),
                LoseEntity.class, "LOSE_BILL_SYNC", BillTypeEnum.遗失单.getCode(), BillTypeEnum.遗失单.getName());
    }

    @Override
    public boolean delPushBill(LoseEntity bean) {
        throw new UnsupportedOperationException("ILoseService.delPushBill");
    }
}
