/*
 * Maps ejc_tender_rmat_notice, adding only a notice_end_time column to BaseEntity; Lombok's getter
 * hands out the stored Date itself, so changing it through setTime changes this entity.
 */
package com.lorlalio.business.tender.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_rmat_notice")
public class RmatNoticeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "notice_end_time")
    private Date noticeEndTime;
}
