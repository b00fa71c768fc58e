package com.lorlalio.business.promaterial.check.service.impl;

import com.lorlalio.business.promaterial.check.bean.CheckEntity;
import com.lorlalio.business.promaterial.check.vo.CheckStoreVO;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;
import com.lorlalio.business.promaterial.check.bean.CheckStoreEntity;
import com.lorlalio.business.promaterial.check.mapper.CheckStoreMapper;
import com.lorlalio.business.promaterial.check.service.ICheckStoreService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * CheckStore service.
 */
@Service("checkStoreService")
public class CheckStoreServiceImpl extends BaseServiceImpl<CheckStoreMapper, CheckStoreEntity> implements ICheckStoreService {

    @Override
    public CheckStoreVO saveOrUpdate(CheckStoreVO checkStoreVO) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public Boolean delete(List<CheckStoreVO> checkStoreVOList) {
        throw new UnsupportedOperationException("delete");
    }

    @Override
    public void inStore(CheckStoreEntity checkStoreEntity) {
        throw new UnsupportedOperationException("inStore");
    }

    @Override
    public CheckStoreVO pushToCheckStore(CheckEntity checkEntity) {
        throw new UnsupportedOperationException("pushToCheckStore");
    }

    @Override
    public void pushInStoreToHt(Long billId, String inorOut) {
        throw new UnsupportedOperationException("pushInStoreToHt");
    }
}
