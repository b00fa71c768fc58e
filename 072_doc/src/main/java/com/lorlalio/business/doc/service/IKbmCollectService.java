/*
 * Service contract for KbmCollectEntity: detail lookup and deletion by Long id, plus a
 * parameterless list of KbmCollectVO.
 */
package com.lorlalio.business.doc.service;

import com.lorlalio.business.doc.bean.KbmCollectEntity;
import com.lorlalio.business.doc.vo.KbmCollectVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IKbmCollectService extends IBaseService<KbmCollectEntity> {

    KbmCollectVO queryDetail(Long id);

    void delete(Long id);

    List<KbmCollectVO> queryListNormal();
}
