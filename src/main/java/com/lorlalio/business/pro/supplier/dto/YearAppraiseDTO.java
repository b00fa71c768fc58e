/*
 * Holds a record id and a partybId as nullable Long values; it has no logic beyond plain getter
 * and setter pairs.
 */
package com.lorlalio.business.pro.supplier.dto;

public class YearAppraiseDTO {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Long partybId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPartybId() {
        return partybId;
    }

    public void setPartybId(Long partybId) {
        this.partybId = partybId;
    }
}
