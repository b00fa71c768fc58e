package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.StartEntity;
import com.lorlalio.business.assist.rmat.mapper.StartMapper;
import com.lorlalio.business.assist.rmat.service.IStartService;
import com.lorlalio.business.assist.rmat.vo.StartVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Service;

@Service("startService")
public class StartServiceImpl extends BaseServiceImpl<StartMapper, StartEntity> implements IStartService {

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
        throw new UnsupportedOperationException("IStartService.updateBillSupSignSyncInfo");
    }

    @Override
    public boolean delPushBill(StartEntity startEntity) {
        throw new UnsupportedOperationException("IStartService.delPushBill");
    }
}
