/*
 * Spring service for picketage rows, registered as prosubPicketageService. Each of its six
 * overridden operations throws UnsupportedOperationException carrying the operation's own name and
 * reads or writes no data. The win notice service therefore works with picketages through
 * selectById and updateById, which this class does not override.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubPicketageEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubPicketageMapper;
import com.lorlalio.business.tender.prosub.service.IProsubPicketageService;
import com.lorlalio.business.tender.prosub.vo.ProsubPicketageSupplierVO;
import com.lorlalio.business.tender.prosub.vo.ProsubPicketageVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The professional subcontract picketage. The advice and win notice jobs read it as a row; its own
 * jobs have no controller in the first commit and refuse.
 */
@Service("prosubPicketageService")
public class ProsubPicketageServiceImpl extends BaseServiceImpl<ProsubPicketageMapper, ProsubPicketageEntity> implements IProsubPicketageService {

    /**
     * The exception message is the method name alone, so a stack trace or log line shows which of
     * the six operations was called.
     */
    @Override
    public ProsubPicketageVO savePicketage(Long id) {
        throw new UnsupportedOperationException("savePicketage");
    }

    @Override
    public ProsubPicketageVO queryDetail(Long id) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public ProsubPicketageVO saveOrUpdates(ProsubPicketageVO picketageVO) {
        throw new UnsupportedOperationException("saveOrUpdates");
    }

    @Override
    public ProsubPicketageVO saveManyPicketage(Long id) {
        throw new UnsupportedOperationException("saveManyPicketage");
    }

    @Override
    public List<ProsubPicketageSupplierVO> querySupplierList(Long id) {
        throw new UnsupportedOperationException("querySupplierList");
    }

    @Override
    public ProsubPicketageVO saveSupplierBatch(ProsubPicketageVO picketageVO) {
        throw new UnsupportedOperationException("saveSupplierBatch");
    }
}
