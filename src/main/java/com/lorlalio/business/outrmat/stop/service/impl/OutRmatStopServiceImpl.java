package com.lorlalio.business.outrmat.stop.service.impl;

import com.lorlalio.business.outrmat.stop.bean.OutRmatStopEntity;
import com.lorlalio.business.outrmat.stop.vo.OutRmatStopVO;
import com.lorlalio.business.outrmat.stop.mapper.OutRmatStopMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.outrmat.stop.service.IOutRmatStopService;
import org.springframework.stereotype.Service;

/**
 * The service of OutRmatStop. Members not yet rebuilt refuse with UnsupportedOperationException.
 */
@Service("outRmatStopService")
public class OutRmatStopServiceImpl extends BaseServiceImpl<OutRmatStopMapper, OutRmatStopEntity> implements IOutRmatStopService {

    @Override
    public boolean pushBillToSupCenter(OutRmatStopEntity entity) {
        throw new UnsupportedOperationException("IOutRmatStopService.pushBillToSupCenter");
    }

    @Override
    public String validateTime(OutRmatStopVO vo, String type) {
        throw new UnsupportedOperationException("IOutRmatStopService.validateTime");
    }

    @Override
    public boolean delPushBill(OutRmatStopEntity entity) {
        throw new UnsupportedOperationException("IOutRmatStopService.delPushBill");
    }
}
