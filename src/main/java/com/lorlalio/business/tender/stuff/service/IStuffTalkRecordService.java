/*
 * Service contract for talk records, plus a lookup by id that returns a view.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffTalkRecordEntity;
import com.lorlalio.business.tender.stuff.vo.StuffTalkRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffTalkRecordService extends IBaseService<StuffTalkRecordEntity> {

    StuffTalkRecordVO queryDetail(Long id);
}
