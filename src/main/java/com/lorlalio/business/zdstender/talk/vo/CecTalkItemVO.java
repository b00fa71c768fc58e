/*
 * One cell of a table, given by row number, column code and value, all held as strings.
 */
package com.lorlalio.business.zdstender.talk.vo;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

@Data
public class CecTalkItemVO implements Serializable {

    private static final long serialVersionUID = 1L;
    private String rowNum;
    private String colCode;
    private String colValue;
}
