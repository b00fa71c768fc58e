/*
 * Lombok data object for one paper or report record, moved as JSON between layers; equality
 * includes BaseVO's fields and publicationTime uses a day-only GMT+8 format.
 */
package com.lorlalio.business.sq.keyan.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 论文、报告
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class KeyanPapersReportsVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer billState;

    private String billCode;

    private Long unitId;

    private String unitName;

    private String papersName;

    private String publicationCategory;

    /**
     * Parsed and printed as yyyy-MM-dd in GMT+8, so the client sends a plain day and any time of
     * day is not kept in output.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date publicationTime;

    private String countryInOut;

    private String publishJournal;

    private String issn;

    private String cn;

    private String period;

    private String page;

    private String searchCategory;

    private String influenceFactors;

    private String author;

    private String authorRank;

    private String firstAuthorAffiliation;

    private String communicationAuthorAffiliation;

    private String remarks;
}
