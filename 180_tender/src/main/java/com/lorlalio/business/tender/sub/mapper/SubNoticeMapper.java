/*
 * Stores notice entities through the inherited base CRUD operations and adds one direct update
 * that changes a notice's closing time in place.
 */
package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubNoticeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

/**
 * <p>
 * C30公告 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubNoticeMapper extends BaseCrudMapper<SubNoticeEntity> {
    /**
     * Overwrites notice_end_time only on the row whose id matches, with no dr condition, so the
     * row is updated whatever its dr value.
     */
    @Update("UPDATE ejc_tender_sub_notice SET notice_end_time =#{newTime} WHERE id=#{noticeId}")
    void updateEndTime(Long noticeId, Date newTime);
}
