package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.StopEntity;
import com.lorlalio.business.assist.rmat.mapper.StopMapper;
import com.lorlalio.business.assist.rmat.service.IStopService;
import com.lorlalio.business.assist.rmat.vo.StopVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Service;

@Service("stopService")
public class StopServiceImpl extends BaseServiceImpl<StopMapper, StopEntity> implements IStopService {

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
        throw new UnsupportedOperationException("IStopService.updateBillSupSignSyncInfo");
    }

    @Override
    public boolean delPushBill(StopEntity stopEntity) {
        throw new UnsupportedOperationException("IStopService.delPushBill");
    }
}
