/*
 * MyBatis mapper for notice rows, adding a direct update of a notice's end time.
 */
package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatNoticeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

/**
* 物资加工-中标公告表 Mapper 接口
*/
@Mapper
public interface RmatNoticeMapper extends BaseCrudMapper<RmatNoticeEntity> {
    /**
     * Writes newTime into notice_end_time for one id, with no dr filter; the SQL refers to the
     * arguments as noticeId and newTime.
     */
    @Update("UPDATE ejc_tender_rmat_notice SET notice_end_time =#{newTime} WHERE id=#{noticeId}")
    void updateEndTime(Long noticeId, Date newTime);
}
