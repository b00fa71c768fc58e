/*
 * Service contract for KbmCollectDetailEntity: collectKbm takes both a kbmId and a collectId,
 * while cancelCollectKbm takes only a kbmId.
 */
package com.lorlalio.business.doc.service;

import com.lorlalio.business.doc.bean.KbmCollectDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description 用户收藏明细
 */
public interface IKbmCollectDetailService extends IBaseService<KbmCollectDetailEntity> {

    void collectKbm(Long kbmId, Long collectId);

    void cancelCollectKbm(Long kbmId);

}
