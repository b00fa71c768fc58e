/*
 * Declares the supplement service. It saves or updates a supplement from its view object, builds a
 * supplement view object from an id, and returns a supplement's history record by id.
 */
package com.lorlalio.business.steelstructure.other.service;

import com.lorlalio.business.steelstructure.other.bean.OtherSupplementEntity;
import com.lorlalio.business.steelstructure.other.history.OtherSupplementHistoryVO;
import com.lorlalio.business.steelstructure.other.vo.OtherSupplementVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherSupplementService extends IBaseService<OtherSupplementEntity> {

    OtherSupplementVO saveOrUpdate(OtherSupplementVO supplementVO);

    OtherSupplementVO addConvertByConId(Long id);

    OtherSupplementHistoryVO queryDetailRecord(Long id);

}
