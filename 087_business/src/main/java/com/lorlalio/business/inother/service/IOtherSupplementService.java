/*
 * Service contract for OtherSupplementEntity that adds saving and reading supplement view objects,
 * building one from an id, and reading a record history view.
 */
package com.lorlalio.business.inother.service;

import com.lorlalio.business.inother.bean.OtherSupplementEntity;
import com.lorlalio.business.inother.history.OtherSupplementHistoryVO;
import com.lorlalio.business.inother.vo.OtherSupplementVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherSupplementService extends IBaseService<OtherSupplementEntity> {

    /**
     * Unlike the other services' saveOrUpdate, this returns the view object without a
     * CommonResponse wrapper.
     */
    OtherSupplementVO insertOrUpdate(OtherSupplementVO othersSupplementVO);

    OtherSupplementVO queryDetail(Long id);

    /**
     * Takes the id named otherContract, not a supplement id, and returns a supplement view object.
     */
    OtherSupplementVO addConvertByConId(Long otherContract);

    OtherSupplementHistoryVO queryDetailRecord(Long id);
}
