/*
 * Spring service named receiveQuteDetailService for received quote detail records; it adds no
 * methods, so all its behaviour comes from the generic base service with its mapper and entity.
 */
package com.lorlalio.business.promaterial.finance.service.impl;

import com.lorlalio.business.promaterial.finance.bean.ReceiveQuteDetailEntity;
import com.lorlalio.business.promaterial.finance.mapper.ReceiveQuteDetailMapper;
import com.lorlalio.business.promaterial.finance.service.IReceiveQuteDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("receiveQuteDetailService")
public class ReceiveQuteDetailServiceImpl extends BaseServiceImpl<ReceiveQuteDetailMapper, ReceiveQuteDetailEntity> implements IReceiveQuteDetailService {

}
