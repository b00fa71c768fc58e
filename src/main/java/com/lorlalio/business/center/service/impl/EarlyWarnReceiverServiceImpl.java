/*
 * Receiver service built on the generic base service, adding deleteByPid, which passes straight
 * through to the receiver mapper.
 */
package com.lorlalio.business.center.service.impl;

import com.lorlalio.business.center.bean.EarlyWarnReceiverEntity;
import com.lorlalio.business.center.mapper.EarlyWarnReceiverMapper;
import com.lorlalio.business.center.service.IEarlyWarnReceiverService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 预警接收人表实现类
 */
@Service("earlyWarnReceiverService")
public class EarlyWarnReceiverServiceImpl extends BaseServiceImpl<EarlyWarnReceiverMapper, EarlyWarnReceiverEntity> implements IEarlyWarnReceiverService {
	/**
	 * Typed as EarlyWarnReceiverMapper so its deleteByPid method can be called.
	 */
	@Autowired
	EarlyWarnReceiverMapper mapper;

	@Override
	public void deleteByPid(Long pid) {
		// pid is passed on unchecked, null included.
		mapper.deleteByPid(pid);
	}
}
