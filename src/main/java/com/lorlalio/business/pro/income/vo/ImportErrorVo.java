package com.lorlalio.business.pro.income.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * A row of an import that was refused, with the reason.
 */
@Data
public class ImportErrorVo implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long id;
    private String pageName;
    private String code;
    private String name;
    private String unit;
    private String indexCode;
    private String warnType;
    private String subDeName;
}
