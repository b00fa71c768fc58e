package com.lorlalio.business.sealm.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The filing state of a contract sent to the contract base's filing API: the bill, its filing
 * type (the contract sub type) and the state.
 */
@Data
public class FillingEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long billId;
    private Integer status;
    private String fillingType;
}
