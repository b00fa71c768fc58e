/*
 * MyBatis mapper for EquipmentNoticeEntity rows. Beside the inherited BaseCrudMapper methods, it
 * adds one statement that moves a notice's end time.
 */
package com.lorlalio.business.tender.equipment.mapper;

import com.lorlalio.business.tender.equipment.bean.EquipmentNoticeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface EquipmentNoticeMapper extends BaseCrudMapper<EquipmentNoticeEntity> {
    /**
     * Overwrites notice_end_time only on the row whose id equals noticeId. An id with no row
     * updates nothing, and since the method returns void the caller gets no signal of that.
     */
    @Update("UPDATE ejc_tender_equipment_notice SET notice_end_time =#{newTime} WHERE id=#{noticeId}")
    void updateEndTime(Long noticeId,Date newTime);

}
