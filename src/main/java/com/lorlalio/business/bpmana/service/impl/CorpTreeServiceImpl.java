/*
 * Spring service that looks up the corporations linked to a user id by handing the id to the
 * mapper inherited from BaseServiceImpl.
 */
package com.lorlalio.business.bpmana.service.impl;

import com.lorlalio.business.bpmana.bean.BpmUserAnaEntity;
import com.lorlalio.business.bpmana.mapper.CorpTreeMapper;
import com.lorlalio.business.bpmana.service.ICorpTreeService;
import com.lorlalio.business.bpmana.vo.CorpVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "corpTreeService", so lookups by name must use exactly this
 * string.
 */
@Service("corpTreeService")
public class CorpTreeServiceImpl extends BaseServiceImpl<CorpTreeMapper, BpmUserAnaEntity> implements ICorpTreeService {
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Override
	public List<CorpVO> getCorpByPkUser(String userId) {
		// The id goes to the mapper unchecked, and the mapper's list comes back unchanged.
		return this.baseMapper.getCorpByPkUser(userId);
	}
}
