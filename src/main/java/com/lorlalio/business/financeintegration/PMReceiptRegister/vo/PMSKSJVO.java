package com.lorlalio.business.financeintegration.PMReceiptRegister.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Sets the finance flag of the receipt rows of the projects and contracts given.
 */
@Data
public class PMSKSJVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> projectIds;

    private List<String> contractIds;

    private String cwFlag;

    private String updateTime;
}
