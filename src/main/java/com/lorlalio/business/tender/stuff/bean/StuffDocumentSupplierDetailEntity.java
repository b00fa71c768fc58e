/*
 * Maps table ejc_tender_stuff_document_invite: each row ties a supplier, by id and name, to an
 * invitation through invite_id, with a memo, a String source_id, mobile, material content and
 * tenant user name. Its columns match StuffInviteSupplierEntity field for field; only the table
 * differs.
 */
package com.lorlalio.business.tender.stuff.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_stuff_document_invite")
public class StuffDocumentSupplierDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField(value = "invite_id")
    private Long inviteId;

    @TableField(value = "memo")
    private String memo;

    @TableField(value = "source_id")
    private String sourceId;

    @TableField(value = "supplier_id")
    private Long supplierId;

    @TableField(value = "supplier_name")
    private String supplierName;

    @TableField(value = "mobile")
    private String mobile;

    @TableField(value = "material_content")
    private String materialContent;

    @TableField(value = "tenant_user_name")
    private String tenantUserName;
}
