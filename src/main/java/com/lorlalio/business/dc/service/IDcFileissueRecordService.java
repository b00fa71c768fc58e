/*
 * Service contract for file issue records that adds a child lookup by Long id and a VO-based
 * save-or-update to IBaseService.
 */
package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcFileissueRecordEntity;
import com.lorlalio.business.dc.vo.DcFileissueRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDcFileissueRecordService extends IBaseService<DcFileissueRecordEntity> {

    List<DcFileissueRecordEntity> queryChildren(Long id);

    DcFileissueRecordVO saveOrUpdate(DcFileissueRecordVO dcFileissueRecordVO);
}
