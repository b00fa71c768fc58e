package com.lorlalio.business.outrmat.consts;

/**
 * Constants of the rent-out side: the operation a contract push to the rmat side carries.
 */
public class OutRmatConstant {

    public static final Integer PUSH_RMAT_OPT_TYPE_ADD = 1;

    public static final Integer PUSH_RMAT_OPT_TYPE_DEL = 2;
}
