package com.lorlalio.business.zdsmaterial.erp.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The linkers whose coordination accounts are to be opened, all of one type ("sub": subcontract linkers, else
 * material linkers).
 */
@Data
public class LinkerAccCooVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String linkerType;
    private List<Long> linkerIds;
}
