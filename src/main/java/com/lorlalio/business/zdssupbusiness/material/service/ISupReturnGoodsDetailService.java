/*
 * Service contract for SupReturnGoodsDetailEntity that adds no members to IBaseService.
 */
package com.lorlalio.business.zdssupbusiness.material.service;

import com.lorlalio.business.zdssupbusiness.material.bean.SupReturnGoodsDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupReturnGoodsDetailService extends IBaseService<SupReturnGoodsDetailEntity> {

}
