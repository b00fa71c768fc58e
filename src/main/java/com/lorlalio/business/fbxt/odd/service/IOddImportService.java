/*
 * Base service for OddImportEntity plus one lookup that returns an OddImportVO for a given id.
 */
package com.lorlalio.business.fbxt.odd.service;

import com.lorlalio.business.fbxt.odd.bean.OddImportEntity;
import com.lorlalio.business.fbxt.odd.vo.OddImportVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOddImportService extends IBaseService<OddImportEntity> {

    OddImportVO queryDetail(Long id);
}
