/*
 * MyBatis mapper for notice rows that inherits generic CRUD from BaseCrudMapper and adds one
 * direct end-time update.
 */
package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherNoticeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

/**
 * <p>
 * 产品招采通知单主表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherNoticeMapper extends BaseCrudMapper<OtherNoticeEntity>{

    /**
     * Changes only notice_end_time, and only on the row whose id equals noticeId.
     */
    @Update("UPDATE ejc_tender_other_notice SET notice_end_time =#{newTime} WHERE id=#{noticeId}")
    void updateEndTime(Long noticeId, Date newTime);
}
