package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.RestituteEntity;
import com.lorlalio.business.assist.rmat.mapper.RestituteMapper;
import com.lorlalio.business.assist.rmat.service.IRestituteService;
import com.lorlalio.business.assist.rmat.vo.RestituteVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Service;

@Service("restituteService")
public class RestituteServiceImpl extends BaseServiceImpl<RestituteMapper, RestituteEntity> implements IRestituteService {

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
        throw new UnsupportedOperationException("IRestituteService.updateBillSupSignSyncInfo");
    }

    @Override
    public boolean delPushBill(RestituteEntity restituteEntity) {
        throw new UnsupportedOperationException("IRestituteService.delPushBill");
    }
}
