/*
 * Registers the Spring bean storeService over StoreMapper and StoreEntity, with BaseServiceImpl's
 * generic behaviour. Its three IStoreService overrides each throw UnsupportedOperationException
 * with the interface and method name. The first takes a QueryParam and returns a StoreEntity list,
 * the second takes and returns a StoreManageVO, and the third takes a Long id and returns
 * CommonResponse<String>.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.StoreEntity;
import com.lorlalio.business.assist.store.mapper.StoreMapper;
import com.lorlalio.business.assist.store.service.IStoreService;
import com.lorlalio.business.assist.store.vo.StoreManageVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

@Service("storeService")
public class StoreServiceImpl extends BaseServiceImpl<StoreMapper, StoreEntity> implements IStoreService {

    @Override
    public List<StoreEntity> queryStoreList(QueryParam queryParam) {
        throw new UnsupportedOperationException("IStoreService.queryStoreList");
    }

    @Override
    public StoreManageVO setStoreAttr(StoreManageVO storeManageVO) {
        throw new UnsupportedOperationException("IStoreService.setStoreAttr");
    }

    @Override
    public CommonResponse<String> checkStoreMaterialList(Long id) {
        throw new UnsupportedOperationException("IStoreService.checkStoreMaterialList");
    }
}
