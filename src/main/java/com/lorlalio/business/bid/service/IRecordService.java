/*
 * Contract for the stage records in ejc_bid_record: write one record per stage bill of a project,
 * and read a project's history back in time order. Stages are passed as BidStageEnum values.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.RecordEntity;
import com.lorlalio.business.bid.consts.BidStageEnum;
import com.lorlalio.business.bid.vo.RecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 投标跟踪记录：各阶段单据审批时记下项目到达的阶段
 */
public interface IRecordService extends IBaseService<RecordEntity> {

    void saveRecord(BidStageEnum stage, Long billId, String engineeringCode);

    /**
     * 项目的跟踪记录，按记录时间先后
     */
    List<RecordVO> getRecord(String engineeringCode);
}
