/*
 * Plain holder for one advice record's text fields; Lombok generates accessors, equals, hashCode,
 * toString, and empty and all-args constructors.
 */
package com.lorlalio.business.quality.model.po;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes its seven strings in field declaration order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ReviewRefineAdviceExcelPo {
    private String refineAdvice;

    private String refineAdviceAttachment;

    private String uploadTime;

    private String uploader;

    private String uploadDept;

    private String orgName;

    private String parentOrgName;
}
