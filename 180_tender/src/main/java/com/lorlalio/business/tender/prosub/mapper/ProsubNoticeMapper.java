/*
 * Mapper for the notice table. It adds one targeted update to the inherited CRUD methods, which
 * changes a notice's end time without writing any other column.
 */
package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubNoticeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

/**
 * @ClassName ProsubNoticeMapper
 * @Description 分包项目招标开标Mapper
 **/
@Mapper
public interface ProsubNoticeMapper extends BaseCrudMapper<ProsubNoticeEntity> {

	/**
	 * Overwrites only notice_end_time on the row whose id equals noticeId. If no row has that id,
	 * nothing changes and nothing is reported.
	 */
	@Update("UPDATE ejc_tender_prosub_notice SET notice_end_time =#{newTime} WHERE id=#{noticeId}")
	void updateEndTime(Long noticeId, Date newTime);
}
