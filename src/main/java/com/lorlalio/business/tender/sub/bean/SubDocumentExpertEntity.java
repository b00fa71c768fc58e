/*
 * Maps ejc_tender_sub_document_expert, each row linking one document to one expert by id, with
 * equality covering BaseEntity's fields too.
 */
package com.lorlalio.business.tender.sub.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_sub_document_expert")
public class SubDocumentExpertEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "document_id")
    private Long documentId;

    @TableField(value = "expert_id")
    private Long expertId;
}
