/*
 * Service contract for OtherChangeEntity that extends IBaseService with view-object operations:
 * saving, reading by id, bulk deletion, a history lookup by detail id, and a contract view built
 * from a change id.
 */
package com.lorlalio.business.inother.service;

import com.lorlalio.business.inother.bean.OtherChangeEntity;
import com.lorlalio.business.inother.history.OtherChangeHistoryVO;
import com.lorlalio.business.inother.vo.OtherChangeVO;
import com.lorlalio.business.inother.vo.OtherContractVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IOtherChangeService extends IBaseService<OtherChangeEntity> {

    /**
     * The saved view object comes back wrapped in CommonResponse rather than returned directly.
     */
    CommonResponse<OtherChangeVO> saveOrUpdate(OtherChangeVO otherChangeVO);

    OtherChangeVO queryDetail(Long id);

    /**
     * Accepts a list, so one call deletes several changes.
     */
    void deleteChange(List<OtherChangeVO> otherChangeVO);

    OtherChangeHistoryVO queryChangeHistory(Long detailId);

    OtherContractVO queryDetailChange(Long changeId);
}
