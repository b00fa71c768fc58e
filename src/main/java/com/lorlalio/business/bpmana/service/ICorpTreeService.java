/*
 * A service contract that adds to the base operations a lookup of the CorpVO rows for one user id.
 */
package com.lorlalio.business.bpmana.service;

import com.lorlalio.business.bpmana.bean.BpmUserAnaEntity;
import com.lorlalio.business.bpmana.vo.CorpVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ICorpTreeService extends IBaseService<BpmUserAnaEntity> {

	public List<CorpVO> getCorpByPkUser(String userId);
}
