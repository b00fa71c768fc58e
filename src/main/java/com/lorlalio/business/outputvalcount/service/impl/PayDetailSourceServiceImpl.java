/*
 * Spring service bean for PayDetailSourceEntity through PayDetailSourceMapper, with all behaviour
 * inherited from BaseServiceImpl; PayOffServiceImpl queries and batch-saves detail rows through
 * it.
 */
package com.lorlalio.business.outputvalcount.service.impl;

import com.lorlalio.business.outputvalcount.bean.PayDetailSourceEntity;
import com.lorlalio.business.outputvalcount.mapper.PayDetailSourceMapper;
import com.lorlalio.business.outputvalcount.service.IPayDetailSourceService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("payDetailSourceService")
public class PayDetailSourceServiceImpl extends BaseServiceImpl<PayDetailSourceMapper, PayDetailSourceEntity> implements IPayDetailSourceService {
}
