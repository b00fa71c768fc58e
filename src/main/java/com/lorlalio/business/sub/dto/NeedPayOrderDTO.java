/*
 * Serializable Lombok holder for a bill id, a date kept as a plain string, and its list of entry
 * lines.
 */
package com.lorlalio.business.sub.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class NeedPayOrderDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long billId;

    private String date;

    private List<NeedPayOrderEntryDTO> entryList;
}
