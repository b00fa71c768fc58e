package com.lorlalio.business.sealm.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A seal order for the seal device, made from a seal apply: the apply's code, maker, org, reason
 * and seal number, and the device's workflow name and title.
 */
@Data
public class YzsqSealOrderEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String billCode;
    private String createUserCode;
    private String createUserName;
    private String orgName;
    private String yysy;
    private String yzbhName;
    private String workflowName;
    private String title;
}
