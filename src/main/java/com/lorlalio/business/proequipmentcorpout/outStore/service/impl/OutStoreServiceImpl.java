/*
 * Serves the delivery bills of rented-out equipment over OutStoreMapper under the bean name
 * outStoreService. Its table access is what BaseServiceImpl provides.
 */
package com.lorlalio.business.proequipmentcorpout.outStore.service.impl;

import com.lorlalio.business.proequipmentcorpout.outStore.bean.OutStoreEntity;
import com.lorlalio.business.proequipmentcorpout.outStore.mapper.OutStoreMapper;
import com.lorlalio.business.proequipmentcorpout.outStore.service.IOutStoreService;
import com.lorlalio.business.proequipmentcorpout.outStore.vo.OutStoreVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.Map;
import org.springframework.stereotype.Service;

/**
 * The delivery bills of equipment rented out. Members that nothing in this program calls are not
 * rebuilt and refuse with UnsupportedOperationException.
 */
@Service("outStoreService")
public class OutStoreServiceImpl extends BaseServiceImpl<OutStoreMapper, OutStoreEntity> implements IOutStoreService {

    /**
     * The exception message names the interface and the method, which identifies the member in a
     * stack trace. Neither the bill nor the parameter map is read before the throw.
     */
    @Override
    public void validateTime(OutStoreVO vo) {
        throw new UnsupportedOperationException("IOutStoreService.validateTime");
    }

    @Override
    public String updateBillSupSignSync(Map<String, String> paramAll) {
        throw new UnsupportedOperationException("IOutStoreService.updateBillSupSignSync");
    }
}
