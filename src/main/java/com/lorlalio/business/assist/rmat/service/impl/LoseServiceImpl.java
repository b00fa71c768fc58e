package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.LoseEntity;
import com.lorlalio.business.assist.rmat.mapper.LoseMapper;
import com.lorlalio.business.assist.rmat.service.ILoseService;
import com.lorlalio.business.assist.rmat.vo.LoseVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Service;

@Service("loseService")
public class LoseServiceImpl extends BaseServiceImpl<LoseMapper, LoseEntity> implements ILoseService {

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
        throw new UnsupportedOperationException("ILoseService.updateBillSupSignSyncInfo");
    }

    @Override
    public boolean delPushBill(LoseEntity bean) {
        throw new UnsupportedOperationException("ILoseService.delPushBill");
    }
}
