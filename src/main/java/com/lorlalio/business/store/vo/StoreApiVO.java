package com.lorlalio.business.store.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * What a settlement tells the store's accounts.
 */
@Data
public class StoreApiVO implements Serializable {

    private static final long serialVersionUID = 1L;
}
