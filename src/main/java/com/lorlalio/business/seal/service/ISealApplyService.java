/*
 * Service contract for seal applications: inherited IBaseService operations plus a call fetching
 * seal photos from the external service.
 */
package com.lorlalio.business.seal.service;

import com.lorlalio.business.seal.bean.SealApplyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISealApplyService extends IBaseService<SealApplyEntity> {

    /**
     * 从群杰同步印章照片
     * @param authority 下载图片时使用的授权信息
     * @param entity 申请信息
     */
    void syncQunjieImage(String authority, SealApplyEntity entity);

}
