/*
 * Service contract for OtherHistoryEntity that adds one read of a history view object keyed by a
 * change id rather than its own id.
 */
package com.lorlalio.business.inother.service;

import com.lorlalio.business.inother.bean.OtherHistoryEntity;
import com.lorlalio.business.inother.vo.OtherHistoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherHistoryService extends IBaseService<OtherHistoryEntity> {
    OtherHistoryVO queryDetailByChangeId(Long changeId);

}
