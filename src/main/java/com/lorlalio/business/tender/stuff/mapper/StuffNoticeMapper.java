/*
 * MyBatis mapper for StuffNoticeEntity that adds a single-column update.
 */
package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffNoticeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface StuffNoticeMapper extends BaseCrudMapper<StuffNoticeEntity> {

    /**
     * Changes only notice_end_time, on the row whose id is noticeId.
     */
    @Update("UPDATE ejc_tender_stuff_notice SET notice_end_time =#{newTime} WHERE id=#{noticeId}")
    void updateEndTime(Long noticeId, Date newTime);
}
