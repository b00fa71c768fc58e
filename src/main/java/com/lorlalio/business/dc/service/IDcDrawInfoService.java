/*
 * Service contract for DcDrawInfoEntity records that adds one batch existence check over a list of
 * drawings to IBaseService.
 */
package com.lorlalio.business.dc.service;

import com.lorlalio.business.dc.bean.DcDrawInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDcDrawInfoService extends IBaseService<DcDrawInfoEntity> {

    List<DcDrawInfoEntity> checkExist(List<DcDrawInfoEntity> drawingList);
}
