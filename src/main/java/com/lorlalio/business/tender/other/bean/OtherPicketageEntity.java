/*
 * Maps ejc_tender_other_picketage, one picketage of an invitation's document; OtherBidServiceImpl
 * copies its inviteId, documentId and winnoticeId into the bid it makes. equals and hashCode
 * include BaseEntity's fields.
 */
package com.lorlalio.business.tender.other.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_other_picketage")
public class OtherPicketageEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "document_id")
    private Long documentId;

    @TableField(value = "winnotice_status")
    private Integer winnoticeStatus;

    /**
     * OtherBidServiceImpl.nextPaper looks a picketage up by this value and takes the first match.
     */
    @TableField(value = "winnotice_id")
    private Long winnoticeId;
}
