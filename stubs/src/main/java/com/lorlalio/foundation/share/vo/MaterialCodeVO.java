package com.lorlalio.foundation.share.vo;

/**
 * Stand-in for the platform's material found by its code: the material and its category.
 */
public class MaterialCodeVO extends MaterialVO {

    private static final long serialVersionUID = 1L;
}
