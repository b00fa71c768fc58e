/*
 * Maps a use record to ejc_proequipmentcorp_use_record and keeps its equipment lines in memory.
 * Lombok generates the accessors, and equality also covers BaseEntity's fields.
 */
package com.lorlalio.business.proequipmentcorprent.userecord.bean;

import java.util.ArrayList;
import java.util.List;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of ejc_proequipmentcorp_use_record, with the columns its callers read and write.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_proequipmentcorp_use_record")
public class UseRecordEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("rental_flag")
    private Integer rentalFlag;

    @TableField("start_date")
    private Date startDate;

    @TableField("end_date")
    private Date endDate;

    private String systemId;

    @TableField(exist = false)
    @SubEntity(serviceName = "useRecordSubService", pidName = "pid")
    private List<UseRecordSubEntity> useRecordSubList = new ArrayList<>();

    private Long supplierId;

    /**
     * A primitive boolean, so it defaults to false and can never hold null. Lombok names its
     * getter isNotSignature.
     */
    private boolean notSignature;

    private Date supOperateTime;

    private String supOperatorName;

    private String supOperatorPhone;

    private String supOperatorUserCode;
}
