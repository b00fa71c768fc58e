/*
 * MyBatis mapper for rent notice rows that inherits the shared CRUD operations and adds one
 * statement for moving a notice's closing time.
 */
package com.lorlalio.business.tender.rent.mapper;

import com.lorlalio.business.tender.rent.bean.RentNoticeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

/**
 * @desc   mapper接口
 *
 */
@Mapper
public interface RentNoticeMapper extends BaseCrudMapper<RentNoticeEntity> {
    /**
     * Overwrites notice_end_time on the single row whose id equals noticeId; there is no dr
     * filter, so the row is updated whatever its dr value.
     */
    @Update("UPDATE ejc_tender_rent_notice SET notice_end_time =#{newTime} WHERE id=#{noticeId}")
    void updateEndTime(Long noticeId, Date newTime);
}
