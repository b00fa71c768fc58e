package com.lorlalio.business.assist.rmat.service.impl;

import com.lorlalio.business.assist.rmat.bean.ConvertEntity;
import com.lorlalio.business.assist.rmat.mapper.ConvertMapper;
import com.lorlalio.business.assist.rmat.service.IConvertService;
import com.lorlalio.business.assist.rmat.vo.ConvertRequest;
import com.lorlalio.business.assist.rmat.vo.ConvertVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.Map;
import org.springframework.stereotype.Service;

@Service("convertService")
public class ConvertServiceImpl extends BaseServiceImpl<ConvertMapper, ConvertEntity> implements IConvertService {

    @Override
    public Boolean saveOrUpdate(ConvertVO convertVO) {
        throw new UnsupportedOperationException("IConvertService.saveOrUpdate");
    }

    @Override
    public String turnSwitch(ConvertVO convertVO) {
        throw new UnsupportedOperationException("IConvertService.turnSwitch");
    }

    @Override
    public Map<String, ConvertEntity> getResidualRate(ConvertRequest convertRequest) {
        throw new UnsupportedOperationException("IConvertService.getResidualRate");
    }
}
