/*
 * Maps table ejc_tender_document_supplier_file, a file attached to a document supplier row for a
 * talkNum. It keeps both a Long fileId and a text originFileId, along with the file name.
 */
package com.lorlalio.business.zdstender.talk.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_document_supplier_file")
public class DocumentSupplierFileEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private Long documentId;
    private Long documentSupplierId;
    private Integer talkNum;
    private String fileName;
    private String originFileId;
    private Long fileId;
}
