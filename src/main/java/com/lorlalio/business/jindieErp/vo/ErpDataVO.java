/*
 * Holds one ERP record as a string id, code and name, and it is serializable for transfer.
 */
package com.lorlalio.business.jindieErp.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * ERP 档案（组织、部门）的一条：id 即编码。
 */
@Data
public class ErpDataVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String code;

    private String name;
}
