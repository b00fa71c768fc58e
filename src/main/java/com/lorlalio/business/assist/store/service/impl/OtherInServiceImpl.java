package com.lorlalio.business.assist.store.service.impl;

import com.lorlalio.business.assist.store.bean.OtherInEntity;
import com.lorlalio.business.assist.store.mapper.OtherInMapper;
import com.lorlalio.business.assist.store.service.IOtherInService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;
import org.springframework.stereotype.Service;

@Service("otherInService")
public class OtherInServiceImpl extends BaseServiceImpl<OtherInMapper, OtherInEntity> implements IOtherInService {

    @Override
    public CommonResponse saveCheckOtherIn(OtherInEntity entity) {
        throw new UnsupportedOperationException("IOtherInService.saveCheckOtherIn");
    }

    @Override
    public CommonResponse myRemoveByIds(List<Long> ids) {
        throw new UnsupportedOperationException("IOtherInService.myRemoveByIds");
    }

    @Override
    public CommonResponse otherInOut(List<Long> ids, Boolean sureAll) {
        throw new UnsupportedOperationException("IOtherInService.otherInOut");
    }
}
