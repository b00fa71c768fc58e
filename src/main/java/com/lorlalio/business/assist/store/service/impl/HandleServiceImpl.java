/*
 * Registers the Spring bean handleService over HandleMapper and HandleEntity, with generic
 * behaviour from BaseServiceImpl. Its three IHandleService overrides each throw
 * UnsupportedOperationException named after the interface method before reading their arguments.
 * One takes a HandleEntity, one a list of ids, and one ids with a Boolean firstOnly.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.HandleEntity;
import com.lorlalio.business.assist.store.mapper.HandleMapper;
import com.lorlalio.business.assist.store.service.IHandleService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

@Service("handleService")
public class HandleServiceImpl extends BaseServiceImpl<HandleMapper, HandleEntity> implements IHandleService {

    @Override
    public CommonResponse saveCheckHandle(HandleEntity entity) {
        throw new UnsupportedOperationException("IHandleService.saveCheckHandle");
    }

    @Override
    public CommonResponse myRemoveByIds(List<Long> ids) {
        throw new UnsupportedOperationException("IHandleService.myRemoveByIds");
    }

    @Override
    public CommonResponse handleInOut(List<Long> ids, Boolean firstOnly) {
        throw new UnsupportedOperationException("IHandleService.handleInOut");
    }
}
