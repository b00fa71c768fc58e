package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.StoreCheckEntity;
import com.lorlalio.business.assist.store.mapper.StoreCheckMapper;
import com.lorlalio.business.assist.store.service.IStoreCheckService;
import com.lorlalio.business.assist.store.vo.StoreCheckVO;
import com.lorlalio.business.assist.store.vo.UseMaterialPriceVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

@Service("storeCheckService")
public class StoreCheckServiceImpl extends BaseServiceImpl<StoreCheckMapper, StoreCheckEntity> implements IStoreCheckService {

    @Override
    public CommonResponse saveCheckStore(StoreCheckEntity entity) {
        throw new UnsupportedOperationException("IStoreCheckService.saveCheckStore");
    }

    @Override
    public CommonResponse myRemoveByIds(List<Long> ids) {
        throw new UnsupportedOperationException("IStoreCheckService.myRemoveByIds");
    }

    @Override
    public CommonResponse checkRollback(List<Long> ids) {
        throw new UnsupportedOperationException("IStoreCheckService.checkRollback");
    }

    @Override
    public CommonResponse checkOut(List<Long> ids) {
        throw new UnsupportedOperationException("IStoreCheckService.checkOut");
    }

    @Override
    public CommonResponse checkByDate(Long storeId, String checkDate) {
        throw new UnsupportedOperationException("IStoreCheckService.checkByDate");
    }

    @Override
    public CommonResponse<UseMaterialPriceVO> turnSurplusMaterialPrice(StoreCheckVO storeCheckVO) {
        throw new UnsupportedOperationException("IStoreCheckService.turnSurplusMaterialPrice");
    }
}
