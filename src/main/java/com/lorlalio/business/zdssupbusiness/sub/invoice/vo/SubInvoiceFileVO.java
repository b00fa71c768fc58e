/*
 * Plain Lombok copy of SubInvoiceFileEntity's four fields for the page and the far side. It
 * carries no table annotations, so a field added only here is never stored.
 */
package com.lorlalio.business.zdssupbusiness.sub.invoice.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The page's and the far side's view of SubInvoiceFileEntity.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class SubInvoiceFileVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Long fileId;

    private String fileName;

    private String fileRequired;

    private Long pid;
}
