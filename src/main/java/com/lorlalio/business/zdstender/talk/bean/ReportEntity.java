/*
 * Maps table ejc_tender_report for one invite and talkNum. It holds money limits, purchase
 * settings, contact details, analysis texts, an approval time, and invalid and bill states. Four
 * child collections, sign rows, suppliers, details and files, hang off it as lists held in memory.
 */
package com.lorlalio.business.zdstender.talk.bean;

import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import java.math.BigDecimal;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_report")
public class ReportEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private BigDecimal upSubMny;
    private BigDecimal upLineMny;
    private Long inviteId;
    private Date reportApprTime;
    private Integer talkNum;
    private Integer purchaseCategory;
    /**
     * purchaseType is a String here, while DocumentEntity keeps it as an Integer, so copying
     * between the two needs a conversion.
     */
    private String purchaseType;
    private String purchaseMethod;
    private String publicType;
    private String talkPersonPhone;
    private String talkPersonEmail;
    private String talkName;
    private String priceAnalysis;
    private String mainAnalysis;
    private String sellExplain;
    private Integer invalidStatus;
    private Integer billState;
    private String billCode;
    /**
     * All four lists are skipped by MyBatis-Plus column mapping and start empty. Sign and supplier
     * rows use pidName reportId; detail and file rows use pid.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "reportSignService", pidName = "reportId")
    private List<ReportSignEntity> reportSignList = new ArrayList<>();
    @TableField(exist = false)
    @SubEntity(serviceName = "reportSupplierService", pidName = "reportId")
    private List<ReportSupplierEntity> reportSupplierList = new ArrayList<>();
    @TableField(exist = false)
    @SubEntity(serviceName = "reportDetailService", pidName = "pid")
    private List<ReportDetailEntity> reportDetailList = new ArrayList<>();
    @TableField(exist = false)
    @SubEntity(serviceName = "reportFileService", pidName = "pid")
    private List<ReportFileEntity> reportFileList = new ArrayList<>();
}
