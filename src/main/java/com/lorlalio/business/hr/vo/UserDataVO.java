package com.lorlalio.business.hr.vo;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * A person of the HR system with its ID card and the card's expiry date.
 */
@Data
public class UserDataVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userCode;

    private String name;

    private String card;

    private String orgName;

    private String orgSequence;

    private String url;

    private Date idCardExpiryDate;
}
