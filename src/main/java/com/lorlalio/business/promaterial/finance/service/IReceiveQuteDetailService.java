package com.lorlalio.business.promaterial.finance.service;

import com.lorlalio.business.promaterial.finance.bean.ReceiveQuteDetailEntity;
import com.lorlalio.business.promaterial.finance.mapper.ReceiveQuteDetailMapper;
import com.lorlalio.business.promaterial.finance.service.IReceiveQuteDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

/**
 * ReceiveQuteDetail service.
 */
public interface IReceiveQuteDetailService extends IBaseService<ReceiveQuteDetailEntity> {
}
