/*
 * Service contract for talk detail rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffTalkDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffTalkDetailService extends IBaseService<StuffTalkDetailEntity> {

}
