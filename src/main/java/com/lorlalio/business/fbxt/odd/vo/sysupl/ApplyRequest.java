package com.lorlalio.business.fbxt.odd.vo.sysupl;

import lombok.Data;

/**
 * The suppliers' system telling whether an odd bill (pkOdd) uses an apply (pkOddApply): isused 0 frees it.
 */
@Data
public class ApplyRequest {

    private Long pkOddApply;
    private Long pkOdd;
    private Integer isused;
}
