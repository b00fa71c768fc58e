package com.lorlalio.business.qdsz.nc.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A receivable bill (应收单) as the NC finance system takes it: busitype "arbill", its trade
 * type, org by code, project, department and customer by id, the def fields of the bill and its
 * lines.
 */
@Data
public class ArBillVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String busitype;
    private String tradetype;
    private String pk_org;
    private String pk_project;
    private String pk_dept;
    private String pk_customer;
    private Boolean def1;
    private Boolean def6;
    private String def12;
    private String def19;
    private String def20;
    private String def21;
    private List<ArBillDetailVO> detail;
}
