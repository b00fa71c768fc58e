package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.OneProjectCashflowEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

public interface OneProjectCashflowMapper extends BaseCrudMapper<OneProjectCashflowEntity> {
}
