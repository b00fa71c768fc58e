package com.lorlalio.business.outputvalcount.vo;

import java.util.List;

import lombok.Data;

/**
 * A query of the output value service: the orgs and the year (0: all years).
 */
@Data
public class OutputValDTO {

    private Integer year;
    private List<Long> orgIds;
}
