package com.lorlalio.business.ecxj.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 二次询价通知单: the inquiry (tenderNo) of a project's material type sent to the suppliers of a type setting (settingId)
 * until submitDeadline, with the company's contact (wjLinkman, wjLinkphone).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_ecxj_notice")
public class NoticeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private String tenderNo;
    private Long settingId;
    private Long cropId;
    private String cropSourceId;
    private String cropName;
    private String projectName;
    private String materialTypeName;
    private Date submitDeadline;
    private String wjLinkman;
    private String wjLinkphone;

    @TableField(exist = false)
    @SubEntity(serviceName = "noticeSupplierService", pidName = "noticeId")
    private List<NoticeSupplierEntity> noticeSupplierEntities;
}
