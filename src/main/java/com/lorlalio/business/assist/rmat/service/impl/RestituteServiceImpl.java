/*
 * A Spring service for RestituteEntity records through RestituteMapper, with persistence inherited
 * from BaseServiceImpl. Its sync-info update loads the bill whose id arrives as the request's
 * billId parameter and converts it into a fastjson JSONObject. It then passes that object to the
 * injected PushSupUtil, tagged with the RESTITUTE_BILL_SYNC key and the code and name of
 * BillTypeEnum.退赔单.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.assist.rmat.bean.RestituteEntity;
import com.lorlalio.business.assist.rmat.enums.BillTypeEnum;
import com.lorlalio.business.assist.rmat.mapper.RestituteMapper;
import com.lorlalio.business.assist.rmat.service.IRestituteService;
import com.lorlalio.business.assist.rmat.utils.PushSupUtil;
import com.lorlalio.business.assist.rmat.vo.RestituteVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("restituteService")
public class RestituteServiceImpl extends BaseServiceImpl<RestituteMapper, RestituteEntity> implements IRestituteService {

    /**
     * Injected by Spring; the sync-info update below hands all its work to this helper.
     */
    @Autowired
    private PushSupUtil pushSupUtil;

    @Override
    public String validateContract(Long sectionId, Long contractId) {
        throw new UnsupportedOperationException("IRestituteService.validateContract");
    }

    @Override
    public String validateTime(RestituteVO restituteVO, String type) {
        throw new UnsupportedOperationException("IRestituteService.validateTime");
    }

    @Override
    public boolean pushBillToSupCenter(RestituteEntity bean) {
        throw new UnsupportedOperationException("IRestituteService.pushBillToSupCenter");
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // The cast relies on JSONObject.toJSON turning the loaded entity bean into a JSONObject.
        // The entity class is passed along with it, and the string returned is whatever
        // PushSupUtil reports.
        return pushSupUtil.updateBillSupSignSyncInfo(request, (JSONObject) JSONObject.toJSON(super.selectById(request.getParameter("billId"))),
                RestituteEntity.class, "RESTITUTE_BILL_SYNC", BillTypeEnum.退赔单.getCode(), BillTypeEnum.退赔单.getName());
    }

    @Override
    public boolean delPushBill(RestituteEntity restituteEntity) {
        throw new UnsupportedOperationException("IRestituteService.delPushBill");
    }
}
