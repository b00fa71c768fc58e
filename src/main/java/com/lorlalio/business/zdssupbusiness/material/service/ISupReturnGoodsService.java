/*
 * Service contract for SupReturnGoodsEntity that adds a sign-status sync by id and a confirmed
 * count by id.
 */
package com.lorlalio.business.zdssupbusiness.material.service;

import com.lorlalio.business.zdssupbusiness.material.bean.SupReturnGoodsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupReturnGoodsService extends IBaseService<SupReturnGoodsEntity> {

    String syncSignStatus(Long id);


    Integer returnConfirmedNum(Long id);
}
