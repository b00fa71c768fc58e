/*
 * Registers the Spring bean pickReturnService over PickReturnMapper and PickReturnEntity, with
 * BaseServiceImpl's generic behaviour. Its two IPickReturnService overrides both throw
 * UnsupportedOperationException before using their argument. One is a lookup by a Long id
 * returning PickReturnVO, and the other is a void removal taking a list of ids.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.PickReturnEntity;
import com.lorlalio.business.assist.store.mapper.PickReturnMapper;
import com.lorlalio.business.assist.store.service.IPickReturnService;
import com.lorlalio.business.assist.store.vo.PickReturnVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

@Service("pickReturnService")
public class PickReturnServiceImpl extends BaseServiceImpl<PickReturnMapper, PickReturnEntity> implements IPickReturnService {

    @Override
    public PickReturnVO queryByContractId(Long id) {
        throw new UnsupportedOperationException("IPickReturnService.queryByContractId");
    }

    @Override
    public void removeByPickReturnIds(List<Long> pickReturnIds) {
        throw new UnsupportedOperationException("IPickReturnService.removeByPickReturnIds");
    }
}
