package com.lorlalio.business.ztpc.billcode.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A request to take, commit or answer codes of a project and a file category, one entry a code.
 */
@Data
public class BillCodeApiVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long projectId;
    private String projectCode;
    private String projectName;
    private Long categoryId;
    private List<BillCodeRuleSNVO> snList;
}
