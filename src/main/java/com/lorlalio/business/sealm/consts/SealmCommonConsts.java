/*
 * Defines the Integer flags YES = 1 and NO = 0 for Integer fields such as sfYzsq; compare them
 * with equals.
 */
package com.lorlalio.business.sealm.consts;

public class SealmCommonConsts {
    public static final Integer YES = 1;

    public static final Integer NO = 0;
}
