package com.lorlalio.foundation.support.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the platform's refer grid column: a field a refer shows, its place and format.
 */
@Data
public class ReferShowfieldVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String align;
    private String code;
    private String name;
    private String referId;
    private String format;
    private Integer width;
    private Boolean hidden;
    private Boolean mobileShow;
    private Boolean innerFilter;
    private String type;
    private Integer showOrder;
}
