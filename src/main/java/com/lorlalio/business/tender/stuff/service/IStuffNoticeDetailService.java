/*
 * Service contract for notice detail rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffNoticeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffNoticeDetailService extends IBaseService<StuffNoticeDetailEntity> {

}
