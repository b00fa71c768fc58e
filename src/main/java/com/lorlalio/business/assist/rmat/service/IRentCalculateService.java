/*
 * Extends IBaseService for RentCalculateEntity with save-or-update, a typed time validation that
 * returns a String, and automaticRental, which takes a RentCalculateVO and returns one.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.RentCalculateEntity;
import com.lorlalio.business.assist.rmat.vo.RentCalculateVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 周转材料租赁计算 服务类
 * </p>
 */
public interface IRentCalculateService extends IBaseService<RentCalculateEntity> {


    RentCalculateVO saveOrUpdate(RentCalculateVO rentCalculateVO);

    String validateTime(RentCalculateVO rentCalculateVO, String type);

    RentCalculateVO automaticRental(RentCalculateVO queryDetail);
}
