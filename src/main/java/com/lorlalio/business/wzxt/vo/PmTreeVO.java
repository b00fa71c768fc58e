/*
 * Tree node linked through the string fields id and parentid, with BigDecimal jhl and planNum.
 */
package com.lorlalio.business.wzxt.vo;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class PmTreeVO {

    private String id;
    private String parentid;
    private BigDecimal jhl;
    private BigDecimal planNum;
}
