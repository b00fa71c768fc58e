/*
 * Binds IBaseService to RentTalkRecordEntity and adds a detail query that returns a
 * RentTalkRecordVO for one talk record id.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentTalkRecordEntity;
import com.lorlalio.business.tender.rent.vo.RentTalkRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentTalkRecordService extends IBaseService<RentTalkRecordEntity> {

    RentTalkRecordVO queryDetail(Long talkRecordId);

}
