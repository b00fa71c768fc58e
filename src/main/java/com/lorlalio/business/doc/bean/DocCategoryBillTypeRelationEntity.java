/*
 * MyBatis-Plus entity for table ejc_doc_category_bill_type_relation. Each row pairs a document
 * folder with a bill type code, and DocCategoryBillTypeRelationServiceImpl looks up these rows by
 * code within the current tenant.
 */
package com.lorlalio.business.doc.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 文档文件夹对应的单据类型：其单据的附件归入该文件夹
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_doc_category_bill_type_relation")
public class DocCategoryBillTypeRelationEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * Id of the DocCategoryEntity folder this bill type is filed into.
     */
    @TableField("category_id")
    private Long categoryId;

    /**
     * Matched exactly against the caller's value by queryBillTypeIdList.
     */
    @TableField("bill_type_code")
    private String billTypeCode;

    @TableField("bill_type_name")
    private String billTypeName;
}
