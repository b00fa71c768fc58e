/*
 * Registers the Spring bean processService over ProcessMapper and ProcessEntity, with generic
 * behaviour from BaseServiceImpl. Its three IProcessService overrides each throw
 * UnsupportedOperationException named after the interface method before reading their arguments.
 * One takes a ProcessEntity, one a list of ids, and one ids with a Boolean firstOnly.
 */
package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.ProcessEntity;
import com.lorlalio.business.assist.store.mapper.ProcessMapper;
import com.lorlalio.business.assist.store.service.IProcessService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

@Service("processService")
public class ProcessServiceImpl extends BaseServiceImpl<ProcessMapper, ProcessEntity> implements IProcessService {

    @Override
    public CommonResponse saveCheckProcess(ProcessEntity entity) {
        throw new UnsupportedOperationException("IProcessService.saveCheckProcess");
    }

    @Override
    public CommonResponse myRemoveByIds(List<Long> ids) {
        throw new UnsupportedOperationException("IProcessService.myRemoveByIds");
    }

    @Override
    public CommonResponse processInOut(List<Long> ids, Boolean firstOnly) {
        throw new UnsupportedOperationException("IProcessService.processInOut");
    }
}
