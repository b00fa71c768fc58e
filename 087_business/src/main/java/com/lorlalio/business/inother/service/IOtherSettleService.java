/*
 * Service contract for OtherSettleEntity that adds saving a settle view object, reading one by id,
 * and reading a history view for an id.
 */
package com.lorlalio.business.inother.service;

import com.lorlalio.business.inother.bean.OtherSettleEntity;
import com.lorlalio.business.inother.history.OtherSettleHistoryVO;
import com.lorlalio.business.inother.vo.OtherSettleVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherSettleService extends IBaseService<OtherSettleEntity> {

    /**
     * The saved view object comes back wrapped in CommonResponse rather than returned directly.
     */
    CommonResponse<OtherSettleVO> saveOrUpdate(OtherSettleVO othersSettleVO);

    OtherSettleVO queryDetail(Long id);

    OtherSettleHistoryVO queryQuoteHistory(Long id);
}
