package com.lorlalio.business.pro.income.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * The history of a contract release.
 */
@Data
public class RegisterRelieveHistoryVO implements Serializable {
    private static final long serialVersionUID = 1L;
}
