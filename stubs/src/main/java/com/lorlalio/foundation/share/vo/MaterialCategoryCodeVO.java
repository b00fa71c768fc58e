package com.lorlalio.foundation.share.vo;

/**
 * Stand-in for the platform's material category found by its code.
 */
public class MaterialCategoryCodeVO extends MaterialCategoryVO {

    private static final long serialVersionUID = 1L;
}
