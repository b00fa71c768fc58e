package com.lorlalio.business.assist.material.service.impl;

import com.lorlalio.business.assist.material.bean.MaterialOrderEntity;
import javax.servlet.http.HttpServletRequest;
import com.lorlalio.business.assist.material.mapper.MaterialOrderMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.assist.material.service.IMaterialOrderService;
import org.springframework.stereotype.Service;

/**
 * The service of MaterialOrder. Members not yet rebuilt refuse with UnsupportedOperationException.
 */
@Service("materialOrderService")
public class MaterialOrderServiceImpl extends BaseServiceImpl<MaterialOrderMapper, MaterialOrderEntity> implements IMaterialOrderService {

    @Override
    public boolean pushBillToSupCenter(MaterialOrderEntity billVo) {
        throw new UnsupportedOperationException("IMaterialOrderService.pushBillToSupCenter");
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        throw new UnsupportedOperationException("IMaterialOrderService.updateBillSupSignSyncInfo");
    }

    @Override
    public boolean delPushBill(MaterialOrderEntity itemVo) {
        throw new UnsupportedOperationException("IMaterialOrderService.delPushBill");
    }

    @Override
    public String validateClose(MaterialOrderEntity materialOrderVO) {
        throw new UnsupportedOperationException("IMaterialOrderService.validateClose");
    }

    @Override
    public String ChangeCloseState(MaterialOrderEntity condition) {
        throw new UnsupportedOperationException("IMaterialOrderService.ChangeCloseState");
    }
}
