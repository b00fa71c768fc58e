/*
 * Declares the history service, which adds one lookup to generic entity operations: it returns a
 * history view object by change id.
 */
package com.lorlalio.business.steelstructure.other.service;

import com.lorlalio.business.steelstructure.other.bean.OtherHistoryEntity;
import com.lorlalio.business.steelstructure.other.vo.OtherHistoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherHistoryService extends IBaseService<OtherHistoryEntity> {

    OtherHistoryVO queryDetailByChangeId(Long changeId);

}
