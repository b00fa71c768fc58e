package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.ReceiveQuteDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface ReceiveQuteDetailMapper extends BaseCrudMapper<ReceiveQuteDetailEntity> {
}
