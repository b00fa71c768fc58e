package com.lorlalio.business.financeintegration.PMPayApply.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * A line of a revolving material receipt bill pushed to the finance intermediate database.
 */
@Data
public class PMZZCRKDVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String sourceId;//来源ID
}
