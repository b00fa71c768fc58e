package com.lorlalio.business.zdssupbusiness.sub.settle.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * A row of ejc_supbusiness_sub_settle, the zds suppliers' side (ejc-zdssupbusiness-web).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_supbusiness_sub_settle")
public class SubSettleEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("bill_state")
    private Integer billState;

    @TableField("fill_status")
    private Integer fillStatus;

    @TableField("reject_cause")
    private String rejectCause;

    @TableField("source_id")
    private String sourceId;

    @TableField("sub_link_code")
    private String subLinkCode;

    @TableField("sub_link_id")
    private Long subLinkId;

    @TableField("sub_link_name")
    private String subLinkName;

    @TableField(exist = false)
    @SubEntity(serviceName = "subSettleFileService", pidName = "settleId")
    private List<SubSettleFileEntity> subSettleFileList;

    @TableField(exist = false)
    @SubEntity(serviceName = "subSettleTemplateService", pidName = "settleId")
    private List<SubSettleTemplateEntity> subSettleTemplateList;

    @TableField("sup_sub_link_id")
    private Long supSubLinkId;
}
