/*
 * Extends the generic IBaseService for ConvertEntity with a save-or-update taking a ConvertVO, a
 * turnSwitch call returning a String, and a lookup that maps String keys to ConvertEntity values.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.ConvertEntity;
import com.lorlalio.business.assist.rmat.vo.ConvertRequest;
import com.lorlalio.business.assist.rmat.vo.ConvertVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

public interface IConvertService extends IBaseService<ConvertEntity> {
    Boolean saveOrUpdate(ConvertVO convertVO);

    String turnSwitch(ConvertVO convertVO);

    Map<String, ConvertEntity> getResidualRate(ConvertRequest convertRequest);
}
